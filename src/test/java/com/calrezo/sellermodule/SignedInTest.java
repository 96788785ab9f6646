/*
 * Base class for Robolectric tests that begin each test signed in. Before each test it resets the
 * stub server and records TOKEN as a session for PHONE there. It also stores both values on the
 * device side and fills the shop caches from the server's first shop. Subclasses then drive
 * screens with the helpers: started and next wait for the app's next start request and build that
 * activity, type and click act on views directly, and box, toast and shows poll the UI through
 * TestApp.await. The order in signIn matters, because the session and cache steps write to and
 * read from the state that reset has just restored.
 */
package com.calrezo.sellermodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The seeded seller (13800138000, shop 5001) signed in, with the shop caches the main screen keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class SignedInTest {

    /**
     * TOKEN is the key in the server's sessions map and PHONE its value; the same token is written
     * to preferences and to LocalInfoControlCenter, so requests from the app carry a session the
     * server knows.
     */
    protected static final String PHONE = "13800138000", TOKEN = "f0f1f2f3f4f5f6f7f8f9fafbfcfdfeff";
    protected Application app;

    @Before
    public void signIn() throws Exception {
        app = TestApp.setUp();
        // Reset must come before the session and cache steps, which would otherwise be lost or
        // read stale state.
        StubServer.reset();
        TestApp.startRouter();
        com.google.gson.JsonObject sessions = new com.google.gson.JsonObject();
        sessions.addProperty(TOKEN, PHONE);
        // This replaces any seeded sessions object, so TOKEN is the only session the server
        // accepts.
        StubServer.state().add("sessions", sessions);
        SharePreferenceUtils.setValue(app, "token", TOKEN);
        SharePreferenceUtils.setValue(app, "login_phone", PHONE);
        LocalInfoControlCenter.INSTANCES.setToken(TOKEN);
        // Null keeps the seed's couponStatus; a subclass can call shopCaches again with another
        // status.
        shopCaches(null);
        // as SellerAppApplication does: the current activity for presenters and models
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            // Both created and resumed set the current activity, so an activity that comes back
            // after another finishes becomes current again.
            public void onActivityCreated(Activity a, android.os.Bundle b) { ActivityManager.INSTANCE.setCurrentActivity(a); }
            public void onActivityResumed(Activity a) { ActivityManager.INSTANCE.setCurrentActivity(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** The shop caches the main screen fills (index entity, shop info), from the stand-in's shop with its figures. */
    protected void shopCaches(String couponStatus) {
        // The copy keeps a couponStatus override out of the server's state, so later requests
        // still see the seed.
        com.google.gson.JsonObject shop = StubServer.state().getAsJsonArray("shops").get(0).getAsJsonObject().deepCopy();
        if (couponStatus != null) shop.addProperty("couponStatus", couponStatus);
        // The same JSON feeds both caches: parsed into a TabShopEntity here and stored as raw text
        // on the next line.
        ShopIndexData.getInstance().setShopEntity(app, JsonUtils.parseJson(shop.toString(), TabShopEntity.class));
        ShopInfoUtils.setShopInfoData(app, shop.toString());
    }

    /** The next activity the app asked for (waits, letting delayed jumps run). */
    protected Intent started() {
        TestApp.await(() -> {
            // Each poll moves the main looper 100 ms of simulated time, so jumps posted with a
            // delay get to run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        // peek at 203 leaves the intent in place, so this call takes the same intent it saw.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, as the system would. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent i = started();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // setup runs create, start and resume, so the lifecycle callback registered in signIn
        // makes it the current activity.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(View v) {
        v.performClick();
        // performClick skips touch dispatch; idle then runs whatever the click posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown BoxDialog (the app's message box). */
    protected static android.app.Dialog box() {
        TestApp.await(() -> latestBox() != null);
        return latestBox();
    }

    /**
     * Keeps the last BoxDialog in shown order that is still showing, so dismissed boxes are
     * skipped; returns null when there is none.
     */
    private static android.app.Dialog latestBox() {
        android.app.Dialog d = null;
        for (android.app.Dialog x : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (x instanceof com.calrezo.commonframework.common.view.BoxDialog && x.isShowing()) d = x;
        }
        return d;
    }

    protected static void toast(String text) {
        TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** True when a shown TextView under v holds this text. */
    protected static boolean shows(View v, String text) {
        // A view that is not VISIBLE cuts off its whole subtree; only each view's own flag is
        // checked, not its parents'.
        if (v.getVisibility() != View.VISIBLE) return false;
        // Matches by substring: "3520" finds a view showing "¥3520.50".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (shows(((ViewGroup) v).getChildAt(k), text)) return true;
            }
        }
        return false;
    }
}
