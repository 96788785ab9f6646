/*
 * Handles the result of scanning or typing a code: matchQRCode sends it to ScanModel, and updateUI
 * routes the reply to an error, a dialog or another screen. updateUI stores the returned barCode
 * and goods info in fields that the forward methods read later, when their delayed runnables fire.
 * A new reply arriving before a jump runs therefore changes what that jump sends. Each forward
 * that uses jumpHandler waits 500 ms before navigating. Loading is shown only for a non-empty code
 * and is dismissed on both the success and error paths.
 */
package com.calrezo.sellermodule.scancode.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SelfGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.SimplePublishGoodsActivity;
import com.calrezo.sellermodule.scancode.model.entities.ScanEntity;
import com.calrezo.sellermodule.scancode.model.repository.ScanModel;
import com.calrezo.sellermodule.scancode.view.InputAmountActivity;
import com.calrezo.sellermodule.scancode.view.InputCodeActivity;
import com.calrezo.sellermodule.scancode.view.QRActivateCollectionCodeActivity;
import com.calrezo.sellermodule.scancode.view.QRCodeView;
import com.orhanobut.logger.Logger;

import io.reactivex.annotations.NonNull;

public class QRCodePresenter extends SellerCommonPresenter<QRCodeView> {
    private ScanModel mScanModel;
    private Handler jumpHandler;
    private QRCodeView mView;
    /**
     * Set by every updateUI call and read by the delayed jumps and
     * forwardQRActivateCollectionCode; it is null until the first reply arrives.
     */
    private String barCode;
    /**
     * Only assigned when scanType is "1"; other reply types leave the previous value in place.
     */
    private SelfGoodsEntity selfGoodsModel;

    @Override
    public void onAttach() {
        mScanModel = new ScanModel();
        // new Handler() binds to the calling thread's Looper, so onAttach must run on a thread
        // that has one, normally the main thread.
        jumpHandler = new Handler();
        mView = view;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDetach() {

    }

    public void matchQRCode(String barcode) {
        // A null or empty code skips the request and goes straight to the error view, without
        // showing loading.
        if (!TextUtils.isEmpty(barcode)) {
            mView.showLoading();
            mScanModel.matchQRCode(barcode)
                    .compose(new LifecycleTransformer<ScanEntity>(mView))
                    .subscribe(new HideLoadingSubscriber<ScanEntity>(mView) {
                        @Override
                        public void onNext(@NonNull ScanEntity value) {
                            updateUI(value);
                            mView.dismissLoading();//UI隐藏
                        }

                        @Override
                        public void onError(int code, String message) {
                            // The default handling runs first, then loading is cleared and the
                            // error view is shown.
                            super.onError(code, message);
                            mView.dismissLoading();//UI隐藏
                            mView.error();
                        }
                    });
        } else {
            mView.error();
        }
    }

    public void updateUI(ScanEntity scanEntity) {
        String scanResult = scanEntity.getScanResult();
        barCode = scanEntity.getBarCode();
        String scanType = scanEntity.getScanType();
        String scanMsg = scanEntity.getScanMsg();
        // scanType picks the branch: "0" shows the error, "1" is a goods barcode judged by
        // scanResult, "2" opens amount input, and "3" is a collection code. For example, scanType
        // "1" with scanResult "1" and goods info present opens goods detail after 500 ms, but with
        // no goods info it shows the error. Any other scanType, including null, does nothing.
        if ("0".equals(scanType)) {
            mView.error();
        } else if ("1".equals(scanType)) { //根据scanResult的值判断条形码的匹配情况
            selfGoodsModel = scanEntity.getGoodsInfo();
            Logger.e("selfGoodsModel %s", selfGoodsModel);
            if ("1".equals(scanResult)) {
                if (selfGoodsModel != null) {
                    forwardGoodsDetail(); //跳转商品详情
                } else {
                    mView.error();//错误,默认执行这个方法
                }
            } else if ("2".equals(scanResult)) {
                if (selfGoodsModel != null) {
                    mView.notMatch();
                }
            } else if ("3".equals(scanResult)) {
                // "3" does not check goodsInfo, matching the existing note that a first publish
                // has none.
                mView.firstPublish();
            } else {
                mView.error();//错误,默认执行这个方法
            }

        } else if ("2".equals(scanType)) {
            forwardInputAmount();
        } else if ("3".equals(scanType)) {
            // Results "3" and "5" both show scanMsg in a dialog, "4" opens the binding screen, and
            // any other value does nothing.
            if (scanResult.equals("3")) { //已绑定提示
                mView.qrCodeActivatedDialog(scanMsg);
            } else if (scanResult.equals("4")) {
                forwardQRActivateCollectionCode(); //直接绑定
            } else if (scanResult.equals("5")) { //已绑定提示
                mView.qrCodeActivatedDialog(scanMsg);
            }
        }
    }

    /**
     * Passes barCode under PAYMENTCODEURL_KEY, which QRActivateCollectionCodePresenter reads back
     * as the URL to bind; unlike the goods and amount jumps, this one is not delayed.
     */
    public void forwardQRActivateCollectionCode() {
        //跳转到绑定界面
        Bundle bundleJump = new Bundle();
        bundleJump.putString(QRActivateCollectionCodePresenter.PAYMENTCODEURL_KEY, barCode);
        JumpUtil.jump(getContext(), QRActivateCollectionCodeActivity.class.getName(), bundleJump);
    }

    //手动输入条形码
    public void forwardInputScanCode() {
        // Opens manual entry with no extras and no delay.
        JumpUtil.jump(getContext(), InputCodeActivity.class.getName());
    }

    public void forwardGoodsDetail() {
        // The runnable reads selfGoodsModel when it fires, not when it is posted; updateUI only
        // calls this after checking that the field is non-null.
        jumpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                SelfGoods selfGoods = new SelfGoods(selfGoodsModel.getGoodsId(), selfGoodsModel.getStoreId());
                bundle.putParcelable("goods",selfGoods);
                JumpUtil.jump(getContext(), SelfGoodsActivity.class.getName(), bundle);
            }
        }, 500);
    }

    public void forwardPublishGoods() {
        jumpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // 首个发布 (scanResult 3) 时没有 goodsInfo
                String goodsBarCode = selfGoodsModel == null ? null : selfGoodsModel.getBarcode();
                //商品没有条形码时，使用扫码得到的值
                if (TextUtils.isEmpty(goodsBarCode)) {
                    // Example: goods info with an empty barcode, or no goods info at all, sends
                    // the barCode from the scan reply instead.
                    goodsBarCode = barCode;
                }
                bundle.putString("bar_code_key", goodsBarCode);
                bundle.putBoolean("is_from_scan", true);
                JumpUtil.jump(getContext(), EditPublishGoodsActivity.class.getName(), bundle);
            }
        }, 500);
    }

    public void forwardSimplePublishGoods() {
        jumpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // Passes selfGoodsModel from the last scanType "1" reply as a Parcelable, which is
                // null if that reply had no goods info.
                bundle.putParcelable("self_goods_entity", selfGoodsModel);
                bundle.putBoolean("is_from_scan", true);
                JumpUtil.jump(getContext(), SimplePublishGoodsActivity.class.getName(), bundle);
            }
        }, 500);
    }

    public void forwardInputAmount() {
        jumpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // Passes barCode under InputAmountPresenter.BAR_CODE, where that presenter reads
                // it as the payId for the amount request.
                bundle.putString(InputAmountPresenter.BAR_CODE, barCode);
                JumpUtil.jump(getContext(), InputAmountActivity.class.getName(), bundle);

            }
        }, 500);
    }

}
