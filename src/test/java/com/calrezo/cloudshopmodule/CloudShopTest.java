/*
 * Drives the cloud shop screens under Robolectric against StubServer's JSON state, reaching each
 * screen through a push target or a router jump as the app would. setUp wires a sub router and a
 * stub session for every test, and the push, open and follow helpers start screens from the
 * intents they queue, keeping each controller so close can destroy it. click, find and texts walk
 * the window's view tree to tap views and read what is shown, while the await helpers poll with
 * the main looper advanced until the expected text, toast or state appears. Tests edit
 * StubServer.state() before opening the screen that reads it, then check the screen or the stored
 * state after acting.
 */
package com.calrezo.cloudshopmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.common.http.api.CloudApiConstant;
import com.calrezo.cloudshopmodule.main.view.activity.MainCloudActivity;
import com.calrezo.cloudshopmodule.push.CloudShopPushMsgForwardBuilder;
import com.calrezo.cloudshopmodule.router.ComponentsManageService;
import com.calrezo.cloudshopmodule.router.common.CloudShopSubRouter;
import com.calrezo.cloudshopmodule.router.utils.ComponentsCloudShopManageCenter;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityCategoryActivity;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityListActivity;
import com.calrezo.cloudshopmodule.customerservice.activity.ReturnActivity;
import com.calrezo.cloudshopmodule.customerservice.activity.ReturnGoodsActivity;
import com.calrezo.cloudshopmodule.goods.view.ui.activity.GoodsListActivity;
import com.calrezo.cloudshopmodule.pay.view.ui.activity.CashierActivity;
import com.calrezo.cloudshopmodule.pay.view.ui.activity.OrderPaySuccessActivity;
import com.alipay.sdk.app.PayTask;
import com.calrezo.cloudshopmodule.pickgoods.view.HasPickGoodsActivity;
import com.calrezo.cloudshopmodule.pickgoods.view.ui.EditCommodityActivity;
import com.calrezo.cloudshopmodule.pickgoods.view.ui.SelectGoodsPictureActivity;
import com.calrezo.cloudshopmodule.search.view.ui.SearchResultActivity;
import com.calrezo.cloudshopmodule.search.view.ui.SearchTransitionActivity;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ConfirmOrderActivity;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;
import com.calrezo.cloudshopmodule.supplierHome.view.SupplierHomePageActivity;
import com.calrezo.cloudshopmodule.supplierHome.view.activity.SupplierListActivity;
import com.calrezo.cloudshopmodule.supplierHome.view.fragment.AllCommodityFragment;
import com.calrezo.commonframework.view.NetProgressBar;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.ui.refreshview.enums.RefreshViewStatus;
import com.cyvirel.baseframework.common.ui.widget.refreshView.BaseRefreshView;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshListView;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import android.support.v7.widget.RecyclerView;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.SellerAppConstants;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The cloud shop's jobs, each reached as the app reaches it: a push target / router alias naming the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h3000dp")
public class CloudShopTest {

    /**
     * Set afresh for every test by setUp; push and follow read started intents from its shadow.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestApp.setUp();
        // Registered before any screen starts, so every screen a test opens becomes
        // ActivityManager's current one.
        app.registerActivityLifecycleCallbacks(new CurrentActivity());
        StubServer.reset();
        SellerAppConstants.INSTANCES.addApiConstant(new CloudApiConstant());
        // The sub router goes to the manage center before the service starts, and the wait holds
        // the test until that router reports itself activated; push and open fail without it, as
        // the last steps of g1g2PushOpensCloudHome show.
        CloudShopSubRouter router = new CloudShopSubRouter("EACA");
        ComponentsCloudShopManageCenter.INSTANCE.setSubRouter(router);
        // Creates the service with a plain intent and delivers one start command, flags 0 and
        // start id 1.
        Robolectric.buildService(ComponentsManageService.class, new Intent()).create().startCommand(0, 1);
        TestApp.await(router::isActivated);
        // Adds the sessions object only when the state lacks one, then maps token gtok to an
        // account value; the client is given the same gtok next, so its requests carry a session
        // the stub knows, and tests that clear the token make requests fail.
        if (!StubServer.state().has("sessions")) StubServer.state().add("sessions", new JsonObject());
        StubServer.state().getAsJsonObject("sessions").addProperty("gtok", "13800138000");
        LocalInfoControlCenter.INSTANCES.setToken("gtok");
    }

    /**
     * Controllers of every screen a test opened, in opening order, for close to tear down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Records the controller and hands back its activity, so tests work with the screen while
     * close still owns its teardown.
     */
    private <T extends Activity> T keep(ActivityController<T> c) {
        screens.add(c);
        return c.get();
    }

