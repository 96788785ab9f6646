/*
 * Backs the page shown after a successful publish. It reads the goods ID and scan flag from the
 * launch bundle, then offers three actions: continue publishing, share the goods, or return to
 * goods management. Share data is fetched from the server on the first share click and cached in
 * shareInfo, so later clicks reuse it.
 */
package com.calrezo.sellermodule.goodsmanager.publish.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.goodsmanager.publish.model.PublishGoodsSuccessModel;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;

import org.json.JSONObject;

public class PublishGoodsSuccessPresenter extends SellerCommonPresenter<ISellerCommonView> {
    public static final String IS_JUMP_SCAN = "is_jump_scan";
    public static final String GOODS_ID = "goods_id";

    /**
     * True when publishing began from the scanner; it stays false when the bundle lacks the key.
     */
    private boolean isJumpScan = false;

    private String goodsId;
    private PublishGoodsSuccessModel task;

    private ShareInfo shareInfo;

    public PublishGoodsSuccessPresenter() {
        task = new PublishGoodsSuccessModel();
    }

    @Override
    public void onAttach() {
        if(view == null){
            return;
        }
        Bundle bundle = view.getBundle();
        if(bundle != null){
            goodsId = bundle.getString(GOODS_ID, null);
            this.isJumpScan = bundle.getBoolean(IS_JUMP_SCAN, false);
        }
    }

    public void clickContinuePublish(){
        // Continuing opens the scanner again if publishing started from a scan, otherwise an empty
        // edit screen, and then this page closes.
        String goodsClass = isJumpScan ? QRCodeCaptureActivity.class.getName() : EditPublishGoodsActivity.class.getName();
        JumpUtil.jump(getContext(), goodsClass, null);
        if(view != null){
            view.finish();
        }
    }

    public void clickSpreadGoods(){
        // Without a goods ID the click does nothing. If the reply's shareInfo does not parse, the
        // cache stays null, so the next click asks the server again.
        if(shareInfo == null){
            if(!TextUtils.isEmpty(goodsId)){
                task.getShareInfo(goodsId)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(view){
                    @Override
                    public void onNext(JSONObject json) {
                        PublishGoodsSuccessPresenter.this.shareInfo = JsonUtils.parseJson(json.optString("shareInfo"), ShareInfo.class);
                        if(PublishGoodsSuccessPresenter.this.shareInfo != null){
                            ShareUtils.getInstance()
                                    .setShareInfo(PublishGoodsSuccessPresenter.this.shareInfo)
                                    .showShare(PublishGoodsSuccessPresenter.this.getContext());
                        }
                    }
                });
            }
        }else{
            ShareUtils.getInstance()
                    .setShareInfo(shareInfo)
                    .showShare(getContext());
        }
    }

    /**
     * Opens goods management and closes this page.
     */
    public void clickBackGoodsManager(){
        JumpUtil.jump(getContext(), GoodsManagerActivity.class.getName(), null);
        if(view != null){
            view.finish();
        }
    }

}
