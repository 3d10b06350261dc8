/*
 * Callbacks from OperateButtonGroupView: clicks for BUTTON items and checked changes for CHECKBOX
 * items.
 */
package com.midalix.live_teaching.widget;

import android.view.View;

public interface OnOperateItemListener {

    /**
     * BUTTON 类型被点击
     */
    void onItemClicked(View v, OperateItem item);

    /**
     * CHECKBOX 类型选中状态改变
     */
    void onCheckedChanged(View view, OperateItem item, boolean checked);
}
