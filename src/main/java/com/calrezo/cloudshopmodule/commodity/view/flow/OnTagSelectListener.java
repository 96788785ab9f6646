package com.calrezo.cloudshopmodule.commodity.view.flow;

import java.util.List;

/**
 * Receives the full list of selected positions after a tag click.
 */
public interface OnTagSelectListener {

    /**
     * when a tag was clicked, FlowTagLayout's mode call the method automatically.
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
