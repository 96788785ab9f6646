/*
 * Shows a searchable, letter-indexed list of brands and lets the user add or remove brands from
 * their own list. onCreate builds the views and listeners, then asks ClassifyController for the
 * brands. The callback tags each brand with a first pinyin letter, sorts the list and pushes a
 * filtered copy to BrandListAdapter. The search key re-filters that cached list, and side-bar
 * touches scroll to a letter. OnBrandLikeClickListener sends add or remove requests whose success
 * updates the adapter, and finish() posts a BrandCollectionEvent.
 */
package com.cyvirel.esunny.mbl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ClassifyController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ResBrandEntity;
import com.cyvirel.esunny.mbl.entity.ResBrandLikeEntity;
import com.cyvirel.esunny.mbl.main.event.BrandCollectionEvent;
import com.cyvirel.esunny.mbl.product.view.activity.SearchResultActivity;
import com.cyvirel.esunny.mbl.ui.adapter.BrandListAdapter;
import com.cyvirel.esunny.mbl.ui.lib.sortlist.CharacterParser;
import com.cyvirel.esunny.mbl.ui.lib.sortlist.PinyinComparator;
import com.cyvirel.esunny.mbl.ui.lib.sortlist.SideBar;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class BrandListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private BrandListAdapter mAdapter;
    private ClassifyController mClassifyController;
    private EditText mEtSearch;

    /**
     * Full sorted list from the last successful response, null until then; filtering builds new
     * lists for the adapter and never changes this one.
     */
    private ArrayList<ResBrandEntity.BrandEntity> mListData;
    private SideBar sideBar;
    private TextView dialog;
    private ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The controller must exist before initData, and initUI must run before initListener
        // because the listeners attach to the views it looks up.
        super.onCreate(savedInstanceState);
        mClassifyController = new ClassifyController();
        setContentView(R.layout.activity_class_brand);
        initUI();
        initListener();
        initData();
    }


    @Override
    public int getLayoutId() {
        return 0;
    }


    private void initUI() {
        initTitleBarForLeft("更多品牌");
        mEtSearch = (EditText) findViewById(R.id.et_search_list);
        mListView = (ListView) findViewById(R.id.lv_brand);
        mAdapter = new BrandListAdapter(mContext);
        mListView.setAdapter(mAdapter);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only scrolls when rows exist. A position of -1 means no brand starts with the
                // touched letter, so the list stays where it is.
                if (mAdapter.getCount() > 0) {
                    //该字母首次出现的位置  
                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListView.setSelection(position);
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the search action is consumed (true); other editor actions return false so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    reloadListData();
                    result = true;
                }
                return result;
            }
        });
    }

    private void initData() {
        reqBrandList();
    }

    /**
     * Rebuilds the adapter's rows from mListData. An empty keyword copies every brand; otherwise
     * the match is a case-sensitive substring test on the name, so "ab" keeps "Cabin" but not
     * "AB". A null mListData gives an empty list.
     */
    private void reloadListData() {
        ArrayList<ResBrandEntity.BrandEntity> list = new ArrayList<>();
        String keyword = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            if (mListData != null) {
                list.addAll(mListData);
            }
        } else if (mListData != null) {
            for (ResBrandEntity.BrandEntity be : mListData) {
                if (be.name.contains(keyword)) {
                    list.add(be);
                }
            }
        }

        mAdapter.setListData(list);
    }

    /**
     * 获取品牌列表
     */
    public void reqBrandList() {
        showLoadingDialog(null);
        mClassifyController.reqBrandList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // The loading dialog is hidden first so it closes on every path below, including
                // errors.
                hideLoadingDialog();
                // A null result is the only signal of a network or server failure here.
                if (data == null) {
                    showDialog("网络或服务器异常");
                    return;
                }
                ResBrandEntity result = (ResBrandEntity) data;
                // Stops silently when the base class reports an invalid cookie and handles it
                // there.
                if (isCookieInvalid(result)) return;

                // Status "0" marks success; any other status shows the server's error message.
                if ("0".equals(result.status)) {
                    mListData = result.data;
                    //process all contact info
                    for (int i = 0; i < mListData.size(); i++) {
                        ResBrandEntity.BrandEntity contact = mListData.get(i);
                        // Converts the name to pinyin and takes its first character in upper case.
                        // A name whose pinyin starts with "n" gets "N"; a first character outside
                        // A–Z, such as a digit, falls into the "#" group.
                        String sortName = CharacterParser.getInstance().getSelling(contact.name).substring(0, 1).toUpperCase();
                        if (sortName.matches("[A-Z]")) {
                            contact.sortLetters = sortName.toUpperCase();
                        } else {
                            contact.sortLetters = "#";
                        }
                    }
                    // sort by pinyin
                    Collections.sort(mListData, new PinyinComparator());

                    reloadListData();
                } else {
                    showDialog(result.getErrorMsg());
                }
            }
        });
    }


    /**
     * 添加品牌到我的常用品牌
     *
     * @param brandId
     */
    public void reqAdd2Mine(String brandId) {
        showLoadingDialog(null);
        mClassifyController.reqAdd2Mine(brandId, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                    return;
                }
                ResBrandLikeEntity result = (ResBrandLikeEntity) data;
                if (isCookieInvalid(result)) return;

                if ("0".equals(result.status)) {
                    // Passes both the brand id and the returned bbrandid, which a later removal
                    // request needs.
                    mAdapter.updateBrandAdd(result.brandid, result.bbrandid);
                } else {
                    showDialog(result.getErrorMsg());
                }

            }
        });
    }

    /**
     * 从我的常用品牌中移除该品牌
     *
     * @param bbrandId
     */
    public void reqDelFromMine(String bbrandId) {
        // Captured copy of the id so the callback can tell the adapter which brand to mark as
        // removed.
        final String id = bbrandId;
        showLoadingDialog(null);
        mClassifyController.reqDelFromMine(bbrandId, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                    return;
                }
                BaseResEntity result = (BaseResEntity) data;
                if (isCookieInvalid(result)) return;

                if ("0".equals(result.status)) {
                    mAdapter.updateBrandDel(id);
                } else {
                    showDialog(result.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the product search screen for this brand: markid carries the brand id,
        // extra_2_product_list selects mode 4, and the brand name becomes the title.
        ResBrandEntity.BrandEntity entity = (ResBrandEntity.BrandEntity) mAdapter.getItem(position);
        startAnimActivity(new Intent(this, SearchResultActivity.class).putExtra("markid", entity.brandid).putExtra("extra_2_product_list", 4).putExtra("product_list_title", entity.name));
    }

    public class OnBrandLikeClickListener implements View.OnClickListener {
        private ResBrandEntity.BrandEntity brand;

        public OnBrandLikeClickListener(ResBrandEntity.BrandEntity brand) {
            this.brand = brand;
        }

        @Override
        public void onClick(View view) {
            // An isinusermark of "0" means the brand is not yet in the user's list, so it is added
            // by brandid. Any other value, null included, removes it by bbrandid.
            if ("0".equals(brand.isinusermark)) {
                reqAdd2Mine(brand.brandid);
            } else {
                reqDelFromMine(brand.bbrandid);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted on every finish, whether or not anything changed, so listeners can refresh the
        // user's brand collection.
        EventBus.getDefault().post(new BrandCollectionEvent());
    }
}
