// Stand-in for the Baidu map SDK: no registry serves it; a plain map that keeps its state and draws nothing.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Web-Mercator screen mapping centred on the map's target: 256 * 2^zoom pixels span the world. */
public final class Projection {
    private final double cx, cy, scale;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        LatLng t = status.target != null ? status.target : new LatLng(0, 0);
        this.scale = 256 * Math.pow(2, status.zoom);
        this.cx = worldX(t.longitude);
        this.cy = worldY(t.latitude);
        this.width = width;
        this.height = height;
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * scale;
    }

    private double worldY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - cx + width / 2.0),
                (int) Math.round(worldY(latLng.latitude) - cy + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + cx;
        double y = point.y - height / 2.0 + cy;
        double lng = x / scale * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(lat, lng);
    }
}
