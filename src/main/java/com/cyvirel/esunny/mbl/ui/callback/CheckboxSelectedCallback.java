/*
 * Callback reporting whether every item is now selected after a checkbox change.
 */
package com.cyvirel.esunny.mbl.ui.callback;

/**
 * checkbox选中回调函数
 *
 */
public interface CheckboxSelectedCallback {
    public void onSelectChanged(boolean isSelectAll);
}
