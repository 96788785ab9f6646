/*
 * Lets the seller set a home-delivery radius in kilometres and a remark, and shows the area as a
 * circle on a Baidu map around the shop's position. setLatlng, setRadius and setRemark load the
 * stored position, radius and remark into the screen. The radius dialog changes the radius and
 * redraws the circle, and the toolbar's right button hands the values to the presenter's saveInfo.
 * The first non-zero radius loaded and the last loaded remark act as a baseline, and finish
 * compares against it to decide whether to ask about saving. drawCircle draws nothing until a
 * position is known.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cyvirel.baseframework.common.dialog.XDialog;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.utils.Location;
import com.calrezo.sellermodule.databinding.ActivitySendScopeBinding;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.SendScopePresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.ISendScopeView;

import java.util.Locale;

public class SendScopeActivity extends SellerCommonActivity<SendScopePresenter> implements ISendScopeView, Location.Callback, View.OnClickListener {

    /**
     * Circle centre; stays null until success or setLatlng delivers a non-null point, and
     * drawCircle does nothing while it is null.
     */
    private LatLng latLng;
    /**
     * Current radius in kilometres, shown in the dialog and returned by getRadius; it is 2 until
     * setRadius or the dialog changes it.
     */
    private int radius = 2;
    private MapView mapView;
    private BitmapDescriptor storeBitmap;
    private Location location;
    private Dialog radiusDialog;
    private EditText etInputRadius;
    private ActivitySendScopeBinding binding;
    /**
     * Baseline radius for finish; 0 means no baseline yet, so the first non-zero value parsed in
     * setRadius becomes it.
     */
    private int initRadius = 0;
    /**
     * Remark as last loaded by setRemark, compared with the edit box in finish to detect unsaved
     * edits.
     */
    private String remark = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySendScopeBinding) getContentBinding(R.layout.activity_send_scope);
        init();
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "设置配送区域";
        toolBarModel.rightText = "确定";
    }

    public void init(){
        storeBitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_icon_location_red);
        mapView = binding.mvMap;
        // This activity is passed as the Location.Callback, so located points come back through
        // success.
        location = new Location(mapView.getMap(), this);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        binding.llSelectScope.setOnClickListener(this);
        // The toolbar's right button and the radius row share the onClick below.
        toolbarBinding.rlRightToolBar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBinding.rlRightToolBar){
            presenter.saveInfo();
        }else if (v == binding.llSelectScope){
            showSettingDialog();
        }
    }

    private void showSettingDialog(){
        // The dialog is built once and reused, so its listener and field contents survive between
        // openings.
        if (radiusDialog == null) {
            radiusDialog = XDialog.buildDialog(this, R.layout.delivery_radius_setting, new XDialog.OnClickListener() {
                @Override
                public void onClick(Dialog dialog, View v) {
                    int i = v.getId();
                    // The right button confirms and the left button only dismisses, leaving the
                    // radius as it was.
                    if (i == R.id.right) {
                        EditText editText = (EditText) dialog.findViewById(R.id.content);
                        String content = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            // Input is read as whole kilometres; a value of 0 or less keeps the
                            // dialog open and shows a toast instead.
                            int radius = CalculateUtil.getInt(content);
                            if(radius > 0) {
                                // drawCircle works in metres, so an entry of 3 draws a 3000 m
                                // circle.
                                drawCircle(radius * 1000);
                                // The baseline is left untouched here, so a new value makes
                                // finish ask whether to save.
                                SendScopeActivity.this.radius = radius;
                                binding.tvScopeRadius.setText(String.format(Locale.getDefault(),"%s 公里",String.valueOf(radius)));
                                radiusDialog.dismiss();
                            }else {
                                showToast("配送半径不能为0");
                            }
                        } else {
                            showToast("请输入配送半径");
                        }
                    } else if (i == R.id.left) {
                        radiusDialog.dismiss();
                    }
                }
            });
        }
        // Opening it again while it is already on screen does nothing.
        if (!radiusDialog.isShowing()) {
            radiusDialog.show();
            // The field is fetched and filled with the current radius only on the first opening;
            // later openings keep whatever text was last left in it.
            if (etInputRadius == null) {
                etInputRadius = (EditText) radiusDialog.findViewById(R.id.content);
                etInputRadius.setText(String.valueOf(radius));
            }
            // Places the cursor after the existing text so the user can edit from the end.
            etInputRadius.setSelection(etInputRadius.getText().length());
        }
    }

    @Override
    public void success(LatLng latLng) {
        setLatlng(latLng);
    }

    /**
     * 画出半径区域
     * @param radius
     */
    @Override
    public void drawCircle(int radius){
        if (latLng != null) {
            BaiduMap map = mapView.getMap();
            if (map != null) {
                // Clearing first removes the previous circle and marker, so redrawing never stacks
                // overlays.
                map.clear();
                // The zoom is chosen from the radius so the whole circle fits on screen.
                float zoom = getZoom(radius);
                MapStatus mapStatus = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(zoom)
                        .build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                map.animateMapStatus(mapStatusUpdate);
                CircleOptions circleOption = new CircleOptions().center(latLng).radius(radius).fillColor(0X44066B89);
                map.addOverlay(circleOption);
                map.addOverlay(new MarkerOptions().position(latLng).icon(storeBitmap));
            }
        }
    }

    /**
     * 根据配送距离设置百度地图的倍数
     * @param radius
     * @return
     */
    private float getZoom(int radius) {
        // Maps a radius in metres to a zoom level: radius 2000 becomes 6000 after padding, the
        // first length above it is 10000 at index 7, so the zoom is 21 - 7 = 14 plus 4000 / (10000
        // - 5000) = 0.8, giving 14.8.
        int base = 50;
        int add = 3;
        float defaultValue = 5;
        // Triples the radius so the chosen level shows about three times the radius and leaves a
        // margin around the circle.
        radius *= add;
        int[] length = {
                base, base * 2, base * 4, base * 10,
                base * 20, base * 40, base * 100, base * 200,
                base * 400, base * 500, base * 1000, base * 2000,
                base * 4000, base * 10000, base * 20000, base * 40000};
        // Lengths rise, so the first one larger than the padded radius fixes the level, and a
        // larger radius gives a lower, wider zoom.
        for (int i = 0; i < length.length; i++) {
            float dValue = length[i] - radius;
            if (dValue > 0) {
                float addValue = 21 - i;
                // Adds a fraction in [0, 1) by how far the padded radius sits below this length
                // within its band; at index 0 there is no band, so a padded radius under 50 gives
                // exactly 21.
                float div = (i > 0 ? dValue / (length[i] - length[i - 1]) : 0);
                return addValue + div;
            }
        }
        // Reached only when the padded radius is 2,000,000 or more.
        return defaultValue;
    }

    @Override
    public void setLatlng(LatLng latLng) {
        // A null point is ignored and the previous position is kept.
        if (latLng != null) {
            this.latLng = latLng;
            location.moveToPoint(latLng.latitude, latLng.longitude);
        }
    }

    @Override
    public void setRemark(String msg) {
        binding.etRemark.setText(msg);
        // Moves the cursor to the end of the loaded remark.
        binding.etRemark.setSelection(msg.length());
        // Each load resets the baseline that finish compares the edit box against.
        remark = msg;
    }

    @Override
    public void setRadius(String radius) {
        this.radius = CalculateUtil.getInt(radius);
        // Only the first non-zero value is kept, so later loads don't move the baseline.
        if(initRadius == 0){
            initRadius = this.radius;
        }
        // Shows the string as passed, not the parsed number.
        binding.tvScopeRadius.setText(String.format(Locale.getDefault(),"%s 公里",radius));
    }

    @Override
    public String getRadius() {
        return String.valueOf(radius);
    }

    @Override
    public String getRemark() {
        // Trimmed, so edits that only add surrounding spaces don't count as changes in finish.
        return binding.etRemark.getText().toString().trim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's resume and pause follow the activity's, and are skipped if init has not
        // set mapView.
        if(mapView != null){
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mapView != null){
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure while destroying the map is only printed, so the marker bitmap below is still
        // recycled.
        try{
            mapView.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (storeBitmap != null){
            storeBitmap.recycle();
        }
    }

    @Override
    public void finishActivity() {
        // Closes without the unsaved-changes check in finish below.
        super.finish();
    }

    @Override
    public void finish() {
        // Closes at once only when both radius and remark match their baseline; otherwise a dialog
        // offers to go back without saving or to save.
        if(radius == initRadius && TextUtils.equals(remark,getRemark())){
            super.finish();
        }else{
            new BoxDialog.Builder(this).buttons(new String[]{"返回", "保存"})
                    .content("是否保存当前设置")
                    .withTitle(false)
                    .buttonsListener(new BoxDialog.OnClickListener[]{new BoxDialog.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls the base finish directly, skipping this override so the dialog
                            // doesn't appear again.
                            SendScopeActivity.super.finish();
                        }
                    },new BoxDialog.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only starts the save and does not close the screen itself.
                            presenter.saveInfo();
                        }
                    }}).build().show();
        }
    }
}
