/*
 * Callback for a click on a view shown on an empty page.
 */
package com.cyvirel.esunny.mbl.common.emptypage;

import android.view.View;

public interface OnEmptyPageClick {
    void onClick(View view);
}
