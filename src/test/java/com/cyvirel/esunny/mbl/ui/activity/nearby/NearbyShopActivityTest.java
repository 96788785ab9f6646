package com.cyvirel.esunny.mbl.ui.activity.nearby;

import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.fromMeTab;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.list;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.next;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.row;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.texts;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nearby shops from the me tab: a shop lists its own goods; a goods row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "h2000dp")
public class NearbyShopActivityTest {

    @Test
    public void shopGoodsDetail() throws Exception {
        Activity shops = fromMeTab(R.id.near_shop);
        ListView lv = shops.findViewById(R.id.lv_nearby_shop);
        TestApp.await(() -> row(lv, "城东配送站") != null && row(lv, "城西配送站") != null);
        View west = row(lv, "城西配送站");
        lv.performItemClick(west, lv.getPositionForView(west), 0);

        Activity goods = next(shops);
        ListView pl = list(goods, R.id.lv_product_search);
        TestApp.await(() -> row(pl, "纯牛奶250ml") != null);
        assertNull(row(pl, "矿泉水550ml"));
        View milk = row(pl, "纯牛奶250ml");
        pl.performItemClick(milk, pl.getPositionForView(milk), 0);

        Activity detail = next(goods);
        TestApp.await(() -> texts(detail.getWindow().getDecorView()).contains("纯牛奶250ml|"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("￥36.00|") && shown.contains("250ml*12盒/箱|"));
    }
}
