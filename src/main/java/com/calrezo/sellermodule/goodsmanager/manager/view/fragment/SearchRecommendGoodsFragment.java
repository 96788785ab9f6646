/*
 * Runs the recommended-goods list as a search result. The factory stores a status and a keyword in
 * the arguments, onCreate copies them into fields, and initStatusView passes them to the presenter
 * with tag and order cleared. The empty state is forced to the plain base view.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import android.os.Bundle;

import com.calrezo.sellermodule.goodsmanager.manager.presenter.RecommendGoodsPresenter;

public class SearchRecommendGoodsFragment extends RecommendGoodsFragment {
    public static SearchRecommendGoodsFragment newInstance(String goodsStatus, String keyword) {
        Bundle args = new Bundle();
        SearchRecommendGoodsFragment fragment = new SearchRecommendGoodsFragment();
        args.putString("goodsStatus", goodsStatus);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecommendGoodsPresenter generatePresenter() {
        return new RecommendGoodsPresenter();
    }

    /**
     * Left empty, so no titles are set up for search results.
     */
    @Override
    public void iniTitles() {

    }

    /**
     * Ignores the flag and always uses the base empty view, so search results never show the
     * auto-setting prompt.
     */
    @Override
    public void showEmptyView(boolean isAutoRecommend) {
        super.showEmptyViewSubImpl();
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
        presenter.setTagId("");
        presenter.setOrder("");
        presenter.setKeyword(keyword);
        presenter.setRecommendstatus(goodsStatus);
    }
}
