/*
 * Carries one tracking entry, its track text and its time, as fields added to the shared Response
 * type, with plain getters and setters.
 */
package com.cyvirel.esunny.mbl.order.entity;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

public class LogisticsInformationEntity extends Response {
    private String trackInfo;
    private String time;

    public String getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(String trackInfo) {
        this.trackInfo = trackInfo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
