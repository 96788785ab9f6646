/*
 * Drives the distribution goods detail screen. On attach it takes a DistributionGoodsEntity from
 * the bundle, or else from a JSON parameter, and asks DistributionGoodsModel for the detail by
 * product id and goods id. showGoods stores the result as mGoodsModel, and later operations read
 * and change that shared entity. shelvesOrUndercarriage moves the state to a transitional constant
 * and sends the operation through DistributionGoodsDeleteAndShelvesModel. updateViewByModel and
 * noticeUpdateRecommendItem then apply the outcome to the view and post an EventBus refresh. Every
 * method that touches mGoodsModel assumes showGoods has already run; showShareDialog is the only
 * one that checks for null.
 */
package com.calrezo.sellermodule.distributiongoods.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.distributiongoods.DisContants;
import com.calrezo.sellermodule.distributiongoods.model.DistributionGoodsDeleteAndShelvesModel;
import com.calrezo.sellermodule.distributiongoods.model.DistributionGoodsModel;
import com.calrezo.sellermodule.distributiongoods.model.entity.DisGoodsDetailEntity;
import com.calrezo.sellermodule.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.distributiongoods.ui.intfaces.UIGoodsUpdataView;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class DistributionGoodsPresenter extends Presenter<UIGoodsUpdataView> {
    /**
     * The attached view, kept here so that callbacks and delayed runnables can reach it.
     */
    private UIGoodsUpdataView mView;
    private Context mContext;
    /**
     * The entry parameters. Only its product id and goods id are used, to request the detail.
     */
    private DistributionGoodsEntity goods;
    //从intent中获取的传值  
    public static final String DIS_GOODS = "dis_goods";

    public static final int SHELVES_GOODS = 1; //上架商品
    public static final int UNDERCARRIAGE_GOODS = 2; //下架商品
    public static final int DELETE_GOODS = 3; //删除商品
    /**
     * Stays null when the incoming goods id is empty, and that null is passed on to
     * getGoodsDetail.
     */
    private String mGoodsIndex; //商品index
    /**
     * Null until showGoods runs. updateViewByModel, noticeUpdateRecommendItem and
     * shelvesOrUndercarriage dereference it without a check.
     */
    private DisGoodsDetailEntity mGoodsModel; //商品数据


    @Override
    protected void onAttachView(UIGoodsUpdataView view) {
        super.onAttachView(view);
        mView = view;
        mContext = getContext();
        // The Parcelable bundle value wins. The JSON parameter is parsed only when the bundle
        // holds nothing under DIS_GOODS.
        goods = getBundle().getParcelable(DIS_GOODS);
        if (goods == null) {
            goods = getParamEntityJsonString(DistributionGoodsEntity.class);
        }
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getGoodsid())) {
                mGoodsIndex = goods.getGoodsid();
            }
            requestGoodsDetail();
        } else {
            // With no usable input, a toast is shown and the screen is closed after 3000 ms. The
            // Handler binds to the looper of the thread that called onAttachView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyToast.show(mContext, "传入的参数有误");
                    mView.finishActivity();
                }
            }, 3000);
        }
    }

    //加载商品数据  
    private void requestGoodsDetail() {
        // The progress bar is turned on before the request. This class never turns it off itself;
        // that is left to whatever calls showViewProgressBar(false).
        showViewProgressBar(true);
        DistributionGoodsModel model = new DistributionGoodsModel(this);
        model.getGoodsDetail(goods.getProductid(), mGoodsIndex);
    }

    //首次加载商品数据成功  
    public void showGoods(DisGoodsDetailEntity model) {
        // Replaces any earlier entity, so a reload through notifyData discards local state
        // changes.
        mGoodsModel = model;
        mView.showGoods(model);
    }

    //操作成功后更新数据  
    public void updateViewByModel(DisGoodsDetailEntity model) {
        // An empty goodsId in the response leaves the stored id in place, while the state is
        // always copied, even when it is 0.
        if (!TextUtils.isEmpty(model.getGoodsId())) {
            mGoodsModel.setGoodsId(model.getGoodsId());
        }
        mGoodsModel.setGoodsState(model.getGoodsState());
        // The view receives the stored entity, not the argument, so fields other than the id and
        // state keep their earlier values.
        mView.updateViewByModel(mGoodsModel);
    }

    //有操作（上下架、删除）成功通知推荐页更新数据  
    public void noticeUpdateRecommendItem(int requestCode) {
        OnRefreshGoodsListEntity refresh = new OnRefreshGoodsListEntity();
        // Each refresh type equals the state constant set beside it: OPERATION_SHELVES gives 0,
        // OPERATION_UNDER_CARRIAGE gives 1 and OPERATION_DELETE gives 5. Any other code leaves the
        // state unchanged but still posts the event.
        if (requestCode == DisContants.Command.OPERATION_SHELVES) {
            mGoodsModel.setGoodsState(DisGoodsDetailEntity.SHELVED);
            refresh.setRefreshType(0);
        } else if (requestCode == DisContants.Command.OPERATION_UNDER_CARRIAGE) {
            mGoodsModel.setGoodsState(DisGoodsDetailEntity.UNSHELVED);
            refresh.setRefreshType(1);
        } else if (requestCode == DisContants.Command.OPERATION_DELETE) {
            mGoodsModel.setGoodsState(DisGoodsDetailEntity.DELETED);
            refresh.setRefreshType(5);
        }
        // The event is posted in every case, including unknown request codes.
        EventBus.getDefault().post(refresh);
    }

    //关闭当前界面  
    public void finishActivity() {
        mView.finishActivity();
    }

    //重新请求商品数据  
    public void notifyData() {
        requestGoodsDetail();
    }

    //显示进度条  
    public void showViewProgressBar(boolean isShow) {
        mView.showProgressBar(isShow);
    }

    //没有数据  
    public void noData() {
        mView.showNoData();
    }

    //显示分享对话框  
    public void showShareDialog(DistributionGoodsActivity activity) {
        // Does nothing if the detail has not loaded or carries no share data.
        if (mGoodsModel == null || mGoodsModel.getShareInfo() == null) {
            return;
        }
        ShareUtils.getInstance().setShareInfo(mGoodsModel.getShareInfo()).showShare(activity);
    }

    //上架、下架、删除  
    public void shelvesOrUndercarriage(int optype) {
        // Example: with state SHELVED (0) and any non-delete optype, the state becomes UNSHELVING
        // (4) and optype 2 is sent. UNSHELVED (1) or NONE (2) become SHELVING (3) with optype 1.
        // DELETE_GOODS always gives DELETEING (6). Any other state keeps its value and the
        // caller's optype.
        int goodsState = mGoodsModel.getGoodsState();
        if (optype == DELETE_GOODS) {//删除  
            goodsState = DisGoodsDetailEntity.DELETEING;
            optype = DELETE_GOODS;
        } else if (goodsState == DisGoodsDetailEntity.SHELVED) {//运营中 下架
            goodsState = DisGoodsDetailEntity.UNSHELVING;
            optype = UNDERCARRIAGE_GOODS;
        } else if ((goodsState == DisGoodsDetailEntity.UNSHELVED) || (goodsState == DisGoodsDetailEntity.NONE)) {//未上架/选品中
            goodsState = DisGoodsDetailEntity.SHELVING;
            optype = SHELVES_GOODS;
        }
        // The transitional state is stored before the request, and it stays stored even when an
        // empty product id stops the request from being sent.
        mGoodsModel.setGoodsState(goodsState);
        String productId = mGoodsModel.getProductId();
        // Without a product id nothing is sent and no progress bar is shown.
        if (!TextUtils.isEmpty(productId)) {
            showViewProgressBar(true);
            DistributionGoodsDeleteAndShelvesModel model = new DistributionGoodsDeleteAndShelvesModel(this);
            model.deleteOrShelves(optype, productId);
        }
    }

    //删除商品  
    public void deleteGoods() {
        // Asks for confirmation first. Only the ok button reaches shelvesOrUndercarriage; clicks
        // on any other view id leave the dialog open.
        CustomDialog.showDialog(mContext, new ViewHolder(R.layout.dialog_dis_goods_detail_detele), null, null,
                new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int id = view.getId();
                if (id == R.id.dis_goods_tv_cancel) {
                    dialog.dismiss();
                } else if (id == R.id.dis_goods_tv_ok) {
                    dialog.dismiss();
                    shelvesOrUndercarriage(DELETE_GOODS);
                }
            }
        }, null, null, false);
    }

    //提示  
    public void showMsg(String msg) {
        // Shows the message as a toast in the context captured at attach time.
        MyToast.show(mContext, msg);
    }

}
