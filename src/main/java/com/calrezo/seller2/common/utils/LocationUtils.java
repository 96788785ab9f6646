/*
 * Gets the device position from the Baidu location SDK and, when given a MapView, also drives the
 * map. Each fix arrives in BD09LL coordinates. It is converted to WGS84, kept in wgsLa and wgsLo
 * and in shared preferences, shown on the map, and passed on to the OnInitLocationListener.
 * Dragging the map sets the same WGS84 fields from the map center and also notifies the listener.
 * The constructor starts the request at once, and closeLocation stops the client and destroys the
 * map view.
 */
package com.calrezo.seller2.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class LocationUtils {

	public BDLocation mlocation;
	public static final String LATITUDE_LOCATION_KEY = "Latitude_Location_key";
	public static final String LONGITUDE_LOCATION_KEY = "Longitude_Location_key";
	/**
	 * Fallbacks used by getLatitude and getLongitude when no coordinate has been stored.
	 */
	public static final double latitude_defalut = 22.651901434613677;
	public static final double longitude_defalut = 114.12715757472856;
	LocationClient mLocClient;
	public static final String GCJ02 = "gcj02";// 国测局坐标
	public static final String BD09LL = "bd09ll";// 百度经纬度坐标

	private LocationClientOption option;
	BaiduMap mBaiduMap;
	private Context context;
	private MapView mMapView;
	/**
	 * Latest position in WGS84, converted from either a location fix or the map center.
	 */
	private double wgsLa;
	private double wgsLo;


	public String getLatitude() {
		// getString returns "" for a missing key, which selects the default constant, turned into
		// text with Double's string form.
		return TextUtils.isEmpty(SharePreferenceUtils.getString(context, LATITUDE_LOCATION_KEY))?latitude_defalut+"":SharePreferenceUtils.getString(context, LATITUDE_LOCATION_KEY);
	}

	public String getLongitude() {
		return TextUtils.isEmpty(SharePreferenceUtils.getString(context, LONGITUDE_LOCATION_KEY))?longitude_defalut+"":SharePreferenceUtils.getString(context, LONGITUDE_LOCATION_KEY);
	}

	public double getWgsLa(){
		return wgsLa;
	}

	public void setWgsLa(double wgsLa){
		this.wgsLa=wgsLa;
	}

	public double getWgsLo(){
		return wgsLo;
	}

	public void setWgsLo(double wgsLo){
		this.wgsLo=wgsLo;
	}

	public void setOnInitLocationListener(OnInitLocationListener l) {
		mOnInitLocationListener = l;
	}

	/**
	 * Without a MapView the class only locates, and every map step is skipped.
	 */
	public LocationUtils(Context context) {
		this(context, null);
	}

	/**
	 * These initializers, and the myListener field below, run before the constructor body, so
	 * init() already sees them set.
	 */
	private boolean isFirstLoc = true;
	private OnInitLocationListener mOnInitLocationListener;
	private boolean isUseMap = false;
	/**
	 * Zoom used when centering on the first fix; it follows the user's zoom once the map has
	 * moved.
	 */
	private float zoom = 16;

	public LocationUtils(Context context, MapView mapView) {
		this.context = context;
		this.mMapView = mapView;
		isUseMap = this.mMapView != null;
		init();
	}

	/**
	 * Registers the listener and configures a high-accuracy, GPS-enabled client in BD09LL before
	 * starting it.
	 */
	private void init() {
		// 定位初始化
		mLocClient = new LocationClient(context);
		mLocClient.registerLocationListener(myListener);

		option = new LocationClientOption();
		// 开启GPS定位模式
		option.setOpenGps(true);
		// 设置定位的经度维度坐标系
		option.setCoorType(BD09LL);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
		option.setLocationNotify(true);//设置是否当GPS有效时按照1S1次频率输出GPS结果
		option.setIgnoreKillProcess(true);//设置杀死进程停止定位

		if (isUseMap) {
			// 初始化地图相关
			mBaiduMap = mMapView.getMap();
			// If the view has no map, init returns here, before the scan span is set and the
			// client is started, so no fix is ever requested.
			if (mMapView == null || mBaiduMap == null)
				return;
			// 开启定位图层
			mBaiduMap.setMyLocationEnabled(true);
			// 不允许 3d 移动
			mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
			// 不允许手势旋转
			mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
			// 隐藏百度logo
			mMapView.removeViewAt(1);

			// Only onMapStatusChange does any work; the start and finish callbacks are left empty.
			mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
				/**
				 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
				 * @param status 地图状态改变开始时的地图状态
				 */
				public void onMapStatusChangeStart(MapStatus status){

				}
				/**
				 * 地图状态变化中
				 * @param status 当前地图状态
				 */
				public void onMapStatusChange(MapStatus status){
					// mlocation and the listener are skipped while still unset. Dragging the map
					// replaces mlocation with the map center.
					LatLng target = status.target;
					//将bd09 坐标系转为wgs84国际坐标系
					JZLocationConverter.LatLng wgs = JZLocationConverter.bd09ToWgs84(new JZLocationConverter.LatLng(target.latitude, target.longitude));
					setWgsLa(wgs.getLatitude());
					setWgsLo(wgs.getLongitude());
					//重点!!! 地图点击后需要刷新地图上的坐标点 重新给坐标赋值
					if (mlocation != null) {
						mlocation.setLatitude(target.latitude);
						mlocation.setLongitude(target.longitude);
					}
					if (mOnInitLocationListener != null) {
						mOnInitLocationListener.onReceiveLocation(target.latitude, target.longitude);
					}
					// Kept so that a later first-fix animation uses the user's current zoom.
					zoom = status.zoom;
					Log.e("onMapStatusChange:", target.latitude + "/" + target.longitude);
				}
				/**
				 * 地图状态改变结束
				 * @param status 地图状态改变结束后的地图状态
				 */
				public void onMapStatusChangeFinish(MapStatus status){

				}
			});
		}
		// A scan span of 0 asks for a single fix rather than periodic updates.
		option.setScanSpan(0);
		mLocClient.setLocOption(option);
		// 启动定位
		mLocClient.start();
	}
	/**
	 * The map view is destroyed and set to null, so onPauseMapView and onResumeView do nothing
	 * afterwards.
	 */
	public void closeLocation() {
		mLocClient.stop();
		if(mBaiduMap!=null) {
			mBaiduMap.setMyLocationEnabled(false);
		}
		if (mMapView != null) {
			mMapView.onDestroy();			
		}
		mMapView = null;
	}
	public LocationClient getLocClient(){
		return mLocClient;
	}

	/**
	 * Setting it back to true makes the next fix center the map again.
	 */
	public void setIsFirstLoc(boolean isFirstLoc){
		this.isFirstLoc = isFirstLoc;
	}

	public LocationClientOption getOption(){
		return option;
	}
	/**
	 * 实现实位回调监听
	 */
	public MyLocationListenner myListener = new MyLocationListenner();

	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// 位置为空时不处理
			if (location == null)
				return;
			mlocation = location;
			if (mlocation != null) {
				JZLocationConverter.LatLng wgs = JZLocationConverter.bd09ToWgs84(new JZLocationConverter.LatLng(mlocation.getLatitude(),
						mlocation.getLongitude()));

				// Only positive values are saved, so a fix that converts to 0 or less leaves the
				// previous stored value or the default; wgsLa and wgsLo take it anyway.
				if(wgs.getLatitude()>0) {
					SharePreferenceUtils.setValue(context, LATITUDE_LOCATION_KEY, wgs.getLatitude() + "");
				}
				if(wgs.getLongitude()>0) {
					SharePreferenceUtils.setValue(context, LONGITUDE_LOCATION_KEY, wgs.getLongitude() + "");
				}
				setWgsLa(wgs.getLatitude());
				setWgsLo(wgs.getLongitude());
			}
			location.getCityCode();
			// 这里使用定位到的百度坐标。
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// The marker uses the BD09LL values as received, matching the coordinate type set in
			// init.
			if (isUseMap && mBaiduMap != null) {
				mBaiduMap.setMyLocationData(locData);
			}
			// The first fix centers the map; both branches then report the BD09LL position, so
			// mOnInitLocationListener must be set before any fix arrives.
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatus mMapStatus = new MapStatus.Builder()
						.target(ll)
						.zoom(zoom)
						.build();
				MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
						.newMapStatus(mMapStatus);

				if (isUseMap && mBaiduMap != null) {
					mBaiduMap.animateMapStatus(mMapStatusUpdate);
				}
				mOnInitLocationListener.onReceiveLocation(location.getLatitude(), location.getLongitude());
			}else{
				mOnInitLocationListener.onReceiveLocation(location.getLatitude(), location.getLongitude());
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * Forwards the host's lifecycle to the map view; does nothing without a map or after
	 * closeLocation.
	 */
	public void onPauseMapView() {
		if (mMapView != null) {
			mMapView.onPause();
		}
	}

	public void onResumeView() {
		if (mMapView != null) {
			mMapView.onResume();
		}
	}

	// 定位完成后回调的Listener
	public static interface OnInitLocationListener {
		/**
		 * Receives BD09LL coordinates, both from fixes and from map drags.
		 */
		public void onReceiveLocation(double latitude, double longitude);
		public void onMapStatusChange(MapStatus status);
	}
}
