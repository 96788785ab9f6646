/*
 * Checks the standard library web page together with its native search screen. The page is loaded
 * from a relative path, a bridge message registers it as an observer, and every keyword searched
 * natively is pushed back into the page as evaluated JavaScript. The test reopens the search
 * screen from the web screen's search bar for each keyword and uses the new screen's field.
 */
package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.standardlib.activity.StandardLibSearchActivity;
import com.calrezo.sellermodule.goodsmanager.standardlib.activity.StandardLibWebActivity;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StandardLibTest extends GoodsTestBase {

    /** The page loads from the WAP host, observes "searchLib" and gets each keyword typed in the search screen. */
    @Test
    public void pageGetsSearchedKeywords() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StandardLibWebActivity.class)
                .putExtra(WebActivity.URL, "/m-store/assets/pages/goods/standardlib.html");
        StandardLibWebActivity web = Robolectric.buildActivity(StandardLibWebActivity.class, i).setup().get();
        BridgeWebView webView = web.findViewById(R.id.webView);
        WebView page = (WebView) webView.getChildAt(0);
        // The relative path is resolved against the H5 host. It is checked by prefix, so anything
        // appended after the path still passes.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://h5.mall.example/m-store/assets/pages/goods/standardlib.html"));
        // Sends the bridge message a page would send to subscribe to "searchLib" with callback key
        // "onSearchLib"; the reply callback is ignored.
        webView.getWebViewPresenter().handleMessage("notificationCenterHandler",
                "{\"apiName\":\"addObserver\",\"params\":{\"name\":\"searchLib\",\"callBackKey\":\"onSearchLib\"}}", a -> { });

        tap(web.findViewById(R.id.search_layout));
        EditText keyword = next(StandardLibSearchActivity.class).findViewById(R.id.order_search_cet);
        // A search with an empty field is refused with a toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入关键字");
        for (String word : new String[]{"可乐", "花生"}) {
            keyword.setText(word);
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The keyword sits inside a JSON string embedded in the evaluated script, so its
            // quotes appear backslash-escaped. String.valueOf keeps a null script from failing the
            // wait before the first one runs.
            await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("\\\"keyword\\\":\\\"" + word + "\\\""));
            assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("onSearchLib"));
            tap(web.findViewById(R.id.search_layout));
            keyword = next(StandardLibSearchActivity.class).findViewById(R.id.order_search_cet);
        }
    }
}
