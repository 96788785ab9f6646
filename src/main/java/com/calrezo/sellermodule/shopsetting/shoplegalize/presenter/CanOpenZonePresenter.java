/*
 * Loads the list of cities that can be opened and filters it by keyword for a picker screen.
 * onAttach reads the current city from the screen's arguments and shows it, then requests the full
 * list with an empty keyword; performSearch requests a filtered list, and resetData puts the
 * cached full list back. The isAll flag and the dataList cache are shared between these calls and
 * the asynchronous responses.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.presenter;

import android.os.Bundle;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.CityMenuEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.ICanOpenZoneView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils.Entity2ViewObjUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.CityViewObj;

import java.util.List;

public class CanOpenZonePresenter extends SellerCommonPresenter<ICanOpenZoneView> {

    /**
     * Cached unfiltered list; only a response to a full-list request writes it, and resetData
     * redisplays it.
     */
    private List<CityViewObj> dataList;
    private ShopSettingModel model;
    /**
     * True while the screen should show the full list; performSearch clears it, onAttach and
     * resetData set it.
     */
    private boolean isAll = true;
    public static final String CITY_NAME_KEY  = "city_name_key";

    @Override
    public void onAttach() {
        if (view != null){
            Bundle bundle = view.getBundle();
            if (bundle != null){
                String currentCity = bundle.getString(CITY_NAME_KEY, "");
                if (view != null){
                    view.setCurrentCity(currentCity);
                }
            }
        }
        if (model == null){
            model = new ShopSettingModel();
        }
        if (view != null){
            view.showLoading();
        }
        isAll = true;
        searchAreaExists("");
    }

    public void performSearch(String keyWord) {
        if (view != null){
            view.showLoading();
        }
        isAll = false;
        searchAreaExists(keyWord);
    }

    private void searchAreaExists(String key) {
        // Captures the mode at request time, so a late full-list response is still cached but not
        // shown if the user has started searching meanwhile (isAll now false); search responses
        // are always shown.
        final boolean requestAll = isAll;
        model.searchAreaExists(key)
                .compose(new LifecycleTransformer<CityMenuEntity>(view))
                .subscribe(new HideLoadingSubscriber<CityMenuEntity>(view) {
                    @Override
                    public void onNext(CityMenuEntity entity) {
                        if(requestAll) {
                            dataList = Entity2ViewObjUtil.convertCityViewObj(entity);
                            if (isAll) {
                                view.setListData(dataList);
                            }
                        }else {
                            view.setListData(Entity2ViewObjUtil.convertCityViewObj(entity));
                        }
                    }
                });
    }

    /**
     * Shows the cache without a new request; before the first full-list response arrives, dataList
     * is still null.
     */
    public void resetData() {
        isAll = true;
        view.setListData(dataList);
    }
}
