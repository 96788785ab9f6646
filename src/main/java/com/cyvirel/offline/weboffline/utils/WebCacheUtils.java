/*
 * Keeps track of a web resource cache stored as flat files in a "webCache" disk cache directory,
 * through one lazily created shared instance. A synchronized map of file names records which files
 * are present. It is filled by scanning the directory, grows when a download succeeds, and shrinks
 * when the background cleanup deletes stale files. One lazily created thread pool runs both the
 * full wipe and the age-based cleanup. startWebCahceService applies a CacheConfig to
 * BridgeResourceCaches and FileUtils before it starts WebCacheService.
 */
package com.cyvirel.offline.weboffline.utils;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.LruCache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.cyvirel.baseframework.common.utils.AppInstanceUtils;
import com.ea.net.response.EADefaultSubscriber;
import com.ea.net.utils.DownLoadUtils;
import com.ea.net.utils.FileUtils;
import com.cyvirel.offline.weboffline.base.WebCacheService;
import com.cyvirel.offline.weboffline.constants.CacheConfig;
import com.cyvirel.offline.weboffline.websource.InterceptRequestResource;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebCacheUtils {

    private DiskLruCache mDiskLruCache = null;
    /**
     * Created on first getInstance call; that method is synchronized on the class, so concurrent
     * first calls still get one instance.
     */
    private static WebCacheUtils webCacheUtils = null;
    private InterceptRequestResource mInterceptRequestResource;

    /**
     * Key and value are both the file name, so the map works as a set of names known to be in the
     * cache directory; it is wrapped as synchronized because the cleanup worker removes entries
     * from another thread.
     */
    private Map<String, String> fileMap;//文件的map缓存
    private String cacheDirName = "webCache";

    /**
     * True only while the deleteUselessFile worker is scanning; the finally block resets it even
     * when the scan fails.
     */
    private boolean isDeleteing = false;
    private ExecutorService eService;

    /**
     * Snapshot of names that the next deleteUselessFile run will check; it is set back to null
     * after each run so the following call rescans the directory.
     */
    private List<String> fileNameList;

    private WebCacheUtils() {
    }

    public synchronized static WebCacheUtils getInstance() {

        if (webCacheUtils == null) {
            webCacheUtils = new WebCacheUtils();
        }
        return webCacheUtils;
    }

    public InterceptRequestResource getmInterceptRequestResource() {
        return mInterceptRequestResource;
    }

    public void setmInterceptRequestResource(InterceptRequestResource mInterceptRequestResource) {
        this.mInterceptRequestResource = mInterceptRequestResource;
    }

    /**
     * Builds the name map first if none exists yet, so lookups against it are possible once the
     * resource handler is installed.
     */
    public void setWebCachInterceptRequestResource(InterceptRequestResource mInterceptRequestResource) {
        if (fileMap == null) {
            creatFileMap();
        }
        this.mInterceptRequestResource = mInterceptRequestResource;
    }

    public boolean isDeleteing() {
        return isDeleteing;
    }

    /**
     * Each call replaces any existing map with a new empty one. A missing directory is created and
     * leaves the map empty, and subdirectories are skipped. An exception is only printed, so the
     * map may be left partly filled.
     */
    public void creatFileMap() {
        fileMap = Collections.synchronizedMap(new HashMap<String, String>());
        try {
            File cacheDir = FileUtils.getDiskCacheDir(cacheDirName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            } else {
                File[] files = cacheDir.listFiles();
                for (File cacheFile : files) {
                    if (!cacheFile.isDirectory()) {
                        String fileName = cacheFile.getName();
                        fileMap.put(fileName, fileName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, String> getFileMap() {
        if (fileMap == null) {
            creatFileMap();
        }
        return fileMap;
    }

    /**
     * Creates the directory if needed, so callers can build file paths under the returned absolute
     * path right away.
     */
    public String getCacheFilePath() {
        File cacheDir = FileUtils.getDiskCacheDir(cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getAbsolutePath();
    }

    public LruCache creatLruCache() {

        // The budget is a quarter of the maximum heap, counted in the units sizeOf returns. For
        // example, a 268435456-byte heap gives a capacity of 67108864.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 4;
        return new LruCache<String, InputStream>(cacheSize) {
            @Override
            protected int sizeOf(String key, InputStream stream) {
                int size = 0;
                try {
                    // available() is the stream's estimate of readable bytes; if it throws, the
                    // entry is counted as size 0.
                    size = stream.available();
                } catch (Exception e) {

                }
                return size;
            }
        };
    }

    /**
     * On a true result the key is added through getFileMap, which builds the map first if needed,
     * so later lookups see the new file. A false result or an error is only logged.
     */
    public void DownCacheFile(String path, String fileFullPath, final String key, String md5) {

        DownLoadUtils.downloadFile(path, fileFullPath, key, md5).subscribe(new EADefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    Logger.w("webCache====>" + key + "缓存文件，下载完成");
                    getFileMap().put(key, key);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.w("webCache====>" + key + "缓存文件，下载失败" + msg);
            }
        });
    }

    public void deleteCacheFile() {

        // Created lazily and shared with deleteUselessFile, so both kinds of deletion run on the
        // same pool.
        if (eService == null) {
            eService = Executors.newCachedThreadPool();
        }
        eService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("webVieCache 开始全部删除缓存文件");
                    FileUtils.delete(FileUtils.getDiskCacheDir(cacheDirName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * cleanTime is in milliseconds, because it is compared with a currentTimeMillis difference.
     * The name snapshot is taken on the calling thread before the worker starts.
     */
    public void deleteUselessFile(final long cleanTime) {

        if (fileNameList == null) {
            fileNameList = getfileNameList();
        }
        final List<String> nameList = fileNameList;

        if (eService == null) {
            eService = Executors.newCachedThreadPool();
        }
        eService.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // Waits 120000 ms before scanning. An interrupt lands in the catch block, and
                    // finally still resets the state.
                    Thread.sleep(2 * 1000 * 60);
                    isDeleteing = true;
                    List<String> deleteFileName = new ArrayList<String>();
                    long time = System.currentTimeMillis();
                    String path = WebCacheUtils.getInstance().getCacheFilePath();

                    for (int i = 0; i < nameList.size(); i++) {
                        String fileName = nameList.get(i);
                        File delFile = new File(path + File.separator + fileName);
                        // Age since the last write. With cleanTime 86400000 (one day), a file
                        // modified 25 hours ago has age 90000000, so it is deleted.
                        long compareTime = (time - delFile.lastModified());
                        if (compareTime > cleanTime && !delFile.isDirectory()) {
                            delFile.delete();
                            deleteFileName.add(fileName);
                            Logger.e("webVieCache 删除文件" + fileName + "::文件未使用时间：" + compareTime);
                        }
                    }
                    //同步删除内存中缓存文件的Map
                    if (deleteFileName.size() > 0) {
                        for (int i = 0; i < deleteFileName.size(); i++) {
                            fileMap.remove(deleteFileName.get(i));
                        }
                    }
                    isDeleteing = false;
                    fileNameList = null;
                } catch (Exception e) {

                } finally {
                    // Runs on success and failure alike, so the next call rescans the directory
                    // and isDeleteing is never left true.
                    fileNameList = null;
                    isDeleteing = false;
                }
            }
        });
    }

    /**
     * Reuses the shared list by clearing it rather than allocating a new one, then fills it with
     * the names of non-directory entries only.
     */
    private List<String> getfileNameList() {
        if (fileNameList == null) {
            fileNameList = new ArrayList<String>();
        } else {
            fileNameList.clear();
        }
        try {
            File cacheDir = FileUtils.getDiskCacheDir(cacheDirName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            } else {
                File[] files = cacheDir.listFiles();
                for (File cacheFile : files) {
                    if (!cacheFile.isDirectory()) {
                        String fileName = cacheFile.getName();
                        fileNameList.add(fileName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileNameList;
    }

    /**
     * A null config does nothing. The custom cache root is applied only when the path is
     * non-empty, and it is set before the service starts so the service sees the configured
     * values.
     */
    public void startWebCahceService(@NonNull CacheConfig config) {

        if (config != null) {
            BridgeResourceCaches.INSTANCES.setPlatformName(config.getPlatformName());
            if (!TextUtils.isEmpty(config.getCachePath())) {
                FileUtils.INSTANCE.setSDPath(config.getCachePath());
            }
            BridgeResourceCaches.INSTANCES.setEvn(config.getEvn());
            AppInstanceUtils.INSTANCE.startService(new Intent(AppInstanceUtils.INSTANCE, WebCacheService.class));
        }
    }
}
