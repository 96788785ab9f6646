/*
 * Map screen where the user picks a business location by panning a Baidu map, and the centre of
 * the map view is taken as the chosen point. The presenter gets the map through getBaiduMap, runs
 * location lookups from the locate button, and sets the confirm button's text and state. The
 * activity turns the button on once the user drags after pressing inside the map band. On confirm
 * it converts the centre pixel to a map coordinate for the presenter. MapView lifecycle calls are
 * forwarded from onResume, onPause and onDestroy.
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
import com.cyvirel.baseframework.common.Platform;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shoplegalize.presenter.ShopBusinessLocationPresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IShopBusinessLocationView;

public class ShopBusinessLocationActivity extends SellerCommonActivity<ShopBusinessLocationPresenter> implements View.OnClickListener, IShopBusinessLocationView {
    public static final String LONGITUDE = "business_longitude";
    public static final String LATITUDE = "business_latitude";
    private MapView mvMap;
    private ImageView ivGetPosition;
    private BaiduMap baiduMap;
    private Button btnOk;
    //地图可触摸区域的上边界（状态栏与标题栏之下）
    private int minHeight = 0;
    //地图可触摸区域的下边界（底部按钮之上）
    private int maxHeight = 0;
    private boolean mapPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the system status bar height by resource name; if it is not found, minHeight
        // stays 0 and the band starts at the top of the screen.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int heightPixels = getResources().getDimensionPixelSize(resourceId);
            minHeight = Platform.dip2px(this, 48) + heightPixels;
        }
        // The display height comes from DisplayMetrics, so the lower bound moves with screen size.
        maxHeight = getResources().getDisplayMetrics().heightPixels - Platform.dip2px(this, 94.7f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_business_location;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.business_position);
    }

    @Override
    public void initView() {
        mvMap = (MapView) findViewById(R.id.mv_map);
        ivGetPosition = (ImageView) findViewById(R.id.iv_get_position);
        btnOk = (Button) findViewById(R.id.btn_ok);
        mvMap.showScaleControl(false);
        mvMap.showZoomControls(false);
        baiduMap = mvMap.getMap();
        // Starts at zoom level 20 before any location is known.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(20f).build()));

    }

    /**
     * 控制按钮是否可以点击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press inside the band between the title bar and the bottom area arms mapPressed. Nothing
        // ever clears it, so after one such press any later move enables the button.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getY() < maxHeight && ev.getY() > minHeight) {
                mapPressed = true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // isClickable doubles as the enabled flag, so setButtonEnable runs only on a move
            // while the button is not clickable.
            if (mapPressed) {
                //需要控制按钮状态
                if (!btnOk.isClickable()) {
                    setButtonEnable(true);
                }
            }
        }
        // The event is always passed on, so the map still receives the drag that enabled the
        // button.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void addEvents() {
        ivGetPosition.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            if (v == ivGetPosition) {
                presenter.startLocation();
            } else if (v == btnOk) {
                // Uses the view's centre pixel; a 1080 by 1500 view gives (540, 750), which is
                // converted to a map coordinate. With no projection yet, confirm does nothing.
                int width = mvMap.getWidth();
                int height = mvMap.getHeight();
                Point p = new Point(width / 2, height / 2);
                Projection proj = baiduMap.getProjection();
                if (proj != null) {
                    presenter.clickOk(proj.fromScreenLocation(p));
                }
            }
        }
    }

    @Override
    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    @Override
    public void setButtonTxt(String content) {
        btnOk.setText(content);
    }

    @Override
    public void setButtonEnable(boolean enable) {
        // Uses clickable rather than enabled, and dispatchTouchEvent checks the same flag; the
        // background colour changes with it.
        btnOk.setClickable(enable);
        if (enable) {
            btnOk.setBackgroundColor(0xFF066B89);
        } else {
            btnOk.setBackgroundColor(0xFFA6A6A6);
        }
    }

    @Override
    protected void onResume() {
        // Map lifecycle calls are forwarded so the MapView pauses, resumes and releases along with
        // the activity.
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
        // A failure while destroying the map is printed and swallowed, so super.onDestroy still
        // runs.
        try {
            mvMap.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
