/*
 * Supplies an icon resource id for each page index, together with the page count.
 */
package com.cyvirel.esunny.mbl.ui.lib.viewpagerindicator;

public interface IconPagerAdapter {

	int getIconResId(int index); // 获取icon资源ID

	int getCount();// 获取数量
}
