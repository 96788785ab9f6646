/*
 * Search screen whose input text is copied into helper rows. A type of "2" from layoutVisibility
 * shows the goods rows and history; any other value shows the covenant rows. Tapping a row closes
 * the keyboard and hands a row code to the presenter; goods rows first put the trimmed text at the
 * front of the history. History is one list shared with the flow-layout TagAdapter. It is saved to
 * SharePreferenceUtils under a key built from the stored "login_phone" value as one "___"-joined
 * string, and loaded back in onPostCreate. A SearchCleanEventBus event empties the box and reopens
 * the keyboard.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.view.flowlayout.FlowLayout;
import com.calrezo.commonframework.view.flowlayout.TagAdapter;
import com.calrezo.commonframework.view.flowlayout.TagFlowLayout;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.CustomEdittext;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.presenter.SearchPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ISearchView;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends SellerCommonActivity<SearchPresenter> implements ISearchView, View.OnClickListener {
    private ImageView goback_iv;//返回按钮
    private CustomEdittext et_search;//搜索框

    private LinearLayout layout_covenant;//搜索栏-优惠券类型
    private LinearLayout layout_covenant_one;//优惠券栏-多组优惠券辅助搜索栏
    private LinearLayout layout_covenant_two;//优惠券栏-虚拟卡券辅助搜索栏
    private TextView tv_covenant_one;//优惠券栏-多组优惠券辅助搜索栏文字
    private TextView tv_covenant_two;//优惠券栏-虚拟卡券辅助搜索栏文字

    private LinearLayout layout_goods;//搜索栏-商品类型
    private LinearLayout layout_goods_one;//商品栏-全品类辅助搜索栏
    private LinearLayout layout_goods_two;//商品栏-商品库辅助搜索栏
    private LinearLayout layout_goods_three;//商品栏-分类辅助搜索栏
    private TextView tv_goods_one;//商品栏-全品箱辅助搜索栏文字
    private TextView tv_goods_two;//商品栏-商品库辅助搜索栏文字
    private TextView tv_goods_three;//商品栏-分类辅助搜索栏文字

    private LinearLayout activity_search_history;//历史栏
    private TextView clear_history;//清除历史
    private TagFlowLayout fl_layout;

    /**
     * The same list object backs tagAdapter, so each change is followed by notifyDataChanged to
     * redraw the chips.
     */
    private List<String> history = new ArrayList<>();
    /**
     * Stored by layoutVisibility; "2" means goods mode, and null or any other value means covenant
     * mode.
     */
    private String type;

    /**
     * Created in showHistory; onClick and addHistory dereference it, so it must exist before those
     * run.
     */
    private TagAdapter<String> tagAdapter;

    //搜索类型：优惠券、商品
    public static final String SEARCH_TYPE_KEY = "search_type_key";
    //搜索关键字
    public static final String SEARCH_KEYWORK = "search_keywork";

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // History is loaded here, after the views from initView exist.
        showHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        hideToolbar();
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        et_search = (CustomEdittext) findViewById(R.id.et_search);

        layout_covenant = (LinearLayout) findViewById(R.id.layout_covenant);
        layout_covenant_one = (LinearLayout) findViewById(R.id.layout_covenant_one);
        layout_covenant_two = (LinearLayout) findViewById(R.id.layout_covenant_two);
        tv_covenant_one = (TextView) findViewById(R.id.tv_covenant_one);
        tv_covenant_two = (TextView) findViewById(R.id.tv_covenant_two);

        layout_goods = (LinearLayout) findViewById(R.id.layout_goods);
        layout_goods_one = (LinearLayout) findViewById(R.id.layout_goods_one);
        layout_goods_two = (LinearLayout) findViewById(R.id.layout_goods_two);
        layout_goods_three = (LinearLayout) findViewById(R.id.layout_goods_three);
        tv_goods_one = (TextView) findViewById(R.id.tv_goods_one);
        tv_goods_two = (TextView) findViewById(R.id.tv_goods_two);
        tv_goods_three = (TextView) findViewById(R.id.tv_goods_three);

        activity_search_history = (LinearLayout) findViewById(R.id.activity_search_history);
        clear_history = (TextView) findViewById(R.id.clear_history);
        fl_layout = (TagFlowLayout) findViewById(R.id.fl_layout);
    }

    @Override
    public void addEvents() {
        goback_iv.setOnClickListener(this);
        et_search.setEdittextTextWatcher(edittextTextWatcher);
        layout_covenant_one.setOnClickListener(this);
        layout_covenant_two.setOnClickListener(this);
        layout_goods_one.setOnClickListener(this);
        layout_goods_two.setOnClickListener(this);
        layout_goods_three.setOnClickListener(this);
        clear_history.setOnClickListener(this);
        // The keyboard opens on the search box as soon as listeners are attached.
        SearchUtils.openKeyBoard(this, et_search);
    }

    @Override
    public String edittextString() {
        // Returns the raw text, untrimmed, unlike the trimmed value addHistory stores.
        return et_search.getText().toString();
    }

    @Override
    public void layoutVisibility(String type) {
        // Only stores the mode; it takes effect on the next text change or in showHistory, which
        // both read it.
        this.type = type;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == goback_iv.getId()) {
            SearchUtils.closeKeyBoard(this, et_search);
            finishView();
        } else if (v.getId() == layout_covenant_one.getId()) {
            // Covenant rows pass "1" or "2" and goods rows "1", "2" or "3" to the presenter.
            covenantActivity("1");
        } else if (v.getId() == layout_covenant_two.getId()) {
            covenantActivity("2");
        } else if (v.getId() == layout_goods_one.getId()) {
            goodsActivity("1");
        } else if (v.getId() == layout_goods_two.getId()) {
            goodsActivity("2");
        } else if (v.getId() == layout_goods_three.getId()) {
            goodsActivity("3");
        } else if (v.getId() == clear_history.getId()) {
            // Clearing saves the now-empty list, which writes "", so getHistory later returns an
            // empty list.
            history.clear();
            tagAdapter.notifyDataChanged();
            activity_search_history.setVisibility(View.GONE);
            saveHistory(history);
        }
    }

    /**
     * 前往优惠券搜索界面
     * 1.关闭键盘
     */
    private void covenantActivity(String type) {
        // Covenant searches are not added to the history.
        presenter.goToCovenant(type);
        SearchUtils.closeKeyBoard(this, et_search);
    }

    /**
     * 前往商品搜索界面
     * 1、保存历史
     * 2.关闭键盘
     */
    private void goodsActivity(String type) {
        // addHistory runs before saveHistory so the stored string includes the new entry, and both
        // run before the presenter call.
        addHistory(et_search.getText().toString().trim());
        saveHistory(history);
        presenter.goToGoods(type);
        SearchUtils.closeKeyBoard(this, et_search);
    }

    private void clearCustomEdittext(){
        et_search.getText().clear();
    }
    /**
     * 搜索框内容变化监听事件
     */
    private void customEdittextChanged(CharSequence s) {
        // Goods mode shows the goods bar only for non-empty text and the history only for empty
        // text with saved entries; for example, deleting all text with three saved entries shows
        // the history panel.
        if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "2")) {
            tv_goods_one.setText(s);
            tv_goods_two.setText(s);
            tv_goods_three.setText(s);
            layout_goods.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            activity_search_history.setVisibility(TextUtils.isEmpty(s) ? (history != null && !history.isEmpty() ? View.VISIBLE : View.GONE) : View.GONE);
        } else {
            tv_covenant_one.setText(s);
            tv_covenant_two.setText(s);
            // Covenant mode never shows the history panel.
            layout_covenant.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            activity_search_history.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索框内容变化监听事件
     */
    CustomEdittext.CustomEdittextTextWatcher edittextTextWatcher = new CustomEdittext.CustomEdittextTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every edit, including setText from a history chip and the clear event, so
            // the rows stay in step with the box.
            customEdittextChanged(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
/**
 * 键盘中清除按钮消息事件
 */

@Subscribe
    public void onEvent(SearchCleanEventBus searchCleanEventBus){
    // Clearing the text triggers the watcher, which hides the helper rows.
    clearCustomEdittext();
    SearchUtils.openKeyBoard(this, et_search);
    }

    /**
     * 保存历史记录
     */

    public void addHistory(String history_content) {
        if(history == null){
            history = new ArrayList<>();
        }

        // An entry that already exists is removed first, so re-searching it moves it to the front
        // instead of duplicating it.
        if (history.contains(history_content)) {
            history.remove(history_content);
        }
        // Cuts the list to its first 9 entries before the new one is inserted, so it holds at most
        // 10; for example, 12 entries become 9, then 10.
        if (history.size() > 9) {
            List<String> list = history.subList(9, history.size());
            history.removeAll(list);
        }
        if (history.isEmpty()) {
            // Either branch puts the new entry at index 0.
            history.add(history_content);
        } else {
            history.add(0, history_content);
        }
        tagAdapter.notifyDataChanged();
        // The panel is hidden because a goods search follows the add.
        activity_search_history.setVisibility(View.GONE);
    }

    /**
     * 显示历史记录
     */
    public void showHistory() {
        // Saved entries are appended to whatever the in-memory list already holds.
        history.addAll(getHistory());
        if (history.size() == 0) {
            activity_search_history.setVisibility(View.GONE);
        } else {
            // Even a non-empty history is shown only in goods mode.
            activity_search_history.setVisibility(!TextUtils.isEmpty(type) && TextUtils.equals(type, "2") ? View.VISIBLE : View.GONE);
        }
        // The adapter is built over the shared history list, so later edits to the list appear
        // after notifyDataChanged.
        fl_layout.setAdapter(tagAdapter = new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_goods_history, null);
                TextView tv_history_item = (TextView) view;
                // Labels over 12 characters show their first 12 plus "..."; for example
                // "abcdefghijklmn" (14) shows "abcdefghijkl...".
                if (o.length() > 12) {
                    String shortLabel = o.substring(0, 12);
                    tv_history_item.setText(shortLabel + "...");
                } else {
                    tv_history_item.setText(o);
                }
                tv_history_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full entry is put back, with the cursor at its end, and the watcher
                        // then refreshes the helper rows.
                        et_search.setText(o);
                        et_search.setSelection(o.length());
                    }
                });
                return view;
            }
        });
    }

    /**
     * 存储历史记录
     */
    public void saveHistory(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        int size = list.size();
        // The separator goes only between entries: ["a","b"] gives "a___b" and an empty list gives
        // "".
        for (String st : list) {
            stringBuilder.append(st);
            i++;
            if (i != size) {
                stringBuilder.append("___");
            }
        }
        String history_string = stringBuilder.toString();
        // Keying by the stored login phone gives each account its own history.
        String loginPhone = SharePreferenceUtils.getString(this, "login_phone");
        SharePreferenceUtils.setValue(this, "search_history_" + loginPhone, history_string);
    }

    /**
     * 获取历史记录
     */
    public List<String> getHistory() {
        String loginPhone = SharePreferenceUtils.getString(this, "login_phone");
        String string = SharePreferenceUtils.getString(this, "search_history_" + loginPhone);
        List<String> history = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            // Reverses the join in saveHistory, trimming each piece; "a___b" yields ["a","b"].
            String[] split = string.split("___");
            for (int i = 0; i < split.length; i++) {
                String st = split[i].trim();
                history.add(st);
            }
        }
        return history;
    }
}
