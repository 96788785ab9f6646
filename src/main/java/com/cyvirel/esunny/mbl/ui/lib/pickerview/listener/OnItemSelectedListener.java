package com.cyvirel.esunny.mbl.ui.lib.pickerview.listener;

/**
 * Listener for change picker's index
 */
public interface OnItemSelectedListener {
    /**
     * Called with the index of the row the picker now selects.
     */
    void onItemSelected(int index);
}
