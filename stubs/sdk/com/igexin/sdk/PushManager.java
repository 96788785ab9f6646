// Stand-in for the Getui push SDK: no registry serves it; keeps the settings the app makes and receives no pushes.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Without the push service there is no client id (null) and nothing to bind an alias to. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized, pushOn;
    private final List<String> tags = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public String getClientid(Context context) {
        return null;
    }

    public void turnOnPush(Context context) {
        pushOn = initialized;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushOn;
    }

    /** Returns 0 (accepted) and keeps the tag names. */
    public int setTag(Context context, Tag[] tagList) {
        tags.clear();
        if (tagList != null) for (Tag t : tagList) tags.add(t.getName());
        return 0;
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return false;
    }

    public boolean setSilentTime(Context context, int beginHour, int duration) {
        return beginHour >= 0 && beginHour < 24 && duration >= 0 && duration <= 23;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
