/*
 * Immutable event carrying the index of the home bottom tab to switch to.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 切换首页底部tab的事件
 */
public class SetIndexTab {
    private final int tab;

    public SetIndexTab(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
