/*
 * Runs the shared-goods list as a search result. The factory stores a status and a keyword in the
 * arguments, and onCreate copies them into fields. initStatusView then passes both to the
 * presenter, with the tag and order filters set to empty strings.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import android.os.Bundle;

import com.calrezo.sellermodule.goodsmanager.manager.presenter.EAShareGoodsPresenter;

public class SearchEAShareGoodsFragment extends EAShareGoodsFragment {

    public static SearchEAShareGoodsFragment newInstance(String goodsStatus,String keyword) {
        Bundle args = new Bundle();
        SearchEAShareGoodsFragment fragment = new SearchEAShareGoodsFragment();
        args.putString("goodsStatus",goodsStatus);
        args.putString("keyword",keyword);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public EAShareGoodsPresenter generatePresenter() {
        return new EAShareGoodsPresenter();
    }

    /**
     * Left empty, so no titles are set up for search results.
     */
    @Override
    public void iniTitles() {

    }

    String goodsStatus;
    String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and initStatusView passes null to the
        // presenter.
        if (getArguments() != null) {
            goodsStatus = getArguments().getString("goodsStatus");
            keyword = getArguments().getString("keyword");
        }
    }
    @Override
    public void initStatusView() {
        // Tag and order are reset to empty strings so only the keyword and status filter the
        // search.
        presenter.setTagId("");
        presenter.setOrder("");
        presenter.setKeyword(keyword);
        presenter.setRecommendstatus(goodsStatus);
    }
}
