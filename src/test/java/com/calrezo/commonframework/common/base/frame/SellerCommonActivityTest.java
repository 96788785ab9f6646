/*
 * Checks the order in which a SellerCommonActivity and its presenter are called over one screen
 * lifetime. RecPresenter and RecActivity append each hook name to the shared calls list, and the
 * test takes a Robolectric controller through setup and destroy before comparing the whole list.
 * The expected order puts initView and addEvents before the subclass's own onCreate entry, because
 * that entry is added only after super.onCreate returns.
 */
package com.calrezo.commonframework.common.base.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import com.calrezo.commonframework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The presenter made from the generic argument follows the screen in the documented order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SellerCommonActivityTest {

    /**
     * Static so both nested classes record into one list; nothing here clears it, so the expected
     * list counts on this single test filling it.
     */
    static final List<String> calls = new ArrayList<>();

    public static class RecPresenter extends SellerCommonPresenter<ISellerCommonView> {
        @Override
        public void setView(ISellerCommonView view) {
            calls.add("setView");
            super.setView(view);
        }

        @Override
        public void onAttach() {
            calls.add("onAttach");
        }

        @Override
        public void onResume() {
            calls.add("onResume");
        }

        @Override
        public void onDetach() {
            calls.add("onDetach");
            super.onDetach();
        }
    }

    public static class RecActivity extends SellerCommonActivity<RecPresenter> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            calls.add("onCreate");
        }

        @Override
        protected int getLayoutId() {
            return R.layout.activity_start;
        }

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void addEvents() {
            calls.add("addEvents");
        }
    }

    @Test
    public void presenterFollowsTheScreen() {
        ActivityController<RecActivity> controller = Robolectric.buildActivity(RecActivity.class).setup();
        // The presenter's view must be the activity instance itself, which shows setView was
        // passed the screen.
        assertSame(controller.get(), controller.get().presenter.getView());
        controller.destroy();
        assertEquals(Arrays.asList("setView", "initView", "addEvents", "onCreate", "onAttach", "onResume", "onDetach"), calls);
    }
}
