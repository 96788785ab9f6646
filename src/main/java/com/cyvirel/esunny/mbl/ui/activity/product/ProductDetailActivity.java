/*
 * Shows one product's detail screen and lets the user choose a model, a unit and quantity, add the
 * product to the cart, or add it to their products. onCreate reads the product ids from the
 * intent, sets up views and listeners, then calls reqProductDetail. On success, setProductView
 * fills the page from mProduct and reqSimilarBrand loads up to three same-brand items into the
 * similar section. Every detail response then triggers reqCartCnt to refresh the cart badge. The
 * model popup, the similar-item photos and the shopping dialog all write the shared fields (mDpid,
 * mPid, mModelSelectIndex, mUnits, nCount) before they re-request detail or add to the cart.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.FlashCartEntity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.ReqAddProductItem;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity;
import com.cyvirel.esunny.mbl.entity.ResSimilarBrandEntity;
import com.cyvirel.esunny.mbl.entity.me.FlashMyProduct;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.product.view.weiget.ShoppingDialog;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.adapter.GiftRecyclerViewAdapter;
import com.cyvirel.esunny.mbl.ui.adapter.ImagePagerAdapter;
import com.cyvirel.esunny.mbl.ui.callback.OnPopupWinDoneClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.lib.FlowLayout;
import com.cyvirel.esunny.mbl.ui.lib.pulltoloadmoreview.OnPullUpToLoadCallback;
import com.cyvirel.esunny.mbl.ui.lib.pulltoloadmoreview.PullUpToLoadMore;
import com.cyvirel.esunny.mbl.ui.lib.viewer.HackyViewPager;
import com.cyvirel.esunny.mbl.ui.lib.viewer.MyViewPager;
import com.cyvirel.esunny.mbl.ui.lib.viewer.ViewPager;
import com.cyvirel.esunny.mbl.ui.popwin.PopupWinPModelSelect;
import com.cyvirel.esunny.mbl.ui.popwin.PopupWinUnitCountSelect;
import com.cyvirel.esunny.mbl.ui.popwin.ProductPhotoDialog;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.StringUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

/**
 * The scroll view is a two-page layout: the summary on top and a WebView with three info tabs
 * below it, reached by pulling up.
 */
