/*
 * Drives the shop certification screen. On attach it loads the current certification details,
 * keeps three document image references (business license, operator ID front and back) in fields,
 * and fills both the shop tab and the cloud tab from that response. The onSelect methods overwrite
 * those fields with newly picked local paths. submit() uploads only the fields that name existing
 * local files and swaps each uploaded path for its returned material id. It then posts the view's
 * shop parameters with the three fields; on success it marks the cached shop pending, broadcasts
 * refresh events and closes. Other flows check cloud coverage, submit the cloud qualification, and
 * confirm certification-type changes.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.RefreshMeIdentifyEntity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.QualificationEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.ShopLegalizeDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IShopLegalizeView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ChangeLegalizeSMSActivity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils.CheckParamsUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.ShopLegalizeViewObject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商铺认证Presenter
 */

public class ShopLegalizePresenter extends SellerCommonPresenter<IShopLegalizeView> {

    //变更认证类型，标记请求码
    public static final int CHANGE_REQUEST = 0x1102;
    /**
     * Each field holds one of three things: a server-side suffix from getShopLegalizeInfo, a local
     * file path set by an onSelect method, or a material id written after upload. getParams sends
     * whatever the field holds at submit time.
     */
    private String businessUrl, licenseUrl, businessBgUrl;
    //提交后的审核状态
    private static final String PENDING = "0";

    /**
     * This dialog and the enterprise one are built on first use and then reused on later calls.
     */
    private Dialog personalDialog;

    private Dialog enterpriseDialog;

    private ShopSettingModel model;

    @Override
    public void onAttach() {
        // The model is created only once, so attaching again reuses it.
        if (model == null) {
            model = new ShopSettingModel();
        }
        if (view != null) {
            view.showLoading();//显示自定义的进度条
        }
        getShopLegalizeInfo();
    }

    /**
     * 提交审核成功
     */
    private void saveSuccess() {
        // Marks the locally cached shop entity as pending, so other screens read the new status
        // without reloading.
        ShopManagerViewObject vo = ShopManagerData.getInstance().getShopEntity(getContext());
        if (vo != null) {
            vo.auditStatus = PENDING;
        }
        EventBus.getDefault().post(new RefreshCommand.IndexRefresh());//刷新首页
        EventBus.getDefault().post(new RefreshMeIdentifyEntity());//刷新商家名 角标
        view.finish();
    }

    public void submit() {
        // If the view returns no shop parameters, nothing is submitted and no loading is shown.
        if (view != null && view.getShopParams() != null) {
            view.showLoading();
            List<String> imageList = new ArrayList<>();
            //收集本地的有效图片
            String[] images = {licenseUrl, businessUrl, businessBgUrl};//营业执照 ，经营者身份证正面，经营者身份证反面
            for (int i = 0; i < images.length; i++) {
                if (!TextUtils.isEmpty(images[i])) {
                    File file = new File(images[i]);
                    // Server suffixes loaded on attach are not local files, so they are skipped
                    // and sent unchanged; only newly picked photos are uploaded.
                    if (file.exists()) {
                        imageList.add(images[i]);
                    }
                }
            }

            // With no new photos, the stored references are posted directly.
            if (imageList.size() == 0) {
                saveLegalizeInfo();//直接上传数据
            } else {
                uploadImage(imageList);//转换id成功后 请求接口
            }

        }
    }

