// Stand-in for Android-PickerView's OptionsPickerView (the library is not served): one wheel of
// the items given to setPicker; confirm hands the index it shows to the OnOptionsSelectListener
// (nothing when there are no items).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;
    private List<? extends T> items = Collections.emptyList();
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new WheelView(options.context);
        setContentView(defaultLayout(wheel));
    }

    public void setPicker(List<? extends T> items) {
        this.items = items;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = items.get(i) == null ? "" : items.get(i).toString();
        wheel.setItems(texts, selected);
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        wheel.setValue(option1);
    }

    @Override
    public void returnData() {
        if (!items.isEmpty() && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, root);
        }
    }
}
