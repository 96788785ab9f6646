/*
 * Loads an order's logistics track for IUILogisticsInformationView. On attach it keeps the view
 * and creates an OrderListReqModel. If the launch bundle carries an order id under ORDER_ID_KEY,
 * it requests the track at once. The view then gets either the returned list or an empty one, and
 * the loading indicator is cleared in both cases.
 */
package com.cyvirel.esunny.mbl.order.presenter;

import android.support.annotation.NonNull;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.order.entity.LogisticsInformationEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IUILogisticsInformationView;
import com.cyvirel.esunny.mbl.order.model.OrderListReqModel;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInformationPresenter extends BaseCloudCommonPresenter<IUILogisticsInformationView> {
    private IUILogisticsInformationView mIUILogisticsInformationView;
    private OrderListReqModel mModel;
    /**
     * Bundle key under which the opener must put the order id; the value is cast to String, so any
     * other type fails that cast.
     */
    public static final String ORDER_ID_KEY = "order_id";
    private String mOrderId;

    @Override
    protected void onAttachView(IUILogisticsInformationView iUILogisticsInformationView) {
        super.onAttachView(iUILogisticsInformationView);
        this.mIUILogisticsInformationView = iUILogisticsInformationView;
        this.mModel = new OrderListReqModel();
        //处理逻辑
        handler();

    }

    private void handler() {
        // With no id in the bundle no request is made, so bindData is not called and loading is
        // never shown.
        if(getBundle().get(ORDER_ID_KEY) != null)
        {
            this.mOrderId = (String) getBundle().get(ORDER_ID_KEY);
            reqLogisticsInformation(mOrderId);
        }
    }


    /**
     * 请求物流信息
     * @param orderId
     */
    private void reqLogisticsInformation(String orderId)
    {
        loading(true);
        mModel.reqOrderLogisticsInformationList(orderId)
                .compose(new CloudCommonTransformer<List<LogisticsInformationEntity>>(mIUILogisticsInformationView))
                .subscribe(new CloudDefaultSubscriber<List<LogisticsInformationEntity>>(mIUILogisticsInformationView){
                    @Override
                    public void onNext(@NonNull List<LogisticsInformationEntity> value) {
                        super.onNext(value);
                        mIUILogisticsInformationView.bindData(value);
                        loading(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Binding an empty list here means the view receives a list on failure as
                        // well as on success.
                        mIUILogisticsInformationView.bindData(new ArrayList<LogisticsInformationEntity>());
                        loading(false);
                    }
                });
    }
}
