/*
 * Android seller screen that shows one distribution product's details and lets the seller shelve
 * it, take it off the shelf, delete it or share it. initView looks up every widget and configures
 * the BridgeWebView, and addEvents hands each button tap to the inherited presenter. The view
 * callbacks showGoods and showNoData switch between the content layout and the empty-state layout.
 * showGoods keeps the entity in the model field, which the specification dialog reads later, and
 * fills the carousel, the name, the prices (through fillSpikePrice), the status text and the web
 * description. It then calls updateViewByModel to set the bottom buttons. onResume and onStop
 * start and stop the carousel's automatic scrolling.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.ui;

import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.handler.interfaces.IViewWebViewClient;
import com.calrezo.commonframework.handler.webview.CurrentBridgeWebViewClient;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.view.asvp.AutoScrollViewPager;
import com.calrezo.sellermodule.common.view.asvp.CirclePageIndicator;
import com.calrezo.sellermodule.common.widget.DrawableSpanTextView;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DisGoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.presenter.DistributionGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.adapter.DialogListAdapter;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.adapter.DisGoodsPicsViewPagerAdapter;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.intfaces.UIGoodsUpdataView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.smtt.sdk.WebSettings;

/**
 * The presenter type argument sets the type of the inherited presenter field that the click
 * handlers call. This activity also serves as the IViewWebViewClient handed to
 * CurrentBridgeWebViewClient in initView.
 */
public class DistributionGoodsActivity extends SellerCommonActivity<DistributionGoodsPresenter> implements UIGoodsUpdataView, IViewWebViewClient {


    @Override
    public int getLayoutId() {
        return R.layout.distribution_goods_activity;
    }

    /**
     * shelves is the single on-shelf button. shelvesOrUndercarriage and delete sit inside
     * twobtnlayout. status shows the sold-out or off-shelf notice.
     */
    private TextView shelves, status, delete, shelvesOrUndercarriage;
    private LinearLayout twobtnlayout, normalll;
    private BridgeWebView webView;

