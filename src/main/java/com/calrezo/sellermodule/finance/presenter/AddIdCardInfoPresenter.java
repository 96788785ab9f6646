/*
 * Collects an operator's name, ID number and front and back ID photos, uploads the photos that are
 * local files, then saves everything to the server. onSubmit checks the fields first.
 * needUploadPhoto sends the local files, and the upload callback replaces each photo path with the
 * returned material ID and domain prefix before saving. When no photo is a local file,
 * saveIdCardInfo is called at once. On success a FinishEventBus is posted and the view finishes.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.finance.interfaces.IAddIdCardInfoView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.viewmodel.AddIdCardInfoViewObj;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc:添加经营者信息的Presenter
 */
public class AddIdCardInfoPresenter extends SellerCommonPresenter<IAddIdCardInfoView> {
    public static final String NAME_KEY = "name_key";
    private String idCardFace;//经营者身份证正面图
    private String idCardBg;//经营者身份证背面图
    /**
     * Domain prefixes of the uploaded photos; they stay null until an upload result matches that
     * photo.
     */
    private String preIdCardFace;
    private String preIdCardBg;
    private String idCardNumber;//身份证号
    private String idCardName;//经营者姓名

    @Override
    public void onAttach() {
        if (view != null) {
            // A name passed in the bundle fills the field, and the field is editable only when no
            // name was passed.
            idCardName = view.getBundle().getString(NAME_KEY);
            view.setIdCardNameEnable(TextUtils.isEmpty(idCardName));
            view.setData(new AddIdCardInfoViewObj(idCardName));
        }
    }

    /**
     * 选中的身份证正面图片
     */
    public void onSelectFacePhoto(String iconUrl) {
        idCardFace = iconUrl;
    }

    /**
     * 选中的身份证反面图片
     */
    public void onSelectBgPhoto(String iconUrl) {
        idCardBg = iconUrl;
    }

    /**
     * 确定按钮点击响应
     */
    public void onSubmit() {
        // When needUploadPhoto starts an upload, saving waits for the upload callback instead of
        // running here.
        if (allParamsPrepared()) {
            if (!needUploadPhoto()) {
                saveIdCardInfo();
            }
        }
    }

    /**
     * 服务器数据的必传字段
     */
    private boolean allParamsPrepared() {
        // The assignments inside the conditions store the view's current name and number in the
        // fields that saveIdCardInfo sends.
        if (TextUtils.isEmpty(idCardName = view.getIdCardName())) {
            view.showToast("请填写经营者姓名");
            return false;
        } else if (TextUtils.isEmpty(idCardNumber = view.getIdCardNumber())) {
            view.showToast("请填写身份证号");
            return false;
        } else if (TextUtils.isEmpty(idCardFace)) {
            view.showToast("请上传身份证正面照");
            return false;
        } else if (TextUtils.isEmpty(idCardBg)) {
            view.showToast("请上传身份证反面照");
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     */
    private boolean needUploadPhoto() {
        // Loading is shown before it is known whether anything uploads; it is dismissed by the
        // upload failure or by the save result.
        if (view != null) {
            view.showLoading();
        }
        List<String> imageList = new ArrayList<>();
        String[] iconIns = new String[]{idCardFace, idCardBg};
        for (int i = 0; i < iconIns.length; i++) {
            // Only paths that exist as files on the device are uploaded; other values are treated
            // as already uploaded.
            if (!TextUtils.isEmpty(iconIns[i]) && new File(iconIns[i]).exists()) {
                imageList.add(iconIns[i]);
            }
        }
        uploadImage(imageList);
        // Returns true when at least one file was sent. With none, the prefixes keep their earlier
        // values, which are null if nothing was ever uploaded.
        return imageList.size() != 0;
    }

    /**
     * 上传图片
     */
    private void uploadImage(List<String> imageList) {
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        UploadManager uploadManager;
        uploadManager = new UploadManager();
        uploadManager.put(imageList, null, new UploadManager.Callback() {
            @Override
            public void onFailure(String msg, String model) {
                if (view != null) {
                    view.dismissLoading();
                    view.showToast(msg);
                }
            }

            @Override
            public void onResponse(String s) {
                List<UploadResult> uploadResultList = JsonUtils.parseJsonList(s, new TypeToken<List<UploadResult>>() {
                }.getType());
                if (uploadResultList == null) {
                    if (view != null) {
                        view.dismissLoading();
                        view.showToast("图片上传异常");
                    }
                } else {
                    for (int i = 0, k = uploadResultList.size(); i < k; i++) {
                        UploadResult uploadResult = uploadResultList.get(i);
                        if (uploadResult != null) {
                            String name = uploadResult.getOrigialFileName();
                            // A result belongs to a photo when its original file name occurs in
                            // that photo's path, for example the name "a.jpg" in the path
                            // "/sdcard/a.jpg". The front photo is checked first, so a name found
                            // in both paths updates only the front.
                            if (idCardFace != null && idCardFace.contains(name)) {
                                preIdCardFace = uploadResult.getPrefixDomain();
                                idCardFace = uploadResult.getMaterialId();
                            } else if (idCardBg != null && idCardBg.contains(name)) {
                                preIdCardBg = uploadResult.getPrefixDomain();
                                idCardBg = uploadResult.getMaterialId();
                            }
                        }
                    }
                    // Saving runs once after the loop, however many results matched.
                    saveIdCardInfo();
                }
            }
        });
    }

    /**
     * 服务器请求
     */
    private void saveIdCardInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("idcardname", idCardName);
        params.put("idcardnumber", idCardNumber);
        // After an upload, prefix and suffix are the domain prefix and the material ID taken from
        // the upload result.
        params.put("idcardurlprefix", preIdCardFace);
        params.put("idcardurlsuffix", idCardFace);
        params.put("idcardnegativeurlprefix", preIdCardBg);
        params.put("idcardnegativeurlsuffix", idCardBg);
        FinanceNetWork.addIdCardInfo(params).compose(new LifecycleTransformer<>(view)).subscribe(new SellerDefaultSubscriber<Object>(view) {
            @Override
            public void onNext(Object result) {
                view.dismissLoading();
                // The event is posted before the view finishes, so that listeners get it first.
                EventBus.getDefault().post(new FinishEventBus());
                view.finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                view.dismissLoading();
            }
        });
    }
}
