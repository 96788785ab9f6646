/*
 * Single callback for reacting when a list is pulled up to its bottom.
 */
package com.calrezo.seller2.widget.recyclerview;

/**
 * 上拉触底的监听
 */
public interface OnBottomListener {
    void onBottom();
}
