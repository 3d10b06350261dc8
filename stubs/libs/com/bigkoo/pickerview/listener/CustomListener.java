// Stand-in for Android-PickerView (com.bigkoo.pickerview): callback that receives the picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
