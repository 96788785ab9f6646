/*
 * Extends PhotoHelper with a two-item chooser dialog, a settable limit, and a crop step that
 * launches PhotoCropActivity on the images the helper already holds. The crop result arrives in
 * the host activity's onActivityResult under CROP_REQUEST, and only after that is getCropImgList
 * worth reading. On RESULT_CANCELED some listed files may not exist. deleteAllCropImage removes
 * both the helper's files and the crop outputs.
 */
package com.cyvirel.baseframework.photo.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyvirel.baseframework.photo.activity.PhotoCropActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择弹框(拍照 / 从相册选择)，可再裁剪；裁剪请求码4371，结果在getCropImgList()。
 */
public class BasePhotoSelect extends PhotoHelper {

    public static final int CROP_REQUEST = 4371;

    private ArrayList<String> cropImgList = new ArrayList<>();

    public BasePhotoSelect(Activity activity) {
        super(activity);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the camera entry and any other index is the album entry,
                        // matching the order of the item array.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            pickAlbum();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 把getImgPath()中的图片裁剪成w×h，结果经请求码4371返回
     */
    public void cropImage(int w, int h) {
        ArrayList<String> input = getImgPath();
        // With no images, no activity starts and the previous crop list is kept.
        if (input == null || input.isEmpty()) {
            return;
        }
        // A fresh list replaces the old one, so paths from an earlier crop are no longer deleted
        // by deleteAllCropImage.
        cropImgList = new ArrayList<>();
        long time = System.currentTimeMillis();
        for (int i = 0; i < input.size(); i++) {
            // One output per input at the same index. The shared timestamp plus index keeps names
            // distinct within a batch, e.g. crop_<time>_0.jpg and crop_<time>_1.jpg.
            cropImgList.add(getCacheDir() + "crop_" + time + "_" + i + ".jpg");
        }
        Intent intent = new Intent(activity, PhotoCropActivity.class);
        intent.putStringArrayListExtra("inputPath", input);
        intent.putExtra("outputX", w);
        intent.putExtra("outputY", h);
        intent.putStringArrayListExtra("outputPath", cropImgList);
        activity.startActivityForResult(intent, CROP_REQUEST);
    }

    public ArrayList<String> getCropImgList() {
        return cropImgList;
    }

    @Override
    public void deleteAllCropImage() {
        // Helper cleanup runs first. Each crop file is then deleted with failures ignored, and the
        // list is emptied so a repeated call deletes nothing more.
        super.deleteAllCropImage();
        for (String path : cropImgList) {
            new File(path).delete();
        }
        cropImgList.clear();
    }
}
