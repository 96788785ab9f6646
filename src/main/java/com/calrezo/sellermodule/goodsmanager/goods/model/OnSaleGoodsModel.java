/*
 * Sends the on-sale goods requests: the recommended list, the store goods list, pin to top,
 * recommend, one-key automatic recommend, and reading or updating a product's price increase rate.
 * Server replies are turned into EventBus events. Each request method builds an HttpRequestModel
 * and HttpConnection with this object as the callback, using a command number that onSuccess
 * matches. List replies for 1000, 1046 and 1021 also record that command in GoodsHelper.INSTANCES
 * before the entity is posted. Operation replies show the server message and post refresh events,
 * some carrying the inherited operateGoodsViewModel. A nonzero header state or a transport failure
 * posts OnSaleGoodsEntityError.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.IncreaseInfoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsOfRecommendEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.RecommendEventBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OnSaleGoodsModel extends BaseGoodsModel {

	/**
	 * 销售中商品- 推荐好货
	 *
	 * @param pageModel     分页模型
	 * @param recommendstatus 推荐状态
	 * @param keyword       关键字
	 * @param order         排序规则
	 * @param tagid         分类id
	 */
	public void getGooodsListOfRecommend(String recommendstatus, String keyword, PageModel pageModel, String order, String tagid) {
		HttpRequestModel httpRequestModel = new HttpRequestModel(1000);
		HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		// recommendstatus is put without a check, unlike the optional filters below, so a null
		// value goes into the map as null.
		params.put("recommendstatus", recommendstatus);
		// An empty or null keyword, order or tagid leaves its key out entirely.
		if (!TextUtils.isEmpty(keyword)) {
			params.put("keyword", keyword);
		}
		if (!TextUtils.isEmpty(order)) {
			params.put("order", order);
		}
		if (!TextUtils.isEmpty(tagid)) {
			params.put("tagid", tagid);
		}
		// The two paging keys are sent together only when a PageModel is given.
		if (null != pageModel) {
			params.put("pagesize", pageModel.getPageSize() + "");
			params.put("pagenum", pageModel.getPageNum() + "");
		}
		httpConnection.request(1000, 1, "/newseller/42/goods/shoprecommendlist.do", params);
	}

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
		// Same parameters as the historical model's request, but here the 1021 reply is parsed
		// into an OnSaleGoodsEntity and recorded in GoodsHelper.
		HttpRequestModel httpRequestModel = new HttpRequestModel(1021);
		HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		params.put("goodstate", goodsState + "");
		if (!TextUtils.isEmpty(keyword)) {
			params.put("keyword", keyword);
		}
		if (!TextUtils.isEmpty(tagid)) {
			params.put("tagid", tagid);
		}
		if (!TextUtils.isEmpty(order)) {
			params.put("order", order);
		}
		if (null != pageModel) {
			params.put("pagesize", pageModel.getPageSize() + "");
			params.put("pagenum", pageModel.getPageNum() + "");
		}
		httpConnection.request(1021, 1, "/portal/store/listmygoods.do", params);
	}

	/**
	 * 商家编辑推荐表-商品置顶
	 *
	 * @param shopid  商家shopid
	 * @param goodsid  商品id
	 */
	public void gooodsTop(String shopid, String goodsid) {
		HttpRequestModel httpRequestModel = new HttpRequestModel(1015);
		HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		// Neither id is checked. The 1015 reply posts a list refresh and shows the server message.
		params.put("shopid", shopid);
		params.put("goodsid", goodsid);
		httpConnection.request(1015, 1, "/newseller/42/goods/goodstop.do", params);
	}
	/**
	 * 商家编辑推荐表-推荐好货
	 *
	 * @param goodsId  商品ID
	 * @param opType  操作类型
	 */
	public void recommendGooods(String goodsId, String opType) {
		// Passes a null goodsType. The three-argument overload treats it like an empty value and
		// leaves goodstype out.
		recommendGooods(goodsId,opType,null);
	}

	/**
	 * 商家编辑推荐表-推荐好货
	 *
	 * @param goodsId 商品ID
	 * @param opType  操作类型
	 * @param goodsType 商品类型
	 */
	public void recommendGooods(String goodsId,String opType,String goodsType) {
		HttpRequestModel httpRequestModel = new HttpRequestModel(1020);
		HttpConnection connection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		params.put("goodsid", goodsId);
		params.put("optype", opType);
		// goodstype is sent only when it is non-empty, so one endpoint serves both overloads.
		if (!TextUtils.isEmpty(goodsType)){
			params.put("goodstype", goodsType);
		}
		connection.request(1020, 1, "/newseller/42/goods/setgoodsrecommend.do", params);
	}

	/**
	 * 一键自动设置
	 *  autosetrecommend
	 */
	public void automaticSetting() {
		HttpRequestModel httpRequestModel = new HttpRequestModel(1034);
		HttpConnection connection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		// Sends no parameters. The 1034 reply posts only a RecommendEventBus and shows no message.
		connection.request(1034, 1, "/newseller/42/goods/autosetrecommend.do", params);
	}

	/**
	 * 销售中商品- 获取自有商品涨价信息
	 *
	 * @param productId 商品ID
	 */
	public void getIncreaseInfo(String productId) {
		HttpRequestModel httpRequestModel = new HttpRequestModel(1025);
		HttpConnection connection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		// The 1025 reply is parsed into an IncreaseInfoEntity and posted.
		params.put("productid", productId);
		connection.request(1025, 1, "/newseller/43/goods/selectproductincreaseinfo.do", params);
	}

	/**
	 * 销售中商品- 修改自有商品涨价信息
	 *
	 * @param productId    商品ID
	 * @param increaserate 涨价比率
	 */
	public void updateGoodsPrice(String productId, String increaserate) {
		HttpRequestModel httpRequestModel = new HttpRequestModel(1026);
		HttpConnection connection = new HttpConnection(this, httpRequestModel);
		Map<String, String> params = new HashMap<>();
		params.put("productid", productId);
		// increaserate is passed on as a string with no range check here. The 1026 reply shows the
		// server message and posts OnSaleGoodsRefreshGoodsListEntity.
		params.put("increaserate", increaserate);
		connection.request(1026, 1, "/newseller/43/goods/updategoodsprice.do", params);
	}

	@Override
	public void onSuccess(int command, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		// Results are posted only when the state is 0 and the body is non-null. A state of 0 with
		// a null body posts nothing.
		if (headerModel.getState() == 0) {
			if (null != jsonObject) {
				String jsonString = jsonObject.toString();
				// Three list commands share one entity type, so subscribers tell them apart
				// through the state stored in GoodsHelper.
				if (command == 1000 || command == 1046 || command == 1021) {
					//销售中商品-  管理-搜索
					GoodsHelper.INSTANCES.setState(command);
					OnSaleGoodsEntity entity = JsonUtils.parseJson(jsonString, OnSaleGoodsEntity.class);
					EventBus.getDefault().post(entity);
				}else if (command == 1017){
					//推荐商品
					OnSaleGoodsOfRecommendEntity entities= JsonUtils.parseJson(jsonString, OnSaleGoodsOfRecommendEntity.class);
					EventBus.getDefault().post(entities);
				} else if (command == 1003 || command == 1005) {
					//刷新商品列表及分类
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
					// Passes operateGoodsViewModel with 1. Lock and take-off-shelf (1022 and 1024)
					// pass 2 instead. getEventPage() is inherited and read when the reply arrives.
					EventBus.getDefault().post(new OnRefreshGoodsListEntity(operateGoodsViewModel, 1));
					EventBus.getDefault().post(new GoodsClassifyEntity(getEventPage()));
				}else if (command == 1022) {
					//锁定商品
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
					// Lock passes 2 and, unlike 1024, posts no classify event.
					EventBus.getDefault().post(new OnRefreshGoodsListEntity(operateGoodsViewModel, 2));
				}else if (command == 1024) {
					//商品下架
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
					EventBus.getDefault().post(new OnRefreshGoodsListEntity(operateGoodsViewModel, 2));
					// An empty GoodsClassifyEntity is posted here, while the 1003/1005 branch
					// builds one from getEventPage().
					EventBus.getDefault().post(new GoodsClassifyEntity());
				}else if (command == 1007) {
					//商品分享
					OnSaleGoodsShareEntity entity = JsonUtils.parseJson(jsonString, OnSaleGoodsShareEntity.class);
					// 1007 and 1028 both post an OnSaleGoodsShareEntity, so a subscriber cannot
					// tell the two share kinds apart by event type.
					EventBus.getDefault().post(entity);
				}else if (command == 1028) {
					//小程序分享
					OnSaleGoodsShareEntity entity = JsonUtils.parseJson(jsonString, OnSaleGoodsShareEntity.class);
					EventBus.getDefault().post(entity);
				}else if (command == 1015 || command == 1020) {
					//商家编辑推荐表-商品置顶&推荐好货
					EventBus.getDefault().post(new OnRefreshGoodsListEntity());
					MyToast.show(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), headerModel.getMsg());
				}else if (command == 1025) {
					//销售中商品- 获取自有商品涨价信息
					IncreaseInfoEntity entity = JsonUtils.parseJson(jsonString, IncreaseInfoEntity.class);
					EventBus.getDefault().post(entity);
				} else if (command == 1026) {
					//销售中商品- 修改自有商品涨价信息
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
					EventBus.getDefault().post(new OnSaleGoodsRefreshGoodsListEntity());
				}else if (command == 1034) {//一键设置
					// An empty marker event with no data from the reply; subscribers must reload
					// on their own.
					EventBus.getDefault().post(new RecommendEventBus());
				}else if (command == 1019) {//修改商品分类
					// For 1019 only the server message is shown; no list or classify refresh
					// follows.
					HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
				}
			}
		} else {
			// The error event goes out before the toast and carries no command, so every failed
			// request looks the same to subscribers.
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
