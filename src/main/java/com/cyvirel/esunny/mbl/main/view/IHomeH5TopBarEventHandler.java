/*
 * Receives top-bar clicks on search, location, scan and back, each passed the clicked View.
 */
package com.cyvirel.esunny.mbl.main.view;

import android.view.View;

public interface IHomeH5TopBarEventHandler {

    void onClickSearch(View searchView);

    void onClickLocation(View locationView);

    void onClickScan(View scanView);

    void onClickBack(View backView);
}
