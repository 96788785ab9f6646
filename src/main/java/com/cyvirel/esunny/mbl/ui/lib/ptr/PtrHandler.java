package com.cyvirel.esunny.mbl.ui.lib.ptr;

import android.view.View;

/**
 * Supplied by the screen hosting a PtrFrameLayout: it decides whether a pull may start refreshing
 * and runs the refresh itself.
 */
public interface PtrHandler {

    /**
     * this interface id for the developer to handle the refresh action.
     *
     * @param frame
     */
    void onRefreshBegin(final PtrFrameLayout frame);

    /**
     * If your controls (such as scroll side) inside the triggered, you can deal with it here.
     * It is the responsibility to determine the time to perform the refresh.
     * They can mainly constitute: View presence, or when sliding to a certain position.
     * <p>
     * such as:
     * content[ListView] must scroll to first item;
     * two content[ListView] must at top
     * at least one view can scroll to top of the list view
     *
     * @param frame
     * @param content
     * @param header
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);
}
