/*
 * Builds the 48 half-hour time labels of one day.
 */
package com.calrezo.sellermodule.shopsetting.common.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选的时间点：00:00 到 23:30，每半小时一个
 */
public class Time {

    public static List<String> getTime() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            // i / 2 gives the hour and (i % 2) * 30 gives the minutes. So i = 0 is "00:00", i = 3
            // is "01:30", and i = 47 is "23:30".
            list.add(String.format("%02d:%02d", i / 2, i % 2 * 30));
        }
        return list;
    }
}
