/*
 * Request callback: onSuccess receives the request code, parsed data and header, onFailed receives
 * the header, and getEntityClassType names the parse target.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

import com.cyvirel.baseframework.network.api.model.HeaderModel;

import java.lang.reflect.Type;

/**
 * NetWorkUtils 请求回调：data 为 JSONObject、String 或按 getEntityClassType 解析出的实体
 */
public interface ISuccess<T> {

    void onSuccess(int requestCode, Object data, HeaderModel headerModel);

    void onFailed(HeaderModel headerModel);

    Type getEntityClassType();
}
