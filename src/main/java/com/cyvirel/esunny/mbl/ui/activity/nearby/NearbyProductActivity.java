/*
 * Lists the products of one nearby shop, with paged loading from the server and a text filter
 * applied locally. The shop comes from the launching intent; its deptId is sent with each page
 * request. Page 1 replaces the loaded list and later pages append to it. After each successful
 * page, and on every edit of the search box, searchProduct rebuilds a filtered copy and gives it
 * to the adapter. Tapping a row opens the product detail screen with that product's id.
 */
package com.cyvirel.esunny.mbl.ui.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.NearbyController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.NearbyShopWapper;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity.ProductEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.NearbyProductListAdapter;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;

import java.util.ArrayList;

public class NearbyProductActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private NearbyShopWapper.NearbyShopEntity mShopEntity;
    private EditText mEtSearch;
    private NearbyController mNearbyController;
    private NearbyProductListAdapter mAdapter;
    private ArrayList<ProductEntity> mProductListData;
    /**
     * Reused filtered view of mProductListData. It is created on the first search and cleared on
     * each later one, so the adapter always holds this same list instance.
     */
    private ArrayList<ProductEntity> mSearchResultData;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Starts at 1 to match the first request in initData. Only a successfully loaded page advances it.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_product);
        mNearbyController = new NearbyController();
        // initUI tolerates a missing shop by skipping the title, but reqNearbyProduct reads
        // mShopEntity.deptId, so the extra must be present for loading to work.
        mShopEntity = (NearbyShopWapper.NearbyShopEntity) getIntent().getSerializableExtra("extra_nearby_shop");
        initUI();
        initListener();
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void initUI() {
        if (mShopEntity != null) {
            initTitleBarForLeft(mShopEntity.dname);
        }
        mEtSearch = (EditText) findViewById(R.id.et_search_list);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_product_search);
        mAdapter = new NearbyProductListAdapter(mContext);
        mPullRefreshListView.setAdapter(mAdapter);

    }

    private void initListener() {
        mPullRefreshListView.setOnItemClickListener(this);
        // Pull-down is left empty, so refreshing from the top never reloads page 1; only pull-up
        // loads more.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter advances only when the next page loads successfully, including an
                // empty page.
                reqNearbyProduct(mCurrentPage + 1);
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke over the products already loaded, with no
                // network request.
                searchProduct();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initData() {
        mProductListData = new ArrayList<ProductEntity>();
        // Page 1 is requested here; its success path clears mProductListData, so loading starts
        // from an empty list.
        reqNearbyProduct(1);
    }

    /**
     * Filters the loaded products by the search text and shows the result.
     */
    public void searchProduct() {
        String txt = mEtSearch.getText().toString();
        if (mProductListData != null) {
            if (mSearchResultData == null) {
                mSearchResultData = new ArrayList<ProductEntity>();
            }
            mSearchResultData.clear();
            for (ProductEntity e : mProductListData) {
                if (!TextUtils.isEmpty(txt)) {
                    // Plain substring matching that is case-sensitive, over part number, npartno,
                    // product name and product id; a product is kept if any one of the four
                    // contains the text.
                    if (e.partno.contains(txt) || e.npartno.contains(txt) || e.prodname.contains(txt) || e.prodid.contains(txt)) {
                        mSearchResultData.add(e);
                    }
                } else {
                    // Empty search text copies every loaded product, so the full list is shown.
                    mSearchResultData.add(e);
                }

            }
            mAdapter.setListData(mSearchResultData);
        }
    }

    private void reqNearbyProduct(final int cPage) {
        // No search text goes to the server, so every page is unfiltered and filtering stays
        // local.
        String querystring = "";
        String nearDeptId = String.valueOf(mShopEntity.deptId);
        mNearbyController.reqNearbyProduct(nearDeptId, querystring, cPage, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    ResProductEntity entity = (ResProductEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else if ("0".equals(entity.status)) {
                        ArrayList<ProductEntity> pList = entity.data;
                        // Example: the page is at 2 and a pull-up asks for 3. If the request
                        // fails, mCurrentPage stays 2, so the next pull-up asks for page 3 again.
                        // If page 3 comes back empty, the counter still moves to 3 and the next
                        // pull-up asks for 4.
                        mCurrentPage = cPage;
                        if (cPage == 1) {
                            // Only page 1 resets the list; later pages append, so the loaded list
                            // grows across pull-ups.
                            mProductListData.clear();
                        }
                        if (pList != null && !pList.isEmpty()) {
                            mProductListData.addAll(pList);
                        } else {
                            showToast("没有更多数据");
                        }
                        // Runs after both the empty and non-empty cases, so the current search
                        // text is applied again to the updated list.
                        searchProduct();
                    } else {
                        showDialog(entity.getErrorMsg());
                    }
                }
                // Called after every outcome, including null data and error replies, so the
                // pull-to-refresh indicator always stops.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is shifted down by one before it is looked up in the adapter, so the
        // row at position 1 maps to adapter item 0.
        ResProductEntity.ProductEntity entity = (ResProductEntity.ProductEntity) mAdapter.getItem(position - 1);
        startAnimActivity(new Intent(mContext, NearbyProductDetailActivity.class)
                .putExtra("product_id", entity.prodid));
    }
}
