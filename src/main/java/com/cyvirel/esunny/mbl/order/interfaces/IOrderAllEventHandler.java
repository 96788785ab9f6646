/*
 * Click callbacks for the five order-list status tabs, each receiving the tapped View.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

import android.view.View;

public interface IOrderAllEventHandler {
    void onTabClickOrderAll(View view);
    void onTabClickObligation(View view);
    void onTabClickReceiving(View view);
    void onTabClickCheckPending(View view);
    void onTabClickOrderCancel(View view);
}
