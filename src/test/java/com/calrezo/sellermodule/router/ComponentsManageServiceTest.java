/*
 * Tests the router on its own, without a signed-in session. setUp gets a plain Application from
 * TestApp and starts the router; RootComponentJumping.INSTANCES then maps an alias to an activity
 * and starts it. onJump's boolean reports whether a page was found. The started intent is read
 * from the shadow application's queue of started activities.
 */
package com.calrezo.sellermodule.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.start.StartActivity;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The manifest scan registers every activity under its class name and its components_key numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentsManageServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = TestApp.setUp();
        // The router is started fresh before each test, so each onJump sees the pages registered
        // for this app.
        TestApp.startRouter();
    }

    @Test
    public void opensByClassNameAndByManifestNumber() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertTrue(RootComponentJumping.INSTANCES.onJump(app, new PageRouterRequest.Builder()
                .alias(StartActivity.class.getName()).paramBundle(bundle).build()));
        Intent byName = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), byName.getComponent().getClassName());
        assertEquals("v", byName.getStringExtra("k"));
        // The start is made from the application context, not an activity, which Android only
        // allows with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((byName.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The same router maps the components_key number 30108 to SellerMainActivity; "EASA" is
        // passed as it stands.
        assertTrue(RootComponentJumping.INSTANCES.onJump(app, new PageRouterRequest("EASA", "30108", null)));
        assertEquals("com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownAliasOpensNothing() {
        // A number with no registration returns false and starts no activity.
        assertFalse(RootComponentJumping.INSTANCES.onJump(app, new PageRouterRequest("EASA", "99999", null)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
