package com.calrezo.cloudshopmodule.commodity.view.flow;

/**
 * Asked for each position whether that tag starts out selected.
 */
public interface OnInitSelectedPosition {

    /**
     * init one selected position, checkout it
     *
     * @return true if need to check box, otherwise false
     */
    boolean isSelectedPosition(int position);
}
