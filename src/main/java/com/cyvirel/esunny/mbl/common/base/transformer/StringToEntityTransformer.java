/*
 * Turns a stream of IResponse values whose content is JSON text into entities of the Type given to
 * the constructor. After SchedulerTransformer, the string content of each successful response is
 * parsed by JsonUtils.fromJson. An unsuccessful response, empty text, an unreadable array or a
 * null parse result ends the stream with an error instead of an item. The cast to R is unchecked,
 * so the Type passed in must match R.
 */
package com.cyvirel.esunny.mbl.common.base.transformer;

import android.text.TextUtils;
import android.util.Log;

import com.ea.net.exception.EmptyException;
import com.ea.net.exception.ServerException;
import com.ea.net.response.IResponse;
import com.ea.net.transformer.SchedulerTransformer;
import com.cyvirel.esunny.mbl.util.JsonUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.reactivestreams.Publisher;

/** 自定义  转换器 用来 转换 data 字段的json 串为具体实体对象
 * @param <T>
 */
public class StringToEntityTransformer<T, R> implements FlowableTransformer<IResponse<T>, R> {

    Type type;

    public StringToEntityTransformer(Type type) {
        this.type = type;
    }

    @Override
    public Publisher<R> apply(@NonNull Flowable<IResponse<T>> upstream) {

        return upstream
                .compose(new SchedulerTransformer<IResponse<T>>())
                .compose(new FlowableTransformer<IResponse<T>, R>() {
                    @Override
                    public Publisher<R> apply(@NonNull Flowable<IResponse<T>> upstream) {

                        return upstream.map(new Function<IResponse<T>, R>() {

                            @Override
                            public R apply(@NonNull IResponse<T> response) throws Exception {
                                if (response != null && response.isSuccess()) {
                                    R r;
                                    T stringData = response.getContent();
                                    // Only String content is parsed; any other content type skips
                                    // parsing and yields a plain Object.
                                    if (stringData instanceof String) {
                                        String data =  "";
                                        String stringData1 = stringData.toString();
                                        // Empty content is an error rather than an empty entity,
                                        // so a reply of {"status":"0","data":""} fails here.
                                        if (TextUtils.isEmpty(stringData1)) {
                                            throw new JSONException("解析异常 data 为空");
                                        }

                                        // For content such as [{"id":1},{"id":2}] only {"id":1} is
                                        // parsed and the later elements are dropped. An empty
                                        // array [] leaves data as the empty string when it reaches
                                        // fromJson.
                                        if (stringData1.startsWith("[")) {
                                            // 数组只取第一个元素解析
                                            try {
                                                JSONArray jsonArray = new JSONArray(stringData1);
                                                if (jsonArray.length() > 0) {
                                                    Log.d("jsonArray", "jsonArray.get(0).toString()::" + jsonArray.get(0).toString());
                                                    data = jsonArray.get(0).toString();
                                                }
                                            } catch (Exception e) {
                                                throw new JSONException("解析异常  " + stringData.toString());
                                            }

                                        } else {
                                            data = stringData.toString();
                                        }
                                        r = (R) JsonUtils.fromJson(data, type);
                                        // A null result from fromJson is reported the same way as
                                        // empty data.
                                        if (r == null) {
                                            throw new JSONException("解析异常 data 为空");
                                        }
                                    } else {
                                        // 如果 原始类型不是 String
                                        r = (R) new Object();
                                    }
                                    return r;

                                } else if (response == null) {
                                    // Failures mirror ResponseToEntityTransformer: a null response
                                    // gives EmptyException, and isSuccess false gives
                                    // ServerException with the response.
                                    throw new EmptyException("tResponse", 0);
                                } else {
                                    throw new ServerException(response);
                                }
                            }
                        });
                    }
                });

    }

}
