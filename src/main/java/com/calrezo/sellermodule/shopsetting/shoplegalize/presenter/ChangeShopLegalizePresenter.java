/*
 * Loads a store's current license record into an editable form, uploads any newly chosen photos
 * and submits the change. onAttach reads the sk token and personal/company flag, shows the
 * matching tip and fetches the record; the photo callbacks replace the three image fields with
 * local file paths. submit validates the form, then either saves at once or first uploads the
 * local files and swaps each path for the returned material id. Each image field therefore holds a
 * server suffix, a local path or a material id, and whatever it holds at save time is what gets
 * sent.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.presenter;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.ShopLegalizeDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IChangeShopLegalizeView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils.CheckParamsUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.ShopLegalizeViewObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangeShopLegalizePresenter extends SellerCommonPresenter<IChangeShopLegalizeView> {

    /**
     * Created lazily in onAttach and used by every request below.
     */
    private ShopSettingModel model;
    /* 网络上传的图片URL*/
    private String licenseUrl;
    private String idCardUrl; // 身份证正面
    private String idCardBgUrl; // 身份证背面
    /**
     * Token from the SMS step, sent as "sk" with the save request; null if the arguments lacked
     * it.
     */
    private String sk;
    /**
     * Form values built in submit and completed in saveLegalizeInfo, so saveLegalizeInfo must only
     * run after submit has set them.
     */
    private Map<String, String> params;
    static final String SK_KEY = "change_sy_key";
    static final String TYPE_KEY = "type_key";


    @Override
    public void onAttach() {
        if (view != null){
            Bundle bundle = view.getBundle();
            if (bundle != null){
                sk = bundle.getString(SK_KEY);
                boolean isPersonal = bundle.getBoolean(TYPE_KEY, true);
                showTip(isPersonal);
                view.setIsPersonal(isPersonal);
            }
            if (model == null){
                model = new ShopSettingModel();
            }
            view.showLoading();
            getChangeLegalizeInfo();
        }
    }

    private void getChangeLegalizeInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("isencryption", "1");
        model.storeLicenseDetail(params)
                .compose(new LifecycleTransformer<ShopLegalizeDataEntity>(view))
                .subscribe(new HideLoadingSubscriber<ShopLegalizeDataEntity>(view) {
                    @Override
                    public void onNext(ShopLegalizeDataEntity data) {

                        // Starting the image fields from the server suffixes means unchanged
                        // photos are not files on disk, so needUploadImages skips them and the
                        // save resends the existing references.
                        if (data != null) {
                            //把原有的图片显示，提交时，不需要改动就不用上传图片了
                            licenseUrl = data.getBusinessLicenseUrlSuffix();
                            idCardUrl = data.getOperatorsCardUrlSuffix();
                            idCardBgUrl = data.getOperatorsCardNegativeUrlSuffix();
                            ShopLegalizeViewObject item = new ShopLegalizeViewObject(data);
                            // The form is always editable on this screen.
                            item.canEdit = true;
                            view.setShowAlbum(item.isShowLicenseAlbum);
                            view.getShopLegalizeView().setData(item);
                        }
                    }
                });
    }

    private void showTip(boolean isPersonal){
        final String tipPersonal = "<b>温馨提示：</b>若经营者变更，其对应绑定的银行卡将自动解绑。如有疑问，可拨打客服热线：<font color='#066b89'>400-0000-000</font>";
        final String tipCompany = "<b>温馨提示：</b>变更为企业店铺后将直接影响您的绑卡和提现。如有疑问，可拨打客服热线：<font color='#066b89'>400-0000-000</font>";
        String  tip  = isPersonal? tipPersonal: tipCompany;
        // Html.fromHtml renders the bold label and coloured number in the tip.
        view.setTip(Html.fromHtml(tip));
    }



    public void submit(){
        // A null result ends submit without any request; the protocol checkbox is tested before
        // that null check.
        params = CheckParamsUtil.getParams(view.getShopLegalizeView());

        if (!view.hasCheckedProtocol()){
            if (view != null){
                view.showToast("请先同意《星链云店APP使用协议》");
            }
            return;
        }

        if (params == null){
            return;
        }
        if (view != null){
            view.showLoading();
        }
        // needUploadImages both decides and, when true, starts the upload, whose success callback
        // calls saveLegalizeInfo; so saving here happens only when nothing needs uploading.
        if (!needUploadImages()){
            saveLegalizeInfo();
        }
    }

    private boolean needUploadImages() {

        // A path counts as new only if a file exists there; a server suffix or material id names
        // no local file and is left out. E.g. a new license photo plus two untouched ID images
        // gives one path to upload.
        List<String> imgsPath = new ArrayList<>();
        //只有新添加的图片才需要上传，旧的已经是服务器上的url，不用上传。
        if (licenseUrl != null && new File(licenseUrl).exists()){
            imgsPath.add(licenseUrl);
        }

        if (idCardUrl != null && new File(idCardUrl).exists()){
            imgsPath.add(idCardUrl);
        }

        if (idCardBgUrl != null && new File(idCardBgUrl).exists()){
            imgsPath.add(idCardBgUrl);
        }
        boolean isNeedUpLoad = imgsPath.size() != 0;
        if (isNeedUpLoad){

            UploadManager uploadManager = new UploadManager();
            uploadManager.put(imgsPath, null, new UploadManager.Callback(){
                @Override
                public void onFailure(String ret, String key) {
                    if (view != null){
                        view.dismissLoading();
                        view.showToast("网络加载错误，请重新提交");
                        return;
                    }
                }

                @Override
                public void onResponse(String responseString) {
                    // The upload reply is parsed as a JSON list of results; a null parse result is
                    // reported as a failed upload.
                    List<UploadResult> results = (List) JsonUtils.parseJsonList(responseString, new
                            TypeToken<List<UploadResult>>(){}.getType());

                    if (results == null){
                        if (view != null){
                            view.dismissLoading();
                            view.showToast("图片上传异常");
                            return;
                        }

                    }else {
                        if (uploadSuccess(results)){
                            saveLegalizeInfo();
                        }
                    }

                }
            });
        }
        return isNeedUpLoad;
    }

    /**
     * 保存修改的营业执照信息
     */
    private void saveLegalizeInfo() {
        // sk and the license reference are always put, even when null; the ID card references are
        // put only when non-empty.
        params.put("sk", sk);
        params.put("businesslicenseurl", licenseUrl);
        if (!TextUtils.isEmpty(idCardUrl)){
            params.put("operatorscardurl", idCardUrl);
        }

        if(!TextUtils.isEmpty(idCardBgUrl)){
            params.put("operatorscardnegativeurl", idCardBgUrl);
        }

        //公司名称存在，就是企业认证，否则为个人认证
        String shopType = TextUtils.isEmpty(params.get("companyname"))? "1": "2";
        // shopType is "1" when companyname is empty or absent and "2" otherwise; e.g. a form with
        // a company name filled in is saved as type "2".
        params.put("shoptype", shopType);
        model.saveAlterationStoreLicense(params)
                .compose(new LifecycleTransformer<Object>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object entity) {
                        // Updates the cached shop's auditStatus in place to "0"; a null cache
                        // entry is skipped.
                        ShopManagerViewObject vo = ShopManagerData.getInstance().getShopEntity(getContext());
                        if (vo != null) {
                            vo.auditStatus = "0";
                        }
                        EventBus.getDefault().post(new RefreshCommand.IndexRefresh()); // 刷新首页
                        view.finish();
                    }
                });
    }

    /*======回调======*/
    //营业执照照片处理
    public void onLicensePhoto(String path){
        // Stores the local path; the file is uploaded only at submit time.
        licenseUrl = path;
    }


    //身份证正面图片处理
    public void onIdCardFacePhoto(String path){
        idCardUrl = path;
    }

    //身份证反面图片处理
    public void onIdCardBgPhoto(String path){
        idCardBgUrl = path;
    }

    /**
     * Matches each result to a field by checking whether that field's path contains the result's
     * original file name, then replaces the path with the material id. E.g. licenseUrl "/x/a.jpg"
     * and a result for "a.jpg" with id "m1" make licenseUrl "m1". The else-if chain gives a result
     * to the first matching field only, null results are skipped, and true is returned after the
     * loop.
     */
    private boolean uploadSuccess(List<UploadResult> results){
        int count = results.size();
        for (int i = 0; i < count; i++) {

            UploadResult result = results.get(i);
            if (result != null){
                String originName = result.getOrigialFileName();
                if (licenseUrl != null && licenseUrl.contains(originName)){
                    licenseUrl = result.getMaterialId();

                }else if (idCardUrl != null && (idCardUrl.contains(originName))){
                    idCardUrl = result.getMaterialId();

                }else if (idCardBgUrl != null && (idCardBgUrl.contains
                        (originName))){
                    idCardBgUrl = result.getMaterialId();
                }
            }
        }
        return true;
    }
}
