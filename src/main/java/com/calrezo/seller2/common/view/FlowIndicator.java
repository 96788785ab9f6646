package com.calrezo.seller2.common.view;

/**
 * 指示器
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * 设置ViewFlow对象
	 * 
	 * @param view
	 *            void
	 */
	public void setViewFlow(ViewFlow view);

	/**
	 * 滚动改变
	 * 
	 * @param h
	 * @param v
	 * @param oldh
	 * @param oldv
	 *            void
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);

}
