package com.calrezo.seller2.common.view.pull;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A UI Interface that indicates the "Loading" state of the View. This allows
 * you to change the text, icon, etc. in the Layout to your liking.
 */
public interface ILoadingLayout {


	/**
	 * The image that represents the loading view. Depending on the direction of
	 * the Layout, this could be displayed at the top or bottom
	 * 
	 * @param drawable
	 *            - Drawable to display.
	 */
	public void setLoadingDrawable(Drawable drawable);

	/**
	 * The Label to display when the elements are pulled
	 * 
	 * @param pullLabel
	 *            - CharSequence to display.
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * The Label to display when the elements are being Refreshed
	 * 
	 * @param refreshingLabel
	 *            - CharSequence to display.
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * The Label to display when the elements are released
	 * 
	 * @param releaseLabel
	 *            - CharSequence to display.
	 */
	public void setReleaseLabel(CharSequence releaseLabel);

	/**
	 * 设置加载的typeface
	 * 
	 * @param tf
	 *            void
	 */
	public void setTextTypeface(Typeface tf);

    /**
     * Sets the label showing the last update.
     */
    public void setLastUpdatedLabel(CharSequence sequence);
}
