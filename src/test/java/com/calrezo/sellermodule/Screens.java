package com.calrezo.sellermodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.seller2.TestApp;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Signed in as the seed's first seller (13800138000); opens screens as the router starts them and reads them. */
public final class Screens {

    public static Application signIn() throws Exception {
        Application app = TestApp.setUp();
        StubServer.reset();
        TestApp.startRouter();
        JsonObject state = StubServer.state();
        if (!state.has("sessions")) {
            state.add("sessions", new JsonObject());
        }
        state.getAsJsonObject("sessions").addProperty("tk-0123456789abcdef", "13800138000");
        LocalInfoControlCenter.INSTANCES.setToken("tk-0123456789abcdef");
        return app;
    }

    /** Builds the activity the last router call started (or cls with intent when given). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ActivityManager.INSTANCE.setCurrentActivity(a); // as SellerAppApplication's lifecycle callbacks do
        return a;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Application app) throws ClassNotFoundException {
        Intent i = shadowOf(app).getNextStartedActivity();
        return open((Class<T>) Class.forName(i.getComponent().getClassName()), i);
    }

    /** Waits until the screen shows text. */
    public static void shows(Activity a, String text) {
        TestApp.await(() -> text(a).contains(text));
    }

    public static void toast(String text) {
        TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view showing text (or its nearest clickable parent) by touch at its centre. */
    public static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps v as a finger does: a touch down and up at the centre of what shows of it, through its window. */
    public static void tap(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        TestApp.await(() -> true);
    }

    /** A finger put down at (x, y) in root's window, drawn dy down (up when negative) and held still before it lets go (no fling). */
    public static void drag(View root, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 520, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The shown TextView under v whose text is text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    public static String text(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                sb.append('[').append(((TextView) v).getText()).append(']');
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
