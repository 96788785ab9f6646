/*
 * Lets the user pick a business location by moving a map. The position starts from LocationUtils'
 * stored values, then is overwritten by each location fix and each map move, whichever comes last,
 * and is shown as "lat, lng". Confirm returns to the fragment given by
 * getLastWhichFragmentFromStack(1) with "position_tag" set to "lat-lng", for example 31.23 and
 * 121.47 give "31.23-121.47". The map's resume, pause and destroy are forwarded to LocationUtils.
 */
package com.calrezo.seller2.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.utils.LocationUtils;

/**
 * 在地图上选取经营位置：地图中心即所选位置，确定后以 "position_tag"（"纬度-经度"）返回上一页
 */
public class ChooseBusinessAreaFragment extends BaseFragment implements LocationUtils.OnInitLocationListener {

    private LocationUtils mLocationUtils;
    private TextView mPositionTv;
    private double mLatitude;
    private double mLongitude;

    @Override
    protected int getViewId() {
        return R.layout.seller2_fragment_choose_area;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.seller2_area_back).setOnClickListener(this);
        view.findViewById(R.id.seller2_area_confirm).setOnClickListener(this);
        mPositionTv = (TextView) view.findViewById(R.id.seller2_area_position);
        MapView mapView = (MapView) view.findViewById(R.id.seller2_area_map);
        mLocationUtils = new LocationUtils(getActivity(), mapView);
        mLocationUtils.setOnInitLocationListener(this);
        // LocationUtils returns strings; one that is not a number makes parseDouble throw while
        // the view is being built.
        mLatitude = Double.parseDouble(mLocationUtils.getLatitude());
        mLongitude = Double.parseDouble(mLocationUtils.getLongitude());
        showPosition();
    }

    @Override
    public void onReceiveLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        showPosition();
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
        // The map's centre target becomes the chosen position, so panning the map selects a new
        // place.
        mLatitude = status.target.latitude;
        mLongitude = status.target.longitude;
        showPosition();
    }

    private void showPosition() {
        mPositionTv.setText(mLatitude + ", " + mLongitude);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.seller2_area_back) {
            getOwnerActivity().backFragment();
        } else if (v.getId() == R.id.seller2_area_confirm) {
            // If no fragment is returned, confirm does nothing and the page stays open.
            BaseFragment bf = getOwnerActivity().getLastWhichFragmentFromStack(1);
            if (bf != null) {
                Bundle bundle = new Bundle();
                // The result uses a hyphen between the two values, while the on-screen text uses a
                // comma.
                bundle.putString("position_tag", mLatitude + "-" + mLongitude);
                getOwnerActivity().backFragmentByClass(bf.getClass(), bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map resumes after the fragment; on pause it is paused before the fragment.
        mLocationUtils.onResumeView();
    }

    @Override
    public void onPause() {
        mLocationUtils.onPauseMapView();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Location updates stop here when the view is destroyed.
        mLocationUtils.closeLocation();
        super.onDestroyView();
    }
}
