/*
 * Exercises HttpConnection's form POSTs against the server that TestApp.setUp prepares before each
 * test. The shared callback stores the header and body on success, or the error on failure, in
 * fields. Each test posts and then polls those fields with TestApp.await. The signedIn flag
 * decides the CheckerAction. When it is false, the login interceptor is listed as passed, so the
 * request goes out without the login check. When it is true, no action is given and that
 * interceptor applies: the request fails without a token and is sent with one.
 */
package com.cyvirel.baseframework.network.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.calrezo.commonframework.login.ILoginHandler;
import com.calrezo.commonframework.login.LoginCenter;
import com.calrezo.seller2.TestApp;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.model.action.CheckerAction;
import com.cyvirel.baseframework.network.api.model.action.InterceptAction;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Before;
import android.app.Activity;

import com.cyvirel.baseframework.common.utils.ActivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Form POSTs to the stand-in: answer split into header and body, failures, header-state filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpConnectionTest {

    /**
     * Null until onSuccess runs, which makes it the success signal that tests wait for.
     */
    private HeaderModel header;
    private JSONObject body;
    /**
     * Set only by onFailure; post clears it, so a non-null value belongs to the latest request.
     */
    private VolleyError error;

    private final HttpConnectionCallBack callBack = new HttpConnectionCallBack() {
        @Override
        public void onSuccess(int requestCode, JSONObject json, HeaderModel headerModel, HttpRequestModel model) {
            body = json;
            header = headerModel;
        }

        @Override
        public void onFailure(VolleyError e, HttpRequestModel model) {
            error = e;
        }
    };

    @Before
    public void setUp() {
        TestApp.setUp();
    }

    private void post(String path, String phone, boolean signedIn) {
        // Only header and error are reset, and body keeps the previous answer, so tests read body
        // only after header has been set again.
        header = null;
        error = null;
        InterceptAction pass = new InterceptAction();
        pass.setPassInterceptors(new RequestInterceptor[]{new LoginRequestInterceptor()});
        new HttpConnection(callBack, new HttpRequestModel(1)).request(1, 1, path,
                Collections.singletonMap("phone", phone), signedIn ? null : new CheckerAction(pass));
    }

    @Test
    public void answerIsSplitIntoHeaderAndBody() throws Exception {
        post("/portal/user/find.do", "13800138000", false);
        // The body arrives as the second part of the same onSuccess call that sets the header, so
        // it is ready once the header is.
        TestApp.await(() -> header != null);
        assertEquals(0, header.getState());
        assertEquals(1, body.getInt("isRegist"));

        // An invalid phone still reaches onSuccess: the refusal comes as a non-zero header state
        // with a non-empty message, not as a failure.
        post("/portal/user/getsmscode.do", "12", false);
        TestApp.await(() -> header != null);
        assertEquals(3000002, header.getState());
        assertFalse(header.getMsg().isEmpty());
    }

    @Test
    public void httpErrorAndInterceptedRequestFail() {
        // An unknown path fails at HTTP level and reaches onFailure instead of onSuccess.
        post("/portal/user/nosuch.do", "13800138000", false);
        TestApp.await(() -> error != null);

        // With signedIn true and no token set, the login interceptor stops the request, and the
        // error message names it.
        post("/portal/user/find.do", "13800138000", true);
        TestApp.await(() -> error != null);
        assertTrue(error.getMessage().contains("LoginRequestInterceptor"));
    }

    @Test
    public void expiredTokenSignsOutInsteadOfAnswering() {
        List<String> calls = new ArrayList<>();
        // The recorder appends the names of the handler methods that get called, so the test can
        // wait for logout.
        LoginCenter.getInstance().register("test", TestApp.recorder(ILoginHandler.class, calls));
        LocalInfoControlCenter.INSTANCES.setToken("stale");
        ActivityManager.INSTANCE.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        post("/portal/store/indexinfo.do", "13800138000", true);
        TestApp.await(() -> calls.contains("logout"));
        // The expired-token answer is turned into a sign-out and never reaches onSuccess, so the
        // header stays null.
        assertNull(header);
    }
}
