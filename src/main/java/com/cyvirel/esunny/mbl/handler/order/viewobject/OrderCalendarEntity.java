/*
 * Read-only date bounds: three strings with getters but no setters or constructor. Code here
 * cannot assign them, so each stays null unless filled from outside, for example by reflection.
 */
package com.cyvirel.esunny.mbl.handler.order.viewobject;

/**
 * calendarHandler 的参数：当前日期及可选的最小、最大日期
 */
public class OrderCalendarEntity {
    private String date;
    private String minDate;
    private String maxDate;

    public String getDate() {
        return date;
    }

    public String getMinDate() {
        return minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }
}
