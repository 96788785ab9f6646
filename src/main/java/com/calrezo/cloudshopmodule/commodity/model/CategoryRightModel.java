/*
 * Implements the HTTP callback with empty bodies. It sends no request, and any success or failure
 * routed to it is ignored without posting events or showing messages.
 */
package com.calrezo.cloudshopmodule.commodity.model;

import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

import org.json.JSONObject;

public class CategoryRightModel implements HttpConnectionCallBack {
    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
    }
}
