/*
 * Shows a pull-to-refresh grid of products, chosen by the mode passed in the intent, and lets the
 * user open a product or add it to the cart. onCreate reads the extras, then calls initUI,
 * initListener and initData in that order, because the listeners and the first request use the
 * views and adapter built in initUI. Each request callback sets every returned unit's count to 1
 * and makes the first unit the default. It then appends the products to mProductListData and hands
 * that list to the adapter. mCurrentPage is shared by the first load, pull-up paging and search,
 * and it is rolled back when a later page fails.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity.ProductEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity.ProductUnits;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshGridView;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

/**
 * 品牌-列表
 */
public class ProductListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private PullToRefreshGridView mGridView;
    private ProductController mProductController;
    private Adapter mAdapter;

    /**
     * Accumulated results handed to the adapter. A successful page-1 response clears it, and later
     * pages append to it.
     */
    private ArrayList<ProductEntity> mProductListData;
    private EditText mEtSearch;

    private int mFromWhere;//1-按条码，2/4-按品牌，3-按分类，5-搜索，6-按类型，7-传入的商品
    private String mQrResult;
    private String mCategoryId;
    private String mBrandid;
    private String mFromTitle;
    /**
     * 1-based number of the page last requested. Pull-up increments it before requesting, and a
     * failed later page decrements it again.
     */
    private int mCurrentPage = 1;
    private String mPtype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        setTranslucentStatus(R.color.orange);
        mProductController = new ProductController();
        // Defaults to mode 1 when the extra is absent.
        mFromWhere = getIntent().getIntExtra("extra_2_product_list", 1);
        mQrResult = getIntent().getStringExtra("scan_result");
        mCategoryId = getIntent().getStringExtra("category_id");
        mBrandid = getIntent().getStringExtra("brand_id");
        mFromTitle = getIntent().getStringExtra("product_list_title");
        mPtype = getIntent().getStringExtra("extra_product_ptype");
        initUI();
        initListener();
        initData();
    }

    private void initUI() {
        initTitleBarForLeft(TextUtils.isEmpty(mFromTitle) ? "品牌列表" : mFromTitle);
        mEtSearch = ((EditText) findViewById(R.id.et_search_list));
        // The search box is only visible in mode 5. reqProductList still reads its text in every
        // mode.
        mEtSearch.setVisibility(5 == mFromWhere ? View.VISIBLE : View.GONE);
        mGridView = ((PullToRefreshGridView) findViewById(R.id.pull_refresh_grid));
        mAdapter = new Adapter();
        mGridView.setAdapter(mAdapter);
        // Products passed in the intent are a fixed set, so pulling is switched off and no page
        // request is ever made.
        if (7 == mFromWhere) {
            mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    private void initListener() {
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            // Pull-down is accepted but loads nothing.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Increments the page before asking for it. Mode 6 pages through reqByPtype; every
                // other mode pages through reqProductList with all stored filters, and the search
                // text is read again from the box each time.
                if (6 == mFromWhere) {
                    mCurrentPage++;
                    reqByPtype();
                } else {
                    reqProductList(++mCurrentPage, mCategoryId, mBrandid, mQrResult, mPtype);
                }
            }
        });
        mGridView.setOnItemClickListener(this);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    // Resetting to page 1 makes the response replace the list instead of appending
                    // to it, and it brings back the loading dialog.
                    mCurrentPage = 1;
                    reqBySearch();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void initData() {
        mProductListData = new ArrayList<>();
        // Modes not listed here, including 5, load nothing until the user searches.
        switch (mFromWhere) {
            case 1:
                reqByNpartNo();
                break;
            case 2:
            case 4:
                reqByBrandid();
                break;
            case 3://分类-列表
                reqByCategoryId();
                break;
            case 6:
                reqByPtype();
                break;
            case 7:
                // This list comes straight from the intent, so the unit count and default-unit
                // setup done in the request callbacks is not applied to it.
                mProductListData = (ArrayList<ProductEntity>) getIntent()
                        .getSerializableExtra("extra_banner_products");
                mAdapter.setListData(mProductListData);
                break;
        }
    }

    private void reqByBrandid() {
        reqProductList(mCurrentPage, "", mBrandid, "", "");
    }

    private void reqByCategoryId() {
        reqProductList(mCurrentPage, mCategoryId, "", "", "");
    }

    private void reqByNpartNo() {
        reqProductList(mCurrentPage, "", "", mQrResult, "");
    }
    private void reqByPtype() {
        // Sends a fixed page size of 20, category 1 and empty dept and level values. Only the page
        // number changes between calls.
        String pageSize = "20";
        String pageNum = mCurrentPage + "";
        String deptno = "";
        int categoryId = 1;
        String levelNum = "";
        reqNewProductList(pageSize, pageNum, deptno, categoryId, levelNum);
    }

    private void reqBySearch() {
        // Every filter is empty here, so the request goes out only when the search box has text.
        reqProductList(mCurrentPage, "", "", "", "");
    }

    private void reqProductList(final int cPage, String categoryid, String brandid, String npartno, String ptype) {
        String querystring = mEtSearch.getText().toString();
        // At least one of the query or the four filters must be non-empty. Otherwise a prompt is
        // shown and the pull indicator is released so the grid does not stay in its refreshing
        // state.
        if (TextUtils.isEmpty(querystring) && TextUtils.isEmpty(categoryid)
                && TextUtils.isEmpty(brandid) && TextUtils.isEmpty(npartno) && TextUtils.isEmpty(ptype)) {
            showDialog("请输入查询关键字");
            mGridView.onRefreshComplete();
            return;
        }

        // Only the first page shows the blocking loading dialog. Later pages rely on the pull
        // indicator.
        if (cPage == 1) {
            showLoadingDialog(null);
        }
        mProductController.reqProductList(querystring, categoryid, brandid, npartno, ptype,
                cPage,new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog(getString(R.string.common_neterror));
                } else {
                    ResProductEntity entity = (ResProductEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else if ("0".equals(entity.status)) {
                        ArrayList<ProductEntity> pList = entity.data;
                        // The list is cleared before new rows are added, so an empty first page
                        // empties the grid. An empty later page keeps the old rows and only shows
                        // a toast.
                        if (cPage == 1) {
                            mProductListData.clear();
                        }
                        if (pList == null || pList.isEmpty()) {
                            showToast("没有更多数据");
                        } else {
                            //设置数量
                            for (ProductEntity e : pList) {
                                // Every unit starts with count 1. reqAddCart later sends that
                                // count as the cart quantity.
                                if (e.units != null && !e.units.isEmpty()) {
                                    for (ProductUnits u : e.units) {
                                        u.count = 1;
                                    }
                                }
                            }
                            //设置默认单位信息
                            for (ProductEntity e : pList) {
                                if (e.units != null && !e.units.isEmpty()) {
                                    // The first unit becomes the displayed and ordered unit. A
                                    // product with no units keeps a null productUnit, which the
                                    // adapter shows as having no price and reqAddCart refuses.
                                    e.productUnit = e.units.get(0);
                                }
                            }
                            mProductListData.addAll(pList);
                        }
                        mAdapter.setListData(mProductListData);
                    } else {
                        showDialog(entity.getErrorMsg());
                    }
                }
                // A failed later page gives its number back. For example, if page 3 fails,
                // mCurrentPage returns to 2 and the next pull asks for page 3 again. A failed
                // first page leaves the counter at 1.
                if (cPage > 1 && (data == null || !"0".equals(((ResProductEntity) data).status))) {
                    mCurrentPage = cPage - 1;
                }
                // The pull indicator is released whatever the outcome, including a null response
                // or a cookie timeout.
                mGridView.onRefreshComplete();
            }
        });
    }

    /**
     * 调用新接口
     */
    private void reqNewProductList(String pageSize, String pageNum, String deptno, int categoryid, String levelNum) {
        // pageNum is the decimal string built from mCurrentPage in reqByPtype, so parsing it back
        // gives the page number.
        if (Integer.valueOf(pageNum) == 1) {
            showLoadingDialog(null);
        }
        mProductController.reqNewProductList(pageSize, pageNum, deptno, categoryid, levelNum, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog(getString(R.string.common_neterror));
                } else {
                    ResProductEntity entity = (ResProductEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else if ("0".equals(entity.status)) {
                        ArrayList<ProductEntity> pList = entity.data;
                        if (Integer.valueOf(pageNum) == 1) {
                            mProductListData.clear();
                        }
                        if (pList == null || pList.isEmpty()) {
                            showToast("没有更多数据");
                        } else {
                            //设置数量
                            for (ProductEntity e : pList) {
                                if (e.units != null && !e.units.isEmpty()) {
                                    for (ProductUnits u : e.units) {
                                        u.count = 1;
                                    }
                                }
                            }
                            //设置默认单位信息
                            for (ProductEntity e : pList) {
                                if (e.units != null && !e.units.isEmpty()) {
                                    e.productUnit = e.units.get(0);
                                }
                            }
                            mProductListData.addAll(pList);
                        }
                        mAdapter.setListData(mProductListData);
                    } else {
                        showDialog(entity.getErrorMsg());
                    }
                }
                // Same rollback rule as in reqProductList, with the page number parsed from the
                // string.
                if (Integer.valueOf(pageNum) > 1 && (data == null || !"0".equals(((ResProductEntity) data).status))) {
                    mCurrentPage = Integer.valueOf(pageNum) - 1;
                }
                mGridView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the clicked product, passing only its prodid.
        ProductEntity entity = mAdapter.getItem(position);
        startAnimActivity(new Intent(mContext, ProductDetailActivity.class)
                .putExtra("product_id", entity.prodid));
    }

    /**
     * Binds one product per grid cell, showing its name, image, type label and prices, plus a cart
     * button that adds that cell's product.
     */
    class Adapter extends CommonAdapter<ProductEntity> {

        public Adapter() {
            super(ProductListActivity.this, R.layout.list_item_product_list);
        }

        @Override
        public void convert(ViewHolder holders, final ProductEntity item) {
            holders.setText(R.id.pname1, item.prodname);
            holders.setImageUrl(R.id.niv1, item.imgurl, R.drawable.icon_photo_def);
            holders.setVisible(R.id.label_1, !TextUtils.isEmpty(item.ptype));
            holders.setBackgroundRes(R.id.label_1, ProductController.ProductType.getTypeRes(item.ptype));

            boolean hasPrice = true;

            // A price shows only when a default unit exists and its price is non-empty. For
            // example, price 12.5 with unit box is shown as ¥12.5/box.
            if (item.productUnit == null || TextUtils.isEmpty(item.productUnit.price)) {
                hasPrice = false;
            }
            if (hasPrice) {
                holders.setText(R.id.tv_price_unit_1, "¥" + item.productUnit.price + "/" +  item.productUnit.unit);
            } else {
                holders.setText(R.id.tv_price_unit_1, "暂无报价");
            }

            // The second price shows struck through only when it parses to a non-zero number. An
            // empty or zero value blanks the field.
            if (!TextUtils.isEmpty(item.price1)) {
                if (AppUtil.parseDouble(item.price1) != 0) {
                    holders.setText(R.id.tv_price1_unit_1, item.price1 + "/" +  item.punitp);
                    holders.setFlags(R.id.tv_price1_unit_1, Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holders.setText(R.id.tv_price1_unit_1, "");
                }
            } else {
                holders.setText(R.id.tv_price1_unit_1, "");
            }

            String aspriceText = "";
            if (!TextUtils.isEmpty(item.asprice)) {
                // Retail price and profit rate each become empty text after their labels when
                // missing or zero. The rate is formatted by AppUtil.formatPercent2.
                if (AppUtil.parseDouble(item.asprice) != 0) {
                    aspriceText = item.asprice + "/" + item.minUnit;
                }
            }
            String profitRate = "";
            if (!TextUtils.isEmpty(item.profitRate)) {
                if (AppUtil.parseDouble(item.profitRate) != 0) {
                    profitRate = AppUtil.formatPercent2(item.profitRate);
                }
            }
            holders.setText(R.id.tv_sclsj_1, "市场零售价：" + aspriceText);
            holders.setText(R.id.tv_jhlrl_1, "进货利润率：" + profitRate);

            // The listener captures this cell's item, so a recycled cell gets a new listener on
            // each bind.
            holders.setOnClickListener(R.id.cart1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reqAddCart(item);
                }
            });
        }

    }

    public void reqAddCart(ProductEntity product) {
        // products without a unit have no price and cannot be added
        if (product.productUnit == null) {
            showDialog(mContext.getString(R.string.cart_add_error));
            return;
        }
        String prodid = product.prodid;
        // The quantity is the unit's count, which the list responses set to 1.
        String quantity = String.valueOf(product.productUnit.count);
        String priceno = product.productUnit.priceno;
        String unit = product.productUnit.unit;
        String price = product.productUnit.price;
        String deptId = product.deptId;
        String dpid = product.dpid;

        // A unit without a price number cannot be ordered and gets the same error as a product
        // with no unit.
        if (TextUtils.isEmpty(priceno)) {
            showDialog(mContext.getString(R.string.cart_add_error));
        } else {
            showLoadingDialog(null);
            // A new controller is created for each add request.
            CartController mCartController = new CartController();
            mCartController.reqAddCart(prodid, quantity, unit, priceno, price, deptId,dpid, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    hideLoadingDialog();
                    if (data == null) {
                        showDialog(mContext.getString(R.string.common_neterror));
                    } else  {
                        CartCntEntity entity = (CartCntEntity) data;
                        if (isCookieInvalid(entity)) {
                            showCookieTimeoutTims(entity);
                        } else if ("0".equals(entity.status)) {
                            ToastUtil.showLongToast(mContext, "添加成功");
                            // A CartEvent is posted only after a successful add, not on errors or
                            // cookie timeouts.
                            post(new CartEvent());
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            });
        }
    }
}
