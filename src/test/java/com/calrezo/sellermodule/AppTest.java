package com.calrezo.sellermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.utils.RootComponentsCenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

/** Shared setup: the stand-in once per JVM, the app's started services run, user steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** Runs the services SellerAppApplication.onCreate started and waits for both routers. */
    @org.junit.Before
    public void boot() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i)
                    .create().startCommand(0, 1);
        }
        await(() -> RootComponentsCenter.INSTANCES.getSubRouters().size() == 2
                && RootComponentsCenter.INSTANCES.getSubRouters().stream().allMatch(ISubRouter::isActivated));
    }

    /** The stand-in's entry of state[array] whose key has this value, or null. */
    protected static JsonObject stub(String array, String key, String value) {
        for (JsonElement e : StubServer.state().getAsJsonArray(array)) {
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Runs the main looper (its clock too) until done (answers come from other threads), at most 5 s. */
    public static void await(BooleanSupplier done) {
        await(done, () -> "timed out");
    }

    static void await(BooleanSupplier done, Supplier<String> message) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(message.get(), i < 250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the activity the app asked for last (waits for it), as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> type) {
        Intent[] i = new Intent[1];
        await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return keep(Robolectric.buildActivity(type, i[0]).setup());
    }

    protected <T extends Activity> T open(Class<T> type) {
        return keep(Robolectric.buildActivity(type).setup());
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T keep(ActivityController<T> c) {
        screens.add(c);
        return c.get();
    }

    /** Destroys the screens, so their presenters leave the (static) EventBus before the next test. */
    @After
    public void close() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text. */
    protected static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()), ShadowToast::getTextOfLatestToast);
    }

    /** Waits for a dialog showing this text and returns it. */
    protected static Dialog dialog(String text) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text), () -> "no dialog: " + text);
        return ShadowDialog.getLatestDialog();
    }

    /** Presses the dialog's right-hand (confirm) button. */
    protected static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.cf_box_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a visible TextView of the screen shows this text. */
    protected static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (shows(((ViewGroup) v).getChildAt(k), text)) return true;
            }
        }
        return false;
    }
}
