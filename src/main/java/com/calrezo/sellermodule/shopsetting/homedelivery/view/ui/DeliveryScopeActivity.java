/*
 * Shows a store's delivery area on a Baidu map as a polygon whose vertices the user drags to
 * reshape it. The presenter supplies the store location and vertex list through setStorePosition
 * and setPoints, and reads the edited list back through getPoints. Only setPoints and drags call
 * draw, so the store marker shows up at the next redraw. dispatchTouchEvent drives editing: a
 * press near a vertex selects it and freezes map gestures. A move then replaces that vertex with
 * the touched map location unless the polygon would cross itself, and each accepted move redraws
 * every overlay.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.DeliveryScopePresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IDeliveryScopeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送范围界面
 */
@RequiresPresenter(DeliveryScopePresenter.class)
public class DeliveryScopeActivity extends BaseCommonActivity<DeliveryScopePresenter> implements IDeliveryScopeView {
    // intent pass param
    public static final String POSITION = "position";
    public static final String SCOPE = "scope";
    // location
    private ImageView location;
    // map view
    private MapView mapView;
    // map
    private BaiduMap baiduMap;
    // bitmap
    private BitmapDescriptor storeBitmap;
    private BitmapDescriptor dragBitmap;
    private BitmapDescriptor bitmap;
    // points
    private List<LatLng> points = new ArrayList<>();
    // point store
    private LatLng storeLatLng;
    // statusBarHeight + ToolbarHeight
    private int offset = 0;
    // drag time lock
    private volatile long time = 0;
    // drag position lock
    private int position = -1;
    // polygon option
    private OverlayOptions polygonOption;
    // presenter
    private DeliveryScopePresenter presenter;
    // tip layout
    private RelativeLayout tipRoot;
    // close text
    private TextView closeTip;

    /**
     * Lets the presenter read the launch data first, then sets offset to 48dp for the toolbar plus
     * the system status bar height; if that dimension is not found, offset stays 0. E.g. with a
     * 144px toolbar and a 72px status bar, offset is 216, so a raw touch at y=500 is treated as
     * map y=284.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null){
            presenter.handleBundle();
        }
        // 调整绘制顶点和位置
        int resId = getResources().getIdentifier("status_bar_height","dimen","android");
        if (resId > 0){
            offset = Platform.dip2px(this, 48) + getResources().getDimensionPixelSize(resId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_scope;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.delivery_scope);
        mToolBarBaseViewModel.getToolBarRightViewModel().setContentResId(R.string.ok);
    }
    // tool bar right click
    @Override
    protected void onRightToolBarViewClick(View view) {
        if (presenter != null){
            presenter.finish();
        }
    }

    @Override
    public void initView() {
        tipRoot = (RelativeLayout) findViewById(R.id.rl_tip_root);
        closeTip = (TextView) findViewById(R.id.tv_close_tip);
        mapView = (MapView) findViewById(R.id.mv_scope);
        location = (ImageView) findViewById(R.id.iv_location);
        baiduMap = mapView.getMap();
        storeBitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_icon_location_red);
        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_icon_origin_n);
        dragBitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_icon_origin_s);

        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build()));
    }

    @Override
    public void addEvents() {
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null){
                    presenter.startLocation();
                }
            }
        });
        closeTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipRoot.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later drag edits change the same list
     * the presenter reads through getPoints. It then builds the polygon style and redraws.
     */
    @Override
    public void setPoints(List<LatLng> points) {
        this.points = points;
        polygonOption = new PolygonOptions()
                .points(points)
                .stroke(new Stroke(3, 0xAA066B89))
                .fillColor(0x44066B89);

        draw();
    }

    /**
     * Turns all map gestures on or off together so a vertex drag does not also pan or zoom the
     * map; does nothing if the map or its settings are missing.
     */
    private void setGesturesEnable(boolean enable){
        if (baiduMap != null){
            UiSettings uiSettings = baiduMap.getUiSettings();
            if (uiSettings != null){
                uiSettings.setAllGesturesEnabled(enable);
            }
        }
    }

    /**
     * Handling touches at activity level sees them before the MapView does, and every event is
     * still passed on through super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Gestures are re-enabled on every press; pickTouchedVertex then turns them off
                // again if the press lands on a vertex.
                setGesturesEnable(true);
                // The touch y is shifted by offset so it matches the map's screen coordinates used
                // by the projection.
                pickTouchedVertex(ev.getX(), ev.getY() - offset);
                break;
            case MotionEvent.ACTION_UP:
                // Ends the drag; with position already -1, the fall-through below only refreshes
                // time.
                position = -1;
                // falls through: the drag time is refreshed as well
            case MotionEvent.ACTION_MOVE:
                // Throttles edits to one per 70 ms; a skipped event leaves time unchanged, so the
                // first event after the gap is processed.
                if (System.currentTimeMillis() - time > 70) {
                    if (position > -1 && position < points.size()) {
                        // A vertex moves only while the current shape has no crossings; the index
                        // check guards against a list replaced with a shorter one mid-drag.
                        if (!isCross(points, position)) {
                            int x = (int)ev.getX();
                            int y = (int)(ev.getY() - offset);
                            LatLng latLng = baiduMap.getProjection().fromScreenLocation(new Point(x, y));
                            // Tentatively puts the new location at the same index, then restores
                            // the old one if any two non-adjacent edges now cross, so a drag never
                            // leaves the shape self-intersecting.
                            LatLng old = points.remove(position);
                            points.add(position, latLng);
                            boolean cross = isCross(points, position);
                            if (cross) {
                                points.remove(position);
                                points.add(position, old);
                            } else {
                                draw();
                            }
                        }
                    }
                    time = System.currentTimeMillis();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Selects a vertex whose screen position lies within 60px of the touch on both axes; if
     * several qualify, the highest index wins because the loop never stops early. If none qualify,
     * position keeps its value, which is -1 after an up event.
     */
    private void pickTouchedVertex(float x, float y) {
        int size = points.size();
        for (int i = 0; i < size; i++) {
            LatLng latLng = points.get(i);
            Projection projection = baiduMap.getProjection();
            if (projection != null) {
                Point point = projection.toScreenLocation(latLng);
                if (Math.abs(point.x - x) < 60 && Math.abs(point.y - y) < 60) {
                    position = i;
                    setGesturesEnable(false);
                }
            }
        }
    }

