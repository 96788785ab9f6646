/*
 * Contract for the delivery-radius screen on a Baidu map: centre point, radius and remark text,
 * circle drawing and closing.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.baidu.mapapi.model.LatLng;
import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface ISendScopeView extends ISellerCommonView {
    void setLatlng(LatLng latlng);
    void setRadius(String radius);
    String getRadius();
    void setRemark(String remark);
    String getRemark();

    void finishActivity();

    /**
     * Takes the radius as an int, while setRadius and getRadius use text.
     */
    void drawCircle(int radius);
}
