package com.cyvirel.esunny.mbl.ui.activity.nearby;

import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.fromMeTab;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.list;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.next;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.row;
import static com.cyvirel.esunny.mbl.ui.activity.ret.RetTabActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Nearby shops from the me tab: a shop lists its own goods with their prices and its search narrows them; a goods row adds to the cart and opens its detail, which adds to the cart and to 常购. */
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
        TestApp.await(() -> row(pl, "纯牛奶250ml") != null && row(pl, "苏打饼干400g") != null);
        assertNull(row(pl, "矿泉水550ml"));
        // typing 牛奶 into 搜索商品 narrows the rows to the matching one
        EditText search = goods.findViewById(R.id.et_search_list);
        Screens.tap(search);
        search.append("牛");
        search.append("奶");
        TestApp.await(() -> row(pl, "苏打饼干400g") == null);
        assertTrue(row(pl, "纯牛奶250ml") != null);
        View milk = row(pl, "纯牛奶250ml");
        // the row's own unit (productUnit) gives its price; 加入购物车 in the opened row adds one of it
        assertTrue(texts(milk), texts(milk).contains("￥36.00/箱|"));
        Screens.tap(milk.findViewById(R.id.iv_product_edit));
        TestApp.await(() -> row(pl, "纯牛奶250ml") != null && row(pl, "纯牛奶250ml").findViewById(R.id.btn_product_addcart).isShown());
        Screens.tap(row(pl, "纯牛奶250ml").findViewById(R.id.btn_product_addcart));
        TestApp.await(() -> "N2 1 箱".equals(cart()));
        milk = row(pl, "纯牛奶250ml");
        pl.performItemClick(milk, pl.getPositionForView(milk), 0);

        Activity detail = next(goods);
        TestApp.await(() -> texts(detail.getWindow().getDecorView()).contains("纯牛奶250ml|"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("￥36.00|") && shown.contains("250ml*12盒/箱|"));

        // the detail adds its chosen unit and count (2) to the cart, and the product to 常购
        Screens.click(detail, "＋");
        Screens.click(detail, "加入购物车");
        TestApp.await(() -> "N2 3 箱".equals(cart()));
        Screens.click(detail, "加入常购");
        TestApp.await(() -> StubServer.state().getAsJsonObject("ys2me").getAsJsonArray("favorites").toString().contains("\"prodid\":\"N2\""));
    }

    /** A count beyond the int range in a row's count dialog leaves the row's count as it was, and 加入购物车 adds that. */
    @Test
    public void rowCountBeyondIntRange() throws Exception {
        ListView pl = list(westGoods(null), R.id.lv_product_search);
        Screens.tap(row(pl, "纯牛奶250ml").findViewById(R.id.iv_product_edit));
        TestApp.await(() -> row(pl, "纯牛奶250ml") != null && row(pl, "纯牛奶250ml").findViewById(R.id.tv_product_cnt).isShown());
        count(row(pl, "纯牛奶250ml"), "3000000000");
        assertEquals("1", ((TextView) row(pl, "纯牛奶250ml").findViewById(R.id.tv_product_cnt)).getText().toString());
        Screens.tap(row(pl, "纯牛奶250ml").findViewById(R.id.btn_product_addcart));
        TestApp.await(() -> "N2 1 箱".equals(cart()));
    }

    /** A goods without a quote (no unit of its minUnit): its row shows no unit, count or total, also in a row view that showed another goods, and a count typed for it is taken. */
    @Test
    public void rowWithoutQuote() throws Exception {
        Activity goods = westGoods(() -> {
            JsonArray products = StubServer.state().getAsJsonObject("ys2me").getAsJsonArray("nearbyProducts");
            JsonObject soy = products.get(2).getAsJsonObject().deepCopy();
            soy.addProperty("prodid", "N9");
            soy.addProperty("prodname", "酱油500ml");
            soy.add("units", new JsonArray());
            products.add(soy);
        });
        ListView pl = list(goods, R.id.lv_product_search);
        TestApp.await(() -> row(pl, "酱油500ml") != null);
        // the search leaves only 酱油 and binds it to the row view that showed 纯牛奶 before
        EditText search = goods.findViewById(R.id.et_search_list);
        Screens.tap(search);
        search.append("酱");
        search.append("油");
        TestApp.await(() -> row(pl, "纯牛奶250ml") == null);
        View r = row(pl, "酱油500ml");
        assertTrue(texts(r), texts(r).contains("暂无报价|"));
        assertEquals("||", ((TextView) r.findViewById(R.id.tv_product_unit)).getText() + "|" + ((TextView) r.findViewById(R.id.tv_product_cnt)).getText() + "|" + ((TextView) r.findViewById(R.id.tv_favorite_total)).getText());
        Screens.tap(r.findViewById(R.id.iv_product_edit));
        TestApp.await(() -> row(pl, "酱油500ml") != null && row(pl, "酱油500ml").findViewById(R.id.tv_product_cnt).isShown());
        count(row(pl, "酱油500ml"), "2");
        assertTrue(row(pl, "酱油500ml") != null);
    }

    /** A count beyond the int range typed on the goods detail leaves its total, and ＋ leaves the count. */
    @Test
    public void detailCountBeyondIntRange() throws Exception {
        ListView pl = list(westGoods(null), R.id.lv_product_search);
        View milk = row(pl, "纯牛奶250ml");
        pl.performItemClick(milk, pl.getPositionForView(milk), 0);
        Activity detail = next((Activity) pl.getContext());
        TestApp.await(() -> texts(detail.getWindow().getDecorView()).contains("纯牛奶250ml|"));
        TextView total = detail.findViewById(R.id.tv_product_total);
        assertEquals("￥36.00", total.getText().toString());
        EditText cnt = detail.findViewById(R.id.et_product_cnt);
        Screens.tap(cnt);
        cnt.setText("3000000000");
        Screens.click(detail, "＋");
        assertEquals("3000000000|￥36.00", cnt.getText() + "|" + total.getText());
    }

    /** The 城西配送站 goods list from the me tab's nearby shops, with its rows shown; seed, if any, runs on the stand-in's state before the list is asked. */
    private static Activity westGoods(Runnable seed) throws Exception {
        Activity shops = fromMeTab(R.id.near_shop);
        if (seed != null) seed.run();
        ListView lv = shops.findViewById(R.id.lv_nearby_shop);
        TestApp.await(() -> row(lv, "城西配送站") != null);
        View west = row(lv, "城西配送站");
        lv.performItemClick(west, lv.getPositionForView(west), 0);
        Activity goods = next(shops);
        ListView pl = list(goods, R.id.lv_product_search);
        TestApp.await(() -> row(pl, "纯牛奶250ml") != null && row(pl, "苏打饼干400g") != null);
        return goods;
    }

    /** Taps the row's count, types n into the count dialog and confirms. */
    private static void count(View row, String n) {
        Screens.tap(row.findViewById(R.id.tv_product_cnt));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_new_product_classify)).setText(n);
        Screens.tap(edit.findViewById(R.id.tv_dialog_right));
    }

    /** The stand-in's cart: "prodid quantity unit" of each line. */
    private static String cart() {
        StringBuilder s = new StringBuilder();
        JsonArray cart = StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart");
        for (JsonElement e : cart == null ? new JsonArray() : cart) {
            JsonObject l = e.getAsJsonObject();
            s.append(l.get("prodid").getAsString()).append(' ').append(l.get("quantity").getAsInt()).append(' ').append(l.get("unit").getAsString());
        }
        return s.toString();
    }
}
