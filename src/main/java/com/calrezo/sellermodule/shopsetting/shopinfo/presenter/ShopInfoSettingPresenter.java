/*
 * Drives the shop info settings screen. On attach it shows the grade label from the bundle,
 * prepares the address picker and loads the shop settings, keeping the result in entity. Each text
 * row opens an editor page with the current value under the "data" key; those editors post
 * ShopInfoRefresh after saving, which this presenter receives through EventBus and answers by
 * reloading. The shop address and logo are changed in place: the address picker sends the chosen
 * area code, and the logo goes through pick, 300 by 300 crop, file upload and a settings request
 * carrying the uploaded material id.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.address.Address;
import com.cyvirel.baseframework.address.AddressSelectListener;
import com.cyvirel.baseframework.address.ChooseAddressUtil_1;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shopinfo.model.ShopInfoDataEntity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IShopInfoSettingView;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ConsumerHotLineActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.DetailAddressActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ShopIntroductionActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ShopNameSettingActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ShopOtherInformationActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.viewobj.ShopInfoViewObject;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺信息设置
 */

public class ShopInfoSettingPresenter extends SellerCommonPresenter<IShopInfoSettingView> {


    /** 店铺设置数据 **/
    private ShopSettingModel model = new ShopSettingModel();
    /** 店铺信息 **/
    private ShopInfoDataEntity entity;
    /** 获得选择照片工具  **/
    private BasePhotoSelect basePhotoSelect;
    /** 选择地址 **/
    private ChooseAddressUtil_1 chooseAddressUtil;

    /** 店铺层级 **/
    public static final String SHOP_INFO_LEVER = "lever";
    /** 店铺信息状态 **/
    public static final String SHOP_INFO_STATUS = "shopInfoStatus";

    /**
     * Registers for ShopInfoRefresh events at construction; the matching unregister happens in
     * onDetach.
     */
    public ShopInfoSettingPresenter(){
        /** 注册EventBus **/
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();

        if (view != null) {
            Bundle bundle = view.getBundle();   // 获得页面的信息
            // The grade label is shown from the bundle first, so the row is filled before the
            // network load. getShopInfo later overwrites it with the level from the loaded
            // settings.
            String lever = bundle.getString(SHOP_INFO_LEVER);   // 店铺等级
            view.setShopGradeLabel(lever);

            // clickShopAddress uses this instance, which exists only after onAttach has run with a
            // view attached.
            chooseAddressUtil = new ChooseAddressUtil_1();
            chooseAddressUtil.prepare(getContext());

            getShopInfo();
        }
    }

