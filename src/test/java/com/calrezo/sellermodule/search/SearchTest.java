package com.calrezo.sellermodule.search;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.SignedInTest;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.search.view.ui.activity.SearchActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchCovenantActivity;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;

import org.junit.Test;

public class SearchTest extends SignedInTest {

    /** F3: goods searches keep the last 10 keywords of the login phone, newest first; a package search lists the stand-in's packages. */
    @Test
    public void historyAndPackageSearch() {
        Bundle b = new Bundle();
        b.putString(SearchActivity.SEARCH_TYPE_KEY, "2");
        JumpUtil.jump(app, SearchActivity.class.getName(), b);
        SearchActivity s = next(SearchActivity.class);
        for (int i = 1; i <= 11; i++) {
            type(s, R.id.et_search, "苹果" + i);
            click(s.findViewById(R.id.layout_goods_three));
            assertEquals("苹果" + i, started().getStringExtra("search_keywork"));
        }
        String[] history = SharePreferenceUtils.getString(app, "search_history_" + PHONE).split("___");
        assertEquals(10, history.length);
        assertEquals("苹果11", history[0]);

        type(s, R.id.et_search, "新手");
        click(s.findViewById(R.id.layout_covenant_one));
        SearchCovenantActivity c = next(SearchCovenantActivity.class);
        TestApp.await(() -> shows(c.getWindow().getDecorView(), "新手上架礼包"));
    }
}
