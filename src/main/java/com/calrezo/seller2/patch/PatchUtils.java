/*
 * Decides which server-side patch configuration entries apply to this app and acts on them.
 * checkPatch fetches the list at most once a minute, filters it through isReadyQuery, then
 * dispatches each remaining entry by actionType to hotfix or webCache. hotfix asks SophixManager
 * for a new patch, within a per-day query quota kept in shared preferences under PATCH_DATE and
 * PATCH_COUNT. An instance, as a PatchLoadStatusListener, gets load results in onLoad, which
 * records the loaded patch version, restarts the process when told to, or sets the static
 * isUnavaiable flag that stops later hotfix calls.
 */
package com.calrezo.seller2.patch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.AppInstanceUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.MvpCommonView;
import com.cyvirel.offline.weboffline.utils.WebCacheUtils;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONObject;

/**
 * function: 补丁查询、热修复及网页缓存清理
 */
public class PatchUtils implements PatchLoadStatusListener {

    /**
     * Compared as an exact string with switchValue, so only "1" turns an entry on.
     */
    private static String OPEN = "1";//服务端开关开启的值

    /**
     * Value matched against an entry's projectType, so entries whose projectType is "*", "shop" or
     * a comma list containing "shop" pass.
     */
    public final static String LIFE = "shop";
    /**
     * Shared preference keys: PATCH_DATE holds the millisecond time the daily count started,
     * PATCH_COUNT the queries made that day, PATCH_VERSION the last loaded patch number as text.
     */
    public final static String PATCH_APPID = "patch_appid";
    public final static String PATCH_VERSION = "patch_version";
    public final static String PATCH_COUNT = "patch_count";
    public final static String PATCH_DATE = "patch_date";


    /**
     * Set only by onLoad and kept in memory; once true, hotfix returns without querying.
     */
    public static boolean isUnavaiable = false;
    private Context context;
    /**
     * Static, so the one-minute throttle in checkPatch is shared by all callers; starting at 0
     * lets the first call through.
     */
    private static long lastReqTime = 0;//上次请求时间，1分钟内不重复请求


    public PatchUtils(Context context) {
        this.context = context;
    }

    /**
     * 更新当天的补丁查询次数
     *
     * @param context
     */
    public static void updateCount(Context context) {
        // Counterpart to isNotOverCount, reading the same date and count, and called after each
        // patch query. Example: a date of today with count 3 becomes 4; a date from yesterday
        // becomes count 1 with the date reset to now.
        long patch_date = SharePreferenceUtils.getLong(context, PATCH_DATE);
        int patch_count = SharePreferenceUtils.getInt(context, PATCH_COUNT);
        if (DateUtils.isToday(patch_date)) {
            Logger.i("Sophix \u8865\u4e01\uff1a---> \u66f4\u65b0\u67e5\u8be2\u6b21\u6570    " + (patch_count + 1));
            SharePreferenceUtils.setValue(context, PATCH_COUNT, (patch_count + 1));
        } else {
            Logger.i("Sophix \u8865\u4e01\uff1a---> \u66f4\u65b0\u67e5\u8be2\u6b21\u6570    " + 1);
            SharePreferenceUtils.setValue(context, PATCH_COUNT, 1);
            SharePreferenceUtils.setValue(context, PATCH_DATE, System.currentTimeMillis());
        }
    }

    /**
     * 保存已加载的补丁号
     */
    public static void updatePatchVersion(Context context, String number) {
        Logger.i("Sophix \u8865\u4e01\uff1a---> \u66f4\u65b0\u8865\u4e01\u53f7   " + number);
        SharePreferenceUtils.setValue(context, PATCH_VERSION, number);
    }

    /**
     * 服务端开关是否开启
     */
    static boolean isOpen(PatchEntity servicePack) {
        boolean patch = TextUtils.equals(OPEN, servicePack.getSwitchValue());
        Logger.i("Sophix \u8865\u4e01\uff1a---> \u670d\u52a1\u7aef\u662f\u5426\u5f00\u542f " + patch);
        return TextUtils.equals(OPEN, servicePack.getSwitchValue());
    }

