/*
 * Runs the product search entry screen. When the caller asks for it, the screen forwards straight
 * to the product list. Otherwise it offers a toolbar search box, the user's recent keywords and
 * hot search tags supplied by the presenter. Keywords are kept per logged-in phone number in
 * shared preferences: they are read once at setup and written back on every pause. A search from
 * the keyboard, a history row or a hot tag passes the keyword on to the product list and closes
 * this screen. Keyboard searches and hot tags also push the keyword to the front of the history
 * first.
 */
package com.cyvirel.esunny.mbl.product.view.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.ActivitySearchFacadeBindingBinding;
import com.cyvirel.esunny.mbl.databinding.SearchFacadeToobarBinding;
import com.cyvirel.esunny.mbl.product.interfaces.SearchBarView;
import com.cyvirel.esunny.mbl.product.interfaces.SearchFacadeView;
import com.cyvirel.esunny.mbl.product.presenter.SearchFacadePresenter;
import com.calrezo.commonframework.view.flowlayout.FlowLayout;
import com.calrezo.commonframework.view.flowlayout.TagAdapter;
import com.calrezo.commonframework.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 商品搜索Facade activity
 */

@RequiresPresenter(SearchFacadePresenter.class)
public class SearchFacadeActivity extends BaseCloudActivity<SearchFacadePresenter> implements SearchBarView, SearchFacadeView {
    private ActivitySearchFacadeBindingBinding mBinding;
    private SearchFacadeToobarBinding titleBarBinding; // toolbar
    private SearchFacadePresenter presenter;
    /**
     * Holds the keywords, newest first. This same list backs the history adapter and is what
     * saveHistory writes out.
     */
    private List<String> history = new CopyOnWriteArrayList<>();
    private CommonAdapter<String> adapter;
    private TagAdapter<String> specAdapter;
    private TagFlowLayout skuFlowlayout;
    private ConfigDao mConfigDao;
    /**
     * The last hot tips from the presenter, kept so a tag click can map its position back to a
     * keyword.
     */
    private List<String> horSearchTipList; //热点搜索提示

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_facade_binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the screen may finish at once when initPage forwards to
        // the product list.
        initPage();
    }
    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.search_facade_toobar;
    }

    @Override
    protected <T extends ViewDataBinding> void setupToolbar(T toolbarBinding) {
        titleBarBinding = (SearchFacadeToobarBinding) toolbarBinding;
        titleBarBinding.setView(this);
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        mBinding = (ActivitySearchFacadeBindingBinding) viewDataBinding;
        presenter = getPresenter();
        mBinding.setPresenter(presenter);
        skuFlowlayout = (TagFlowLayout) findViewById(R.id.sales_FlowLayout);
        initSearchBoxAndHistory();
        initListener();
    }

    private void initListener() {
        mBinding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBarBinding.etSearchList.setText("");
            }
        });

        // 监听键盘点击事件
        titleBarBinding.etSearchList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                boolean res = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 完成搜索
                    // 1- 收起键盘
                    hideSoftKeyBoard();
                    // 字符串处理
                    String querystring = titleBarBinding.etSearchList.getText().toString();
                    if (TextUtils.isEmpty(querystring)) {
                         // An empty query shows a prompt and goes nowhere, and nothing is added to
                         // history.
                         showNormalDialog("请输入查询关键字");
                    } else {
                        // 历史纪录
                        addHistory(querystring);//添加历史记录
                        // 商品列表
                        startProductListActivity(querystring, querystring);
                    }

                    res = true;
                }
                return res;
            }
        });

        // Empties the in-memory list and hides the history block. The preference is overwritten
        // with an empty string at the next onPause.
        mBinding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llSearch.setVisibility(View.GONE);
                history.clear();
                adapter.notifyDataSetChanged();
                mBinding.llSearch.setVisibility(View.GONE);
            }
        });

        mBinding.lvHistory.setAdapter(adapter = new CommonAdapter<String>(this, R.layout.item_search_history, history) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, final String item, int i) {
                // Hides the divider under the last row only.
                baseAdapterHelper.setVisible(R.id.gap_line, i == history.size() - 1 ? false : true);
                baseAdapterHelper.setText(R.id.tv_keyword, item);
                baseAdapterHelper.setOnClickListener(R.id.tv_keyword, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startProductListActivity(item, item);
                    }
                });
            }
        });
    }

    /**
     * @param key
     *
     * @description 添加查询记录
     */
    public void addHistory(String key) {

        // Moves the key to the front, keeping at most five entries. Example: [a,b,c,d,e] plus f
        // drops e through the sublist from index 4, then inserts f, giving [f,a,b,c,d]. Re-adding
        // c to [a,b,c] gives [c,a,b].
        if (history == null) {
            history = new CopyOnWriteArrayList<>();
        }
        if (history.contains(key)) { //历史记录已经包含值  则将其移到首位置
            history.remove(key);
        }
        if (history.size() > 4) { //历史长度大于4 在添加值前 移除后面数据
            List<String> remove = history.subList(4, history.size());
            history.removeAll(remove);
        }
        if (history.isEmpty()) {
            history.add(key);
        } else {
            history.add(0, key);
        }
        // The adapter is refreshed with the updated list, and the block is shown because the list
        // now holds at least one entry.
        adapter.replaceAll(history);
        mBinding.llSearch.setVisibility(View.VISIBLE);
    }

    private void initSearchBoxAndHistory() {
        mConfigDao = ConfigDao.getInstance();
        //打开软键盘
        Platform.openKeyBoard(this, titleBarBinding.etSearchList);
        //匹配关键词
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            titleBarBinding.etSearchList.setText(keyword);
            titleBarBinding.etSearchList.setSelection(keyword.length());
        }
        //展示历史
        history.addAll(getHistory());
        if (!history.isEmpty()) {
            mBinding.llSearch.setVisibility(View.VISIBLE);
        } else {
            mBinding.llSearch.setVisibility(View.GONE);
        }
    }


    /**
     * @description 初始化界面显示
     */
    private void initPage() {
        // When returnSearch is absent or false, the screen forwards at once for certain origin
        // codes. An absent code counts as 5, which stays on this screen. Codes 1, 2, 3, 4, 6, 7,
        // 10 and 100 open the full product list with an empty keyword.
        boolean returnSearch = getIntent().getBooleanExtra("returnSearch", false);
        // 是否直接返回搜索
        if (!returnSearch) {
            int mFromWhere = getIntent().getIntExtra("extra_2_product_list", 5);
            switch (mFromWhere) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 10:
                case 100:
                    startProductListActivity("", "");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * @param item  商品列表搜索关键字
     * @param title 商品列表title
     * @description 进入商品列表
     */
    private void startProductListActivity(String item, String title) {
        // getExtras hands back a copy, so every extra this screen received travels on to the
        // product list along with the keyword.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // An empty title leaves any incoming product_list_title in place. Forwarding from initPage
        // relies on this.
        if(!TextUtils.isEmpty(title))
            bundle.putString("product_list_title", title);
        bundle.putString("keyword", item);
        presenter.startProductListActivity(bundle);
        // Finishing makes back from the product list skip this screen.
        finish();
    }


    /**
     * 获取纪录
     */
    public List<String> getHistory() {
        String loginPhone = mConfigDao.getLoginInfo().mtel;
        // The key ends in the phone number, so each login sees only its own history.
        String string = SharePreferenceUtils.getString(this, "search_history_" + loginPhone);
        List<String> savedHistory = new ArrayList<>();
        // A missing or empty string gives an empty list. Otherwise it is split on "___" and each
        // piece is trimmed, e.g. "shoe___bag" becomes [shoe, bag]. A keyword that itself contains
        // "___" comes back as several entries.
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split("___");
            for (int i = 0; i < split.length; i++) {
                savedHistory.add(split[i].trim());
            }
        }
        return savedHistory;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //保存纪录
        saveHistory(history);
        Platform.close(this, titleBarBinding.etSearchList);
    }

    /**
     * 保存纪录
     */
    public void saveHistory(List<String> history) {
        StringBuilder sb = new StringBuilder();
        int size = history.size();

        // Joins with "___" but adds no separator after the last item, e.g. [shoe, bag] becomes
        // "shoe___bag". An empty list stores "", which getHistory reads back as no history.
        for (int i = 0; i < size; i++) {
            sb.append(history.get(i));
            if (i != size - 1) {
                sb.append("___");
            }
        }
        String string = sb.toString();
        String loginPhone = mConfigDao.getLoginInfo().mtel;
        SharePreferenceUtils.setValue(SearchFacadeActivity.this, "search_history_" + loginPhone, string);
    }

    /**
     * @description 隐藏键盘
     */
    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method service exists and reports itself
        // active.
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void leftOnClick() {
        finish();
    }

    @Override
    public void setHortSearchTip(List<String> values) { //热点搜索提示
        // Each call replaces the tag adapter and click listener, so the tags always match the
        // latest list. A null or empty list hides the hot-tip block.
        horSearchTipList = values;
        if (horSearchTipList != null && horSearchTipList.size() > 0) {
            mBinding.hotTipLayout.setVisibility(View.VISIBLE);
            specAdapter = new TagAdapter<String>(horSearchTipList) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView tv = (TextView) LayoutInflater.from(skuFlowlayout.getContext()).inflate(
                            R.layout.search_history_item, skuFlowlayout, false);
                    if (!TextUtils.isEmpty(item)) {
                        tv.setText(item);
                    }
                    return tv;
                }
            };

            skuFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag position indexes horSearchTipList, which is the same list the
                    // adapter was built from.
                    String item = horSearchTipList.get(position);
                    titleBarBinding.etSearchList.setText(item);
                    titleBarBinding.etSearchList.setSelection(titleBarBinding.etSearchList.getText().length());
                    //添加到历史记录
                    addHistory(item);
                    //启动 商品列表
                    startProductListActivity(item, item);
                    // Returns false, and the screen has already finished once the product list
                    // opens.
                    return false;
                }
            });
            skuFlowlayout.setAdapter(specAdapter);
        } else {
            mBinding.hotTipLayout.setVisibility(View.GONE);
        }
    }
}
