/*
 * Static view helpers for tab-like controls. selectItem marks one of two or three TextViews as
 * chosen by swapping pressed/normal backgrounds and text colors. show leaves one view visible and
 * hides the rest with GONE, and showAll makes every passed view visible. The two visibility
 * helpers change a view only when its current visibility differs.
 */
package com.calrezo.seller2.order.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calrezo.seller2.R;

public class ShowUtils {

    /**
     * 选中项目
     * @param views 需要控制的控件 2个或者3个
     * @param pos 设置选中项目位置
     */
    public static void selectItem(int pos,TextView... views){
        // Any other view count or position leaves all views untouched.
        if(views.length<2||views.length>3||pos<0||pos>2) {
            return;
        }

        // Drawables come in pressed/normal pairs per position, so index i*2 is pressed and i*2+1
        // normal; for i=1 in threeD that gives indices 2 and 3, the middle pair.
        int[] twoD = new int[]{R.drawable.tab_left_pressed,
                R.drawable.tab_left_normal,
                R.drawable.tab_right_pressed,
                R.drawable.tab_right_normal};

        int[] threeD = new int[]{R.drawable.tab_left_pressed,
                R.drawable.tab_left_normal,
                R.drawable.tab_middle_pressed,
                R.drawable.tab_middle_normal,
                R.drawable.tab_right_pressed,
                R.drawable.tab_right_normal};
        // The chosen view gets color[1], all others color[0].
        int[] color = new int[]{Color.WHITE,0xff8b3131};

        if(views.length==2){
            // Position 2 passes the guard, but with only two views it matches none, so nothing is
            // changed.
            if(pos<=1) {
                for (int i = 0; i < views.length; i++) {
                    if (pos==i) {
                        views[i].setBackgroundResource(twoD[i * 2 + 0]);
                        views[i].setTextColor(color[1]);
                    } else  {
                        views[i].setBackgroundResource(twoD[i * 2 + 1]);
                        views[i].setTextColor(color[0]);
                    }
                }
            }
        } else {
            // With three views every position the guard allows, 0 to 2, matches one view.
            for (int i = 0; i < views.length; i++) {
                if (pos==i) {
                    views[i].setBackgroundResource(threeD[i * 2 + 0]);
                    views[i].setTextColor(color[1]);
                } else  {
                    views[i].setBackgroundResource(threeD[i * 2 + 1]);
                    views[i].setTextColor(color[0]);
                }
            }
        }
    }

    /**
     * 显示当前界面并且隐藏其它界面
     * @param pos 设置显示位置
     * @param currenViews 需要控制的控件
     */
    public static void show(int pos,View... currenViews) {
        // If pos is negative or not below the array length, no index matches and every view is set
        // to GONE.
        for (int i = 0; i < currenViews.length; i++) {
            if (i == pos) {
                if (currenViews[i].getVisibility() != View.VISIBLE)
                    currenViews[i].setVisibility(View.VISIBLE);
            } else {
                if (currenViews[i].getVisibility() != View.GONE)
                    currenViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示所有View
     * @param allViews 需要显示的控件
     */
    public static void showAll(View... allViews){
        for (int i = 0; i < allViews.length; i++) {
            if (allViews[i].getVisibility() != View.VISIBLE)
                allViews[i].setVisibility(View.VISIBLE);
        }
    }
}
