/*
 * Loads one order's full details and lays them out according to how the order is delivered.
 * initView reads the order number and an optional return-to fragment class from the arguments,
 * then requests the order. onSuccess parses the reply, including the goods list and an optional
 * operation log, into an OrderModel and passes it to updateViews. updateViews fills the shared
 * fields, then shows either the express section (commission and supplier phone) or the
 * home-delivery section (memo, after-sales link, receiver). Last, it binds both lists. The back
 * button returns to the supplied fragment class if there is one, otherwise to the previous
 * fragment.
 */
package com.calrezo.seller2.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.widget.ListViewScrollView;
import com.calrezo.seller2.customerservice.fragment.AfterSalesDetailsFragment;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.order.adapter.GoodsAdapter;
import com.calrezo.seller2.order.adapter.LogServiceAdapter;
import com.calrezo.seller2.order.model.LogServiceModel;
import com.calrezo.seller2.order.model.OrderGoodsModel;
import com.calrezo.seller2.order.model.OrderModel;
import com.calrezo.seller2.order.utils.OrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailsFragment extends BaseFragment{
	private View gobackTextView;
	private TextView order_sn;
	private TextView order_deliveryType;	
	/**
	 * This section, memo_lin, memo_view, receiver_message, drawPrice_lin and supplier_phone are
	 * only ever set VISIBLE, and only in updateViews, depending on the delivery type.
	 */
	private LinearLayout refund_message;
	private View memo_view;
	private LinearLayout memo_lin;
	private TextView memo;
	private LinearLayout receiver_message;
	private TextView receiverName,receiverMobile,receiverAddress;
	private TextView order_state;
	private LinearLayout supplier_phone;
	private TextView supplier_phone_tv;
	private TextView drawPrice, orderPrice,deliveryFee;//提成,订单金额，配送费
	private RelativeLayout drawPrice_lin;
	private GoodsAdapter goodsAdapter;
	private LogServiceAdapter logAdapter;
	private ListViewScrollView order_goods_lv;//商品listView
	private ListViewScrollView trade_time;//操作记录
	private static final String TAG = "orderDetails";
	String ordersn;//订单编号
	Bundle bundle;
	/**
	 * Back target stored under key.back.fragment.class; for example the shipping screen passes
	 * OrderManagerFragment. It is null when the caller gave none.
	 */
	Class<?> backFragmentClass;
	@Override
	protected int getViewId() {
		return R.layout.fragment_order_details;
	}

	@Override
	protected void initView(View view) {
		gobackTextView=view.findViewById(R.id.left);
		order_sn=(TextView) view.findViewById(R.id.order_sn);
		order_state=(TextView) view.findViewById(R.id.order_state);
		
		order_deliveryType=(TextView) view.findViewById(R.id.order_deliveryType);
		refund_message=(LinearLayout) view.findViewById(R.id.refund_message);
		
		memo_view=view.findViewById(R.id.memo_view);
		memo_lin=(LinearLayout) view.findViewById(R.id.memo_lin);
		memo=(TextView) view.findViewById(R.id.memo);
		receiver_message=(LinearLayout) view.findViewById(R.id.receiver_message);
		receiverName=(TextView) view.findViewById(R.id.receiverName);
		receiverMobile=(TextView) view.findViewById(R.id.receiverMobile);
		receiverAddress=(TextView) view.findViewById(R.id.receiverAddress);
		order_goods_lv=(ListViewScrollView) view.findViewById(R.id.order_goods_lv);
		drawPrice_lin=(RelativeLayout) view.findViewById(R.id.drawPrice_lin);
		drawPrice=(TextView) view.findViewById(R.id.drawPrice);
		orderPrice=(TextView) view.findViewById(R.id.orderPrice);
		deliveryFee=(TextView) view.findViewById(R.id.deliveryFee);
		trade_time=(ListViewScrollView) view.findViewById(R.id.trade_time);
		
		supplier_phone=(LinearLayout) view.findViewById(R.id.supplier_phone);
		supplier_phone_tv=(TextView) view.findViewById(R.id.supplier_phone_tv);
		
		// The arguments are kept in a field; with none, ordersn and backFragmentClass both stay
		// null.
		bundle=getArguments();
		if(bundle!=null){
			ordersn=bundle.getString("ordersn");
			 backFragmentClass = (Class<?>) bundle.getSerializable("key.back.fragment.class");
		}
		gobackTextView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When opened from the shipping screen, the class is OrderManagerFragment, so back
				// goes through backFragmentByClass instead of the plain backFragment.
				if(backFragmentClass != null){
					getOwnerActivity().backFragmentByClass(backFragmentClass);
				}else{
					getOwnerActivity().backFragment();
				}
			}
		});
		getOrderMessage(ordersn);
	}

	
	/**网络请求，得到订单信息*/
	private void getOrderMessage(String ordersn) {
		HttpRequestModel httpRequestModel=new HttpRequestModel();
		httpRequestModel.setRequestTag(100);
		HttpConnection connection=new HttpConnection(this, httpRequestModel);
		Map<String, String> params=new HashMap<String,String>();
		params.put("ordersn", ordersn);
		// This is the only request this fragment makes, so onSuccess does not check the request
		// code.
		connection.request(getActivity(), 100, 1, "/portal/order/order.do", params);
	}

	/**
	 * 显示订单信息
	 * */
	private void updateViews(final OrderModel order){
		
		// Each text is set only when non-empty, so a missing value leaves the layout's own text in
		// that view.
		if(!TextUtils.isEmpty(order.getOrderSN())){
			order_sn.setText("订单编号: "+order.getOrderSN());
		}
		if(!TextUtils.isEmpty(order.getOrderStatusName())){
			order_state.setText(order.getOrderStatusName());
		}
		if(!TextUtils.isEmpty(order.getTotalGoodsPrice())){
			// Amounts are shown as received with a yuan sign prefixed, e.g. "12.50" becomes "￥
			// 12.50".
			orderPrice.setText("￥ "+order.getTotalGoodsPrice());
		}
		if(!TextUtils.isEmpty(order.getDeliveryFee())){
			deliveryFee.setText("￥ "+order.getDeliveryFee());
		}
		// Comparing from the literal means a null toHome simply matches neither branch. Such an
		// order shows neither delivery section but still gets its lists bound below.
		if("0".equals(order.getToHome())){//快递配送
			order_deliveryType.setText("配送方式: 快递配送");
			// The commission row appears for express orders unless the status is "50". Its amount
			// is filled only when present, so the row can show with the layout's text.
			if(!order.getOrderStatus().equals("50")){
				if(!TextUtils.isEmpty(order.getDrawPrice())){
					drawPrice.setText("￥ "+order.getDrawPrice());
				}
				drawPrice_lin.setVisibility(View.VISIBLE);
			}
			if(!TextUtils.isEmpty(order.getGoodsProviderPhone())){
				supplier_phone_tv.setText(order.getGoodsProviderPhone());//供应商电话
				supplier_phone.setVisibility(View.VISIBLE);
				supplier_phone.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Tapping the supplier row opens a confirmation dialog. Its button starts
						// ACTION_CALL with a tel: URI built from the same number. Android places
						// that call directly and allows it only with the CALL_PHONE permission.
						OrderDialog.showDialog(getActivity(), "拨打供应商电话", order.getGoodsProviderPhone(), new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// 用intent启动拨打电话  
								Intent phoneIntent = new Intent("android.intent.action.CALL",  Uri.parse("tel:" + order.getGoodsProviderPhone())); 
								startActivity(phoneIntent);
							}
						} );
					}
				});
			}
		}else if("1".equals(order.getToHome())){
			order_deliveryType.setText("配送方式: 送货上门");
			if(!TextUtils.isEmpty(order.getMemo())){//备注
				memo.setText(order.getMemo());
			}
			Logger.e(TAG, "memo~~~~~~~"+order.getMemo());
			// The memo row and its divider are shown for every home-delivery order, even when no
			// memo arrived.
			memo_view.setVisibility(View.VISIBLE);
			memo_lin.setVisibility(View.VISIBLE);
			// The after-sales entry appears only with a refund number; tapping it opens
			// AfterSalesDetailsFragment with that number as postordersn and type "1".
			if(!TextUtils.isEmpty(order.getRefundSN())){//售后
				refund_message.setVisibility(View.VISIBLE);
				refund_message.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bundle bundle=new Bundle();
						bundle.putString("postordersn", order.getRefundSN());
						bundle.putString("type", "1");
						((BaseActivity)getActivity()).forwardFragment(new AfterSalesDetailsFragment(), bundle);
					}
				});
			}
			if(!TextUtils.isEmpty(order.getReceiverName())){//收货人名
				receiverName.setText(order.getReceiverName());
			}
			if(!TextUtils.isEmpty(order.getReceiverMobile())){//收货人手机号
				receiverMobile.setText(order.getReceiverMobile());
			}
			if(!TextUtils.isEmpty(order.getReceiverAddress())){//收货人地址
				receiverAddress.setText(order.getReceiverAddress());
			}
			// The receiver block is shown for every home-delivery order, whichever of its fields
			// were filled.
			receiver_message.setVisibility(View.VISIBLE);
		}
		// Both lists get new adapters on every call, so a repeated reply replaces the earlier rows
		// rather than adding to them. The goods adapter also receives toHome and the order status.
		goodsAdapter=new GoodsAdapter(getActivity(), this, order.getToHome(), order.getOrderStatus());
		order_goods_lv.setAdapter(goodsAdapter);
		goodsAdapter.append(order.getGoodsList());
		
		logAdapter = new LogServiceAdapter(getActivity(),this);
		trade_time.setAdapter(logAdapter);
		logAdapter.append(order.getLogs());
	}
	
	@Override
	public void onSuccess(int requestCode, JSONObject obj , HeaderModel headerModel , HttpRequestModel httpRequestModel) {
		// A null header or any state other than 0 leaves the screen untouched.
		if(headerModel != null){
			if(headerModel.getState() == 0){
					try {
					OrderModel order = new OrderModel();
					// Scalar fields are copied only when present and not JSON null, so an absent
					// key leaves that model field unset.
					if(!obj.isNull("orderSN")){
						String orderSN=obj.getString("orderSN");
						order.setOrderSN(orderSN);
					}
					if(!obj.isNull("orderStatus")){
						String orderStatus=obj.getString("orderStatus");
						order.setOrderStatus(orderStatus);
					}
					if(!obj.isNull("orderStatusName")){
						String orderStatusName=obj.getString("orderStatusName");
						order.setOrderStatusName(orderStatusName);
					}
					if(!obj.isNull("toHome")){
						String toHome=obj.getString("toHome");
						order.setToHome(toHome);
					}
					if(!obj.isNull("refundSN")){
						String refundSN=obj.getString("refundSN");
						order.setRefundSN(refundSN);
					}
					if(!obj.isNull("memo")){
						String memo=obj.getString("memo");
						order.setMemo(memo);
					}
					if(!obj.isNull("receiverName")){
						String receiverName=obj.getString("receiverName");
						order.setReceiverName(receiverName);
					}
					if(!obj.isNull("receiverMobile")){
						String receiverMobile=obj.getString("receiverMobile");
						order.setReceiverMobile(receiverMobile);
					}
					if(!obj.isNull("receiverAddress")){
						String receiverAddress=obj.getString("receiverAddress");
						order.setReceiverAddress(receiverAddress);
					}
					if(!obj.isNull("drawPrice")){
						String drawPrice=obj.getString("drawPrice");
						order.setDrawPrice(drawPrice);
					}
					if(!obj.isNull("totalAmount")){
						String totalAmount=obj.getString("totalAmount");
						order.setTotalAmount(totalAmount);
					}
					if(!obj.isNull("totalGoodsPrice")){
						String totalGoodsPrice=obj.getString("totalGoodsPrice");	
						order.setTotalGoodsPrice(totalGoodsPrice);
					}
					if(!obj.isNull("deliveryFee")){
						String deliveryFee=obj.getString("deliveryFee");
						order.setDeliveryFee(deliveryFee);
					}
					if(!obj.isNull("goodsProviderPhone")){
						String goodsProviderPhone=obj.getString("goodsProviderPhone");
						order.setGoodsProviderPhone(goodsProviderPhone);
					}
					
					List<OrderGoodsModel> goods = new ArrayList<OrderGoodsModel>();
					// goodsList has no presence check, so the reply must contain it. Otherwise
					// getJSONArray throws, the catch below prints it, and updateViews is never
					// reached.
					JSONArray array_goods = obj.getJSONArray("goodsList");
					for(int i = 0;i < array_goods.length();i++){
						OrderGoodsModel good = new OrderGoodsModel();
						JSONObject object_goods = array_goods.getJSONObject(i);
						if(!object_goods.isNull("goodsName")){
							String goodsName=object_goods.getString("goodsName");
							good.setGoodsName(goodsName);
						}
						if(!object_goods.isNull("goodsAmount")){
							String goodsAmount=object_goods.getString("goodsAmount");
							good.setGoodsAmount(goodsAmount);
						}
						if(!object_goods.isNull("goodsPrice")){
							String goodsPrice=object_goods.getString("goodsPrice");
							good.setGoodsPrice(goodsPrice);
						}
						if(!object_goods.isNull("goodsLogoUrl")){
							String goodsLogoUrl=object_goods.getString("goodsLogoUrl");
							good.setGoodsLogoUrl(goodsLogoUrl);
						}
						if(!object_goods.isNull("goodsDrawPrice")){
							String goodsDrawPrice=object_goods.getString("goodsDrawPrice");
							good.setGoodsDrawPrice(goodsDrawPrice);
						}
						if(!object_goods.isNull("reshipStatus")){
							String reshipStatus=object_goods.getString("reshipStatus");
							good.setReshipStatus(reshipStatus);
						}
						
						if(!object_goods.isNull("reshipStatuName")){
							String reshipStatuName=object_goods.getString("reshipStatuName");
							good.setReshipStatuName(reshipStatuName);
						}
						
						goods.add(good);
					}
					order.setGoodsList(goods);
					List<LogServiceModel> logs = new ArrayList<LogServiceModel>();
					// Unlike goodsList, the log list is optional. When it is absent, an empty list
					// is still set, so the log adapter always receives a list.
					if(!obj.isNull("logServiceList")){
						JSONArray array_log = obj.getJSONArray("logServiceList");
						for(int i = 0;i < array_log.length();i++){
							LogServiceModel log = new LogServiceModel();
							JSONObject object_log = array_log.getJSONObject(i);
							if(!object_log.isNull("log")){
								String logg = object_log.getString("log");
								log.setLog(logg);
							}
							if(!object_log.isNull("logTime")){
								String logTime = object_log.getString("logTime");
								log.setLogTime(logTime);
							}
							logs.add(log);
						}
					}
					order.setLogs(logs);
					updateViews(order);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		}
	}

	@Override
	public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
		super.onFailure(error, httpRequestModel);
	}

}
