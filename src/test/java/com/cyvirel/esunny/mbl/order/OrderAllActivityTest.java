package com.cyvirel.esunny.mbl.order;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.cyvirel.esunny.mbl.databinding.ActivityOrderAllBinding;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentOrderListAllBinding;
import com.cyvirel.esunny.mbl.order.view.activity.OrderAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** My orders: the unpaid tab lists the buyer's unpaid order; cancelling it moves it to the cancelled tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderAllActivityTest {

    /** The bindings of type c in v's tree. */
    static <T> List<T> bindings(View v, Class<T> c, List<T> out) {
        Object b = DataBindingUtil.getBinding(v);
        if (c.isInstance(b)) out.add(c.cast(b));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bindings(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    private static List<ItemFragmentOrderListAllBinding> rows(View v, List<ItemFragmentOrderListAllBinding> out) {
        return bindings(v, ItemFragmentOrderListAllBinding.class, out);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    @Test
    public void cancelUnpaidOrder() {
        TestApp.setUp();
        OrderAllActivity activity = Robolectric.buildActivity(OrderAllActivity.class,
                new Intent().putExtra("order_type", "WPA")).setup().get();
        View list = activity.findViewById(R.id.fl_order_list);
        TestApp.await(() -> rows(list, new ArrayList<>()).size() == 1);
        assertTrue(texts(list), texts(list).contains("YS20260301001"));

        rows(list, new ArrayList<>()).get(0).tvOrderAllCancel.performClick();
        TestApp.await(() -> "CLO".equals(StubServer.state().getAsJsonObject("ys2").getAsJsonArray("orders").get(0).getAsJsonObject().get("orderstatusvalue").getAsString())
                && list.findViewById(R.id.ll_order_list_empty_container).getVisibility() == View.VISIBLE);

        bindings(activity.getWindow().getDecorView(), ActivityOrderAllBinding.class, new ArrayList<>()).get(0).tvOrderAllCancel.performClick();
        TestApp.await(() -> texts(list).contains("已取消"));
        assertTrue(texts(list).contains("YS20260301001"));
    }
}
