package com.cyvirel.esunny.mbl.ui.lib.pickerview.listener;

/**
 * Listener for event when dismissing the picker
 */
public interface OnDismissListener {
    /**
     * The argument is whatever object the dismissing code passes along.
     */
    void onDismiss(Object o);
}
