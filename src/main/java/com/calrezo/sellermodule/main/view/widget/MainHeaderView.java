/*
 * Renders the shop summary header on the main tab: logo, name, shop type, badges, income figures,
 * daily counts and an optional scrolling message. The constructor inflates the layout, looks up
 * each child view once and registers this view as their click listener, so that setData can fill
 * them later from a TabShopEntity. onClick sends each tapped child either to a screen jump with a
 * click log or to a method of the Listener given to setListener. No tap is handled while that
 * listener is null. setData and closeMarquee keep the marquee row and the bottom divider in
 * opposite visibility.
 */
package com.calrezo.sellermodule.main.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.uploadlog.common.EAClickClientUtil;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.SellerClickClientConstants;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.common.view.MarqueeTextView;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopMessageEntity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ShopInfoSettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class MainHeaderView extends LinearLayout implements View.OnClickListener {
    private Listener listener;
    private CircleImageView civMainShopLogo;
    private TextView tvMainShopName;
    private LinearLayout shopTypeRoot;
    private CircleImageView shopTypeIcon;
    private TextView shopTypeName;
    private ImageView shopSign1;
    private ImageView shopSign2;
    private TextView tvTodayIncome;
    private TextView tvAccumulateIncome;
    private TextView tvPageView;
    private TextView tvNewBind;
    private LinearLayout llDataStatistic;
    private MarqueeTextView mtvMarquee;
    private RelativeLayout marqueeParent;
    private ImageView ivMarqueeClose;
    private TextView tvTodayOrder;
    /**
     * Divider shown only while the marquee row is hidden; setData and closeMarquee switch the two
     * together.
     */
    private View bottomSpan;

    public MainHeaderView(Context context) {
        this(context, null);
    }

    public MainHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children must be attached to this view by inflating with attach set to true before
        // findViews runs, because findViews searches this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.main_tab_shop_header, this, true);
        findViews();
        addEvents();
    }

    private void findViews() {
        civMainShopLogo = ((CircleImageView) findViewById(R.id.civ_main_shop_logo));
        tvMainShopName = ((TextView) findViewById(R.id.tv_main_shop_name));
        shopTypeRoot = ((LinearLayout) findViewById(R.id.ll_main_shop_type));
        shopTypeIcon = ((CircleImageView) findViewById(R.id.civ_shop_type_icon));
        shopTypeName = ((TextView) findViewById(R.id.tv_shop_type_name));
        shopSign1 = ((ImageView) findViewById(R.id.iv_main_sign_1));
        shopSign2 = ((ImageView) findViewById(R.id.iv_main_sign_2));
        tvTodayIncome = ((TextView) findViewById(R.id.tv_today_income));
        tvAccumulateIncome = ((TextView) findViewById(R.id.tv_accumulate_income));
        llDataStatistic = ((LinearLayout) findViewById(R.id.ll_data_statistic));
        tvPageView = ((TextView) findViewById(R.id.tv_page_view));
        tvNewBind = ((TextView) findViewById(R.id.tv_new_bind));
        tvTodayOrder = ((TextView) findViewById(R.id.tv_today_order));
        marqueeParent = ((RelativeLayout) findViewById(R.id.rl_main_msg));
        ivMarqueeClose = ((ImageView) findViewById(R.id.iv_marquee_close));
        mtvMarquee = ((MarqueeTextView) findViewById(R.id.mtv_marquee));
        bottomSpan = findViewById(R.id.v_main_divider);

        // Only today's income uses the bundled DIN font, and the font asset is loaded again each
        // time this view is constructed.
        tvTodayIncome.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DINAlternate_Bold.ttf"));
    }

    private void addEvents() {
        civMainShopLogo.setOnClickListener(this);
        shopTypeRoot.setOnClickListener(this);
        tvMainShopName.setOnClickListener(this);
        tvTodayIncome.setOnClickListener(this);
        tvAccumulateIncome.setOnClickListener(this);
        tvPageView.setOnClickListener(this);
        tvNewBind.setOnClickListener(this);
        tvTodayOrder.setOnClickListener(this);
        mtvMarquee.setOnClickListener(this);
        ivMarqueeClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch is skipped until setListener has been called, including the logo jump that
        // never uses the listener.
        if (listener != null) {
            if (v == civMainShopLogo || v == tvMainShopName) {
                // Tapping the logo or the name opens the shop info settings screen directly and
                // logs a shop icon click, without telling the listener.
                JumpUtil.jump(getContext(), -1, ShopInfoSettingActivity.class.getName(), null);
                EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_SHOP_ICON);
            } else if (v == tvTodayIncome) {
                listener.clickIncome();
            } else if (v == shopTypeRoot) {
                listener.clickPreShop();
            } else if (v == tvAccumulateIncome) {
                listener.clickAccumulateIncome();
            } else if (v == tvPageView) {
                listener.clickPageView();
                EAClickClientUtil.appClickNormalLog(getContext(), "300005");
            } else if (v == tvNewBind) {
                listener.clickNewBind();
                EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_BINDING_CUSTOMER);
            } else if (v == tvTodayOrder) {
                listener.clickTodayOrder();
                EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_TODAY_ORDER_NUM);
            } else if (v == mtvMarquee) {
                listener.clickMarquee();
            } else if (v == ivMarqueeClose) {
                // The marquee row is hidden before the listener is told, so the listener already
                // sees the header in its closed state.
                closeMarquee();
                listener.clickCloseMarquee();
            }
        }
    }

    /**
     * Returns the current height of the shop info block, which, as for any view, is 0 until that
     * block has been laid out.
     */
    public int getBlueHeight() {
        final View llShopInfo = findViewById(R.id.ll_shop_info);
        return llShopInfo.getHeight();
    }

    public void setData(TabShopEntity tabShopEntity) {
        // A null entity leaves every field showing what it had before.
        if (tabShopEntity != null) {
            Glide.with(getContext()).load(tabShopEntity.getShopLogo()).into(civMainShopLogo);
            tvMainShopName.setText(tabShopEntity.getShopName());
            String shopTypeIconUrl = tabShopEntity.getShopTypeIcon();
            // The type row is always made visible, but its icon is replaced only when a URL is
            // present, so an empty URL keeps the icon loaded earlier.
            shopTypeRoot.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(shopTypeIconUrl)) {
                Glide.with(getContext()).load(shopTypeIconUrl).into(shopTypeIcon);
            }
            // 店铺类型：1 个人店铺，2 企业店铺，3 连锁店铺
            switch (String.valueOf(tabShopEntity.getCertificationType())) {
                case "1":
                    shopTypeName.setText("个人店铺");
                    break;

                case "2":
                    shopTypeName.setText("企业店铺");
                    break;

                case "3":
                    shopTypeName.setText("连锁店铺");
                    break;

                // The switch compares the type as text through String.valueOf; any value other
                // than 1, 2 or 3 leaves the previous type name unchanged.
                default:
                    break;
            }
            // If the shop is not marked "1" for public service, the first badge gets the level
            // icon and the second badge gets the public service icon when one exists. If it is
            // marked "1", the public service icon goes into the first badge and the second badge
            // is not touched. The second badge's visibility is never changed here.
            if (!TextUtils.equals("1", tabShopEntity.getIsPublicService())) {

                shopSign1.setVisibility(VISIBLE);
                Glide.with(getContext()).load(tabShopEntity.getLevelIcon()).into(shopSign1);
                if (!TextUtils.isEmpty(tabShopEntity.getPublicServiceIcon())) {
                    Glide.with(getContext()).load(tabShopEntity.getPublicServiceIcon()).into(shopSign2);
                }
            } else {
                if (!TextUtils.isEmpty(tabShopEntity.getPublicServiceIcon())) {
                    Glide.with(getContext()).load(tabShopEntity.getPublicServiceIcon()).into(shopSign1);
                }
            }
            // The raw income value is turned into a double by CalculateUtil and then formatted for
            // display by it, first for today and then for the running total.
            tvTodayIncome.setText(CalculateUtil.getNoSciWithGroup(CalculateUtil.getDouble(tabShopEntity.getCurDayIncome())));
            tvAccumulateIncome.setText(String.format(Locale.getDefault(), "累计收入%s", CalculateUtil.getNoSciWithGroup(CalculateUtil.getDouble(tabShopEntity.getTotalIncome()))));
            // The newline puts each count on a second line under its label; counts are inserted
            // with %s exactly as the entity returns them.
            tvPageView.setText(String.format(Locale.getDefault(), "新增收藏客户\n%s", tabShopEntity.getCollectionNumber()));
            tvNewBind.setText(String.format(Locale.getDefault(), "新增绑定客户\n%s", tabShopEntity.getUserBingNumber()));
            tvTodayOrder.setText(String.format(Locale.getDefault(), "今日订单量\n%s", tabShopEntity.getOrderNumber()));

            TabShopMessageEntity msg = tabShopEntity.getMsgList();
            // A missing message object or empty message text hides the marquee row and brings back
            // the divider.
            if (msg == null || TextUtils.isEmpty(msg.getMsgContent())) {
                closeMarquee();
            } else {
                if (marqueeParent.getVisibility() != VISIBLE) {
                    marqueeParent.setVisibility(VISIBLE);
                }
                mtvMarquee.setText(msg.getMsgContent());
                // The divider is hidden while the marquee row is visible, the reverse of
                // closeMarquee.
                bottomSpan.setVisibility(GONE);
            }
        }
    }

    /**
     * Hides the marquee row and shows the divider; the visibility check avoids setting GONE again
     * when the row is already gone.
     */
    public void closeMarquee() {
        if (marqueeParent.getVisibility() != GONE) {
            marqueeParent.setVisibility(GONE);
        }
        bottomSpan.setVisibility(VISIBLE);
    }

    /**
     * Forwards to the marquee view: true starts the scrolling text and false stops it.
     */
    public void startMarquee(boolean state) {
        if (mtvMarquee != null) {
            if (state) {
                mtvMarquee.startMarquee();
            } else {
                mtvMarquee.stopMarquee();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Header tap callbacks; onClick calls each one only when its own view is tapped and a listener
     * has been set.
     */
    public interface Listener {
        void clickIncome();

        void clickPreShop();

        void clickAccumulateIncome();

        void clickPageView();

        void clickNewBind();

        void clickTodayOrder();

        void clickMarquee();

        void clickCloseMarquee();
    }
}
