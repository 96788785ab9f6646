/*
 * Share payload from the server, readable only through getters and passable as either Serializable
 * or Parcelable. The parcel constructor and writeToParcel handle the same five strings in the same
 * order.
 */
package com.calrezo.commonframework.common.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 分享内容（服务端返回的 shareInfo）
 */
public class ShareInfo implements Serializable, Parcelable {

    private String title;
    private String titleUrl;
    private String text;
    private String imgUrl;
    private String url;

    public ShareInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both.
     */
    protected ShareInfo(Parcel in) {
        title = in.readString();
        titleUrl = in.readString();
        text = in.readString();
        imgUrl = in.readString();
        url = in.readString();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild instances from a Parcel.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(titleUrl);
        dest.writeString(text);
        dest.writeString(imgUrl);
        dest.writeString(url);
    }

    @Override
    public String toString() {
        return "ShareInfo{title='" + title + "', titleUrl='" + titleUrl + "', text='" + text
                + "', imgUrl='" + imgUrl + "', url='" + url + "'}";
    }
}
