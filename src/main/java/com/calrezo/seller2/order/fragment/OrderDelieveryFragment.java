/*
 * Shows one order for shipping and lets the seller mark it as delivered. initView reads the order
 * number from the fragment arguments and requests the order. The reply reaches onSuccess, which
 * for request code 100 builds an OrderModel and hands it to updateViews. Pressing the deliver
 * button sends a second request with code 200. On success it shows a toast and opens
 * OrderDetailsFragment for the same order number. Both replies go through the single onSuccess,
 * which tells them apart only by the request code.
 */
package com.calrezo.seller2.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.order.model.OrderModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDelieveryFragment extends BaseFragment{
	private View gobackTextView;
	private TextView order_sn;
	private TextView order_deliveryType;	
	private TextView memo;
	private TextView receiverName,receiverMobile,receiverAddress;
	private Button order_deliever_btn;
	/**
	 * Read from the arguments in initView and reused after a successful shipment, when the same
	 * number is passed on to the details screen.
	 */
	private String ordersn;  //订单编号
	@Override
	protected int getViewId() {
		return R.layout.fragment_order_delievery;
	}

	@Override
	protected void initView(View view) {
		gobackTextView=view.findViewById(R.id.left);
		order_sn=(TextView) view.findViewById(R.id.order_sn);
		order_deliveryType=(TextView) view.findViewById(R.id.order_deliveryType);
		memo=(TextView) view.findViewById(R.id.memo);
		receiverName=(TextView) view.findViewById(R.id.receiverName);
		receiverMobile=(TextView) view.findViewById(R.id.receiverMobile);
		receiverAddress=(TextView) view.findViewById(R.id.receiverAddress);
		order_deliever_btn=(Button) view.findViewById(R.id.order_deliever_btn);
		gobackTextView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((BaseActivity) getActivity()).backFragment();

				
			}
		});
		
		// Without arguments ordersn stays null, and the request below still goes out with that
		// null value.
		Bundle bundle=getArguments();
		if(bundle!=null){
			ordersn=bundle.getString("ordersn");
		}
		getOrderMessage(ordersn);
	}

	
	/**网络请求，得到订单信息*/
	private void getOrderMessage(String ordersn) {
		HttpRequestModel httpRequestModel=new HttpRequestModel();
		httpRequestModel.setRequestTag(100);
		HttpConnection connection=new HttpConnection(this, httpRequestModel);
		Map<String, String> params=new HashMap<String,String>();
		params.put("ordersn", ordersn);
		// Request code 100 makes onSuccess treat the reply as order data to display.
		connection.request(getActivity(), 100, 1, "/portal/order/order.do", params);
	}

	/**
	 * 显示订单信息
	 * */
	private void updateViews(final OrderModel order){
		
		if(!TextUtils.isEmpty(order.getOrderSN())){
			order_sn.setText("订单编号: "+order.getOrderSN());
			// The deliver button gets a listener only when the reply carried an order number, so
			// without one nothing here reacts to a press.
			order_deliever_btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					goDelievery(order.getOrderSN());
				}
			});
		}
		// toHome "0" is labelled as express delivery and "1" as home delivery; any other value
		// leaves the label as it was.
		if(order.getToHome().equals("0")){
			order_deliveryType.setText("配送方式: 快递");
		}else if(order.getToHome().equals("1")){
			order_deliveryType.setText("配送方式: 送货上门");
		}
		
		if(!TextUtils.isEmpty(order.getMemo())){
			memo.setText(order.getMemo());
		}
		if(!TextUtils.isEmpty(order.getReceiverName())){
			receiverName.setText(order.getReceiverName());
		}
		if(!TextUtils.isEmpty(order.getReceiverMobile())){
			receiverMobile.setText(order.getReceiverMobile());
			// Tapping the mobile number copies it to the system clipboard and confirms with a
			// toast.
			receiverMobile.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					FragmentActivity activity = getActivity();
					BaseActivity baseActivity =(BaseActivity) getActivity();
					ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE); 
					cmb.setText(order.getReceiverMobile());
					MyToast.show( getActivity(), "复制成功");
				}
			});
		}
		if(!TextUtils.isEmpty(order.getReceiverAddress())){
			receiverAddress.setText(order.getReceiverAddress());
		}
		
	}
	/**发货操作*/
	private void goDelievery(final String ordersn) {
		HttpRequestModel httpRequestModel=new HttpRequestModel();
		httpRequestModel.setRequestTag(100);
		HttpConnection connection=new HttpConnection(this, httpRequestModel);
		Map<String, String> params=new HashMap<String,String>();
		params.put("ordersn", ordersn);//订单编号
		// Sent with request code 200, so the reply is handled by the 200 branch of onSuccess
		// rather than being parsed as order data.
		params.put("orderstatus", "40");//状态
		connection.request(getActivity(),  200, 1, "/portal/order/deliverygoods.do", params);
	}
	@Override
	public void onSuccess(int requestCode, JSONObject obj , HeaderModel headerModel , HttpRequestModel httpRequestModel) {
		// The header goes to the error helper first, for both request codes and before the null
		// check; the screen changes only when the state is 0.
		com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(),headerModel);
		if(headerModel != null){
			if(headerModel.getState() == 0){
				if (100 == requestCode) {
					try {
						
						OrderModel order = new OrderModel();
						// Each field is copied only when present and not JSON null, so a missing
						// key leaves that model field unset.
						if(!obj.isNull("orderSN")){
							String orderSN=obj.getString("orderSN");
							order.setOrderSN(orderSN);
						}
						
						if(!obj.isNull("toHome")){
							String toHome=obj.getString("toHome");
							order.setToHome(toHome);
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
						
						updateViews(order);
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(200 == requestCode){
					try {
						//更新状态
						MyToast.show( getActivity(), "发货成功");
						Bundle bundle = new Bundle();
						// The details screen gets the same order number plus OrderManagerFragment
						// as the class its back button should return to.
						bundle.putString("ordersn", ordersn);
						bundle.putSerializable("key.back.fragment.class",OrderManagerFragment.class);
						getOwnerActivity().forwardFragment(new OrderDetailsFragment(),  bundle);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
		super.onFailure(error, httpRequestModel);
	}

}
