/*
 * Callbacks for a change in visibility at the top and for a pull-up load trigger.
 */
package com.cyvirel.esunny.mbl.ui.lib.pulltoloadmoreview;

public interface OnPullUpToLoadCallback {

    void onScrollTop(boolean isVisible);

    void onViewLoad();
}
