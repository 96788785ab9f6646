/*
 * Drives the order detail screen: it loads the detail through OrderModel, remembers the detail's
 * pay-detail flag, and starts payment, reordering, the pay-detail web page and phone dialing on
 * request. Payment is chosen by the order's pay type: the online pay activity, a WeChat prepay
 * request or an XL wallet request, whose results go back to NewOrderDetialView.
 * mobileSmpOrderLineSearch must succeed before goPayDetail can do anything, since goPayDetail
 * reads the flag that the detail result sets. Each request shows the loading indicator before it
 * starts and hides it from its result callbacks.
 */
package com.cyvirel.esunny.mbl.order.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.handler.order.viewobject.XLPayEntity;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.model.OrderModel;
import com.cyvirel.esunny.mbl.newentity.EmptyEntity;
import com.cyvirel.esunny.mbl.newentity.ReqWXPayEntity;
import com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity;
import com.cyvirel.esunny.mbl.order.model.NewOrderDetialView;
import com.cyvirel.esunny.mbl.ui.activity.order.OrderPayOnlineActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NewOrderDetailPresenter extends BaseCloudCommonPresenter<NewOrderDetialView> {

	/**
	 * Created in onAttachView, so the detail, WeChat and reorder requests need the view attached
	 * first.
	 */
	private OrderModel model;

	private String unionTotalQuantity;
	/**
	 * Set from each detail result; goPayDetail opens its page only when this is "1", and it stays
	 * null until the first result arrives.
	 */
	private String hasPayDetail;
	private String hasSourceBill;

	@Override
	protected void onAttachView(NewOrderDetialView view) {
		super.onAttachView(view);
		mView = view;
		model = new OrderModel();
	}

	public void mobileSmpOrderLineSearch(String mOrderId){
		this.loading(true);
		model.mobileSmpOrderLineSearch(mOrderId)
				.compose(new CloudCommonTransformer<OrderDetialEntity>(mView))
				.subscribe(new CloudDefaultSubscriber<OrderDetialEntity>(mView){

					@Override
					public void onNext(@NonNull OrderDetialEntity value) {
						super.onNext(value);
						NewOrderDetailPresenter.this.loading(false);
						unionTotalQuantity=value.getUnionTotalQuantity();
						hasPayDetail=value.getHasPayDetail();
						hasSourceBill=value.getHasSourceBill();
						mView.setOrderDetailEntity(value);
					}


					@Override
					public void onError(Throwable t) {
						NewOrderDetailPresenter.this.loading(false);
						super.onError(t);
					}

					@Override
					public void onError(int code, String message) {
						super.onError(code, message);
						// The base handler shows nothing for a refused detail (code 1), so its
						// message is shown here.
						if (code == 1) {
							showDialog(message);
						}
					}
				});
	}



	/**
	 * 付款
	 */
	public void payMoney(OrderDetialEntity entity){
		// The pay type key picks the route, e.g. "12" leads to requestWXPay with the order id; a
		// key other than "1", "12" or "5", including null, does nothing.
		if(TextUtils.equals(entity.getPayTypeKey(),"1")){
			//在线支付
			Intent intent = new Intent(mContext, OrderPayOnlineActivity.class);
			// The order code, final amount and order id travel to OrderPayOnlineActivity as extras
			// named ordercode, finalMoney and orderid.
			intent.putExtra("ordercode", entity.getOrdercode());
			intent.putExtra("finalMoney", entity.getFinalMoney());
			intent.putExtra("orderid", entity.getOrderid());
			mContext.startActivity(intent);

		}else if(TextUtils.equals(entity.getPayTypeKey(),"12")){
			//微信
			requestWXPay(entity.getOrderid());
		}else if(TextUtils.equals(entity.getPayTypeKey(),"5")){
			//XL钱包
			XLPay(entity.getOrderid());
		}
	}

	/**
	 * 跳转h5页面，支付详情页面
	 */
	public void goPayDetail(String orderid){
		// Guarded by the flag cached from the last detail result, so calling this before
		// mobileSmpOrderLineSearch succeeds has no effect.
		if(TextUtils.equals("1",this.hasPayDetail)){
			String mUrl = new StringBuffer(AppAssembly.getH5Host()).append("/yunshang/#/order/paydetail").toString();

			Map<String, String> paramMaps = new HashMap<>();
			paramMaps.put("orderid",orderid);

			Bundle bundle = new Bundle();
			bundle.putString("url", mUrl);
			String domain = AppAssembly.getECUrl();
			bundle.putString("domain", domain);

			String cookie = ConfigDao.getInstance().getCookie();
			bundle.putString("cookie", cookie);
			// The map is passed as Serializable, which HashMap implements, so the order id reaches
			// WebActivity as paramMap alongside url, domain and cookie.
			bundle.putSerializable("paramMap",(Serializable)paramMaps);

			getContext().startActivity(new Intent(getContext(), WebActivity.class)
					.putExtras(bundle));
		}
	}

	/**
	 * 拨打电话
	 */
	public void callSalesMan(String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
		// NEW_TASK lets startActivity work even when mContext is not an Activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 微信支付
	 */
	private void requestWXPay(String orderid) {
		loading(true);
		model.mobileWeixinPay(orderid).compose(new CloudCommonTransformer<ReqWXPayEntity>(mView))
				.safeSubscribe(new CloudDefaultSubscriber<ReqWXPayEntity>(mView) {

					@Override
					public void onNext(@NonNull ReqWXPayEntity value) {
						super.onNext(value);
						loading(false);
						// A result code of "1" hands the prepay id to the view; any other code
						// shows the server message as a toast.
						if(TextUtils.equals(value.getResultCode(),"1")){
							mView.wxPay(value.getPrepayId());
						}else{
							ToastUtil.showShortToast(mContext, value.getMsg());
						}
					}

					@Override
					public void onError(int code, String message) {
						super.onError(code, message);
						loading(false);
						ToastUtil.showShortToast(mContext, message);
					}
				});
	}

	/**
	 * 再来一单
	 * @param orderid
	 */
	public void orderAgain(String orderid){

		loading(true);
		model.copyOrder(orderid).compose(new CloudCommonTransformer<EmptyEntity>(mView))
				.subscribe(new CloudDefaultSubscriber<EmptyEntity>(mView) {
					@Override
					public void onNext(@NonNull EmptyEntity value) {
						super.onNext(value);
						loading(false);

						ToastUtil.showShortToast(mContext, value.getMessage());

						// Two different buses are posted to: the app's own EventBus gets a
						// CartEvent, and greenrobot's EventBus gets a gobackcart notification, so
						// listeners on either bus hear of the copied order.
						EventBus.getDefault()
								.post(new CartEvent());

						org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationPostObserverParams("gobackcart",
								""));
					}

					@Override
					public void onError(int code, String message) {
						super.onError(code, message);
						loading(false);

						showDialog(message);
					}
				});
	}


	/**
	 * XL钱包支付
	 * @param orderid
	 */
	public void XLPay(String orderid)
	{
		loading(true);
		Map<String, String> params = new HashMap<>();
		params.put("orderId", orderid);
		// Built inline on the Retrofit API service rather than through OrderModel, with the id
		// under orderId; DefaultCloudTransformer is composed before CloudCommonTransformer, so the
		// view-bound step sees the already transformed XLPayEntity.
		RetrofitSingleton.getInstance().getHttpApiService()
				.mobileXLQBPay(params)
				.compose(new DefaultCloudTransformer<XLPayEntity>())
				.compose(new CloudCommonTransformer<XLPayEntity>(mView))
				.subscribe(new CloudDefaultSubscriber<XLPayEntity>(mView){
					@Override
					public void onNext(XLPayEntity value) {
						super.onNext(value);
						NewOrderDetailPresenter.this.loading(false);
						mView.XLPay(value);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						NewOrderDetailPresenter.this.loading(false);
					}
				});
	}
}
