import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (tools/start): boots SellerAppApplication from the manifest under
 * Robolectric against the backend stand-in, launches the launcher (or the activity named by
 * -Drun.activity, with -Drun.extras="k=v,k=v"), follows the activities the app itself starts,
 * then prints the visible texts of the last screen and writes target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        stubserver.StubServer.start();
        // Robolectric only records startService: run the ones SellerAppApplication.onCreate started (the routers).
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(Activity.class.getClassLoader().loadClass(s.getComponent().getClassName()).asSubclass(android.app.Service.class), s).create().startCommand(0, 1);
        }
        String login = System.getProperty("run.login", "");
        if (!login.isEmpty()) {
            // Signs in as a user would (phone/password on LoginActivity, then 登录); the app goes on to its main screen.
            Activity a = Robolectric.buildActivity(com.calrezo.sellermodule.login.view.ui.LoginActivity.class).setup().get();
            ((TextView) a.findViewById(com.calrezo.sellermodule.R.id.phoneCET)).setText(login.substring(0, login.indexOf('/')));
            ((TextView) a.findViewById(com.calrezo.sellermodule.R.id.pwdCET)).setText(login.substring(login.indexOf('/') + 1));
            a.findViewById(com.calrezo.sellermodule.R.id.loginBT).performClick();
            for (int i = 0; i < 10 && shadowOf(a).peekNextStartedActivity() == null; i++) settle();
            Activity main = follow(a);
            if (System.getProperty("run.activity", "").isEmpty()) {
                show(main);
                return;
            }
        }
        String name = System.getProperty("run.activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.isEmpty()) {
            intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()).addCategory(Intent.CATEGORY_LAUNCHER);
            name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        for (String kv : System.getProperty("run.extras", "").split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        // From the launcher the app runs twice: a version's first start shows the guide, the second goes on to the H5 home.
        for (int run = 0; run < (System.getProperty("run.activity", "").isEmpty() ? 2 : 1); run++) {
            Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(name).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + activity.getClass().getName());
            show(follow(activity));
        }
    }

    /** Follows the activities the app starts from this one; answers the last. */
    private static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 5; i++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        settle();
        return activity;
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
