/*
 * Draws a fixed white strip, 38dp tall, across the top of a RecyclerView with an expand icon
 * centred in it, and pushes the first adapter item down by the same height so the strip does not
 * cover it. The constructor decodes the bitmap and converts the height to pixels once.
 * getItemOffsets reserves the space and onDrawOver paints over the children on every frame.
 * Because the strip is drawn at canvas y 0, it stays at the top while items scroll beneath it.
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

public class CalendarExpandDecoration extends RecyclerView.ItemDecoration {

    private int mHeight;

    private Paint mPaint;

    Context context;

    Bitmap mSrcBitmap;

    public CalendarExpandDecoration(Context context) {
        this.context = context;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffDFDEDE);
        mPaint.setStrokeWidth(0);
        mPaint.setAntiAlias(true);//抗锯齿
        mSrcBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_calendar_expand);
        mHeight = DensityUtil.dp2px(context, 38);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int width = parent.getWidth();

        // The paint is switched to white here, so the strip is white whatever colour the
        // constructor set.
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.WHITE);

        RectF headerRectF = new RectF(0, 0, width, mHeight);

        // Both corner radii are 0, so this fills a plain rectangle.
        c.drawRoundRect(headerRectF, 0, 0, mPaint);

        int imageHeight = mSrcBitmap.getHeight();
        int imageWidth = mSrcBitmap.getWidth();

        // Centres the icon with integer halves. With width 1080 and a 48px-wide icon, the left
        // edge is 516 and the right edge is 564. With an odd size such as 47, both halves are 23,
        // so the icon is squeezed into 46px.
        RectF imageRectF = new RectF(width / 2 - imageWidth / 2, mHeight / 2 - imageHeight / 2, width / 2 + imageWidth / 2, mHeight / 2 + imageHeight / 2);

        // A null source rect scales the whole bitmap into imageRectF.
        c.drawBitmap(mSrcBitmap, null, imageRectF, mPaint);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only adapter position 0 gets the top offset, which leaves exactly mHeight of space above
        // the list for the strip.
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = mHeight;
    }
}
