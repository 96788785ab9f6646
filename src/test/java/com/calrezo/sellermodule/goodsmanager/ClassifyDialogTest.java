/*
 * Checks that the web page's category dialog offers the shop's cached tags. ShopInfoService is
 * started once so that ShopInfoUtils holds the tag list, and a WebActivity's bridge then gets a
 * selectCategoryDialog call. The test finds the dialog that shows those tags, taps a tag and then
 * the confirm button, and expects the page to receive JavaScript that names both the callback and
 * the chosen tag id.
 */
package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.ShopInfoService;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ClassifyDialogTest extends GoodsTestBase {

    /** ShopInfoService caches taglist.do (as SellerMainPresenter starts it); the page's selectCategoryDialog shows those tags and gets the chosen tagid back. */
    @Test
    public void pageChoosesCachedTag() {
        // The intent carries an empty ShopInfoEntity under the service's key; startCommand(0, 1)
        // runs the start with flags 0 and start id 1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopInfoService.class)
                .putExtra(ShopInfoService.SHOP_INFO_ENTITY_KEY, new ShopInfoEntity());
        Robolectric.buildService(ShopInfoService.class, i).create().startCommand(0, 1);
        // The dialog below can only list tags once the cached list exists, so the test waits until
        // it holds exactly three.
        await(() -> ShopInfoUtils.getShopInfo(RuntimeEnvironment.getApplication()).getTagList() != null
                && ShopInfoUtils.getShopInfo(RuntimeEnvironment.getApplication()).getTagList().size() == 3);

        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        BridgeWebView webView = web.findViewById(com.calrezo.commonframework.R.id.webView);
        // The message names the bridge handler, the api to call and the callback name the page
        // expects; the response callback does nothing.
        webView.getWebViewPresenter().handleMessage("batchGoodsUiHandler",
                "{\"apiName\":\"selectCategoryDialog\",\"params\":{\"name\":\"onTagChosen\"}}", a -> { });
        // The lambda cannot assign a local variable, so this one-element array keeps the decor
        // view of the dialog it matched.
        View[] d = new View[1];
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(x -> x.isShowing()
                && find(d[0] = x.getWindow().getDecorView(), "饮料") != null));
        View dialog = d[0];
        tap(((View) await(dialog, "饮料").getParent()));
        tap(dialog.findViewById(R.id.dialog_makesure_tv));
        // 101 is the chosen tag's id, so the page is only checked once the script for this choice
        // has run.
        await(() -> String.valueOf(shadowOf((WebView) webView.getChildAt(0)).getLastEvaluatedJavascript()).contains("101"));
        assertTrue(shadowOf((WebView) webView.getChildAt(0)).getLastEvaluatedJavascript().contains("onTagChosen"));
    }
}
