/*
 * Runs a product search screen: a keyword box, a list of past searches, and a search button that
 * opens GoodsResultFragment. Past searches are kept as one shared-preference string under
 * HISTORY_KEY, newest first and joined by "&". initHistory loads that string into HistoryAdapter,
 * and saveHistory changes the string and the adapter's items together so both keep the same order.
 * initView builds the list, loads the history and wires the listeners, and it depends on onAttach
 * having already set parentActivity. open() focuses the box and raises the soft keyboard after a
 * delay, both during setup and on every resume.
 */
package com.calrezo.seller2.commodity.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.commodity.adapter.HistoryAdapter;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearcherFragment extends BaseFragment {
    /**
     * Cap on stored entries; once the split history has this many parts, saveHistory hands off to
     * checkIsOverMax instead of prepending.
     */
    private final int MAX_HISTORY = 20;
    /**
     * SearcherGoodsFragment uses the same key string, so both screens read and write one history,
     * and either footer's clear button empties it for both.
     */
    private static final String HISTORY_KEY = "history_key";
    private EditText searcherEditText;
    private TextView tvSearcher;
    private View goBackTv;
    private ListView historyListView;
    private ImageView ivClearKeyword;
    /**
     * Set in onAttach, which the fragment lifecycle runs before initView, so the adapter, header,
     * footer and listeners can use it.
     */
    private BaseActivity parentActivity;
    private HistoryAdapter historyAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_searcher;
    }

    @Override
    protected void initView(View view) {
        tvSearcher = (TextView) view.findViewById(R.id.tv_searcher);
        searcherEditText = (EditText) view.findViewById(R.id.search_et);
        ivClearKeyword = (ImageView) view.findViewById(R.id.iv_clear_keyword);
        ivClearKeyword.setImageResource(R.drawable.ic_clear_keyword);
        goBackTv = view.findViewById(R.id.left);
        historyListView = (ListView) view.findViewById(R.id.history_lv);
        historyAdapter = new HistoryAdapter(parentActivity,this);
        // Header and footer are added before setAdapter, which older ListView versions require.
        // Both are non-selectable, so list position 0 is the header and a tapped row at position p
        // is adapter index p - 1.
        historyListView.addFooterView(greateFooterView(), null, false);
        historyListView.addHeaderView(greateHeaderView(), null, false);
        historyListView.setAdapter(historyAdapter);
        // open() is also called from onResume, so the keyboard is raised again each time the
        // screen returns.
        open();
        initHistory();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        open();
    }

    /**
     * Returns the inflated header_search_fragment layout with list params of full width (-1 is
     * MATCH_PARENT) and a fixed height of 114 pixels.
     */
    private View greateHeaderView() {
        TextView tv = new TextView(getOwnerActivity());
        int padding = getOwnerActivity().getResources().getDimensionPixelSize(R.dimen.padding_twelve);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText("历史记录");
        tv.setTextColor(getResources().getColor(R.color.search_history_txt_grey));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_history);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(Platform.dip2px(parentActivity, 4.0F));
        View vg = parentActivity.getLayoutInflater().inflate(R.layout.header_search_fragment, null);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, 114);
        vg.setLayoutParams(lp);
        return vg;
    }

    private View greateFooterView() {
        View vv = parentActivity.getLayoutInflater().inflate(R.layout.footer_search_fragment, null);
        Button btn = (Button) vv.findViewById(R.id.btn_clear);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored string and the adapter's in-memory items, then redraws, so the
                // list and the preference agree after clearing.
                SharePreferenceUtils.remove(getOwnerActivity(), HISTORY_KEY);
                historyAdapter.getItems().clear();
                historyAdapter.notifyDataSetChanged();
            }
        });
        return vv;
    }

    private void setListener() {

        searcherEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box has text; clearing the box through
                // ivClearKeyword fires this again and hides it.
                ivClearKeyword.setVisibility(s.length()>0?View.VISIBLE:View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvSearcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before validating, so it also closes when the empty-input
                // toast is shown.
                Platform.close(parentActivity,searcherEditText);
                if (TextUtils.isEmpty(searcherEditText.getText().toString())) {
                    MyToast.show(parentActivity, "请输入商品名称");
                } else {
                    // saveHistory stores the trimmed text, while the bundle below carries it
                    // untrimmed; for example " tea " is stored as "tea" but searched as " tea ".
                    saveHistory();
                    Bundle b = new Bundle();
                    b.putString("keyWord.search", searcherEditText.getText().toString());
                    // Both type entries are set to 1 on this path; the history-row path below sets
                    // neither.
                    b.putInt("type.search", 1);
                    b.putInt("type.from", 1);
                    parentActivity.forwardFragment(new GoodsResultFragment(), b);
                }
            }
        });
        goBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.backFragment();
                Platform.close(parentActivity,searcherEditText);
            }
        });
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the list header
                String keyWord = historyAdapter.getItems().get(position - 1);
                // Unlike the search button, this path does not call saveHistory, so a tapped entry
                // keeps its place in the list.
                Bundle b = new Bundle();
                b.putString("keyWord.search", keyWord);
                searcherEditText.setText(keyWord);
                // Moves the cursor to the end of the filled-in keyword.
                searcherEditText.setSelection(keyWord.length());
                parentActivity.forwardFragment(new GoodsResultFragment(), b);
                Platform.close(parentActivity,searcherEditText);
            }
        });

        ivClearKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers the text watcher, which hides this icon.
                searcherEditText.setText("");
            }
        });
    }

    /**
     * Puts the trimmed keyword at the front of the history unless it is empty or already stored.
     * Example: stored "b&a" and input "c" give "c&b&a" and adapter items [c, b, a], while input
     * "b" changes nothing. An empty stored string splits into one empty element, so the
     * first-entry branch handles it.
     */
    private void saveHistory() {
        String historyStrings = SharePreferenceUtils.getString(getOwnerActivity(), HISTORY_KEY);
        String currentString = searcherEditText.getText().toString().trim();
        String[] names;
        //判断为空不存储
        if (!TextUtils.isEmpty(currentString)) {
            names = historyStrings.split("&");
            //如果有包含文字 则不存储
            if (names == null || names.length <= 0 || !checkInHistory(currentString, names)) {
                // With 20 or more parts, the string is rebuilt as the new keyword plus the first
                // 19 old entries, and the adapter is refilled from that string instead of being
                // edited in place.
                if (names.length >= MAX_HISTORY) {
                    //超出20个限制
                    historyStrings = checkIsOverMax(currentString, names).toString();
                    names = historyStrings.split("&");
                    historyAdapter.clear();
                    ArrayList<String> listTemp = new ArrayList<String>();
                    for (String str : names) {
                        listTemp.add(str);
                    }
                    historyAdapter.append(listTemp);
                } else {
                    if (TextUtils.isEmpty(historyStrings)) {
                        //没有存储历史记录的时候，用当前的文本作为第一个
                        historyStrings = currentString;
                        SharePreferenceUtils.setValue(getOwnerActivity(), HISTORY_KEY, historyStrings);
                    } else {
                        //最新的加到第一个，用&分隔已有的历史记录
                        if (!TextUtils.isEmpty(currentString)) {
                            historyStrings = currentString + "&" + historyStrings;
                            SharePreferenceUtils.setValue(getOwnerActivity(), HISTORY_KEY, historyStrings);
                        }
                    }
                    //最新的记录添加到列表第一个
                    historyAdapter.getItems().add(0, currentString);
                    historyAdapter.notifyDataSetChanged();//会重新画列表
                }
                //更新记录
                SharePreferenceUtils.setValue(getOwnerActivity(), HISTORY_KEY, historyStrings);
            }
        }

    }

    /**
     * 超出记录个数，去掉一个记录
     */
    private StringBuffer checkIsOverMax(String currentString, String[] names) {
        // Needs names to have at least MAX_HISTORY - 1 elements, which the caller's length check
        // ensures. Example with names n0..n19 and input x: temps becomes [x, n0, ..., n18] and the
        // result is "x&n0&...&n18", so n19 and any later entries are dropped. An empty names[i-1]
        // leaves temps[i] null, which is appended as the text null.
        String[] temps = new String[MAX_HISTORY];
        temps[0] = currentString;
        for (int i = 1; i < temps.length; i++) {
            if (TextUtils.isEmpty(names[i - 1])) {
                continue;
            }
            temps[i] = names[i - 1];
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < MAX_HISTORY; i++) {
            sb.append(i == 0 ? temps[i] : "&" + temps[i]);
        }
        return sb;
    }

    /**
     * 检测最新添加记录是否已经在列表中
     */
    private boolean checkInHistory(String currentString, String[] names) {
        // Uses String.equals, so matching is exact and case-sensitive: "Tea" and "tea" are
        // separate entries.
        for (String str : names) {
            if (str.equals(currentString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value without "&" is one entry and is appended as is. Otherwise it is split and filtered;
     * for example "a&&b" splits into [a, "", b] and filters to [a, b].
     */
    private void initHistory() {
        String historyStrings = SharePreferenceUtils.getString(getOwnerActivity(), HISTORY_KEY);
        Logger.i("history", "initHistory~~~~~~" + historyStrings);
        historyAdapter.clear();
        if (!TextUtils.isEmpty(historyStrings) && historyStrings.contains("&") == false) {
            historyAdapter.append(historyStrings);
        } else if (!TextUtils.isEmpty(historyStrings)) {
            String[] names = historyStrings.split("&");
            names = filterEmptyData(names);
            if (names != null && names.length > 0) {
                for (String str : names) {
                    Logger.i("history", str);
                    historyAdapter.getItems().add(str);
                }
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    private String[] filterEmptyData(String[] names) {
        List<String> strlist = new ArrayList<>();
        for (String strings : names) {
            // Skips nulls, empty parts left by adjacent "&" separators, and the literal text null
            // that checkIsOverMax writes for empty slots.
            if (strings == null || TextUtils.isEmpty(strings) || TextUtils.equals(strings, "null")) {
                continue;
            }
            strlist.add(strings);
        }
        names = new String[strlist.size()];
        names = strlist.toArray(names);
        return names;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires the host to be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        parentActivity = (BaseActivity) activity;
    }

    /**
     * Focuses the box at once, then opens the keyboard 998 ms later from the Timer's background
     * thread. The task cancels its own timer, so each call fires only once.
     */
    private void open() {
        searcherEditText.setFocusable(true);
        searcherEditText.setFocusableInTouchMode(true);
        searcherEditText.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            public void run() {
                timer.cancel();
                Platform.openKeyBoard(parentActivity, searcherEditText);
            }

        }, 998);

    }

}
