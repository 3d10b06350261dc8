/*
 * BaseDialog whose layout and view setup are supplied through chained setters, e.g.
 * init().setLayoutId(id).setConvertListener(listener). intLayoutId returns the stored id, and
 * convertView forwards to the listener, doing nothing when none is set.
 */
package com.calvafen.common_base.util;

import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewConvertListener;
import com.calvafen.common_base.widget.ViewHolder;

/**
 * 通用对话框：布局 id 和控件设置由外部传入
 */
public class CommonDialog extends BaseDialog {
    private ViewConvertListener convertListener;

    public static CommonDialog init() {
        return new CommonDialog();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
