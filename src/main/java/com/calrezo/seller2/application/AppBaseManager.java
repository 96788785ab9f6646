/*
 * Keeps one process-wide list of open activities so all can be finished at once; BaseActivity adds
 * each activity in onCreate and removes it in onDestroy.
 */
package com.calrezo.seller2.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：登记打开的页面，用于一次关闭全部
 */
public class AppBaseManager {

    private static final AppBaseManager INSTANCE = new AppBaseManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppBaseManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that removals from the list during finishing cannot disturb the
        // iteration; activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
