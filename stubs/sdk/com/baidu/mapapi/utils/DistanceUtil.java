// Stand-in for the Baidu map SDK: no registry serves it; a plain map that keeps its state and draws nothing.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    /** Great-circle distance in metres, or -1 when a point is missing. */
    public static double getDistance(LatLng p1, LatLng p2) {
        if (p1 == null || p2 == null) return -1;
        double la1 = Math.toRadians(p1.latitude), la2 = Math.toRadians(p2.latitude);
        double dLa = la2 - la1, dLo = Math.toRadians(p2.longitude - p1.longitude);
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
