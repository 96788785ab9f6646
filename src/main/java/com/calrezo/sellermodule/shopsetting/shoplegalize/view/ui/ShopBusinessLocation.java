/*
 * Screen where the store's operating position is chosen on a Baidu map by panning the map under
 * its fixed center. onCreate computes a vertical pixel band that counts as the map area. A touch
 * that starts inside the band and then moves makes the confirm button clickable. Clicking confirm
 * turns the MapView's center pixel into a LatLng and hands it to the presenter, while the relocate
 * icon asks the presenter to locate again. The presenter reaches back through getBaiduMap,
 * setButtonTxt and setButtonEnable, and the MapView's lifecycle is forwarded from onResume,
 * onPause and onDestroy.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.common.base.BaseShopSettingActivity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.presenter.ShopBusinessLocationPresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IShopBusinessLocationView;

/**
 * 店铺营业位置
 */
@RequiresPresenter(ShopBusinessLocationPresenter.class)
public class ShopBusinessLocation extends BaseShopSettingActivity<ShopBusinessLocationPresenter> implements View.OnClickListener,IShopBusinessLocationView {
    public static final String LATITUDE="business_latitude";//纬度
    public static final String LONGITUDE="business_longitude";//经度
    private MapView mvMap;//地图控件
    private ImageView ivGetPosition;//重新定位
    private Button btnOk;//确定营业位置按钮
    private ShopBusinessLocationPresenter presenter;

    private BaiduMap baiduMap;


    /**
     * Top and bottom pixel bounds of the touch band, both compared against the raw event Y.
     */
    private int minHeight = 0;
    private int maxHeight = 0;
    /**
     * Set when a touch begins inside the band and never cleared in this class, so later move
     * events also enable the button.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=getPresenter();

        // 获取状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and then minHeight stays 0, so the
        // band starts at the very top.
        if (resourceId > 0) {
            // The top bound is 48 dp plus the status bar height. For example, if dip2px gives 144
            // px and the status bar is 72 px, minHeight is 216.
            minHeight = Platform.dip2px(this, 48)
                    + getResources().getDimensionPixelSize(resourceId);
        }

        // The bottom bound is the screen height minus 94.7 dp. For example, a 1920 px screen with
        // 94.7 dp converting to 284 px gives a maxHeight of 1636.
        maxHeight = getResources().getDisplayMetrics().heightPixels
                - Platform.dip2px(this, 94.7f);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_business_location;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.business_position);
    }

    @Override
    public void initView() {
        mvMap=(MapView) findViewById(R.id.mv_map);
        ivGetPosition=(ImageView) findViewById(R.id.iv_get_position);
        btnOk=(Button) findViewById(R.id.btn_ok);

        mvMap.showScaleControl(false);
        mvMap.showZoomControls(false);
        baiduMap=mvMap.getMap();
        // Only the zoom level is set here, and no map center is given.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(20).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 在地图区域内触摸
            if (ev.getY() < maxHeight && ev.getY() > minHeight) {
                flag = true;
            }

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (flag) {
                // The button is enabled only when it is currently unclickable, so repeated move
                // events do not reset its background each time.
                if (!btnOk.isClickable()) {
                    setButtonEnable(true);
                }

            }

        }
        // The event is always passed on, so the map still receives the drag that pans it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void addEvents() {
        ivGetPosition.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // presenter is assigned in onCreate, and if it is null, both clicks do nothing.
        if(presenter==null){
            return;
        }
        if(v==ivGetPosition){
            presenter.startLocation();
        }else if(v==btnOk){
            // Half the MapView's width and height give its own center pixel. For example, a 1080
            // by 1500 view yields the point (540, 750).
            int widthPixels = mvMap.getWidth()/2;
            int heightPixels = mvMap.getHeight()/2;
            Projection proj = baiduMap.getProjection();
            // Without a projection the click is dropped, and clickOk is not called.
            if(proj!=null){
                LatLng center = proj.fromScreenLocation(new Point(widthPixels,heightPixels));
                presenter.clickOk(center);
            }

        }
    }

    @Override
    public BaiduMap getBaiduMap() {
        return  baiduMap;
    }

    @Override
    public void setButtonTxt(String txt) {
    btnOk.setText(txt);
    }

    @Override
    public void setButtonEnable(boolean isEnable) {
        // Clickability, not the enabled state, is what is toggled, and dispatchTouchEvent reads
        // isClickable to decide whether to enable the button again.
        btnOk.setClickable(isEnable);
        if (isEnable) {
            btnOk.setBackgroundColor(0xFF066B89);
        } else {
            btnOk.setBackgroundColor(0xFFA6A6A6);
        }
    }

    @Override
    protected void onResume() {
        // The MapView is resumed before super.onResume and paused before super.onPause, so the
        // map's state follows the activity's lifecycle.
        mvMap.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mvMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still alive.
        mvMap.onDestroy();
        super.onDestroy();
    }
}
