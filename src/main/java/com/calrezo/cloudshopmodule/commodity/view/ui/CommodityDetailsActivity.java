/*
 * Goods detail screen made of a square image carousel, price, stock and sales figures, a promotion
 * row, a supplier card with up to three of its other goods, and a detail pager fed two bundles,
 * all filled by one showData call. initView binds the views and sets up the carousel adapter,
 * indicator and cart badge before any data arrives; showData then feeds the carousel and builds
 * the detail pager anew each time. Taps go to the presenter: the spec row and add-to-cart button
 * call standardPopupWindow, the cart entry forwardSc, the supplier card forwardSupllier and the
 * other-goods logos forwardDetail, while the promotion row opens a bottom dialog listing every
 * promotion line.
 */
package com.calrezo.cloudshopmodule.commodity.view.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.adapter.GoodsDetailTabAdapter;
import com.calrezo.cloudshopmodule.commodity.adapter.GoodsDetailsImageAdapter;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsDetailEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierActiveEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierGoodsEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierInfoEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityDetailsPresenter;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityDetailsView;
import com.calrezo.cloudshopmodule.common.utils.BadgeViewUtil;
import com.calrezo.cloudshopmodule.common.view.BadgeView;
import com.calrezo.sellermodule.common.view.asvp.CirclePageIndicator;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :商品详情页面
 */
