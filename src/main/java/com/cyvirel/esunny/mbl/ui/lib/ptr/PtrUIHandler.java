package com.cyvirel.esunny.mbl.ui.lib.ptr;

import com.cyvirel.esunny.mbl.ui.lib.ptr.indicator.PtrIndicator;

/**
 * Hooks for a header view to follow the refresh cycle: reset, prepare, begin and complete.
 */
public interface PtrUIHandler {
    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     *
     * @param frame
     */
    public abstract void onUIReset(PtrFrameLayout frame);

    /**
     * prepare for loading
     *
     * @param frame
     */
    public abstract void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * perform refreshing UI
     */
    public abstract void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * perform UI after refresh
     */
    public abstract void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * Called as the pull position changes, with the touch flag, the frame's status byte and its
     * indicator.
     */
    public abstract void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
