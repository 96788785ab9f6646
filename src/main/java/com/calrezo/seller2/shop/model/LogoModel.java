/*
 * Serializable named group of preset logo images. getLogopics returns the stored list itself, so
 * callers that edit it or its items, such as selection flags, change this group.
 */
package com.calrezo.seller2.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 预置店标分组
 */
public class LogoModel implements Serializable {

    private String name;
    private List<LogoPicModel> logopics;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LogoPicModel> getLogopics() {
        return logopics;
    }

    public void setLogopics(List<LogoPicModel> logopics) {
        this.logopics = logopics;
    }

}