    private DrawableSpanTextView mGoods_desc;
    private ImageView left, right;
    //空状态
    private View nodata;
    //正常状态
    private RelativeLayout normalbottomrl, mGoodsSpecifications;
    //重试按钮
    private View retry;
    private AutoScrollViewPager mAutoScrollViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    private TextView mBrokerage_money, mTvTagSpike, mGoods_price, mGoods_ago_price, mGoods_new_price, mGoods_express_charge, mGoods_supply_address/*货源地*/;
    private DisGoodsPicsViewPagerAdapter mPagerAdapter;
    private CirclePageIndicator circlePageIndicator;
    private ViewPager detailViewpager;
    private RelativeLayout mGoods_ago_price_rlayout;
    private View mLine;
    @Override
    public void initView() {
        hideToolbar();
        shelves = (TextView) findViewById(R.id.shelves);
        twobtnlayout = (LinearLayout) findViewById(R.id.two_btn_layout);
        delete = (TextView) findViewById(R.id.delete);
        shelvesOrUndercarriage = (TextView) findViewById(R.id.shelvesOrUndercarriage);
        webView = (BridgeWebView) findViewById(R.id.webView);
        // The client gets this activity as its IViewWebViewClient callback and the web view's own
        // presenter, so page events can reach both.
        webView.setWebViewClient(new CurrentBridgeWebViewClient(this, webView.getWebViewPresenter()));
        WebSettings webSetting = webView.getSettings();
        // Network images stay enabled so remote pictures in the description page load. Wide
        // viewport plus overview mode scales the page to the screen width, and all zoom controls
        // are switched off.
        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        //启用DOM存储
        webSetting.setDomStorageEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        status = (TextView) findViewById(R.id.status);
        left = (ImageView) findViewById(R.id.iv_dis_back);
        right = (ImageView) findViewById(R.id.right);
        nodata = findViewById(R.id.distribution_goods_no_data3);
        normalbottomrl = (RelativeLayout) findViewById(R.id.normal_bottom_rl);
        normalll = (LinearLayout) findViewById(R.id.normal_ll);
        retry = findViewById(R.id.distribution_goods_no_data_btn);
        //将轮播图的高设为与屏幕宽度相等
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // For example, a display 1080 px wide gives a 1080 by 1080 px carousel container.
        // LinearLayout.LayoutParams is used because the container's parent is expected to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        findViewById(R.id.viewpagerRL).setLayoutParams(layoutParams);
        mAutoScrollViewPager = (AutoScrollViewPager) findViewById(R.id.dis_goods_detail_auto_scrollview_pager);
        mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.dis_goods_detail_circle_page_indicator);
        mBrokerage_money = (TextView) findViewById(R.id.brokerage_money);
        mTvTagSpike = (TextView) findViewById(R.id.tv_tag_spike);
        mGoods_price = (TextView) findViewById(R.id.goods_price);
        mGoods_ago_price = (TextView) findViewById(R.id.goods_ago_price);
        mGoods_new_price = (TextView) findViewById(R.id.goods_new_price);
        mGoods_ago_price_rlayout = (RelativeLayout) findViewById(R.id.goods_ago_price_rlayout);
        mGoods_desc = (DrawableSpanTextView) findViewById(R.id.goods_desc_richtextview);
        mGoods_express_charge = (TextView) findViewById(R.id.goods_express_charge);
        mGoods_supply_address = (TextView) findViewById(R.id.goods_supply_address);
        mGoodsSpecifications = (RelativeLayout) findViewById(R.id.goods_specifications);
        mLine = findViewById(R.id.line);
    }

    @Override
    public void addEvents() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();

            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showShareDialog(DistributionGoodsActivity.this);
            }
        });
        shelvesOrUndercarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument selects the action: 2 takes the product off the shelf, while the
                // shelves button passes 1.
                presenter.shelvesOrUndercarriage(2);//商品下架的同Tag 1：商品上架 2：商品下架
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteGoods();
            }
        });
        shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shelvesOrUndercarriage(1);//商品上架的同Tag 1：商品上架 2：商品下架
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.notifyData();
            }
        });
        mGoodsSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new bottom dialog is built on every tap. Its click listener only reacts to the
                // cancel view and ignores clicks on anything else.
                DialogPlus dialogPlus = CustomDialog.showDialog(DistributionGoodsActivity.this, new ViewHolder(R.layout.goods_detail_specification), Gravity.BOTTOM, null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.cancel) {
                            dialog.dismiss();
                        }
                    }
                }, null, null, false);
                ImageView logo = (ImageView) dialogPlus.findViewById(R.id.logo);
                TextView sellerPrice = (TextView) dialogPlus.findViewById(R.id.price);
                TextView name = (TextView) dialogPlus.findViewById(R.id.name);
                ListView listView = (ListView) dialogPlus.findViewById(R.id.list_view);
                // model stays null until the first showGoods call. A tap before then opens the
                // dialog with its logo, price, name and list left unfilled.
                if (model != null) {
                    Glide.with(DistributionGoodsActivity.this).load(model.getUrl()).into(logo);
                    sellerPrice.setText("¥" + model.getSellPrice());
                    name.setText(model.getName());
                    DialogListAdapter adapter = new DialogListAdapter(DistributionGoodsActivity.this, model.getSpecList());
                    listView.setAdapter(adapter);
                }
            }
        });


    }

    /**
     * Holds the last entity passed to showGoods and is replaced on each call. It is read only by
     * the specification dialog's click handler.
     */
    private DisGoodsDetailEntity model;

    @Override
    public void showGoods(DisGoodsDetailEntity model) {
        // Stored first so the specification dialog shows this entity even if a later step in this
        // method throws.
        this.model = model;
        normalll.setVisibility(View.VISIBLE);
        normalbottomrl.setVisibility(View.VISIBLE);
        if (nodata != null) {
            nodata.setVisibility(View.GONE);
        }
        //轮播图
        if (model.getViewPicList() != null && model.getViewPicList().size() != 0) {
            mPagerAdapter = new DisGoodsPicsViewPagerAdapter(this, null);
            mPagerAdapter.replaceCarouselViewModels(model.getViewPicList());
            //进入页面时viewpager也要获得焦点
            mAutoScrollViewPager.setFocusable(true);
            mAutoScrollViewPager.setFocusableInTouchMode(true);
            mAutoScrollViewPager.requestFocus();

            mAutoScrollViewPager.setStopScrollWhenTouch(true);
            mAutoScrollViewPager.setCycle(true);
            //设置3S播图滚一次
            mAutoScrollViewPager.setInterval(3000);
            //关闭边界动画
            mAutoScrollViewPager.setBorderAnimation(false);
            mAutoScrollViewPager.setAdapter(mPagerAdapter);
            //设置viewpager下方的小圆点
            mCirclePageIndicator.setPageColorAlpha(127);
            mCirclePageIndicator.setViewPager(mAutoScrollViewPager, 0);
        }
        //商品名
        if (TextUtils.equals(model.getIsSeaAmoy(),"1")) {
            mGoods_desc.setImageData("海淘"," "+model.getName());
        }else {
            mGoods_desc.setTextData(null,model.getName());
        }

        // Both branches go through fillSpikePrice, and only the spike tag's visibility differs.
        if (TextUtils.equals(model.getIsSpike(),"1")) {
            //秒杀价
            mTvTagSpike.setVisibility(View.VISIBLE);
            fillSpikePrice(model,true);
        }else {
            //秒杀价
            mTvTagSpike.setVisibility(View.GONE);
            fillSpikePrice(model,false);
        }
        //佣金
        if (!TextUtils.isEmpty(model.getDrawPrice())) {
            mBrokerage_money.setText("¥" + model.getDrawPrice());
        }
        //运费和货源地
        String supplyLocation = model.getSupplyLocation();
        if (!TextUtils.isEmpty(supplyLocation)) {
            mGoods_supply_address.setText(TextUtils.concat("货源: ", supplyLocation));
        }else {
            mGoods_supply_address.setText("");
        }

        String freeShipping = model.getFreeShipping();
        // Values other than "1" and "0" leave the shipping text as it was.
        if (!TextUtils.isEmpty(freeShipping)) {
            if (freeShipping.equals("1")) {
                mGoods_express_charge.setText("运费: 包邮");
            }else if (freeShipping.equals("0")) {
                mGoods_express_charge.setText("运费: 不包邮");
            }
        }

        String inventory = model.getGoodsInventory();
        String supplierStatus = model.getSupplierStatus();
        // Sold-out is checked before the supplier status, so when stock is "0" and the supplier
        // status is "1" the sold-out text wins. Both cases hide the old-price row and disable the
        // on-shelf button; the else branch hides the status label and restores both.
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
            mGoods_ago_price_rlayout.setVisibility(View.VISIBLE);
            shelves.setEnabled(true);
        }
        // Only "0" hides the specification row and its divider. Any other value leaves their
        // visibility unchanged.
        if ("0".equals(model.getIsSpec())) {
            mGoodsSpecifications.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }

        // The page is loaded again on every showGoods call, after the native fields are filled.
        webView.loadUrl(model.getWebUrl());
        //更改页面的按钮
        updateViewByModel(model);
    }

    /**
     * Fills the three price views. For a spike product, mGoods_price shows the struck-through
     * original price: getPrice when there is a markup, otherwise getSellPrice. mGoods_ago_price
     * shows the spike price, and mGoods_new_price is hidden. Otherwise the strikethrough is
     * cleared, and the new-price line shows the markup. A markup counts as present only when the
     * increase price is non-empty and CalculateUtil.getDouble does not read it as 0.
     */
    private void fillSpikePrice(DisGoodsDetailEntity model,boolean isSpike){
        if (isSpike) {
            //秒杀商品 有加价情况
            if (!TextUtils.isEmpty(model.getIncreasePrice()) && (CalculateUtil.getDouble(model.getIncreasePrice()) != 0)) {
                mGoods_price.setText(String.format(getString(R.string.dis_goods_ago_price),model.getPrice()));
                mGoods_price.setPaintFlags(mGoods_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // setTextSize(float) uses sp, so both spike rows render at 16.9sp.
                mGoods_price.setTextSize(16.9f);
            } else {
                //秒杀商品  无加价
                mGoods_price.setText(String.format(getString(R.string.dis_goods_ago_price),model.getSellPrice()));
                mGoods_price.setPaintFlags(mGoods_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mGoods_price.setTextSize(16.9f);
            }
            //秒杀价  正常显示

            mGoods_ago_price.setVisibility(View.VISIBLE);
            mGoods_ago_price.setText(String.format(getString(R.string.dis_goods_spike_price),model.getSpikePrice()));
            mGoods_ago_price.setTextSize(16.9f);
            mGoods_new_price.setVisibility(View.GONE);
        }else {
            //正常价格unSpike
            mGoods_price.setPaintFlags(mGoods_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Without a goods id the store price is shown whatever the markup. With an id, a
            // non-zero markup switches to the sell price. For example, an id with increasePrice
            // "5" shows getSellPrice, and an id with an empty increasePrice shows getStorePrice.
            if (TextUtils.isEmpty(model.getGoodsId())) {
                mGoods_price.setText(String.format(getString(R.string.dis_goods_price),model.getStorePrice()));
            } else {
                if (!TextUtils.isEmpty(model.getIncreasePrice()) && (CalculateUtil.getDouble(model.getIncreasePrice()) != 0)) {
                    mGoods_price.setText(String.format(getString(R.string.dis_goods_price),model.getSellPrice()));
                } else {
                    mGoods_price.setText(String.format(getString(R.string.dis_goods_price),model.getStorePrice()));
                }
            }
            // In this branch the two secondary views are only ever hidden, never set back to
            // visible.
            if (!TextUtils.isEmpty(model.getStorePrice())) {
                mGoods_ago_price.setText(String.format(getString(R.string.dis_goods_ago_price), model.getStorePrice()));
            } else {
                mGoods_ago_price.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(model.getIncreasePrice()) && (CalculateUtil.getDouble(model.getIncreasePrice()) != 0)) {
                mGoods_new_price.setText(String.format(getString(R.string.dis_goods_new_price), model.getIncreasePrice()));

            } else {
                // With no markup, the old-price line is hidden even when a store price was just
                // written to it.
                mGoods_ago_price.setVisibility(View.GONE);
                mGoods_new_price.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Uses the goods state to choose the bottom layout, the action button's label and whether it
     * is enabled, and whether the share icon shows. Shelved and unshelved products get the
     * two-button row. Every other state gets the single shelves button, whose background and text
     * color are applied only when it switches from gone to visible. The visibility checks skip
     * calls when a view is already in the wanted state.
     */
    @Override
    public void updateViewByModel(DisGoodsDetailEntity model) {

            if(model.getGoodsState() ==DisGoodsDetailEntity.SHELVED || model.getGoodsState() ==DisGoodsDetailEntity.UNSHELVED ){
                if (twobtnlayout.getVisibility() == View.GONE) {
                    twobtnlayout.setVisibility(View.VISIBLE);
                }
                if (shelves.getVisibility() == View.VISIBLE) {
                    shelves.setVisibility(View.GONE);
                }
            }else {
                if (twobtnlayout.getVisibility() == View.VISIBLE) {
                    twobtnlayout.setVisibility(View.GONE);
                }
                if (shelves.getVisibility() ==View.GONE ) {
                    shelves.setVisibility(View.VISIBLE);
                    shelves.setBackground(getResources().getDrawable(R.drawable.shape_066b89_goods_manager_bottom_tab));
                    shelves.setTextColor(getResources().getColor(R.color.Seller_FFFFFF));
                }
            }
            // -1 is a sentinel. A state not matched below leaves the action button's text
            // unchanged.
            int content = -1;
            // The share icon is hidden first and shown again only for a shelved product, so a
            // state change never leaves it showing by mistake.
            right.setVisibility(View.GONE);
            if (model.getGoodsState() == DisGoodsDetailEntity.SHELVED) {
                //显示分享
                content = R.string.undercarriaged;
                shelvesOrUndercarriage.setEnabled(true);
                right.setVisibility(View.VISIBLE);
            } else if (model.getGoodsState() == DisGoodsDetailEntity.UNSHELVED) {
                content = R.string.shelves;//上架文字
                shelvesOrUndercarriage.setEnabled(true);
                right.setVisibility(View.GONE);
            } else if (model.getGoodsState() == DisGoodsDetailEntity.NONE) {
                content = R.string.shelves;//上架文字
                shelvesOrUndercarriage.setEnabled(true);
            } else if (model.getGoodsState() == DisGoodsDetailEntity.SHELVING) {
                shelvesOrUndercarriage.setEnabled(false);
                content = R.string.shelves;//上架文字
            } else if (model.getGoodsState() == DisGoodsDetailEntity.UNSHELVING) {
                content = R.string.undercarriaged;
                shelvesOrUndercarriage.setEnabled(false);
            }else if (model.getGoodsState() == DisGoodsDetailEntity.DELETED) {
                //删除中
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
        // Also used by the back arrow, so any cleanup added here runs for both the arrow and the
        // interface call.
        finish();
    }

    @Override
    public void showNoData() {
        // This mirrors showGoods. It hides the content and bottom bar, and the null check on
        // nodata matches the one there.
        normalll.setVisibility(View.GONE);
        normalbottomrl.setVisibility(View.GONE);
        if (nodata != null) {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This screen shows no progress indicator, so both callbacks do nothing.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    protected void onResume() {
        // Automatic scrolling runs only while the activity is resumed. It is started on every
        // resume and stopped in onStop.
        mAutoScrollViewPager.startAutoScroll();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mAutoScrollViewPager.stopAutoScroll();
        super.onStop();
    }
}
