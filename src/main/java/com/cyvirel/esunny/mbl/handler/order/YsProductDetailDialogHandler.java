/*
 * Handles the "specificationDialog" bridge call: it copies the product's units, image, stock and
 * price fields from the JSON params into a ShoppingDialogEntity and shows a ShoppingDialog on the
 * activity's main thread. When the user confirms, the shared listener reads the product ids from
 * the parsed entity field, adds the chosen unit and quantity to the cart, and answers the stored
 * JavaScript callback with state "0" plus unit and count, or with state "1" on error. The entity
 * and callback fields are overwritten by every handle call, so a confirm uses the values of the
 * latest call.
 */
package com.cyvirel.esunny.mbl.handler.order;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.handler.order.viewobject.ProductDetailDialogEntity;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.model.ProductModel;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.product.view.weiget.ShoppingDialog;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * desc：   调起规格弹框
 */
public class YsProductDetailDialogHandler implements BridgeHandler {
    public static final String HANDLER_NAME = "specificationDialogHandler";
    public static final String SPECIFICATION_DIALOG = "specificationDialog";

    /**
     * Set on each handle call and answered later from the cart-add reply.
     */
    private CallBackFunction callBackFunction;
    private Activity activity;
    private BridgeHandlerParam bridgeHandlerParam;

    private ProductDetailDialogEntity entity;
    private Handler handler;

    public YsProductDetailDialogHandler(BridgeHandlerParam bridgeParam) {
        this.bridgeHandlerParam = bridgeParam;
        // The bridge context must be an Activity; any other type makes this cast throw.
        activity = (Activity) bridgeParam.getContext();
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        // The handler is rebuilt on every call; with a null activity it keeps its previous value,
        // which is null on the first call, and no dialog is shown.
        if (activity != null && activity.getMainLooper() != null) {
            handler = new Handler(activity.getMainLooper());
        }
        this.callBackFunction = function;
        BridgeHandlerParserModel parserModel = BridgeHandlerParser.convert(data);
        String apiName = parserModel.getApiName();
        JSONObject paramsObj = parserModel.getParamsObj();
        entity = JsonUtils.parseJson(String.valueOf(paramsObj), ProductDetailDialogEntity.class);
        final ShoppingDialogEntity dialogEntity = new ShoppingDialogEntity();
        // With no parsed entity the dialog receives an empty ShoppingDialogEntity; a null
        // promotion list is not copied, so the dialog entity keeps its own value.
        if (entity != null) {
            dialogEntity.setUnits(entity.getUnits());
            dialogEntity.setImgurl(entity.getImgurl());
            dialogEntity.setIsZeroInventory(entity.getIsZeroInventory());
            dialogEntity.setPriceCanBuy(entity.getPriceCanBuy());
            dialogEntity.setPricePlaceHolder(entity.getPricePlaceHolder());
            dialogEntity.setProductStockStr(entity.getProductStockStr());
            if (entity.getPromotionlist()!=null) {
                dialogEntity.setPromotionlist(entity.getPromotionlist());
            }
        }
        if (TextUtils.equals(apiName, SPECIFICATION_DIALOG)) {
            if (handler != null) {
                // Building and showing the dialog is posted to the activity's main looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ShoppingDialog shoppingDialog = new ShoppingDialog(activity, dialogEntity, anInterface);
                        boolean showing = shoppingDialog.isShowing();
                        // Dismisses this instance if it reports it is already showing; otherwise
                        // shows it.
                        if (showing) {
                            shoppingDialog.dismiss();
                        } else {
                            shoppingDialog.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Reads entity at click time, not when the dialog was opened.
     */
    IShoppingDialogInterface anInterface = new IShoppingDialogInterface() {
        @Override
        public void sureBtnClick(final Units units, int currentCount) {
            if (entity != null) {
                final String pid = entity.getPid();
                final String dpid = entity.getDpid();
                final String deptId = entity.getDeptId();
                final String storeState = entity.getStoreState();
                final String priceno = entity.getPriceno();
                BaseCloudCommonView baseView = null;
                // baseView stays null unless the activity is both a BaseCloudCommonView and a
                // LifecycleProvider; it is passed on either way.
                if (activity instanceof BaseCloudCommonView && activity instanceof LifecycleProvider) {
                    baseView = (BaseCloudCommonView) activity;
                }
                try {
                    // The picked count becomes a string, e.g. 3 becomes "3".
                    final String quantity = String.valueOf(currentCount);
                    // An empty priceno only shows a toast; no request is made and JavaScript gets
                    // no answer.
                    if (!TextUtils.isEmpty(priceno)) {
                        requestNetWork(units, pid, dpid, deptId, storeState, baseView, quantity);
                    } else {
                        MyToast.show(activity, "该价格是指导价格，无法直接购买。如需购买请联系销售人员。");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void requestNetWork(final Units units, final String pid, final String dpid, final String deptId, final String storeState, BaseCloudCommonView baseView, final String quantity) {
            final ProductModel model = new ProductModel();
            // Unit, priceno and price come from the Units chosen in the dialog, while the ids and
            // store state come from entity.
            model.mobileCartAdd(pid, quantity, units.getUnit(), dpid,
                    deptId, units.getPriceno(), units.getPrice(), storeState)
                    .compose(new CloudCommonTransformer<>(baseView))
                    .subscribe(new CloudDefaultSubscriber<Object>(baseView) {
                        @Override
                        public void onNext(Object value) {
                            super.onNext(value);
                            String unit = units.getUnit();
                            JSONObject jsonobject = new JSONObject();
                            // For unit u and count "3" this sends
                            // {"state":"0","data":{"unit":u,"count":"3"}}.
                            jsonobject.put("state", "0");
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("unit", unit);
                            jsonObject1.put("count", quantity);
                            jsonobject.put("data", jsonObject1);
                            callBackFunction.onCallBack(String.valueOf(jsonobject));
                            // Cart observers are told to refresh only after JavaScript has been
                            // answered.
                            EventBus.getDefault().post(new NotificationPostObserverParams("gobackcart", ""));
                            com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus.getDefault().post(new CartEvent());
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            super.onError(code, errorMsg);
                            // The toast appears only when the server gave a message, but
                            // {"state":"1"} is sent whenever this callback runs.
                            if (!TextUtils.isEmpty(errorMsg)) {
                                MyToast.show(activity, errorMsg);
                            }
                            JSONObject jsonobject = new JSONObject();
                            jsonobject.put("state", "1");
                            callBackFunction.onCallBack(String.valueOf(jsonobject));
                        }
                    });
        }
    };
}
