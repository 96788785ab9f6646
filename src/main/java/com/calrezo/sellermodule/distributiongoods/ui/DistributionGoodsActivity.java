/*
 * Shows one distribution goods item: an auto-scrolling picture pager, prices, commission, shipping
 * and supply details, a web view for the rich description, and bottom buttons to shelve, unshelve
 * or delete it. initView binds the views and configures the web view, then addEvents routes every
 * click to the presenter. The presenter answers with showGoods or showNoData. showGoods fills the
 * views, stores the entity in model for the specification dialog, loads the web page and ends with
 * updateViewByModel. updateViewByModel picks the button layout, labels and enabled states from the
 * goods state.
 */
package com.calrezo.sellermodule.distributiongoods.ui;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.handler.interfaces.IViewWebViewClient;
import com.calrezo.commonframework.handler.webview.CurrentBridgeWebViewClient;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.view.asvp.AutoScrollViewPager;
import com.calrezo.sellermodule.common.view.asvp.CirclePageIndicator;
import com.calrezo.sellermodule.distributiongoods.model.entity.DisGoodsDetailEntity;
import com.calrezo.sellermodule.distributiongoods.presenter.DistributionGoodsPresenter;
import com.calrezo.sellermodule.distributiongoods.ui.adapter.DialogListAdapter;
import com.calrezo.sellermodule.distributiongoods.ui.adapter.DisGoodsPicsViewPagerAdapter;
import com.calrezo.sellermodule.distributiongoods.ui.intfaces.UIGoodsUpdataView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * The annotation names DistributionGoodsPresenter as this view's presenter, and initView fetches
 * it through getPresenter into mPresenter.
 */
