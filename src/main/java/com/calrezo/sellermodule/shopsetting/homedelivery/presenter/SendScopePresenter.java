/*
 * Sets up the delivery-range map screen from the bundle HomeDeliveryPresenter sends: a
 * "longitude,latitude" position, an int radius in kilometres and a remark. A usable position is
 * converted with Location.convertWgs2Bd before it centers the map, and the circle is drawn in
 * metres. saveInfo sends the view's radius and remark back under the same keys.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.utils.Location;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.ISendScopeView;

/**
 * 配送范围逻辑
 */
public class SendScopePresenter extends SellerCommonPresenter<ISendScopeView> {
    public static final String POSITION = "SendScopePresenter_position";
    public static final String RADIUS = "SendScopePresenter_radius";
    public static final String REMARK = "SendScopePresenter_remark";

    @Override
    public void onAttach() {
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null && !TextUtils.isEmpty(bundle.getString(POSITION))) {
                String[] location = bundle.getString(POSITION).split(",");
                if (location.length > 1) {
                    double lon = CalculateUtil.getDouble(location[0]);
                    double lat = CalculateUtil.getDouble(location[1]);
                    //经营位置无效时使用默认坐标
                    if( lon < 10 || lat < 10){
                        lon = 114.12699425865875;
                        lat =  22.65159021526727;
                    }
                    if (view != null) {
                        view.setLatlng(Location.convertWgs2Bd(lat, lon));
                    }
                }
            } else {
                // With no position, the same default point is used, built directly without
                // conversion.
                if (view != null) {
                    view.setLatlng(new LatLng(22.65159021526727, 114.12699425865875));
                }

            }
            if (bundle != null) {
                // The radius defaults to 2 km when absent; for example, 3 gives the label "3" and
                // a 3000-metre circle. Without a bundle, a 1000-metre circle is drawn and no label
                // is set.
                int radius = bundle.getInt(RADIUS, 2);
                if (view != null) {
                    view.setRadius("" + radius);
                    view.drawCircle(radius * 1000);
                }
            }else {
                if (view != null) {
                    view.drawCircle(1000);
                }
            }

            // The radius label is set again together with the remark, only when the remark is
            // non-empty.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString(REMARK)) && view != null) {
                view.setRadius(String.valueOf(bundle.getInt(RADIUS, 2)));
                view.setRemark(bundle.getString(REMARK));
            }
        }
    }

    /**
     * 保存配送范围并返回
     */
    public void saveInfo() {
        if (view != null) {
            Intent intent = new Intent();
            // The radius goes back as the view's string, which HomeDeliveryPresenter reads with
            // getStringExtra.
            intent.putExtra(RADIUS, view.getRadius());
            intent.putExtra(REMARK, view.getRemark());
            view.setResult(Activity.RESULT_OK, intent);
            view.finishActivity();
        }
    }
}
