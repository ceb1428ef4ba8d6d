/* Stand-in for the WheelPicker library (cn.aigestudio.wheelpicker), which no registry here serves: a wheel of texts on the platform's NumberPicker. */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A wheel over a list of items; positions count from 0. */
public class WheelPicker extends NumberPicker {
    private List data = new ArrayList();

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public interface OnWheelChangeListener {
        void onWheelSelected(int position);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        // The listener hears every value NumberPicker passes while the wheel turns, whereas the
        // library's wheel reports only the item it comes to rest on.
        setOnValueChangedListener((picker, oldValue, newValue) -> listener.onWheelSelected(newValue));
    }

    public void setData(List data) {
        this.data = data;
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        // The old texts must go first, or a shorter list trips the picker's range check.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(texts.length - 1, 0));
        setDisplayedValues(texts.length == 0 ? null : texts);
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }
}