@RequiresPresenter(DistributionGoodsPresenter.class)
public class DistributionGoodsActivity extends BaseCommonActivity<DistributionGoodsPresenter> implements UIGoodsUpdataView, IViewWebViewClient {
    private LinearLayout normalll;
    private RelativeLayout twobtnlayout;
    private RelativeLayout normalbottomrl;
    private BridgeWebView webView;
    /**
     * Last entity given to showGoods; it stays null until then, so the specification dialog checks
     * it before reading it.
     */
    private DisGoodsDetailEntity model;
    private TextView shelves;
    /**
     * Cached in initView; the click handlers below read it only when clicked, so they rely on
     * initView having already run.
     */
    private DistributionGoodsPresenter mPresenter;
    /**
     * May be null if the layout lacks the view, which is why showGoods and showNoData test it
     * before changing its visibility.
     */
    private View nodata;
    private View retry;
    private ImageView right;
    private NetProgressBar mNetProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.distribution_goods_activity;
    }

    private RelativeLayout mGoodsSpecifications;
    private View mLine;

    @Override
    public void initView() {
        // The layout has its own back icon (iv_dis_back) and share icon (right), wired in
        // addEvents, so the inherited toolbar is hidden.
        getToolbar().setVisibility(View.GONE);
        mNetProgressBar = new NetProgressBar(DistributionGoodsActivity.this);
        shelves = (TextView) findViewById(R.id.shelves);
        twobtnlayout = (RelativeLayout) findViewById(R.id.two_btn_layout);
        delete = (TextView) findViewById(R.id.delete);
        shelvesOrUndercarriage = (TextView) findViewById(R.id.shelvesOrUndercarriage);
        webView = (BridgeWebView) findViewById(R.id.webView);

        // The client gets this activity as its IViewWebViewClient callback target and the bridge
        // presenter owned by the same web view.
        webView.setWebViewClient(new CurrentBridgeWebViewClient(this, webView.getWebViewPresenter()));

        // JavaScript and DOM storage are on for the description page. Zoom is off, and wide
        // viewport plus overview mode make the page fit the screen width.
        WebSettings ws = webView.getSettings();
        ws.setBlockNetworkImage(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setAppCacheEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        status = (TextView) findViewById(R.id.status);
        left = (ImageView) findViewById(R.id.iv_dis_back);
        right = (ImageView) findViewById(R.id.right);

        nodata = findViewById(R.id.distribution_goods_no_data3);
        normalbottomrl = (RelativeLayout) findViewById(R.id.normal_bottom_rl);
        normalll = (LinearLayout) findViewById(R.id.normal_ll);
        retry = findViewById(R.id.distribution_goods_no_data_btn);

        // Makes the picture area square at full screen width, so a 1080 px wide display gives a
        // 1080 by 1080 area. LinearLayout.LayoutParams fits only if viewpagerRL's parent is a
        // LinearLayout.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        findViewById(R.id.viewpagerRL).setLayoutParams(layoutParams);

        mAutoScrollViewPager = (AutoScrollViewPager) findViewById(R.id.dis_goods_detail_auto_scrollview_pager);
        mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.dis_goods_detail_circle_page_indicator);

        mBrokerage_money = (TextView) findViewById(R.id.brokerage_money);
        mGoods_price = (TextView) findViewById(R.id.goods_price);
        mGoods_ago_price = (TextView) findViewById(R.id.goods_ago_price);
        mGoods_new_price = (TextView) findViewById(R.id.goods_new_price);

        mGoods_ago_price_rlayout = (RelativeLayout) findViewById(R.id.goods_ago_price_rlayout);

        mGoods_desc = (TextView) findViewById(R.id.goods_desc);
        mGoods_express_charge = (TextView) findViewById(R.id.goods_express_charge);
        mGoods_supply_address = (TextView) findViewById(R.id.goods_supply_address);

        mGoodsSpecifications = (RelativeLayout) findViewById(R.id.goods_specifications);
        mLine = findViewById(R.id.line);

        // Kept in a field so the anonymous click handlers can reach the presenter directly.
        mPresenter = getPresenter();
    }

    @Override
    public void addEvents() {
        // Back closes the screen through finishActivity.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // The share icon is visible only for SHELVED goods, because updateViewByModel hides it in
        // every other state.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showShareDialog(DistributionGoodsActivity.this);
            }
        });

        /*自动给不同的状态*/
        shelvesOrUndercarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same presenter method takes 2 from this button in the two-button layout and
                // 1 from the single shelves button; the presenter decides what each code does.
                mPresenter.shelvesOrUndercarriage(2);
            }
        });
        /*删除按钮*/
        delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Deletion is left wholly to the presenter; this view only changes the delete
                // label when updateViewByModel sees DELETED.
                mPresenter.deleteGoods();
            }
        });
        shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.shelvesOrUndercarriage(1);
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重试点击后在mPresenter里重新调用接口即可
                mPresenter.notifyData();
            }
        });

        // Opens a bottom sheet from goods_detail_specification. Only a click on the view with id
        // cancel dismisses it through the listener. The final false argument is passed to
        // CustomDialog unchanged.
        mGoodsSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogPlus dialogPlus = CustomDialog.showDialog(DistributionGoodsActivity.this, new ViewHolder(R.layout.goods_detail_specification),
                        Gravity.BOTTOM, null, null, new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                if (view.getId() == R.id.cancel) {
                                    dialog.dismiss();
                                }
                            }
                        }, null, null, false);

                // Views are looked up on the dialog returned by showDialog, so they exist only
                // after it has been built.
                ImageView logo = (ImageView) dialogPlus.findViewById(R.id.logo);
                TextView sellerPrice = (TextView) dialogPlus.findViewById(R.id.price);
                TextView name = (TextView) dialogPlus.findViewById(R.id.name);
                ListView listView = (ListView) dialogPlus.findViewById(R.id.list_view);

                // Before showGoods has run, the sheet opens with its layout defaults and an empty
                // list.
                if (model != null) {
                    Glide.with(DistributionGoodsActivity.this).load(model.getUrl()).into(logo);
                    sellerPrice.setText("¥" + model.getSellPrice());
                    name.setText(model.getName());
                    listView.setAdapter(new DialogListAdapter(DistributionGoodsActivity.this, model.getSpecList()));
                }
            }
        });

    }


    private CirclePageIndicator mCirclePageIndicator;
    /**
     * 商品图片数据显示
     */
    private DisGoodsPicsViewPagerAdapter mPagerAdapter;
    private AutoScrollViewPager mAutoScrollViewPager;

    private TextView mGoods_price;
    private TextView mGoods_desc;
    private TextView mGoods_ago_price;
    private TextView mGoods_new_price;
    /*分成多少钱*/
    private TextView mBrokerage_money;
    private RelativeLayout mGoods_ago_price_rlayout;


    /*快递费*/
    private TextView mGoods_express_charge;
    /*供货地址*/
    private TextView mGoods_supply_address;


    private TextView status;
    private ImageView left;
    private TextView shelvesOrUndercarriage;
    private TextView delete;


    @Override
    public void showGoods(DisGoodsDetailEntity model) {
        this.model = model;
        normalll.setVisibility(View.VISIBLE);
        normalbottomrl.setVisibility(View.VISIBLE);

        if (nodata != null) {
            nodata.setVisibility(View.GONE);
        }
        // The pager is set up only when there is at least one picture, with a new adapter on each
        // call. Auto-scroll is stopped before the adapter swap and restarted after it, cycling
        // every 3000 ms and pausing while touched.
        if (model.getViewPicList() != null && model.getViewPicList().size() != 0) {
            mPagerAdapter = new DisGoodsPicsViewPagerAdapter(this, null);
            mPagerAdapter.replaceCarouselViewModels(model.getViewPicList());

            mAutoScrollViewPager.setFocusable(true);
            mAutoScrollViewPager.setFocusableInTouchMode(true);
            mAutoScrollViewPager.requestFocus();
            mAutoScrollViewPager.setStopScrollWhenTouch(true);
            mAutoScrollViewPager.setCycle(true);
            mAutoScrollViewPager.setInterval(3000);
            mAutoScrollViewPager.setBorderAnimation(false);
            mAutoScrollViewPager.stopAutoScroll();
            mAutoScrollViewPager.setAdapter(mPagerAdapter);
            mAutoScrollViewPager.startAutoScroll();

            // Sets the indicator's page colour alpha to 127 out of 255, then binds it to the pager
            // starting on page 0.
            mCirclePageIndicator.setPageColorAlpha(127);
            mCirclePageIndicator.setViewPager(mAutoScrollViewPager, 0);
        }

        mGoods_desc.setText(model.getName());

        // When the commission is empty, the layout's own text is left in place.
        if (!TextUtils.isEmpty(model.getDrawPrice())) {
            mBrokerage_money.setText("¥" + model.getDrawPrice());
        }
        // The main price shows the store price when goodsId is empty, or when increasePrice is
        // empty or CalculateUtil.getDouble gives 0. Otherwise it shows the sell price. For
        // example, goodsId "7" with an empty increasePrice shows the store price.
        if (TextUtils.isEmpty(model.getGoodsId())) // 现售价
        {
            mGoods_price.setText(String.format(getString(R.string.dis_goods_price), model.getStorePrice()));
        } else if (TextUtils.isEmpty(model.getIncreasePrice()) || CalculateUtil.getDouble(model.getIncreasePrice()) == 0) {
            mGoods_price.setText(String.format(getString(R.string.dis_goods_price), model.getStorePrice()));
        } else {
            mGoods_price.setText(String.format(getString(R.string.dis_goods_price), model.getSellPrice()));
        }

        // The old price line is hidden when there is no store price to show.
        if (!TextUtils.isEmpty(model.getStorePrice()))
        {
            mGoods_ago_price.setText(String.format(getString(R.string.dis_goods_ago_price), model.getStorePrice()));
        } else {
            mGoods_ago_price.setVisibility(View.GONE);
        }
        // This repeats the increase-price test from the main price. With no markup, both the old
        // and new price lines are hidden, even if the old one was filled just above.
        if (TextUtils.isEmpty(model.getIncreasePrice()) || CalculateUtil.getDouble(model.getIncreasePrice()) == 0) {
            mGoods_ago_price.setVisibility(View.GONE);
            mGoods_new_price.setVisibility(View.GONE);
        } else {
            mGoods_new_price.setText(String.format(getString(R.string.dis_goods_new_price), model.getIncreasePrice()));
        }

        // An empty supply location clears the text, so a value from an earlier load cannot remain.
        String supplyLocation = model.getSupplyLocation();
        if (!TextUtils.isEmpty(supplyLocation)) {
            mGoods_supply_address.setText(TextUtils.concat("货源: ", supplyLocation));
        } else {
            mGoods_supply_address.setText("");
        }
        String freeShipping = model.getFreeShipping();
        // Only "1" and "0" set the shipping text; any other non-empty value, or an empty one,
        // leaves it unchanged.
        if (!TextUtils.isEmpty(freeShipping)) {
            if (freeShipping.equals("1")) {
                mGoods_express_charge.setText("运费: 包邮");
            } else if (freeShipping.equals("0")) {
                mGoods_express_charge.setText("运费: 不包邮");
            }

        }

        /*库存与供货商状态*/
        String inventory = model.getGoodsInventory();
        String supplierStatus = model.getSupplierStatus();
        // Sold-out is tested first, so an item with inventory "0" shows the sold-out notice even
        // if its supplier status is also "1". Both cases hide the price row and disable the
        // shelves button.
        if ("0".equals(inventory)) {
            status.setText("该商品已卖光");
            status.setVisibility(View.VISIBLE);
            mGoods_ago_price_rlayout.setVisibility(View.GONE);
            shelves.setEnabled(false);
        } else if ("1".equals(supplierStatus)) {
            status.setText("该商品已下架");
            status.setVisibility(View.VISIBLE);
            mGoods_ago_price_rlayout.setVisibility(View.GONE);
            shelves.setEnabled(false);
        } else {
            status.setVisibility(View.GONE);
        }
        //商品规格是否显示
        if ("0".equals(model.getIsSpec())) {
            // Only the value "0" hides the specification row and its divider; any other value
            // leaves the layout's visibility as it is.
            mGoodsSpecifications.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }

        // The description page loads after the native fields are filled, then the button area is
        // set from the goods state.
        webView.loadUrl(model.getWebUrl());
        updateViewByModel(model);
    }

    @Override
    public void updateViewByModel(DisGoodsDetailEntity model) {
        // SHELVED and UNSHELVED goods get the two-button layout with delete and toggle. Every
        // other state gets the single shelves button instead. The visibility checks only skip
        // setting a value that is already in place.
        if (model.getGoodsState() == DisGoodsDetailEntity.SHELVED || model.getGoodsState() == DisGoodsDetailEntity.UNSHELVED) {
            if (twobtnlayout.getVisibility() == View.GONE) {
                twobtnlayout.setVisibility(View.VISIBLE);
            }
            if (shelves.getVisibility() == View.VISIBLE) {
                shelves.setVisibility(View.GONE);
            }
        } else {
            if (twobtnlayout.getVisibility() == View.VISIBLE) {
                twobtnlayout.setVisibility(View.GONE);
            }
            if (shelves.getVisibility() == View.GONE) {
                shelves.setVisibility(View.VISIBLE);
            }
        }
        // -1 means no state matched, and then the toggle keeps its current label.
        int content = -1;
        // Hidden first, so only the SHELVED branch can show the share icon.
        right.setVisibility(View.GONE);
        if (model.getGoodsState() == DisGoodsDetailEntity.SHELVED) {
            content = R.string.undercarriaged;
            shelvesOrUndercarriage.setEnabled(true);
            right.setVisibility(View.VISIBLE);
        } else if (model.getGoodsState() == DisGoodsDetailEntity.SHELVING) {
            shelvesOrUndercarriage.setEnabled(false);
            content = R.string.shelves;
        } else if (model.getGoodsState() == DisGoodsDetailEntity.UNSHELVED) {
            content = R.string.shelves;

            shelvesOrUndercarriage.setEnabled(true);
        } else if (model.getGoodsState() == DisGoodsDetailEntity.NONE) {
            content = R.string.shelves;
            shelvesOrUndercarriage.setEnabled(true);
        } else if (model.getGoodsState() == DisGoodsDetailEntity.UNSHELVING) {
            content = R.string.undercarriaged;
            shelvesOrUndercarriage.setEnabled(false);
        }else if (model.getGoodsState() == DisGoodsDetailEntity.DELETED){
            content = R.string.deleteing;
            delete.setEnabled(true);
            delete.setText(content);
            return;
        }
        if (content != -1) {
            shelvesOrUndercarriage.setText(content);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showNoData() {
        normalll.setVisibility(View.GONE);
        if (nodata != null) {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressBar(boolean isShow) {
        if (isShow) {
            mNetProgressBar.show();
        } else {
            mNetProgressBar.dismiss();
        }
    }

    /**
     * The no-argument show and hide calls do nothing on this screen.
     */
    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }


    private CirclePageIndicator circlePageIndicator;
    private ViewPager detailViewpager;
}
