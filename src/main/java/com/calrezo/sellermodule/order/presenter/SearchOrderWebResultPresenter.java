/*
 * Hands the search type and keyword from its bundle to the view. SearchOrderPresenter.onSearch
 * puts these values there under the same keys. It passes them to the view's callBack once, when
 * the view attaches.
 */
package com.calrezo.sellermodule.order.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.order.interfaces.ISearchOrderWebResultView;

public class SearchOrderWebResultPresenter extends Presenter<ISearchOrderWebResultView>{

    private ISearchOrderWebResultView view;
    private Bundle bundle;
    private String type;
    private String keyword;
    @Override
    protected void onAttachView(ISearchOrderWebResultView view) {
        // The base attach logic runs before the bundle is read.
        super.onAttachView( view);
        this.view = view;
        initView();
    }

    private void initView(){
        bundle = getBundle();
        // Without a bundle the view gets no callback at all.
        if(bundle != null){
            type = bundle.getString("search_order_type_key");
            keyword = bundle.getString(SearchOrderPresenter.SEARCH_ORDER_KEY_WORD);
            view.callBack(type,keyword);
        }
    }
}
