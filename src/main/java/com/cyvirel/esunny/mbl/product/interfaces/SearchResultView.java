/*
 * View contract for the search result screen. It shows a choose dialog, shows or hides the
 * classify content, switches the price icon between up and down, reacts to a classify layout
 * click, and builds its fragment from a SearchResultForH5Entity.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.newentity.SearchResultForH5Entity;

public interface SearchResultView extends BaseCloudCommonView {

    void showChooseDialog();

    void showClassifyContant(boolean isShow);

    void changePriceIcon(boolean isUp);

    void classifyLayoutOnClick();

    void initFragment(SearchResultForH5Entity entity);
}