    /**
     * 当前应用版本是否在服务端配置的版本内
     *
     * @param context
     */
    static boolean isCurrentVersion(Context context, PatchEntity servicePack) {
        String string = SharePreferenceUtils.getString(context, PATCH_VERSION);
        String versionName = Platform.getVersionName(context);
        Logger.i("Sophix \u8865\u4e01\uff1a---> versionNumbers");

        // Example: versionNumber "2.1,2.2" passes for version name "2.2", "*" passes for any,
        // "2.1" only for exactly "2.1".
        return checkMatch(servicePack.getVersionNumber(), versionName);
    }


    /**
     * 服务端值可以是逗号分隔的列表、"*"（全部匹配）或单个值
     */
    private static boolean checkMatch(String data, String local) {
        // data must not be null, since contains is called on it directly. Any comma sends data
        // through the split branch, so "*,2.0" is not a wildcard and a piece with a space such as
        // " 2.0" will not equal "2.0"; every comparison is exact and case-sensitive.
        boolean result = false;
        String SPLITOR = ",";
        if (data.contains(SPLITOR)) {
            String[] split = data.split(SPLITOR);
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals(local, split[i])) {
                    result = true;
                    break;
                }
            }
        } else if (TextUtils.equals(data, "*")) {
            result = true;
        } else {
            result = TextUtils.equals(data, local);
        }

        Logger.i("Sophix \u8865\u4e01\uff1a---> \u672c\u5730:" + local + ",\u670d\u52a1\u7aef-" + data + "   --->  " + result);
        return result;
    }

    /**
     * 当天查询次数是否未超过限制，跨天时重置计数
     *
     * @return true 可以继续查询，false 当天次数已用完
     */
    static boolean isNotOverCount(Context context) {

        boolean isNormal = true;

        long patch_date = SharePreferenceUtils.getLong(context, PATCH_DATE);
        int patch_count = SharePreferenceUtils.getInt(context, PATCH_COUNT);

        // A date of 0 means none was stored yet: the date is set to now, the count is left as it
        // is, and the query is allowed.
        if (patch_date == 0) {
            isNormal = true;
            SharePreferenceUtils.setValue(context, PATCH_DATE, System.currentTimeMillis());
            Logger.i("Sophix \u8865\u4e01\uff1a11---> \u662f\u4eca\u5929\uff0c\u5e76\u4e14\u6ca1\u6709\u8d85\u8fc725\u6b21    ");
        } else if (DateUtils.isToday(patch_date)) {
            // On the same day a stored count of 25 still passes and hotfix then raises it to 26,
            // which blocks further queries until the date changes.
            if (patch_count < 26) {
                isNormal = true;
                Logger.i("Sophix \u8865\u4e01\uff1a22---> \u662f\u4eca\u5929\uff0c\u5e76\u4e14\u6ca1\u6709\u8d85\u8fc725\u6b21    ");
            } else {
                isNormal = false;
                Logger.i("Sophix \u8865\u4e01\uff1a33---> \u662f\u4eca\u5929\uff0c\u5e76\u4e14\u8d85\u8fc725\u6b21    ");
            }
        } else {
            // On a new day the count is reset to 0 and the date moved to now, so the updateCount
            // that follows sees today and stores 1.
            isNormal = true;
            SharePreferenceUtils.setValue(context, PATCH_COUNT, 0);
            SharePreferenceUtils.setValue(context, PATCH_DATE, System.currentTimeMillis());
            Logger.i("Sophix \u8865\u4e01\uff1a44---> \u4e0d\u662f\u662f\u4eca\u5929\uff0c\u66f4\u65b0\u67e5\u8be2\u6b21\u6570\u4e3a0\u6b21   ");
        }

        return isNormal;

    }

    /**
     * 是否满足查询条件：开关、项目类型、平台、版本
     */
    static boolean isReadyQuery(Context context, PatchEntity listEntity) {
        // Evaluated left to right with short-circuiting, so an entry whose switch is off never
        // reaches the string matching in checkMatch.
        return isOpen(listEntity)
                && isProjectType(listEntity)
                && isAndroid(listEntity)
                && isCurrentVersion(context, listEntity);
    }

    private static boolean isProjectType(PatchEntity listEntity) {
        Logger.i("Sophix \u8865\u4e01\uff1a---> ProjectType");
        return checkMatch(listEntity.getProjectType(), LIFE);
    }

    private static boolean isAndroid(PatchEntity listEntity) {
        Logger.i("Sophix \u8865\u4e01\uff1a---> Platform");
        // Platform must be "android", "*" or a comma list containing "android".
        return checkMatch(listEntity.getPlatform(), "android");
    }


    /**
     * 请求服务端配置，按类型执行热修复或网页缓存处理
     *
     * @param context
     */
    public static void checkPatch(final Context context, MvpCommonView basicView) {

        // Calls within 60000 ms of the last request start are dropped; the time is recorded before
        // the request, so a failing request still blocks retries for a minute.
        if (System.currentTimeMillis() - lastReqTime < 60000) {
            Logger.i("Sophix \u8865\u4e01\uff1a---> 1\u5206\u949f\u5185\u4e0d\u80fd\u591a\u6b21\u8bf7\u6c42");
            return;
        }
        lastReqTime = System.currentTimeMillis();
        try {
            // DefaultTransformer and LifecycleTransformer are applied first, then map drops
            // entries that fail isReadyQuery, then onNext acts on what is left; the try block only
            // covers building the chain and subscribing.
            RetrofitSingleton.getInstance().getHttpsApiService(PatchApiInterface.class)
                    .checkPatch()
                    .compose(new DefaultTransformer<List<PatchEntity>>())
                    .compose(new LifecycleTransformer<List<PatchEntity>>(basicView))
                    .map(new Function<List<PatchEntity>, List<PatchEntity>>() {
                        @Override
                        public List<PatchEntity> apply(List<PatchEntity> list) throws Exception {
                            // Removing in place shifts later items left, so i and len are both
                            // decremented to recheck the same index. Example: for [a, b, c] where
                            // b fails, b is removed at i = 1, i drops to 0 and then steps to 1,
                            // len becomes 2, and c is checked next.
                            for (int i = 0, len = list.size(); i < len; i++) {
                                // 移除不满足查询条件的配置
                                PatchEntity query = list.get(i);
                                if (!isReadyQuery(context, query)) {
                                    list.remove(i);
                                    i--;
                                    len--;
                                }
                            }
                            return list;
                        }
                    })
                    .subscribe(new SellerDefaultSubscriber<List<PatchEntity>>(null) {
                        @Override
                        public void onError(Throwable e) {
                            Logger.i("Sophix \u8865\u4e01\uff1a---> \u62a5\u9519" + e.getMessage());
                        }

                        @Override
                        public void onNext(List<PatchEntity> list) {
                            // Surviving entries are handled in list order, so two hotfix entries
                            // start two quota-counted queries; crash and imageResource entries,
                            // like unknown types, are only logged.
                            for (int i = 0, len = list.size(); i < len; i++) {
                                PatchEntity entity = list.get(i);
                                if (TextUtils.equals(entity.getActionType(), "hotfix")) {
                                    Logger.i("Sophix \u8865\u4e01\uff1a---> \u6ee1\u8db3\u8865\u4e01\u67e5\u8be2\u6761\u4ef6");
                                    hotfix(context);
                                } else if (TextUtils.equals(entity.getActionType(), "webCache")) {
                                    Logger.i("Sophix \u8865\u4e01\uff1a---> \u6ee1\u8db3\u6e05\u7406\u7f13\u5b58\u6761\u4ef6");
                                    webCache(entity, context);
                                } else if (TextUtils.equals(entity.getActionType(), "crash")) {
                                    Logger.i("Sophix \u8865\u4e01\uff1a---> crash \u4fee\u590d\u6ee1\u8db3\u6761\u4ef6");
                                } else if (TextUtils.equals(entity.getActionType(), "imageResource")) {
                                    Logger.i("Sophix \u8865\u4e01\uff1a---> imageResource \u6ee1\u8db3\u6761\u4ef6");
                                } else {
                                    Logger.i("Sophix \u8865\u4e01\uff1a--->  \u6682\u65f6\u672a\u5b9e\u73b0");
                                }
                            }
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务端时间戳变化时清除本地网页缓存
     */
    private static void webCache(PatchEntity
                                         servicePack, Context context) {
        String paramContent = servicePack.getParamContent();
        try {
            // If paramContent is null or not valid JSON the exception is caught and nothing is
            // stored or deleted.
            JSONObject jsonObject = new JSONObject(paramContent);
            String timeStamp = SharePreferenceUtils.getString(context, "TIMESTAMP_KEY");
            // optString gives an empty string when timeStamp is absent, and that value is then
            // stored like any other.
            String stamp = jsonObject.optString("timeStamp");
            Logger.i("Sophix \u8865\u4e01\uff1a---> webCache  local \uff1a" + timeStamp + ", remote: " + stamp);

            // Three cases: with "A" stored and "B" remote, "B" is saved and the cache files
            // deleted; with nothing stored the remote stamp is only saved, so the first sighting
            // never clears the cache; with equal stamps nothing changes.
            if (!TextUtils.isEmpty(timeStamp) && !TextUtils.equals(timeStamp, stamp)) {
                SharePreferenceUtils.setValue(context, "TIMESTAMP_KEY", stamp);
                WebCacheUtils.getInstance().deleteCacheFile();
                Logger.i("Sophix \u8865\u4e01\uff1a---> webCache  \u6e05\u9664\u672c\u5730\u7f13\u5b58 ");
            } else if (TextUtils.isEmpty(timeStamp)) {
                SharePreferenceUtils.setValue(context, "TIMESTAMP_KEY", stamp);
                Logger.i("Sophix \u8865\u4e01\uff1a---> webCache  \u4fdd\u5b58\u672c\u5730\u7f13\u5b58 ");
            } else {
                Logger.i("Sophix \u8865\u4e01\uff1a---> webCache  \u4e0d\u9700\u8981\u5904\u7406 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询并加载新补丁
     *
     * @param context
     */
    private static void hotfix(Context context) {
        // isNotOverCount may reset the stored date and count as a side effect, so it runs on every
        // call unless isUnavaiable is already true.
        if (isUnavaiable || !isNotOverCount(context)) {
            Logger.i("Sophix \u8865\u4e01\uff1a---> \u6b20\u8d39\u548c\u8d85\u8fc7\u6b21\u6570\u4e86");
            return;
        }
        SophixManager.getInstance().queryAndLoadNewPatch();
        // The count rises as soon as the query starts, whether or not a patch is then found or
        // loaded; the result arrives separately in onLoad.
        updateCount(context);
    }


    @Override
    public void onLoad(int mode, int code, String info, int handlePatchVersion) {

        // onLoad is the only member that uses the context field, so updatePatchVersion gets the
        // context given to the constructor; the outer try keeps failures from leaving the
        // callback.
        try {
        Logger.i("Sophix \u8865\u4e01\uff1a---> mode = " + mode + "\uff0ccode = " + code + ",info= " + info + ",handlePatchVersion = " + handlePatchVersion);
        if (code == 1) {
            Logger.i("Sophix \u8865\u4e01\uff1a---> \u52a0\u8f7d\u6210\u529f");
            // handlePatchVersion is stored as its decimal text, so 7 becomes "7" under
            // PATCH_VERSION.
            updatePatchVersion(context, handlePatchVersion + "");
        } else if (code == 12) {
            Logger.i("Sophix \u8865\u4e01\uff1a---> \u8868\u660e\u65b0\u8865\u4e01\u751f\u6548\u9700\u8981\u91cd\u542f. \u5f00\u53d1\u8005\u53ef\u63d0\u793a\u7528\u6237\u6216\u8005\u5f3a\u5236\u91cd\u542f;");
            // The toast is shown on the main thread, so this callback thread goes on to the kill.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MyToast.show(AppInstanceUtils.INSTANCE, "\u5e94\u7528\u6570\u636e\u66f4\u65b0\uff0c\u9700\u8981\u91cd\u542f");
                }
            });
            // The 2000 ms sleep holds this callback thread so the posted toast has time to appear;
            // if the sleep is interrupted the kill still follows at once.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            SophixManager.getInstance().killProcessSafely();
        } else if (code == 17) {
            Logger.i("Sophix \u8865\u4e01\uff1a---> \u6b20\u8d39\u4e86\u66f4\u65b0\u8d26\u53f7\u6570\u636e");
            // Only this branch sets the flag, and nothing in this class sets it back to false.
            isUnavaiable = true;
        } else {
            Logger.i("Sophix \u8865\u4e01\uff1a---> \u5176\u5b83\u9519\u8bef\u4fe1\u606f, \u67e5\u770bPatchStatus\u7c7b\u8bf4\u660e");
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
