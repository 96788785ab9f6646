/*
 * Loads the shop settings once on attach and shows four attributes chosen from fixed option lists:
 * shop type, business area, location and major consumer. Each click opens DataItemSelectActivity
 * with one list from the loaded entity and a request code. The picker returns an index, which
 * onActivityResult resolves against the same list in `entity`. The chosen item's name goes to the
 * view and its id is sent as a one-field modify request. A successful request shows a toast and
 * posts ShopInfoRefresh. `entity` is the shared state, so a returned index means whatever sits at
 * that position in the entity that is current when the result arrives.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shopinfo.model.ShopInfoDataEntity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IShopOtherInformationView;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.viewobj.ShopOtherInformationViewObject;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.DataItemSelectDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.DataItemSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopOtherInformationPresenter extends SellerCommonPresenter<IShopOtherInformationView> {

    /**
     * Request code for the shop-type picker. onActivityResult tells the four pickers apart only by
     * these values, so they must stay distinct from one another.
     */
    private final int SHOP_TYPE = 8;

    private final int AREA = 9;

    private final int LOCATION = 10;

    private final int CONSUMER = 11;

    private ShopSettingModel model;

    /**
     * Starts as an empty entity and is replaced by each successful load. The click methods read
     * option lists from it, and the result handlers read the same lists.
     */
    private ShopInfoDataEntity entity = new ShopInfoDataEntity();

    @Override
    public void onAttach() {
        // Created before the load because getShopOtherInfo calls into the model straight away.
        model = new ShopSettingModel();
        if (view != null) {
            // Loading is shown before the request starts. The subscriber in getShopOtherInfo is
            // built from the same view.
            view.showLoading();
        }
        getShopOtherInfo();
    }

    /**
     * 初始化网络数据
     */
    private void getShopOtherInfo() {
        model.getShopSettingInfo().compose(new LifecycleTransformer<ShopInfoDataEntity>(view))
                .subscribe(new HideLoadingSubscriber<ShopInfoDataEntity>(view) {
                    @Override
                    public void onNext(ShopInfoDataEntity shopInfoDataEntity) {
                        // Kept so that later picker indices resolve against these lists.
                        entity = shopInfoDataEntity;
                        // 对数据进行转换
                        ShopOtherInformationViewObject viewObject = new ShopOtherInformationViewObject(entity);
                        if (view != null) {
                            view.setShopType(viewObject.shopType);
                            view.setBusinessArea(viewObject.businessArea);
                            view.setLocation(viewObject.location);
                            view.setMajorConsumer(viewObject.majorConsumer);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a cancelled picker changes neither the
        // label nor the server value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SHOP_TYPE:
                    int shopType = -1;
                    if (data != null) {
                        // A missing intent or missing extra gives -1, which the handlers reject.
                        // For example, a returned 2 on AREA makes onAreaResult(2) pick the third
                        // entry of the acreage list.
                        shopType = data.getIntExtra("return_data", -1);
                    }
                    onShopTypeResult(shopType);
                    break;

                case AREA:
                    int areaPosition = -1;
                    if (data != null) {
                        areaPosition = data.getIntExtra("return_data", -1);
                    }
                    onAreaResult(areaPosition);
                    break;

                case LOCATION:
                    int locationPosition = -1;
                    if (data != null) {
                        locationPosition = data.getIntExtra("return_data", -1);
                    }
                    onLocationResult(locationPosition);
                    break;

                case CONSUMER:
                    int consumerPosition = -1;
                    if (data != null) {
                        consumerPosition = data.getIntExtra("return_data", -1);
                    }
                    onConsumerResult(consumerPosition);
                    break;
            }
        }
    }

    /**
     * 店铺类型
     */
    private void onShopTypeResult(int position) {
        // A position of -1 ends here with no view change and no request.
        if (position > -1 && entity != null) {
            DataItemSelectDataEntity data = getPositionData(entity.getShopTypeList(), position);
            if (data != null) {
                if (view != null) {
                    // The label changes as soon as the pick is made, before the server answers the
                    // request below.
                    view.setShopType(data.getProvName());
                }
                // Only the chosen item's id is sent, under the single key "shoptypeid".
                modifyShopOtherInfoRequest("shoptypeid", data.getProvId());
            }
        }
    }

    /**
     * 经营面积
     */
    private void onAreaResult(int position) {
        if (position > -1 && entity != null) {
            DataItemSelectDataEntity data = getPositionData(entity.getShopAcreageList(), position);
            if (data != null) {
                if (view != null) {
                    view.setBusinessArea(data.getProvName());
                }
                // Same flow as shop type, using the acreage list and key "shopacreageid".
                modifyShopOtherInfoRequest("shopacreageid", data.getProvId());
            }
        }
    }

    /**
     * 地理位置
     */
    private void onLocationResult(int position) {
        if (position > -1 && entity != null) {
            DataItemSelectDataEntity data = getPositionData(entity.getShopAreaList(), position);
            if (data != null) {
                if (view != null) {
                    view.setLocation(data.getProvName());
                }
                // Same flow as shop type, using the area list and key "shopareaid".
                modifyShopOtherInfoRequest("shopareaid", data.getProvId());
            }
        }
    }

    /**
     * 主要客户
     */
    private void onConsumerResult(int position) {
        if (position > -1 && entity != null) {
            DataItemSelectDataEntity data = getPositionData(entity.getShopCustList(), position);
            if (data != null) {
                if (view != null) {
                    view.setMajorConsumer(data.getProvName());
                }
                // Same flow as shop type, using the customer list and key "shopcustid".
                modifyShopOtherInfoRequest("shopcustid", data.getProvId());
            }
        }
    }

    /**
     * 获取 list 中某一位置的数据
     *
     * @param list     数据列表
     * @param position 某一位置索引
     * @return
     */
    private DataItemSelectDataEntity getPositionData(List<DataItemSelectDataEntity> list, int position) {
        DataItemSelectDataEntity data = null;
        // Only the upper bound is checked here, because every caller already requires position >
        // -1. With size 3, position 2 returns the third item and position 3 returns null.
        if (list != null && list.size() > position) {
            data = list.get(position);
        }
        return data;
    }

    /**
     * 修改店铺其它信息
     *
     * @param paramsKey
     * @param paramsValue
     */
    private void modifyShopOtherInfoRequest(String paramsKey, String paramsValue) {
        // An empty id skips the request. In that case the label has already changed but nothing is
        // sent.
        if (!TextUtils.isEmpty(paramsKey) && !TextUtils.isEmpty(paramsValue)) {
            Map<String, String> params = new HashMap<>();
            params.put(paramsKey, paramsValue);
            model.modifyShopOtherInfo(params).compose(new LifecycleTransformer<Object>(view))
                    .subscribe(new HideLoadingSubscriber<Object>(view) {
                        @Override
                        public void onNext(Object result) {
                            if (view != null) {
                                view.showToast("修改成功");
                            }
                            // Posted only after the server accepts the change, so ShopInfoRefresh
                            // subscribers reload updated data.
                            EventBus.getDefault().post(new RefreshCommand.ShopInfoRefresh());
                        }
                    });
        }
    }

    /**
     * 店铺类型
     */
    public void clickShopType() {
        if (entity != null) {
            // The request code passed here is the value onActivityResult switches on when the
            // picker returns.
            jumpItemSelect(R.string.select_store_type, entity.getShopTypeList(), SHOP_TYPE);
        }
    }

    /**
     * 经营面积
     */
    public void clickBusinessArea() {
        if (entity != null) {
            jumpItemSelect(R.string.select_business_area, entity.getShopAcreageList(), AREA);
        }
    }

    /**
     * 地理位置
     */
    public void clickLocation() {
        if (entity != null) {
            jumpItemSelect(R.string.select_location, entity.getShopAreaList(), LOCATION);
        }
    }

    /**
     * 主要客户
     */
    public void clickMajorConsumer() {
        if (entity != null) {
            jumpItemSelect(R.string.select_major_client, entity.getShopCustList(), CONSUMER);
        }
    }

    private void jumpItemSelect(@StringRes int title, List<DataItemSelectDataEntity> data, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("title", title);
        // The cast requires the list to be an ArrayList, or null. Any other List implementation
        // throws ClassCastException here.
        bundle.putSerializable("data", (ArrayList<DataItemSelectDataEntity>) data);
        JumpUtil.jump(getContext(), requestCode, DataItemSelectActivity.class.getName(), bundle);
    }
}
