/*
 * Callback through which another object can close the current activity.
 */
package com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.interfaces;

public interface FinishCurrentActivityListener
{
    void finishCurrentActivity();
}
