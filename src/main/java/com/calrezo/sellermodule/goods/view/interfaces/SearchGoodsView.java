/*
 * Empty MvpView subtype that declares no methods of its own.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface SearchGoodsView extends MvpView {
}
