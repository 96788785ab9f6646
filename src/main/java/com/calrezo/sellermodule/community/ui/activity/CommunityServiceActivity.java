/*
 * Shows a titled grid of community value-added services. initView finds the grid, attaches a
 * CommunityServiceAdapter and then calls initData. initData builds one view model per entry in
 * NAMES, pairing it with the icon at the same index in ICONS_ID. It then adds two items with
 * nothing set and appends the whole list to the adapter in one call.
 */
package com.calrezo.sellermodule.community.ui.activity;

import android.widget.GridView;

import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.community.adapter.CommunityServiceAdapter;
import com.calrezo.sellermodule.community.model.viewmodel.CommunityServiceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区增值服务界面
 */

public class CommunityServiceActivity extends BaseCommonActivity {

    private GridView mGridView;
    private CommunityServiceAdapter mCommunityServiceAdapter;
    /**
     * NAMES[i] is paired with ICONS_ID[i], so the two arrays must keep the same order. If ICONS_ID
     * is shorter than NAMES, initData throws ArrayIndexOutOfBoundsException; extra icons are
     * ignored.
     */
    public static final String[] NAMES = {"手机充值", "违章缴费", "火车票", "机票", "水电煤缴费", "物业缴费", "医院挂号预约",
            "个人社保缴纳", "固定/宽带缴费", "有限电视缴费", "加油卡充值", "游戏充值", "Q币充值"};
    public static final int[] ICONS_ID = {R.drawable.community_icon_phone, R.drawable.community_icon_illegal,
            R.drawable.community_icon_train, R.drawable.community_icon_airfare, R.drawable.community_icon_water,
            R.drawable.community_icon_properties, R.drawable.community_icon_hospital, R.drawable.community_icon_social_security,
            R.drawable.community_icon_broadband, R.drawable.community_icon_tv, R.drawable.community_icon_oil,
            R.drawable.community_icon_game, R.drawable.community_icon_qq};

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        // Only the toolbar's center title is set here.
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("社区增值服务");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_service;
    }

    private void initData() {
        List<CommunityServiceViewModel> communityServiceViewModelList = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            CommunityServiceViewModel mCommunityServiceViewModel = new CommunityServiceViewModel();
            mCommunityServiceViewModel.setDefaultIcon(ICONS_ID[i]);
            mCommunityServiceViewModel.setName(NAMES[i]);
            communityServiceViewModelList.add(mCommunityServiceViewModel);
        }
        //末尾追加两个空白项
        communityServiceViewModelList.add(new CommunityServiceViewModel());
        communityServiceViewModelList.add(new CommunityServiceViewModel());
        // With the current 13 names the adapter receives 15 items, the last two without name or
        // icon.
        mCommunityServiceAdapter.append(communityServiceViewModelList);
    }

    @Override
    public void initView() {
        mGridView = (GridView) findViewById(R.id.grid_view);
        // The adapter must exist before initData runs, since initData appends to it; calling
        // initData first throws a NullPointerException.
        mCommunityServiceAdapter = new CommunityServiceAdapter(this);
        mGridView.setAdapter(mCommunityServiceAdapter);
        initData();
    }

}
