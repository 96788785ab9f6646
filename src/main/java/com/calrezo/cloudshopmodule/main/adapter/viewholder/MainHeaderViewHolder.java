/*
 * Builds the top block of the cloud-shop home list: an auto-scrolling ad banner with a dot
 * indicator, plus five text shortcuts that open other screens. The constructor looks up every view
 * and wires the listeners once. updata later feeds the ad list into the pager adapter, which
 * starts empty. Each shortcut click goes through onClick, which maps the view id to a target class
 * and hands it to the page router, keyed by the class name.
 */
package com.calrezo.cloudshopmodule.main.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.main.adapter.MainHeadPagerAdapter;
import com.calrezo.cloudshopmodule.main.model.entity.AdListEntity;
import com.calrezo.cloudshopmodule.main.view.activity.MainCloudActivity;
import com.calrezo.sellermodule.common.view.asvp.AutoScrollViewPager;
import com.calrezo.sellermodule.common.view.asvp.CirclePageIndicator;
import com.calrezo.cloudshopmodule.pickgoods.view.HasPickGoodsActivity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.salesactivity.activity.SalesActivity;
import com.calrezo.cloudshopmodule.search.view.ui.SearchResultActivity;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;
import com.calrezo.commonframework.common.base.WebActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 云商主页的头部轮播图区域ViewHolder
 *
 */
public class MainHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private AutoScrollViewPager mAutoScrollViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    private MainHeadPagerAdapter mPagerAdapter;

    /**
     * 销售活动
     */
    private TextView mSalesEvent;
    /**
     * 购物车
     */
    private TextView mShoppingCart;
    /**
     * 订单
     */
    private TextView mOrder;
    /**
     * 供应商
     */
    private TextView mShupplier;
    /**
     * 选货管理
     */
    private TextView mGuanLi;
    private Context context;

    /**
     * Read only in initView, to get the display width for the banner size; routing and the adapter
     * use context instead.
     */
    private MainCloudActivity activity;

    /**
     * itemView must contain every id looked up in initView, or addEvent fails on a null view when
     * it attaches listeners.
     */
    public MainHeaderViewHolder(MainCloudActivity activity, ViewGroup parent, View itemView) {
        super(itemView);
        this.activity = activity;
        this.context = parent.getContext();
        initView(itemView);
        addEvent();
    }

    /**
     * 刷新头布局 上面广告图
     *
     */
    public void updata(List<AdListEntity> headPagerUrls) {
        // Hands the ad list to the adapter made in initView; the constructor has always run
        // initView before this can be called.
        mPagerAdapter.setCarouselViewModels(headPagerUrls);
    }

    /**
     * 初始化View
     *
     * @param headview
     */
    private void initView(View headview) {
        //头布局
        RelativeLayout bannerRl = (RelativeLayout) headview.findViewById(R.id.banner_rl);
        LinearLayout.LayoutParams layoutParams;

        // Full display width in pixels; the banner spans it.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();

        // Height is width × 3 / 8 in BigDecimal. Dividing by 8 always ends in a finite decimal, so
        // divide does not throw, and intValue drops the fraction: width 1080 gives 405, and width
        // 1081 gives 405.375, truncated to 405.
        int height = new BigDecimal(width).multiply(new BigDecimal(3)).divide(new BigDecimal(8)).intValue();

        // Gives the banner container a fixed pixel size in code, replacing whatever size the
        // layout file set.
        layoutParams = new LinearLayout.LayoutParams(width, height);
        bannerRl.setLayoutParams(layoutParams);
        mAutoScrollViewPager = (AutoScrollViewPager) headview.findViewById(R.id.item_main_scrollview_pager);
        mCirclePageIndicator = (CirclePageIndicator) headview.findViewById(R.id.item_main_circle_page_indicator);

        // Starts with null arguments and no ads; the same instance is set on the pager below and
        // refilled by updata.
        mPagerAdapter = new MainHeadPagerAdapter(null, context, null);
        mAutoScrollViewPager.setFocusable(true);// 设置当前的页面焦点放在ViewPager上
        mAutoScrollViewPager.setFocusableInTouchMode(true);
        mAutoScrollViewPager.requestFocus();
        // A touch stops the automatic paging, and cycle lets the last page wrap back to the first.
        mAutoScrollViewPager.setStopScrollWhenTouch(true);
        mAutoScrollViewPager.setCycle(true);// 设置是否循环播放
        mAutoScrollViewPager.setInterval(3000);// 设置轮播间隔时间
        mAutoScrollViewPager.setBorderAnimation(false);
        mAutoScrollViewPager.startAutoScroll();// 开始轮播
        mAutoScrollViewPager.setAdapter(mPagerAdapter);
        mCirclePageIndicator.setPageColorAlpha(20);
        // Binds the dots to the same pager, starting at page 0.
        mCirclePageIndicator.setViewPager(mAutoScrollViewPager, 0);

        //头部控件
        mSalesEvent = (TextView) headview.findViewById(R.id.main_header_tv_sales);
        mShoppingCart = (TextView) headview.findViewById(R.id.main_header_tv_shopcart);
        mOrder = (TextView) headview.findViewById(R.id.main_header_tv_order);
        mShupplier = (TextView) headview.findViewById(R.id.main_header_tv_supplier);
        mGuanLi = (TextView) headview.findViewById(R.id.main_header_tv_guanli);
    }

    /**
     * 添加控件点或者信息监听
     */
    private void addEvent() {
        mSalesEvent.setOnClickListener(this);
        mShoppingCart.setOnClickListener(this);
        mOrder.setOnClickListener(this);
        mShupplier.setOnClickListener(this);
        mGuanLi.setOnClickListener(this);
    }

    /**
     * 跳转对应的界面
     *
     * @param cls
     * @param bundle
     */
    public void jumpActivity(Class cls, Bundle bundle) {
        // The router resolves the screen by the class's fully qualified name; bundle may be null,
        // as the no-parameter branches of onClick pass.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().alias(cls.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; an id not listed here does nothing.
        if (v.getId() == R.id.main_header_tv_sales) {
            jumpActivity(SalesActivity.class, null);
        } else if (v.getId() == R.id.main_header_tv_shopcart) {
            jumpActivity(ShopCartActivity.class, null);
        } else if (v.getId() == R.id.main_header_tv_order) {
            // The order screen is a web page. Its URL is the host the URL builder returns for
            // HOST_WAP_KEY, with the fixed path appended, passed to WebActivity under the key
            // "url".
            IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
            String uploadHost = iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY, -1);
            final String path = "/yunshang/assets/pages/myOrder.html";
            Bundle bundle = new Bundle();
            bundle.putString("url", uploadHost + path);
            jumpActivity(WebActivity.class, bundle);
        } else if (v.getId() == R.id.main_header_tv_supplier) {
            // Opens the search result screen with type "2", set both inside the serializable
            // SearchParam and as the separate search_type string. The inline router calls do the
            // same as jumpActivity with this bundle.
            Bundle b=new Bundle();
            SearchParam searchParam = new SearchParam.Builder().type("2").build();
            b.putSerializable("search_param", searchParam);
            b.putString("search_type", "2");
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(SearchResultActivity.class.getName()).paramBundle(b).build();
            RootComponentJumping.INSTANCES.onJump(context,pageRouterRequest);
        } else if (v.getId() == R.id.main_header_tv_guanli) {
            jumpActivity(HasPickGoodsActivity.class, null);
        }

    }
}
