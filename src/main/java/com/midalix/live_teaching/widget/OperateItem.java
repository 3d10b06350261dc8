/*
 * Mutable settings for one generated button; type defaults to BUTTON, so check boxes must set
 * CHECKBOX.
 */
package com.midalix.live_teaching.widget;

/**
 * OperateButtonGroupView 中的一个按钮：id、背景、宽高（px）、与下一个按钮的间距（px）
 */
public class OperateItem {

    public int id;
    public int bgResId;
    public int width;
    public int height;
    public int right;
    public Type type = Type.BUTTON;

    public enum Type {
        BUTTON,
        CHECKBOX
    }
}
