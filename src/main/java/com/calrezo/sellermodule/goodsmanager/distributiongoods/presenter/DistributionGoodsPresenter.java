/*
 * Presenter for a distribution goods detail screen that loads the goods and its share info and
 * drives the list-on-shelf, take-off-shelf and delete operations. onAttach reads the goods from
 * the view's bundle or a JSON parameter, then requestGoodsDetail fetches details into mGoodsModel
 * through showGoods. shelvesOrUndercarriage sets a transitional state, calls the server, and on
 * success runs updateGoodsState, then updateViewByModel, then noticeUpdateRecommendItem, which
 * notifies GoodsOptObserver, reloads the detail and posts EventBus events. On failure the previous
 * state is restored. Every operation reads mGoodsModel, so the detail must have loaded first.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.base.model.Native2H5MsgModel;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.DisContants;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.DistributionGoodsModel;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DisGoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributonGoodsAndShareEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.intfaces.UIGoodsUpdataView;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DistributionGoodsPresenter extends SellerCommonPresenter<UIGoodsUpdataView> {
    /**
     * Bundle key under which the launching screen passes a parcelable DistributionGoodsEntity to
     * onAttach.
     */
    public static final String DIS_GOODS = "dis_goods";
    private DistributionGoodsEntity goods;
    private DistributionGoodsModel mDistributionGoodsModel;
    /**
     * Goods id sent with the detail request; it stays null when the passed goods has an empty
     * goods id.
     */
    private String mGoodsIndex;
    public static final int SHELVES_GOODS = 1;//上架
    public static final int UNDERCARRIAGE_GOODS = 2;//下架
    public static final int DELETE_GOODS = 3;//删除商品
    /**
     * Detail last received from the server; later state changes are written into this same object
     * before the view is refreshed.
     */
    private DisGoodsDetailEntity mGoodsModel;
    private Context mContext;

    /**
     * Resolves the input goods, first from the bundle and then from the JSON parameter, and starts
     * loading; with neither it shows a toast and closes the screen three seconds later.
     */
    @Override
    public void onAttach() {
        mContext = getContext();
        mDistributionGoodsModel = new DistributionGoodsModel();
        goods = view.getBundle().getParcelable(DIS_GOODS);
        if (goods == null) {
            // Fallback for callers that pass the goods as a JSON parameter instead of a
            // parcelable.
            goods = getParamEntityJsonString(DistributionGoodsEntity.class);
        }

        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getGoodsid())) {
                mGoodsIndex = goods.getGoodsid();
            }
            requestGoodsDetail();
        } else {
            // Posted to the main looper so the toast and finishActivity run on the UI thread after
            // a 3000 ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyToast.show(mContext, "传入的参数有误");
                    view.finishActivity();
                }
            }, 3000);
        }
    }

    /**
     * 请求商品详情
     */
    private void requestGoodsDetail() {
        view.showLoading();

        // Both ids come from the passed goods; the LifecycleTransformer ties the request to the
        // view's lifecycle.
        mDistributionGoodsModel.getGoodsDetail(goods.getProductid(), mGoodsIndex)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<DistributonGoodsAndShareEntity>(view) {
                    @Override
                    public void onNext(@NonNull DistributonGoodsAndShareEntity value) {
                        // Stores and shows the detail before the loading indicator is dismissed.
                        showGoods(value);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // On failure the screen switches to its no-data state, and mGoodsModel
                        // keeps its earlier value, which is null on first load.
                        view.showNoData();
                        view.dismissLoading();
                    }
                });

    }

    public void showGoods(DistributonGoodsAndShareEntity value) {
        try {
            // A missing detail leaves mGoodsModel unchanged and the view untouched.
            if (value == null || value.getGoodsDetail() == null) {
                return;
            }

            // Copies the separate share info onto the detail, so showShareDialog can read it from
            // mGoodsModel alone.
            if (value.getShareInfo() != null) {
                value.getGoodsDetail().setShareInfo(value.getShareInfo());
            }
            mGoodsModel = value.getGoodsDetail();
            view.showGoods(value.getGoodsDetail());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据model更新UI数据
     */
    public void updateViewByModel(DisGoodsDetailEntity model) {
        //1.返回的商品状态更改
        if (!TextUtils.isEmpty(model.getGoodsId())) {
            mGoodsModel.setGoodsId(model.getGoodsId());
        }
        mGoodsModel.setGoodsState(model.getGoodsState());

        //2.更新UI
        view.updateViewByModel(mGoodsModel);
    }

    /**
     * 更新推荐列表
     */
    public void noticeUpdateRecommendItem(int requestCode) {
        // The refresh entity is posted on EventBus, so other goods lists can update; its refresh
        // type is set by whichever branch matches.
        OnRefreshGoodsListEntity entity = new OnRefreshGoodsListEntity();
        // Request codes map to command types and states: OPERATION_SHELVES gives command 6 and
        // state SHELVED, OPERATION_UNDER_CARRIAGE gives command 4 and state UNSHELVED,
        // OPERATION_DELETE gives command 2 and state DELETED.
        if (requestCode == DisContants.Command.OPERATION_SHELVES) {
            GoodsOptCommand command = new GoodsOptCommand(6, getView());
            command.setGoodsId(mGoodsModel.getProductId());
            command.setEAGoods(true);

            GoodsOptObserver.getInstance().notifyObservers(command);
            // Sets the final state on mGoodsModel again, after updateViewByModel already set it,
            // so the object holds the settled value before the reload.
            mGoodsModel.setGoodsState(DisGoodsDetailEntity.SHELVED);
            entity.setRefreshType(0);
        } else if (requestCode == DisContants.Command.OPERATION_UNDER_CARRIAGE) {
            GoodsOptCommand command = new GoodsOptCommand(4, getView());
            command.setGoodsId(mGoodsModel.getProductId());
            command.setEAGoods(true);

            GoodsOptObserver.getInstance().notifyObservers(command);
            mGoodsModel.setGoodsState(DisGoodsDetailEntity.UNSHELVED);
            entity.setRefreshType(1);
        } else if (requestCode == DisContants.Command.OPERATION_DELETE) {
            GoodsOptCommand command = new GoodsOptCommand(2, getView());
            command.setGoodsId(mGoodsModel.getProductId());
            command.setEAGoods(true);

            GoodsOptObserver.getInstance().notifyObservers(command);
            mGoodsModel.setGoodsState(DisGoodsDetailEntity.DELETED);
            entity.setRefreshType(5);
        }

        // Reloads the detail from the server, so the screen ends with the server's view of the
        // goods after the operation.
        requestGoodsDetail();

        //service商品管理，推荐列表更新
        EventBus.getDefault().post(entity);
        // An empty Native2H5MsgModel is posted as a signal to the H5 side after each operation.
        EventBus.getDefault().post(new Native2H5MsgModel());
    }

    /**
     * 更新详情
     */
    public void notifyData() {
        // Public entry point to reload the detail, using the same ids as the first load.
        requestGoodsDetail();
    }

    /**
     * 分享
     *
     * @param act 分享Activity
     */
    public void showShareDialog(Activity act) {
        // Does nothing until a detail with share info has been loaded.
        if (mGoodsModel != null && mGoodsModel.getShareInfo() != null) {
            ShareUtils.getInstance().setShareInfo(mGoodsModel.getShareInfo()).showShare(act);
        }
    }

    /**
     * Derives the real operation from the current state rather than trusting optype, except for
     * delete. Example: state SHELVED with any non-delete optype becomes UNDERCARRIAGE_GOODS and
     * UNSHELVING; UNSHELVED or NONE becomes SHELVES_GOODS and SHELVING. Other states keep optype
     * and the state unchanged.
     */
    public void shelvesOrUndercarriage(final int optype) {
        int goodsState = mGoodsModel.getGoodsState();
        // Captured so onError can roll back the transitional state set below.
        final int previousState = goodsState;
        int finalOptype = optype;
        if (finalOptype == DELETE_GOODS) {//删除
            goodsState = DisGoodsDetailEntity.DELETEING;
        } else if (goodsState == DisGoodsDetailEntity.SHELVED) {//下架
            finalOptype = UNDERCARRIAGE_GOODS;
            goodsState = DisGoodsDetailEntity.UNSHELVING;
        } else if (goodsState == DisGoodsDetailEntity.UNSHELVED || goodsState == DisGoodsDetailEntity.NONE) {//上架
            finalOptype = SHELVES_GOODS;
            goodsState = DisGoodsDetailEntity.SHELVING;
        }

        // Writes the transitional state before the request, so the model reflects the pending
        // operation while it runs.
        mGoodsModel.setGoodsState(goodsState);

        final String productId = mGoodsModel.getProductId();
        if (!TextUtils.isEmpty(productId)) {
            view.showLoading();
            // Final copy of the resolved operation, so the anonymous subscriber can use it.
            final int requestOptype = finalOptype;
            mDistributionGoodsModel.deleteOrShelves(requestOptype, productId)
                    .compose(new LifecycleTransformer<>(view))
                    .subscribe(new HideLoadingSubscriber<Response<JSONObject>>(view) {
                        @Override
                        public void onNext(@NonNull Response<JSONObject> value) {
                            try {
                                // The server may return a new goods id; only the shelving path
                                // applies it, through updateGoodsState.
                                String goodsId = value.getContent().optString("goodsId");

                                if (requestOptype == SHELVES_GOODS) {
                                    updateGoodsState(DisContants.Command.OPERATION_SHELVES, goodsId);
                                } else if (requestOptype == UNDERCARRIAGE_GOODS) {
                                    updateGoodsState(DisContants.Command.OPERATION_UNDER_CARRIAGE, goodsId);
                                } else if (requestOptype == DELETE_GOODS) {
                                    updateGoodsState(DisContants.Command.OPERATION_DELETE, goodsId);
                                }

                                // A server message, if present, is shown as a toast after the
                                // state update.
                                if (!TextUtils.isEmpty(value.getMessage())) {
                                    showMsg(value.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs even when the try block throws, so the loading indicator is
                            // dismissed either way.
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            // Restores the state captured before the request and redraws the view
                            // with it.
                            mGoodsModel.setGoodsState(previousState);
                            view.updateViewByModel(mGoodsModel);
                            view.dismissLoading();
                        }
                    });
        }
    }

    /**
     * Maps the operation result to a final state in a fresh DisGoodsDetailEntity, merges it
     * through updateViewByModel, then propagates it with noticeUpdateRecommendItem. Unknown codes
     * do nothing.
     */
    private void updateGoodsState(final int finalOptype, String goodsId) {
        DisGoodsDetailEntity model = new DisGoodsDetailEntity();

        // Only the list-on-shelf result, OPERATION_SHELVES, applies the goodsId returned by the server.
        if (finalOptype == DisContants.Command.OPERATION_SHELVES) {
            model.setGoodsState(DisGoodsDetailEntity.SHELVED);
            if (!TextUtils.isEmpty(goodsId)) {
                model.setGoodsId(goodsId);
            }
            updateViewByModel(model);
            //推荐列表item状态更改
            noticeUpdateRecommendItem(finalOptype);
        } else if (finalOptype == DisContants.Command.OPERATION_UNDER_CARRIAGE) {
            model.setGoodsState(DisGoodsDetailEntity.UNSHELVED);
            updateViewByModel(model);
            //推荐列表item状态更改
            noticeUpdateRecommendItem(finalOptype);
        }

        // Delete is handled as its own check after the shelve and unshelve branches, so a delete
        // result sets DELETED and takes the same merge and notify path.
        if (finalOptype == DisContants.Command.OPERATION_DELETE) {
            model.setGoodsState(DisGoodsDetailEntity.DELETED);
            updateViewByModel(model);
            //推荐列表item状态更改
            noticeUpdateRecommendItem(finalOptype);
        }
    }

    /**
     * Shows a confirmation dialog; only the OK button starts the delete request, and both buttons
     * dismiss the dialog first.
     */
    public void deleteGoods() {
        CustomDialog.showDialog(mContext, new ViewHolder(R.layout.dialog_dis_goods_detail_detele),
                null, null,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // This view parameter is the clicked dialog view, not the presenter's view
                        // field, and its id selects the button.
                        int id = view.getId();
                        if (id == R.id.dis_goods_tv_cancel) {
                            dialog.dismiss();
                        } else if (id == R.id.dis_goods_tv_ok) {
                            dialog.dismiss();

                            //删除网络请求
                            shelvesOrUndercarriage(DELETE_GOODS);
                        }
                    }
                },
                null, null, false);
    }

    /**
     * Shows the message as a toast on the presenter's context, taken in onAttach.
     */
    public void showMsg(String msg) {
        MyToast.show(mContext, msg);
    }
}
