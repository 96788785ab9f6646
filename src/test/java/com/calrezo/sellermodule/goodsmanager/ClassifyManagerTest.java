package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.classifymanager.ui.NewClassifyManagerActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ClassifyManagerTest extends GoodsTestBase {

    static View row(NewClassifyManagerActivity a, String tag) {
        return (View) await(a, tag + " (*").getParent().getParent();
    }

    static void typeAndOk(NewClassifyManagerActivity a, String name) {
        await(() -> a.findViewById(R.id.et_add_classify) != null);
        ((EditText) a.findViewById(R.id.et_add_classify)).setText(name);
        a.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void addRenameDeleteTags() {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        home.findViewById(R.id.tv_classify_manager).performClick();
        NewClassifyManagerActivity a = next(NewClassifyManagerActivity.class);

        // the default tag has no edit, delete or sort
        assertEquals(View.GONE, row(a, "未分类").findViewById(R.id.edit).getVisibility());
        assertEquals(View.VISIBLE, row(a, "饮料").findViewById(R.id.edit).getVisibility());

        a.findViewById(R.id.new_classify).performClick();
        typeAndOk(a, "");
        awaitToast("请输入分类名称");
        typeAndOk(a, "零食");
        row(a, "零食");

        row(a, "饮料").findViewById(R.id.edit).performClick();
        typeAndOk(a, "饮品");
        row(a, "饮品");

        row(a, "方便食品").findViewById(R.id.delete).performClick();
        await(a, "仅删除分类").performClick();
        await(() -> find(a.getWindow().getDecorView(), "方便食品 (*") == null);
        assertEquals("100", str(goods("g102"), "tagId"));

        row(a, "饮品").findViewById(R.id.delete).performClick();
        await(a, "一并删除").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除").performClick();
        await(() -> find(a.getWindow().getDecorView(), "饮品 (*") == null);
        assertEquals("3", str(goods("g101"), "status"));
    }
}
