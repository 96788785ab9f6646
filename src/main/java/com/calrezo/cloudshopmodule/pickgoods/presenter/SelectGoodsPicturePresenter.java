/*
 * Backs a picture-selection screen and returns the chosen pictures to the caller as a serializable
 * list under RETURN_DATA. On attach it reads a GoodsPictureSchema list and a maximum count from
 * the bundle and shows them as unselected PhotoViewObj grid items; clickConfirm maps the selected
 * items back to their schemas. The camera path instead runs in two steps: takePhoto starts the
 * camera with request 8192, and onActivityResult opens the crop screen with 8193. The file paths
 * are kept in takePhotoUrl and outputUrl between these steps. A successful crop returns a single
 * new schema for the cropped file, and both paths end in finish(List).
 */
package com.calrezo.cloudshopmodule.pickgoods.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.photo.activity.PhotoCropActivity;
import com.calrezo.cloudshopmodule.common.utils.ActivityUtil;
import com.calrezo.cloudshopmodule.common.utils.JumpUtil;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.GoodsPictureSchema;
import com.calrezo.cloudshopmodule.pickgoods.view.interfaces.ISelectGoodsPictureView;
import com.calrezo.cloudshopmodule.pickgoods.view.viewobj.PhotoViewObj;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片界面的P 实现
 */
public class SelectGoodsPicturePresenter extends Presenter<ISelectGoodsPictureView> {
    /**
     * Bundle keys: MAX_IMAGE and DATA are read on attach, and RETURN_DATA holds the list handed
     * back in the result intent.
     */
    public static final String MAX_IMAGE = "max_image_key";
    public static final String DATA = "data_key";
    public static final String RETURN_DATA = "return_data_key";
    private Activity aty;
    private ISelectGoodsPictureView view;
    /**
     * Defaults to 3 but is always overwritten from MAX_IMAGE when a bundle exists; a missing key
     * reads as 0, which closes the screen.
     */
    private int max = 3;

    private String takePhotoUrl;//拍照后照片路径

    /**
     * Path the crop screen writes to; set by getCropBundle and returned by finish when request
     * 8193 succeeds.
     */
    private String outputUrl;

    /**
     * One grid item per schema in imgList, in the same order, each holding the schema's thumb URL
     * as its path.
     */
    private List<PhotoViewObj> photoList;

    private List<GoodsPictureSchema> imgList;

    @Override
    protected void onAttachView(ISelectGoodsPictureView view) {
        super.onAttachView(view);
        this.view = view;
        // handleBundle runs before aty is set, so the grid is filled before the activity reference
        // is available.
        handleBundle();
        aty = ActivityUtil.getAty(getContext());
    }

