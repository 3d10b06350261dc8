/*
 * Fills its whole measured area with a rounded rectangle in a colour supplied through setBgColor.
 * onMeasure caches the measured width and height in fields, and onDraw uses them to size the
 * rectangle. Every constructor sets the corner value from 3dp. Until setBgColor is called, bgColor
 * is 0, which is fully transparent, so nothing visible is drawn.
 */
package com.cyrirex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calvafen.common_base.util.DensityUtil;

public class LineView extends View {

    private Paint mPaint;

    private int height;

    private int width;

    private int size;

    private int bgColor;

    private int mRadius;

    public LineView(Context context) {
        super(context);
        mPaint = new Paint();
        // Holds 3dp in pixels. The drawing uses half of it, by integer division, as the corner
        // radius: 9px at density 3 gives a radius of 4.
        mRadius = DensityUtil.dp2px(context, 3);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mRadius = DensityUtil.dp2px(context, 3);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mRadius = DensityUtil.dp2px(context, 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure applies the parent's specs. The cached values are then set back
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //度量自定义view的宽高
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int r = width / 2;
        int centerX = r;
        int centerY = r;
        drawCircle(canvas, centerX, centerY);
    }

    private void drawCircle(Canvas canvas, int centerX, int centerY) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(bgColor);
        // The rectangle spans the full cached width and height, so any padding is not taken into
        // account.
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, mRadius / 2, mRadius / 2, mPaint);
    }


    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // Requests a redraw so the new colour appears without waiting for another layout pass.
        invalidate();
    }
}
