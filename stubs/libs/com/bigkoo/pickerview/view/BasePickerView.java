// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): a bottom dialog holding the custom or default title bar and the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final LinearLayout root;
    private final Dialog dialog;
    private View customView;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        if (options.layoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(customView);
            if (options.customListener != null) {
                options.customListener.customLayout(customView);
            }
        } else {
            root.addView(createTitleBar());
        }

        // This stub always shows the picker in a Dialog at the bottom of the screen and never
        // reads isDialog. Unless isDialog is set, the library instead adds the picker to the
        // activity's decor view, and its getDialog() then gives null.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Calls the select listener with the values the wheels show now. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /**
     * Wheels named by id in the custom layout (e.g. year, month / options1) are used as they are;
     * names it lacks get a detached wheel. Without any named wheel, a row of new wheels is added.
     */
    protected WheelView[] initWheels(String[] names) {
        WheelView[] wheels = new WheelView[names.length];
        boolean found = false;
        for (int i = 0; i < names.length; i++) {
            View view = customView == null ? null : findByName(customView, names[i]);
            if (view instanceof WheelView) {
                wheels[i] = (WheelView) view;
                found = true;
            }
        }
        LinearLayout row = null;
        if (!found) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < names.length; i++) {
            if (wheels[i] == null) {
                wheels[i] = new WheelView(context);
                if (row != null) {
                    row.addView(wheels[i], new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            wheels[i].setCyclic(mPickerOptions.cyclic);
            wheels[i].setTextColorCenter(mPickerOptions.textColorCenter);
            wheels[i].setContentTextSize(mPickerOptions.textSizeContent);
        }
        return wheels;
    }

    private static View findByName(View view, String name) {
        int id = view.getId();
        if (id != View.NO_ID) {
            try {
                if (name.equals(view.getResources().getResourceEntryName(id))) {
                    return view;
                }
            } catch (Resources.NotFoundException ignored) {
                // an id set in code
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByName(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View createTitleBar() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mPickerOptions.titleBgColor);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(mPickerOptions.cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());

        TextView title = new TextView(context);
        title.setText(mPickerOptions.titleText);
        title.setTextColor(mPickerOptions.titleColor);
        title.setGravity(Gravity.CENTER);

        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(mPickerOptions.submitColor);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });

        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }
}
