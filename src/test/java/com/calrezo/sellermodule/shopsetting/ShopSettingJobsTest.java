/*
 * Exercises the shop settings screens after Screens.signIn, with a fresh ShopManagerActivity hub
 * for each test. row scrolls the hub to an entry, clicks it and waits for the opened screen to
 * show a given text. Child screens started for a result are built with open from the started
 * intent, and their results are fed back by hand through receiveResult. Effects are read in the
 * StubServer state: shop() returns the live settings record of shop 5001 and ad() reads an ad's
 * switch from the shops array. Some tests edit that record first to set up their case.
 */
package com.calrezo.sellermodule.shopsetting;

import static com.calrezo.sellermodule.Screens.click;
import static com.calrezo.sellermodule.Screens.next;
import static com.calrezo.sellermodule.Screens.open;
import static com.calrezo.sellermodule.Screens.shows;
import static com.calrezo.sellermodule.Screens.text;
import static com.calrezo.sellermodule.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.DeliveryFeeSettingActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.HomeDeliveryActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.SendServiceSettingActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.SendScopeActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopManagerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.calrezo.sellermodule.shopsetting.ad.view.ui.ShopAdSettingActivity;
import com.calrezo.sellermodule.shopsetting.subbranch.view.ui.SubbranchListManagerActivity;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.baseframework.common.view.photoview.ShowPhotosActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Shop settings, each reached from the shop management hub as a seller does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopSettingJobsTest {

    private Application app;
    private Activity hub;

    @Before
    public void setUp() throws Exception {
        // Signing in comes first; the hub is then opened with an empty intent and must show the
        // shop name before a test goes on.
        app = Screens.signIn();
        hub = open(ShopManagerActivity.class, new Intent());
        shows(hub, "鲜果便利店");
    }

    /**
     * title picks the hub entry; waitFor is text the opened screen must show, which is how the
     * caller knows it has loaded.
     */
    private Activity row(String title, String waitFor) throws Exception {
        scrollTo(hub, title);
        click(hub, title);
        Activity a = next(app);
        shows(a, waitFor);
        return a;
    }

    /** Scrolls the hub's list until the row showing title sits in the middle, as a finger does. */
    private static void scrollTo(Activity hub, String title) {
        // The scroll container is taken two parents above ll_shop_template, so this depends on
        // that layout's nesting.
        ScrollView list = (ScrollView) hub.findViewById(R.id.ll_shop_template).getParent().getParent();
        android.view.View v = find(list, title);
        int[] at = new int[2], top = new int[2];
        v.getLocationInWindow(at);
        list.getLocationInWindow(top);
        // Example: row at 900 px in the window, list top at 100, scrollY 0 and height 1000 gives
        // scrollTo(0, 900 - 100 + 0 - 500) = 300, which puts the row in the middle; a negative
        // result is clamped to 0.
        list.scrollTo(0, Math.max(0, at[1] - top[1] + list.getScrollY() - list.getHeight() / 2));
        TestApp.await(() -> true);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; it returns null if
     * none does, and scrollTo then fails with a NullPointerException.
     */
    private static android.view.View find(android.view.View v, String text) {
        // contentEquals compares characters only, so spans in the view's text don't matter.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The stand-in's switch state of an ad (1 on, 2 off) in the seller's shop. */
    private static String ad(String type) {
        for (com.google.gson.JsonElement s : StubServer.state().getAsJsonArray("shops")) {
            // Only shop 5001 is searched, and only when it has an adList.
            if ("5001".equals(s.getAsJsonObject().get("shopId").getAsString()) && s.getAsJsonObject().has("adList")) {
                for (com.google.gson.JsonElement a : s.getAsJsonObject().getAsJsonArray("adList")) {
                    if (type.equals(a.getAsJsonObject().get("adType").getAsString())) {
                        return a.getAsJsonObject().get("status").getAsString();
                    }
                }
            }
        }
        // An ad type with no entry reads as "2", off.
        return "2";
    }

    private static JsonObject shop() {
        // The live object is returned, so edits made through it change what the stub server
        // answers next.
        return StubServer.state().getAsJsonObject("shopSetting").getAsJsonObject("shops").getAsJsonObject("5001");
    }

    @Test
    public void hubShowsTheShopAndTemplateChoiceIsKept() throws Exception {
        // text(hub) is also the failure message, so a failed check prints the hub's whole text.
        assertTrue(text(hub), text(hub).contains("[ID:5001]"));
        Activity templates = row("店铺模板", "简约蓝");
        click(templates, "简约蓝");
        Activity sample = next(app);
        click(sample, "启用该模版");
        // Enabling the picked template saves T003 as the shop's templateCode.
        TestApp.await(() -> "T003".equals(shop().get("templateCode").getAsString()));
        TestApp.await(() -> { // the screen closes 2 s after the save is answered
            // Each round adds 500 ms of looper time, so the 2 s delay has passed after about four
            // rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return sample.isFinishing();
        });
        row("店铺模板", "[清新绿][活力橙][正在使用]");
    }

    @Test
    public void qrCodeIsDrawnFromTheShopUrl() throws Exception {
        Activity qr = row("店铺二维码", "鲜果便利店");
        ImageView code = (ImageView) qr.findViewById(R.id.iv_qr_code);
        // Only the drawable's type is checked, not what it shows.
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void shopNameEditorChecksAndTheNewNameShows() throws Exception {
        Activity info = row("店铺信息", "鲜果便利店");
        click(info, "鲜果便利店");
        Activity editor = next(app);
        EditText input = (EditText) editor.findViewById(R.id.et_content_input);
        input.setText("");
        click(editor, editor.getString(R.string.ok));
        // An empty name is refused with a toast and the editor stays open.
        toast(editor.getString(R.string.input_cant_null));
        input.setText("新鲜水果便利店超市十一字");
        // The field keeps at most 10 characters: 12 are set and 10 remain.
        assertEquals(10, input.getText().length());
        input.setText("示例果园");
        click(editor, editor.getString(R.string.ok));
        TestApp.await(editor::isFinishing);
        // Saving closes the editor, and the info screen then shows the new name.
        shows(info, "示例果园");
    }

    @Test
    public void announcementsNeedCertificationAndText() throws Exception {
        Activity list = row("店铺公告", "本店周末水果八折");
        list.findViewById(com.calrezo.commonframework.R.id.rl_right_tool_bar).performClick();
        // The toolbar button is refused while the cached shop entity is not certified.
        toast("您的店铺未认证，暂无操作权限！");
        // Replacing the cached entity with auditStatus "1" lifts the block for the next click,
        // without reloading the screen.
        ShopIndexData.getInstance().setShopEntity(app, new Gson().fromJson("{\"auditStatus\":\"1\"}", TabShopEntity.class));
        list.findViewById(com.calrezo.commonframework.R.id.rl_right_tool_bar).performClick();
        // The add action sits in a popup window over the list, reached through the shadow app's
        // latest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_add_announcement).performClick();
        Activity add = next(app);
        click(add, add.getString(R.string.ok));
        toast("公告内容不能为空");
        ((EditText) add.findViewById(R.id.et_announcement_content)).setText("新品上架");
        click(add, add.getString(R.string.ok));
        toast("添加公告成功");
        // Three announcements after the add: two were in the record before, plus the one typed
        // here.
        assertEquals(3, shop().getAsJsonArray("announcements").size());
    }

    @Test
    public void homeDeliveryNamesTheMissingField() throws Exception {
        // Removing toHomeFee leaves home delivery without a fee, so the first save is refused and
        // names that field.
        shop().getAsJsonObject("ps").remove("toHomeFee");
        Activity services = row("配送服务", "送货上门");
        click(services, "送货上门");
        Activity home = next(app);
        shows(home, "08:00-21:00");
        click(home, "配送范围"); // the radius screen: tap its row, type 5 km, 确定 brings it back
        Intent pick = shadowOf(app).getNextStartedActivity();
        // open builds the scope screen from the very intent the row started, so its result can be
        // handed back to home.
        Activity scope = open(SendScopeActivity.class, pick);
        click(scope, "配送半径");
        android.app.Dialog radius = ShadowDialog.getLatestDialog();
        ((EditText) radius.findViewById(R.id.content)).setText("5");
        radius.findViewById(R.id.right).performClick();
        shows(scope, "5 公里");
        scope.findViewById(com.calrezo.commonframework.R.id.rl_right_tool_bar).performClick();
        // The scope screen's result is passed to home by hand, as the system would do on return.
        shadowOf(home).receiveResult(pick, shadowOf(scope).getResultCode(), shadowOf(scope).getResultIntent());
        shows(home, "5公里");
        android.view.View save = home.findViewById(R.id.tv_delivery_submit);
        save.requestRectangleOnScreen(new android.graphics.Rect(0, 0, save.getWidth(), save.getHeight()), true); // scrolled to, as a finger does
        Screens.tap(save);
        // Saving without a fee is refused with the fee tip.
        toast(home.getString(R.string.tip_to_home_fee));
        click(home, "配送费"); // the fee screen: type 6, 确定 brings it back, then 保存 stores both
        Intent feePick = shadowOf(app).getNextStartedActivity();
        Activity fee = open(DeliveryFeeSettingActivity.class, feePick);
        ((EditText) fee.findViewById(R.id.et_delivery_fee)).setText("6");
        Screens.tap(fee.findViewById(com.calrezo.commonframework.R.id.rl_right_tool_bar));
        shadowOf(home).receiveResult(feePick, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
        shows(home, "6元");
        Screens.tap(save);
        // The fee appearing in the record is the sign that the save arrived; the radius is stored
        // alongside it as range id "5".
        TestApp.await(() -> shop().getAsJsonObject("ps").has("toHomeFee"));
        assertEquals("6", shop().getAsJsonObject("ps").get("toHomeFee").getAsString());
        assertEquals("5", shop().getAsJsonObject("ps").get("toHomeRangeId").getAsString());
    }

    @Test
    public void deliveryServicesOpenedByRouterNameTakeTheSavedStatus() throws Exception {
        // Opened by class name through the router instead of from the hub.
        RootComponentJumping.INSTANCES.onJump(app, new PageRouterRequest.Builder().alias(SendServiceSettingActivity.class.getName()).build());
        Activity services = next(app);
        click(services, "送货上门");
        Intent pick = shadowOf(app).getNextStartedActivity();
        Activity home = open(HomeDeliveryActivity.class, pick);
        shows(home, "08:00-21:00");
        android.view.View save = home.findViewById(R.id.tv_delivery_submit);
        save.requestRectangleOnScreen(new android.graphics.Rect(0, 0, save.getWidth(), save.getHeight()), true);
        Screens.tap(save);
        TestApp.await(home::isFinishing);
        // Saving finishes the home screen; its result, fed back to the services screen, is what
        // turns the status to 已开启.
        shadowOf(services).receiveResult(pick, shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());
        shows(services, "已开启");
    }

    @Test
    public void anAdWithoutGoodsOrTagLinkOpensForEditing() throws Exception {
        shop().getAsJsonArray("advers").get(0).getAsJsonObject().remove("adverGoodsInfo"); // its goods were taken away
        RootComponentJumping.INSTANCES.onJump(app, new PageRouterRequest.Builder().alias(ShopAdSettingActivity.class.getName()).build());
        Activity ads = next(app);
        shows(ads, "当季水果");
        click(ads, "（当季水果）");
        Activity edit = next(app);
        android.app.Dialog loading = ShadowDialog.getLatestDialog(); // shown while the ad's detail loads
        // The ad's detail still fills the title although its goods link is gone, and the loading
        // dialog closes afterwards.
        TestApp.await(() -> "当季水果".equals(((EditText) edit.findViewById(R.id.et_add_ad_title)).getText().toString()));
        TestApp.await(() -> !loading.isShowing());
    }

    @Test
    public void certificationAndMyStoryAndSwitches() throws Exception {
        // row's waitFor is the only check on the certification screen.
        row("店铺认证", "91440300MA5EXAMPLE");
        Activity story = row("我的故事", "发布");
        ((EditText) story.findViewById(R.id.et_my_story)).setText("我们的小店开在社区");
        story.findViewById(com.calrezo.commonframework.R.id.rl_right_tool_bar).performClick();
        // The story is too short, so publishing only shows the length toast.
        toast(story.getString(R.string.my_story_need_one_hundred_length));
        Activity ads = row("广告管理", "顶部广告");
        Screens.tap(ads.findViewById(R.id.iv_shop_admanager_top_ad)); // the switch in 顶部广告's row
        // Switching the top ad on stores "1" for type 1001 and leaves type 1002 at "2".
        TestApp.await(() -> "1".equals(ad("1001")));
        assertEquals("2", ad("1002"));
        // A freshly opened hub counts the switched-on ads.
        shows(open(ShopManagerActivity.class, new Intent()), "1个广告已开启");
        Activity pay = row("支付方式", "货到付款");
        RecyclerView modes = (RecyclerView) pay.findViewById(R.id.recycler_view_pay_model);
        Screens.tap(modes.getChildAt(0).findViewById(R.id.iv_setting_pay_model_switch)); // 货到付款, off in the seed
        // Switching the first pay mode on stores "1" under key "1" of payStatus.
        TestApp.await(() -> "1".equals(shop().getAsJsonObject("payStatus").get("1").getAsString()));
    }

    @Test
    public void bannerAdsAndSubbranchesOpenByRouterName() throws Exception {
        RootComponentJumping.INSTANCES.onJump(app, new PageRouterRequest.Builder().alias(ShopAdSettingActivity.class.getName()).build());
        shows(next(app), "当季水果");
        RootComponentJumping.INSTANCES.onJump(app, new PageRouterRequest.Builder().alias(SubbranchListManagerActivity.class.getName()).build());
        // Only that the subbranch screen starts is checked.
        assertNotNull(next(app));
    }

    @Test
    public void myStoryPreviewsAndDeletesAPickedImage() throws Exception {
        Activity story = row("我的故事", "发布");
        RecyclerView grid = (RecyclerView) story.findViewById(R.id.recycler_view);
        grid.getChildAt(0).findViewById(R.id.iv_image_show_picker_pic).performClick(); // the add cell
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(app).getNextStartedActivity();
        File photo = new File(story.getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 100 by 1000 JPEG is written to the cache dir, so the preview has a real tall file
            // to measure.
            Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        // The picked path returns under the "data" extra; the grid then holds the image and the
        // add cell, two children.
        shadowOf(story).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", picked));
        TestApp.await(() -> grid.getChildCount() == 2);
        // After the pick the image is child 0, ahead of the add cell.
        grid.getChildAt(0).findViewById(R.id.iv_image_show_picker_pic).performClick();
        Activity preview = next(app);
        assertEquals(ShowPhotosActivity.class, preview.getClass());
        // "1/1" means one picture in the preview.
        shows(preview, "1/1");
        TestApp.await(() -> preview.findViewById(R.id.largeImageView).isShown()); // a tall picture, measured from its file
        preview.findViewById(R.id.iv_close).performClick();
        assertTrue(preview.isFinishing());
        grid.getChildAt(0).findViewById(R.id.iv_image_show_picker_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_confirm).performClick();
        // Deleting and confirming leaves only the add cell.
        TestApp.await(() -> grid.getChildCount() == 1);
    }
}
