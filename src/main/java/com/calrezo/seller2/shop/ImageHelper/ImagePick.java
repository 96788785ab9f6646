/*
 * Lets a fragment obtain one image from the camera or the gallery. show opens a three-item dialog.
 * The camera choice writes to a new file under external storage, and the gallery choice launches a
 * pick intent. Both are started through the fragment, so their results arrive in that fragment's
 * onActivityResult. That method must forward them to onActivityResult here, which passes the image
 * Uri to the MyUri callback.
 */
package com.calrezo.seller2.shop.ImageHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * 选择图片：拍照或从相册选取，结果以 Uri 交回（由 Fragment 的 onActivityResult 转交）
 */
public class ImagePick {

    /**
     * Both results come back through the fragment, so these codes must not clash with any other
     * request code that fragment uses.
     */
    public static final int REQUEST_CAMERA = 0x3001;
    public static final int REQUEST_GALLERY = 0x3002;

    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Target file of the latest camera request. The camera result is read from here because
     * EXTRA_OUTPUT is set, and the returned Intent is not used for it.
     */
    private File mCameraFile;

    public ImagePick(Activity activity, Fragment fragment) {
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 2, cancel, matches neither branch, so the dialog simply closes.
                        if (which == 0) {
                            takePhoto();
                        } else if (which == 1) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            mFragment.startActivityForResult(intent, REQUEST_GALLERY);
                        }
                    }
                }).show();
    }

    private void takePhoto() {
        File dir = new File(Environment.getExternalStorageDirectory(), "xinglian/imgs");
        dir.mkdirs();
        // The millisecond timestamp gives each photo its own file name in that folder.
        mCameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        mFragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, MyUri myUri) {
        // A cancelled or failed pick, or a missing callback, ends here with no call to myUri.
        if (resultCode != Activity.RESULT_OK || myUri == null) {
            return;
        }
        // mCameraFile is null if no photo was requested through this instance, and then the camera
        // result is ignored.
        if (requestCode == REQUEST_CAMERA && mCameraFile != null) {
            myUri.getUri(Uri.fromFile(mCameraFile));
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            myUri.getUri(data.getData());
        }
    }

    /**
     * Callback that receives the chosen image's Uri, called at most once per result.
     */
    public interface MyUri {
        void getUri(Uri uri);
    }
}
