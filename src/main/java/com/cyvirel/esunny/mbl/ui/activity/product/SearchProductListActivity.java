/*
 * Shows a paged, pull-to-refresh grid of products, with category and brand drop-down filters, for
 * several entry modes chosen by an intent integer. checkParameters copies the intent extras into
 * fields. initData resets to page 1 and picks a request method by mode, and loadMore moves to the
 * next page and picks the same way. Every request ends in dealWithCallBack, which on page 1
 * replaces the list and, once per intent, fills the filter popups from the response. All of these
 * share mCurrentPage, the two filter ids and isNeedLoadCategoryAndBrand. Mode 7 shows products
 * carried in the intent and switches to remote search (mode 5) only after a filter is picked.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshGridView;
import com.cyvirel.esunny.mbl.ui.popwin.CategorySelectPopWindow;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

public class SearchProductListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Sent as the page-size parameter and also parsed in dealWithCallBack to spot the last page: a
     * page with fewer than 10 items is treated as the end.
     */
    public static final String PAGE_SIZE = "10";

    private ImageView iv_back;
    private CheckBox cb_category;
    private CheckBox cb_brand;
    private LinearLayout ll_content;
    private LinearLayout ll_drop_view;
    private EditText mEtSearch;
    private PullToRefreshGridView mGridView;
    private RelativeLayout empty_view;
    private CategorySelectPopWindow<ResProductEntity.BrandListEntity> brandPopWindow;
    private CategorySelectPopWindow<ResProductEntity.CategoryListEntity> categoryPopWindow;

    /**
     * One-based page number: initData resets it to 1, loadMore increments it, and the request
     * methods send it as a string; page 1 is also what triggers the loading dialog and list
     * replacement.
     */
    private int mCurrentPage = 1;
    private Adapter mAdapter;
    private ArrayList<ResProductEntity.ProductEntity> mProductListData;

    /**
     * Selects the query path in initData and loadMore: 1 uses mQrResult as npartno, 2 and 4 brand,
     * 3 category via the hot-category endpoint, 5 keyword search, 6 ptype, 7 intent-supplied
     * products, 10 flag "1", 100 hot-category analysis; any other value falls back to search.
     * Defaults to 1 when the extra is absent.
     */
    private int mFromWhere;
    private String mQrResult = "";
    /**
     * Taken from the intent and sent only by reqByCategoryId and reqHotCategoryByPtype; the
     * category popup writes mSearchCategoryId instead, so picking a filter never changes this
     * value.
     */
    private String mCategoryId = "";
    /**
     * Copied into mSearchBrandId by checkParameters, so a brand passed in the intent starts out as
     * the active brand filter, while the category filter starts empty.
     */
    private String mBrandid = "";
    private String mPtype = "";
    private String keyword = "";
    private String flag = "";
    private String mFromTitle;
    private ProductController mProductController;

    /**
     * 记录门店选择列表中选中的 categoryId
     * 如果没有选中，传“” 或 “-1”
     */
    private String mSearchCategoryId = "";
    /**
     * 记录门店选择列表中选中的 BrandId
     * 如果没有选中，传“” 或 “-1”
     */
    private String mSearchBrandId = "";

    /**
     * While true, requests send first="1" so the response also carries category and brand lists,
     * and generatePopWinow rebuilds the popups; it is set true for each new intent and false once
     * page 1 has been handled or mode 7 has built its popups from the intent.
     */
    private boolean isNeedLoadCategoryAndBrand = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: checkParameters must run before initUI, which reads mFromWhere for
        // mode 7, and initData must run after initUI because it uses the views and is where both
        // popups are first created, which onNewIntent later relies on.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_list);
        mProductController = new ProductController();
        mProductListData = new ArrayList<ResProductEntity.ProductEntity>();
        checkParameters(getIntent());
        showAuthroizedIcon();
        initUI();
        initListener();
        initData();

    }

    /**
     * Returns 0 because the layout is set directly with setContentView in onCreate.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the old intent, and the mode-7 branch of
        // initData would read stale product and filter extras.
        setIntent(intent);
        // Cleared here, but checkParameters then sets mSearchBrandId back to the brand in the new
        // intent.
        mSearchBrandId = "";
        mSearchCategoryId = "";
        categoryPopWindow.resetIndex();
        brandPopWindow.resetIndex();
        cb_category.setText("全部分类");
        cb_brand.setText("全部品牌");
        empty_view.setVisibility(View.GONE);

        checkParameters(intent);
        // Mode 7 shows fixed intent data with pulling off; every other mode allows both pull-down
        // refresh and pull-up paging.
        mGridView.setMode(7 == mFromWhere ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.BOTH);
        initData();
    }

    /**
     * When the intent is null the fields keep their previous values; in every case each string
     * field ends up non-null, so the requests never send null parameters.
     */
    private void checkParameters(Intent intent) {
        if (intent != null) {
            mFromWhere = intent.getIntExtra("extra_2_product_list", 1);
            mQrResult = intent.getStringExtra("scan_result");
            mCategoryId = intent.getStringExtra("category_id");
            mBrandid = intent.getStringExtra("brand_id");
            mFromTitle = intent.getStringExtra("product_list_title");
            mPtype = intent.getStringExtra("extra_product_ptype");
            keyword = intent.getStringExtra("keyword");
            flag = intent.getStringExtra("flag");
        }

        // getStringExtra gives null for a missing extra, and TextUtils.isEmpty covers both null
        // and "", so every field falls back to "".
        if (TextUtils.isEmpty(mQrResult)) {
            mQrResult = "";
        }
        if (TextUtils.isEmpty(mCategoryId)) {
            mCategoryId = "";
        }
        if (TextUtils.isEmpty(mBrandid)) {
            mBrandid = "";
        }
        if (TextUtils.isEmpty(mFromTitle)) {
            mFromTitle = "";
        }
        if (TextUtils.isEmpty(mPtype)) {
            mPtype = "";
        }
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        if (TextUtils.isEmpty(flag)) {
            flag = "";
        }
        mSearchBrandId = mBrandid;

        if (intent != null && intent.getExtras() != null) {
            // Logs all intent extras at error level whenever the intent has any.
            Log.e("bundle日志：2", intent.getExtras().toString());
        }

        // Each new intent asks the server for fresh category and brand lists with its first page.
        isNeedLoadCategoryAndBrand = true;
    }

    /**
     * setCompoundDrawables does not size the drawable, so explicit bounds of 34 by 21 pixels are
     * set first; without bounds the arrow would not be drawn.
     */
    public void setDropDownDrawable(CheckBox checkBox) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sel_btn_category_radio);
        drawable.setBounds(0, 0, 34, 21);
        checkBox.setCompoundDrawables(null, null, drawable, null);
        checkBox.setCompoundDrawablePadding(10);
    }

    private void initUI() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        cb_category = (CheckBox) findViewById(R.id.cb_category);
        cb_brand = (CheckBox) findViewById(R.id.cb_brand);
        empty_view = (RelativeLayout) findViewById(R.id.empty_view);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);

        setDropDownDrawable(cb_category);
        setDropDownDrawable(cb_brand);

        ll_drop_view = (LinearLayout) findViewById(R.id.ll_drop_view);
        mEtSearch = (EditText) findViewById(R.id.et_search_list);
        // With focus disabled, a tap never opens the keyboard here; it reaches the click listener,
        // which opens SearchFacadeActivity instead.
        mEtSearch.setFocusable(false);
        mEtSearch.setFocusableInTouchMode(false);

        mGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        mAdapter = new Adapter();
        mGridView.setAdapter(mAdapter);
        if (7 == mFromWhere) {//直接展示传入的商品，禁用刷新
            mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        // 初始化隐藏
        ll_drop_view.setVisibility(View.GONE);
    }

    /**
     * @param entity 品类、品牌列表
     */
    private void generatePopWinow(ResProductEntity entity) {
        // Popups are rebuilt only while the lists are still needed, so later pages and
        // filter-triggered refreshes keep the existing entries and selection.
        if (entity != null && isNeedLoadCategoryAndBrand) {
            generateCategoryPopWindow(entity.categoryList);
            generateBrandPopWindow(entity.brandList);
        }
    }


    /**
     * Builds the category entries with any entry whose categoryId is "-1" moved to the front; for
     * example [A, "-1", B] becomes ["-1", A, B]. If several entries use "-1", only the last one is
     * kept. The first call creates the popup and its click handler, and later calls only swap the
     * data through notifyData.
     */
    private void generateCategoryPopWindow(ArrayList<ResProductEntity.CategoryListEntity> temp) {
        ArrayList<ResProductEntity.CategoryListEntity> categoryList = new ArrayList<>();
        ResProductEntity.CategoryListEntity theLastEntity = null;
        if (temp != null) {
            int size = temp.size();
            for (int i = 0; i < size; i++) {
                // The constant comes first in the equals call, so an entry with a null categoryId
                // is simply kept in order.
                if ("-1".equals(temp.get(i).categoryId)) {
                    theLastEntity = temp.get(i);
                } else {
                    categoryList.add(temp.get(i));
                }
            }
            if (theLastEntity != null) {
                if (categoryList.isEmpty()) {
                    categoryList.add(theLastEntity);
                } else {
                    categoryList.add(0, theLastEntity);
                }
            }
        }

        if (categoryPopWindow == null) {//品类列表
            categoryPopWindow = new CategorySelectPopWindow<>(this, true);
            categoryPopWindow.initWindow(categoryList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A pick stores the chosen id as the active category filter, and a label
                    // longer than 5 characters is cut to 5 plus "...": "ABCDEFG" shows as
                    // "ABCDE...".
                    mSearchCategoryId = categoryPopWindow.getSelectItem().categoryId;
                    Log.e("点击了", "类别 ： " + categoryPopWindow.getSelectItem() + " " + mCategoryId);
                    String name_PopWin = categoryPopWindow.getSelectItem().name;
                    if (name_PopWin.length() > 5) {
                        name_PopWin = name_PopWin.substring(0, 5);
                        cb_category.setText(name_PopWin + "...");
                    } else {
                        cb_category.setText(categoryPopWindow.getSelectItem().name);
                    }

                    if (mFromWhere == 7) {//第一次展示搜索列表时mFromWhere==7，拉取远程数据更新搜索列表后，改为5
                        mFromWhere = 5;
                        // Once in mode 5, initData and loadMore go through reqBySearch, and
                        // PULL_FROM_END allows only pull-up paging.
                        mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    // refreshData goes back to page 1; because isNeedLoadCategoryAndBrand is
                    // already false, the lists are not fetched again and the popups keep their
                    // selection.
                    refreshData();
                }
            });
        } else {
            categoryPopWindow.notifyData(categoryList);
        }

    }

    /**
     * Same reordering as the category list but keyed on id, so a brand with id "-1" is moved to
     * the front and only the last such brand survives.
     */
    private void generateBrandPopWindow(ArrayList<ResProductEntity.BrandListEntity> temp) {
        ArrayList<ResProductEntity.BrandListEntity> brandList = new ArrayList<>();
        ResProductEntity.BrandListEntity theLastEntity = null;
        if (temp != null) {
            int size = temp.size();
            for (int i = 0; i < size; i++) {
                if ("-1".equals(temp.get(i).id)) {
                    theLastEntity = temp.get(i);
                } else {
                    brandList.add(temp.get(i));
                }
            }
            if (theLastEntity != null) {
                if (brandList.isEmpty()) {
                    brandList.add(theLastEntity);
                } else {
                    brandList.add(0, theLastEntity);
                }
            }
        }

        if (brandPopWindow == null) {
            brandPopWindow = new CategorySelectPopWindow<>(this, true);
            brandPopWindow.initWindow(brandList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the picked brand id as the active filter; labels longer than 5
                    // characters are cut the same way as in the category handler.
                    mSearchBrandId = brandPopWindow.getSelectItem().id;
                    String name_PopWin = brandPopWindow.getSelectItem().brandName;
                    if (name_PopWin.length() > 5) {
                        name_PopWin = name_PopWin.substring(0, 5);
                        cb_brand.setText(name_PopWin + "...");
                    } else {
                        cb_brand.setText(brandPopWindow.getSelectItem().brandName);
                    }
                    Log.e("点击了", "品牌 ： " + brandPopWindow.getSelectItem() + " " + mSearchBrandId);

                    if (mFromWhere == 7) {//第一次展示搜索列表时mFromWhere==7，拉取远程数据更新搜索列表后，改为5
                        mFromWhere = 5;
                        mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    refreshData();

                }
            });
        } else {
            brandPopWindow.notifyData(brandList);
        }
    }

    private void initListener() {
        cb_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles itself on a click, so with no popup to show the check is
                // undone to keep the arrow state in step.
                if (categoryPopWindow == null) {
                    cb_category.setChecked(false);
                } else {
                    // The popup drops below the filter bar, offset by 2 vertically; the dismiss
                    // listener is set again on each click and clears the check when the popup
                    // closes.
                    categoryPopWindow.showAsDropDown(ll_drop_view, 0, 2);
                    categoryPopWindow.setOnDisMissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            cb_category.setChecked(false);
                        }
                    });
                }
            }
        });

        cb_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandPopWindow == null) {
                    cb_brand.setChecked(false);
                } else {
                    brandPopWindow.showAsDropDown(ll_drop_view, 0, 2);
                    brandPopWindow.setOnDisMissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            cb_brand.setChecked(false);
                        }
                    });
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-down restarts from page 1 through refreshData, and pull-up requests the next page
        // through loadMore.
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadMore();
            }
        });

        mGridView.setOnItemClickListener(this);

        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with the text currently shown and the "returnSearch"
                // flag set.
                Intent intent = new Intent(SearchProductListActivity.this, SearchFacadeActivity.class);
                intent.putExtra("returnSearch", true);
                intent.putExtra("keyword", mEtSearch.getText().toString());
                startAnimActivity(intent);
            }
        });
    }

    /**
     * Uses the same mode-to-request mapping as initData, except mode 7, which falls to the default
     * search; mode 7 starts with pulling disabled. The page is incremented before the request, so
     * the request methods send the new page number.
     */
    private void loadMore() {
        //加载更多数据,页数加1
        mCurrentPage += 1;
        switch (mFromWhere) {
            case 1:
                reqByNpartNo();
                break;

            case 2:
            case 4:
                //根据原有的品牌id去查询
                reqByBrandid();
                break;

            case 3:
                reqByCategoryId();
                break;

            case 5:
                reqBySearch();
                break;

            case 6:
                reqByPtype();
                break;

            case 10:
                reqNation();
                break;

            case 100:
                //品类热销分析
                reqHotCategoryByPtype();
                break;

            default:
                reqBySearch();
                break;
        }
    }

    /**
     * Resets the screen for a page-1 load. The keyword must be written into the search field
     * before any request, because reqProductList reads its query text from that field.
     */
    private void initData() {
        mEtSearch.setText(keyword);

        // On the first call this creates both popups from a freshly built ResProductEntity, so
        // they exist before any response arrives and before onNewIntent calls resetIndex on them.
        generatePopWinow(new ResProductEntity());

        // Clears the grid at once so old results are not shown while page 1 loads.
        mProductListData.clear();
        mAdapter.setListData(mProductListData);

        if (mFromWhere != 5) {
            mEtSearch.setHint(mFromTitle);
            mEtSearch.setHintTextColor(Color.parseColor("#333333"));
        } else {
            mEtSearch.setHint("输入要查找的商品");
            mEtSearch.setHintTextColor(Color.parseColor("#b2b2b2"));
        }

        // Set before the switch so every request below asks for page 1.
        mCurrentPage = 1;
        switch (mFromWhere) {
            case 1:
                reqByNpartNo();
                break;

            case 2:
            case 4:
                //根据原有的品牌id去查询
                reqByBrandid();
                break;

            case 3:
                reqByCategoryId();
                break;

            case 5:
                reqBySearch();
                break;

            case 6:
                reqByPtype();
                break;
            case 7:// 第一次进入时，展示传入的商品及品类、品牌列表
                if ((getIntent() != null) && (getIntent().getExtras() != null)) {
                    // Replaces the list reference with the product list from the intent, so
                    // dealWithCallBack later clears and appends to that list.
                    mProductListData = (ArrayList<ResProductEntity.ProductEntity>) getIntent().getSerializableExtra("extra_banner_products");
                    mAdapter.setListData(mProductListData);

                    ArrayList<ResProductEntity.CategoryListEntity> categoryListEntities = (ArrayList<ResProductEntity.CategoryListEntity>) getIntent().getSerializableExtra("extra_banner_category");
                    ArrayList<ResProductEntity.BrandListEntity> bannerCategory = (ArrayList<ResProductEntity.BrandListEntity>) getIntent()
                            .getSerializableExtra("extra_banner_brand");
                    // The popups already exist from generatePopWinow above, so these calls only
                    // replace their entries with the lists from the intent.
                    generateBrandPopWindow(bannerCategory);
                    generateCategoryPopWindow(categoryListEntities);

                    // 全部分类展示控制，及弹窗参数传递
                    ll_drop_view.setVisibility(View.VISIBLE);
                    // Lists came from the intent, so later requests send first as "" and
                    // dealWithCallBack leaves the popups untouched.
                    isNeedLoadCategoryAndBrand = false;
                }

                break;

            case 10:
                reqNation();
                break;

            case 100:
                // 品类热销分析
                reqHotCategoryByPtype();
                break;

            default:
                reqBySearch();
                break;
        }
    }

    /**
     * Pull-down refresh and filter picks therefore rerun all of initData, which also writes the
     * intent keyword back into the search field and resets the hint.
     */
    private void refreshData() {
        //加载刷新数据,页数重置初始化
        initData();
    }

    /**
     * Goes through the hot-category endpoint as an ordinary search: isHot is "0", levelNum is "3",
     * deptno is empty, and the intent category is sent together with the two filter ids.
     */
    private void reqByCategoryId() {
        String pageSize = PAGE_SIZE;//每页的数量
        String pageNum = String.valueOf(mCurrentPage);//当前页数
        String deptno = "";
        String categoryId = mCategoryId;//一级分类id
        String levelNum = "3";//查询品类 2-2级 3-3级 4-4级
        String isHot = "0";// 普通搜素 传0
        String searchCategoryId = mSearchCategoryId;
        String searchBrandId = mSearchBrandId;

        // The second argument is "1" only while category and brand lists are still needed.
        reqHotCategoryProductList(isHot, isNeedLoadCategoryAndBrand ? "1" : "", searchCategoryId, searchBrandId, pageSize, pageNum, deptno,
                categoryId, levelNum);
    }

    /**
     * 品类热销分析
     */
    private void reqHotCategoryByPtype() {
        String pageSize = PAGE_SIZE;//每页的数量
        String pageNum = String.valueOf(mCurrentPage);//当前页数
        String deptno = String.valueOf(mConfigDao.getLoginInfo().selDept.deptno);
        String categoryId = mCategoryId;//一级分类id
        String levelNum = "1";//查询品类1级
        String isHot = "1";// 品类热销分析固定传1
        String searchCategoryId = mSearchCategoryId;
        String searchBrandId = mSearchBrandId;

        reqHotCategoryProductList(isHot, isNeedLoadCategoryAndBrand ? "1" : "", searchCategoryId, searchBrandId, pageSize, pageNum, deptno,
                categoryId, levelNum);
    }


    /**
     * 查询可调货
     */
    private void reqNation() {
        String pageSize = PAGE_SIZE;//每页的数量
        String pageNum = String.valueOf(mCurrentPage);//当前页数

        String searchCategoryId = mSearchCategoryId;
        String searchBrandId = mSearchBrandId;
        String npartno = "";
        String ptype = "";
        String flag = "1";

        reqProductList(isNeedLoadCategoryAndBrand ? "1" : "", flag, pageSize, pageNum, searchCategoryId, searchBrandId, npartno, ptype);
    }

    /**
     * 根据品牌id查询
     */
    private void reqByBrandid() {
        String pageSize = PAGE_SIZE;//每页的数量
        String pageNum = String.valueOf(mCurrentPage);//当前页数

        String searchCategoryId = mSearchCategoryId;
        String searchBrandId = mSearchBrandId;
        String npartno = "";
        String ptype = "";
        String flag = "";

        reqProductList(isNeedLoadCategoryAndBrand ? "1" : "", flag, pageSize, pageNum, searchCategoryId, searchBrandId, npartno, ptype);
    }

    /**
     * Sends the scan result as npartno; the other parameters match reqBySearch.
     */
    private void reqByNpartNo() {
        String pageSize = PAGE_SIZE;//每页的数量
        String pageNum = String.valueOf(mCurrentPage);//当前页数

        String searchCategoryId = mSearchCategoryId;
        String searchBrandId = mSearchBrandId;
        String npartno = mQrResult;
        String ptype = "";
        String flag = "";

        reqProductList(isNeedLoadCategoryAndBrand ? "1" : "", flag, pageSize, pageNum, searchCategoryId, searchBrandId, npartno, ptype);
    }

    /**
     * Sends the intent ptype; the other parameters match reqBySearch.
     */
    private void reqByPtype() {
        String pageSize = PAGE_SIZE;//每页的数量
        String pageNum = String.valueOf(mCurrentPage);//当前页数

        String searchCategoryId = mSearchCategoryId;
        String searchBrandId = mSearchBrandId;
        String npartno = "";
        String ptype = mPtype;
        String flag = "";

        reqProductList(isNeedLoadCategoryAndBrand ? "1" : "", flag, pageSize, pageNum, searchCategoryId, searchBrandId, npartno, ptype);
    }

    /**
     * Sends no npartno, ptype or flag, so the search text read in reqProductList carries the
     * query.
     */
    private void reqBySearch() {
        String pageSize = PAGE_SIZE;//每页的数量
        String pageNum = String.valueOf(mCurrentPage);//当前页数

        String searchCategoryId = mSearchCategoryId;
        String searchBrandId = mSearchBrandId;
        String npartno = "";
        String ptype = "";
        String flag = "";

        reqProductList(isNeedLoadCategoryAndBrand ? "1" : "", flag, pageSize, pageNum, searchCategoryId, searchBrandId, npartno, ptype);
    }

    /**
     * Every mode that comes through here sends whatever text the search field shows as the query
     * string. Note that flag and pageSize are passed to the controller in a different order than
     * they arrive here. The page number is kept final so the callback can tell dealWithCallBack
     * which page it answers.
     */
    private void reqProductList(String first, String flag, String pageSize, final String pageNum, String categoryid, String brandid, String npartno, String ptype) {
        //根据关键词搜索
        final String querystring = mEtSearch.getText().toString();
        // The loading dialog is shown only for page 1; later pages rely on the grid's own pull
        // indicator.
        checkShowLoading(Integer.parseInt(pageNum));
        mProductController.reqProductList(first, pageSize, flag, querystring,
                categoryid, brandid, npartno, ptype, pageNum, new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        dealWithCallBack(data, pageNum + "");
                    }
                });
    }

    /**
     * @param first 为"1"时同时返回品类、品牌列表
     */
    private void reqHotCategoryProductList(String isHot, String first, String searchCategoryId, String mSearchBrandId, String pageSize,
                                           final String pageNum, String deptno, String categoryid, String levelNum) {
        // Does the same page-1 check as checkShowLoading, written inline.
        if (Integer.valueOf(pageNum) == 1) {
            showLoadingDialog(null);
        }
        mProductController.reqHotCategoryProductList(isHot, first, searchCategoryId, mSearchBrandId, pageSize, pageNum, deptno, categoryid,
                levelNum, new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        dealWithCallBack(data, pageNum);
                    }
                });
    }

    private void checkShowLoading(int pageNum) {
        if (pageNum == 1) {
            showLoadingDialog(null);
        }
    }

    /**
     * Handles every product response in order: hide the dialog, report a null result as a network
     * error, handle an invalid cookie, and on status "0" update the list. onRefreshComplete runs
     * at the end on every path, so the pull indicator also stops after errors.
     */
    private void dealWithCallBack(Object data, String pageNum) {
        hideLoadingDialog();
        if (data == null) {
            showDialog("网络或服务器异常");
        } else {
            ResProductEntity entity = (ResProductEntity) data;
            if (isCookieInvalid(entity)) {
                showCookieTimeoutTims(entity);
            } else {
                if ("0".equals(entity.status)) {
                    ArrayList<ResProductEntity.ProductEntity> pList = entity.data;
                    // On page 1, an empty result shows the empty view. The filter bar is hidden
                    // only when the lists were requested and both came back empty; otherwise it
                    // stays visible so the user can change the filter.
                    if (Integer.valueOf(pageNum) == 1) {
                        if (pList == null || pList.isEmpty()) {
                            empty_view.setVisibility(View.VISIBLE);
                            ll_content.setVisibility(View.GONE);
                            //没有商品 刷新品类、品牌列表
                            if (isNeedLoadCategoryAndBrand) {
                                if ((entity.brandList == null || entity.brandList.isEmpty()) &&
                                        (entity.categoryList == null || entity.categoryList.isEmpty())) {
                                    ll_drop_view.setVisibility(View.GONE);
                                    if (iv_AuthroizedIcon != null) {
                                        iv_AuthroizedIcon.setVisibility(View.GONE);
                                    }
                                } else {
                                    ll_drop_view.setVisibility(View.VISIBLE);
                                    if (iv_AuthroizedIcon != null) {
                                        iv_AuthroizedIcon.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ll_drop_view.setVisibility(View.VISIBLE);
                                if (iv_AuthroizedIcon != null) {
                                    iv_AuthroizedIcon.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (iv_AuthroizedIcon != null) {
                                iv_AuthroizedIcon.setVisibility(View.VISIBLE);
                            }
                            ll_drop_view.setVisibility(View.VISIBLE);
                            empty_view.setVisibility(View.GONE);
                            ll_content.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces the list instead of appending, including any items still
                        // in the list when the request was made.
                        mProductListData.clear();
                        // Must run while isNeedLoadCategoryAndBrand is still true, because
                        // generatePopWinow checks it; setting it false afterward stops later pages
                        // from rebuilding the popups.
                        generatePopWinow(entity);
                        isNeedLoadCategoryAndBrand = false;
                    }

                    if ((pList != null) && !pList.isEmpty()) {
                        for (ResProductEntity.ProductEntity e : pList) {
                            if ((e.units != null) && !e.units.isEmpty()) {
                                // Each unit's count is reset to 1, and the next loop makes the
                                // first unit the product's chosen unit.
                                for (ResProductEntity.ProductUnits u : e.units) {
                                    u.count = 1;
                                }
                            }
                        }

                        for (ResProductEntity.ProductEntity e : pList) {
                            if ((e.units != null) && !e.units.isEmpty()) {
                                e.productUnit = e.units.get(0);
                            }
                        }
                        mProductListData.addAll(pList);
                    }

                    // For pages after the first, an empty page or one shorter than PAGE_SIZE shows
                    // the end toast: with 10 per page, 3 items on page 4 means there are no more.
                    if (Integer.valueOf(pageNum) > 1) {//加载更多
                        if ((pList == null) || pList.isEmpty()) {
                            showToast("没有更多数据");
                        } else {
                            if (pList.size() < Integer.parseInt(PAGE_SIZE)) {
                                showToast("没有更多数据");
                            }
                        }

                    }
                    // Rebinds the adapter even when nothing was added, so an empty first page also
                    // clears the grid.
                    mAdapter.setListData(mProductListData);
                } else {
                    showDialog(entity.getErrorMsg());
                }
            }
        }
        mGridView.onRefreshComplete();
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        ResProductEntity.ProductEntity entity = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("dpid", entity.dpid);
        JumpUtils.jump(mContext, WebProductDetailActivity.class.getName(), bundle);
    }

    /**
     * Adds one of the product's first unit at that unit's price; a product without units is
     * ignored. On success it shows a toast and posts a CartEvent carrying the cart count returned
     * by the server.
     */
    public void reqAddCart(ResProductEntity.ProductEntity product) {
        if (product == null || product.units == null || product.units.size() == 0) {
            return;
        }
        String prodid = product.prodid;
        String priceno = product.units.get(0).priceno;
        String unit = product.units.get(0).unit;
        String price = product.units.get(0).price;
        String deptId = product.deptId;
        String dpid = product.dpid;
        showLoadingDialog(null);
        new CartController().reqAddCart(prodid, "1", unit, priceno, price, deptId, dpid, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog(mContext.getString(R.string.common_neterror));
                } else {
                    CartCntEntity entity = (CartCntEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else {
                        if ("0".equals(entity.status)) {
                            ToastUtil.showLongToast(mContext, "添加成功");
                            // Reads data.count from the response, so a success status is expected
                            // to come with a data object.
                            post(new CartEvent(entity.data.count));
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds each product to list_item_product_list, showing its price, labels and the cart and
     * price-view actions.
     */
    class Adapter extends CommonAdapter<ResProductEntity.ProductEntity> {
        public Adapter() {
            super(SearchProductListActivity.this, R.layout.list_item_product_list);
        }

        @Override
        public void convert(ViewHolder holder, final ResProductEntity.ProductEntity item) {
            holder.setText(R.id.pname1, item.prodname);
            boolean hasPrice;
            holder.setImageUrl(R.id.niv1, item.imgurl, R.drawable.icon_photo_def);

            // The type label is shown only when ptype is non-empty, with its background chosen by
            // ProductController.ProductType.getTypeRes.
            holder.setVisible(R.id.label_1, !TextUtils.isEmpty(item.ptype));
            holder.setBackgroundRes(R.id.label_1, ProductController.ProductType.getTypeRes(item.ptype));

            // The replenishment layout appears only when isZeroInventory is exactly "0", and the
            // nationwide label only when isGlobal is exactly "1".
            if (TextUtils.equals(item.isZeroInventory,"0")){
                holder.setVisible(R.id.replenishment_layout,true);
            }else{
                holder.setVisible(R.id.replenishment_layout,false);
            }

            if (TextUtils.equals(item.isGlobal,"1")){
                holder.setVisible(R.id.tv_nationwide_goods,true);
            }else{
                holder.setVisible(R.id.tv_nationwide_goods,false);
            }


            //价格可见性处理
            if ((!TextUtils.isEmpty(item.priceCanBuy)) && item.priceCanBuy.equals("0")) {
                holder.setVisible(R.id.cart1, false);
                holder.setVisible(R.id.tv_price_unit_icon, true);
                holder.setText(R.id.tv_price_unit_1, "¥?");
                holder.setText(R.id.tv_price_unit_icon, item.pricePlaceHolder);
            } else {
                holder.setVisible(R.id.cart1, true);
                holder.setVisible(R.id.tv_price_unit_icon, false);
                if ((item.units != null) && !item.units.isEmpty()) {
                    //必须保证price和unit都不为空，否则显示暂无报价
                    hasPrice = (!TextUtils.isEmpty(item.units.get(0).price)) &&
                            (!TextUtils.isEmpty(item.units.get(0).unit));
                    // A price of "12.5" with unit "箱" renders as "¥12.5/箱"; if either part is
                    // empty the text is "暂无报价".
                    if (hasPrice) {
                        holder.setText(R.id.tv_price_unit_1, "¥" + item.units.get(0).price + "/" + item.units.get(0).unit);
                    } else {
                        holder.setText(R.id.tv_price_unit_1, "暂无报价");
                    }
                } else {
                    holder.setText(R.id.tv_price_unit_1, "暂无报价");
                }

                //折扣价
                if ((!TextUtils.isEmpty(item.price1)) && (AppUtil.parseDouble(item.price1) != 0) && (!TextUtils.isEmpty(item.punitp))) {
                    holder.setText(R.id.tv_price1_unit_1, "¥" + item.price1 + "/" + item.punitp);
                    //显示删除线
                    holder.setFlags(R.id.tv_price1_unit_1, Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setText(R.id.tv_price1_unit_1, "");
                }

                //市场零售价
                String aspriceText = "";
                // A zero or empty asprice leaves just the label with no value, and the same rule
                // applies to profitRate below.
                if ((!TextUtils.isEmpty(item.asprice) && (AppUtil.parseDouble(item.asprice) != 0))) {
                    aspriceText = item.asprice + "/" + item.minUnit;
                }

                //进货利润率
                String profitRate = "";
                if ((!TextUtils.isEmpty(item.profitRate)) && (AppUtil.parseDouble(item.profitRate) != 0)) {
                    profitRate = AppUtil.formatPercent2(item.profitRate);
                }

                holder.setText(R.id.tv_sclsj_1, "市场零售价：" + aspriceText);
                holder.setText(R.id.tv_jhlrl_1, "进货利润率：" + profitRate);
            }

            //添加购物车单机事件
            holder.setOnClickListener(R.id.cart1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reqAddCart(item);
                }
            });

            //查看价格单机事件
            holder.setOnClickListener(R.id.tv_price_unit_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the placeholder price text hands off to JumpUtils.jumpPages.
                    JumpUtils.jumpPages(SearchProductListActivity.this);
                }
            });
        }
    }
}
