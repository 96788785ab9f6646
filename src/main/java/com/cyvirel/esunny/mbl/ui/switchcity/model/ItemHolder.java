/*
 * Caches a row's city-name text view and divider view for reuse.
 */
package com.cyvirel.esunny.mbl.ui.switchcity.model;

import android.view.View;
import android.widget.TextView;

class ItemHolder {
    TextView tvCityName;
    View lineView;
}
