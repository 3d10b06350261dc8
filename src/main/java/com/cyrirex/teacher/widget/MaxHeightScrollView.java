/*
 * A ScrollView whose height is capped. onMeasure swaps the incoming height spec for an AT_MOST
 * spec of maxHeight. Shorter content therefore wraps up to the cap, and taller content scrolls
 * inside it. The cap comes from the first attribute of the MaxHeightScrollView styleable, or 200dp
 * when that attribute is absent or the view is built from code.
 */
package com.cyrirex.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.cyrirex.teacher.R;
import com.calvafen.common_base.util.DensityUtil;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
        maxHeight = DensityUtil.dp2px(context, 200);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Index 0 is the first attribute declared in R.styleable.MaxHeightScrollView. The array is
        // recycled right after being read.
        maxHeight = array.getDimensionPixelSize(0, DensityUtil.dp2px(context, 200));
        array.recycle();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        maxHeight = array.getDimensionPixelSize(0, DensityUtil.dp2px(context, 200));
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded entirely, including exact ones. With a 600px cap
        // and a parent offering exactly 1000px, the view still measures at most 600px.
        int maxheight = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, maxheight);
    }
}
