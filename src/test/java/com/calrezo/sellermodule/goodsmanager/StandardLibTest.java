package com.calrezo.sellermodule.goodsmanager;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.standardlib.activity.StandardLibSearchActivity;
import com.calrezo.sellermodule.goodsmanager.standardlib.activity.StandardLibWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StandardLibTest extends GoodsTestBase {

    @Test
    public void searchNeedsKeyword() {
        StandardLibWebActivity web = Robolectric.buildActivity(StandardLibWebActivity.class).setup().get();
        web.findViewById(R.id.search_layout).performClick();
        StandardLibSearchActivity a = next(StandardLibSearchActivity.class);
        EditText keyword = a.findViewById(R.id.order_search_cet);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入关键字");
    }
}
