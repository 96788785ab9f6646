/*
 * Requests a page of the store's goods filtered by goods state, with an optional keyword, tag,
 * order and paging, and turns server replies into EventBus events. onSuccess matches the command
 * number. List and share replies are parsed into entities and posted. Operation replies show the
 * server message and post refresh events, or view models that wrap the inherited
 * operateGoodsViewModel. A nonzero header state or a transport failure posts
 * OnSaleGoodsEntityError.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.HistoricalGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsOfRecommendEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.HistoricalGoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.OnSaleGoodsViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HistoricalGoodsModel extends BaseGoodsModel {

	/**
	 * 上下架管理-星联商品
	 *
	 * @param pageModel  分页模型
	 * @param goodsState 商品状态
	 * @param keyword    关键字
	 * @param order      排序规则
	 * @param tagid      分类id
	 */
	public void getGooodsListOfStarLeague(int goodsState, String keyword, String tagid, PageModel pageModel, String order) {
		HttpRequestModel httpRequestModel = new HttpRequestModel(1021);
		HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		// goodsState is an int, so it is always sent; for example, 2 becomes "2".
		params.put("goodstate", goodsState + "");
		// TextUtils.isEmpty is true for both null and "", so either value leaves the key out and
		// the server gets no such filter.
		if (!TextUtils.isEmpty(keyword)) {
			params.put("keyword", keyword);
		}
		if (!TextUtils.isEmpty(tagid)) {
			params.put("tagid", tagid);
		}
		if (!TextUtils.isEmpty(order)) {
			params.put("order", order);
		}
		// pagesize and pagenum are sent together or not at all. Without a PageModel, neither is
		// sent.
		if (null != pageModel) {
			params.put("pagesize", pageModel.getPageSize() + "");
			params.put("pagenum", pageModel.getPageNum() + "");
		}
		httpConnection.request(1021, 1, "/portal/store/listmygoods.do", params);
	}


	@Override
	public void onSuccess(int command, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		// Results are posted only when the state is 0 and the body is non-null. A state of 0 with
		// a null body posts nothing.
		if (headerModel.getState() == 0) {
			if (null != jsonObject) {
				String jsonString = jsonObject.toString();
				
				if (command == 1021) {
					//销售中商品- 星联商锁定/禁用商品
					HistoricalGoodsEntity entities = JsonUtils.parseJson(jsonString, HistoricalGoodsEntity.class);
					EventBus.getDefault().post(entities);
				}else if (command == 1017) {
					//推荐商品
					OnSaleGoodsOfRecommendEntity entities = JsonUtils.parseJson(jsonString, OnSaleGoodsOfRecommendEntity.class);
					EventBus.getDefault().post(entities);
				}else if (command == 1003) {
					//取消推荐，刷星联商品，中销售中商品， 星联商品 刷新数量
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
					// A list refresh is posted first, then an empty GoodsClassifyEntity.
					EventBus.getDefault().post(new OnRefreshGoodsListEntity());
					EventBus.getDefault().post(new GoodsClassifyEntity());
				}else if (command == 1005 || command == 1024) {
					//锁定商品，星联商品下架
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
					// operateGoodsViewModel is an inherited field read when the reply arrives. It
					// must already hold the item that was operated on, or the posted view model
					// carries whatever was last stored there.
					HistoricalGoodsViewModel entityViewModel=new HistoricalGoodsViewModel();
					entityViewModel.setGoodsViewModel(operateGoodsViewModel);
					EventBus.getDefault().post(entityViewModel);
				}else if (command == 1004 || command == 1023) {
					//下架商品，商品同步
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
					// The on-sale view model is marked with type 1, and a GoodsClassifyEntity
					// follows it. For 1023 only, a second historical view model with type 0 is
					// posted, so both kinds of subscriber receive the same goods item.
					OnSaleGoodsViewModel entityViewModel=new OnSaleGoodsViewModel();
					entityViewModel.setType(1);
					entityViewModel.setGoodsViewModel(operateGoodsViewModel);
					EventBus.getDefault().post(entityViewModel);
					EventBus.getDefault().post(new GoodsClassifyEntity());
					if (command == 1023) {
						HistoricalGoodsViewModel entityViewModel1=new HistoricalGoodsViewModel();
						entityViewModel1.setType(0);
						entityViewModel1.setGoodsViewModel(operateGoodsViewModel);
						EventBus.getDefault().post(entityViewModel1);
					}
				}else if (command == 1007) {
					//在线分享
					OnSaleGoodsShareEntity entities = JsonUtils.parseJson(jsonString, OnSaleGoodsShareEntity.class);
					EventBus.getDefault().post(entities);
				}else if (command == 1015 || command == 1020) {
					//商品置顶 推荐好货
					EventBus.getDefault().post(new OnRefreshGoodsListEntity());
				}else if (command == 1019) {//修改商品分类
					// For 1019 only the server message is shown; no refresh event is posted.
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
				}
			}
		} else {
			// The error event is posted before the toast, whichever command failed.
			EventBus.getDefault().post(new OnSaleGoodsEntityError());
			HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
		}
	}

	@Override
	public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
		// The base handling runs first, then the shared error event, then the Volley error text on
		// the current activity's application context.
		super.onFailure(error, httpRequestModel);
		EventBus.getDefault().post(new OnSaleGoodsEntityError());
		VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(),error);
	}
}
