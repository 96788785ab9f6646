/*
 * Sets up process-wide services when the app starts and holds static state that other classes
 * read. onCreate first installs crash handling and stores the running instance, then creates the
 * WeChat API handle. It then initialises, in this order, the request layer, the external storage
 * folder and image loader, the Baidu map SDK and a LoginHelper, and last registers with EventBus.
 * Posting an ExitEvent on the default bus ends the whole process through onEvent.
 * getDisplayImageOptions lazily builds one shared set of image display options.
 */
package com.calrezo.seller2.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.service.GoodsCategoryService;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.view.NetProgressBar;
import com.calrezo.seller2.http.RequestManager;
import com.calrezo.seller2.oauth.LoginHelper;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public class Sell2Application extends Application{
    /**
     * 运营环境，为 3 时启用崩溃上报
     */
    public static int ENV = 0;
    private static Sell2Application instance; //单例对象

    public static String token;

    public static LoginHelper mHelper;

    public static IWXAPI iwxapi;

    public static NetProgressBar mProgressBar;

    public static String SD_DIR = null; // 文件主目录

    private final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Once onCreate has run, this returns the framework-created application stored there. The
     * locked second null check stops two racing early callers from each creating an object. A call
     * made before onCreate builds a plain instance with no attached context.
     */
    public static Sell2Application getInstance(){
        if(instance==null){
            synchronized (Sell2Application.class){
                if (instance == null) {
                    instance = new Sell2Application();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // ENV is set to 3 just before the test, so the crash handler and crash report setup run on
        // every start.
        ENV = 3;
        if(ENV == 3) {
            CrashHandler.getInstance().init(this);
            CrashReport.initCrashReport(this, BUGLY_APP_ID, false);
        }

        // Assigned after crash setup, so from here on getInstance hands out this framework-created
        // object.
        instance = this;

        /**
         * 初始化微信注册操作
         */
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID" , true);

        RequestManager.init(this);

        // Application.onCreate runs before any activity, so the image loader is configured before
        // any screen loads images.
        init();

        initBaiduMap();

        mHelper = new LoginHelper(this);

        // Registration is what lets a posted ExitEvent reach onEvent.
        EventBus.getDefault().register(this);
    }


    private void initBaiduMap(){

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(this);
    }

    /**
     * EventBus calls this method by its name for each posted ExitEvent. It asks the system to kill
     * background processes of this package, then System.exit(0) ends the current process.
     */
    public void onEvent(ExitEvent event){
        ActivityManager activityMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityMgr.killBackgroundProcesses(getPackageName());

        System.exit(0);
    }

    public static String getToken(){
        return token;
    }

    private void init(){
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // When external storage is not mounted, SD_DIR stays null, and the concatenation below
        // yields the path "null/cache/imgs".
        if (sdCardExist) {
            SD_DIR = Environment.getExternalStorageDirectory().toString()+"/xinglian";
            new File(SD_DIR).mkdirs(); // 创建文件夹
        }

        File cacheDir = StorageUtils.getOwnCacheDirectory(
                getApplicationContext(), SD_DIR+"/cache/imgs");

        // The memory cache holds up to 10 * 1024 * 1024 = 10,485,760 bytes and evicts by use
        // frequency. Only one size per image is kept in memory. LIFO loads the most recently
        // queued images first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this)
                .threadPoolSize(3)
                // 线程池里活动的核心线程数量,default:3
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // enum. Sets thread priority for image loading threads
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(10 * 1024 * 1024)) // 10M
                .diskCacheSize(50 * 1024 * 1024)// 内部磁盘内存上限的50M

                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                // enum. Sets type of queue processing for tasks
                // LIFO取出后进先出
                // FIFO取出先进先出

                .diskCacheFileCount(100)
                // 容纳的 file 最大数量,default:unlimited

                .diskCache(createDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                // connectTimeout (5 s), readTimeout (30 s)
                .writeDebugLogs()
                .build();

        // Initialize ImageLoader with configuration.
        ImageManager.getImageLoader().init(config);

        startService(new Intent(this, GoodsCategoryService.class));
    }


    public void testAppLog() {
        Logger.i("mainApp", "app instance!");
    }

    /**
     * Builds an LRU disk cache with no reserve folder and MD5 file names, capped at 50 * 1024 *
     * 1024 = 52,428,800 bytes and 100 files. If opening the folder throws IOException, it logs the
     * message and returns an unlimited cache on the same folder.
     */
    private DiskCache createDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            Logger.i("mainApp", "disk cache init failed: " + e.getMessage());
            return new UnlimitedDiskCache(cacheDir);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Android calls onTerminate only in emulated processes, so this cleanup does not run when
        // a device kills the process.
        ShareSDK.stopSDK(this);

        EventBus.getDefault().unregister(this);
    }

    private static DisplayImageOptions options = null;

    /**
     * 获取 图片全局显示方式
     */
    public static DisplayImageOptions getDisplayImageOptions() {
        // Built once under the class lock and then reused. Images are cached on disk and in
        // memory, and one default drawable covers empty URI, failure and loading. Images are
        // scaled exactly to the view and decoded as RGB_565 at 2 bytes per pixel, so a 400x400
        // image takes 320,000 bytes.
        if (options == null) {
            synchronized (Sell2Application.class) {
                if (options == null) {
                    options = new DisplayImageOptions.Builder()
                            .cacheOnDisk(true).cacheInMemory(true)
                            .showImageForEmptyUri(R.drawable.ic_loading_img_default)
                            .showImageOnFail(R.drawable.ic_loading_img_default)
                            .showImageOnLoading(R.drawable.ic_loading_img_default)
                            .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                }
            }
        }
        return options;
    }

}
