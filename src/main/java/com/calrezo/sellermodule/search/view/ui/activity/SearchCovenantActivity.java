/*
 * Shows search results as either a list of packages or a list of goods, depending on the type
 * string the presenter reports: "1" shows the package list, "2" the goods list, and the blank
 * layout replaces both when nothing is found. The presenter pushes data through covenantCallBack
 * and goosdCallBack and switches layouts through the visibility methods; clicks are sent back to
 * the presenter for H5 pages, sorting, paging and shelving requests. Tapping an add image stores
 * that row's position, view model and image view in fields, starts a frame animation and sends a
 * shelving request. The SearchDismissAnimation and SearchNotifyEventBus events later stop the
 * animation and redraw the stored rows. An H5 "searchResultRefresh" notification reloads the goods
 * list.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.event.ExitEvent;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.model.Native2H5MsgModel;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.NotificationAddObserverParams;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog.ClassifyDialog;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCleanEventBus;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCovenantVM;
import com.calrezo.sellermodule.search.model.viewmodel.SearchDismissAnimation;
import com.calrezo.sellermodule.search.model.viewmodel.SearchGoodsVM;
import com.calrezo.sellermodule.search.model.viewmodel.SearchNotifyEventBus;
import com.calrezo.sellermodule.search.presenter.SearchCovenantPresenter;
import com.calrezo.sellermodule.search.view.adapter.SearchCovenantAdapter;
import com.calrezo.sellermodule.search.view.adapter.SearchGoodsAdapter;
import com.calrezo.sellermodule.search.view.interfaces.ISearchCovenantView;
import com.calrezo.sellermodule.search.view.utils.MyItemAnimator;
import com.calrezo.sellermodule.search.view.utils.ScreenDialog;
import com.calrezo.sellermodule.search.view.utils.SearchAnimationUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchCovenantActivity extends SellerCommonActivity<SearchCovenantPresenter> implements ISearchCovenantView, View.OnClickListener {

    public static final String SEARCH_COVENANT_KEYWORK = "search_covenant_keywork";
    public static final String SEARCH_COVENANT_TYPE_KEY = "search_covenant_type_key";
    private ImageView goback_iv;
    private TextView tv_result;
    private TextView tv_clean;
    private TextView tv_choice;
    private TextView tv_blank_text;
    private TextView tv_refresh_text;

    private LinearLayout layout_convenant;
    private RecyclerView recyclerView_covenant;
    private SearchCovenantAdapter searchCovenantAdapter;
    /**
     * Replaced by covenantCallBack with the list handed to the adapter, so the click handlers
     * index the same rows the adapter draws.
     */
    private List<SearchCovenantVM> list = new ArrayList<>();
    private SearchCovenantVM covenantVM;

    private LinearLayout layout_goods;
    private TextView tv_sales;
    private TextView tv_price;
    private TextView tv_commission;
    private TextView tv_screen;
    private ScreenDialog screenDialog;
    private ImageView animationImageView;
    private RefreshRecyclerView rl_goods;
    private RecyclerView recyclerView_goods;
    private SearchGoodsAdapter goodsAdapter;
    private SearchGoodsVM goodsVM;
    private List<SearchGoodsVM> goodsVMList = new ArrayList<>();
    /**
     * Sort code sent to the presenter: sales uses 2/1, price 4/3 and commission 6/5. It starts at
     * "2" to match the sales label highlighted in initView.
     */
    private String sort = "2";
    private NetProgressBar netProgressBar;
    private ClassifyDialog classifyDialog;

    private LinearLayout layout_bottom;
    private TextView tv_all_goods;
    private String type;
    private LinearLayout order_blank_layout;
    /**
     * Set by showAllGoods. When true, a tag picked in ClassifyDialog runs the one-key request for
     * all goods instead of shelving the single package last tapped.
     */
    private boolean isShowLayoutBottom;
    /**
     * Row positions from the last add tap on each list. The dismiss and notify events carry no
     * position, so these fields pick the rows to redraw.
     */
    private int addGoodsImagePositions;
    private int addCovenantImagePositions;
    private String packageId;
    private String status;
    private String goodsStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_covenant;
    }

    @Override
    public void onEvent(ExitEvent exitEvent) {
        super.onEvent(exitEvent);
    }

    @Override
    public void initView() {
        hideToolbar();
        // Registers for the H5 "searchResultRefresh" notification, which arrives in
        // onReceiveNotification.
        String H5_REFRESH_EVENT_KEY = "searchResultRefresh";
        String H5_REFRESH_EVENT_KEY_parametter = "";
        String H5_REFRESH_EVENT_KEY_callBackKey = "";
        NotificationAddObserverParams addObserverParams = new NotificationAddObserverParams(H5_REFRESH_EVENT_KEY, H5_REFRESH_EVENT_KEY_parametter, H5_REFRESH_EVENT_KEY_callBackKey);
        addNotificationObserver(addObserverParams);
        netProgressBar = new NetProgressBar(this);
        classifyDialog = new ClassifyDialog(this);
        screenDialog = new ScreenDialog(this);
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        // Kept invisible rather than gone so the header layout keeps its space.
        // visibilityRecyclerView shows it once results exist.
        tv_choice.setVisibility(View.INVISIBLE);

        layout_convenant = (LinearLayout) findViewById(R.id.layout_convenant);
        recyclerView_covenant = (RecyclerView) findViewById(R.id.recyclerView_covenant);

        layout_goods = (LinearLayout) findViewById(R.id.layout_goods);
        tv_sales = (TextView) findViewById(R.id.tv_sales);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_commission = (TextView) findViewById(R.id.tv_commission);
        tv_screen = (TextView) findViewById(R.id.tv_screen);
        rl_goods = (RefreshRecyclerView) findViewById(R.id.rl_goods);
        recyclerView_goods = rl_goods.getContentView();

        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        tv_all_goods = (TextView) findViewById(R.id.tv_all_goods);

        order_blank_layout = (LinearLayout) findViewById(R.id.order_blank_layout);
        tv_blank_text = (TextView) findViewById(R.id.tv_blank_text);
        tv_refresh_text = (TextView) findViewById(R.id.tv_refresh_text);
        tv_refresh_text.setVisibility(View.INVISIBLE);
        tv_blank_text.setText("找不到相关内容");

        searchCovenantAdapter = new SearchCovenantAdapter(this, list);
        recyclerView_covenant.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_covenant.setAdapter(searchCovenantAdapter);

        goodsAdapter = new SearchGoodsAdapter(this, goodsVMList);
        recyclerView_goods.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_goods.setAdapter(goodsAdapter);
        // tvCache is still null here, so only tv_sales gets the selected arrow and accent colour.
        // Setting tvCache afterwards lets the next sort click reset it.
        changeFilterTv(tv_sales, true);
        tvCache = tv_sales;


    }

    @Override
    public void addEvents() {
        searchCovenantAdapter.setOnItemClick(itemClick);
        goback_iv.setOnClickListener(this);
        tv_result.setOnClickListener(this);
        tv_clean.setOnClickListener(this);
        tv_choice.setOnClickListener(this);

        classifyDialog.setTranslateTagIdListener(translateTagId);

        tv_sales.setOnClickListener(this);
        tv_price.setOnClickListener(this);
        tv_commission.setOnClickListener(this);
        tv_screen.setOnClickListener(this);

        tv_all_goods.setOnClickListener(this);

        goodsAdapter.setGoodsOnItemClick(goodsSetOnItemClick);
        // The presenter itself handles load-more, pull-to-refresh and the screen dialog's
        // callback.
        rl_goods.setOnLoadListener(presenter);
        rl_goods.setOnRefreshListener(presenter);
        screenDialog.setIsearchScree(presenter);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the filter popup while the activity window still exists.
        if (screenDialog != null) {
            screenDialog.dismissScreen();
        }
        super.onDestroy();
    }


    SearchCovenantAdapter.IOnItemClick itemClick = new SearchCovenantAdapter.IOnItemClick() {
        @Override
        public void setOnItemClick(View view, int position) {
            // The position comes from the adapter, which shows this same list.
            covenantVM = list.get(position);
            Logger.e("itemClick~~" + covenantVM.getPackageId() + "\n" + covenantVM.getPackageName());
            presenter.goToH5PackageList(covenantVM.getPackageId(), covenantVM.getPackageName(), covenantVM.getDefaultTagName());
        }

        @Override
        public void setAddImageAddClivk(View view, int position, ImageView imageView) {
            // Stores everything showAnimation and the later row refresh need. A package with
            // status "1" first opens the tag dialog with its default tag name, and the chosen tag
            // returns through translateTagId. Any other status is shelved at once with an empty
            // tag.
            addCovenantImagePositions = position;
            covenantVM = list.get(position);
            packageId = covenantVM.getPackageId();
            status = covenantVM.getStatus();
            animationImageView = imageView;
            if (TextUtils.equals(status, "1")) {
                classifyDialog.showClassifyDialog(covenantVM.getDefaultTagName());
            } else {
                showAnimation("1", "", "");
            }
        }
    };

    @Override
    public void covenantCallBack(List<SearchCovenantVM> list, String keywork) {
        // Keeps the field pointing at the list the adapter now shows, so item clicks index the new
        // results.
        this.list = list;
        SearchAnimationUtil.animationStop();
        tv_result.setText(keywork);
        searchCovenantAdapter.setData(list);
        EventBus.getDefault().post(new Native2H5MsgModel());

    }

    @Override
    public void goosdCallBack(List<SearchGoodsVM> goodsVMList, String result) {
        this.goodsVMList = goodsVMList;
        SearchAnimationUtil.animationStop();
        tv_result.setText(result);
        goodsAdapter.setData(goodsVMList);
        EventBus.getDefault().post(new Native2H5MsgModel());
    }

    /**
     * Stops the add animation and redraws the stored row on both lists, because the event does not
     * say which list started it. MyItemAnimator is set first so the row change uses that animator.
     */
    @Subscribe
    public void onEvent(SearchDismissAnimation animation) {
        SearchAnimationUtil.animationStop();
        recyclerView_goods.setItemAnimator(new MyItemAnimator());
        goodsAdapter.notifyItemChanged(addGoodsImagePositions);
        recyclerView_covenant.setItemAnimator(new MyItemAnimator());
        searchCovenantAdapter.notifyItemChanged(addCovenantImagePositions);
    }
    /**
     * Replaces the remembered goods row with goodsVM. That field is set by each goods add, so it
     * holds the last goods item added.
     */
    @Subscribe
    public void onEvent(SearchNotifyEventBus eventBus) {
        SearchAnimationUtil.animationStop();
        recyclerView_goods.setItemAnimator(new MyItemAnimator());
        goodsAdapter.notifyPositionData(addGoodsImagePositions, goodsVM);
    }

    @Override
    public void onClick(View v) {
        // The back icon and the keyword text both close the screen.
        if (v.getId() == goback_iv.getId() || v.getId() == tv_result.getId()) {
            finishView();
        } else if (v.getId() == tv_clean.getId()) {
            // SearchCleanEventBus is sent before finishing, so subscribers get it while this
            // screen is closing.
            EventUtil.sendEvent(new SearchCleanEventBus());
            finishView();
        } else if (v.getId() == tv_choice.getId()) {
            // In package mode it passes the comma-joined ids of every package now listed, and in
            // any other mode it opens goods choice without arguments.
            if (TextUtils.equals(type, "1")) {
                presenter.goToH5ChoiceCovenant(getPackageIdStr(list));
            } else {
                presenter.goToH5ChoiceGoods();
            }
        } else if (v.getId() == tv_sales.getId()) {
            // Sales toggles between "2" (selected arrow) and "1" (unselected arrow). From any
            // other sort, such as "4", a click selects "2". changeFilterTv runs before tvCache is
            // moved, so the previously highlighted label is reset first.
            if (TextUtils.isEmpty(sort)) {
                sort = "2";
                changeFilterTv(tv_sales, true);
            } else {
                if (TextUtils.equals(sort, "2")) {
                    changeFilterTv(tv_sales, false);
                    sort = "1";
                } else {
                    sort = "2";
                    changeFilterTv(tv_sales, true);
                }
            }
            tvCache = tv_sales;
            presenter.sortnetworkRequest("", "", "", sort);
        } else if (v.getId() == tv_price.getId()) {
            // Price flips "4" to "3" with the unselected arrow. From any other code, including
            // empty, it picks "4"; that case shows the unselected arrow when sort is empty and the
            // selected arrow otherwise.
            if (TextUtils.isEmpty(sort)) {
                sort = "4";
                changeFilterTv(tv_price, false);
            } else {
                if (TextUtils.equals(sort, "4")) {
                    changeFilterTv(tv_price, false);
                    sort = "3";
                } else {
                    sort = "4";
                    changeFilterTv(tv_price, true);
                }
            }
            tvCache = tv_price;
            presenter.sortnetworkRequest("", "", "", sort);

        } else if (v.getId() == tv_commission.getId()) {
            // Commission follows the same pattern with "6" and "5".
            if (TextUtils.isEmpty(sort)) {
                sort = "6";
                changeFilterTv(tv_commission, false);
            } else {
                if (TextUtils.equals(sort, "6")) {
                    changeFilterTv(tv_commission, false);
                    sort = "5";
                } else {
                    sort = "6";
                    changeFilterTv(tv_commission, true);
                }
            }
            tvCache = tv_commission;
            presenter.sortnetworkRequest("", "", "", sort);
        } else if (v.getId() == tv_screen.getId()) {

            screenDialog.showScreen();
        } else if (v.getId() == tv_all_goods.getId()) {
            classifyDialog.showClassifyDialog();
        }
    }

    /**
     * The sort label currently highlighted, reset by the next changeFilterTv call.
     */
    private TextView tvCache;

    /**
     * Puts the neutral arrow and grey colour back on the previous label, then gives the target
     * arrow02 when selected or arrow03 otherwise, in the accent colour. When the target is the
     * previous label, it is reset and then restyled, so it ends highlighted.
     */
    private void changeFilterTv(TextView targetTv, boolean isSelected) {
        int common_nav_arrow02 = R.drawable.common_nav_arrow02;
        int unselecedID = R.drawable.common_nav_arrow03;
        int noneID = R.drawable.common_nav_arrow01;
        if (tvCache != null) {
            Drawable drawableNone = getResources().getDrawable(noneID);
            tvCache.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
            tvCache.setTextColor(getResources().getColor(R.color.Seller_333333));
        }
        Drawable drawable = getResources().getDrawable(isSelected ? common_nav_arrow02 : unselecedID);
        targetTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        targetTv.setTextColor(getResources().getColor(R.color.Seller_066B89));
    }

    /**
     * 一键上架弹出框处理
     */
    ClassifyDialog.TranslateTagId translateTagId = new ClassifyDialog.TranslateTagId() {
        @Override
        public void translateTagId(String tagId) {
            // isShowLayoutBottom decides between the all-goods request and shelving the package
            // stored by the last add tap.
            if (isShowLayoutBottom) {
                presenter.oneKeyAllGoodsNetWork(tagId);
            } else {
                showAnimation("1", tagId, "");
            }
        }
    };

    /**
     * Plays the add animation and sends the shelving request for a package ("1") or goods ("2").
     */
    private void showAnimation(String typeStr, String tagId, String productlist) {
        Logger.e("translateTagId~~" + tagId);
        animationImageView.setImageResource(R.drawable.search_covenant_animation);
        SearchAnimationUtil.initAnimation(animationImageView);
        SearchAnimationUtil.animationStart();
        if (TextUtils.equals(typeStr, "1"))
            presenter.theShelvesNetWork(packageId, status, tagId);
        else if (TextUtils.equals(typeStr, "2"))
            presenter.theGoodsShelvesNetWork(productlist, goodsStatus);
    }

    /**
     * Joins the package ids of the list with commas.
     */
    private String getPackageIdStr(List<SearchCovenantVM> list) {
        // Appends each id followed by a comma, then drops the one trailing comma: ids A and B give
        // "A,B," and then "A,B". A null or empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getPackageId());
                sb.append(",");
            }
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    /**
     * Description 当网络请求的时候 显示圆形进度条
     */
    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    /**
     * Description 当网络请求的时候 隐藏圆形进度条
     */
    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void showToast() {
        MyToast.show(this, R.string.order_toast_has_last_page);
    }

    @Override
    public void showBeginRefresh() {
        rl_goods.beginRefresh(true);
    }

    @Override
    public void stopRefreshLayout() {
        // Ends both the refresh and the load-more indicators, since one call serves either
        // gesture.
        rl_goods.refreshComplete();
        rl_goods.loadComplete();
    }

    @Override
    public void layoutVisibility(String type) {
        // Stores the type used by tv_choice and onReceiveNotification. A value other than "1" or
        // "2" hides both result layouts.
        this.type = type;
        layout_convenant.setVisibility(TextUtils.equals(type, "1") ? View.VISIBLE : View.GONE);
        layout_goods.setVisibility(TextUtils.equals(type, "2") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void visibilityRecyclerView(String type) {
        // Shows the result layout for the type, makes the choice button visible and hides the
        // blank layout.
        layoutVisibility(type);
        tv_choice.setVisibility(View.VISIBLE);
        order_blank_layout.setVisibility(View.GONE);
    }

    @Override
    public void visibilityBlank() {
        layout_convenant.setVisibility(View.GONE);
        layout_goods.setVisibility(View.GONE);
        tv_choice.setVisibility(View.INVISIBLE);
        order_blank_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAllGoods(boolean isShow) {
        // Also stored for translateTagId, which uses it to pick the request for a chosen tag.
        isShowLayoutBottom = isShow;
        layout_bottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuccessDialog() {
        classifyDialog.showSuccessDialog();
    }

    @Override
    public void finishView() {
        this.finish();
    }


    SearchGoodsAdapter.SearchGoodsSetOnItemClick goodsSetOnItemClick = new SearchGoodsAdapter.SearchGoodsSetOnItemClick() {
        @Override
        public void setOnItemClick(View view, int position) {
            // This local hides the goodsVM field, so a plain item click does not change the row
            // that SearchNotifyEventBus redraws.
            SearchGoodsVM goodsVM = goodsVMList.get(position);
            Logger.e("goodsSetOnItemClick~~" + goodsVM.getProductId() + "\n" + goodsVM.getGoodsName());
            presenter.goToGoodsDetails(goodsVM.getProductId());
        }

        @Override
        public void setAddImageAddClivk(View view, int position, ImageView imageView) {
            // Stores the position, view model, status and image view before showAnimation sends
            // the goods shelving request with this product id.
            addGoodsImagePositions = position;
            goodsVM = goodsVMList.get(position);
            goodsStatus = goodsVM.getGoodsState();
            animationImageView = imageView;
            showAnimation("2", "", goodsVM.getProductId());
        }
    };

    @Override
    protected void onReceiveNotification(BridgeHandlerParam handlerParam, NotificationPostObserverParams postObserverParams, NotificationAddObserverParams addObserverParams) {
        // Only goods mode reloads on the H5 notification; package results are left as they are.
        if (TextUtils.equals(type, "2"))
            presenter.networkRequest(type);
    }
}
