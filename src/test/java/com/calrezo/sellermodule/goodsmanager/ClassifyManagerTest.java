/*
 * Drives the tag manager screen opened from the goods home's classify button. One case adds,
 * renames and deletes tags, and checks what each delete choice does to the goods in StubServer's
 * shared state. The other drags a tag by its sort handle and checks the saved tagSort values and
 * the shown order. Rows are found by their name label, whose text is the tag name followed by " ("
 * and a suffix.
 */
package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.classifymanager.ui.NewClassifyManagerActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer;

public class ClassifyManagerTest extends GoodsTestBase {

    /**
     * The label matched by name plus " (" sits two levels below the row, so its grandparent is the
     * row that holds edit, delete and sort.
     */
    static View row(NewClassifyManagerActivity a, String tag) {
        return (View) await(a, tag + " (*").getParent().getParent();
    }

    /**
     * The add or rename input may not exist right after the tap, so it is waited for. An empty
     * name is typed as given, which lets a case trigger the empty-name toast.
     */
    static void typeAndOk(NewClassifyManagerActivity a, String name) {
        await(() -> a.findViewById(R.id.et_add_classify) != null);
        ((EditText) a.findViewById(R.id.et_add_classify)).setText(name);
        tap(a.findViewById(R.id.tv_ok));
    }

    @Test
    public void addRenameDeleteTags() {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.tv_classify_manager));
        NewClassifyManagerActivity a = next(NewClassifyManagerActivity.class);

        // the default tag has no edit, delete or sort
        assertEquals(View.GONE, row(a, "未分类").findViewById(R.id.edit).getVisibility());
        assertEquals(View.VISIBLE, row(a, "饮料").findViewById(R.id.edit).getVisibility());

        tap(a.findViewById(R.id.new_classify));
        // With an empty name, the screen must show the toast and add no row.
        typeAndOk(a, "");
        awaitToast("请输入分类名称");
        typeAndOk(a, "零食");
        row(a, "零食");

        tap(row(a, "饮料").findViewById(R.id.edit));
        typeAndOk(a, "饮品");
        row(a, "饮品");

        // "仅删除分类" removes only the tag: its goods g102 then carry tagId 100, the id of the default
        // 未分类 tag.
        tap(row(a, "方便食品").findViewById(R.id.delete));
        tap(await(a, "仅删除分类"));
        await(() -> find(a.getWindow().getDecorView(), "方便食品 (*") == null);
        assertEquals("100", str(goods("g102"), "tagId"));

        // "一并删除" also deletes the tag's goods, behind a second confirm dialog; afterwards g101 has
        // status "3".
        tap(row(a, "饮品").findViewById(R.id.delete));
        tap(await(a, "一并删除"));
        await(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除") != null);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除"));
        await(() -> find(a.getWindow().getDecorView(), "饮品 (*") == null);
        assertEquals("3", str(goods("g101"), "status"));
    }

    /** The tag names in the order the list shows them. */
    static List<String> shown(RecyclerView rv) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        // Child index need not follow screen order after rows move, so the rows are sorted by
        // their top edge.
        rows.sort(Comparator.comparingInt(View::getTop));
        List<String> names = new ArrayList<>();
        for (View r : rows) {
            // Everything from " (" on is dropped so that only the names are compared.
            names.add(((TextView) r.findViewById(R.id.name_and_total)).getText().toString().replaceAll(" \\(.*", ""));
        }
        return names;
    }

    /** A finger put on view v of a row, held for a long press, moved by dy and lifted. */
    static void drag(RecyclerView rv, View row, View v, int dy) {
        // Coordinates are in the list's space: the row offset plus v's offset in the row plus half
        // its size. For example, row left 0, v left 300 and width 48 give x = 324. This assumes v
        // is a direct child of row.
        float x = row.getLeft() + v.getLeft() + v.getWidth() / 2f;
        float y = row.getTop() + v.getTop() + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Letting the clock pass one second with the finger down makes the press count as a long
        // press before any move.
        await(() -> SystemClock.uptimeMillis() - down > 1000);
        // The finger moves in four even steps; dy = -150 gives y offsets of -37.5, -75, -112.5 and
        // -150. Waiting for layout after each step lets the list move rows between steps.
        for (int i = 1; i <= 4; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
            await(() -> !rv.isLayoutRequested());
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void dragSortTags() {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.tv_classify_manager));
        NewClassifyManagerActivity a = next(NewClassifyManagerActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rc_classify);
        View drink = row(a, "饮料"), food = row(a, "方便食品");
        assertEquals(Arrays.asList("未分类", "饮料", "方便食品"), shown(rv));

        // held by its sort handle, 方便食品 goes above 饮料; the drop saves the new order
        drag(rv, food, food.findViewById(R.id.sort), -drink.getHeight() * 3 / 2);
        // After the drop, tag 102 (方便食品) is saved with sort 1 and 101 (饮料) with sort 2.
        await(() -> "1".equals(str(tag("102"), "tagSort")));
        assertEquals("2", str(tag("101"), "tagSort"));
        await(() -> shown(rv).equals(Arrays.asList("未分类", "方便食品", "饮料")));

        // the default tag has no handle; a long press on its row starts no drag
        View def = row(a, "未分类");
        assertEquals(View.GONE, def.findViewById(R.id.sort).getVisibility());
        drag(rv, def, def.findViewById(R.id.name_and_total), def.getHeight() * 2);
        // Any move started by the long press would show once animation stops, so the order is read
        // only then.
        await(() -> !rv.isAnimating());
        assertEquals(Arrays.asList("未分类", "方便食品", "饮料"), shown(rv));
        assertEquals("1", str(tag("102"), "tagSort"));
    }

    /**
     * Tags are searched one by one by their tagId string; the result is null when no tag has that
     * id.
     */
    static JsonObject tag(String id) {
        for (JsonElement e : StubServer.state().getAsJsonObject("goodsManager").getAsJsonArray("tags")) {
            if (id.equals(str(e.getAsJsonObject(), "tagId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