@RequiresPresenter(CommodityDetailsPresenter.class)
public class CommodityDetailsActivity extends BaseCommonActivity<CommodityDetailsPresenter> implements CommodityDetailsView, View.OnClickListener {
    public static final String COMMODITY = "commodity";
    private RelativeLayout rl;
    private ImageView firstGoodsLogoIv;
    private ImageView secondGoodsLogoIv;
    private ImageView thirdGoodsLogoIv;
    private TextView firstGoodsPriceTv;
    private TextView secondGoodsPriceTv;
    private TextView thirdGoodsPriceTv;
    private TabLayout mTablayout;
    private ViewPager mBehindViewpager;
    private TabLayout commodityDetailsSlideBehindTablayout;
    private ViewPager commodityDetailsSlideBehindViewpager;
    /**
     * Created once in initView; showData only replaces its images, so the indicator binding stays
     * valid.
     */
    private GoodsDetailsImageAdapter goodsDetaiImageAdapter;
    private TextView addToCartTv;
    private CirclePageIndicator circlePageIndicator;
    private ViewPager goodsPicsAsvp;
    private TextView goodsPriceTv;
    private TextView goodsNameTv;
    private TextView inventoryTv;
    private TextView saleNumTv;
    private RelativeLayout activeRl;
    private LinearLayout supllierLl;
    private LinearLayout.LayoutParams LL_PM_WW = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private RelativeLayout mSelectStandardRl;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private GoodsDetailTabAdapter detailsPagerAdapter;
    private LinearLayout goToCartLl;
    private ImageView detailRightReduceIv;
    private TextView activContentTv;
    private RelativeLayout selectSkuRl;
    private ImageView detailRightIv;
    private ImageView supplierLogoIv;
    private TextView supplierNameTv;
    private TextView mainCategoryTv;
    private TextView minBuyPriceTv;
    /**
     * Badge anchored to the go_to_cart view; it is built in initView, so showBadgeView must not
     * run before initView.
     */
    private BadgeView badgeView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("商品详情");
    }

    @Override
    public void initView() {
        super.initView();
        rl = (RelativeLayout) findViewById(R.id.rl);
        goodsPicsAsvp = (ViewPager) findViewById(R.id.goods_pics_asvp);
        goodsPriceTv = (TextView) findViewById(R.id.goods_price_tv);
        goodsNameTv = (TextView) findViewById(R.id.goods_name_tv);
        inventoryTv = (TextView) findViewById(R.id.inventory_tv);
        saleNumTv = (TextView) findViewById(R.id.sale_num_tv);
        //选择优惠
        activeRl = (RelativeLayout) findViewById(R.id.active_rl);
        detailRightReduceIv = (ImageView) findViewById(R.id.detail_right_reduce_iv);
        activContentTv = (TextView) findViewById(R.id.activ_content_tv);
        //选择规格
        selectSkuRl = (RelativeLayout) findViewById(R.id.select_sku_rl);
        //供应商
        supplierLogoIv = (ImageView) findViewById(R.id.supplier_logo_iv);
        supplierNameTv = (TextView) findViewById(R.id.supplier_name_tv);
        mainCategoryTv = (TextView) findViewById(R.id.main_category_tv);
        minBuyPriceTv = (TextView) findViewById(R.id.min_buy_price_tv);
        //供应商其他商品
        firstGoodsLogoIv = (ImageView) findViewById(R.id.first_goods_logo_iv);
        firstGoodsPriceTv = (TextView) findViewById(R.id.first_goods_price_iv);
        secondGoodsLogoIv = (ImageView) findViewById(R.id.second_goods_logo_iv);
        secondGoodsPriceTv = (TextView) findViewById(R.id.second_goods_price_iv);
        thirdGoodsLogoIv = (ImageView) findViewById(R.id.third_goods_logo_iv);
        thirdGoodsPriceTv = (TextView) findViewById(R.id.third_goods_price_iv);
        //商品详情tablayout
        mTablayout = (TabLayout) findViewById(R.id.commodity_details_slide_behind_tablayout);
        //详情购物车
        goToCartLl = (LinearLayout) findViewById(R.id.go_to_cart_ll);
        addToCartTv = (TextView) findViewById(R.id.add_to_cart_tv);
        //轮播图
        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circle_page_indicator);
        goodsPicsAsvp = (ViewPager) findViewById(R.id.goods_pics_asvp);
        //供应商模块
        supllierLl = (LinearLayout) findViewById(R.id.supplier_ll);
        mBehindViewpager = ((ViewPager)findViewById(R.id.commodity_details_slide_behind_viewpager));
        // Fixed mode lays all tabs out at once across the bar instead of letting them scroll.
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        // The display width in pixels sets both sides of the carousel container, making it square;
        // a 1080-pixel-wide screen gives a 1080 by 1080 area.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        // These are LinearLayout params, so the container's parent in the layout must be a
        // LinearLayout for them to apply.
        findViewById(R.id.rl).setLayoutParams(layoutParams);
        goodsDetaiImageAdapter = new GoodsDetailsImageAdapter(getSupportFragmentManager());
        goodsPicsAsvp.setAdapter(goodsDetaiImageAdapter);
        // The indicator is bound after the adapter is set, so the pager already has its adapter
        // when the indicator attaches.
        circlePageIndicator.setViewPager(goodsPicsAsvp);
        badgeView = new BadgeView(this,findViewById(R.id.go_to_cart));
    }


    @Override
    public void addEvents() {
        super.addEvents();
        // Registers this activity for the spec row, add-to-cart button, cart entry and supplier
        // card; the other-goods logos and the promotion row get their own listeners in showData.
        selectSkuRl.setOnClickListener(this);
        addToCartTv.setOnClickListener(this);
        goToCartLl.setOnClickListener(this);
        supllierLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        view.getId();
        // Dispatch compares view instances rather than ids; the spec row and the add-to-cart
        // button both go to the presenter's standardPopupWindow.
        if (view == selectSkuRl) {
            getPresenter().standardPopupWindow();
        } else if (view == addToCartTv) {
            getPresenter().standardPopupWindow();
        } else if (view == goToCartLl) {
            getPresenter().forwardSc();
        } else if (view == firstGoodsPriceTv) {
            String goodsId = (String) firstGoodsPriceTv.getTag();
            getPresenter().forwardDetail(goodsId,"");
        } else if (view == secondGoodsPriceTv) {
            String goodsId = (String) secondGoodsPriceTv.getTag();
            getPresenter().forwardDetail(goodsId, "");
        } else if (view == thirdGoodsPriceTv) {
            String goodsId = (String) thirdGoodsPriceTv.getTag();
            getPresenter().forwardDetail(goodsId, "");
        } else if (view == supllierLl) {
            getPresenter().forwardSupllier();
        }
    }
    /**
     * Click listener that holds one goods id and opens that goods' detail through the presenter
     * with an empty second argument; showData attaches one to each filled other-goods logo.
     */
    class ForwardDetailClickListener implements View.OnClickListener{
        String goodsId;
        public ForwardDetailClickListener(String goodsId){
            this.goodsId = goodsId;
        }
        @Override
        public void onClick(View view) {
            getPresenter().forwardDetail(goodsId,"");
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDialog(String s) {

    }

    @Override
    public void showToast(String s) {
        MyToast.show(this, s);
    }

    /**
     * Fills every section from one entity; the goods info and supplier info are dereferenced
     * without checks, so both must be non-null.
     */
    @Override
    public void showData(final GoodsDetailEntity data) {
        GoodsEntity entity = data.getGoodsInfo();
        goodsNameTv.setText(entity.getGoodsName());
        // Values are concatenated as the entity returns them, so a price of 12.5 shows as ¥12.5
        // and stock 30 as 库存：30件.
        goodsPriceTv.setText("¥" + entity.getGoodsPrice());
        inventoryTv.setText("库存：" + entity.getInventory() + "件");
        saleNumTv.setText("销量：" + entity.getSaleNum() + "件");
        // Only the carousel data changes here; the adapter and indicator set up in initView are
        // reused.
        goodsDetaiImageAdapter.setData(entity.getGoodsPics(),"");
        //传入网络路径
        Bundle bundle1 = new Bundle();
        //传入KEY
        Bundle bundle2 = new Bundle();
        // The intro page address goes under "url" and the goods properties under "key"; the
        // adapter receives the bundles in that order, url first.
        bundle1.putString("url", entity.getGoodsIntroduceUrl());
        bundle2.putString("key", entity.getGoodsProperties());
        // A new adapter is built on every call, and setupWithViewPager then rebuilds the tabs from
        // its pages.
        detailsPagerAdapter = new GoodsDetailTabAdapter(getSupportFragmentManager());
        detailsPagerAdapter.setData(new Bundle[]{bundle1,bundle2});
        mBehindViewpager.setAdapter(detailsPagerAdapter);
        mTablayout.setupWithViewPager(mBehindViewpager);

        SupplierInfoEntity supplierInfoEntity = data.getSupplierInfo();
        // Glide loads the logo asynchronously into the image view, so the text below is set before
        // the image appears.
        Glide.with(this).load(supplierInfoEntity.getLogoUrl()).into(supplierLogoIv);
        supplierNameTv.setText(supplierInfoEntity.getSupplierName());
        mainCategoryTv.setText("主营类目："+supplierInfoEntity.getMainCategs());
        // A null or empty minimum hides the line; parseDouble throws on a non-numeric one. A value
        // of 0 or below hides the line: "0.00" hides it, while "50" shows 起订金额：¥50.
        if (supplierInfoEntity.getMinBuyPrice() == null || supplierInfoEntity.getMinBuyPrice().trim().isEmpty()
                || Double.parseDouble(supplierInfoEntity.getMinBuyPrice()) <= 0) {
            minBuyPriceTv.setVisibility(View.GONE);
        }else{
            minBuyPriceTv.setVisibility(View.VISIBLE);
            minBuyPriceTv.setText("起订金额：¥" + supplierInfoEntity.getMinBuyPrice());
        }
        // Up to three other goods fill the three fixed slots in list order: with two entries,
        // slots one and two are filled and slot three is left untouched; entries past the third
        // are ignored, and a null entry leaves its slot untouched.
        List<SupplierGoodsEntity> supplierGoodsEntityList = supplierInfoEntity.getGoodsList();
        if (supplierGoodsEntityList != null) {
            int size = supplierGoodsEntityList.size();
            if (size>0) {
                SupplierGoodsEntity supplierGoodsEntity1 = supplierGoodsEntityList.get(0);
                if (supplierGoodsEntity1!=null) {
                    // The placeholder drawable shows in the slot until the logo has loaded.
                    Glide.with(this).load(supplierGoodsEntity1.getLogoUrl()).placeholder(R.drawable.common_bg_product_photo).into(firstGoodsLogoIv);
                    // These prices get a space after the sign, unlike the main price: 9.9 shows as
                    // ¥ 9.9 here but as ¥9.9 above.
                    firstGoodsPriceTv.setText("¥ " + supplierGoodsEntity1.getGoodsPrice());
                    // The click goes on the logo, not the price text, and the goods id is captured
                    // when the listener is built.
                    firstGoodsLogoIv.setOnClickListener(new ForwardDetailClickListener(supplierGoodsEntity1.getGoodsId()));
                }
            }
            if (size>1) {
                SupplierGoodsEntity supplierGoodsEntity2 = supplierGoodsEntityList.get(1);
                if (supplierGoodsEntity2!=null) {
                    Glide.with(this).load(supplierGoodsEntity2.getLogoUrl()).placeholder(R.drawable.common_bg_product_photo).into(secondGoodsLogoIv);
                    secondGoodsPriceTv.setText("¥ " + supplierGoodsEntity2.getGoodsPrice());
                    secondGoodsLogoIv.setOnClickListener(new ForwardDetailClickListener(supplierGoodsEntity2.getGoodsId()));
                }
            }
            if (size>2) {
                SupplierGoodsEntity supplierGoodsEntity3 = supplierGoodsEntityList.get(2);
                if (supplierGoodsEntity3!=null) {
                    Glide.with(this).load(supplierGoodsEntity3.getLogoUrl()).placeholder(R.drawable.common_bg_product_photo).into(thirdGoodsLogoIv);
                    thirdGoodsPriceTv.setText("¥ " + supplierGoodsEntity3.getGoodsPrice());
                    thirdGoodsLogoIv.setOnClickListener(new ForwardDetailClickListener(supplierGoodsEntity3.getGoodsId()));
                }
            }
        }
        // Declared final so the anonymous click listener below can capture it.
        final List<SupplierActiveEntity> activeEntities = supplierInfoEntity.getPromoActv();
        // With at least one promotion the row shows and opens the full dialog on tap; otherwise
        // the row and the views active_above_view and active_blew_view are hidden.
        if(activeEntities!=null && activeEntities.size()>0){
            activeRl.setVisibility(View.VISIBLE);
            // The listener is replaced on each showData call, so a tap always lists the promotions
            // from the latest data.
            activeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSellMsgDialog(activeEntities);
                }
            });
            // toString prints the contents list in list form, e.g. [a, b]; null contents show as
            // empty text.
            List<String> firstContents = activeEntities.get(0).getContents();
            activContentTv.setText(firstContents != null ? firstContents.toString() : "");
        }else{
            activeRl.setVisibility(View.GONE);
            findViewById(R.id.active_above_view).setVisibility(View.GONE);
            findViewById(R.id.active_blew_view).setVisibility(View.GONE);
        }
    }
    /**
     * Builds a full-width bottom dialog whose message lists every content line of every promotion,
     * one per line: contents [a, b] and [c] give "a\nb\nc\n". Null promotions and null content
     * lists are skipped; with no lines at all, setText is never called and the message view keeps
     * its layout text.
     */
    public void showSellMsgDialog(List<SupplierActiveEntity> activeEntities){
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        //加载对话框布局
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; setContentView below attaches it to the dialog.
        final View dialogView = inflater.inflate(R.layout.dialog_main_sell_msg, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //修改为位于底部
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        // Zero decor padding together with the MATCH_PARENT width lets the dialog span the whole
        // screen width instead of keeping the window's default inset.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changes to the params take effect only once they are written back through setAttributes.
        dialogWindow.setAttributes(lp);
        dialog.setContentView(dialogView);
        // One buffer collects lines across all promotions, and the text view is reset to the whole
        // buffer after each one, so the final text holds every line.
        StringBuffer sb = new StringBuffer();
        if(activeEntities!=null){
            for (int j = 0;j<activeEntities.size();j++){
                SupplierActiveEntity supplierActiveEntity = activeEntities.get(j);
                if(supplierActiveEntity!=null){
                    List<String> contents = supplierActiveEntity.getContents();
                    if(activeEntities!=null && activeEntities.size()!=0){
                        if(contents!=null){
                            for(int i = 0;i< contents.size();i++){
                                sb.append(contents.get(i).toString()+"\n");
                            }
                            TextView view = (TextView) dialogView.findViewById(R.id.dialog_msg);
                            view.setText( sb.toString());
                        }
                    }
                }
            }
        }
        // The close icon is the only dismiss control this method wires up.
        ImageView close = (ImageView) dialogView.findViewById(R.id.dialog_close);
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    @Override
    public void showBadgeView(String b) {
        // Passes the string to the shared badge utility together with the badge built in initView.
        BadgeViewUtil.showBadgeView(badgeView,b);
    }
}
