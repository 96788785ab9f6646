/*
 * Drives a paged product search list. setKeyWord stores the first page and the page size and
 * copies the filters from the launch bundle into fields; onAttachView then creates the model and
 * sends the first request, so setKeyWord must run before attach. Later calls page with the current
 * filters (requestProduct), replace some filters (changeCategory, changeScreenData) or drop them
 * for a new keyword (freashDate). All of these go through requestProductList, whose result reaches
 * the view's setData or loadError. addCart adds one item and asks the view to refresh its cart.
 */
package com.cyvirel.esunny.mbl.product.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.model.ProductModel;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;
import com.cyvirel.esunny.mbl.product.interfaces.SearchProductListFragmentView;
import com.cyvirel.esunny.mbl.util.StringUtil;

public class SearchProductListFragmentPresenter extends BaseCloudCommonPresenter<SearchProductListFragmentView> {

    private String npartno = "";
    private String mCategoryId = "";
    private String mPtype = "";
    private String keyword;
    private String flag = "";
    /**
     * Decides whether requestProductList shows the spinner. Only requestProduct can set it to
     * false, and changeCategory, freashDate and changeScreenData set it back to true.
     */
    private boolean showLoading = true;
    private String dpids;
    private String isRecommend;
    private String deptType;
    /**
     * Page size kept from setKeyWord. changeScreenData reuses it, while the other paging methods
     * take the size as an argument.
     */
    private String PAGE_SIZE;
    /**
     * Only the first request, made from onAttachView, uses this page; later requests pass their
     * own page.
     */
    private int currentPage;
    private String markid = "";
    private String shopNo = "";
    private String activeid;
    private String topicid;
    private String ishot = "0";
    private String mFromTitle;
    private ProductModel model;

    public void setKeyWord(Bundle bundle, int currentPage, String PAGE_SIZE) {
        this.currentPage = currentPage;
        this.PAGE_SIZE = PAGE_SIZE;
        checkParameters(bundle);
    }

    private void checkParameters(Bundle intent) {
        // A missing key makes getString return null, which the checks below turn into an empty
        // string for the fields they cover. A null bundle leaves the current values as they are.
        if (intent != null) {
            npartno = intent.getString("scan_result");
            mCategoryId = intent.getString("category_id");
            markid = intent.getString("markid");
            mPtype = intent.getString("ptype");// 商品类型
            keyword = intent.getString("keyword");// 关键字
            flag = intent.getString("flag");// 促销标识
            dpids = intent.getString("dpids");// 二维码内容进货单号
            ishot = intent.getString("ishot");// 是否热销
            isRecommend = intent.getString("isRecommend");// 是否推荐
            deptType = intent.getString("deptType");// 对应请求参数deptType
            shopNo = intent.getString("shopNo");// 商场模式使用
            activeid = intent.getString("activeid");// 商场促销活动使用
            topicid = intent.getString("topicid");// 商场模式专题使用
        }
        if (TextUtils.isEmpty(npartno)) {
            npartno = "";
        }
        if (TextUtils.isEmpty(mCategoryId)) {
            mCategoryId = "";
        }
        // mFromTitle is never read from the bundle; this check only replaces its null with an
        // empty string.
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
        if (TextUtils.isEmpty(dpids)) {
            dpids = "";
        }
        if (TextUtils.isEmpty(ishot)) {
            ishot = "";
        }

        if (TextUtils.isEmpty(isRecommend)) {
            isRecommend = "";
        }

        if (TextUtils.isEmpty(deptType)) {
            deptType = "";
        }
        if (TextUtils.isEmpty(shopNo)) {
            shopNo = "";
        }
        if (TextUtils.isEmpty(topicid)) {
            topicid = "";
        }

        if (TextUtils.isEmpty(activeid)) {
            activeid = "";
        }
    }

    @Override
    protected void onAttachView(SearchProductListFragmentView view) {
        super.onAttachView(view);
        mView = view;
        model = new ProductModel();
        requestProductList(keyword, mPtype, markid, flag, shopNo, mCategoryId, npartno, dpids, isRecommend, currentPage + "", PAGE_SIZE, deptType, activeid, topicid);
    }

