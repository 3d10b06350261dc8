// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): option wheels reporting the picked indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels;
    private final boolean[] used = new boolean[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initWheels(new String[]{"options1", "options2", "options3"});
        for (WheelView wheel : wheels) {
            wheel.setVisibility(View.GONE);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setItems(0, optionsItems, mPickerOptions.option1);
    }

    private void setItems(int index, List<T> items, int selected) {
        if (items == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // Items show toString() plus the label here, while the library shows
            // getPickerViewText() for items that implement IPickerViewData.
            texts.add(item + mPickerOptions.optionLabels[index]);
        }
        wheels[index].setItems(texts);
        wheels[index].setCurrentItem(Math.max(0, Math.min(selected, items.size() - 1)));
        wheels[index].setVisibility(View.VISIBLE);
        used[index] = true;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), null);
        }
    }

    private int current(int index) {
        return used[index] ? wheels[index].getCurrentItem() : 0;
    }
}
