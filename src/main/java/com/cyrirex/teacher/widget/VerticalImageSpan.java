/*
 * Centers an image span on the text's vertical midpoint. getSize() sets the line metrics so that a
 * tall image enlarges the line evenly, and draw() shifts the drawable so its middle meets the
 * font's middle.
 */
package com.cyrirex.teacher.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的图片 span，drawable 须已 setBounds
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            // 图片比文字高时，把行高撑到图片高度，上下平分
            if (height > fontHeight) {
                // Example: with ascent -30, descent 10 and an image 60 tall, centerY is -10.
                // ascent becomes -40 and descent becomes 20, adding 10 px above and below the
                // font.
                int centerY = fontFm.ascent + fontHeight / 2;
                fm.ascent = centerY - height / 2;
                fm.descent = fm.ascent + height;
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            } else {
                fm.ascent = fontFm.ascent;
                fm.descent = fontFm.descent;
                fm.top = fontFm.top;
                fm.bottom = fontFm.bottom;
            }
        }
        // The width is bounds.right, which equals the image width only when the bounds start at
        // left 0.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字中线在 y + (ascent + descent) / 2
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
