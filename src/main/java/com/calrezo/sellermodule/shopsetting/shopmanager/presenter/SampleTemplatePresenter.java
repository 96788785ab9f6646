/*
 * Applies a chosen shop template. On attach it reads the template object and shop code from the
 * view's bundle and hands them back to the view. networkRequest then posts the template id to the
 * save endpoint through FinanceApiInterface. A reply whose content reports success sends a
 * SampleTemplateEventBus carrying the template code and closes the view. The presenter also
 * implements HttpConnectionCallBack, whose hooks only hide loading and then show the header state
 * or the error.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
import com.calrezo.sellermodule.finance.request.FinanceApiInterface;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.ISampleTemplateView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.SampleTemplateEventBus;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SampleTemplatePresenter extends SellerCommonPresenter<ISampleTemplateView> implements HttpConnectionCallBack {

    private static final String URL = "/portal/zy/store/savemytemplate.do";
    public static final String SHOP_TEMPLATE_KEY = "shop_template_key";
    public static final String SHOP_CODE_KEY = "shop_code_key";
    private static final int REQUEST_CODE = 100001;

    /**
     * Taken from ActivityManager's current activity on attach; onFailure uses it to show errors.
     */
    private Context context;
    private ShopTemplateObject shopTemplateObject;
    /**
     * Stays null if the bundle has no template, and the request is then sent without a templateid.
     */
    private String codeId;
    private String code;

    @Override
    public void onAttach() {
        context = ActivityManager.INSTANCE.getCurrentActivity();
        initView();
    }

    /**
     * 绑定view
     */
    private void initView() {
        // The bundle must be non-null. The template is read as a Serializable under
        // SHOP_TEMPLATE_KEY, so the sender must store a ShopTemplateObject there or the cast
        // throws.
        Bundle intent = view.getBundle();
        shopTemplateObject = (ShopTemplateObject) intent.getSerializable(SHOP_TEMPLATE_KEY);
        code = intent.getString(SHOP_CODE_KEY);
        // The view callback fires only when a template was passed; code may still be null.
        if (null != shopTemplateObject) {
            codeId = shopTemplateObject.getId();
            view.callBack(shopTemplateObject,code);
        }
    }

    /**
     * 请求网络数据
     */
    public void networkRequest() {
        // The loading shown here is hidden in both onNext and onError of sampleTemplateHelper.
        view.showLoading();
        sampleTemplateHelper(codeId);
    }

    public void goToPreviewPage() {
    }

    /**
     * 跟后台交互是否成功设置了模板
     */
    private void sampleTemplateHelper(String templateid) {
        Map<String, String> params = new HashMap<>();
        // An empty id is left out rather than sent blank.
        if (!TextUtils.isEmpty(templateid)){
            params.put("templateid",templateid);
        }

        RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .sampleTemplateHelper(params)
                .compose(new DefaultResponseTransformer<>())
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {
                    @Override
                    public void onNext(Response<SuccessResultEntity> response) {
                        view.hideLoading();
                        try {
                            // The server message is toasted whatever the outcome; only isSuccess
                            // equal to 1 fires the event and finishes the view. Any exception
                            // here, such as one from a null content, is caught and printed, and
                            // the view stays open.
                            view.showSuccessToast(response.getMessage());
                            if (response.getContent().getIsSuccess() == 1) {
                                // Uses the template's own code, not the shop code from the bundle,
                                // so listeners get the code of the template just saved.
                                EventUtil.sendEvent(new SampleTemplateEventBus(shopTemplateObject.getCode()));
                                view.finishView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                });

    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        view.hideLoading();
        // Casts getContext() to Activity, so the presenter's context must be an Activity when this
        // runs.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) getContext());
        if (headerModel != null && headerModel.getState() == 0) {
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        view.hideLoading();
        // Uses the context captured at attach rather than getContext().
        VolleyErrorUtil.showError(context, error);
    }
}
