/*
 * initView turns each OperateItem into a Button or a background-only CheckBox, sizes it from the
 * item and adds it in list order. It also indexes each view by id so getView and setItemVisibility
 * can reach it later.
 */
package com.midalix.live_teaching.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 按 OperateItem 生成一排按钮（Button 或 CheckBox），按 id 取用
 */
public class OperateButtonGroupView extends LinearLayout {

    /**
     * A repeated id keeps only the last view here, though every view stays in the layout.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public OperateButtonGroupView(Context context) {
        super(context);
    }

    public OperateButtonGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(List<OperateItem> items, OnOperateItemListener listener) {
        // The group is rebuilt from scratch, so calling initView again replaces the old buttons.
        removeAllViews();
        views.clear();
        for (OperateItem item : items) {
            Button view;
            if (item.type == OperateItem.Type.CHECKBOX) {
                CheckBox checkBox = new CheckBox(getContext());
                // Removes the check mark so only the item background shows the state.
                checkBox.setButtonDrawable(null);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onCheckedChanged(buttonView, item, isChecked));
                view = checkBox;
            } else {
                view = new Button(getContext());
                view.setOnClickListener(v -> listener.onItemClicked(v, item));
            }
            view.setBackgroundResource(item.bgResId);
            // Clears both the TextView and View minimum sizes, and later the padding, so the
            // item's width and height are the real size.
            view.setMinWidth(0);
            view.setMinimumWidth(0);
            view.setMinHeight(0);
            view.setMinimumHeight(0);
            view.setPadding(0, 0, 0, 0);
            view.setStateListAnimator(null);

            LayoutParams lp = new LayoutParams(item.width, item.height);
            // Orientation is read now, so set it before initView; right becomes the gap after the
            // item along that axis.
            if (getOrientation() == HORIZONTAL) {
                lp.rightMargin = item.right;
            } else {
                lp.bottomMargin = item.right;
            }
            addView(view, lp);
            views.put(item.id, view);
        }
    }

    public View getView(int id) {
        return views.get(id);
    }

    public void setItemVisibility(int id, int visibility) {
        View view = views.get(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
