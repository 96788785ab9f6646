// Stand-in for the Baidu map SDK: no registry serves it; a plain map that keeps its state and draws nothing.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean scroll = true, zoom = true, rotate = true, overlooking = true;

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = zoom = rotate = overlooking = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }
}