    @Override
    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * Rebuilds every overlay: clear removes the previous markers and polygon, then the store
     * marker (if set), one centred marker per vertex, and the polygonOption from setPoints are
     * added again.
     */
    private synchronized void draw(){
        baiduMap.clear();
        if (storeLatLng != null){
            drawStorePosition();
        }
        for (int i=0;i<points.size();i++){
            addPoint(points.get(i));
        }
        baiduMap.addOverlay(polygonOption);
    }

    private void addPoint(LatLng point) {
        OverlayOptions option = new MarkerOptions().position(point).anchor(0.5F, 0.5F).icon(bitmap);
        baiduMap.addOverlay(option);
    }

    /**
     * Only records the location; the marker is drawn by the next draw, so calling this before
     * setPoints makes it appear at once.
     */
    @Override
    public void setStorePosition(LatLng latLng) {
        this.storeLatLng = latLng;
    }

    private void drawStorePosition(){
        OverlayOptions option = new MarkerOptions().position(storeLatLng).icon(storeBitmap);
        baiduMap.addOverlay(option);
    }

    @Override
    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    /**
     * MapView is given the activity's resume, pause and destroy events; onDestroy also recycles
     * the three marker bitmaps first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (storeBitmap != null){
            storeBitmap.recycle();
        }
        if (bitmap != null){
            bitmap.recycle();
        }
        if (dragBitmap != null){
            dragBitmap.recycle();
        }
        mapView.onDestroy();
    }

    /**
     * Projects all vertices to screen points and tests each edge i→i+1 against every edge j→j+1
     * that shares no vertex with it: j runs from i+2 up to but excluding i-1, modulo size. For 4
     * vertices, i=0 tests edge 0-1 against 2-3 only, and i=1 tests 1-2 against 3-0. With 3
     * vertices j starts at end, so a triangle never counts as crossing. position is only checked
     * to be non-negative; the whole polygon is tested, not just the edges at that vertex.
     */
    private boolean isCross(List<LatLng> points, int position) {
        if (points != null && position > -1) {
            int size = points.size();
            Point[] ps = new Point[size];
            for(int i=0;i<size;i++){
                ps[i] = baiduMap.getProjection().toScreenLocation(points.get(i));
            }
            for (int i=0;i<size;i++){
                int j = (i+2)%size;
                int end = i-1<0?i-1+size:i-1;
                while (j != end){
                    if (segmentCross(ps[i], ps[(i + 1) % size], ps[j], ps[(j + 1) % size])) {
                        return true;
                    }
                    j=(j+1)%size;
                }
            }
        }
        return false;
    }

    /**
     * Solves A + λ(B−A) = C + μ(D−C) by Cramer's rule, with delta the determinant of columns B−A
     * and C−D. Parallel or collinear segments (delta zero, since integer coordinates make any
     * nonzero delta at least 1) count as not crossing. λ and μ both in [0,1] means a crossing,
     * endpoints included. E.g. A(0,0), B(2,2), C(0,2), D(2,0): delta=8, λ=4/8, μ=4/8, so the
     * segments cross at (1,1).
     */
    private boolean segmentCross(Point A, Point B, Point C, Point D) {
        double delta = determinant(B.x - A.x, C.x - D.x, B.y - A.y, C.y - D.y);
        if (delta <= (1e-6) && delta >= -(1e-6)) {
            // delta=0，表示两线段重合或平行
            return false;
        }
        double namenda = determinant(C.x - A.x, C.x - D.x, C.y - A.y, C.y - D.y) / delta;
        if (namenda > 1 || namenda < 0) {
            // 交点不在线段AB上
            return false;
        }
        double miu = determinant(B.x - A.x, C.x - A.x, B.y - A.y, C.y - A.y) / delta;
        if (miu > 1 || miu < 0) {
            // 交点不在线段CD上
            return false;
        }
        return true;//线段AB与线段CD相交
    }
    /**
     * 计算行列式|v1,v2|
     *            |v3，v4|
     * @param v1 :行列式第一行第一元素
     * @param v2：行列式第一行第二元素
     * @param v3：行列式第二行第一元素
     * @param v4：行列式第二行第二元素
     */
    private double determinant(double v1,double v2,double v3,double v4){
        return (v1* v4)-(v2* v3);
    }

}
