/*
 * Sends a scanned or typed barcode to the server's match endpoint and returns the reply as a
 * Flowable of ScanEntity without subscribing; the caller subscribes and handles the result.
 */
package com.calrezo.sellermodule.scancode.model.repository;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.scancode.model.entities.ScanEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ScanModel {

    public Flowable<ScanEntity> matchQRCode(String barcode) {
        Map<String, String> params = new HashMap<>();
        // The code is sent as a single map entry under "barcode".
        params.put("barcode", barcode);
        return RetrofitSingleton
                .getInstance().getHttpApiService(MainApiInterface.class).
                        matchQRCode(params)
                .compose(new DefaultTransformer<ScanEntity>());
    }
}
