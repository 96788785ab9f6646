/*
 * Chooses a storage root and builds cache file paths beneath it. The root is the FILE_DIR folder
 * on mounted external storage, or otherwise in the app's internal files directory taken from the
 * shared LocalInfoControlCenter context. getCacheFile asks getCacheDir, which calls getRootPath
 * with no data, then creates the directory chain with makeDir before returning the path.
 */
package com.cyvirel.esunny.mbl.util;

import android.os.Environment;
import android.os.StatFs;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

import java.io.File;

/**
 * 附件路径管理
 */
public class AttPathUtils {
    // sdcard下问价保存路径
    public static final String FILE_DIR = "eaec";

    /** SD卡最小可用内存 */
    private static final long SIZE_1M = 1024 * 1024;

    /** 缓存文件 */
    public static File getCacheFile(String fileName, String suffix,String subDir) {

        String destDir = getCacheDir(subDir);
        File file = new File(destDir);

        if (file.exists() || makeDir(file)) {
            // With subDir "img", name "a" and suffix "jpg", this gives the root plus "img/a.jpg";
            // null is returned only when the folder is missing and can't be created.
            return new File(destDir + "/" + fileName + "." + suffix);
        } else {
            return null;
        }
    }

    /** 缓存的目录 */
    public static String getCacheDir(String subDir) {
        return getRootPath(null)+subDir;
    }

    /** 创建目录 */
    public static boolean makeDir(File dir) {
        // Missing parents are created first by recursion; only this folder's own mkdir result is
        // returned.
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        return dir.mkdir();
    }

    /** 附件根路径 */
    public static String getRootPath(byte[] attData) {

        boolean isSDAvailable = true;

        // External storage must be mounted and have enough free space: at least SIZE_1M when there
        // is no data, otherwise at least attData's length. For example, 5 MB of data with 3 MB
        // free falls back to internal storage.
        if (!hasStorageCard()) {
            isSDAvailable = false;
        } else if (attData == null) {
            if (SIZE_1M > getAvailableStore()) {
                isSDAvailable = false;
            }
        } else if (attData != null && attData.length > getAvailableStore()) {
            isSDAvailable = false;
        }

        return isSDAvailable ? getSDCardDir() + "/" + FILE_DIR + "/" : getInternalDir() + "/"
                + FILE_DIR + "/";
    }

    /** 获取机身内存 */
    public static File getInternalDir() {

        String internalDir = LocalInfoControlCenter.INSTANCES.getContext().getFilesDir().getPath();
        return new File(internalDir);
    }

    /** 获取sd路径 */
    public static File getSDCardDir() {
        return new File(Environment.getExternalStorageDirectory().getPath());
    }

    /** 判断是否有SDCARD */
    public static boolean hasStorageCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /** 获取可用内存数 */
    public static long getAvailableStore() {
        String storeDir = Environment.getExternalStorageDirectory().getPath();
        if (storeDir == null) {
            return 0;
        } else {
            StatFs statFs = new StatFs(storeDir);
            long blocSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            long availaBlock = statFs.getAvailableBlocks();

            // Free bytes are available blocks times block size, for example 1000 blocks of 4096
            // bytes give 4,096,000.
            return availaBlock * blocSize;
        }
    }

}