    /** Destroys the screens, so their presenters leave the (static) EventBus before the next test. */
    @After
    public void close() {
        // Every kept screen is paused, stopped and destroyed in opening order, including ones a
        // test already finished.
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    /** What SellerAppApplication's activity tracking does: the created / resumed screen is current. */
    private static class CurrentActivity implements Application.ActivityLifecycleCallbacks {
        /**
         * Both creation and resumption mark the screen current, so a screen coming back to the
         * front after another closes is current again; the other callbacks do nothing.
         */
        public void onActivityCreated(Activity a, Bundle b) { ActivityManager.INSTANCE.setCurrentActivity(a); }
        public void onActivityResumed(Activity a) { ActivityManager.INSTANCE.setCurrentActivity(a); }
        public void onActivityStarted(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        public void onActivityDestroyed(Activity a) { }
    }

    /** The push target (tm = alias, tp = target_param) opens the screen; the intent is then started. */
    private <T extends Activity> T push(Class<T> screen, String tp) {
        // The alias is the screen's full class name and tp the raw parameter, empty or JSON,
        // handed to the forwarder unchanged.
        TargetCondition tc = new TargetCondition();
        tc.setTm(screen.getName());
        tc.setTp(tp);
        // forward must report it handled the target; reading the intent it started then removes it
        // from the application's queue.
        assertTrue(new CloudShopPushMsgForwardBuilder().forward(app, tc));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup takes the screen through create, start and resume with the forwarded intent, as a
        // launch would.
        return keep(Robolectric.buildActivity(screen, next).setup());
    }

    /** Follows the next jump the screen made. */
    private <T extends Activity> T follow(Activity from, Class<T> screen) {
        // A jump may be started on the application or on the screen itself, so the application's
        // queue is read first and the screen's only when that one is empty; with from null only
        // the application is read.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null && from != null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return keep(Robolectric.buildActivity(screen, next).setup());
    }


    /** The router call a cloud screen makes: alias = class name, with a bundle. */
    private <T extends Activity> T open(Class<T> screen, String... keyValues) {
        Bundle b = new Bundle();
        // keyValues must come as key, value pairs; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) b.putString(keyValues[i], keyValues[i + 1]);
        // The jump must be accepted by the router; the alias is the screen class name and every
        // value goes in as a string.
        assertTrue(RootComponentJumping.INSTANCES.onJump(app, PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(screen.getName()).paramBundle(b).build()));
        // The router starts the screen on the application, so follow needs no source screen here.
        return follow(null, screen);
    }

    /** Taps the view showing text (or its nearest clickable parent) by touch at its centre. */
    private static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The text must be shown somewhere on screen; the loop then climbs to the first clickable
        // ancestor, stopping at the topmost View when none is, and that view takes the tap.
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        Screens.tap(v);
        // Runs what the tap posted, such as a list row's delayed click.
        idle();
    }

    private static View find(View v, String text) {
        // Depth first, a parent before its children and children in index order; the first shown
        // TextView whose whole text equals text wins, so partial matches are not found and hidden
        // views are skipped.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Lets a tap's delayed parts run (a list row clicks after its pressed-state time). */
    private static void idle() {
        // Moves the main looper's clock on by 200 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void awaitToast(String text) {
        try {
            // String.valueOf turns a missing toast into "null", so the wait never calls equals
            // with null.
            TestApp.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            // The failed wait is rethrown naming the toast that did show, which is what a failing
            // test needs to be read.
            throw new AssertionError(text + " but toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Each shown TextView, EditText included, adds its text then a bar, in the order find
        // walks; g14OlderGoodsList matches the run 销量|价格|时间| to check both content and order.
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void awaitText(Activity a, String text) {
        try {
            TestApp.await(() -> {
                // Each poll first lets 50 ms of main-looper work run, so network answers and list
                // updates reach the views before the text is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return screen(a).contains(text);
            });
        } catch (AssertionError e) {
            // The failure names the whole visible text and the latest toast, to show what the
            // screen held instead.
            throw new AssertionError(text + " not in " + screen(a) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void g1g2PushOpensCloudHome() {
        // An empty target parameter opens the home screen with its default content.
        MainCloudActivity home = push(MainCloudActivity.class, "");
        awaitText(home, "华南饮品批发");
        // The eight brand slots, in the same order as the goods each brand's list must show.
        int[] slots = {R.id.item_main_brand_image1, R.id.item_main_brand_image2, R.id.item_main_brand_image3, R.id.item_main_brand_image4,
                R.id.item_main_brand_image5, R.id.item_main_brand_image6, R.id.item_main_brand_image7, R.id.item_main_brand_image8};
        String[] brandGoods = {"可口可乐 330ml*24罐", "奥利奥夹心饼干 388g*10", "汇源100%橙汁 1L*12", "蓝月亮洗衣液 3kg*4",
                "帮宝适纸尿裤 L码*4包", "金龙鱼调和油 5L*4", "海飞丝洗发水 750ml*6", "趣多多曲奇 285g*12"};
        // Slot i must open a list holding brandGoods[i] but not the next brand's goods; (i + 1) %
        // 8 wraps, so the eighth slot is checked against the first brand.
        for (int i = 0; i < 8; i++) {
            Screens.tap(home.findViewById(slots[i]));
            CommodityListActivity brand = follow(home, CommodityListActivity.class);
            awaitText(brand, brandGoods[i]);
            assertFalse(screen(brand).contains(brandGoods[(i + 1) % 8]));
        }
        // 清洁用品 is a category tile on home; its list holds 蓝月亮 goods but no coke.
        click(home, "清洁用品");
        CommodityListActivity tile = follow(home, CommodityListActivity.class);
        awaitText(tile, "蓝月亮洗衣液 3kg*4");
        assertFalse(screen(tile).contains("可口可乐"));
        // 进店 opens the supplier's home page, whose goods tab fills first.
        click(home, "进店");
        SupplierHomePageActivity supplier = follow(home, SupplierHomePageActivity.class);
        awaitText(supplier, "奥利奥夹心饼干 388g*10");
        // The sales tab shows the supplier's promotion and the introduce tab its address, both
        // from the same supplier record.
        Screens.tap(supplier.findViewById(R.id.supplier_home_sales_rb));
        awaitText(supplier, "满200减10");
        Screens.tap(supplier.findViewById(R.id.supplier_home_introduce_rb));
        awaitText(supplier, "广州市白云区批发路1号");
        // Pushed with no supplier id, the page still opens and answers with a toast instead of
        // loading.
        push(SupplierHomePageActivity.class, "");
        awaitToast("供应商id为空");

        // An alias naming no class is refused, and nothing is started.
        TargetCondition bad = new TargetCondition();
        bad.setTm("nope.NoSuchActivity");
        assertFalse(new CloudShopPushMsgForwardBuilder().forward(app, bad));
        // Target 10000 with a URL in tu opens the web screen, the URL wrapped in a JSON
        // target_param.
        TargetCondition web = new TargetCondition();
        web.setTm("10000");
        web.setTu("https://ysh5.mall.example/yunshang/assets/pages/myOrder.html");
        assertTrue(new CloudShopPushMsgForwardBuilder().forward(app, web));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("com.calrezo.commonframework.common.base.WebActivity", page.getComponent().getClassName());
        assertEquals("{\"url\":\"https://ysh5.mall.example/yunshang/assets/pages/myOrder.html\"}", page.getStringExtra("target_param"));
        // With no sub router left the forwarder refuses even the unknown alias and shows the
        // routing failure toast; setUp installs a fresh router for the next test.
        ComponentsCloudShopManageCenter.INSTANCE.setSubRouter(null);
        assertFalse(new CloudShopPushMsgForwardBuilder().forward(app, bad));
        awaitToast("页面路由请求失败");
    }

    @Test
    public void g1HomeWithFewBrandsThenSuppliers() {
        // Removing index 5 until five are left drops every brand after the fifth.
        JsonObject cs = StubServer.state().getAsJsonObject("cloudShop");
        while (cs.getAsJsonArray("brands").size() > 5) cs.getAsJsonArray("brands").remove(5); // five brands
        // The supplier list is kept aside and an empty one stored, so home first loads with no
        // recommended suppliers.
        JsonArray suppliers = cs.remove("suppliers").getAsJsonArray();
        cs.add("suppliers", new JsonArray()); // none recommended yet
        MainCloudActivity home = push(MainCloudActivity.class, "");
        awaitText(home, "清洁用品");
        // Slot 8 has no brand after the trim; tapping it must start no screen on the application.
        Screens.tap(home.findViewById(R.id.item_main_brand_image8)); // an empty slot opens nothing
        idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Adding under the same key replaces the empty list; only the refresh below can show it.
        cs.add("suppliers", suppliers);
        // A pull on the home list makes it ask again, now getting both suppliers.
        pull(((RefreshRecyclerView) home.findViewById(R.id.mainrecyclerview)).getContentView());
        awaitText(home, "洁家日化");
        assertTrue(screen(home).contains("华南饮品批发"));
    }

    @Test
    public void g1HomeWithFiveHotCategories() {
        // Removes the third child of the second category from the stub before home reads it.
        StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("categories").get(1).getAsJsonObject()
                .getAsJsonArray("children").remove(2); // 个人护理 goes: five hot categories
        MainCloudActivity home = push(MainCloudActivity.class, "");
        awaitText(home, "清洁用品");
        click(home, "清洁用品");
        awaitText(follow(home, CommodityListActivity.class), "蓝月亮洗衣液 3kg*4");
    }

    @Test
    public void g3CategoryAndBrandBrowser() {
        // Each key_tag opens a different browser view: 11 shows 食品饮料 and 12 shows the brand 蓝月亮;
        // an empty tag gives the empty-parameter toast.
        awaitText(open(CommodityCategoryActivity.class, "key_tag", "11"), "食品饮料");
        awaitText(open(CommodityCategoryActivity.class, "key_tag", "12"), "蓝月亮");
        open(CommodityCategoryActivity.class, "key_tag", "");
        awaitToast("参数不能为空");
    }

    @Test
    public void g4GoodsListSortAndFilter() {
        // entrance 1 with category 100 lists that category's goods only, so 蓝月亮 from another
        // category must be absent.
        CommodityListActivity list = open(CommodityListActivity.class, "entrance", "1", "categoryids", "100");
        awaitText(list, "奥利奥夹心饼干 388g*10");
        assertFalse(screen(list).contains("蓝月亮"));
        click(list, "价格");
        // The coke's index is checked to be at least 0 and each later name's index to be larger,
        // so all three show in that order; a missing name's -1 breaks the chain.
        TestApp.await(() -> {
            idle();
            String t = screen(list);
            return t.indexOf("可口可乐 330ml") >= 0 && t.indexOf("可口可乐 330ml") < t.indexOf("汇源100%") && t.indexOf("汇源100%") < t.indexOf("奥利奥夹心");
        });
        click(list, "筛选");
        // 筛选 opens a popup; its content holds the brand choices and the confirm button.
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        Screens.tap(find(filter, "汇源"));
        // Confirming the single chosen brand reloads the list, so the coke goes and 汇源 stays.
        Screens.tap(filter.findViewById(R.id.commodity_list_makesure_tv));
        TestApp.await(() -> {
            idle();
            return !screen(list).contains("可口可乐 330ml") && screen(list).contains("汇源100%");
        });
    }

    @Test
    public void g4DeselectedBrandIsNotSent() {
        CommodityListActivity list = open(CommodityListActivity.class, "entrance", "1", "categoryids", "100");
        awaitText(list, "奥利奥夹心饼干 388g*10");
        click(list, "筛选");
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        View brands = filter.findViewById(R.id.commodity_list_brand_customlayout);
        // The brand layout is searched alone so the tap hits the brand choice, not another 汇源 text
        // on screen.
        Screens.tap(find(brands, "汇源"));
        idle();
        // A second tap on the same brand undoes the first choice, leaving only 奥利奥 chosen when
        // confirmed.
        Screens.tap(find(brands, "汇源")); // taken back
        idle();
        Screens.tap(find(brands, "奥利奥"));
        Screens.tap(filter.findViewById(R.id.commodity_list_makesure_tv));
        TestApp.await(() -> {
            idle();
            return !screen(list).contains("可口可乐 330ml") && screen(list).contains("奥利奥夹心饼干");
        });
        // Had the undone brand still been sent, 汇源 goods would appear beside 奥利奥.
        assertFalse(screen(list).contains("汇源100%"));
    }

    /** Opens the coke's detail and, in its spec dialog, picks 500ml*12 and 原味. */
    private Dialog pickSpec(CommodityDetailsActivity detail) {
        // The detail must load first; the add button then opens the spec dialog.
        awaitText(detail, "可口可乐 330ml*24罐");
        Screens.tap(detail.findViewById(R.id.add_to_cart_tv));
        // The dialog is the latest one shown, taken right after the tap that opens it.
        Dialog spec = ShadowDialog.getLatestDialog();
        // The dialog fills its options after its data arrives, so the wait polls the dialog's own
        // views.
        TestApp.await(() -> texts(spec.getWindow().getDecorView()).contains("500ml*12"));
        Screens.tap(find(spec.getWindow().getDecorView(), "500ml*12"));
        idle();
        Screens.tap(find(spec.getWindow().getDecorView(), "原味"));
        idle();
        return spec;
    }

    @Test
    public void g5DetailSpecAddsToCart() {
        // The target parameter is JSON naming goods g101 with an empty spec id.
        CommodityDetailsActivity detail = push(CommodityDetailsActivity.class, "{\"goodsid\":\"g101\",\"specid\":\"\"}");
        Dialog spec = pickSpec(detail);
        Screens.tap(spec.findViewById(R.id.add_to_cart_tv));
        awaitToast("加入进货单成功");
        // The cart line written to the stub names spec s1013, the one picked; the match is on the
        // serialized JSON, so it depends on key order.
        assertTrue(StubServer.state().toString().contains("\"specId\":\"s1013\",\"goodsId\":\"g101\""));

        CommodityDetailsActivity gone = push(CommodityDetailsActivity.class, "{\"goodsid\":\"g999\",\"specid\":\"\"}"); // its detail never loads
        for (int id : new int[]{R.id.add_to_cart_tv, R.id.select_sku_rl}) { // 加入进货单, 选规格
            // Clearing toasts first keeps the second wait from passing on the first button's
            // toast.
            ShadowToast.reset();
            Screens.tap(gone.findViewById(id));
            awaitToast("商品信息获取失败");
        }
    }

    @Test
    public void g5DetailOfSupplierWithoutMinimum() {
        // An empty minimum price on the first supplier, which the coke's detail reads.
        StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("suppliers").get(0).getAsJsonObject().addProperty("minBuyPrice", "");
        CommodityDetailsActivity detail = push(CommodityDetailsActivity.class, "{\"goodsid\":\"g101\",\"specid\":\"\"}");
        awaitText(detail, "满200减10"); // the page fills on past the missing minimum
        assertFalse(screen(detail).contains("起订金额"));
    }

    @Test
    public void g5ClearedSpecAmountAsksAgain() {
        CommodityDetailsActivity detail = push(CommodityDetailsActivity.class, "{\"goodsid\":\"g101\",\"specid\":\"\"}");
        Dialog spec = pickSpec(detail);
        // Tapping the count opens the amount input; the field is then read from the detail
        // screen's views.
        Screens.tap(spec.findViewById(R.id.count_tv));
        idle();
        ((EditText) detail.findViewById(R.id.et_goods_amount)).setText("");
        // 确定 with an empty amount must be refused with a toast rather than adding.
        click(detail, "确定");
        awaitToast("请输入正确的购买数量");
    }

    @Test
    public void g6g7SearchWithHistory() {
        // search_type 1 searches goods; an empty keyword is refused with a toast.
        SearchTransitionActivity search = open(SearchTransitionActivity.class, "search_type", "1");
        click(search, "搜索");
        awaitToast("请输入搜索关键字");
        ((EditText) search.findViewById(R.id.et_search)).setText("可乐");
        click(search, "搜索");
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        awaitText(result, "可口可乐 330ml*24罐");
        // Reopened, the search screen lists the earlier keyword 可乐 as history.
        SearchTransitionActivity again = open(SearchTransitionActivity.class, "search_type", "1");
        awaitText(again, "可乐");
        ((EditText) again.findViewById(R.id.et_search)).setText("火星车");
        click(again, "搜索");
        SearchResultActivity none = follow(again, SearchResultActivity.class);
        // A keyword matching no goods gives both a toast and the empty-list text.
        awaitToast("商品不存在！");
        awaitText(none, "暂无商品！");
        // 搜索 on the result screen leads back to the search screen; 返回 finishes the result screen.
        click(none, "搜索");
        follow(none, SearchTransitionActivity.class);
        click(none, "返回");
        assertTrue(none.isFinishing());
        // An unknown search type is refused with a toast.
        open(SearchTransitionActivity.class, "search_type", "9");
        awaitToast("该搜索类型不支持");
    }

    @Test
    public void g7SupplierSearchFromHome() {
        MainCloudActivity home = push(MainCloudActivity.class, "");
        awaitText(home, "华南饮品批发");
        // The home 供应商 entry lists suppliers; tapping one opens its home with its goods.
        click(home, "供应商");
        SearchResultActivity result = follow(home, SearchResultActivity.class);
        awaitText(result, "洁家日化");
        click(result, "洁家日化");
        awaitText(follow(result, SupplierHomePageActivity.class), "蓝月亮洗衣液 3kg*4");

        // search_type 2 searches suppliers; a keyword matching none shows the empty message and no
        // supplier.
        SearchTransitionActivity search = open(SearchTransitionActivity.class, "search_type", "2");
        ((EditText) search.findViewById(R.id.et_search)).setText("海鲜");
        click(search, "搜索");
        SearchResultActivity none = follow(search, SearchResultActivity.class);
        awaitText(none, "没有找到相关供应商");
        assertFalse(screen(none).contains("华南饮品批发"));
    }

    @Test
    public void g9g10g11CartSettleOrderPay() {
        MainCloudActivity home = push(MainCloudActivity.class, "");
        awaitText(home, "华南饮品批发");
        View search = home.findViewById(R.id.iv_right); // the search icon shows at its size
        // The icon's width must be 20 dp in pixels, within one pixel.
        assertEquals(20 * search.getResources().getDisplayMetrics().density, search.getWidth(), 1);
        Screens.tap(search);
        follow(home, SearchTransitionActivity.class);
        click(home, "进货单");
        ShopCartActivity cart = follow(home, ShopCartActivity.class);
        awaitText(cart, "蓝月亮洗衣液 3kg*4");
        Screens.tap(cart.findViewById(R.id.shopcart_list_account_llayout));
        // Settling with nothing checked is refused with a toast.
        awaitToast("还没有选中商品");
        Screens.tap(cart.findViewById(R.id.shopcart_list_image_all));
        idle();
        Screens.tap(cart.findViewById(R.id.shopcart_list_account_llayout));
        // peek leaves the intent queued, so follow still finds it; the wait covers the time the
        // settle request takes.
        TestApp.await(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(cart).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = follow(cart, ConfirmOrderActivity.class);
        awaitText(confirm, "华南饮品批发");
        Screens.tap(confirm.findViewById(R.id.tv_order_submit));
        TestApp.await(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(confirm).peekNextStartedActivity() != null);
        CashierActivity cashier = follow(confirm, CashierActivity.class);
        // Submitting the order empties the stub cart of user 5001.
        assertEquals(0, StubServer.state().getAsJsonObject("cloudShop").getAsJsonObject("carts").getAsJsonArray("5001").size());
        awaitText(cashier, "支付宝");
        ListView channels = cashier.findViewById(R.id.lv_pay_type);
        // The first channel row is tapped; the payment ends in cancellation, so the cashier shows
        // the cancel toast and stays.
        Screens.tap(channels.getChildAt(0));
        awaitToast("您已取消了支付");

        // The flag is static, so finally resets it and no later test sees a completed payment.
        PayTask.paid = true;
        try {
            Screens.tap(channels.getChildAt(0));
            TestApp.await(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(cashier).peekNextStartedActivity() != null);
            OrderPaySuccessActivity done = follow(cashier, OrderPaySuccessActivity.class);
            // 304.00 is the paid total, the same sum the cart shows for all its lines.
            awaitText(done, "304.00");
            for (int id : new int[]{R.id.look_for_order, R.id.back_to_main}) { // buttons, not plain words
                View button = done.findViewById(id);
                assertNotNull(button.getBackground());
                // Each must have a background and be at least 32 dp tall, in pixels.
                assertTrue(button.getHeight() >= 32 * button.getResources().getDisplayMetrics().density);
            }
            Screens.tap(done.findViewById(R.id.back_to_main));
            follow(done, MainCloudActivity.class);
        } finally {
            PayTask.paid = false;
        }
    }

    @Test
    public void g12PickedGoodsEdit() {
        HasPickGoodsActivity picked = push(HasPickGoodsActivity.class, "");
        awaitText(picked, "奥利奥夹心饼干 388g*10");
        RecyclerView rows = ((RefreshRecyclerView) picked.findViewById(R.id.has_pick_goods_recyclerview)).getContentView();
        // The second row's jump area opens the edit screen for that picked goods.
        Screens.tap(rows.getChildAt(1).findViewById(R.id.recyclerview_jump_right_ll));
        EditCommodityActivity edit = follow(picked, EditCommodityActivity.class);
        awaitText(edit, "零食");
        ((EditText) edit.findViewById(R.id.et_goods_name)).setText("");
        Screens.tap(edit.findViewById(R.id.tv_goods_save));
        idle();
        // Saving with an empty name shows a dialog with the message and saves nothing.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入商品名称!"));
        ((EditText) edit.findViewById(R.id.et_goods_name)).setText("奥利奥饼干整箱");
        Screens.tap(edit.findViewById(R.id.tv_goods_save));
        // The new name reaches the stub's stored goods.
        TestApp.await(() -> StubServer.state().toString().contains("\"goodsName\":\"奥利奥饼干整箱\""));

        // The split-package switch opens the unpack fields, filled here with name, price and
        // count.
        Screens.tap(edit.findViewById(R.id.iv_split_package));
        ((EditText) edit.findViewById(R.id.et_goods_cb_name)).setText("奥利奥饼干单包");
        ((EditText) edit.findViewById(R.id.et_goods_cb_single_price)).setText("1.50");
        ((EditText) edit.findViewById(R.id.et_cb_num_count)).setText("100");
        ViewGroup unpackPics = edit.findViewById(R.id.fl_goods_cb_pics);
        // The last child of the unpack pictures layout is the one tapped to add a picture.
        Screens.tap(unpackPics.getChildAt(unpackPics.getChildCount() - 1));
        idle();
        SelectGoodsPictureActivity picker = follow(edit, SelectGoodsPictureActivity.class);
        GridView photos = picker.findViewById(R.id.gv_photo);
        TestApp.await(() -> {
            idle();
            // The picker lists its photos after loading; two are expected.
            return photos.getChildCount() == 2;
        });
        Screens.tap(photos.getChildAt(1).findViewById(R.id.iv_select_or_not));
        idle();
        Screens.tap(picker.findViewById(R.id.tv_confirm));
        idle();
        assertTrue(picker.isFinishing());
        // The picker was built on its own, so its result goes to the edit screen by hand, with the
        // picker's intent as the request.
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        Screens.tap(edit.findViewById(R.id.tv_goods_save));
        // The save sends the unpack part with its name, price, count and the chosen picture's URL.
        TestApp.await(() -> StubServer.state().toString().contains("\"unpack_\":{\"goodsName\":\"奥利奥饼干单包\",\"salePrice\":\"1.50\",\"inventory\":\"100\",\"goodsPics\":[{\"picUrl\":\"http://img.mall.example/images/cloud/g103.png\""));
    }

    @Test
    public void g13ReturnFromPush() {
        // The push parameter names the return type and the order number.
        ReturnActivity ret = push(ReturnActivity.class, "{\"type\":\"1\",\"ordersn\":\"YS2026110001\"}");
        Screens.tap(ret.findViewById(R.id.layout_returnGoods));
        ReturnGoodsActivity apply = follow(ret, ReturnGoodsActivity.class);
        awaitText(apply, "奥利奥夹心饼干 388g*10");
        Screens.tap(apply.findViewById(R.id.return_tv_submit));
        // Submitting with no reason chosen is refused with a toast.
        awaitToast("请选择退退货原因");
        TestApp.await(() -> { // the reasons answer anchors the list under the field
            idle();
            return ((ListPopupWindow) ReflectionHelpers.getField(apply, "popupWindow")).getAnchorView() != null;
        });
        // Tapping the cause field shows the reason list; 发错货 is picked from it.
        Screens.tap(apply.findViewById(R.id.return_tv_cause));
        Screens.tap(find(shadowOf(app).getLatestPopupWindow().getContentView(), "发错货"));
        idle();
        // Tapping the goods row marks it for return, so the submit goes through.
        click(apply, "奥利奥夹心饼干 388g*10");
        Screens.tap(apply.findViewById(R.id.return_tv_submit));
        idle();
        awaitText(apply, "申请提交成功!");
        click(apply, "我知道了");
        // The details page may start on the application or on the screen, so both are read; its
        // URL carries the new return number.
        Intent page = shadowOf(app).getNextStartedActivity();
        if (page == null) page = shadowOf(apply).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").contains("return-details.html?returnsn="));
    }

    @Test
    public void g14OlderGoodsList() {
        // Opened with no parameters, the list shows its tabs and goods by sales.
        GoodsListActivity list = open(GoodsListActivity.class);
        awaitText(list, "金龙鱼调和油 5L*4");
        assertTrue(screen(list).contains("销量|价格|时间|奥利奥夹心饼干 388g*10"));
        // Tapping the row selects the goods the add button then adds.
        click(list, "金龙鱼调和油 5L*4");
        StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("goods").remove(2); // 奥利奥 goes off sale
        click(list, "加入进货单");
        // The added line carries the goods' minimum amount 10.
        TestApp.await(() -> StubServer.state().toString().contains("{\"specId\":\"s1041\",\"goodsId\":\"g104\",\"supplierId\":\"9001\",\"amount\":10}"));
        // The first three fragments are the tabs; each must drop the goods taken off sale and keep
        // 金龙鱼.
        for (Fragment tab : list.getSupportFragmentManager().getFragments().subList(0, 3)) { // each tab reloads its own order
            TestApp.await(() -> !texts(tab.getView()).contains("奥利奥") && texts(tab.getView()).contains("金龙鱼"));
        }
        Screens.tap(list.findViewById(R.id.shopping_cart)); // the 进货单 icon
        awaitText(follow(list, ShopCartActivity.class), "蓝月亮洗衣液 3kg*4");
    }

    @Test
    public void g14LowStockAddsWhatIsLeft() {
        // The sixth stub goods is 金龙鱼; its first spec gets an inventory of 5.
        JsonObject oil = StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("goods").get(5).getAsJsonObject();
        oil.getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("inventory", 5); // 金龙鱼: 5 left, minimum 10
        GoodsListActivity list = open(GoodsListActivity.class);
        awaitText(list, "金龙鱼调和油 5L*4");
        click(list, "金龙鱼调和油 5L*4");
        awaitText(list, "共5件");
        click(list, "加入进货单");
        // With 5 left the add sends amount 5, not the minimum.
        TestApp.await(() -> StubServer.state().toString().contains("{\"specId\":\"s1041\",\"goodsId\":\"g104\",\"supplierId\":\"9001\",\"amount\":5}"));
    }

    @Test
    public void g14OrderIconOpensCloudOrders() {
        GoodsListActivity list = open(GoodsListActivity.class);
        awaitText(list, "金龙鱼调和油 5L*4");
        Screens.tap(list.findViewById(R.id.order)); // the 订单 icon
        Intent page = shadowOf(app).getNextStartedActivity();
        if (page == null) page = shadowOf(list).getNextStartedActivity();
        // The order icon opens the web orders page with this exact URL.
        assertEquals("https://ysh5.mall.example/cloud-business/assets/pages/myOrder.html", page.getStringExtra("url"));
    }

    @Test
    public void g14PriceTabStopsRefreshingWhenItsListFails() {
        GoodsListActivity list = open(GoodsListActivity.class);
        awaitText(list, "金龙鱼调和油 5L*4");
        click(list, "价格");
        View decor = list.getWindow().getDecorView();
        // The second fragment is the price tab; its refresh view is searched inside that tab's own
        // view.
        RefreshListView price = list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.price_goods_refresh_layout);
        TestApp.await(() -> { // the pager slides as the window draws its frames
            idle();
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            int[] at = new int[2];
            price.getLocationInWindow(at);
            // x 0 in the window means the tab has slid fully into place.
            return at[0] == 0;
        });
        LocalInfoControlCenter.INSTANCES.setToken(null); // signed out meanwhile: the request cannot go out
        pull(price.getContentView());
        // With the request unable to go out, the tab must still end its refreshing state.
        TestApp.await(() -> !price.isRefreshing());
    }

    @Test
    public void g14FailedNextPageIsAskedForAgain() {
        JsonArray goods = StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("goods");
        for (int i = 0; i < 93; i++) { // 101 goods: 海飞丝, the fewest sales, is alone on page 2
            JsonObject coke = goods.get(0).getAsJsonObject().deepCopy();
            coke.addProperty("goodsId", "g9" + i);
            // Each copy has 1000 sales and an id from g90 up to g992.
            coke.addProperty("saleNum", 1000);
            goods.add(coke);
        }
        GoodsListActivity list = open(GoodsListActivity.class);
        // Waiting for a copy's sales label shows the list has loaded the copies.
        awaitText(list, "销量: 1000");
        RefreshListView sales = list.findViewById(R.id.sales_goods_refresh_layout);
        failPageTwoThenLoadIt(sales, sales, "海飞丝洗发水 750ml*6");
    }

    @Test
    public void g8SupplierThatLeftClosesTheProgress() {
        // Removing the second supplier leaves no supplier 9002 in the stub.
        StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("suppliers").remove(1); // 洁家日化 has left
        SupplierHomePageActivity supplier = open(SupplierHomePageActivity.class, "supplierid", "9002");
        Fragment goods = supplier.getSupportFragmentManager().getFragments().get(0);
        // The progress bar is read from the goods tab's presenter by reflection.
        NetProgressBar progress = ReflectionHelpers.getField(((AllCommodityFragment) goods).getPresenter(), "netProgressBar");
        assertNotNull(ReflectionHelpers.getField(progress, "dialog")); // it was shown
        // The failed load must still close the progress it showed.
        TestApp.await(() -> !progress.isShowing());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp") // a phone's screen: the first page fills more than it
    public void g8FailedNextPageOfSupplierGoodsIsAskedForAgain() {
        // Twenty copies named 整箱可乐 0 to 19.
        addCokes(20); // 25 goods of 华南饮品批发: the last five, the most sold, on page 2
        SupplierHomePageActivity supplier = open(SupplierHomePageActivity.class, "supplierid", "9001");
        awaitText(supplier, "金龙鱼调和油 5L*4");
        View all = supplier.getSupportFragmentManager().getFragments().get(0).getView();
        RefreshRecyclerView rows = all.findViewById(R.id.all_commodity_recyclerview);
        // 整箱可乐 19 has the most sales, so it shows only once page 2 loads.
        failPageTwoThenLoadIt(rows, all, "整箱可乐 19");
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void g8SupplierGoodsLoadMoreTwice() {
        // Forty copies named 整箱可乐 0 to 39.
        addCokes(40); // 45 goods of 华南饮品批发: three pages
        SupplierHomePageActivity supplier = open(SupplierHomePageActivity.class, "supplierid", "9001");
        awaitText(supplier, "金龙鱼调和油 5L*4");
        View all = supplier.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = ((RefreshRecyclerView) all.findViewById(R.id.all_commodity_recyclerview)).getContentView();
        // Each poll scrolls to the end again, so each page loaded makes the next one asked for
        // until the last copy shows.
        TestApp.await(() -> {
            toEnd(rows);
            return texts(all).contains("整箱可乐 39");
        });
    }

    @Test
    public void g8SupplierIdInTheJsonParameterReachesTheTabs() {
        // The supplier id comes as shopid in JSON, and both the goods tab and the introduce tab
        // use it.
        SupplierHomePageActivity supplier = push(SupplierHomePageActivity.class, "{\"shopid\":\"9002\"}");
        awaitText(supplier, "蓝月亮洗衣液 3kg*4");
        Screens.tap(supplier.findViewById(R.id.supplier_home_introduce_rb));
        awaitText(supplier, "佛山市南海区日化城8号");
    }

    @Test
    public void g15SupplierListSortsAndRefreshes() {
        SupplierListActivity list = open(SupplierListActivity.class);
        awaitText(list, "洁家日化");
        assertTrue(screen(list).indexOf("华南饮品批发") < screen(list).indexOf("洁家日化"));
        Screens.tap(list.findViewById(R.id.sort_sales_rlayout)); // 销量 (order 3): fewer sales first
        TestApp.await(() -> {
            idle();
            return screen(list).indexOf("洁家日化") < screen(list).indexOf("华南饮品批发");
        });
        Screens.tap(list.findViewById(R.id.sort_all_rlayout)); // 综合 (order 1): as listed
        TestApp.await(() -> {
            idle();
            return screen(list).indexOf("华南饮品批发") < screen(list).indexOf("洁家日化");
        });
        // The stub's second supplier is renamed; only a refresh can show the new name.
        StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("suppliers").get(1).getAsJsonObject().addProperty("supplierName", "洁家日化批发");
        pull(((RefreshRecyclerView) list.findViewById(R.id.supplierlistrecyclerview)).getContentView());
        awaitText(list, "洁家日化批发");
    }

    @Test
    public void g9CartAmountChangeShowsOnTheRow() {
        ShopCartActivity cart = open(ShopCartActivity.class);
        awaitText(cart, "可口可乐 330ml*24罐");
        Screens.tap(cart.findViewById(R.id.shopcart_list_image_all));
        idle();
        // Checking all lines gives a total of 304.00.
        awaitText(cart, "合计: ¥304.00");
        // The total rises from 304 to 352, so one coke costs 48.
        Screens.tap(cokeRow(cart).findViewById(R.id.shopcart_list_item_middle_counter_add)); // 3 → 4
        awaitText(cart, "合计: ¥352.00");
        TestApp.await(() -> {
            idle();
            // The row's own amount field must show 4, not only the total.
            return "4".contentEquals(((TextView) cokeRow(cart).findViewById(R.id.shopcart_list_item_middle_counter_edit)).getText());
        });
    }

    @Test
    public void g9CartReopenedAfterEditModeEditsOnFirstTap() {
        ShopCartActivity cart = open(ShopCartActivity.class);
        awaitText(cart, "蓝月亮洗衣液 3kg*4");
        click(cart, "编辑");
        awaitText(cart, "完成");
        // Finishing while still in edit mode is the case being checked.
        cart.finish(); // left while in edit mode
        ShopCartActivity again = open(ShopCartActivity.class);
        awaitText(again, "蓝月亮洗衣液 3kg*4");
        click(again, "编辑");
        awaitText(again, "完成");
        // On the reopened cart a single 编辑 tap must show the delete button.
        assertEquals(View.VISIBLE, again.findViewById(R.id.shopcart_list_account_delete).getVisibility());
    }

    @Test
    public void g9CheckingAGroupKeepsItsTierDiscountInTheTotal() {
        // The stub cart lines of user 5001; the first is the coke.
        JsonArray lines = StubServer.state().getAsJsonObject("cloudShop").getAsJsonObject("carts").getAsJsonArray("5001");
        lines.get(0).getAsJsonObject().addProperty("amount", 5); // 可口可乐 5 × 48 = 240, 满200减10
        // One 奥利奥 line of the same supplier is added, so the group holds two lines.
        lines.add(JsonParser.parseString("{\"specId\":\"s1031\",\"goodsId\":\"g103\",\"supplierId\":\"9001\",\"amount\":1}"));
        ShopCartActivity cart = open(ShopCartActivity.class);
        awaitText(cart, "奥利奥夹心饼干 388g*10");
        TextView total = cart.findViewById(R.id.shopcart_list_total);
        Screens.tap(cokeRow(cart).findViewById(R.id.shopcart_list_item_middle_image_checked2));
        idle();
        // Only the coke is checked: 240 less the 10 off gives 230.
        assertEquals("合计: ¥230.00", total.getText().toString());
        // Climbs from the supplier name to the first ancestor holding the group's check box.
        View group = find(cart.getWindow().getDecorView(), "华南饮品批发");
        while (group.findViewById(R.id.shopcart_item_supplier_checked1) == null) group = (View) group.getParent();
        Screens.tap(group.findViewById(R.id.shopcart_item_supplier_checked1)); // 240 + 120 = 360, 满200减10
        idle();
        // The group's discount comes off once on the total: 360 − 10 = 350.
        assertEquals("合计: ¥350.00", total.getText().toString());
    }

    private static View cokeRow(Activity a) {
        // Climbs from the coke's name to the first ancestor holding an add button, which is the
        // cart row.
        View row = find(a.getWindow().getDecorView(), "可口可乐 330ml*24罐");
        while (row.findViewById(R.id.shopcart_list_item_middle_counter_add) == null) row = (View) row.getParent();
        return row;
    }

    /** Adds n copies of the first goods to its supplier, 整箱可乐 0..n-1, each sold more than the last. */
    private static void addCokes(int n) {
        // Each copy keeps the first goods' supplier; names run 整箱可乐 0 to n − 1 with 1000 + i
        // sales, so n 20 gives 1000 to 1019.
        JsonArray goods = StubServer.state().getAsJsonObject("cloudShop").getAsJsonArray("goods");
        for (int i = 0; i < n; i++) {
            JsonObject coke = goods.get(0).getAsJsonObject().deepCopy();
            coke.addProperty("goodsId", "g9" + i);
            coke.addProperty("goodsName", "整箱可乐 " + i);
            coke.addProperty("saleNum", 1000 + i);
            goods.add(coke);
        }
    }

    /** Drags the list back a little if it can go back, then up by a finger's drags till it can go no further. */
    /** Page 2 fails while signed out; signed in again, scrolling to the end loads it and {@code text} shows in {@code shown}. */
    private static void failPageTwoThenLoadIt(BaseRefreshView<?> rows, View shown, String text) {
        // With the token cleared the page-2 request fails.
        LocalInfoControlCenter.INSTANCES.setToken(null); // signed out meanwhile: page 2 cannot be had
        toEnd(rows.getContentView());
        // After the failure the footer must fall back to normal, which lets a later scroll ask
        // again.
        TestApp.await(() -> rows.getCurrentRefreshViewStatus() == RefreshViewStatus.STATUS_NORMAL);
        // Signed in again, the same scroll must load the page that failed.
        LocalInfoControlCenter.INSTANCES.setToken("gtok");
        toEnd(rows.getContentView()); // loads more again
        // Each poll scrolls to the end again until the text shows.
        TestApp.await(() -> {
            toEnd(rows.getContentView());
            return texts(shown).contains(text);
        });
    }

    private static void toEnd(View v) {
        // A positive dy starts 10 px below the top and drags down a quarter of the height.
        if (v.canScrollVertically(-1)) drag(v, v.getHeight() / 4f);
        int n = 0;
        // Each drag runs from 10 px above the bottom to 10 px below the top, a height of 400
        // giving dy −380; at most 20 drags are made.
        do drag(v, 20 - v.getHeight()); while (v.canScrollVertically(1) && ++n < 20);
    }

    /** A finger's drag by dy over v, held still before it lets go (no fling). */
    private static void drag(View v, float dy) {
        int[] at = new int[2];
        // The start is the view's centre across, 10 px inside the edge the finger moves away from,
        // so the whole drag stays over the view.
        v.getLocationInWindow(at);
        Screens.drag(v.getRootView(), at[0] + v.getWidth() / 2f, dy < 0 ? at[1] + v.getHeight() - 10 : at[1] + 10, dy);
        // Lets the drag's scrolling and any load it starts run.
        idle();
    }

    /** Pulls the list down by a finger's drag from its top, then lets go. */
    private static void pull(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The finger goes down 10 px below the list's top at its centre.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 60 px apart over 200 ms, then the lift 600 px below the start at 240 ms.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 60 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, y + 600, 0));
        // Gives the refresh view 500 ms to start refreshing and slide its spinner in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The list's parent is the refresh view, which must now be refreshing.
        BaseRefreshView<?> refresh = (BaseRefreshView<?>) v.getParent();
        assertTrue(refresh.isRefreshing());
        // The spinner has slid to its place; Robolectric runs view animations without telling the view
        // they ended, so tell the spinner (SwipeRefreshLayout's circle) as the window's draw would.
        ReflectionHelpers.callInstanceMethod(refresh.getChildAt(refresh.getChildAt(0) == v ? 1 : 0), "onAnimationEnd");
    }
}
