/*
 * Launches the camera or the in-app album picker from a host Activity and collects the resulting
 * image paths. takePhoto builds a timestamped file path in a "photo" cache folder, stores it, and
 * hands it to the camera as the output file. pickAlbum starts PhotoSelectActivity with the max
 * count. The host must forward its onActivityResult here, and it must read getImgPath only after
 * that call returns true.
 */
package com.cyvirel.baseframework.photo.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyvirel.baseframework.photo.activity.PhotoSelectActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照、从相册选图。结果经onActivityResult取得，getImgPath()为所得图片路径。
 * 请求码：4369 相册(PhotoSelectActivity返回"data")，4370 拍照。
 */
public class PhotoHelper {

    /**
     * Request codes that onActivityResult matches on; the host must not reuse them for its own
     * requests.
     */
    public static final int PICK_REQUEST = 4369;
    public static final int TAKE_REQUEST = 4370;

    protected Activity activity;
    /**
     * Upper limit sent to the picker; it is protected, so a subclass can raise it from the default
     * of one.
     */
    protected int max = 1;
    /**
     * Always ends with the path separator, so file names can be appended directly.
     */
    private String cacheDir;
    private ArrayList<String> imgPath = new ArrayList<>();

    public PhotoHelper(Activity activity) {
        this.activity = activity;
        // Uses external cache storage when the device reports it, and falls back to internal
        // cache.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File photoDir = new File(dir, "photo");
        photoDir.mkdirs();
        cacheDir = photoDir.getAbsolutePath() + File.separator;
    }

    /**
     * 拍照，照片存到缓存目录
     */
    public void takePhoto() {
        // The millisecond timestamp gives each shot its own name, for example
        // ".../photo/1700000000000.jpg".
        String path = cacheDir + System.currentTimeMillis() + ".jpg";
        // The path is recorded before the camera starts, because the camera's result intent does
        // not carry it back.
        imgPath.clear();
        imgPath.add(path);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, TAKE_REQUEST);
    }

    /**
     * 从相册选图，最多max张
     */
    public void pickAlbum() {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("max", max);
        activity.startActivityForResult(intent, PICK_REQUEST);
    }

    /**
     * @return true 拍照或选图成功，图片路径在getImgPath()中
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns false for both request codes and leaves the list as
        // it was.
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        // A camera success needs no intent data, since the path was already stored by takePhoto.
        if (requestCode == TAKE_REQUEST) {
            return true;
        }
        if (requestCode == PICK_REQUEST && data != null) {
            // Replaces the list object with the picker's "data" extra instead of copying into the
            // old one.
            imgPath = data.getStringArrayListExtra("data");
            return true;
        }
        return false;
    }

    public ArrayList<String> getImgPath() {
        return imgPath;
    }

    /**
     * 缓存目录，以"/"结尾
     */
    public String getCacheDir() {
        return cacheDir;
    }

    public void clearList() {
        imgPath.clear();
    }

    /**
     * 删除缓存目录中的图片(拍照与裁剪所得)
     */
    public void deleteAllCropImage() {
        // Deletes only entries directly inside the photo folder; listFiles gives null when the
        // folder cannot be listed.
        File[] files = new File(cacheDir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
