package com.calrezo.cloudshopmodule.goods.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.goods.RefreshEvent;
import com.calrezo.cloudshopmodule.goods.model.entity.PriceGoodsEntity;
import com.calrezo.cloudshopmodule.goods.model.entity.PriceGoodsEntityError;
import com.calrezo.cloudshopmodule.goods.model.entity.SalesGoodsEntity;
import com.calrezo.cloudshopmodule.goods.model.entity.SalesGoodsEntityError;
import com.calrezo.cloudshopmodule.goods.model.entity.TimeGoodsEntity;
import com.calrezo.cloudshopmodule.goods.model.entity.TimeGoodsEntityError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Turns responses into events on the default EventBus. Command 1000, 1001 or 1002 posts the parsed
 * list entity, and 1003 posts RefreshEvent.
 */
public class GoodsModel extends BaseGoodsModel {

	@Override
	public void onSuccess(int command, JSONObject response,
			HeaderModel header, HttpRequestModel httpRequestModel) {
		// Header state 0 is the only success path. A null response in that case posts nothing.
		if (header.getState() == 0) {
			if (response != null) {
				String jsonStr = response.toString();
				if (command == 1000) {
					// 销量排序
					SalesGoodsEntity parseJson = JsonUtils.parseJson(
							jsonStr, SalesGoodsEntity.class);
					EventBus.getDefault().post(parseJson);

				} else if (command == 1001) {
					// 价格排序
					PriceGoodsEntity parseJson = JsonUtils.parseJson(
							jsonStr, PriceGoodsEntity.class);
					EventBus.getDefault().post(parseJson);
				} else if (command == 1002) {
					// 时间排序
					TimeGoodsEntity parseJson = JsonUtils
							.parseJson(jsonStr, TimeGoodsEntity.class);
					EventBus.getDefault().post(parseJson);
				}else if (command == 1003) {
					HeaderUtils.INSTANCE.onShowUiForHeaderState(header, new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
					// 添加购物车时通知更新数量
					EventBus.getDefault().post(new RefreshEvent());                  
				}
			}
		} else {
			// Each list gets its own error event; the sales one also goes out for every other
			// command, including cart updates (1003), so its subscribers also receive cart failures.
			EventBus.getDefault().post(errorEvent(command));
			HeaderUtils.INSTANCE.onShowUiForHeaderState(header, new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
		}
	}

	@Override
	public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
		super.onFailure(error, httpRequestModel);
		// A network failure posts the error event of the list that sent the request, as above.
		EventBus.getDefault().post(errorEvent((Integer) httpRequestModel.getRequestTag()));
		VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);
	}

	/** The error event of the list that sent command: 1001 price, 1002 time, any other sales. */
	private Object errorEvent(int command) {
		return command == 1001 ? new PriceGoodsEntityError()
				: command == 1002 ? new TimeGoodsEntityError() : new SalesGoodsEntityError();
	}

}
