/*
 * Serializable holder for one message: an id, a title, a putaway time kept as a preformatted
 * string, and the content. Its plain getters and setters neither check values nor notify anyone.
 */
package com.cyvirel.esunny.mbl.newentity;

import java.io.Serializable;

public class MessageEntity implements Serializable {

    private String ancId;
    private String title;
    /**
     * Stored as text; nothing here parses it as a date.
     */
    private String putawayTimeStr;
    private String content;

    public String getAncId() {
        return ancId;
    }

    public void setAncId(String ancId) {
        this.ancId = ancId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPutawayTimeStr() {
        return putawayTimeStr;
    }

    public void setPutawayTimeStr(String putawayTimeStr) {
        this.putawayTimeStr = putawayTimeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
