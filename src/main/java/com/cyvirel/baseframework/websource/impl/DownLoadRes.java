/*
 * Downloads the package zip named in ResPackageInfo into the server folder as hybird_res.zip. It
 * reports the outcome and the zip path to the callback, then returns the same flag. HttpDownLoader
 * returning -1 means failure; any other value counts as success.
 */
package com.cyvirel.baseframework.websource.impl;

import android.util.Log;

import com.cyvirel.baseframework.websource.constant.Constant;
import com.cyvirel.baseframework.websource.interfaces.IDownLoadRes;
import com.cyvirel.baseframework.websource.model.ResPackageInfo;
import com.cyvirel.baseframework.websource.utils.FileUtils;
import com.cyvirel.baseframework.websource.utils.HttpDownLoader;

import java.io.File;

public class DownLoadRes implements IDownLoadRes {
    @Override
    public boolean onDownLoad(ResPackageInfo mResPackageInfo, IDownLoadResult mIDownLoadResult) {

        String downLoadZipUrl = mResPackageInfo.getDownloadUrl();
        String saveZipPath = Constant.SERVER_FOLDER_ROOT_PATH;
        String fileName = "hybird_res" + ".zip";
        Log.d("webVieCache","文件下载地址："+downLoadZipUrl);
        int result =HttpDownLoader.INSTANCES.downLoadFile(downLoadZipUrl, saveZipPath, fileName);
        // The path is built and reported even when the download failed, so callbacks must check
        // the flag before using the file.
        String zipFilePath =FileUtils.INSTANCE.getSDPath() + Constant.SERVER_FOLDER_ROOT_PATH + File.separator + fileName;
        Log.d("webVieCache","压缩文件路径："+zipFilePath);

        // The callback runs synchronously on the calling thread before this method returns.
        mIDownLoadResult.onDownLoadResult(result == -1 ? false : true, zipFilePath);
        return result == -1 ? false : true;
    }
}
