/*
 * Sends address requests: the province, city and district lists, plus listing, adding and changing
 * the default of the user's receiving addresses. Every method builds a GsonRequest for a URL made
 * by getECUrl and sets its target type from a TypeToken so the generic response type is known. It
 * then hands the request to mNetManager's queue with TAG. A parsed response goes to the
 * SimpleCallback through onCallback, and any VolleyError reaches the same callback as null, so
 * callers must treat null as failure.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ResAddressEntity;
import com.cyvirel.esunny.mbl.entity.RetEntity;
import com.cyvirel.esunny.mbl.entity.address.AreaEntity;
import com.cyvirel.esunny.mbl.entity.address.CityEntity;
import com.cyvirel.esunny.mbl.entity.address.ProvinceEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址模块控制器
 *
 */

public class AddressController extends BaseController {
    /**
     * Passed with each request to mNetManager.addToRequestQueue.
     */
    private static final String TAG = "AddressController";//功能只是为了区分控制器



    /**
     * 请求省份列表
     * @param callback
     */
    public void reqProvinceList(final SimpleCallback callback){
        // The province, city and district lists share the action mobileAddrProCityDis.do and
        // differ only in the parameter sent: none here, provinceCode for cities, cityCode for
        // districts.
        GsonRequest<RetEntity<ProvinceEntity>> req = new GsonRequest<RetEntity<ProvinceEntity>>(getECUrl("mobileAddrProCityDis.do"),
                new Response.Listener<RetEntity<ProvinceEntity>>(){

                    @Override
                    public void onResponse(RetEntity<ProvinceEntity> response) {
                        onCallback(callback, response);
                    }
                },
                new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error itself is dropped; the callback only learns that no response
                        // arrived.
                        onCallback(callback, null);
                    }
                }){

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Returning null supplies no form parameters, which sets this request apart from
                // the city and district queries on the same action.
                return null;
            }
        };
        // The anonymous TypeToken subclass keeps the generic argument ProvinceEntity, which
        // erasure would otherwise remove, so GsonRequest receives the full
        // RetEntity<ProvinceEntity> type.
        req.setTypeOfT((new TypeToken<RetEntity<ProvinceEntity>>(){}).getType());
        mNetManager.addToRequestQueue(req,TAG);
    }

    /**
     * 请求市级列表
     * @param provinceCode
     * @param callback
     */
    public void reqCityList(final String provinceCode,final SimpleCallback callback){
        // Mirrors reqProvinceList except for the CityEntity type and the single provinceCode
        // parameter.
        GsonRequest<RetEntity<CityEntity>> req = new GsonRequest<RetEntity<CityEntity>>(getECUrl("mobileAddrProCityDis.do"),
                new Response.Listener<RetEntity<CityEntity>>(){

                    @Override
                    public void onResponse(RetEntity<CityEntity> response) {
                        onCallback(callback, response);
                    }
                },
                new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onCallback(callback, null);
                    }
                }){

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // provinceCode is read when the request builds its parameters, not at this call,
                // which is why it is final and captured by the anonymous class. A null code is put
                // into the map as it is.
                params.put("provinceCode",provinceCode);
                return params;
            }
        };
        req.setTypeOfT((new TypeToken<RetEntity<CityEntity>>(){}).getType());
        mNetManager.addToRequestQueue(req,TAG);
    }

    /**
     * 请求区县列表
     * @param cityCode
     * @param callback
     */
    public void reqAreaList(final String cityCode, final SimpleCallback callback){
        GsonRequest<RetEntity<AreaEntity>> req = new GsonRequest<RetEntity<AreaEntity>>(getECUrl("mobileAddrProCityDis.do"),
                new Response.Listener<RetEntity<AreaEntity>>(){

                    @Override
                    public void onResponse(RetEntity<AreaEntity> response) {
                        onCallback(callback, response);
                    }
                },
                new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onCallback(callback, null);
                    }
                }){

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // cityCode is captured the same way as provinceCode in reqCityList.
                params.put("cityCode",cityCode);
                return params;
            }
        };
        req.setTypeOfT((new TypeToken<RetEntity<AreaEntity>>(){}).getType());
        mNetManager.addToRequestQueue(req,TAG);
    }

    /**
     * 获取地址列表
     * @param callback
     */
    public void reqAddressList(final SimpleCallback callback){
        // Listing, editing and adding addresses all go to addressConsole.do and are told apart by
        // the type parameter: get, upd or add.
        GsonRequest<ResAddressEntity> req = new GsonRequest<ResAddressEntity>(getECUrl("addressConsole.do"),
                new Response.Listener<ResAddressEntity>(){

                    @Override
                    public void onResponse(ResAddressEntity response) {
                        onCallback(callback, response);
                    }
                },
                new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onCallback(callback, null);
                    }
                }){

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // The list request sends only type=get, and its reply is parsed as
                // ResAddressEntity rather than a RetEntity wrapper.
                Map<String, String> params = new HashMap<String, String>();
                params.put("type","get");
                return params;
            }
        };
        req.setTypeOfT((new TypeToken<ResAddressEntity>(){}).getType());
        mNetManager.addToRequestQueue(req,TAG);
    }

    /**
     * 编辑默认地址
     * @param isdefault 0 表示不默认。1表示设置为默认
     * @param uid 地址ID
     * @param callback
     */
    public void reqEditDefault(final String isdefault, final String uid,final SimpleCallback callback){
        GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("addressConsole.do"),
                new Response.Listener<BaseResEntity>(){

                    @Override
                    public void onResponse(BaseResEntity response) {
                        onCallback(callback, response);
                    }
                },
                new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onCallback(callback, null);
                    }
                }){

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // isdefault is sent as given with no check that it is "0" or "1", and uid names
                // the address to change.
                params.put("isdefault",isdefault);
                params.put("type","upd");
                params.put("uid", uid);
                return params;
            }
        };
        // Edit and add both parse the reply as BaseResEntity, so the callback receives only that
        // result object or null.
        req.setTypeOfT((new TypeToken<BaseResEntity>(){}).getType());
        mNetManager.addToRequestQueue(req,TAG);
    }

    /**
     * 添加收货地址
     * @param province 省ID
     * @param city 市ID
     * @param area 区县ID
     * @param address 详细地址
     * @param contact 联系人
     * @param mtel 联系人电话
     * @param isDefault 是否设为默认
     */
    public void reqAddAddress(final String province,final String city,final String area
            ,final String address,final String contact,final String mtel,final boolean isDefault,final SimpleCallback callback){
        // Every argument is captured by the anonymous request and read only when getParams runs;
        // null strings go into the map unchanged.
        GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("addressConsole.do"),
                new Response.Listener<BaseResEntity>(){

                    @Override
                    public void onResponse(BaseResEntity response) {
                        onCallback(callback, response);
                    }
                },
                new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onCallback(callback, null);
                    }
                }){

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type","add");
                params.put("province",province);
                params.put("city",city);
                params.put("area",area);
                params.put("address",address);
                params.put("contact",contact);
                // The one phone number is sent under both tel and mtel.
                params.put("tel",mtel);
                params.put("mtel",mtel);
                // The boolean maps to the same "1"/"0" strings that reqEditDefault sends, so true
                // gives isdefault=1.
                params.put("isdefault",isDefault ? "1":"0");
                return params;
            }
        };
        req.setTypeOfT((new TypeToken<BaseResEntity>(){}).getType());
        mNetManager.addToRequestQueue(req,TAG);
    }
}
