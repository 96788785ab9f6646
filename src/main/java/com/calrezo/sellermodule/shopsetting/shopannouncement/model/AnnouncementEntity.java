/*
 * Read-only holder for one announcement: an id, its content and its publish time, all strings with
 * getters and no setters.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.model;

/**
 * 店铺公告
 */
public class AnnouncementEntity {

    private String announcementId;
    private String content;
    private String pubTime;

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getContent() {
        return content;
    }

    public String getPubTime() {
        return pubTime;
    }
}
