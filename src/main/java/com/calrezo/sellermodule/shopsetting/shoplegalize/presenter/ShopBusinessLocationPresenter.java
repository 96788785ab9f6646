/*
 * Backs a map screen for picking a shop's business location. On attach it builds a Location helper
 * on the view's map, then reads latitude and longitude strings from the bundle. If they are
 * missing or both lie near zero, it starts locating the device; otherwise it converts them from
 * WGS to the map's coordinate system and moves the map there. clickOk converts the chosen point
 * back to WGS, stores it as a comma-joined string in the result Intent, and finishes with
 * RESULT_OK.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.utils.Location;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IShopBusinessLocationView;

public class ShopBusinessLocationPresenter extends SellerCommonPresenter<IShopBusinessLocationView> {

    /**
     * Bundle key telling whether the screen was opened only to fetch a position; it decides
     * whether clickOk shows the reminder toast.
     */
    public static final String IS_FETCH = "is_fetch_key";
    /**
     * Result Intent key under which clickOk stores the converted coordinate string.
     */
    public static final String RETURN_DATA = "position_return_data_key";

    private Location location;
    private boolean isFetch = false;

    @Override
    public void onAttach() {
        super.onAttach();
        // The helper must exist before handleBundle, because both handleBundle and startLocation
        // act on it.
        location = new Location(view.getBaiduMap());
        handleBundle();
    }

    /**
     * 处理Bundle数据
     */
    public void handleBundle() {
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                // Defaults to false when the key is absent, so callers that do not set it get the
                // reminder toast.
                isFetch = bundle.getBoolean(IS_FETCH, false);
                String lat = bundle.getString("business_latitude");
                String log = bundle.getString("business_longitude");
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(log)) {
                    startLocation();
                } else {
                    double latitude = CalculateUtil.getDouble(lat);
                    double longitude = CalculateUtil.getDouble(log);
                    // A point is treated as unset only when both values are under 10 in magnitude;
                    // for example "0.0","0.0" starts locating, but 5.0,120.0 is still shown.
                    if(Math.abs(longitude) < 10 && Math.abs(latitude) < 10){
                        //经纬度可能会是0.0，要重新定位
                        startLocation();
                    }else{
                        // The stored values are WGS, so they are converted before the map is
                        // moved.
                        LatLng latLng = Location.convertWgs2Bd(latitude, longitude);
                        location.moveToPoint(latLng.latitude, latLng.longitude);
                        if (view != null) {
                            // 已经有位置了，不能修改
                            view.setButtonEnable(false);
                            view.setButtonTxt("修改经营位置");
                        }
                    }
                }
            } else {
                // 没有就去定位
                startLocation();
            }
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Does nothing if onAttach has not yet created the helper.
        if (location != null) {
            location.startLocation(getContext(), false);
        }
    }

    /**
     * 点击确定时
     */
    public void clickOk(LatLng latLng) {
        // 不是获取就需要提示
        if (!isFetch && view != null) {
            // Shown only when the screen was not opened in fetch mode.
            view.showToast("您更新了经营位置\n请同步修改配送区域");
        }
        Intent intent = new Intent();
        if (latLng != null) {
            // 坐标转换,原来传过来的坐标转成 百度的坐标系，但是显示的时候是传的wgs的坐标，这里所有百度的坐标要转换成wgs返回给老板设置
            String wgsLatLng = Location.convertBd2Wgs(latLng);
            if (wgsLatLng != null) {
                // Each space in the converted string becomes a comma, so "a b" is returned as
                // "a,b".
                intent.putExtra(RETURN_DATA, wgsLatLng.replace(" ", ","));
            }
        }
        if (view != null) {
            // RESULT_OK is sent even when no point was given or the conversion returned null; in
            // that case the Intent simply has no RETURN_DATA extra.
            view.setResult(Activity.RESULT_OK, intent);
            view.finish();
        }
    }
}
