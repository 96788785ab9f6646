/*
 * Drives the screen for creating or editing one shop ad and builds the form map sent to the save
 * call. onAttach reads the launch Bundle: with an ad id it loads the ad and copies its fields into
 * params, otherwise it records position and sort order for a new ad. Link choices arrive through
 * onEvent for tags or receiverGoodsLink for goods, and each sets the jump type. publish validates,
 * uploads a local image first when needed, then saves and closes the screen with RESULT_OK. The
 * constructor registers with EventBus, so onDetach must run to unregister it.
 */
package com.calrezo.sellermodule.shopsetting.ad.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdDetailEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdverGoodsInfoEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.repository.ShopAdSettingModel;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.GoodsEventBus;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.TagEventBus;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IAddAdView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddAdPresenter extends SellerCommonPresenter<IAddAdView> {

    /**
     * Values stored under "adverjumptype"; check() only requires that key to be non-empty.
     */
    private static final String GOODS = "1";//1商品
    private static final String TAG = "2";    //2标签

    /**
     * Bundle keys that ShopAdSettingPresenter also uses when it opens this screen.
     */
    public static final String AD_ID = "ad_id_key";
    public static final String LOCAL_POS = "local_pos_key";
    public static final String LOCAL_URL = "local_url_key";
    public static final String LOCAL_TYPE = "local_type_key";

    /**
     * Sent as "adverposition" for a new ad: LOCAL_TYPE true picks BANNER_TYPE, and false or absent
     * picks FLOOR_TYPE.
     */
    private static final String BANNER_TYPE = "C03";
    private static final String FLOOR_TYPE = "C04";

    /**
     * Created on first use by putParams and only ever added to, so keys from earlier steps stay
     * until they are overwritten.
     */
    private Map<String, String> params;
    private AdDetailEntity entity;
    private ShopAdSettingModel model;

    public AddAdPresenter() {
        EventBus.getDefault().register(this);
        model = new ShopAdSettingModel();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        Bundle bundle = view.getBundle();
        String adId = bundle.getString(AD_ID);
        // Edit and create are told apart only by whether AD_ID is non-empty.
        if (!TextUtils.isEmpty(adId)) {        // 修改入口，获取广告具体信息
            view.showLoading();
            getAdDetail(adId);
        } else {                               // 新建入口，加载本地图片传参过来显示
            // A missing LOCAL_POS defaults to 1, which is sent as "adversort"="1".
            int position = bundle.getInt(LOCAL_POS, 1);
            String localUrl = bundle.getString(LOCAL_URL);
            putParams("adverposition", bundle.getBoolean(LOCAL_TYPE) ? BANNER_TYPE : FLOOR_TYPE);
            putParams("adversort", String.valueOf(position));
            view.setAdImg(localUrl);
        }
    }

    private void getAdDetail(String adId) {
        model.getAdDetail(adId)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<AdDetailEntity>(view) {
                    @Override
                    public void onNext(AdDetailEntity adDetailEntity) {
                        // A null body or a detached view is ignored, which leaves params without
                        // the edit keys.
                        if (adDetailEntity != null && view != null) {
                            entity = adDetailEntity;

                            view.setAdImg(entity.getAdverPicUrl());
                            view.setAdTitle(entity.getAdverTitle());
                            // Goods info wins when both goods and tag info are present; initParams
                            // uses the same order.
                            if (entity.getAdverGoodsInfo() != null) {
                                view.setGoodsLink(entity.getAdverGoodsInfo());
                            } else if (entity.getAdverTagInfo() != null) {
                                view.setTagLink(entity.getAdverTagInfo().getTagName());
                            }
                            // Runs only after the server responds, so it overwrites with stored
                            // values any link keys the user has already set on this screen.
                            initParams();
                        }
                    }
                });
    }

    private void addOrUpdate() {
        model.addOrUpdateAd(params)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.setResult(Activity.RESULT_OK, null);
                            view.finish();
                        }
                    }
                });
    }

    /**
     * Checks run in the order image, title, link and stop at the first failure with a single
     * toast; with no view attached the method returns true.
     */
    private boolean check() {
        if (view != null) {
            if (TextUtils.isEmpty(view.getAdImgUrl())) {
                view.showToast("请选择图片");
                return false;
            }

            if (TextUtils.isEmpty(view.getAdTitle())) {
                view.showToast("请输入广告标题");
                return false;
            }

            if (params == null || TextUtils.isEmpty(params.get("adverjumptype"))) {
                view.showToast("请选择广告链接");
                return false;
            }
        }
        return true;
    }

    public void publish() {
        if (check()) {
            view.showLoading();
            // The title is read from the view at publish time, so edits made after loading replace
            // the stored title.
            putParams("advertitle", view.getAdTitle());
            //图片本身是网络图链接
            if (view.getAdImgUrl().startsWith("http")) {
                addOrUpdate();
            } else {
                //本地图片，先上传再提交
                new UploadManager().put(view.getAdImgUrl(), null, new UploadManager.Callback() {
                    @Override
                    public void onFailure(String errorMsg, String data) {
                        view.dismissLoading();
                        view.showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String result) {
                        // Only the first upload result is used; a null or empty list shows an
                        // error and nothing is saved.
                        List<UploadResult> uploadResultList = JsonUtils.parseJsonList(result, new TypeToken<List<UploadResult>>() {
                        }.getType());
                        if (uploadResultList == null || uploadResultList.size() == 0) {
                            view.dismissLoading();
                            view.showToast("图片上传异常");
                            return;
                        }

                        UploadResult res = uploadResultList.get(0);
                        String url = res.getFullFilePath();
                        putParams("adverpicurl", url);
                        if (view != null) {
                            // Keeping the uploaded URL on the view means a later publish reads the
                            // server URL instead of the local path.
                            view.setAdImgUrl(url);
                        }
                        addOrUpdate();
                    }
                });
            }
        }
    }

    private void initParams() {
        if (entity != null) {
            putParams("adverid", entity.getAdverId());
            putParams("advertitle", entity.getAdverTitle());
            putParams("adverposition", entity.getAdverPosition());
            putParams("adversort", entity.getAdverSortId());
            putParams("adverpicurl", entity.getAdverPicUrl());
            putParams("adverjumptype", entity.getAdverJumpType());

            if (entity.getAdverGoodsInfo() != null) {
                putParams("goodsid", entity.getAdverGoodsInfo().getGoodsId());
                putParams("goodstype", entity.getAdverGoodsInfo().getGoodsType());
            } else if (entity.getAdverTagInfo() != null) {
                putParams("tagid", entity.getAdverTagInfo().getTagId());
            }
        }
    }

    private void putParams(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    @Subscribe
    public void onEvent(TagEventBus event) {
        if (event != null) {
            // Goods keys from an earlier goods choice are not removed here, so "adverjumptype" is
            // what tells the server which link applies.
            putParams("adverjumptype", TAG);
            putParams("tagid", event.getTagId());

            if (view != null) {
                view.setTagLink(event.getTagName());
            }
        }
    }

    public void receiverGoodsLink(GoodsEventBus event) {
        if (event != null) {
            putParams("adverjumptype", GOODS);
            putParams("goodsid", event.getGoodsId());
            putParams("goodstype", event.getGoodsType());

            // This entity is built only for display; the server receives just goodsid and
            // goodstype.
            AdverGoodsInfoEntity adverGoodsInfo = new AdverGoodsInfoEntity();
            adverGoodsInfo.setLogoUrl(event.getGoodsImg());
            adverGoodsInfo.setGoodsName(event.getGoodsName());
            adverGoodsInfo.setGoodsPrice(event.getGoodsPrice());
            if (view != null) {
                view.setGoodsLink(adverGoodsInfo);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in the constructor.
        EventBus.getDefault().unregister(this);
    }
}
