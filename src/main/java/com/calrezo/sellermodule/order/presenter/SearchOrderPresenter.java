/*
 * Reads an order type from the presenter's bundle when the view attaches. On each search it puts
 * the keyword and that type into a new Bundle and opens one of two result screens. Type "0" opens
 * the list-style result activity, and every other value opens the web result activity.
 */
package com.calrezo.sellermodule.order.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.order.interfaces.IViewSearchOrder;
import com.calrezo.sellermodule.order.ui.activity.SearchOrderResultActivity;
import com.calrezo.sellermodule.order.ui.activity.SearchOrderWebResultActivity;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

public class SearchOrderPresenter extends Presenter<IViewSearchOrder> {

    /**
     * The result presenters read the keyword back under this same key.
     */
    public static final String SEARCH_ORDER_KEY_WORD = "search_order_key_word";
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAttachView(IViewSearchOrder view) {
        // Read once per attach, so onSearch sees whatever type was present when the view attached.
        type = getBundle().getString("search_order_type_key");
    }

    public void onSearch(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_ORDER_KEY_WORD, keyword);
        bundle.putString("search_order_type_key", type);
        // TextUtils.equals accepts null, so a missing type falls through to the web result screen
        // instead of throwing.
        if(TextUtils.equals(type, "0")){
            SearchUtils.jump(getContext(), SearchOrderResultActivity.class.getName(), bundle);
        }else{
            SearchUtils.jump(getContext(), SearchOrderWebResultActivity.class.getName(), bundle);
        }

    }
}
