/*
 * Holds the start-up ad configuration: the URLs for logged-in and not-logged-in users and the
 * waiting time. Gson fills it from JSON keys, and it travels between screens as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order, and Android rebuilds
 * instances through CREATOR.
 */
package com.calrezo.sellermodule.start.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 首页广告，配置信息实体
 */
public class ConfigInfoEntity implements Parcelable {
    /**
     * Gson maps the JSON key notLoginUrl onto this field, so the Java name differs from the name
     * on the wire.
     */
    @SerializedName("notLoginUrl")
    private String unLoginUrl;
    /**
     * Kept as a string of milliseconds; AdPresenter parses it with Long.parseLong and uses it as
     * the countdown length.
     */
    @SerializedName("waitingTime")
    private String waitingTime;
    @SerializedName("loginUrl")
    private String loginUrl;

    public ConfigInfoEntity() {
    }

    /**
     * Reads in the same order that writeToParcel writes: waitingTime, loginUrl, unLoginUrl.
     * Swapping the order on either side would put the values into the wrong fields.
     */
    protected ConfigInfoEntity(Parcel in) {
        waitingTime = in.readString();
        loginUrl = in.readString();
        unLoginUrl = in.readString();
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getUnLoginUrl() {
        return unLoginUrl;
    }

    public void setUnLoginUrl(String unLoginUrl) {
        this.unLoginUrl = unLoginUrl;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(waitingTime);
        dest.writeString(loginUrl);
        dest.writeString(unLoginUrl);
    }

    public static final Creator<ConfigInfoEntity> CREATOR = new Creator<ConfigInfoEntity>() {
        @Override
        public ConfigInfoEntity createFromParcel(Parcel in) {
            return new ConfigInfoEntity(in);
        }

        @Override
        public ConfigInfoEntity[] newArray(int size) {
            return new ConfigInfoEntity[size];
        }
    };
}
