/*
 * Paints a filled circle in a colour supplied through setBgColor. onMeasure caches the measured
 * size, and onDraw derives the centre and radius from the width alone. A 40px-wide view gets
 * centre (20, 20) and radius 20. If the view is shorter than it is wide, the bottom of the circle
 * falls outside the view. bgColor starts at 0, which is transparent.
 */
package com.cyrirex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RoundView extends View {

    private Paint mPaint;

    private int height;

    private int width;

    private int bgColor;

    public RoundView(Context context) {
        super(context);
        mPaint = new Paint();
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //度量自定义view的宽高
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The measured size is kept as the parent's specs produced it. Only the cached width
        // drives the drawing.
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
        // All three arguments equal width / 2, so the circle touches the left, top and right
        // edges.
        canvas.drawCircle(centerX, centerX, centerY, mPaint);
    }


    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // Triggers onDraw so the circle is repainted in the new colour.
        invalidate();
    }
}
