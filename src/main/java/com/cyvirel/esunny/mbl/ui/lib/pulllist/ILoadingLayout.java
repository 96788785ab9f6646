/*
 * Setters for the text, icon and typeface of a loading indicator: the last-updated, pull, release
 * and refreshing labels.
 */
package com.cyvirel.esunny.mbl.ui.lib.pulllist;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	void setLastUpdatedLabel(CharSequence label);

	void setLoadingDrawable(Drawable drawable);

	void setPullLabel(CharSequence pullLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);

	void setReleaseLabel(CharSequence releaseLabel);
	
	public void setTextTypeface(Typeface tf);

}