    /**
     * 点击修改店名
     */
    public void clickShopName(){
        // Editors read the current value from the "data" key. If entity has not loaded yet, the
        // bundle is sent empty.
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putString("data", entity.getShopName());
        }
        JumpUtil.jump(getContext(), -1, ShopNameSettingActivity.class.getName(), bundle);
    }

    /**
     * 进入店铺简介界面
     */
    public void clickShopIntroduction(){
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putString("data", entity.getRemark());
        }
        JumpUtil.jump(getContext(), -1, ShopIntroductionActivity.class.getName(), bundle);
    }

    /**
     * 点击更换图片
     */
    public void clickShopLogo(){
        // The photo selector is built on the first click and kept for later clicks, for
        // onActivityResult and for cleanup in onDetach. It needs an Activity context; otherwise an
        // error toast is shown and nothing opens.
        if (basePhotoSelect == null) {
            Context context = getContext();
            if (context != null && context instanceof Activity) {
                basePhotoSelect = new BasePhotoSelect((Activity) context);
            } else {
                if (view != null) {
                    view.showToast("相册选择界面初始化错误");
                }
                return;
            }
        }
        basePhotoSelect.show();
    }

    /**
     * 点击店铺地址
     */
    public void clickShopAddress(){
        Address address = null;
        // An initial address is passed only when a province id has been loaded; otherwise the
        // picker receives null.
        if (entity != null && !TextUtils.isEmpty(entity.getProvinceId())) {
            address = new Address();
            address.setProvinceCode(entity.getProvinceId());
            address.setCityCode(entity.getCityId());
            address.setAreaCode(entity.getAreaId());
        }

        chooseAddressUtil.show(address, new AddressSelectListener() {
            @Override
            public void onAddressSelected(Address select_address) {
                if (select_address != null && view != null) {
                    // The label changes before the request, so it shows the new address whatever
                    // the request's outcome. Only the area code is sent, as "storearea".
                    view.setShopAddress(select_address.getFullAddress(" "));
                    Map<String, String> params = new HashMap<>();
                    params.put("storearea", select_address.getAreaCode());
                    model.modifyShopSetting(params)
                            .compose(new LifecycleTransformer<>(view))
                            .subscribe(new HideLoadingSubscriber<Object>(view){
                                @Override
                                public void onNext(@NonNull Object o) {
                                    if (view != null) {
                                        view.showToast("店铺地址设置成功");
                                    }
                                }
                            });

                }
            }
        }, -11551523);  // 地址选择器主题色
    }

    /**
     * 进入店铺层级的查看页面
     */
    public void clickShopGrade(){
        JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/store-level.html");
    }

    /**
     * 点击地址详情
     */
    public void clickDetailAddress(){
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putString("data", entity.getShopAddress());
        }
        JumpUtil.jump(getContext(), -1, DetailAddressActivity.class.getName(), bundle);
    }

    /**
     * 点击客服联系方式事件
     */
    public void clickConsumerPhone(){
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putString("data", entity.getServicePhone());
        }
        JumpUtil.jump(getContext(), -1, ConsumerHotLineActivity.class.getName(), bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When basePhotoSelect.onActivityResult returns true, a 300 by 300 crop is started.
        // Otherwise, a RESULT_OK with BasePhotoSelect.CROP_REQUEST is handled as the crop's result
        // and goes to onCropPhotoResult.
        if (basePhotoSelect != null && basePhotoSelect.onActivityResult(requestCode, resultCode, data)) {
            basePhotoSelect.cropImage(300, 300);
        } else if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case BasePhotoSelect.CROP_REQUEST:  // 裁剪图片返回
                    onCropPhotoResult();
                    break;
            }
        }
    }

    /**
     * 执行上传图片的操作
     * @param img_path 图片的地址
     */
    public void uploadImg(String img_path){
        // Shows the local image as the logo right away, then uploads the file. The first result's
        // material id from the upload response is saved as "mylogourl".
        if (view != null) {
            view.setShopLogo(img_path);
            UploadManager manager = new UploadManager();
            manager.put(img_path, null, new UploadManager.Callback() {
                @Override
                public void onFailure(String s, String s1) {
                    if (view != null) {
                        view.dismissLoading();
                    }
                }

                @Override
                public void onResponse(String response) {
                    // model is set to null in onDetach, so an upload that finishes after the page
                    // has detached stops here.
                    if (model == null) {
                        return;
                    }
                    List<UploadResult> uploadResult = JsonUtils.parseJsonList(response, new TypeToken<List<UploadResult>>(){}.getType());
                    // A null or empty parsed list ends the loading started in onCropPhotoResult
                    // and reports failure. When several results come back, only the first is used.
                    if (uploadResult != null && uploadResult.size() > 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("mylogourl", uploadResult.get(0).getMaterialId() );
                        model.modifyShopSetting(params)
                                .compose(new LifecycleTransformer<>(view))
                                .subscribe(new HideLoadingSubscriber<Object>(view){
                                    @Override
                                    public void onNext(@NonNull Object o) {
                                        if (view != null) {
                                            view.showToast("图片更换成功");
                                        }
                                    }
                                });
                    } else {
                        if (view != null) {
                            view.dismissLoading();
                            view.showToast("图片上传失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * 点击其他信息设置按钮
     */
    public void clickShopOtherInformation(){
        // Opens the other information page with no bundle, so it is not prefilled from entity.
        JumpUtil.jump(getContext(), -1, ShopOtherInformationActivity.class.getName(), null);
    }

    /**
     * 处理裁剪图片返回结果
     */
    private void onCropPhotoResult(){
        // Loading is shown before the upload and ended here only when no cropped path exists;
        // otherwise ending it is left to the upload callbacks and subscriber.
        if (basePhotoSelect != null) {
            if (view != null) {
                view.showLoading();
            }
            ArrayList<String> listPath = basePhotoSelect.getCropImgList();
            if (listPath != null && listPath.size() > 0) {
                uploadImg(listPath.get(0));
            } else if (view != null) {
                view.dismissLoading();
            }
        }
    }

    /**
     * 刷新控件内容
     * @param event
     */
    @Subscribe
    public void onEvent(RefreshCommand.ShopInfoRefresh event) {
        // Reached when an editor page posts ShopInfoRefresh after saving; getShopInfo then resets
        // every row.
        if (event != null) {
            getShopInfo();
        }
    }

    /**
     * 获取基础设置信息
     */
    private void getShopInfo(){
        // The response replaces entity, which the click handlers read for prefill.
        // ShopInfoViewObject maps it to the displayed texts, including the level that replaces the
        // bundle's grade label.
        model.getShopSettingInfo()
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new SellerDefaultSubscriber<ShopInfoDataEntity>(view){
                    @Override
                    public void onNext(@NonNull ShopInfoDataEntity shopInfoDataEntity) {
                        ShopInfoSettingPresenter.this.entity = shopInfoDataEntity;
                        ShopInfoViewObject object = new ShopInfoViewObject(entity);
                        if (view != null) {
                            view.setShopName(object.shopName); //店铺名称
                            view.setShopIntroduction(object.shopIntroduction);  // 店铺简介
                            view.setShopLogo(object.shopLogo);  // 店铺头像url
                            view.setShopAddress(object.shopAddress);    // 店铺地址
                            view.setDetailAddress(object.detailAddress);    // 详细地址
                            view.setConsumerHotLine(object.consumerHotline);    // 热线电话
                            view.setShopOtherInformation(object.shopOtherInfoExplain);  // 其他信息
                            view.setShopGradeLabel(object.level);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Unregistering pairs with the register in the constructor. Setting model to null makes a
        // late upload response return early, and the selector's cropped images are deleted.
        super.onDetach();
        /** 反注册EventBus **/
        EventBus.getDefault().unregister(this);

        model = null;
        if (basePhotoSelect != null) {
            basePhotoSelect.deleteAllCropImage();
        }
    }
}
