/*
 * Edits a home-delivery area on a Baidu map, shown as eight points. handleBundle takes the store
 * position and a saved area from the launch bundle. When only the position is there, it draws a
 * default area around the store; with neither, it locates the device. The location arrives through
 * a Handler message before the default area is drawn. finish() turns the view's points back into a
 * closed, comma-joined string and returns it as the "scope" result.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.utils.Location;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IDeliveryScopeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 送货范围 Presenter
 *
 */
public class DeliveryScopePresenter extends Presenter<IDeliveryScopeView> implements Handler.Callback {

    private IDeliveryScopeView view;
    private Location location;
    /**
     * Created with the thread that builds the presenter, so handleMessage, and the createSquare it
     * calls, run on that thread's looper and not on the location callback's thread.
     */
    private Handler handler = new Handler(this);

    @Override
    protected void onAttachView(IDeliveryScopeView iDeliveryScopeView) {
        super.onAttachView(iDeliveryScopeView);

        view = getView();
        // Built only once, and only when a view with its map is attached; initPosition replaces it
        // with a fresh instance.
        if (location == null && view != null){
            location = new Location(view.getBaiduMap());
        }
    }

    public void handleBundle(){
        Bundle bundle = getBundle();
        if (bundle != null){
            String position = bundle.getString("position");
            LatLng storeLatLng = null;
            if (!TextUtils.isEmpty(position)){
                final String[] split = position.split(",");
                // The text needs at least two comma-separated fields; the first field is passed as
                // the second argument of convertWgs2Bd and the second field as the first.
                if (split.length > 1){
                    double d = CalculateUtil.getDouble(split[0]);

                    double e = CalculateUtil.getDouble(split[1]);

                    storeLatLng = Location.convertWgs2Bd(e, d);
                    if (view != null){
                        view.setStorePosition(storeLatLng);
                    }

                }
            }

            String scope = bundle.getString("scope");
            if (!TextUtils.isEmpty(scope)){
                ArrayList<LatLng> pointList = new ArrayList<>();
                String[] point_split = scope.split(",");
                // More than seven entries are needed, and only the first eight are read. finish()
                // writes a ninth entry that repeats the first, so it is skipped here. Each entry
                // is "x y" split on one space and passed as (y, x). With seven or fewer entries
                // nothing is drawn.
                if (point_split.length > 7){
                    for (int i =0; i< 8; i++){
                        String[] xy = point_split[i].split(" ");
                        double  y = Double.parseDouble(xy[1]);
                        double  x = Double.parseDouble(xy[0]);

                        LatLng latLng = Location.convertWgs2Bd(y, x);
                        pointList.add(latLng);
                    }
                    if (view != null){
                        view.setPoints(pointList);
                        location.centerPoints(pointList);
                    }
                }
            } else{
                // With no saved area, a parsed store position gets a default area around it;
                // otherwise the device location is looked up.
                if (!TextUtils.isEmpty(position) && storeLatLng != null){
                    createSquare(storeLatLng);
                } else{
                    initPosition();
                }
            }
        } else{
            initPosition();
        }

    }

    private void initPosition(){
        if (view != null && view.getBaiduMap() != null){
            location = new Location(view.getBaiduMap());
            location.setCallback(new Location.Callback() {
                @Override
                public void success(LatLng latLng) {
                    Message message = Message.obtain();
                    message.obj = latLng;
                    // The location result is posted to the handler instead of calling createSquare
                    // directly, so that the drawing happens on the handler's thread.
                    handler.sendMessage(message);
                }
            });
            // Passes true here, while startLocation() passes false for a later relocation.
            location.startLocation(getContext(), true);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean isHandle = false;
        // Returns true only for a message carrying a location; messages without obj are left
        // unhandled.
        if (msg != null && msg.obj != null){
            LatLng latLng = (LatLng) msg.obj;
            createSquare(latLng);
            isHandle = true;
        }
        return isHandle;
    }

    // 以给定点为中心生成八个顶点的默认范围
    private void createSquare(LatLng latLng){
        if (latLng != null){
            ArrayList<LatLng> latLngArrayList = new ArrayList<>();
            // Offsets are 0.027 in latitude and 0.03 in longitude, which gives the corners and
            // edge midpoints of a rectangle, going counter-clockwise from the low-latitude,
            // low-longitude corner. For a centre (30.0, 120.0) the points are (29.973, 119.97),
            // (29.973, 120.0), (29.973, 120.03), (30.0, 120.03), (30.027, 120.03), (30.027,
            // 120.0), (30.027, 119.97), (30.0, 119.97).
            latLngArrayList.add(new LatLng(latLng.latitude - 0.027, latLng.longitude - 0.03));
            latLngArrayList.add(new LatLng(latLng.latitude - 0.027, latLng.longitude));
            latLngArrayList.add(new LatLng(latLng.latitude - 0.027, latLng.longitude + 0.03));
            latLngArrayList.add(new LatLng(latLng.latitude, latLng.longitude + 0.03));
            latLngArrayList.add(new LatLng(latLng.latitude + 0.027, latLng.longitude + 0.03));
            latLngArrayList.add(new LatLng(latLng.latitude + 0.027, latLng.longitude));
            latLngArrayList.add(new LatLng(latLng.latitude + 0.027, latLng.longitude - 0.03));
            latLngArrayList.add(new LatLng(latLng.latitude, latLng.longitude - 0.03));
            if (view != null){
                view.setPoints(latLngArrayList);
                location.centerPoints(latLngArrayList);
            }
        }
    }

    public void startLocation(){
        if (location != null){
            location.startLocation(getContext(),false);
        }
    }

    public void finish(){
        Context context = getContext();
        // Does nothing, not even closing the screen, unless the context is a BaseCommonActivity
        // and a view is attached.
        if (context != null && context instanceof BaseCommonActivity){
            BaseCommonActivity activity = (BaseCommonActivity) context;
            if (view != null){
                List<LatLng> latLngs = view.getPoints();
                // With no point list the activity still closes, but no result is set.
                if (latLngs != null){
                    StringBuilder stringBuilder = new StringBuilder();
                    int size = latLngs.size();
                    // Each non-null point is converted back with convertBd2Wgs and followed by a
                    // comma. For eight points the result is "p0,p1,...,p7,p0". A null point is
                    // skipped, and if the last point is null the closing repeat of the first is
                    // left out.
                    for (int i = 0; i < size; i++){
                        LatLng latLng = latLngs.get(i);
                        if (latLng != null){
                            stringBuilder.append(Location.convertBd2Wgs(latLng)).append(",");
                            // 末尾再追加第一个点，使范围闭合
                            if (i == size -1 && latLngs.size() > 0){
                                stringBuilder.append(Location.convertBd2Wgs(latLngs.get(0)));
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("scope", stringBuilder.toString());
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                activity.finish();
            }
        }
    }
}
