/*
 * Sends the shop tab's HTTP requests and turns their responses into EventBus events. Each request
 * method builds an HttpRequestModel tagged with a command code and starts a new HttpConnection
 * with itself as the callback. onSuccess and onFailure branch on that code. Parsed success bodies
 * are posted as entity objects. Errors post empty marker events, show feedback on the current
 * activity, or both. The model keeps no state, so callers see results only by subscribing to the
 * posted types.
 */
package com.calrezo.sellermodule.main.model;

import android.app.Activity;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.main.Constants;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntityError;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopEntityError;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TabShopModel implements HttpConnectionCallBack {

    /**
     * Sends the index request with an empty parameter map. Passing the code both to the model and
     * to request is what lets the callbacks identify the response.
     */
    public void getIndex() {
        HttpRequestModel model = new HttpRequestModel(Constants.Command.COMMAND_INDEX);
        HttpConnection connection = new HttpConnection(this, model);
        connection.request(Constants.Command.COMMAND_INDEX, 1, Constants.path.PATH_INDEX, new HashMap<String, String>());
    }

    public void getShopInfo() {
        HttpRequestModel model = new HttpRequestModel(Constants.Command.COMMAND_SHOP_INFO);
        HttpConnection connection = new HttpConnection(this, model);
        connection.request(Constants.Command.COMMAND_SHOP_INFO, 1, Constants.path.PATH_SHOP_INFO, new HashMap<String, String>());
    }

    public void getShopManager(){
        HttpRequestModel model = new HttpRequestModel(Constants.Command.COMMAND_SHOP_MANAGER);
        HttpConnection connection = new HttpConnection(this,model);
        connection.request(Constants.Command.COMMAND_SHOP_MANAGER, 1, Constants.path.PATH_SHOP_MANAGER, new HashMap<String, String>());
    }

    /**
     * Marks a message with msgstatus fixed at "1". No success branch matches this command, so a
     * success posts nothing. A non-zero header state reaches the generic error display.
     */
    public void requestMessage(String msgid) {
        HttpRequestModel model = new HttpRequestModel(Constants.Command.COMMAND_MESSAGE);
        HttpConnection connection = new HttpConnection(this,model);
        Map<String,String> params = new HashMap<>();
        params.put("msgid",msgid);
        params.put("msgstatus","1");
        connection.request(Constants.Command.COMMAND_MESSAGE, 1, Constants.path.COMMAND_MESSAGE, params);
    }

    /*
     * 云店营销活动开关查询
     */
    public void getAdswitchmanagement(){
        // Sends fixed adtype and operationtype values. onSuccess only logs the fields of the
        // response.
        HttpRequestModel model = new HttpRequestModel(Constants.Command.COMMAND_ADSWITCHMANAGEMENT);
        HttpConnection connection = new HttpConnection(this,model);
        Map<String,String> params = new HashMap<>();
        params.put("adtype", "2001");
        params.put("operationtype", "2");
        connection.request(Constants.Command.COMMAND_ADSWITCHMANAGEMENT, 1, Constants.path.PATH_ADSWITCHMANAGEMENT, params);
    }

    @Override
    public void onSuccess(int command, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // A header state of 0 takes the success path. Any other state goes to the else branch,
        // even if a body was returned.
        if (headerModel.getState() == 0) {
            // A null body with state 0 posts nothing, so no subscriber hears back for that
            // request.
            if (jsonObject != null) {
                String result = jsonObject.toString();
                if (command == Constants.Command.COMMAND_INDEX) {
                    TabShopEntity tabShopEntity = JsonUtils.parseJson(result, TabShopEntity.class);
                    // Stores the raw JSON text on the entity next to the parsed fields.
                    tabShopEntity.setResult(result);
                    EventBus.getDefault().post(tabShopEntity);
                } else if (command == Constants.Command.COMMAND_SHOP_INFO) {
                    ShopInfoEntity shopInfoEntity = JsonUtils.parseJson(jsonObject.toString(), ShopInfoEntity.class);
                    EventBus.getDefault().post(shopInfoEntity);
                } else if (command == Constants.Command.COMMAND_SHOP_MANAGER) {
                    ShopManagerDataEntity shopManagerDataEntity = JsonUtils.parseJson(jsonObject.toString(), ShopManagerDataEntity.class);
                    EventBus.getDefault().post(shopManagerDataEntity);
                }else if (command == Constants.Command.COMMAND_ADSWITCHMANAGEMENT) {
                    // getString throws when a key is missing. The catch prints the trace, so the
                    // callback finishes without logging.
                    try {
                        String adPositionCode = jsonObject.getString("adPositionCode");
                        String adStatus = jsonObject.getString("adStatus");
                        Logger.e("adPositionCode~~~" + adPositionCode + "~~~~adStatus" + adStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            // Index errors post a marker and show header-state UI. Shop info errors only post a
            // marker. Every other command only shows the UI on the current activity.
            if (command == Constants.Command.COMMAND_INDEX) {
                EventBus.getDefault().post(new TabShopEntityError());
                HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
            } else if (command == Constants.Command.COMMAND_SHOP_INFO) {
                EventBus.getDefault().post(new ShopInfoEntityError());
            } else {
                HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The tag is cast back to int to match the Integer code given to HttpRequestModel. Only
        // index and shop info failures post markers. Other commands produce no event or message.
        if ((int) httpRequestModel.getRequestTag() == Constants.Command.COMMAND_INDEX) {
            EventBus.getDefault().post(new TabShopEntityError());
            Activity aty = ActivityManager.INSTANCE.getCurrentActivity();
            // The current activity may be null, so the network error is shown only when one
            // exists.
            if (aty != null) {
                VolleyErrorUtil.showError(aty.getApplicationContext(), volleyError);
            }
        } else if ((int) httpRequestModel.getRequestTag() == Constants.Command.COMMAND_SHOP_INFO) {
            EventBus.getDefault().post(new ShopInfoEntityError());
        }
    }
}
