/*
 * Calls HeaderUtils.onShowUiForHeaderState with three header states against a live Robolectric
 * activity and checks which reaction each one produces. A recorder proxy is registered with
 * LoginCenter under "test", so a sign-out shows up as a logout entry, while the dialog and toast
 * cases must leave the list empty.
 */
package com.calrezo.commonframework.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.login.ILoginHandler;
import com.calrezo.commonframework.login.LoginCenter;
import com.calrezo.seller2.TestApp;
import com.cyvirel.baseframework.network.api.model.HeaderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The third digit of a non-zero header state picks the reaction: 3 dialog, 4 sign out, else toast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderUtilsTest {

    private static HeaderModel header(int state, String msg) {
        HeaderModel header = new HeaderModel();
        header.setState(state);
        header.setMsg(msg);
        return header;
    }

    @Test
    public void stateDigitPicksDialogToastOrSignOut() {
        TestApp.setUp();
        List<String> calls = new ArrayList<>();
        LoginCenter.getInstance().register("test", TestApp.recorder(ILoginHandler.class, calls));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The third digit of 3030001 is 3, so a BoxDialog must be showing.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(header(3030001, "dialog"), activity);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BoxDialog && ShadowDialog.getLatestDialog().isShowing());

        HeaderUtils.INSTANCE.onShowUiForHeaderState(header(3000002, "toast"), activity);
        assertEquals("toast", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        // The third digit of 3740001 is 4. The only expected effect is one logout call on the
        // registered handler, and the entry has no brackets because the recorder got no arguments.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(header(3740001, "signed out"), activity);
        assertEquals(Collections.singletonList("logout"), calls);
    }
}
