/*
 * Draws a fixed white strip, 38dp tall, across the top of a RecyclerView with a shrink icon
 * centred in it, and offsets the first adapter item by the same height. getItemOffsets reserves
 * the space above position 0, and onDrawOver paints the strip over the children at canvas y 0 on
 * every frame, so it stays put while items scroll under it. The constructor decodes the bitmap and
 * converts the height from dp once.
 */
package com.cyrirex.teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrirex.teacher.R;
import com.calvafen.common_base.util.DensityUtil;

public class CalendarShrinkDecoration extends RecyclerView.ItemDecoration {

    private int mHeight;

    private Paint mPaint;

    Context context;

    Bitmap mSrcBitmap;

    public CalendarShrinkDecoration(Context context) {
        this.context = context;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffDFDEDE);
        mPaint.setStrokeWidth(0);
        mPaint.setAntiAlias(true);//抗锯齿
        mSrcBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_calendar_shrink);
        mHeight = DensityUtil.dp2px(context, 38);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int width = parent.getWidth();

        // The paint is set to white before drawing, so the colour given in the constructor is not
        // the one the strip uses.
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.WHITE);

        RectF headerRectF = new RectF(0, 0, width, mHeight);

        // With zero radii, drawRoundRect fills an ordinary rectangle.
        c.drawRoundRect(headerRectF, 0, 0, mPaint);

        int imageHeight = mSrcBitmap.getHeight();
        int imageWidth = mSrcBitmap.getWidth();

        // Integer division centres the icon in the strip. A 1080px list and a 48px icon give left
        // 516 and right 564. An odd icon size loses one pixel and is scaled to fit.
        RectF imageRectF = new RectF(width / 2 - imageWidth / 2, mHeight / 2 - imageHeight / 2, width / 2 + imageWidth / 2, mHeight / 2 + imageHeight / 2);

        c.drawBitmap(mSrcBitmap, null, imageRectF, mPaint);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the first adapter item is pushed down by mHeight. Other items keep the default zero
        // offsets.
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = mHeight;
    }
}
