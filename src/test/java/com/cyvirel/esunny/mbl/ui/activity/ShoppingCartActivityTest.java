/*
 * Checks the cart screen under Robolectric after a sign-in through EsunnyLoginTest.ysLogin. One
 * test seeds StubServer's cart with two lines and waits for the count in the title. The other
 * recreates the activity and checks that the cart fragment still holds a single child fragment.
 */
package com.cyvirel.esunny.mbl.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calrezo.seller2.TestApp;
import com.cyvirel.esunny.mbl.ui.fragment.ShoppingCartFragment;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubserver.StubServer;

/** The H5 cart's title shows the number of cart lines (mobileCartCount.do). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShoppingCartActivityTest {

    @Test
    public void titleShowsCartCount() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t12");
        JsonArray cart = new JsonArray();
        // Empty JsonObjects are enough because only the number of lines is checked: two lines must
        // show as "购物车(2)".
        cart.add(new JsonObject());
        cart.add(new JsonObject());
        // The cart is seeded after login and before the activity is built, so the activity reads
        // the two-line cart.
        StubServer.state().getAsJsonObject("ys").add("cart", cart);
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends to found on every poll, so the condition turns true once any
        // view with that exact text has appeared.
        TestApp.await(() -> {
            a.getWindow().getDecorView().findViewsWithText(found, "购物车(2)", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    @Test
    public void recreatedCartShowsOnePage() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t12");
        ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        // Rebuilding the activity must leave exactly one child fragment in the cart fragment, not
        // a restored one plus one added again.
        c.recreate();
        // The fragment is looked up by the tag made from ShoppingCartFragment's simple name.
        Fragment cart = c.get().getSupportFragmentManager().findFragmentByTag(ShoppingCartFragment.class.getSimpleName());
        assertEquals(1, cart.getChildFragmentManager().getFragments().size());
    }
}
