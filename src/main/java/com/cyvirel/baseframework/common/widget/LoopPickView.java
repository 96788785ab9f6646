/*
 * NumberPicker that shows a list of strings instead of numbers. Its value is the index into the
 * list last passed to setDataList.
 */
package com.cyvirel.baseframework.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择一项文字
 */
public class LoopPickView extends NumberPicker {

    public LoopPickView(Context context) {
        super(context);
    }

    public LoopPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<String> dataList) {
        // The old labels are cleared before the range changes, so the old array is never paired
        // with the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still leaves a range of 0 to 0, with no labels, because max cannot go
        // below min.
        setMaxValue(Math.max(0, dataList.size() - 1));
        if (!dataList.isEmpty()) {
            setDisplayedValues(dataList.toArray(new String[0]));
        }
        // Blocks focus on the inner text field so the wheel cannot be edited by typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setInitPosition(int position) {
        // position is a list index and must lie within 0 to size - 1 of the current list.
        setValue(position);
    }

    /**
     * 当前选中项的下标
     */
    public int getSelectedItem() {
        return getValue();
    }
}