    private void handleBundle() {
        Bundle bundle = getBundle();
        if (null != bundle) {
            try {
                // If the read or cast fails, the exception is printed and imgList stays null, so
                // no grid data is set.
                imgList = (List<GoodsPictureSchema>) bundle.getSerializable(DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
            max = bundle.getInt(MAX_IMAGE);

            // A count below 1 closes the screen; for example, a bundle without MAX_IMAGE gives 0
            // and ends here.
            if (max < 1) {
                MyToast.show(getContext(), "所选取的图片数必须大于0");
                view.finish();
            }else{
                if (null != imgList) {
                    photoList = new ArrayList<>();
                    int size = imgList.size();
                    for (int i = 0; i < size; i++) {
                        // Every item starts unselected.
                        photoList.add(new PhotoViewObj(imgList.get(i).getThumbUrl(), false));
                    }

                    view.setGridData(photoList, max);
                }
            }

        }
    }

    public void clickConfirm() {
        // The check only looks at whether items exist, so with items but none selected, an empty
        // list is still returned.
        if (null != photoList&& photoList.size()!=0) {

            List<GoodsPictureSchema> result = new ArrayList<>();

            int size = photoList.size();
            for (int i = 0; i < size; i++) {
                PhotoViewObj photoViewObj = photoList.get(i);
                if (null != photoViewObj && photoViewObj.isSelected()) {
                    // Each selected path is looked up again in imgList, so the caller gets back
                    // its own schema objects, not copies.
                    result.add(getGoodsPicSchema(photoViewObj.getPath()));
                }
            }
            finish(result);

        } else {
            MyToast.show(getContext(), "请选择图片");
        }
    }

    /**
     * 根据url 初始化商品图片schema对象，注意，schema对象来自列表，不会重新new
     */
    private GoodsPictureSchema getGoodsPicSchema(String url) {
        // Returns the first schema whose thumb URL equals url, so two schemas with the same URL
        // both resolve to the first; a null url, a null imgList or no match gives null.
        if (null != url && null != imgList) {

            int size = imgList.size();
            for (int i = 0; i < size; i++) {
                GoodsPictureSchema schema = imgList.get(i);
                if (url.equals(schema.getThumbUrl())) {
                    return schema;
                }
            }

        }
        return null;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String photoFolder = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
            File file = new File(photoFolder);
            if (null != file) {
                file.mkdirs();
            }
            // The file name is the current time in whole seconds, e.g. 5000 ms gives "5.jpg", so
            // two shots within the same second get the same name.
            takePhotoUrl = photoFolder + System.currentTimeMillis() / 1000 + ".jpg";
            File tempFile = new File(takePhotoUrl);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to takePhotoUrl, which
            // getCropBundle later passes as the crop input.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            if (null != aty) {
                // When aty is null, nothing is launched and no result arrives.
                aty.startActivityForResult(intent, 8192);
            }
        } else {
            Toast.makeText(getContext(), "请确认已经插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful capture (8192) opens the crop screen with 8193. A successful crop finishes
        // with outputUrl. Cancels and other codes are ignored.
        if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // The crop output is requested at 800 by 800.
            Bundle bundle = getCropBundle(800, 800);
            JumpUtil.jump(getContext(), 8193, PhotoCropActivity.class.getName(), bundle);
        } else if (requestCode == 8193 && resultCode == Activity.RESULT_OK) {
            finish(outputUrl);
        }
    }

    /**
     * 获取剪切图片参数bundle
     */
    public Bundle getCropBundle(int w, int h) {
        Bundle bundle = new Bundle();
        bundle.putInt("outputX", w);
        bundle.putInt("outputY", h);
        ArrayList<String> list = new ArrayList<>();
        // The crop input is the file written by the camera in takePhoto.
        list.add(takePhotoUrl);
        bundle.putStringArrayList("inputPath", list);
        String photoFolder = Environment.getExternalStorageDirectory() + "/ImageLoaderCache/tmp/";
        File file = new File(photoFolder);
        if (null != file) {
            file.mkdirs();
        }
        // Named the same way as the camera file, from the time in seconds; stored so finish can
        // return it after request 8193.
        outputUrl = photoFolder + System.currentTimeMillis() / 1000 + ".jpg";

        ArrayList<String> outList = new ArrayList<>();
        outList.add(outputUrl);
        bundle.putStringArrayList("outputPath", outList);

        return bundle;
    }

    public void finish(String filePath) {
        // An empty or null path returns nothing and leaves the screen open.
        if (!TextUtils.isEmpty(filePath)) {
            List<GoodsPictureSchema> list = new ArrayList<>();
            list.add(new GoodsPictureSchema(filePath));
            finish(list);
        }
    }

    public void finish(List<GoodsPictureSchema> list) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list is stored as Serializable, so the caller must read RETURN_DATA with
        // getSerializable.
        bundle.putSerializable(RETURN_DATA, (Serializable) list);
        intent.putExtras(bundle);
        // With no activity, the result is neither set nor delivered, and the screen stays open.
        if (null != aty) {
            aty.setResult(Activity.RESULT_OK, intent);
            aty.finish();
        }
    }
}
