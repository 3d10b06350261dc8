// Stand-in for RangeSeekBar (com.jaygoo.widget.RangeSeekBar): a 0-100 progress bar with a text indicator above its thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Unlike the library's bar, this stub has no touch handling, only one thumb and a range fixed at 0
 * to 100, so the thumb moves only through setProgress.
 */
public class RangeSeekBar extends View {

    private static final int PROGRESS_COLOR = 0xFF14928A;
    private static final float MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private float progress;
    private String indicatorText;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Colours and sizes are fixed here and attrs reach only View, whereas the library reads
        // its look and range from XML attributes.
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setProgress(float value) {
        progress = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Text shown above the thumb; null shows the progress value. */
    public void setIndicatorText(String text) {
        indicatorText = text;
        invalidate();
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float indicatorHeight() {
        return paint.descent() - paint.ascent() + 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (indicatorHeight() + 4 * density + thumbRadius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float centerY = getPaddingTop() + indicatorHeight() + 4 * density + radius;
        float fraction = progress / MAX;
        float thumbX = left + (right - left) * fraction;
        float track = 2 * density;

        paint.setColor(0xFFE5E5E5);
        rect.set(left, centerY - track, right, centerY + track);
        canvas.drawRoundRect(rect, track, track, paint);
        paint.setColor(PROGRESS_COLOR);
        rect.set(left, centerY - track, thumbX, centerY + track);
        canvas.drawRoundRect(rect, track, track, paint);
        canvas.drawCircle(thumbX, centerY, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, centerY, radius / 2, paint);

        String text = indicatorText != null ? indicatorText : String.valueOf((int) progress);
        float textWidth = paint.measureText(text) + 8 * density;
        float top = getPaddingTop();
        rect.set(thumbX - textWidth / 2, top, thumbX + textWidth / 2, top + indicatorHeight());
        paint.setColor(PROGRESS_COLOR);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, thumbX, rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
