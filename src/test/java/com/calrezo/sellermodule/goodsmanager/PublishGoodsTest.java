/*
 * Drives the goods publishing screens end to end under Robolectric against StubServer: editing a
 * listed item, the success page, a quick publish from a scanned barcode, and a hand-made item with
 * a photo, specs and a tag. Each test taps through real activities and uses the base class's await
 * helpers to wait for toasts, delays and server answers. It then reads the goods array in the
 * server state to check what was sent. The helper later waits for an activity that is started
 * asynchronously, and byName finds new items whose id the test cannot know.
 */
package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calrezo.sellermodule.R;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsClassActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.goodsmanager.publish.presenter.PublishGoodsSuccessPresenter;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.PublishGoodsSuccessActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.SimplePublishGoodsActivity;
import com.calrezo.sellermodule.main.view.widget.AddGoodsDialog;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.cyvirel.baseframework.photo.activity.PhotoCropActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

public class PublishGoodsTest extends GoodsTestBase {

    /**
     * Sets one field and taps save. When a toast is expected, it waits for it and then clears
     * ShadowToast so the next wait cannot match this toast again. Null means the save should pass
     * validation, so no toast is awaited.
     */
    static void save(EditPublishGoodsActivity a, int field, String text, String toast) {
        ((EditText) a.findViewById(field)).setText(text);
        tap(a.findViewById(R.id.btn_save));
        if (toast != null) {
            awaitToast(toast);
            ShadowToast.reset();
        }
    }

