/*
 * Sends goods-list and shopping-cart POST requests and acts as their HTTP callback. getGoodsList
 * turns the order type into a command through getGoodsListCommand, adds paging parameters and
 * posts to goodslist.do. updateShoppingCart posts the goods id, amount and action to updatecart.do
 * under command 1003. onSuccess ignores replies here, so subclasses such as GoodsModel handle
 * them, while onFailure shows the Volley error.
 */
package com.calrezo.cloudshopmodule.goods.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.model.PageModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseGoodsModel implements HttpConnectionCallBack {

	
	/**
	 * Order types; each value is also sent as the ordertype parameter.
	 */
	public static final int SALES = 1;
	public static final int PRICE = 2;
	public static final int TIME = 3;

	@Override
	public void onSuccess(int command, JSONObject response, HeaderModel header,
			HttpRequestModel httpRequestModel) {

	}

	@Override
	public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
		// Needs a current activity from ActivityManager; the error is shown through that
		// activity's application context.
		VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);
	}
	
	/**
	 * Maps an order type to its request command, so TIME (3) gives 1002; any other type yields -1.
	 */
	private int getGoodsListCommand(int type){
		int cmd = -1;
		switch (type) {
		case SALES:
			cmd = 1000;
			break;
		case PRICE:
			cmd = 1001;
			break;
		case TIME:
			cmd = 1002;
			break;
		default:
			break;
		}
		return cmd;
	}
	
	/**
	 * 
	 * @param orderType 1:  1000  销量    2：1001   3：1002
	 * @param pageModel
	 */
	public void getGoodsList(int orderType, PageModel pageModel) {
		// A -1 command means an unknown order type, and in that case no request is sent.
		int cmd = getGoodsListCommand(orderType);

		HttpRequestModel requestModel = new HttpRequestModel(cmd);
		HttpConnection httpConnection = new HttpConnection(this, requestModel);
		Map<String, String> params = new HashMap<String, String>();
		params.put("ordertype", orderType+"");
		// Without a page model, pagenum and pagesize are left out of the request.
		if(pageModel != null){
			params.put("pagenum", pageModel.getPageNum()+"");
			params.put("pagesize", pageModel.getPageSize()+"");
		}
		// 1: POST
		if(cmd != -1)httpConnection.request(cmd,
				1, "/portal/market/goodslist.do", params);

	}

	public void updateShoppingCart(String goodsid,String amount,String action){
		// Command 1003 tags both the request model and the call, which lets onSuccess tell a cart
		// reply from a list reply.
		HttpRequestModel requestModel = new HttpRequestModel(1003);
		HttpConnection httpConnection = new HttpConnection(this, requestModel);
		Map<String, String> params = new HashMap<String, String>();
		params.put("goodsid", goodsid);
		params.put("amount", amount);
		params.put("action", action);
		httpConnection.request(1003, 1,"/portal/market/updatecart.do", params);
	
	}
}
