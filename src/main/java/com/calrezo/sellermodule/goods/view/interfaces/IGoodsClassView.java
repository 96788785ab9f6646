/*
 * View contract that receives a list of Tag objects to load into an adapter.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.goods.view.ui.viewobj.Tag;

import java.util.List;

public interface IGoodsClassView extends MvpView{
    void setAdapterData(List<Tag> tag);

}
