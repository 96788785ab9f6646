/*
 * Holds one preview video's address, cover, play position and two flags, and carries them between
 * components as a Parcelable. The parcel holds no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The platform rebuilds instances through
 * CREATOR.
 */
package com.cyvirel.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览页的视频数据：地址、封面、播放位置（-1 未播放）、是否共享播放器、是否暂停
 */
public class VideoViewModel implements Parcelable {

    private String videoUrl;
    private String videoThumbnailUrl;
    /**
     * Starts at -1, so an object that was never given a position reads as not played, and it still
     * does after a round trip through a parcel.
     */
    private int playPosition = -1;
    private boolean shareVideoPlayer;
    private boolean videoIsPause;

    public VideoViewModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes: two strings, an int, then two bytes. A
     * new field has to go in the same place in both methods.
     */
    protected VideoViewModel(Parcel in) {
        videoUrl = in.readString();
        videoThumbnailUrl = in.readString();
        playPosition = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        shareVideoPlayer = in.readByte() != 0;
        videoIsPause = in.readByte() != 0;
    }

    public static final Creator<VideoViewModel> CREATOR = new Creator<VideoViewModel>() {
        @Override
        public VideoViewModel createFromParcel(Parcel in) {
            return new VideoViewModel(in);
        }

        @Override
        public VideoViewModel[] newArray(int size) {
            return new VideoViewModel[size];
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isShareVideoPlayer() {
        return shareVideoPlayer;
    }

    public void setShareVideoPlayer(boolean shareVideoPlayer) {
        this.shareVideoPlayer = shareVideoPlayer;
    }

    public boolean getVideoIsPause() {
        return videoIsPause;
    }

    public void setVideoIsPause(boolean videoIsPause) {
        this.videoIsPause = videoIsPause;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoThumbnailUrl);
        dest.writeInt(playPosition);
        dest.writeByte((byte) (shareVideoPlayer ? 1 : 0));
        dest.writeByte((byte) (videoIsPause ? 1 : 0));
    }
}
