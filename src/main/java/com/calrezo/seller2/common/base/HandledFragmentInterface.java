/*
 * Callback through which a HandledFragment registers itself with its host activity in onStart.
 */
package com.calrezo.seller2.common.base;

public interface HandledFragmentInterface {
    public void setHandledFragment(HandledFragment handledFragment);
}
