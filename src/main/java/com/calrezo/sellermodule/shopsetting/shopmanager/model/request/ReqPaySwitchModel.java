/*
 * Reads and changes the shop's payment-method switches through MainApiInterface and returns
 * Flowables for a presenter to subscribe to. The update builds its form parameters from the two
 * strings it is given.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.request;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.PayModelReqEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ReqPaySwitchModel {


    /**
     * Takes no parameters; the returned entity carries the list of payment entries that the
     * presenter fills into the view.
     */
    public Flowable<PayModelReqEntity> getPayState() {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .getPaySwitchState()
                .compose(new DefaultTransformer<>());
    }


    public Flowable<Object> updatePayState(String paytype, String operationtype) {
        // Null or empty arguments are left out rather than sent blank, so calling with ("", "2")
        // posts only operationtype.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(paytype)) {
            params.put("paytype", paytype);
        }

        if (!TextUtils.isEmpty(operationtype)) {
            params.put("operationtype", operationtype);
        }

        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .updatePaySwitchState(params)
                .compose(new DefaultTransformer<>());
    }

}
