// Stand-in for the Baidu location SDK: no registry serves it; reports the platform LocationManager's last known fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
