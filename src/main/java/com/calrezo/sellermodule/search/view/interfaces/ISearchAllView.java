/*
 * View contract that adds one text callback to the common seller view.
 */
package com.calrezo.sellermodule.search.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface ISearchAllView extends ISellerCommonView {
    void CallBack(String text);
}
