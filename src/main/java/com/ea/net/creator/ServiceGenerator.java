/*
 * Builds Retrofit services in which the first converter factory handles IResponse types with
 * simple data, and Gson handles every other body. For those responses it creates the IResponse
 * implementation by reflection and lets its parserObject methods read the body text. String @Body
 * values are sent as form-encoded text, unchanged.
 */
package com.ea.net.creator;

import com.ea.net.response.IResponse;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口实例（RxJava2 + Gson）。
 * 返回 IResponse 且 data 为 String/Integer/Boolean/Double/Long/JSONObject 时由 IResponse 自己解析（见 IResponse），
 * String 类型的 @Body 按表单原样发送。
 */
public class ServiceGenerator {

    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Returns a new builder on each call, with 30-second connect, read and write timeouts, so
     * interceptors one caller adds never reach another.
     */
    public static OkHttpClient.Builder getDefaultOkHttp() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    public static <T> T createService(OkHttpClient.Builder builder, Class<T> api, String baseUrl,
                                      Class<? extends IResponse> responseClass) {
        // Factory order matters. Retrofit asks each factory in turn and takes the first non-null
        // converter, so this factory must come before Gson, which accepts any type.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ResponseConverterFactory(responseClass))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(api);
    }

    private static class ResponseConverterFactory extends Converter.Factory {

        private final Class<? extends IResponse> responseClass;

        ResponseConverterFactory(Class<? extends IResponse> responseClass) {
            this.responseClass = responseClass;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final Class<?> raw = getRawType(type);
            // Returns null, which passes the type on to Gson, for any type that is not a
            // parameterized IResponse; a bare IResponse and non-IResponse types both end up there.
            if (!IResponse.class.isAssignableFrom(raw) || !(type instanceof ParameterizedType)) {
                return null;
            }
            final Type data = getParameterUpperBound(0, (ParameterizedType) type);
            if (data != String.class && data != Integer.class && data != Boolean.class && data != Double.class
                    && data != Long.class && data != JSONObject.class) {
                return null;
            }
            // For an interface or abstract declared type, the configured responseClass is created;
            // a concrete declared class is created itself. Example: IResponse<String> creates
            // responseClass, and a concrete subclass declared with String creates that subclass.
            final Class<?> impl = raw.isInterface() || Modifier.isAbstract(raw.getModifiers()) ? responseClass : raw;
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory and closes it.
                    String body = value.string();
                    IResponse<?> response;
                    try {
                        // newInstance needs an accessible no-argument constructor. Failure becomes
                        // an IOException, which EADefaultSubscriber reports as code -10004.
                        response = (IResponse<?>) impl.newInstance();
                    } catch (Exception e) {
                        throw new IOException("can not create " + impl, e);
                    }
                    if (data == String.class) {
                        return response.parserObject2String(body);
                    } else if (data == Integer.class) {
                        return response.parserObject2Integer(body);
                    } else if (data == Boolean.class) {
                        return response.parserObject2Boolean(body);
                    } else if (data == Double.class) {
                        return response.parserObject2Double(body);
                    } else if (data == Long.class) {
                        return response.parserObject2Long(body);
                    }
                    // Only JSONObject reaches this line: the other five types return above, and
                    // every other type was turned away earlier.
                    return response.parserObject(body);
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Handles only parameters of exactly String; any other body type goes on to Gson.
            if (type != String.class) {
                return null;
            }
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), value);
                }
            };
        }
    }
}
