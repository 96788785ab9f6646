/*
 * Checks what seller subscribers do with server answers once DefaultTransformer has turned them
 * into results or errors. The view is a recorder from TestApp that adds each call it gets to
 * calls, so the assertions compare the exact order of calls.
 */
package com.ea.net.transformer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.login.model.entities.LoginEntity;
import com.calrezo.sellermodule.login.model.repository.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

/** Failed and empty answers become errors that the seller subscribers show on the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultTransformerTest {

    /**
     * Filled by the recorder and by the onNext overrides; a "next" entry would mean data got
     * through.
     */
    private final List<String> calls = new ArrayList<>();
    private ISellerCommonView view;

    @Before
    public void setUp() {
        TestApp.setUp();
        // Fresh for each test, so calls starts empty.
        view = TestApp.recorder(ISellerCommonView.class, calls);
    }

    @Test
    public void serverFailureIsToastedAndEndsLoading() {
        // Wrong credentials make the server answer with a failure.
        new LoginModel().login("13800138000", "00000000000000000000000000000000")
                .subscribe(new HideLoadingSubscriber<LoginEntity>(view) {
                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        calls.add("next");
                    }
                });
        TestApp.await(() -> !calls.isEmpty());
        // HideLoadingSubscriber ends the loading before the toast, and onNext never runs.
        assertEquals(Arrays.asList("dismissLoading", "showToast[账号或密码错误]"), calls);
    }

    @Test
    public void successWithoutDataIsEmpty() {
        Response<String> response = new Response<>();
        // State 0 with no data set; Flowable.just emits the answer as soon as it is subscribed.
        response.state = 0;
        Flowable.just(response).compose(new DefaultTransformer<String>())
                .subscribe(new SellerDefaultSubscriber<String>(view) {
                    @Override
                    public void onNext(String s) {
                        calls.add("next");
                    }
                });
        TestApp.await(() -> !calls.isEmpty());
        // SellerDefaultSubscriber shows only the busy toast, with no dismissLoading and no onNext.
        assertEquals(Collections.singletonList("showToast[服务器繁忙,请稍后重试]"), calls);
    }
}
