/*
 * Loads the goods of one order and turns them into a single view model for the package list
 * screen. The order id comes from the presenter's bundle under ORDER_ID_KEY. Attaching the view
 * creates the model and starts the request at once if that key holds a value; with no value
 * nothing is loaded. On success componentVM flattens the nested goods lists into goods view models
 * with their gifts attached. It also builds the order-level gift models, copies the total and
 * region type, and hands the result to the view's bindData.
 */
package com.cyvirel.esunny.mbl.order.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.order.entity.PackageListAllVM;
import com.cyvirel.esunny.mbl.order.entity.PackageListEntity;
import com.cyvirel.esunny.mbl.order.entity.PackageListGiftVM;
import com.cyvirel.esunny.mbl.order.entity.PackageListGoodsVM;
import com.cyvirel.esunny.mbl.order.interfaces.IUIPackageListView;
import com.cyvirel.esunny.mbl.order.model.OrderListReqModel;

import java.util.ArrayList;
import java.util.List;

public class PackageListPresenter extends BaseCloudCommonPresenter<IUIPackageListView> {
    public static final String ORDER_ID_KEY = "order_id";
    private IUIPackageListView mIUIPackageListView;
    private String mOrderId;
    private OrderListReqModel mModel;

    @Override
    protected void onAttachView(IUIPackageListView view) {
        super.onAttachView(view);
        mIUIPackageListView = view;
        mModel = new OrderListReqModel();
        // Must come after the model is created, because handler may start a request through mModel
        // straight away.
        handler();
    }


    private void handler() {
        if (getBundle().get(ORDER_ID_KEY) != null) {
            // The value is cast to String, so anything else stored under this key throws
            // ClassCastException during attach.
            mOrderId = (String) getBundle().get(ORDER_ID_KEY);
            reqPackageGoodsList(mOrderId);
        }
    }

    private void reqPackageGoodsList(String orderId) {
        loading(true);
        mModel.reqOrderGoodsList(orderId)
                .compose(new CloudCommonTransformer<>(mIUIPackageListView))
                .subscribe(new CloudDefaultSubscriber<PackageListEntity>(mIUIPackageListView) {
                    @Override
                    public void onNext(@NonNull PackageListEntity value) {
                        super.onNext(value);
                        // The view is bound before loading is turned off.
                        componentVM(value);
                        loading(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loading(false);
                    }
                });
    }


    /**
     * A null goods or gift list leaves that part of the view model unset instead of empty. Any
     * exception while building or binding, including one thrown by bindData, is printed and
     * swallowed, so the view may get nothing.
     */
    public void componentVM(PackageListEntity entity) {
        try {
            PackageListAllVM allVM = new PackageListAllVM();
            if (entity.getGoodsList() != null) {
                List<List<PackageListEntity.GoodsListBean>> goodsList = entity.getGoodsList();
                List<PackageListGoodsVM> goodsListVM = getGoodsListVM(goodsList);
                allVM.setGoodsVMs(goodsListVM);
            }
            if (entity.getOrderGiftList() != null) {
                List<PackageListEntity.GoodsListBean> orderGiftList = entity.getOrderGiftList();
                List<PackageListGiftVM> giftVMs = getGiftListVM(orderGiftList);
                allVM.setGiftVMs(giftVMs);
            }
            allVM.setFinalMoney(entity.getTotalamount());
            // 设置商品集合类型
            allVM.setGoodsRegionType(entity.getGoodsRegionType());
            mIUIPackageListView.bindData(allVM);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Makes one gift view model per bean, in the same order; an empty list gives an empty list.
     */
    private List<PackageListGiftVM> getGiftListVM(List<PackageListEntity.GoodsListBean> orderGiftList) {
        List<PackageListGiftVM> giftVMs = new ArrayList<>();
        for (int i = 0; i < orderGiftList.size(); i++) {
            PackageListEntity.GoodsListBean goodsListBean = orderGiftList.get(i);
            PackageListGiftVM giftVM = new PackageListGiftVM(goodsListBean);
            giftVMs.add(giftVM);
        }
        return giftVMs;
    }

    private List<PackageListGoodsVM> getGoodsListVM(List<List<PackageListEntity.GoodsListBean>> list) {
        List<PackageListGoodsVM> goodsVMs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<PackageListEntity.GoodsListBean> goodsListBeen = list.get(i);
            for (int j = 0; j < goodsListBeen.size(); j++) {
                PackageListEntity.GoodsListBean goodsListBean = goodsListBeen.get(j);
                // A null isgift counts as not a gift, because TextUtils.equals treats null as
                // unequal to "1".
                if (TextUtils.equals(goodsListBean.getIsgift(), "1")) {
                    for (int k = 0; k < goodsVMs.size(); k++) {
                        PackageListGoodsVM tempGoodsVM = goodsVMs.get(k);
                        if (TextUtils.equals(tempGoodsVM.getGoodsId(), goodsListBean.getLineId())) {
                            PackageListGiftVM giftVM = new PackageListGiftVM(goodsListBean);
                            tempGoodsVM.getGifts().add(giftVM);
                        }
                    }
                } else {
                    PackageListGoodsVM goodsVM = new PackageListGoodsVM(goodsListBean);
                    goodsVMs.add(goodsVM);
                }
            }
        }

        return goodsVMs;
    }
}