    /**
     * Sends one product query and reports the outcome to the view. The model call takes its
     * arguments in a different order: page and size come before isRecommend, and an empty string
     * is inserted before activeid.
     */
    public void requestProductList(String querystring, String ptype, String markid, String flag, String shopNo,
                                   String categoryid, String npartno, String dpids, String isRecommend, String currentPage,
                                   String pageSize, String deptType, String activeid, String topicid) {
        if (showLoading) {
            loading(true);
        }
        model.mobileProduct(querystring, ptype, markid, flag, shopNo, categoryid, npartno, dpids, currentPage, pageSize, isRecommend, deptType, "", activeid, topicid).
                compose(new CloudCommonTransformer<SearchProductListEntity>(mView)).
                subscribe(new CloudDefaultSubscriber<SearchProductListEntity>(mView) {
                    @Override
                    public void onNext(SearchProductListEntity value) {
                        super.onNext(value);
                        loading(false);
                        // A reply can arrive without any transport error yet still be marked
                        // unsuccessful. In that case its message is toasted and the view shows its
                        // error state, just as for a failed request.
                        if (value.isSuccess()) {
                            mView.setData(value);
                        } else {
                            MyToast.show(getContext(), value.getMessage());
                            mView.loadError();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        loading(false);
                        MyToast.show(getContext(), message);
                        mView.loadError();
                    }
                });
    }

    /**
     * entity and units are dereferenced, so neither may be null. A null product id or price number
     * is sent as an empty string, and the quantity is sent as text, so 3 becomes "3".
     */
    public void addCart(SearchProductEntity entity, Units units, int proCount, String priceno, String storeState) {
        loading(true);
        this.model.mobileCartAdd(StringUtil.emptyIfNull(entity.getProdid()), proCount + "", units.getUnit(), entity.getDpid(), entity.getDeptId(), StringUtil.emptyIfNull(priceno), units.getPrice(), storeState).
                compose(new CloudCommonTransformer<Object>(mView)).
                subscribe(new CloudDefaultSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object value) {
                        super.onNext(value);
                        MyToast.show(getContext(), "添加购物车成功");
                        mView.freshaCar();
                        loading(false);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        MyToast.show(getContext(), message);
                        loading(false);
                    }
                });
    }

    /**
     * Re-runs the current filters for another page. Passing false for isLoading runs the reload
     * without the spinner, and that setting stays until another request method resets it.
     */
    public void requestProduct(String page, String pageSize, boolean isLoading) {
        showLoading = isLoading;
        requestProductList(keyword, mPtype, markid, flag, shopNo, mCategoryId, npartno, dpids, isRecommend, page + "", pageSize, deptType, activeid, topicid);
    }

    public void changeCategory(String categoryId, int page, String pageSize) {
        showLoading = true;
        // Stored so that later paging through requestProduct keeps the new category.
        mCategoryId = categoryId;

        requestProductList(keyword, mPtype, markid, flag, shopNo, categoryId, npartno, dpids, isRecommend, page + "", pageSize, deptType, activeid, topicid);
    }

    // 关键字搜索，清空其余筛选条件
    public void freashDate(String keyword, int page, String pageSize) {
        // Clears the filters listed in initData but keeps mPtype, activeid and topicid, so a
        // keyword search stays within the same product type, promotion and topic.
        initData();
        this.keyword = keyword;
        showLoading = true;
        // The empty literals match the fields initData just cleared, so later paging through
        // requestProduct sends the same values.
        requestProductList(keyword, mPtype, "", "", "", "", "", "", "", page + "", pageSize, "", activeid, topicid);
    }

    private void initData() {
        markid = "";
        flag = "";
        shopNo = "";
        mCategoryId = "";
        npartno = "";
        dpids = "";
        isRecommend = "";
        deptType = "";
    }

    // 筛选条件变化后重新请求
    public void changeScreenData(String markid, String shopNo, int page) {
        // Stored so that later paging keeps these choices; the page size is the one set earlier in
        // setKeyWord.
        this.markid = markid;
        this.shopNo = shopNo;
        showLoading = true;
        requestProductList(keyword, mPtype, markid, flag, shopNo, mCategoryId, npartno, dpids, isRecommend, page + "", PAGE_SIZE, deptType, activeid, topicid);
    }
}