public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back_top)
    Button mBtnBackTop;

    @BindView(R.id.hvp_activity_detail_pv)
    HackyViewPager mPager;

    @BindView(R.id.tv_index)
    TextView mTvIndex;

    @BindView(R.id.ll_simply)
    LinearLayout mLlSimply;

    @BindView(R.id.niv_photo1)
    NetworkImageView mNivPhoto1;

    @BindView(R.id.niv_photo2)
    NetworkImageView mNivPhoto2;

    @BindView(R.id.niv_photo3)
    NetworkImageView mNivPhoto3;

    @BindView(R.id.tv_pname1)
    TextView mTvPname1;

    @BindView(R.id.tv_pname2)
    TextView mTvPname2;

    @BindView(R.id.tv_pname3)
    TextView mTvPname3;

    @BindView(R.id.tv_p_name)
    TextView mTvPName;

    @BindView(R.id.tv_p_des)
    TextView mTvPDes;

    @BindView(R.id.tv_reimburse_icon)
    ImageView mTvIsGroldIcon;

    @BindView(R.id.tv_is_favorite)
    ImageView mTvFavoriteIcon;

    @BindView(R.id.tv_replenishment_layout)
    RelativeLayout mReplenishmentLayout;

    @BindView(R.id.tv_favorite)
    TextView mTvFavorite;

    @BindView(R.id.rl_last_price)
    LinearLayout mRlLastPrice;

    @BindView(R.id.tv_lastprice)
    TextView mTvLastPrice;

    @BindView(R.id.tv_show_price)
    TextView mTvShowPrice;

    @BindView(R.id.tv_show_price_icon)
    TextView mTvShowPrice_icon;

    @BindView(R.id.tv_recmdprice)
    TextView mTvRecmdPrice;

    @BindView(R.id.tv_profitrate)
    TextView mTvProfitRate;

    @BindView(R.id.tv_stock)
    TextView mTvStock;

    @BindView(R.id.chooseModel)
    TextView mTvSelModel;

    @BindView(R.id.chooseCount)
    TextView mTvSelCount;

    @BindView(R.id.tv_p_partno)
    TextView mTvPartno;

    @BindView(R.id.tv_pn_partno)
    TextView mTvnPartno;

    @BindView(R.id.tv_PModel)
    TextView mTvPmodel;

    @BindView(R.id.tv_return)
    TextView mTvReturn;

    @BindView(R.id.tv_spjs)
    TextView mTvSPJS;

    @BindView(R.id.tv_ppjs)
    TextView mTvPPJS;

    @BindView(R.id.tv_wlps)
    TextView mTvWLPS;

    @BindView(R.id.wv_pcontent)
    WebView mWvInfo;

    @BindView(R.id.l_salespromotion_tv_layout1)
    LinearLayout mLTagLayout1;

    @BindView(R.id.l_salespromotion_tv_layout2)
    LinearLayout mLTagLayout2;

    @BindView(R.id.tv_product_giftTag1)
    TextView mTvGiftTag1;

    @BindView(R.id.tv_product_giftContant1)
    TextView mTvGiftContant1;

    @BindView(R.id.tv_product_giftCount1)
    TextView mTvGiftCount1;

    @BindView(R.id.tv_product_giftTag2)
    TextView mTvGiftTag2;

    @BindView(R.id.tv_product_giftContant2)
    TextView mTvGiftContant2;

    @BindView(R.id.tv_product_giftCount2)
    TextView mTvGiftCount2;

    @BindView(R.id.tv_cart)
    TextView mTvCart;

    @BindView(R.id.tv_product_addcart)
    TextView mTvBtnAddcart;

    @BindView(R.id.btn_push_up)
    TextView mTvBtnPushup;

    @BindView(R.id.tv_cart_tips)
    TextView mCartTips;

    @BindView(R.id.rl_sales_info)
    RelativeLayout mLlSalesInfo;

    @BindView(R.id.gift_recylerview)
    RecyclerView mGiftRecyclerView;

    @BindView(R.id.rl_sales_promotion_layout)
    RelativeLayout mSalesPromotionLayout;

    @BindView(R.id.fl_sales_promotion)
    FlowLayout mSalesPromorionFlowLayout;

    @BindView(R.id.tv_max_price)
    TextView mTvMaxPrice;

    @BindView(R.id.tv_max_price_unit)
    TextView mTvMaxPriceUnit;

    @BindView(R.id.ll_max_price)
    LinearLayout mTvMaxPriceLayout;

    @BindView(R.id.activity_product_detail_layout)
    RelativeLayout mRoot;

    @BindView(R.id.scrollView)
    PullUpToLoadMore mScrollView;

    /**
     * The scroll view's first child, cached once in initUI.
     */
    private View mScrollChildView;

    /**
     * Replaced by a new adapter on every setProductView, so the pager and the page-change listener
     * always see the latest image list.
     */
    private ImagePagerAdapter mAdapter;

    // 产品信息
    private ResProductDetailEntity mProduct;

    private ProductController mProductController;

    private CartController mCartController;

    /**
     * Key sent by reqProductDetail; it starts from the intent extra and is replaced when a
     * similar-item photo is tapped.
     */
    private String mDpid;

    /**
     * Compared with the pid of the model picked in the popup to decide whether a reload is needed.
     */
    private String mPid;

    /**
     * URL of the image on the current pager page, set to the first image on render and updated on
     * each page selection.
     */
    private String imageUrl;

    //选择规格popwin
    private PopupWinPModelSelect mPWModelSelect;

    /**
     * Only dismissed in onDestroy if it is showing.
     */
    private PopupWinUnitCountSelect mPWUnitCntSelect;

    private SingleChooseListDialog mUnitsDlg;

    /**
     * Index into mProduct.products that the model popup opens with; reset to 0 whenever a similar
     * product is loaded, because that product has its own model list.
     */
    private int mModelSelectIndex = 0;

    // 类似商品信息
    private ResSimilarBrandEntity mSimilarData;

    // 用户选择的Unit单位
    private Units mUnits = null ;

    // 用户选择的数量
    private int nCount = 0 ;

    /**
     * Created lazily once and reused; showPopupWinSelectCount refreshes every field from mProduct
     * before each dialog, so values from an earlier product never carry over.
     */
    private ShoppingDialogEntity entity;

    /**
     * Created in initUI and filled by reqSimilarBrand; reloadSimilarData shows at most its first
     * three entries.
     */
    ArrayList<ResSimilarBrandEntity.SimilarEntity> mSimilarList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, or the @BindView fields would have no
        // views to bind to.
        setContentView(R.layout.activity_product_detail);

        ButterKnife.bind(this);

        mProductController = new ProductController();
        // The controllers must exist before initData, which sends the first detail request.
        mCartController = new CartController();

        mPid = getIntent().getStringExtra("product_id");
        // String.valueOf accepts whatever type the extra was stored as, so a long 123 becomes the
        // string "123".
        mDpid = String.valueOf(getIntent().getExtras().get("product_dpid"));

        // initUI reads mScrollView, so it runs after binding; initData runs last so listeners are
        // already set when the response arrives.
        initUI();

        initListener();

        initData();
    }

    private void initUI() {
        initTitleBarForLeft("商品详情");
        if (mScrollChildView == null) {
            // The child is cached only on the first call.
            mScrollChildView = mScrollView.getChildAt(0);
        }

        mWvInfo.getSettings().setBuiltInZoomControls(false);
        mWvInfo.getSettings().setSupportZoom(false);
        // Zoom is turned off and UTF-8 is the default encoding for pages loaded into the tab
        // WebView.
        mWvInfo.getSettings().setDefaultTextEncodingName("utf-8");

        // For Android 5.0
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // From API 21 a WebView blocks mixed http/https content by default; this lets pages
            // load resources over either scheme.
            mWvInfo.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The unit dialog is built once here and reused.
        mUnitsDlg = new SingleChooseListDialog(mContext, "请选择单位");

        mSimilarList = new ArrayList<>();
    }

    private void initListener() {
        mScrollView.setOnPullUpToLoadListener(new OnPullUpToLoadCallback() {
            @Override
            public void onViewLoad() {
                // Pulling up to the second page selects the first tab, the same as tapping it, but
                // only when the product has a non-empty pjson URL.
                if (mProduct != null && !TextUtils.isEmpty(mProduct.pjson)) {
                    mTvSPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrow);
                    mTvPPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
                    mTvWLPS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
                    mTvSPJS.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    mTvPPJS.setTextColor(mContext.getResources().getColor(R.color.black));
                    mTvWLPS.setTextColor(mContext.getResources().getColor(R.color.black));
                    if (mProduct != null && mProduct.pjson != null) {
                        mWvInfo.loadUrl(mProduct.pjson);
                    }
                }
            }

            @Override
            public void onScrollTop(boolean isTop) {
                // The back-to-top button appears only while the view is away from the top.
                if (isTop) {
                    mBtnBackTop.setVisibility(View.GONE);
                } else {
                    mBtnBackTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so page 2 of 5 images shows "3/5".
                mTvIndex.setText((position + 1) + "/" + mAdapter.getCount());
                imageUrl = mAdapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mPager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                // The tapped page index picks the matching entry in mProduct.imgurl for the
                // full-size photo dialog.
                int index = mPager.getCurrentItem();
                ProductPhotoDialog dialog = new ProductPhotoDialog(ProductDetailActivity.this,
                        mProduct.imgurl.get(index));
                dialog.show();
            }
        });
    }

    private void initData() {
        reqProductDetail();
    }

    private void reqCartCnt() {
        // Runs after every detail response, so its callback also hides the loading dialog that
        // reqProductDetail showed.
        mCartController.reqCartCount(new SimpleCallback() {

            @Override
            public void onCallback(Object obj) {
                hideLoadingDialog();

                if (obj != null) {
                    CartCntEntity cartCntEntity = (CartCntEntity) obj;

                    if (isCookieInvalid(cartCntEntity)) {
                        showCookieTimeoutTims(cartCntEntity);
                    } else {
                        String status = cartCntEntity.status;
                        if ("0".equals(status)) {
                            if (!TextUtils.isEmpty(cartCntEntity.data.count)) {
                                // The count string is parsed and any value over 99 becomes "99+"
                                // before display; 150 shows "99+", 5 shows "5", and 0 hides the
                                // badge. An empty count leaves the badge unchanged.
                                int cartCount = Integer.parseInt(cartCntEntity.data.count);
                                if (cartCount > 0) {
                                    if (cartCount > 99) {
                                        cartCntEntity.data.count = "99+";
                                    }
                                    mCartTips.setVisibility(View.VISIBLE);
                                    mCartTips.setText(cartCntEntity.data.count);
                                } else {
                                    mCartTips.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_service)
    public void onClickService() {
        MyToast.show(this, "开发中，敬请期待");
    }

    @OnClick(R.id.ll_favorite)
    public void onClickFavorite() {
        if (mProduct != null) {
            // priceCanBuy "0" is the same unverified state that disables add-to-cart in
            // setProductView, so favoriting is refused with a toast.
            if (TextUtils.equals(mProduct.priceCanBuy, "0")) {
                Toast.makeText(ProductDetailActivity.this, "未认证不能收藏", Toast.LENGTH_SHORT).show();
            } else {
                reqAddMyProduct();
            }
        }
    }

    @OnClick(R.id.rl_cart)
    public void onClickCart() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setAction("action_to_main_activity");
        // Tab index 3 is sent to MainActivity. CLEAR_TOP with SINGLE_TOP reuses an existing
        // MainActivity and finishes the activities above it, including this one.
        intent.putExtra("extra_main_tab_index", 3);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startAnimActivity(intent);
    }

    @OnClick(R.id.tv_product_addcart)
    public void onClickAddCart() {
        showPopupWinSelectCount();
    }

    @OnClick(R.id.ll_choose_model)
    public void onClickSelectModel() {
        // The popup is shown only when there is at least one model to pick.
        if (mProduct == null || mProduct.products == null || mProduct.products.isEmpty()) {
            ToastUtil.showShortToast(mContext, "暂无商品规格");
        } else {
            mPWModelSelect = new PopupWinPModelSelect(mContext, mProduct.products, mModelSelectIndex, new OnPopupWinDoneClickListener() {
                @Override
                public void onClick(Object obj, int position) {
                    // The index is stored first so the next popup opens on this model.
                    mModelSelectIndex = position;
                    // The detail is reloaded only when the picked model has a different pid;
                    // picking the current model just relabels the row.
                    if (!mPid.equals(mProduct.products.get(position).pid)) {
                        mPid = mProduct.products.get(position).pid;
                        reqProductDetail();
                    }
                    mTvSelModel.setText(mProduct.products.get(position).pDetailInfo);
                }
            });
            // Centered over the root layout.
            mPWModelSelect.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups still showing are dismissed so none outlives the activity's window.
        if (mPWModelSelect != null && mPWModelSelect.isShowing()) {
            mPWModelSelect.dismiss();
        }

        if (mPWUnitCntSelect != null && mPWUnitCntSelect.isShowing()) {
            mPWUnitCntSelect.dismiss();
        }
    }

    @OnClick(R.id.chooseCount)
    public void onClickSelectCount() {
        showPopupWinSelectCount();
    }

    /**
     * Shows the shopping dialog for choosing unit and quantity, then adds to the cart.
     */
    private void showPopupWinSelectCount() {
        // Without units there is no price to buy at, so a toast is shown instead of the dialog.
        if (mProduct == null || mProduct.units == null || mProduct.units.isEmpty()) {
            ToastUtil.showShortToast(mContext, "暂无商品报价");
        } else {
            if (entity == null) {
                entity = new ShoppingDialogEntity();
            }
            // The first product image is the dialog's thumbnail; an empty string is used when
            // there are no images.
            if ((mProduct.imgurl != null) && (mProduct.imgurl.size() > 0)) {
                entity.setImgurl(mProduct.imgurl.get(0));
            } else {
                entity.setImgurl("");
            }
            entity.setIsZeroInventory(mProduct.isZeroInventory);
            entity.setPriceCanBuy(mProduct.priceCanBuy);
            entity.setPricePlaceHolder(mProduct.pricePlaceHolder);
            entity.setUnits(mProduct.units);
            ShoppingDialog dialog = new ShoppingDialog(this, entity, new IShoppingDialogInterface() {
                @Override
                public void sureBtnClick(Units data, int position) {
                    // The second callback argument is used as the quantity. Both fields must be
                    // set before reqAddCart, which reads them.
                    mUnits = data ;
                    nCount = position ;
                    // For example, 3 of unit "box" gives the label "采购数量：3box".
                    mTvSelCount.setText("采购数量："+nCount+mUnits.getUnit());
                    reqAddCart();
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.tv_spjs)
    public void onClickProductSPJS() {
        // Each of the three tab handlers highlights its own tab (up-arrow background, yellow
        // text), resets the other two to black, then loads its own URL into the shared WebView.
        mTvSPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrow);
        mTvPPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
        mTvWLPS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
        mTvSPJS.setTextColor(mContext.getResources().getColor(R.color.yellow));
        mTvPPJS.setTextColor(mContext.getResources().getColor(R.color.black));
        mTvWLPS.setTextColor(mContext.getResources().getColor(R.color.black));
        if (mProduct != null && mProduct.pjson != null) {
            mWvInfo.loadUrl(mProduct.pjson);
        }
    }

    @OnClick(R.id.tv_ppjs)
    public void onClickProductPPJS() {
        // Unlike the other two tab handlers, this one changes tab styling only when a product is
        // loaded.
        if(mProduct != null) {

            mTvSPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
            mTvPPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrow);
            mTvWLPS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
            mTvSPJS.setTextColor(mContext.getResources().getColor(R.color.black));
            mTvPPJS.setTextColor(mContext.getResources().getColor(R.color.yellow));
            mTvWLPS.setTextColor(mContext.getResources().getColor(R.color.black));

            if(mProduct != null && mProduct.bjson != null) {
                mWvInfo.loadUrl(mProduct.bjson);
            }
        }
    }

    @OnClick(R.id.tv_wlps)
    public void onClickProductWLPS() {
        mTvSPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
        mTvPPJS.setBackgroundResource(R.drawable.icon_wiki_up_arrowno);
        mTvWLPS.setBackgroundResource(R.drawable.icon_wiki_up_arrow);
        mTvSPJS.setTextColor(mContext.getResources().getColor(R.color.black));
        mTvPPJS.setTextColor(mContext.getResources().getColor(R.color.black));
        mTvWLPS.setTextColor(mContext.getResources().getColor(R.color.yellow));
        if(mProduct != null && mProduct.ljson != null) {
            mWvInfo.loadUrl(mProduct.ljson);
        }
    }

    @OnClick(R.id.btn_back_top)
    public void onClickBackTop() {
        // The button is hidden right away rather than waiting for the next onScrollTop callback.
        mScrollView.scrollToTop();
        mBtnBackTop.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_push_up)
    public void onClickPushUp() {
        // Moves to the lower page, the same place a pull-up reaches.
        mScrollView.scrollToSecond();
    }

    @OnClick(R.id.tv_show_price_icon)
    public void onClickPriceIcon() {
        // The price-icon button is enabled only in the "cannot see price" branch of
        // setProductView.
        JumpUtils.jumpPages(this);
    }


    private void setProductView() {

        // A fresh adapter resets the pager to the new product's image list.
        mAdapter = new ImagePagerAdapter(this);
        mPager.setAdapter(mAdapter);
        mAdapter.setListData(mProduct.imgurl);

        mTvPName.setText(mProduct.pname);
        mTvPDes.setText(mProduct.describe);
        // The description row is hidden when the description is empty.
        mTvPDes.setVisibility(!TextUtils.isEmpty(mProduct.describe)?View.VISIBLE:View.GONE);

        //replenishment
        if(TextUtils.equals(mProduct.isZeroInventory, "0")){
            mReplenishmentLayout.setVisibility(View.VISIBLE);
        }else{
            mReplenishmentLayout.setVisibility(View.GONE);
        }

        //favorite
        if(TextUtils.equals(mProduct.isFav, "0")){
            mTvFavoriteIcon.setImageResource(R.drawable.slice_2);
            mTvFavorite.setText("已收藏");
        }else{
            mTvFavoriteIcon.setImageResource(R.drawable.icon_collect_n);
            mTvFavorite.setText("收藏商品");
        }

        //global
        if(TextUtils.equals(mProduct.isGlobal, "1")){
            mTvIsGroldIcon.setVisibility(View.VISIBLE);
        }else{
            mTvIsGroldIcon.setVisibility(View.INVISIBLE);
        }

        //有无价格
        if((!TextUtils.isEmpty(mProduct.priceCanBuy)) && mProduct.priceCanBuy.equals("0")){
            showAuthroizedIcon();
            mTvBtnAddcart.setBackgroundColor(Color.parseColor("#D8D8D8"));
            mTvBtnAddcart.setEnabled(false);
            mRlLastPrice.setVisibility(View.GONE);
            mTvShowPrice_icon.setVisibility(View.VISIBLE);
            mTvShowPrice_icon.setEnabled(true);
            mTvShowPrice.setText("¥?");
            mTvMaxPriceUnit.setText("¥?");
            mTvShowPrice_icon.setText(mProduct.pricePlaceHolder);
            // In this branch the suggested price is shown as "¥" plus asprice with no unit, unlike
            // the other branch.
            mTvRecmdPrice.setText("¥"+mProduct.asprice);
            mTvProfitRate.setText(mProduct.profitRate);
            mTvStock.setText(StringUtil.emptyIfNull(mProduct.productStockStr));

            mTvRecmdPrice.setTextColor(Color.parseColor("#ED3700"));
            mTvProfitRate.setTextColor(Color.parseColor("#ED3700"));
            mTvStock.setTextColor(Color.parseColor("#ED3700"));
        }else{
            // Buyable branch: the price icon is hidden and disabled, and add-to-cart is red and
            // enabled.
            mTvShowPrice_icon.setVisibility(View.INVISIBLE);
            mTvShowPrice_icon.setEnabled(false);
            mTvRecmdPrice.setTextColor(Color.parseColor("#353535"));
            mTvProfitRate.setTextColor(Color.parseColor("#353535"));
            mTvStock.setTextColor(Color.parseColor("#353535"));
            mTvBtnAddcart.setBackgroundColor(Color.parseColor("#FF0000"));
            mTvBtnAddcart.setEnabled(true);

            //报价
            boolean isHavePrice = false;
            if(mProduct.units != null && !mProduct.units.isEmpty()){

                // A price is shown only when the first unit has both a price and a unit name.
                if(!TextUtils.isEmpty(mProduct.units.get(0).getPrice()) && !TextUtils.isEmpty(mProduct.units.get(0).getUnit())){
                    isHavePrice = true;
                }

                if(isHavePrice){
                    //大于1个单位显示最大的价格
                    if(mProduct.units.size()>1){
                        mTvMaxPriceLayout.setVisibility(View.VISIBLE);
                        mTvMaxPriceUnit.setText("整"+mProduct.units.get(mProduct.units.size()-1).getUnit()+"价格：");
                        mTvMaxPrice.setText("¥ "+mProduct.units.get(mProduct.units.size()-1).getPrice()+"/"+mProduct.units.get(mProduct.units.size()-1).getUnit());
                    }else{
                        mTvMaxPriceLayout.setVisibility(View.GONE);
                    }
                    mTvShowPrice.setText("¥ "+mProduct.units.get(0).getPrice()+"/"+mProduct.units.get(0).getUnit());
                }else{
                    mTvShowPrice.setText("暂无报价");
                }

            }else{
                mTvShowPrice.setText("暂无报价");
            }

            //上次价格
            if((!TextUtils.isEmpty(mProduct.price1)) && (AppUtil.parseDouble(mProduct.price1)!=0)){
                mRlLastPrice.setVisibility(View.VISIBLE);
                String lastPriceUnit = (mProduct.units != null && !mProduct.units.isEmpty()) ? mProduct.units.get(0).getUnit() : "";
                mTvLastPrice.setText(mProduct.price1 + lastPriceUnit);
                // setFlags replaces all paint flags, so anti-aliasing is set again along with the
                // strike-through.
                mTvLastPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            }else{
                mRlLastPrice.setVisibility(View.GONE);
            }
            //建议售价
            if((!TextUtils.isEmpty(mProduct.asprice)) && (AppUtil.parseDouble(mProduct.asprice)!=0)){
                // For example, asprice "12" and minUnit "box" give "12/box"; an empty or zero
                // value clears the text.
                mTvRecmdPrice.setText(mProduct.asprice+"/"+mProduct.minUnit);
            }else{
                mTvRecmdPrice.setText("");
            }
            //毛利率
            if((!TextUtils.isEmpty(mProduct.profitRate)) && (AppUtil.parseDouble(mProduct.profitRate)>0)){
                // Only rates that parse above 0 are shown, so "12.5" becomes "12.5%" and "0" or a
                // negative value leaves the text empty.
                mTvProfitRate.setText(mProduct.profitRate+"%");
            }else{
                mTvProfitRate.setText("");
            }
            //库存
            mTvStock.setText(StringUtil.emptyIfNull(mProduct.productStockStr));
        }


        if (mProduct.imgurl != null && !mProduct.imgurl.isEmpty()) {
            // The new adapter starts on page 0, so the counter and imageUrl are reset to the first
            // image here.
            mTvIndex.setText("1" + "/" + mProduct.imgurl.size());
            imageUrl = mProduct.imgurl.get(0);
        }

        //促销活动
        if(mProduct.allPromotion != null && !mProduct.allPromotion.isEmpty()) {
            mLlSalesInfo.setVisibility(View.VISIBLE);
            // The flow layout is shown only when there are more than two promotions, because it
            // holds only the third one onward.
            if(mProduct.allPromotion.size() > 2) {
                mSalesPromorionFlowLayout.setVisibility(View.VISIBLE);
            }else{
                mSalesPromorionFlowLayout.setVisibility(View.GONE);
            }

            // One shared params object with pixel margins is reused for every tag added to the
            // flow layout.
            android.view.ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 34;
            lp.bottomMargin = 33;

            // Both fixed rows are hidden and the flow layout is emptied first, so a reload never
            // keeps rows or tags from the previous product.
            mLTagLayout1.setVisibility(View.GONE);
            mLTagLayout2.setVisibility(View.GONE);
            mSalesPromorionFlowLayout.removeAllViews();
            // Promotions 0 and 1 fill the two fixed rows (tag, name and optional "X" count); each
            // later promotion becomes a tag-only TextView. With 4 promotions, both rows are filled
            // and 2 tags are added.
            for(int i = 0; i < mProduct.allPromotion.size(); i++){
                if(i == 0){
                    mLTagLayout1.setVisibility(View.VISIBLE);
                    mTvGiftTag1.setText(ProductController.ProductType.getTypeTag(mProduct.allPromotion.get(i).promotionCode));
                    mTvGiftContant1.setText(mProduct.allPromotion.get(i).promotionName);
                    if(!TextUtils.isEmpty(mProduct.allPromotion.get(i).maxCount)){
                        mTvGiftCount1.setText("X"+mProduct.allPromotion.get(i).maxCount);
                    }
                }else if(i == 1){
                    mLTagLayout2.setVisibility(View.VISIBLE);
                    mTvGiftTag2.setText(ProductController.ProductType.getTypeTag(mProduct.allPromotion.get(i).promotionCode));
                    mTvGiftContant2.setText(mProduct.allPromotion.get(i).promotionName);
                    if(!TextUtils.isEmpty(mProduct.allPromotion.get(i).maxCount)){
                        mTvGiftCount2.setText("X"+mProduct.allPromotion.get(i).maxCount);
                    }
                }else{
                    TextView textView = new TextView(this);
                    textView.setTextColor(Color.parseColor("#ED3700"));
                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gift_textview));
                    textView.setPadding(46, 12, 46, 12);
                    // The single-float setTextSize uses sp units.
                    textView.setTextSize(15);
                    textView.setText(ProductController.ProductType.getTypeTag(mProduct.allPromotion.get(i).promotionCode));
                    mSalesPromorionFlowLayout.addView(textView, lp);
                }
            }

        }else{
            mLlSalesInfo.setVisibility(View.GONE);
        }

        //商品详细信息
        mTvPartno.setText("商品编码：" + mProduct.partno);
        mTvnPartno.setText("国际编码：" + mProduct.npartno);
        mTvPmodel.setText("商品规格：" + mProduct.pmodel);
        //退货规则
        LoginEntity loginEntity = ConfigDao.getInstance().getLoginInfo();
        if (!TextUtils.isEmpty(mProduct.returnRules)) {
            mTvReturn.setText("退货规则："+mProduct.returnRules);
        } else if(loginEntity.isCanbk()){
            if("bySDProduct".equals(loginEntity.selDept.canrbktype)) {
                if(TextUtils.equals("Y", mProduct.isreturn)){
                    mTvReturn.setText("退货规则：可以退货");
                }else{
                    mTvReturn.setText("退货规则：不可退货");
                }
            }else if("byContract".equals(loginEntity.selDept.canrbktype)){
                mTvReturn.setText("退货规则：以线下销售协议为准");
            } else {
                mTvReturn.setText("退货规则：不可退货");
            }
        } else {
            if("N".equals(loginEntity.selDept.canrbk)) {
                mTvReturn.setText("退货规则：不可退货");
            }else{
                if(TextUtils.equals("Y", mProduct.isreturn)){
                    if(!TextUtils.isEmpty(mProduct.returnRules)){
                        mTvReturn.setText("退货规则："+mProduct.returnRules);
                    }else{
                        mTvReturn.setText("退货规则：可以退货");
                    }
                }else{
                    mTvReturn.setText("退货规则：不可退货");
                }
            }
        }

        if (mProduct.products != null && !mProduct.products.isEmpty()) {
            // The model label defaults to the first model entry.
            mTvSelModel.setText(mProduct.products.get(0).pDetailInfo);
        }
        if(mProduct.units != null && !mProduct.units.isEmpty() && !TextUtils.isEmpty(mProduct.units.get(0).getUnit()))
        {
            // The quantity label defaults to 1 of the first unit, matching the first unit shown in
            // the price line.
            mTvSelCount.setText("采购数量：" + "1" + mProduct.units.get(0).getUnit());
        }
        //默认为mLlSimply为Gone
        mLlSimply.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_sales_info)
    public void onClickSalesInfo() {
        // Opens the promotion overlay on this page.
        mSalesPromotionLayout.setVisibility(View.VISIBLE);
        // Drawable alpha runs from 0 to 255, so 100 makes the overlay background about 40% opaque.
        mSalesPromotionLayout.getBackground().setAlpha(100);
        // A new adapter and layout manager are built on every tap from the current promotion list.
        GiftRecyclerViewAdapter giftRecyclerViewAdapter = new GiftRecyclerViewAdapter(this , mProduct.allPromotion);
        mGiftRecyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        mGiftRecyclerView.setAdapter(giftRecyclerViewAdapter);//设置适配器
    }

    @OnClick(R.id.close_gift_dialog)
    public void onCloseGiftDialog() {
        // Hides the promotion overlay only if it is visible.
        if (mSalesPromotionLayout.getVisibility() == View.VISIBLE) {
            mSalesPromotionLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.niv_photo1)
    public void onClickPhoto1() {
        // Each photo handler checks that its slot has an entry, resets the model index, switches
        // mDpid to that item and reloads the whole page for it.
        if (mSimilarList != null && !mSimilarList.isEmpty()) {
            mModelSelectIndex = 0;
            mDpid = mSimilarList.get(0).dpid;
            reqProductDetail();
        }
    }

    @OnClick(R.id.niv_photo2)
    public void onClickPhoto2() {
        if (mSimilarList != null && mSimilarList.size() >= 2) {
            mModelSelectIndex = 0;
            mDpid = mSimilarList.get(1).dpid;
            reqProductDetail();
        }
    }

    @OnClick(R.id.niv_photo3)
    public void onClickPhoto3() {
        if (mSimilarList != null && mSimilarList.size() >= 3) {
            mModelSelectIndex = 0;
            mDpid = mSimilarList.get(2).dpid;
            reqProductDetail();
        }
    }

    @OnClick(R.id.tv_more)
    public void onClickMore() {
        if(mProduct != null){
            // Opens the product list for this brand, with list mode 4 and the brand name as the
            // title.
            startActivity(new Intent(mContext, SearchProductListActivity.class).putExtra("brand_id", mProduct.brandid).putExtra("extra_2_product_list", 4).putExtra("product_list_title", mProduct.brandname));
        }
    }

    private void reloadSimilarData() {
        // An empty list hides the whole section.
        if (mSimilarList.isEmpty()) {
            mLlSimply.setVisibility(View.GONE);
        } else {

            mLlSimply.setVisibility(View.VISIBLE);

            int size = mSimilarList.size();
            // Slots fill in order and unused slots are hidden, so with 2 items slot 3 disappears.
            // Items beyond the third are never shown.
            if (size == 1) {
                // The default image is shown while the network image loads.
                mNivPhoto1.setDefaultImageResId(R.drawable.icon_photo_def);
                mNivPhoto1.setImageUrl(mSimilarList.get(0).imgurl, ImageDownloader.getInstance().getImageLoader());
                mTvPname1.setText(mSimilarList.get(0).prodname);
                mNivPhoto1.setVisibility(View.VISIBLE);
                mTvPname1.setVisibility(View.VISIBLE);

                mNivPhoto2.setVisibility(View.GONE);
                mTvPname2.setVisibility(View.GONE);
                mNivPhoto3.setVisibility(View.GONE);
                mTvPname3.setVisibility(View.GONE);
            } else if (size == 2) {
                mNivPhoto1.setDefaultImageResId(R.drawable.icon_photo_def);
                mNivPhoto1.setImageUrl(mSimilarList.get(0).imgurl, ImageDownloader.getInstance().getImageLoader());
                mTvPname1.setText(mSimilarList.get(0).prodname);

                mNivPhoto2.setDefaultImageResId(R.drawable.icon_photo_def);
                mNivPhoto2.setImageUrl(mSimilarList.get(1).imgurl, ImageDownloader.getInstance().getImageLoader());
                mTvPname2.setText(mSimilarList.get(1).prodname);

                mNivPhoto1.setVisibility(View.VISIBLE);
                mTvPname1.setVisibility(View.VISIBLE);
                mNivPhoto2.setVisibility(View.VISIBLE);
                mTvPname2.setVisibility(View.VISIBLE);
                mNivPhoto3.setVisibility(View.GONE);
                mTvPname3.setVisibility(View.GONE);
            } else if (size >= 3) {
                mNivPhoto1.setDefaultImageResId(R.drawable.icon_photo_def);
                mNivPhoto1.setImageUrl(mSimilarList.get(0).imgurl, ImageDownloader.getInstance().getImageLoader());
                mTvPname1.setText(mSimilarList.get(0).prodname);

                mNivPhoto2.setDefaultImageResId(R.drawable.icon_photo_def);
                mNivPhoto2.setImageUrl(mSimilarList.get(1).imgurl, ImageDownloader.getInstance().getImageLoader());
                mTvPname2.setText(mSimilarList.get(1).prodname);

                mNivPhoto3.setDefaultImageResId(R.drawable.icon_photo_def);
                mNivPhoto3.setImageUrl(mSimilarList.get(2).imgurl, ImageDownloader.getInstance().getImageLoader());
                mTvPname3.setText(mSimilarList.get(2).prodname);

                mNivPhoto1.setVisibility(View.VISIBLE);
                mTvPname1.setVisibility(View.VISIBLE);
                mNivPhoto2.setVisibility(View.VISIBLE);
                mTvPname2.setVisibility(View.VISIBLE);
                mNivPhoto3.setVisibility(View.VISIBLE);
                mTvPname3.setVisibility(View.VISIBLE);
            }
        }
    }

    private void reqProductDetail() {
        // The dialog stays up until reqCartCnt's callback, or the dialog raised on a null
        // response, replaces it.
        showLoadingDialog(null);

        mProductController.reqProductDetail(mDpid, new SimpleCallback() {

            @Override
            public void onCallback(Object obj) {
                // A null result means the request itself failed.
                if (obj == null) {
                    showDialog("网络或服务器异常");
                } else {
                    // mProduct is replaced before the status check, so even an error response
                    // becomes the current product.
                    mProduct = (ResProductDetailEntity) obj;
                    if(isCookieInvalid(mProduct)) {
                        showCookieTimeoutTims(mProduct);
                    } else {
                        String status = mProduct.status;
                        if ("0".equals(status)) {
                            // Rendering comes first because reqSimilarBrand reads
                            // mProduct.brandid.
                            setProductView();
                            reqSimilarBrand();
                        } else {
                            showDialog(mProduct.getErrorMsg());
                        }
                    }
                }
                // Runs on every outcome, which refreshes the badge and hides the loading dialog.
                reqCartCnt();
            }
        });
    }

    private void reqSimilarBrand() {
        String brandid = mProduct.brandid;
        // Without a brand id, no request is made and the similar section keeps the state
        // setProductView left it in (hidden).
        if(!TextUtils.isEmpty(brandid)){
            mProductController.reqSimilarBrand(brandid, new SimpleCallback() {

                @Override
                public void onCallback(Object obj) {
                    if (obj != null) {
                        mSimilarData = (ResSimilarBrandEntity) obj;
                        if(isCookieInvalid(mSimilarData)) {
                            showCookieTimeoutTims(mSimilarData);
                        } else {
                            // The list is cleared before the status check, so an error status
                            // leaves it empty and reloadSimilarData hides the section.
                            mSimilarList.clear();
                            String status = mSimilarData.status;
                            if ("0".equals(status)) {
                                mSimilarList.addAll(mSimilarData.data);
                            }
                            reloadSimilarData();
                        }
                    }
                }
            });
        }
    }

    private void reqAddCart() {
        String pid = mProduct.pid;
        // The quantity from the shopping dialog is sent as a string, so 3 becomes "3"; unit, price
        // number and price come from the unit picked there.
        String number = "" + nCount;
        String unit = mUnits.getUnit();
        String priceno = mUnits.getPriceno();
        String price = mUnits.getPrice();
        String deptId = mProduct.deptId;
        // deptId and dpid come from the loaded product, so the add targets the product currently
        // shown.
        String dpid = mProduct.dpid;

        showLoadingDialog(null);

        mCartController.reqAddCart(pid, number, unit, priceno, price, deptId, dpid, new SimpleCallback() {

            @Override
            public void onCallback(Object obj) {
                hideLoadingDialog();

                if (obj == null) {
                    showDialog("网络或服务器异常");
                } else {
                    CartCntEntity cartCntEntity = (CartCntEntity) obj;

                    if(isCookieInvalid(cartCntEntity)) {
                        showCookieTimeoutTims(cartCntEntity);
                    } else {
                        String status = cartCntEntity.status;
                        if ("0".equals(status)) {

                            ToastUtil.showLongToast(mContext, "添加成功");

                            // Both events are posted before the count is capped, so listeners get
                            // the raw count, for example "150" rather than "99+".
                            post(new CartEvent(cartCntEntity.data.count));

                            post(new FlashCartEntity());

                            // The badge follows the same rule as reqCartCnt: over 99 shows "99+"
                            // and 0 or less hides it.
                            int cartCount = Integer.parseInt(cartCntEntity.data.count);
                            if (cartCount > 0) {
                                if (cartCount > 99) {
                                    cartCntEntity.data.count = "99+";
                                }
                                mCartTips.setVisibility(View.VISIBLE);
                                mCartTips.setText(cartCntEntity.data.count);
                            } else {
                                mCartTips.setVisibility(View.GONE);
                            }
                        } else {
                            showDialog(cartCntEntity.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    private void reqAddMyProduct() {
        ArrayList<ReqAddProductItem> productItems = new ArrayList<>();

        if(mProduct != null){
            // Null ids are replaced by empty strings so the checks below can treat null and empty
            // the same way.
            if(TextUtils.isEmpty(mProduct.pid)){
                mProduct.pid = "";
            }

            if(TextUtils.isEmpty(mProduct.deptId)){
                mProduct.deptId = "";
            }

            if(TextUtils.isEmpty(mProduct.dpid)){
                mProduct.dpid = "";
            }

            ReqAddProductItem reqAddProductItem = new ReqAddProductItem(mProduct.pid, mProduct.deptId, mProduct.dpid);
            // The ids are checked in order (pid, deptId, dpid), and each one must be non-empty and
            // not "0"; only the first failing id's message is shown.
            if(TextUtils.isEmpty(reqAddProductItem.pid) || "0".equals(reqAddProductItem.pid)){
                showDialog("没有商品信息");
            }else if(TextUtils.isEmpty(reqAddProductItem.deptId) || "0".equals(reqAddProductItem.deptId)){
                showDialog("没有平台信息");
            }else if(TextUtils.isEmpty(reqAddProductItem.dpid) || "0".equals(reqAddProductItem.dpid)){
                showDialog("没有商品认领信息");
            }else{
                // The request always carries exactly one item, this product.
                productItems.add(reqAddProductItem);

                showLoadingDialog(null);

                mProductController.reqAddMyProduct(productItems, new SimpleCallback() {

                    @Override
                    public void onCallback(Object obj) {
                        hideLoadingDialog();

                        if (obj == null) {
                            showDialog("网络或服务器异常");
                        } else {
                            BaseResEntity resEntity = (BaseResEntity) obj;

                            if(isCookieInvalid(resEntity)) {
                                showCookieTimeoutTims(resEntity);
                            } else {
                                // The server's message is toasted whatever the status.
                                MyToast.show(ProductDetailActivity.this,resEntity.getErrorMsg());

                                // Status "0" marks the product as favorited; any other status
                                // posts FlashMyProduct and puts the icon back to its
                                // add-to-favorites state.
                                if (TextUtils.equals(resEntity.status, "0")) {
                                    mTvFavorite.setText("已收藏");
                                    mTvFavoriteIcon.setImageResource(R.drawable.slice_2);
                                } else {
                                    post(new FlashMyProduct());
                                    mTvFavorite.setText("收藏商品");
                                    mTvFavoriteIcon.setImageResource(R.drawable.icon_collect_n);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_bar_left:
                // The title-bar back arrow behaves like the system back key: the first press
                // returns from the lower page to the top, and the next one finishes.
                if (!onClickBack()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout is set directly in onCreate with setContentView.
        return 0;
    }

    @Override
    public void onBackPressed() {
        // The activity is left only when onClickBack did not already handle the press by scrolling
        // up.
        if (!onClickBack()) {
            super.onBackPressed();
        }
    }

    private boolean onClickBack() {
        boolean val = false;

        // Returns true only when the view was on the lower page and has been scrolled back to the
        // top.
        if (mScrollView.isSecondPosition()) {
            mScrollView.scrollToTop();
            val = true;
        }

        return val;
    }

}
