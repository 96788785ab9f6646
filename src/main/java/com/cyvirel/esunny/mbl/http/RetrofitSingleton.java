/*
 * Hands out lazily created ApiInterface services through a holder-class singleton, whose INSTANCE
 * the JVM creates on the first getInstance call. The http and https services are separate static
 * fields, each built once through RetrofitFactory.create. Because getBaseUrl ignores the flag,
 * both services use the same base URL.
 */
package com.cyvirel.esunny.mbl.http;

public class RetrofitSingleton {


    private RetrofitSingleton() {
    }

    private static class SingletonHolder {
        private static final RetrofitSingleton INSTANCE = new RetrofitSingleton();
    }


    public static RetrofitSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static ApiInterface httpApiService = null;
    private static ApiInterface httpsApiService = null;


    public ApiInterface getHttpApiService() {

        if (httpApiService == null) {
            httpApiService = RetrofitFactory.create(ApiInterface.class,false);
        }
        return httpApiService;
    }


    public ApiInterface getHttpsApiService() {
        if (httpsApiService == null) {
            httpsApiService = RetrofitFactory.create(ApiInterface.class,true);
        }
        return httpsApiService;
    }
}
