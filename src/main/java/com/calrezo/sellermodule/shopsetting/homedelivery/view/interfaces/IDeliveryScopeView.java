package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.cyvirel.baseframework.mvp.interfaces.MvpView;

import java.util.List;

/**
 * 设置配送范围View接口
 */
public interface IDeliveryScopeView extends MvpView{
    // 设置顶点
    void setPoints(List<LatLng> points);
    // 得到顶点
    List<LatLng> getPoints();
    // 设置店的位置
    void setStorePosition(LatLng latLng);
    // 得到百度地图
    BaiduMap getBaiduMap();
}
