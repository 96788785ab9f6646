package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.utils.RootComponentsCenter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** SellerAppApplication booted from the manifest, its services run, shop 5001 signed in at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GoodsTestBase {

    @Before
    public void boot() throws Exception {
        StubServer.start();
        StubServer.reset();
        // the session goes in at once: a late answer to the previous test's requests must not find it missing
        if (!StubServer.state().has("sessions")) {
            StubServer.state().add("sessions", new JsonObject());
        }
        StubServer.state().getAsJsonObject("sessions").addProperty("tk-goods", "13800138000");
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i)
                    .create().startCommand(0, 1);
        }
        await(() -> RootComponentsCenter.INSTANCES.getSubRouters().stream().allMatch(ISubRouter::isActivated));
        LocalInfoControlCenter.INSTANCES.setToken("tk-goods");
    }

    /** Starts the activity the app asked for last, as the system would. */
    static <T extends Activity> T next(Class<T> type) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The visible view showing exactly this text (null if none); "x*" matches a text starting with x. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (text.endsWith("*") ? t.startsWith(text.substring(0, text.length() - 1)) : text.equals(t)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The list row (child of its RecyclerView or list) holding this view. */
    static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lets the clock run (delays, drawer slides) and answers arrive until done, at most 5 s. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lays the screen out, scrolls v into view as a finger would, then taps it by touch at its centre. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        com.calrezo.sellermodule.Screens.tap(v);
    }

    /** Draws the screen frame by frame (a drawer slides while drawn) until the drawer lies fully in view. */
    static void slideIn(View drawer) {
        slide(drawer, true);
    }

    /** Draws the screen frame by frame until the drawer lies fully in view (in) or out of it. */
    static void slide(View drawer, boolean in) {
        View root = drawer.getRootView();
        android.graphics.Canvas c = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        await(() -> {
            root.draw(c);
            int parent = ((View) drawer.getParent()).getWidth();
            return in ? drawer.getRight() == parent : drawer.getLeft() >= parent;
        });
    }

    static View await(Activity a, String text) {
        return await(a.getWindow().getDecorView(), text);
    }

    static View await(View root, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stand-in's goods item of shop 5001. */
    static JsonObject goods(String id) {
        for (JsonElement e : StubServer.state().getAsJsonObject("goodsManager").getAsJsonArray("goods")) {
            if (id.equals(e.getAsJsonObject().get("goodsId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
