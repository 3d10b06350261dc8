/*
 * Gives the caller the dialog and a cached view lookup so it can fill in the dialog's views.
 */
package com.calvafen.common_base.widget;

/**
 * 对话框布局加载后，由外部设置其中的控件
 */
public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseDialog dialog);
}
