/*
 * Handles the actions a user can take on one order from the order list: cancelling it, fetching a
 * WX pay id, copying it back into the cart, and starting an XL wallet payment through the XLAPi
 * SDK. Each action turns the loading indicator on and sends one request, through mModel or the
 * shared Retrofit service. The stream then passes through CloudCommonTransformer bound to the
 * view. Each success and error callback turns loading off again. onAttachView sets both the view
 * and the model, so a public action called before the view is attached would find mModel null.
 */
package com.cyvirel.esunny.mbl.order.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.handler.order.viewobject.XLPayEntity;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.newentity.EmptyEntity;
import com.cyvirel.esunny.mbl.newentity.ReqWXPayEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IUIOrderLisAllFragmentView;
import com.cyvirel.esunny.mbl.order.model.OrderListReqModel;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import yiyatong.com.xlianlibrary.XLManager.XLAPi;
import yiyatong.com.xlianlibrary.model.Order;

public class OrderListAllFramgentPresenter extends BaseCloudCommonPresenter<IUIOrderLisAllFragmentView> {
    /**
     * Created anew on every attach and null until the first one.
     */
    private OrderListReqModel mModel;
    /**
     * Kept as the typed view so the callbacks can reach refresh and getFragmentActivity.
     */
    private IUIOrderLisAllFragmentView mIUIOrderLisAllFragmentView;

    @Override
    protected void onAttachView(IUIOrderLisAllFragmentView view) {
        super.onAttachView(view);
        mIUIOrderLisAllFragmentView = view;
        // Must be set here because every action method calls through it with no null check.
        mModel = new OrderListReqModel();

    }

    public void cancelOrder(String orderid) {
        loading(true);
        mModel.cancelOrder(orderid)
                .compose(new CloudCommonTransformer<>(mIUIOrderLisAllFragmentView))
                .subscribe(new CloudDefaultSubscriber<Object>(mIUIOrderLisAllFragmentView) {

                    @Override
                    public void onNext(@NonNull Object value) {
                        super.onNext(value);
                        loading(false);
                        // Only a successful cancel reloads the list; on error the list is left as
                        // it was.
                        mIUIOrderLisAllFragmentView.refresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loading(false);
                    }
                });
    }

    public void WXPay(String orderid) {
        loading(true);
        mModel.getWXPayId(orderid)
                .compose(new CloudCommonTransformer<>(mIUIOrderLisAllFragmentView))
                .subscribe(new CloudDefaultSubscriber<ReqWXPayEntity>(mIUIOrderLisAllFragmentView) {

                    @Override
                    public void onNext(@NonNull ReqWXPayEntity value) {
                        // Success and failure both just end loading here; the ReqWXPayEntity is
                        // only passed on to the base subscriber's onNext.
                        super.onNext(value);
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
     * 再来一单
     *
     * @param orderid
     */
    public void orderAgain(String orderid) {
        loading(true);
        mModel.copyOrder(orderid)
                .compose(new CloudCommonTransformer<>(mIUIOrderLisAllFragmentView))
                .subscribe(new CloudDefaultSubscriber<EmptyEntity>(mIUIOrderLisAllFragmentView) {

                    @Override
                    public void onNext(@NonNull EmptyEntity value) {
                        super.onNext(value);
                        loading(false);
                               /*跳转到购物车页面*/
                        final NotificationPostObserverParams params = new NotificationPostObserverParams("gobackcart", "");
                        // Posted on the greenrobot default bus with an empty payload; only the
                        // "gobackcart" name carries meaning for listeners.
                        EventBus.getDefault().post(params);

                /*如果有错误提示，就显示错误提示*/
                        if (!TextUtils.isEmpty(value.getErrorMsg())) {
                            // A successful response can still carry an error message, and that
                            // message then replaces the success toast.
                            ToastUtil.showShortToast(mContext, value.getErrorMsg());
                        } else {
                            ToastUtil.showShortToast(mContext, "加入购物车成功");
                        }

                        //执行到这里，也就是购物车加入成功，需要更新购物车角标。
                        com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus.getDefault().post(new CartEvent());

                    }

                    // Overrides the code-and-message form of onError. Code 1 is shown only as a
                    // toast, skipping both the base handling and the dialog, and shows nothing if
                    // the message is empty. Any other code gets the base handling plus a dialog
                    // with the message.
                    @Override
                    public void onError(int code, String message) {
                        if (code == 1) {
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtil.showShortToast(getContext(), message);
                            }
                        } else {
                            super.onError(code, message);
                            showDialog(message);
                        }
                        // Runs after both branches, so the indicator is turned off whatever the
                        // error code.
                        loading(false);
                    }
                });
    }


    public void XLPay(String orderid) {
        loading(true);
        //调用后台接口获取数据
        Map<String, String> params = new HashMap<>();
        // The backend reads the order id under the key "orderId".
        params.put("orderId", orderid);
        // Calls the HTTP service directly instead of going through mModel; DefaultCloudTransformer
        // typed to XLPayEntity is applied before the view-bound CloudCommonTransformer.
        RetrofitSingleton.getInstance().getHttpApiService().mobileXLQBPay(params).compose(new DefaultCloudTransformer<XLPayEntity>())
                .compose(new CloudCommonTransformer<>(mIUIOrderLisAllFragmentView))
                .subscribe(new CloudDefaultSubscriber<XLPayEntity>(mIUIOrderLisAllFragmentView) {
                    @Override
                    public void onNext(XLPayEntity value) {
                        super.onNext(value);
                        loading(false);
                        // Maps the response onto the SDK's Order: token as access token, prepay id
                        // as trade id, the merchant number, and the mobile number as user name.
                        Order order = new Order();
                        order.setAccessToken(value.getToken());
                        order.setTradeId(value.getPrepayId());
                        order.setMerNo(value.getMerchant_number());
                        order.setUserName(value.getMobileNo());
                        // The package name is read from the attached fragment's activity, which is
                        // also the activity the payment request is sent from.
                        order.setPackageName(Platform.getPackageName(mIUIOrderLisAllFragmentView.getFragmentActivity()));
                        XLAPi xlaPi = XLAPi.getInstance();
                        // Loading is already off before this call, so the indicator does not stay
                        // up during the SDK's payment step.
                        xlaPi.sendXLPayReq(mIUIOrderLisAllFragmentView.getFragmentActivity(), order);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading(false);
                    }
                });
    }


}
