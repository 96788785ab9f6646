/*
 * Two entry points for attaching an empty-state view, a public one and an internal one.
 */
package com.cyvirel.esunny.mbl.ui.lib.pulllist.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

	void setEmptyView(View emptyView);

	void setEmptyViewInternal(View emptyView);

	
}
