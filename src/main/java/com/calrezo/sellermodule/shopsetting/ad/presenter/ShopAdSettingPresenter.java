/*
 * Presenter for the shop ad list: it loads the banner and floor ads, turns them into typed rows
 * for the view and tracks whether any ad exists. Edits and new ads open AddAdActivity with
 * REQUEST_CODE and reload when it returns RESULT_OK, and a delete reloads on success. preview
 * opens the shop URL in WebActivity only when hasAd is true.
 */
package com.calrezo.sellermodule.shopsetting.ad.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdListEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.ShopAdverEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.repository.ShopAdSettingModel;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IShopAdSettingView;
import com.calrezo.sellermodule.shopsetting.ad.view.ui.AddAdActivity;
import com.calrezo.sellermodule.shopsetting.ad.view.viewobj.AdListViewObj;

import java.util.ArrayList;
import java.util.List;

public class ShopAdSettingPresenter extends SellerCommonPresenter<IShopAdSettingView> {
    /**
     * 0x1001 is 4097; onActivityResult reloads only for this code, which the add screen returns
     * with RESULT_OK after saving.
     */
    private static final int REQUEST_CODE = 0x1001;

    private AdListEntity entity;
    /**
     * Set by the view before goAdDetailPage and sent as LOCAL_POS; it stays 0 if never set.
     */
    private int position;
    private ShopAdSettingModel model;
    private boolean hasAd = false;

    public ShopAdSettingPresenter() {
        model = new ShopAdSettingModel();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        view.showLoading();
        getAdverList();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A missing entity or an empty shop URL shows the no-address toast before hasAd is checked.
     */
    public void preview() {
        if (entity != null && !TextUtils.isEmpty(entity.getShopURL())) {
            if (!hasAd) {
                view.showToast("当前没有广告，请先设置广告才可以预览！");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", entity.getShopURL());
                // Passing -1 as the request code means the page's result never matches
                // REQUEST_CODE in onActivityResult.
                JumpUtil.jump(getContext(), -1, WebActivity.class.getName(), bundle);
            }
        } else {
            view.showToast("暂无预览地址，无法预览");
        }
    }

    public void deleteAd(String adId) {
        view.showLoading();
        deleteAdver(adId);
    }

    /**
     * Sending AD_ID makes AddAdPresenter take its edit path; modifyFloorAd builds the same bundle.
     */
    public void modifyBannerAd(String adId) {
        Bundle bundle = new Bundle();
        bundle.putString(AddAdPresenter.AD_ID, adId);
        JumpUtil.jump(getContext(), REQUEST_CODE, AddAdActivity.class.getName(), bundle);
    }

    public void modifyFloorAd(String adId) {
        Bundle bundle = new Bundle();
        bundle.putString(AddAdPresenter.AD_ID, adId);
        JumpUtil.jump(getContext(), REQUEST_CODE, AddAdActivity.class.getName(), bundle);
    }

    public void goAdDetailPage(boolean isBanner, String path) {
        Bundle bundle = new Bundle();
        // No AD_ID is sent, so AddAdPresenter treats this as a new ad, taking adverposition from
        // isBanner and adversort from position.
        bundle.putInt(AddAdPresenter.LOCAL_POS, position);
        bundle.putString(AddAdPresenter.LOCAL_URL, path);
        bundle.putBoolean(AddAdPresenter.LOCAL_TYPE, isBanner);
        JumpUtil.jump(getContext(), REQUEST_CODE, AddAdActivity.class.getName(), bundle);
    }

    private void getAdverList() {
        model.getAdList()
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<AdListEntity>(view) {
            @Override
            public void onNext(AdListEntity adListEntity) {
                // entity must be stored before initView and updateHasAd, since both read it.
                entity = adListEntity;
                initView();
                updateHasAd();
            }
        });
    }

    private void deleteAdver(String adId) {
        model.deleteAd(adId)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
            @Override
            public void onNext(Object o) {
                // Re-fetches after a delete so both the list and hasAd reflect the removal.
                getAdverList();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            view.showLoading();
            getAdverList();
            // The toast shows as soon as the reload starts, not after it completes.
            view.showToast("您的广告已发布成功，可点击预览查看！");
        }
    }

    private void updateHasAd() {
        if (entity != null) {
            // hasAd is reset before scanning so a value from an earlier list does not carry over.
            // If both lists are null it stays false; a null list is treated as empty.
            hasAd = false;
            List<ShopAdverEntity> bannerList = entity.getBannerList();
            List<ShopAdverEntity> floorList = entity.getFloorList();

            if (bannerList == null && floorList == null) {
                return;
            }

            ShopAdverEntity adverEntity;
            for (int i = 0, size = bannerList == null ? 0 : bannerList.size(); i < size; i++) {
                adverEntity = bannerList.get(i);
                // An entry counts only if it is non-null and has a non-empty adverId, so slots
                // without an id do not count as ads.
                if (adverEntity != null && !TextUtils.isEmpty(adverEntity.getAdverId())) {
                    hasAd = true;
                }
            }

            // Floor ads are scanned only when no banner ad was found, so one banner with an id is
            // enough to skip the floor list.
            if (!hasAd) {
                for (int i = 0, size = floorList == null ? 0 : floorList.size(); i < size; i++) {
                    adverEntity = floorList.get(i);
                    if (adverEntity != null && !TextUtils.isEmpty(adverEntity.getAdverId())) {
                        hasAd = true;
                    }
                }
            }
        }
    }

    private void initView() {
        // Row order is fixed: type 0, type 1, a type 2 row per banner entry, type 1, then a type 3
        // row per floor entry. With 2 banners and 1 floor entry that gives 6 rows typed
        // 0,1,2,2,1,3, and with no entity only the three fixed rows are added.
        List<AdListViewObj> list = new ArrayList<>();
        list.add(new AdListViewObj(0, null));
        list.add(new AdListViewObj(1, null));
        if (entity != null) {
            List<ShopAdverEntity> bannerList = entity.getBannerList();
            if (bannerList != null) {
                for (int i = 0, size = bannerList.size(); i < size; i++) {
                    // Null entries in the list are still added as rows carrying a null entity.
                    list.add(new AdListViewObj(2, bannerList.get(i)));
                }
            }
        }

        list.add(new AdListViewObj(1, null));
        if (entity != null) {
            List<ShopAdverEntity> floorList = entity.getFloorList();
            if (floorList != null) {
                for (int i = 0, size = floorList.size(); i < size; i++) {
                    list.add(new AdListViewObj(3, floorList.get(i)));
                }
            }
        }

        view.setData(list);
    }
}
