/*
 * Loads the brand list each time a BrandView attaches and hands the view one flattened list of
 * brands. BrandModel is asked for data on attach, and its result arrives later as a BrandEntity
 * through the default EventBus. EventBus delivers by type, so this presenter receives any
 * BrandEntity posted while it is registered. Selecting a brand routes to the commodity list page
 * with the brand's name and id.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.commodity.model.BrandModel;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandEntity;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.BrandView;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityListActivity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌
 */

public class BrandPresenter extends Presenter<BrandView> {
    /**
     * Set on attach; onEvent calls it, so events must arrive after the first attach.
     */
    private BrandView brandView;

    private BrandModel brandModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on create, and again on each attach after a detach, so the BrandEntity posted
        // after the request reaches onEvent. Unregistration happens in onDetachView.
        EventBus.getDefault().register(this);

        this.brandModel = new BrandModel();
    }

    private List<String> letterList = new ArrayList<>();
    private List<BrandEntity.ListByGroupBean.BrandsBean> list = new ArrayList<>();

    @Override
    protected void onAttachView(BrandView view) {
        super.onAttachView(view);
        this.brandView = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs on every attach, so each re-attach triggers a fresh request.
        brandModel.getData("","1");
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BrandEntity entity) {
        List<BrandEntity.ListByGroupBean> listByGroup = entity.getListByGroup();
        // Both lists are cleared and refilled in place, and the same list object goes to the view
        // every time. For example, groups A:[a1,a2] and B:[b1] give letters [A,B] and brands
        // [a1,a2,b1].
        letterList.clear();
        list.clear();
        for (int i = 0; i < listByGroup.size(); i++) {
            BrandEntity.ListByGroupBean listByGroupBean = listByGroup.get(i);
            String letter = listByGroupBean.getLetter();
            letterList.add(letter);

            List<BrandEntity.ListByGroupBean.BrandsBean> brandsList = listByGroupBean.getBrands();
            // Each group needs a non-null brands list, since addAll rejects null.
            list.addAll(brandsList);
        }

        brandView.filledData(list);
    }

    public void jumpCommodityListActivity(String brandName,String brandId) {

        Bundle bundle = new Bundle();
        // The brand name is sent under the keyword key, alongside brandId, for the target page.
        bundle.putString("keyword",brandName);
        bundle.putString("brandId",brandId);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(CommodityListActivity.class.getName())
                .paramBundle(bundle)
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);

    }
}
