package com.calrezo.sellermodule.goodsmanager;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchEAShareGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchEAActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchOwnShopActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchRecommendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The home's search opens the search module, whose result screens list a keyword's goods with the home's actions. */
public class GoodsSearchTest extends GoodsTestBase {

    /** Types the word in the search screen opened from the home and picks one of its goods kinds. */
    static <T extends Activity> T search(String word, int kind, Class<T> screen) {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.rl_right_tool_bar));
        SearchActivity s = next(SearchActivity.class);
        ((EditText) s.findViewById(R.id.et_search)).setText(word);
        tap(s.findViewById(kind));
        return next(screen);
    }

    /** The row of a listed goods item. */
    static View row(Activity a, String goods) {
        return item(await(a, goods));
    }

    static void menu(Activity a, String goods, String item) {
        tap(row(a, goods).findViewById(R.id.tv_more));
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(find(pop.getContentView(), item));
    }

    @Test
    public void ownShopSearchUnshelves() {
        SearchOwnShopActivity a = search("农夫", R.id.layout_goods_three, SearchOwnShopActivity.class);
        menu(a, "农夫山泉 550ml", "下架");
        await(() -> "2".equals(str(goods("g101"), "status")));
        await(() -> find(a.getWindow().getDecorView(), "农夫山泉 550ml") == null);
    }

    @Test
    public void recommendSearchCancelsRecommend() {
        SearchRecommendActivity a = search("农夫", R.id.layout_goods_one, SearchRecommendActivity.class);
        tap(row(a, "农夫山泉 550ml").findViewById(R.id.tv_recommend));
        await(() -> "0".equals(str(goods("g101"), "recommend")));
        await(() -> find(a.getWindow().getDecorView(), "农夫山泉 550ml") == null);
    }

    @Test
    public void sharedSearchUnshelves() {
        SearchEAActivity a = search("金龙鱼", R.id.layout_goods_two, SearchEAActivity.class);
        menu(a, "金龙鱼 调和油 5L", "下架");
        await(() -> "2".equals(str(goods("s201"), "status")));
        // the title bar's 挑选 picks goods of the keyword for a batch operation
        tap(await(a, "挑选"));
        await(next(BatchEAShareGoodsActivity.class), "批量下架");
    }
}
