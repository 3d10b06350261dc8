/*
 * Replaces the characters it spans with a badge: a rounded rectangle in a background colour, an
 * optional outline, and a fixed bold text centred inside. The constructor stores the values,
 * measures the badge width and builds the paints, in that order. getSize then reports the width to
 * the text layout, and draw places the badge against the baseline of the surrounding line. With
 * empty text the constructor stops early, so getSize reports 0 and draw paints nothing.
 */
package com.cyrirex.teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 文字中插入标签
 */

public class IconTextSpan extends ReplacementSpan {


    private Bitmap bgBitmap;

    private Paint mBgPaint;

    private Paint mStrokePaint;

    private Paint mTextPaint;

    private float mBgWidth;//draw span bg width

    private float mBgHeight;//draw span bg height

    private float mRightMargin;// span right margin

    private String mText;

    private float mTextSize;

    private float mRadius; //radius bg corner

    private Context mContext;

    private int mTextColorResId;

    private int mBgColorResId;

    private int mStrokeColorResId;


    private int strokeWidth;

    /**
     * Holds eight radii as x/y pairs per corner in the order top-left, top-right, bottom-right,
     * bottom-left, which is the layout Path.addRoundRect expects.
     */
    private float radiusArray[] = new float[]{0, 0, 0, 0, 0, 0, 0, 0};


    /**
     * heightBgDp, widthPaddingDp, rightMarginDp and textSizeSp are stored and used as pixel values
     * without conversion. Only setRightMarginDpValue converts from dp.
     */
    public IconTextSpan(Context cx, int widthPaddingDp, int heightBgDp, String text, int textSizeSp, int textColorResId, int rightMarginDp, int topLeftR, int topRightR, int bottomRightR, int bottomLeftR, int strokeWidth, int strokeColorResId, int bgColorResId) {
        super();
        // Returning here leaves every paint null and mText null. draw checks mText first, so those
        // paints are never touched.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // This must run first, because caculateBgWidth reads mTextSize, mContext and mBgHeight,
        // and initPaint reads the stored colour ids.
        initDefaultValue(cx, heightBgDp, text, textSizeSp, textColorResId, rightMarginDp, topLeftR, topRightR, bottomRightR, bottomLeftR, strokeWidth, strokeColorResId, bgColorResId);
        mBgWidth = caculateBgWidth(text) + widthPaddingDp;
        initPaint();
    }

    private void initDefaultValue(Context cx, final int heightBgDp, String text, int textSizeSp, final int textColorResId, final int rightMarginDp, int topLeftR, int topRightR, int bottomRightR, int bottomLeftR, int strokeWidth, final int strokeColorResId, final int bgColorResId) {
        mContext = cx.getApplicationContext();
        mText = text;
        mBgHeight = heightBgDp;
        mRightMargin = rightMarginDp;
        mTextSize = textSizeSp;
        mTextColorResId = textColorResId;
        mStrokeColorResId = strokeColorResId;
        this.strokeWidth = strokeWidth;
        mBgColorResId = bgColorResId;

        // Each corner gets the same x and y radius, so the corners are circular arcs.
        radiusArray[0] = radiusArray[1] = topLeftR;
        radiusArray[2] = radiusArray[3] = topRightR;
        radiusArray[4] = radiusArray[5] = bottomRightR;
        radiusArray[6] = radiusArray[7] = bottomLeftR;
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        // The outline paint exists only for a positive width. draw tests it for null before using
        // it.
        if (strokeWidth > 0) {
            mStrokePaint = new Paint();
            mStrokePaint.setColor(mContext.getResources().getColor(mStrokeColorResId));
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setStrokeWidth(strokeWidth);
            mStrokePaint.setAntiAlias(true);
        }

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        // With centre alignment, the x passed to drawText is the horizontal middle of the text,
        // not its left edge.
        mTextPaint.setTextAlign(Paint.Align.CENTER);//设置text居中对齐
    }

    /**
     * Text longer than one character is measured by its tight bounds plus 4dp on each side: 30px
     * bounds at density 2 give 30 + 8 + 8 = 46. A single character returns mBgHeight instead,
     * which makes the badge square before widthPaddingDp is added.
     */
    private float caculateBgWidth(String text) {
        if (text.length() > 1) {
            Rect rect = new Rect();
            Paint p = new Paint();
            p.setTextSize(mTextSize);
            p.getTextBounds(text, 0, text.length(), rect);
            float paddingDp = 4;
            float paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, mContext.getResources().getDisplayMetrics());
            return rect.width() + paddingPx * 2;
        } else {
            return mBgHeight;
        }
    }

    /**
     * Converts the margin from dp to pixels and replaces the constructor value. It affects only
     * layouts measured after the call.
     */
    public void setRightMarginDpValue(int rightMarginDp) {
        this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMarginDp, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Reports the total advance as badge width plus right margin plus one stroke width,
        // truncated to int. For example, 46 + 10 + 2 gives 58. The stroke shifts the badge right,
        // and the margin stays as blank space after it.
        return (int) (mBgWidth + mRightMargin + strokeWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        // background top, placed relative to the baseline of the surrounding text
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The top of the badge is baseline + ascent + a quarter of the gap between the font height
        // and the badge height. With ascent -30, descent 8 and a badge height of 30, the gap is
        // (38 - 30) / 4 = 2, so the top is y - 28 and the bottom is y + 2.
        float top0 = y + (fontMetrics.descent - fontMetrics.ascent - mBgHeight) / 4 + fontMetrics.ascent;
        float bottom0 = y + (fontMetrics.descent - fontMetrics.ascent - mBgHeight) / 4 + fontMetrics.ascent + mBgHeight;

        Path path = new Path();
        path.addRoundRect(new RectF(x + strokeWidth, top0, x + mBgWidth + strokeWidth, bottom0), radiusArray, Path.Direction.CW);
        canvas.drawPath(path, mBgPaint);

        if (mStrokePaint != null) {
            canvas.drawPath(path, mStrokePaint);
        }

        // These metrics come from the badge's own text paint, not from the paint of the
        // surrounding line.
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;

        // Centres the font's full top-to-bottom box inside the badge. With top -25, bottom 7 and a
        // badge height of 40, the baseline lands at top0 + 4 + 25 = top0 + 29.
        canvas.drawText(mText, x + mBgWidth / 2 + strokeWidth, top0 + (mBgHeight - textHeight) / 2 - fm.top, mTextPaint);

    }

    private void initDefaultValue(Context cx, String text, int textSizeSp, int textColorResId, int bgColorResId) {
    }
}
