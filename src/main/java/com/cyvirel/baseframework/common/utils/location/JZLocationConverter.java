/*
 * Converts coordinates between WGS-84, GCJ-02 and BD-09. WGS-84 to GCJ-02 adds an offset that
 * delta computes from two polynomial-and-sine series and the reference ellipsoid. GCJ-02 to BD-09
 * is a small polar-coordinate shift. BD-09 to WGS-84 undoes that shift, then subtracts delta
 * evaluated at the GCJ-02 point instead of the unknown WGS-84 one; that substitution is why the
 * inverse is only approximate.
 */
package com.cyvirel.baseframework.common.utils.location;

/**
 * 坐标系转换：WGS-84（GPS）、GCJ-02（国测局）、BD-09（百度）
 */
public class JZLocationConverter {

    private static final double PI = Math.PI;
    /**
     * Scale inside the BD-09 sine and cosine terms: pi * 3000 / 180, about 52.36.
     */
    private static final double X_PI = PI * 3000.0 / 180.0;
    /**
     * The semi-major axis in metres (A) and the squared eccentricity (EE) of the ellipsoid that
     * delta uses.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * WGS-84 → GCJ-02
     */
    public static LatLng gcj02Encrypt(double wgsLat, double wgsLng) {
        // delta returns {latitude offset, longitude offset} in degrees, added to the input.
        double[] d = delta(wgsLat, wgsLng);
        return new LatLng(wgsLat + d[0], wgsLng + d[1]);
    }

    /**
     * GCJ-02 → BD-09
     */
    public static LatLng bd09Encrypt(double ggLat, double ggLng) {
        double z = Math.sqrt(ggLng * ggLng + ggLat * ggLat) + 0.00002 * Math.sin(ggLat * X_PI);
        double theta = Math.atan2(ggLat, ggLng) + 0.000003 * Math.cos(ggLng * X_PI);
        // The GCJ-02 point is treated as the vector (lng, lat). Its radius grows by up to 0.00002
        // and its angle turns by up to 0.000003 radians, then a fixed 0.006 latitude and 0.0065
        // longitude are added.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * BD-09 → WGS-84（经 GCJ-02，近似逆变换）
     */
    public static LatLng bd09ToWgs84(LatLng bd) {
        // Removes the fixed shift first, then reverses the radius and angle terms with opposite
        // signs; the terms use the shifted values rather than the original ones.
        double x = bd.getLongitude() - 0.0065;
        double y = bd.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double ggLat = z * Math.sin(theta);
        double ggLng = z * Math.cos(theta);
        double[] d = delta(ggLat, ggLng);
        return new LatLng(ggLat - d[0], ggLng - d[1]);
    }

    private static double[] delta(double lat, double lng) {
        // Both series work relative to 105 E, 35 N. For example, latitude 39.9 and longitude 116.4
        // enter as x = 11.4 and y = 4.9.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the series results from metres to degrees. dLat is divided by the meridian
        // radius of curvature, A(1-EE)/(1-EE sin²φ)^1.5, times pi/180. dLng is divided by the
        // parallel radius, A/sqrt(1-EE sin²φ) · cos φ, times pi/180.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{dLat, dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Immutable latitude and longitude pair, in degrees.
     */
    public static class LatLng {
        private final double latitude;
        private final double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
