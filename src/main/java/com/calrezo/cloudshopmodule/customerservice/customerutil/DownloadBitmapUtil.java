/*
 * Fetches an image from a URL on a background thread, decodes it to a Bitmap and, on a second
 * thread, writes it as a JPEG under external storage. The constructor starts this work at once.
 * The saved path is appended to photoList and announced through an EventBus UpdateUI event, so
 * callers either listen for that event or read the list later. mBitmap and imgPath carry the data
 * from the fetch thread to the save thread.
 */
package com.calrezo.cloudshopmodule.customerservice.customerutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.cloudshopmodule.customerservice.model.UpdateUI;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 将URl解析为bitmap，并将得到的bitmap转为文件路径
 */

public class DownloadBitmapUtil {

    private Context context;
    private String filePath;
    private Bitmap mBitmap;
    private String imgPath;//保存文件的路径
    /**
     * Filled by the save thread and returned by reference from getPhotoList, so it may be empty
     * when first read.
     */
    private List<String> photoList = new ArrayList<>();
    private static final String TAG = "DownloadBitmapUtil";

    public List<String> getPhotoList() {
        return photoList;
    }

    public DownloadBitmapUtil(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
        /**
         * 开启线程，执行网络连接，下载图片
         */
        new Thread(connectNet).start();

    }

    public Runnable connectNet = new Runnable() {
        @Override
        public void run() {
            try {
                byte[] data = CustomerConnectionUtil.getImage(filePath);
                if (data != null) {
                    // decodeByteArray returns null for bytes that do not decode to an image, and
                    // then no save thread starts.
                    mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } else {
                    MyToast.show(context, "加载图片失败");
                }

                if (mBitmap != null) {
                    // The save thread starts only after decoding, so mBitmap is set before
                    // saveFileRunnable reads it.
                    new Thread(saveFileRunnable).start();
                }

            } catch (Exception e) {
                Logger.i("DownloadBitmapUtil无法链接网络");
                e.printStackTrace();
            }
        }
    };

    public Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                saveFile(mBitmap);
                Logger.i("~~~new UpdateUI(imgPath)~~~" + imgPath);
                // Posted even when saveFile wrote nothing because storage was not mounted; imgPath
                // is then still null.
                EventBus.getDefault().post(new UpdateUI(imgPath));
                Logger.i("mSaveMessage~~图片保存成功！");
            } catch (Exception e) {
                Logger.i("mSaveMessage~~图片保存失败！");
                e.printStackTrace();
            }
        }
    };


    /**
     * @param bm
     * @throws IOException
     */
    public void saveFile(Bitmap bm) throws IOException {
        String path = Environment.getExternalStorageDirectory() +
                File.separator + "ImageLoaderCache" + File.separator + "httpPhoto";
        // 判断是否可以对SDcard进行读写操作
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File destDir = new File(path);
            if (!destDir.exists()) {
                // mkdirs creates the whole ImageLoaderCache/httpPhoto chain if any part is
                // missing.
                destDir.mkdirs();
            }


            // The name is the time in tenths of a second with a random 0–999 appended as text, so
            // 12345678901 and 42 give "1234567890142.jpg".
            imgPath = path + File.separator + System.currentTimeMillis() / 100 + new Random().nextInt(1000) + ".jpg";
            Logger.e("DownloadBitmapUtil~~imgPath~~~" + imgPath);
            photoList.add(imgPath);
            File myCaptureFile = new File(imgPath);
            FileOutputStream fileOutputStream = new FileOutputStream(myCaptureFile);

            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
            try {
                // Written as JPEG at quality 80; closing bos in the finally block also closes the
                // file stream beneath it.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        }
    }
}
