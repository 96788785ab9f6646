/*
 * Takes a photo with the camera or picks one from the gallery, then crops it. The calling Activity
 * must pass its results to onActivityResult: a camera result keeps the path prepared in clickOne,
 * and a gallery result replaces imgPathList with the returned paths. cropImage then sends those
 * paths to PhotoCropActivity together with new output paths under imgDir, which getTargetList
 * exposes. deleteAllCropImage empties that folder.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.photo.activity.PhotoCropActivity;
import com.cyvirel.baseframework.photo.activity.PhotoSelectActivity;
import com.calrezo.sellermodule.common.utils.JumpUtil;

import java.io.File;
import java.util.ArrayList;

public class SelectPhotoDialog extends SelectDialog {

    /**
     * Tell camera and gallery results apart in onActivityResult. The crop step uses whatever
     * request code the caller gives cropImage.
     */
    public static final int PICK_REQUEST = 0x1111;
    public static final int TAKE_REQUEST = 0x1112;
    private Activity activity;
    private final String imgDir = Environment.getExternalStorageDirectory() + File.separator
            + "ImageLoaderCache" + File.separator + "myPhoto";
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * 剪切后得图片存放集合
     */
    private ArrayList<String> targetList = new ArrayList<>();

    public SelectPhotoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public String getOne() {
        return "拍摄";
    }

    @Override
    public String getTwo() {
        return "从相册选择";
    }

    @Override
    public void clickOne() {
        // Works only with mounted external storage. If the folder cannot be created, the method
        // returns without launching the camera.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File dir = new File(imgDir);
            if (!dir.exists()) {
                if (!new File(imgDir).mkdirs()) {
                    return;
                }
            }
            // The name is the current time in tenths of a second; for example 1234567 ms gives
            // 12345.jpg.
            String imgPath = imgDir + File.separator + System.currentTimeMillis()
                    / 100 + ".jpg";
            // The list then holds only the camera's output file, which becomes the crop input.
            imgPathList.clear();
            imgPathList.add(imgPath);
            File file = new File(imgPath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, TAKE_REQUEST);
        } else {
            MyToast.show(activity, "请确认已经插入SD卡");
        }
    }

    @Override
    public void clickTwo() {
        Bundle bundle = new Bundle();
        // Limits the gallery picker to a single image.
        bundle.putInt("max", 1);
        JumpUtil.jump(activity, PICK_REQUEST, PhotoSelectActivity.class.getName(), bundle);
    }

    /**
     * 回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true only for an OK result with one of the two request codes; a cancel or any
        // other code gives false.
        boolean flag = true;
        // Nothing to do here, because clickOne already stored the output path.
        if (requestCode == TAKE_REQUEST && resultCode == Activity.RESULT_OK) {

        } else if (requestCode == PICK_REQUEST && resultCode == Activity.RESULT_OK) {
            // If the extra is absent, the list becomes null and cropImage skips cropping.
            imgPathList = data.getStringArrayListExtra("data");
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 剪切图片
     *
     * @param x           裁剪单元的宽
     * @param y           裁剪单元的高
     * @param requestCode 请求码
     */
    public void cropImage(int x, int y, int requestCode) {
        if (imgPathList != null) {
            targetList.clear();
            int size = imgPathList.size();
            // One output per input, for example 12345_0.jpg and 12345_1.jpg for two inputs.
            for (int i = 0; i < size; i++) {
                targetList.add(imgDir + File.separator + System.currentTimeMillis()
                        / 100 + "_" + i + ".jpg");
            }

            Intent intent = new Intent(activity, PhotoCropActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("inputPath", imgPathList);
            bundle.putInt("outputX", x);
            bundle.putInt("outputY", y);
            bundle.putStringArrayList("outputPath", targetList);
            intent.putExtras(bundle);
            // The crop result comes back to the activity under the caller's requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public ArrayList<String> getTargetList() {
        return targetList;
    }

    /**
     * 删除所有裁剪的图片
     */
    public void deleteAllCropImage() {
        // Removes each entry directly inside imgDir, camera originals as well as crops, and
        // ignores any delete that fails.
        if (null != imgDir) {
            File file = new File(imgDir);
            if (file.exists()) {
                File[] files = file.listFiles();
                if (null != files) {
                    for (File file_ : files) {
                        file_.delete();
                    }
                }
            }
        }
    }
}