    /**
     * 上传实名认证数据到服务器
     */
    private void saveLegalizeInfo() {

        model.saveStoreLicense(getParams()).compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        saveSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // These two error codes are handled like success; any other code falls
                        // through to the default error handling.
                        boolean isSpecial = (code == 3326001) || (code == 3326002);
                        if (isSpecial) {//在等待审核中 也显示提交成功
                            saveSuccess();
                        } else {
                            super.onError(code, message);
                        }
                    }
                });
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImage(List<String> imageList) {
        UploadManager manager = new UploadManager();
        manager.put(imageList, null, new UploadManager.Callback() {
            @Override
            public void onFailure(String error, String fileName) {
                // The upload callbacks may not run on the main thread, so errors go through
                // showErrorToast, which hides loading and shows the toast on the UI thread.
                showErrorToast("网络加载错误，请重新提交");
            }

            @Override
            public void onResponse(String response) {
                Type type = new TypeToken<List<UploadResult>>() {
                }.getType();
                List<UploadResult> uploadResultList = JsonUtils.parseJsonList(response, type);
                // A response that cannot be parsed stops the submit; the fields keep their local
                // paths, so a later submit uploads them again.
                if (uploadResultList == null) {
                    showErrorToast("图片上传异常");
                } else {
                    int size = uploadResultList.size();
                    for (int i = 0; i < size; i++) {
                        UploadResult uploadResult = uploadResultList.get(i);
                        if (uploadResult != null) {
                            String originName = uploadResult.getOrigialFileName();
                            // Results are matched by whether a stored path contains the original
                            // file name. For example, a path ending in "lic.jpg" with origin
                            // "lic.jpg" becomes that result's material id. The else-if chain lets
                            // each result replace at most one field, checked in the order license,
                            // ID front, ID back.
                            if (licenseUrl != null && licenseUrl.contains(originName)) {
                                licenseUrl = uploadResult.getMaterialId();
                            } else if (businessUrl != null && businessUrl.contains(originName)) {
                                businessUrl = uploadResult.getMaterialId();
                            } else if (businessBgUrl != null && businessBgUrl.contains(originName)) {
                                businessBgUrl = uploadResult.getMaterialId();
                            }
                        }
                    }
                    // The post runs even if some results matched no field; those fields still hold
                    // local paths.
                    saveLegalizeInfo();
                }
            }
        });
    }

    private void showErrorToast(final String text) {
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                // The view's context must be an Activity, because the toast is posted through
                // runOnUiThread.
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.dismissLoading();
                        view.showToast(text);
                    }
                });
            }
        }
    }


    /**
     * 选择营业执照
     */
    public void onSelectLicensePhoto(String url) {
        // Each selector stores only the path; nothing is uploaded until submit.
        licenseUrl = url;
    }

    /**
     * 选择经营者身份证
     */
    public void onSelectBusinessPhotoFace(String url) {
        businessUrl = url;

    }

    /**
     * 经营身份证反面
     */
    public void onSelectBusinessPhotoBg(String url) {
        businessBgUrl = url;
    }

    /**
     * 申请个人认证，企业变为个人
     */
    public void applyForPerson() {
        if (personalDialog == null) {
            // The cancel button has no listener; only the confirm button starts the SMS
            // verification screen.
            personalDialog = new BoxDialog.Builder(getContext()).style(2)
                    .withTitle(false)
                    .content("尊敬的店主，您有一次变更认证资质机会。因经营者与银行卡的绑定关系，若经营者变更，其绑定的银行卡将自动解绑。请谨慎操作！确认申请认证信息变更？")
                    .buttons(new String[]{"取消", "确认"})
                    .buttonsListener(new BoxDialog.OnClickListener[]{
                            null, new BoxDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Bundle bundle = new Bundle();
                            // true requests a switch to personal certification; the enterprise
                            // dialog passes false for the same key.
                            bundle.putBoolean("shop_type_key", true);
                            // The SMS screen is started with CHANGE_REQUEST as its request code,
                            // so its result can be identified when it returns.
                            JumpUtil.jump(getContext(), CHANGE_REQUEST, ChangeLegalizeSMSActivity.class.getName(), bundle);
                        }
                    }
                    }).build();
        }
        personalDialog.show();
    }

    /**
     * 申请企业认证，个人变企业
     */
    public void applyForEnterprise() {
        if (enterpriseDialog == null) {
            enterpriseDialog = new BoxDialog.Builder(getContext()).style(2)
                    .withTitle(false)
                    .content("尊敬的店主，您有一次变更认证资质机会。变更后将直接影响您的绑卡和提现请谨慎操作！确认变更企业店铺？")
                    .buttons(new String[]{"取消", "确认"})
                    .buttonsListener(new BoxDialog.OnClickListener[]{
                            null, new BoxDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Bundle bundle = new Bundle();
                            bundle.putBoolean("shop_type_key", false);
                            JumpUtil.jump(getContext(), CHANGE_REQUEST, ChangeLegalizeSMSActivity.class.getName(), bundle);
                        }
                    }
                    }).build();
        }
        enterpriseDialog.show();
    }

    /**
     * 必传参数
     */
    private Map<String, String> getParams() {

        // Builds on the map the view supplies, so the view's own fields travel with the image
        // fields in one request.
        Map<String, String> param = view.getShopParams();
        if (param == null) {
            param = new HashMap<>();
        }
        // The license entry is always put, even when null; the two ID entries are added only when
        // non-empty.
        param.put("businesslicenseurl", licenseUrl);
        if (!TextUtils.isEmpty(businessUrl)) {
            param.put("operatorscardurl", businessUrl);
        }
        if (!TextUtils.isEmpty(businessBgUrl)) {
            param.put("operatorscardnegativeurl", businessBgUrl);
        }
        return param;
    }

    /**
     * 云端店铺提交
     *
     * @param salesNumber ：业务员手机号
     */
    public void cloudSubmit(String salesNumber) {


        Map<String, String> map = new HashMap<>();
        // An empty or null number is allowed; only a non-empty number is checked against the
        // mobile format.
        boolean isNullNumber = (salesNumber == null) || (salesNumber.length() == 0);

        if (!isNullNumber) {
            if (!StringUtils.isMobileNO(salesNumber)) {//存在且不合格式
                CheckParamsUtil.showTip(getContext(), "业务员手机格式不正确");
                return;
            }
        }

        // The number is put even when null or empty, so the key is always present in the request.
        map.put("telphone", salesNumber);
        model.qualificationSubmit(map).compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        EventBus.getDefault().post(new RefreshMeIdentifyEntity());//刷新商家名 角标
                        // Only the identify badge is refreshed here; the cached shop status is not
                        // changed as it is in saveSuccess.
                        view.finish();
                    }
                });
    }

    /**
     * 当前服务区域是否存在云端服务
     */
    public void onAreaExist(String cityId) {
        model.inspectionAreaExist(cityId).compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject obj) {
                        if (obj != null) {
                            // The view is called only when the key exists; "1" maps to true and
                            // any other value to false.
                            boolean has = obj.has("isSuccess");
                            if (has) {
                                try {
                                    String isSuccess = obj.getString("isSuccess");
                                    view.onAreaExist(TextUtils.equals(isSuccess, "1"));
                                } catch (JSONException e) {
                                    // A value that cannot be read as a string is only logged, so
                                    // the view gets no answer.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 请求商家数据
     */
    private void getShopLegalizeInfo() {
        Map<String, String> param = new HashMap<>();
        // The detail request is sent with an empty parameter map.
        model.storeLicenseDetail(param).compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<ShopLegalizeDataEntity>(view) {
                    @Override
                    public void onNext(ShopLegalizeDataEntity entity) {
                        if (entity != null) {
                            // These suffixes become the starting values that submit sends back
                            // unless new photos replace them.
                            licenseUrl = entity.getBusinessLicenseUrlSuffix();
                            businessUrl = entity.getOperatorsCardUrlSuffix();
                            businessBgUrl = entity.getOperatorsCardNegativeUrlSuffix();
                            if (view != null) {
                                // Only the string "1" turns the ID card section on; any other
                                // value, including null, hides it.
                                boolean showIdCardInfo = TextUtils.equals(entity.getIsShowIDCardInfo(), "1");
                                view.setIdCardInfoVisible(showIdCardInfo);
                                view.setTabVisible(entity.isLegalized());
                                view.setShopView(new ShopLegalizeViewObject(entity));
                                QualificationEntity qualificationEntity = entity.getYsQualificationDetail();
                                // Both tabs are filled from the same response: the cloud tab uses
                                // the nested qualification detail and the same ID card flag.
                                view.setCloudView(TextUtils.equals("1", entity.getIsAreaExists()), new ShopLegalizeViewObject(qualificationEntity), showIdCardInfo);
                            }
                        }
                    }
                });
    }
}
