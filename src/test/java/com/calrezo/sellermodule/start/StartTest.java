/*
 * Drives the app's start flow on the paused main looper: opening the start activity and idling
 * 2000 ms lets the delayed jump fire. On the guide, the button only acts on the last page, and
 * tapping it there finishes the guide and opens the H5 home. A second start within the same test
 * opens home directly, so whatever records that the guide was seen persists between starts.
 */
package com.calrezo.sellermodule.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.calrezo.sellermodule.AppTest;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.start.view.ui.SplashActivity;
import com.calrezo.sellermodule.webcloude.WebCloudHomeActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTest {

    /** Launcher → 2 s → guide on a version's first run → H5 home; the next start skips the guide. */
    @Test
    public void guideOnFirstRunThenHome() {
        open(StartActivity.class);
        // idleFor advances the main looper's clock by 2 s, so the delayed jump runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        SplashActivity guide = next(SplashActivity.class);
        Screens.tap(guide.findViewById(R.id.splash_btn)); // not on the last page yet: ignored
        ((ViewPager) guide.findViewById(R.id.item_main_scrollview_pager)).setCurrentItem(3);
        Screens.tap(guide.findViewById(R.id.splash_btn));
        assertTrue(guide.isFinishing());
        next(WebCloudHomeActivity.class);

        open(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        next(WebCloudHomeActivity.class);
    }

}
