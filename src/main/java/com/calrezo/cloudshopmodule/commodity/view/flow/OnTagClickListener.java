/*
 * Callback for a tag tap, giving the FlowTagLayout, the tapped view and its position.
 */
package com.calrezo.cloudshopmodule.commodity.view.flow;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
