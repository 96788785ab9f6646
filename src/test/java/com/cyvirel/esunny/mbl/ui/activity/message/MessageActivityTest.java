/*
 * Signs in, opens the announcement list and waits for its two rows. It then clicks the first row
 * and checks the intent that starts: its url extra ends with the notice detail route, and its
 * paramMap extra carries that announcement's id.
 */
package com.cyvirel.esunny.mbl.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Announcements (mobileAnnouncementList.do); an item opens its H5 detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageActivityTest {

    @Test
    public void listAndOpenDetail() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t17");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_message);
        // The adapter is filled after the list request answers, so its count is polled until both
        // announcements are there.
        TestApp.await(() -> list.getAdapter().getCount() == 2);
        // A null view at position 0 is enough to run the list's item click listener for the first
        // announcement.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").endsWith("/yunshang/#/notice/details"));
        // paramMap comes back as a Serializable Map; only its ancId entry is checked.
        assertEquals("A1", ((Map<?, ?>) next.getSerializableExtra("paramMap")).get("ancId"));
    }
}
