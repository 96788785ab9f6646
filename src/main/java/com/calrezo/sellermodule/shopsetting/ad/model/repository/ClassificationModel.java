/*
 * Loads the tag list for the classification picker as soon as it is built and hands the result
 * back through the presenter. The constructor stores the presenter and view, then calls request().
 * request() posts a form with datatype=1, wraps each entry of the response's "tagList" array in a
 * ClassificationVM and passes the collected list to presenter.callBack. The presenter's
 * showLoading and hideLoading bracket the call on both success and error.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.repository;

import android.content.Context;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.finance.request.FinanceApiInterface;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.ClassificationEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.ClassificationVM;
import com.calrezo.sellermodule.shopsetting.ad.presenter.ClassificationPresenter;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IClassificationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类选择
 */

public class ClassificationModel {
    private ClassificationPresenter presenter;
    private IClassificationView view;

    private Context context;
    private static final int REQUEST_CODE = 16000;
    private static final String URL = "/portal/zy/store/taglist.do";

    /**
     * Filled only in onNext and appended to rather than replaced, so a second response would add
     * its tags after the first ones.
     */
    private List<ClassificationVM> list = new ArrayList<>();

    public ClassificationModel(ClassificationPresenter presenter, IClassificationView view) {
        this.presenter = presenter;
        this.view = view;
        if (presenter.getContext() != null)
            context = presenter.getContext();
        // The request starts here, so constructing the model is enough to trigger the network
        // call.
        request();
    }


    private void request() {
        presenter.showLoading();
        Map<String, String> params = new HashMap();
        params.put("datatype", "1");
        RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class).request(params)
                .compose(new DefaultTransformer<JSONObject>())
                .compose(new LifecycleTransformer<JSONObject>(view))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject obj) {
                        // Loading is hidden before parsing, so it is dismissed even when parsing
                        // fails below.
                        presenter.hideLoading();
                        try {
                            List<ClassificationEntity> entityList = JsonUtils.parseJsonList(obj.getJSONArray("tagList").toString(), new TypeToken<List<ClassificationEntity>>() {
                            }.getType());
                            // A null parse result skips callBack and the view gets no update,
                            // while an empty tagList still reaches callBack.
                            if (entityList != null) {
                                for (ClassificationEntity entity : entityList) {
                                    ClassificationVM classificationVM = new ClassificationVM(entity);
                                    list.add(classificationVM);
                                }
                                presenter.callBack(list);
                            }
                        } catch (JSONException e) {
                            // A missing or non-array "tagList" ends here: the error is only
                            // printed and the presenter is not called back.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // super.onError runs first, so the subscriber's default error handling
                        // happens before loading is hidden.
                        super.onError(code, message);
                        presenter.hideLoading();
                    }
                });


    }
}