    /**
     * Price and stock are cleared first so each save fails on the next empty field, which proves
     * the check order is title, then price, then stock. The last save goes through and changes
     * item g101 in the server state.
     */
    @Test
    public void editFromListChecksFieldsThenSubmits() {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.rb_owner));
        GoodsManagerTest.menu(home, "农夫山泉 550ml", "编辑");
        EditPublishGoodsActivity a = next(EditPublishGoodsActivity.class);
        // The form fills in from the server asynchronously, so the test waits for the loaded name
        // before clearing fields; otherwise the loaded values could arrive after the edits.
        await(() -> "农夫山泉 550ml".equals(((EditText) a.findViewById(R.id.et_self_goods_name)).getText().toString()));

        ((EditText) a.findViewById(R.id.et_price)).setText("");
        ((EditText) a.findViewById(R.id.et_inventory)).setText("");
        save(a, R.id.et_self_goods_name, "", "请输入产品标题");
        save(a, R.id.et_self_goods_name, "农夫山泉 1L", "请输入产品价格");
        // The price is typed as "3." and later stored as "3.00", so a trailing dot is accepted and
        // the price reaches the server padded to two decimals.
        save(a, R.id.et_price, "3.", "请输入产品库存");
        save(a, R.id.et_inventory, "99", null);
        // The server state is polled rather than read once because the save request is answered
        // asynchronously.
        await(() -> "农夫山泉 1L".equals(str(goods("g101"), "goodsName")));
        assertEquals("99", str(goods("g101"), "goodsInventory"));
        assertEquals("3.00", str(goods("g101"), "goodsPrice"));

        // The success toast can be awaited here because the last save passed null and reset
        // nothing; the activity finishes itself after saving.
        awaitToast("商品保存成功");
        assertTrue(a.isFinishing());
    }

    /** The success page a new goods item leads to (EditPublishGoodsPresenter, from 0): back to management. */
    @Test
    public void successPageBackToManagement() {
        // Opens the success page directly with g101 under the id key it reads, instead of
        // publishing an item first.
        Bundle b = new Bundle();
        b.putString(PublishGoodsSuccessPresenter.GOODS_ID, "g101");
        GoodsDetailTest.jump(PublishGoodsSuccessActivity.class.getName(), b);
        PublishGoodsSuccessActivity done = next(PublishGoodsSuccessActivity.class);
        tap(done.findViewById(R.id.tv_back_goods_manager));
        // Back leads to the management screen, which must list g101 under its unchanged name
        // because boot reset the server state.
        await(next(GoodsManagerActivity.class), "农夫山泉 550ml");
    }

    /** A scanned barcode of the standard library → quick publish; empty price / stock refused; published → success page → back to the scanner. */
    @Test
    public void scannedLibraryBarcodeQuickPublish() {
        // Starts the scanner through the app's jump helper and feeds it a barcode as if scanned; a
        // box dialog then asks for confirmation.
        JumpUtil.jump(RuntimeEnvironment.getApplication(), QRCodeCaptureActivity.class.getName());
        next(QRCodeCaptureActivity.class).onScanResult("6901234567892");
        Dialog[] box = new Dialog[1];
        // Polls until the latest dialog is the box dialog. The dialog is stored in a one-element
        // array because a lambda can only capture effectively final locals.
        await(() -> (box[0] = ShadowDialog.getLatestDialog()) instanceof BoxDialog);
        tap(box[0].findViewById(R.id.cf_box_right));
        // The quick publish screen starts only after an answer arrives, so later waits for the
        // start instead of next reading an empty queue.
        SimplePublishGoodsActivity a = later(SimplePublishGoodsActivity.class);
        await(a, "旺仔牛奶 245ml");
        EditText price = a.findViewById(R.id.et_goods_price), stock = a.findViewById(R.id.et_goods_inventory);
        // The price comes prefilled from the library entry. Clearing it shows that price is
        // checked before stock.
        assertEquals("4.50", price.getText().toString());
        price.setText("");
        tap(a.findViewById(R.id.tv_publish_goods));
        awaitToast("请输入商品价格");
        price.setText("5");
        tap(a.findViewById(R.id.tv_publish_goods));
        awaitToast("请输入商品库存");
        stock.setText("24");
        // With price "5" and stock "24" filled in, this third tap publishes the item.
        tap(a.findViewById(R.id.tv_publish_goods));

        PublishGoodsSuccessActivity done = later(PublishGoodsSuccessActivity.class);
        // The new item's id is unknown, so it is found by name. Its values show the price padded
        // to "5.00", the scanned barcode and library picture carried over, and status "1".
        JsonObject g = byName("旺仔牛奶 245ml");
        assertEquals("6901234567892", str(g, "barcode"));
        assertEquals("5.00", str(g, "goodsPrice"));
        assertEquals("24", str(g, "goodsInventory"));
        assertEquals("1", str(g, "status"));
        assertEquals("http://img.mall.example/images/goods/lib6901234567892.png", str(g, "logoUrl"));
        assertTrue(a.isFinishing());
        // From the success page, publishing another item leads back to the scanner.
        tap(done.findViewById(R.id.tv_publish_new_goods));
        next(QRCodeCaptureActivity.class);
    }

    /** Add goods by hand (main add-goods sheet): a picked and cropped photo is uploaded, two specs, a tag; the stand-in's new goods carries them. */
    @Test
    public void newGoodsWithPictureSpecsAndTag() throws Exception {
        // A bare Activity hosts the add-goods sheet; its hand-add entry starts the full edit
        // screen.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        AddGoodsDialog sheet = new AddGoodsDialog(main);
        sheet.show();
        tap(sheet.findViewById(R.id.tv_hand_add));
        EditPublishGoodsActivity a = next(EditPublishGoodsActivity.class);
        ShadowActivity sa = shadowOf(a);
        tap(a.findViewById(R.id.btn_save));
        // Saving an empty form first asks for the main picture, so the picture is checked before
        // title, price and stock.
        awaitToast("请添加主图信息");

        // A real 1000x800 PNG is written to the cache so the picker result points at a readable
        // file that can be cropped and uploaded.
        File photo = new File(a.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ViewGroup strip = a.findViewById(R.id.dv_self_goods_pic);
        tap(strip.getChildAt(strip.getChildCount() - 1)); // the add button
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Answers the album picker with the file path in a "data" list; the edit screen then
        // starts the crop screen.
        sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", picked));
        Intent crop = sa.getNextStartedActivity();
        assertEquals(PhotoCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is built and set up from the intent the edit screen sent. Whatever
        // result code it sets is handed back with no data.
        sa.receiveResult(crop, shadowOf(Robolectric.buildActivity(PhotoCropActivity.class, crop).setup().get()).getResultCode(), null);
        // The strip now has two children: the picked photo and the add button, which stays last.
        assertEquals(2, strip.getChildCount());

        ((EditText) a.findViewById(R.id.et_self_goods_name)).setText("手工酸奶");
        ((EditText) a.findViewById(R.id.et_price)).setText("8");
        ((EditText) a.findViewById(R.id.et_inventory)).setText("10");
        tap(a.findViewById(R.id.iv_add_self_goods_attr)); // the single spec becomes row 1, plus an empty row
        ViewGroup rows = a.findViewById(R.id.ll_attrs_list);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_spec_name)).setText("原味");
        // The first row keeps price 8 and stock 10 from the single fields, as the spec JSON below
        // shows, so only the second row is incomplete. Each save reports that row's next empty
        // field: model, then price, then stock.
        tap(a.findViewById(R.id.btn_save));
        awaitToast("存在未填写的型号");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_spec_name)).setText("草莓");
        tap(a.findViewById(R.id.btn_save));
        awaitToast("存在未填写的价格");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_spec_price)).setText("9.5");
        tap(a.findViewById(R.id.btn_save));
        awaitToast("存在未填写的库存");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_spec_inventory)).setText("6");

        // The tag screen is started for a result, so the test builds it from the started intent
        // and feeds its result back by hand.
        tap(a.findViewById(R.id.rl_select_class));
        Intent pick = sa.getNextStartedActivity();
        GoodsClassActivity tags = Robolectric.buildActivity(GoodsClassActivity.class, pick).setup().get();
        ListView list = tags.findViewById(R.id.lv_tag);
        await(() -> list.getChildCount() == 3); // rows laid out
        // Picking "方便食品" finishes the tag screen. Its result code and intent are delivered to the
        // edit screen, which then shows the tag name.
        tap(find(list, "方便食品"));
        await(tags::isFinishing);
        sa.receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        await(a, "方便食品");

        tap(a.findViewById(R.id.btn_save));
        // The save is answered asynchronously, so later waits for the success page to start.
        later(PublishGoodsSuccessActivity.class);
        JsonObject g = byName("手工酸奶");
        // Tag id 102 must come from the picked row. isSpec "1" and the two-entry spec array show
        // both rows were sent with empty spec ids and barcodes.
        assertEquals("102", str(g, "tagId"));
        assertEquals("1", str(g, "isSpec"));
        assertEquals("[{\"specid\":\"\",\"model\":\"原味\",\"price\":\"8\",\"goodsinventory\":\"10\",\"barcode\":\"\"},"
                + "{\"specid\":\"\",\"model\":\"草莓\",\"price\":\"9.5\",\"goodsinventory\":\"6\",\"barcode\":\"\"}]", g.get("spec").toString());
        String logo = str(g, "logoUrl");
        // The logo URL must equal the fullFilePath of a recorded upload, which ties the saved
        // picture to a file uploaded during this flow. The failure message shows the logo.
        assertTrue(logo, StubServer.state().getAsJsonArray("uploads").toString().contains("\"fullFilePath\":\"" + logo + "\""));
        assertTrue(a.isFinishing());
    }

    /** The activity the app starts after a delay or an answer. */
    static <T extends Activity> T later(Class<T> type) {
        // peekNextStartedActivity leaves the intent queued so next can take it and assert its
        // class. The wait ends at the first start of any class.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /**
     * Searches the server's goods array linearly by goodsName and returns the first match. Unlike
     * goods(id), it fails the test with the name instead of returning null.
     */
    static JsonObject byName(String name) {
        for (JsonElement e : StubServer.state().getAsJsonObject("goodsManager").getAsJsonArray("goods")) {
            if (name.equals(str(e.getAsJsonObject(), "goodsName"))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }
}
