/*
 * Runs the home screen: a list whose inflated header holds a picture banner, a notice ticker,
 * category, brand, area and recommend-tab sections, and whose rows show the product list two
 * products per row. One hundred milliseconds after the activity is created, a pull-to-refresh is
 * started in code, and its handler calls refresh(). refresh() fires the product, message, banner
 * and tab requests through controllers and asks the section layouts to load their own data. Each
 * callback updates only its own section. The flipping banners follow the fragment's hidden state
 * and its destruction, and each product cell's cart button adds that product to the cart and posts
 * a CartEvent with the returned count.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.MessageController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.MainBannerEntity;
import com.cyvirel.esunny.mbl.entity.RecommendTabContainerEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.entity.RetListEntity;
import com.cyvirel.esunny.mbl.newentity.MessageEntity;
import com.cyvirel.esunny.mbl.newentity.ResMessageEntity;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.message.MessageActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.custom.HoriziontalBannerView;
import com.cyvirel.esunny.mbl.ui.custom.MainBrandListLayout;
import com.cyvirel.esunny.mbl.ui.custom.MainCategoryListLayout;
import com.cyvirel.esunny.mbl.ui.custom.MainNewRecommendLayout2;
import com.cyvirel.esunny.mbl.ui.custom.MainRecommendGoodsLayout;
import com.cyvirel.esunny.mbl.ui.custom.VerticalBannerTextLayout;
import com.cyvirel.esunny.mbl.ui.custom.zxing.activity.CaptureActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrDefaultHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrFrameLayout;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.header.MaterialHeader;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreContainer;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreListViewContainer;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.PixelUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled by ButterKnife from fragment_home, so these ids must exist in that layout and not in
     * the header layout.
     */
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.load_more_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;

    @BindView(R.id.rotate_header_list_view_frame)
    PtrFrameLayout mPtrFrame;

    /**
     * Inflated in initHeader. Every section field below is looked up inside this view, not inside
     * the fragment layout.
     */
    private View mHeader;

    private MainRecommendGoodsLayout mAreaGoodsLayout;
    private MainCategoryListLayout mCategoryLayout;
    private MainBrandListLayout mBrandLayout;
    private MainNewRecommendLayout2 mRecommendTabLayout;
    /**
     * Pairs consecutive products into rows. Its data is replaced on each successful product
     * response.
     */
    private Adapter mAdapter;
    
    /**
     * Created in onActivityCreated before any request runs. The product, banner and tab requests
     * use it, and it is also passed to the category and brand sections.
     */
    private ProductController mProductController;

    /**
     * Filled by reqBannerList and hidden when there are no banners.
     */
    private HoriziontalBannerView mHBanner;
    private HoriziontalBannerView mADBanner;
    
    /**
     * Shows the announcement titles from reqMessageList. mVerticalBannerLay is its container and
     * is hidden when there are no titles.
     */
    private VerticalBannerTextLayout mVerticalBanner;
    /**
     * Visible only while the last successful product answer held at least one product.
     */
    private RelativeLayout mSpecalProductLayout;
    private View mVerticalBannerLay;
    
    /**
     * Header tab views. Only their selected state is changed, through setTab.
     */
    private View mTabFrequentlyProduct;
    private View mTabSalesProduct;
    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached and the caller adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_home, container,false);
    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters. initUI creates the header views that initListener needs, and initData
        // comes last because the refresh it starts uses the controller and every section view.
        super.onActivityCreated(savedInstanceState);
        mProductController = new ProductController();
        initUI();
        initListener();
        initData();
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	if(hidden){
    		mHBanner.stopFlipping();
    		mVerticalBanner.stopFlipping();
    	} else {
    		mHBanner.startFlipping();
    		mVerticalBanner.startFlipping();
    	}
    }

    private void initUI() {
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        initHeader();
        mAdapter = new Adapter();
        mListView.setAdapter(mAdapter);
        initLoadMore();
    }
    
    private void initHeader() {
        // Inflated with no parent, so it is not attached here. addHeaderView below places it above
        // the product rows, and it scrolls with them.
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_header, null);

        mTabFrequentlyProduct = mHeader.findViewById(R.id.btn_frequently_product);
        mTabSalesProduct = mHeader.findViewById(R.id.btn_sale_product);

    	mHBanner = (HoriziontalBannerView) mHeader.findViewById(R.id.h_banner_header);
        mADBanner = (HoriziontalBannerView) mHeader.findViewById(R.id.h_banner_ad);
        mRecommendTabLayout = (MainNewRecommendLayout2) mHeader.findViewById(R.id.v_recommend_tab_container);
        
        mVerticalBanner = (VerticalBannerTextLayout) mHeader.findViewById(R.id.v_banner);
        mVerticalBannerLay = mHeader.findViewById(R.id.notice_flip);
        mCategoryLayout = (MainCategoryListLayout) mHeader.findViewById(R.id.header_category_layout);
        mBrandLayout = (MainBrandListLayout) mHeader.findViewById(R.id.header_brand_layout);
        mSpecalProductLayout = (RelativeLayout) mHeader.findViewById(R.id.specalProduct_layout);
        
        mAreaGoodsLayout = (MainRecommendGoodsLayout) mHeader.findViewById(R.id.header_area_recommend_goods_layout);
        mAreaGoodsLayout.setRecommendTitle(getString(R.string.area_goods));
        mListView.addHeaderView(mHeader);

        // The frequently-bought tab starts selected.
        setTab(R.id.btn_frequently_product);
    }
    
    private void initData() {
        // Posting to the frame's queue runs autoRefresh after the current layout pass. The
        // PtrHandler set in initLoadMore then calls refresh() from onRefreshBegin.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * Handles only the two tab ids, and any other id leaves the selection as it is. It changes
     * only the selected state and does not reload any data.
     */
    private void setTab(int id) {
        if (id == R.id.btn_frequently_product) {
            mTabFrequentlyProduct.setSelected(true);
            mTabSalesProduct.setSelected(false);
        } else if  (id == R.id.btn_sale_product) {
            mTabSalesProduct.setSelected(true);
            mTabFrequentlyProduct.setSelected(false);
        }
    }
    
    private void initLoadMore() {
        // ====== Load More
        final LoadMoreListViewContainer loadMoreListViewContainer = mLoadMoreListViewContainer;
        // With auto load turned on, scrolling to the end calls the handler below, which calls
        // loadMore().
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

        // ====== Ptr
        final PtrFrameLayout frame = mPtrFrame;

        // header
        final MaterialHeader header = new MaterialHeader(getContext());
        // A single color, so the material spinner draws in orange only.
        int[] colors = {getResources().getColor(R.color.orange)};
        header.setColorSchemeColors(colors);
        // The header fills the width and wraps its height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds 15dp of space above the spinner and 10dp below it, converted to pixels by
        // PixelUtil.
        header.setPadding(0, PixelUtil.dp2px(15), 0, PixelUtil.dp2px(10));
        header.setPtrFrameLayout(frame);

        frame.setHeaderView(header);
        // Registered as a UI handler so the header gets the pull progress and refresh state
        // changes it draws from.
        frame.addPtrUIHandler(header);
        // A mostly horizontal drag, such as a swipe on a banner, does not start a pull.
        frame.disableWhenHorizontalMove(true);
        frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Checks mListView rather than the content argument, so a pull starts only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                refresh();
            }
        });
     }

    public void refresh() {
        // Seven requests start at once and their callbacks may arrive in any order. Each section
        // shows its own result.
        reqProductList();
        reqMessageList();
        reqBannerList();
        reqRecommendTabList();

        // These sections make their own requests. The category and brand sections reuse the shared
        // controller, and the area section is not given one.
        mCategoryLayout.reqCategoryListData(mProductController);
        mAreaGoodsLayout.reqAreaRecommendGoodsData();
        mBrandLayout.reqRecommedBrand(mProductController);
    }

    private void reqRecommendTabList(){
        mProductController.reqRecommendTabList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // The tab section is hidden when the data is not a RecommendTabContainerEntity or
                // when its list is null or empty. Otherwise the list is handed to the section and
                // the section is shown.
                if (data != null && data instanceof RecommendTabContainerEntity){
                    RecommendTabContainerEntity recommendTabContainerEntity = (RecommendTabContainerEntity) data;
                    List<RecommendTabContainerEntity.RecommendTabEntity> recommendTabEntityList = recommendTabContainerEntity.data;
                    if (recommendTabEntityList != null && recommendTabEntityList.size() > 0){
                        mRecommendTabLayout.setVisibility(View.VISIBLE);
                        mRecommendTabLayout.setRecommendTabList(recommendTabEntityList);
                    }else {
                        mRecommendTabLayout.setVisibility(View.GONE);
                    }
                } else {
                    mRecommendTabLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadMore() {
    }
    
    /**
     * Fills the product grid. A null response shows a network or server error dialog, and an
     * expired cookie shows the timeout prompt; both also end the pull-to-refresh. Status "0"
     * replaces the grid data, and any other status shows the server's message.
     */
    private void reqProductList() {
        mProductController.reqSalesProduct(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // When isValidState() is false the whole callback does nothing, so the refresh
                // indicator is left as it is.
                if(isValidState()) {
                    if(data == null) {
                        showDialog("网络或服务器异常");
                        mPtrFrame.refreshComplete();
                    } else {
                        // Unchecked cast: the controller must deliver a ResProductEntity here.
                        ResProductEntity result = (ResProductEntity) data;
                        if(isCookieInvalid(result)) {
                            showCookieTimeoutTims(result);
                            mPtrFrame.refreshComplete();
                        } else {
                            // "0" is the only status handled as success.
                            if("0".equals(result.status)) {
                                ArrayList<ResProductEntity.ProductEntity> pList = result.data;
                                if(pList != null && !pList.isEmpty()) {

                                    mSpecalProductLayout.setVisibility(View.VISIBLE);
                                    // The first pass sets every unit's count to 1, and the second
                                    // makes each product's first unit its productUnit. For
                                    // example, a product with units [box, piece] gets count 1 on
                                    // both and productUnit = box, so reqAddCart later sends
                                    // quantity "1" with the box's unit, price number and price. A
                                    // product with no units keeps whatever productUnit it already
                                    // had.
                                    for(ResProductEntity.ProductEntity e : pList) {
                                        if(e.units != null && !e.units.isEmpty())
                                        for(ResProductEntity.ProductUnits unit : e.units) {
                                            unit.count = 1;
                                        }
                                    }
                                    for(ResProductEntity.ProductEntity e : pList) {
                                        if(e.units != null && !e.units.isEmpty()) {
                                            e.productUnit = e.units.get(0);
                                        }
                                    }
                                }else {
                                    mSpecalProductLayout.setVisibility(View.GONE);
                                }
                                // A status-0 answer with a null list still reaches this line,
                                // which empties the grid because getCount treats null as zero
                                // rows.
                                mAdapter.setListData(pList);
                            } else {
                                // On an error status the grid keeps its previous products and only
                                // the special-product area is hidden.
                                showDialog(result.getErrorMsg());
                                mSpecalProductLayout.setVisibility(View.GONE);
                            }
                            // The load-more footer is finished only here, after a product response
                            // that passed the null and cookie checks. The pull-to-refresh indicator
                            // is also finished on a null or cookie-timeout product answer. The
                            // other requests started by refresh() never close them.
                            mPtrFrame.refreshComplete();
                            mLoadMoreListViewContainer.loadMoreFinish(false, false);
                        }
                    }
                }
            }
        });
    }
    
    private void initListener() {
        // The notice container opens the message screen, and the two tabs only change which one is
        // selected.
        mHeader.findViewById(R.id.notice_flip).setOnClickListener(mOnHeaderClickListener);
        mTabFrequentlyProduct.setOnClickListener(mOnHeaderClickListener);
        mTabSalesProduct.setOnClickListener(mOnHeaderClickListener);
   }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
    
    @OnClick(R.id.iv_scan)
    public void onClickScan() {
        // Opens the QR capture screen, bound to the iv_scan view of the fragment layout.
        startAnimActivity(CaptureActivity.class);
    }
    
    @OnClick(R.id.iv_notice)
    public void onClickNotice() {
        startAnimActivity(MessageActivity.class);
    }

    @OnClick(R.id.et_search)
    public void onClickSearch() {
        // The search screen gets an int extra of 5 under "extra_2_product_list" and a title string
        // under "product_list_title".
        startAnimActivity(new Intent(getActivity(), SearchFacadeActivity.class)
                .putExtra("extra_2_product_list", 5)
                .putExtra("product_list_title", "搜索商品"));
    }

    @OnClick(R.id.titlebar_back)
    public void onClickBack() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * 点击事件
     */
    private View.OnClickListener mOnHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
           if(id==R.id.notice_flip){
                startAnimActivity(MessageActivity.class);
            }else if(id==R.id.btn_frequently_product||id==R.id.btn_sale_product){
               setTab(v.getId());
           }
        }
    };
    
    /**
     * 消息，公告
     */
    private void reqMessageList() {
        // A new MessageController is made for each call.
        MessageController msgC = new MessageController();
        msgC.reqMessageList(new SimpleCallback(){
            @Override
            public void onCallback(Object data) {
                if(isValidState()) {
                    // A null response is ignored without a message, so the ticker keeps whatever
                    // it showed before.
                    if(data == null) {
                    } else {
                        ResMessageEntity result = (ResMessageEntity) data;
                        if(isCookieInvalid(result)) {
                            showCookieTimeoutTims(result);
                        } else {
                            if("0".equals(result.status)) {

                                MessageEntity msg;
                                // Collects one title for each announcement. For example, three
                                // announcements give three titles, the ticker flips through them
                                // and its container is shown; no announcements hides the
                                // container.
                                ArrayList<MessageEntity> pList = result.getData().getAnnList();
                                ArrayList<String> vblist = new ArrayList<>();
                                if(pList != null && !pList.isEmpty()) {
                                    for(int i = 0; i < pList.size(); i ++) {
                                        msg = pList.get(i);
                                        vblist.add(msg.getTitle());
                                    }
                                }
                                if(!vblist.isEmpty()){
                                    mVerticalBanner.setLayoutData(vblist);
                                    mVerticalBanner.startFlipping();
                                    mVerticalBannerLay.setVisibility(View.VISIBLE);
                                }else{
                                    mVerticalBannerLay.setVisibility(View.GONE);
                                }

                            } else {
                                showDialog(result.getErrorMsg());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 加入购物车
     */
    public void reqAddCart(ResProductEntity.ProductEntity product){
        // Reads productUnit, so the product must have had a unit assigned in reqProductList. The
        // quantity is that unit's count, which reqProductList set to 1.
        String prodid = product.prodid;
        String quantity = String.valueOf(product.productUnit.count);
        String priceno = product.productUnit.priceno;
        String unit = product.productUnit.unit;
        String price = product.productUnit.price;
        String deptId = product.deptId;
        String dpid = product.dpid;

        // The loading dialog is hidden first thing in the callback, before the state check, so it
        // closes even when the fragment is no longer valid.
        showLoadingDialog(null);
        CartController cartC = new CartController();
        cartC.reqAddCart(prodid, quantity, unit, priceno, price, deptId,dpid,new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if(isValidState()) {
                    if(data == null) {
                        ToastUtil.showLongToast(getActivity(), R.string.common_neterror);
                    } else {
                        CartCntEntity retObj = (CartCntEntity) data;
                        if(isCookieInvalid(retObj)){
                            showCookieTimeoutTims(retObj);
                        } else {
                            if("0".equals(retObj.status)) {
                                ToastUtil.showLongToast(getActivity(), "添加成功");
                                // Posts a CartEvent carrying the cart count from the response, for
                                // whoever listens for that event.
                                post(new CartEvent(retObj.data.count));
                            } else {
                                ToastUtil.showLongToast(getActivity(), retObj.getErrorMsg());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Every failure, a null response or a status other than "0", leaves bannerList null, so the
     * banner gets null data and is hidden. For example, a status-0 answer with two entries shows
     * the banner with two pages.
     */
    public void reqBannerList(){

        mProductController.reqBannerList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if(isValidState()) {
                    ArrayList<MainBannerEntity> bannerList = null;
                    if(data != null) {
                        // Unchecked generic cast: the controller must deliver a RetListEntity of
                        // MainBannerEntity here.
                        RetListEntity<MainBannerEntity> entity = (RetListEntity<MainBannerEntity>) data;
                        if("0".equals(entity.status)) {
                            bannerList = entity.data;
                        }
                    }
                    mHBanner.setBannerData(bannerList);
                    mHBanner.setVisibility(bannerList == null || bannerList.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void initView(View view) {
    }

    /**
     * Holds the views of one row for reuse. Names ending in 1 belong to the left product cell and
     * those ending in 2 to the right one. The lookups run once per inflated row.
     */
    static class ViewHolder {
        TextView pname1;
        ImageView cart1;
        NetworkImageView niv1;
        ImageView label1;

        ImageView lable_icon_1;
        TextView tv_price_unit_1;
        TextView tv_price_unit_icon_1;
        TextView tv_price1_unit_1;
        TextView tv_sclsj_1;
        TextView tv_jhlrl_1;

        public ViewHolder(View view) {
            pname1 = (TextView) view.findViewById(R.id.pname1);
            pname2 = (TextView) view.findViewById(R.id.pname2);
            tv_price_unit_1 = (TextView) view.findViewById(R.id.tv_price_unit_1);
            tv_price_unit_2 = (TextView) view.findViewById(R.id.tv_price_unit_2);
            tv_price1_unit_1 = (TextView) view.findViewById(R.id.tv_price1_unit_1);
            tv_price1_unit_2= (TextView) view.findViewById(R.id.tv_price1_unit_2);
            tv_price_unit_icon_1 = (TextView) view.findViewById(R.id.tv_price_unit_icon_1);
            tv_price_unit_icon_2 = (TextView) view.findViewById(R.id.tv_price_unit_icon_2);

            // 市场零售价、进货利润率
            tv_sclsj_1= (TextView) view.findViewById(R.id.tv_sclsj_1);
            tv_sclsj_2= (TextView) view.findViewById(R.id.tv_sclsj_2);
            tv_jhlrl_1= (TextView) view.findViewById(R.id.tv_jhlrl_1);
            tv_jhlrl_2= (TextView) view.findViewById(R.id.tv_jhlrl_2);

            cart1 = (ImageView) view.findViewById(R.id.cart1);
            cart2 = (ImageView) view.findViewById(R.id.cart2);
            label1 = (ImageView) view.findViewById(R.id.label_1);
            label2 = (ImageView) view.findViewById(R.id.label_2);
            lable_icon_1=(ImageView)view.findViewById(R.id.imageView_label_1);
            lable_icon_2=(ImageView)view.findViewById(R.id.imageView_label_2);
            niv1 = (NetworkImageView) view.findViewById(R.id.niv1);
            niv2 = (NetworkImageView) view.findViewById(R.id.niv2);
            
            // The right cell's container is switched between visible and invisible for the last
            // row of an odd-length list, and each cell has its own replenishment area.
            mProductLayout2 = (LinearLayout) view.findViewById(R.id.product_layout_2);
            mReplenishmentLayout1 = (RelativeLayout) view.findViewById(R.id.replenishment_layout1);
            mReplenishmentLayout2 = (RelativeLayout) view.findViewById(R.id.replenishment_layout2);
        }

        TextView pname2;
        ImageView cart2;
        NetworkImageView niv2;
        ImageView label2;

        ImageView lable_icon_2;
        TextView tv_price_unit_2;
        TextView tv_price_unit_icon_2;
        TextView tv_price1_unit_2;

        TextView tv_sclsj_2;
        TextView tv_jhlrl_2;

        LinearLayout mProductLayout2;
        RelativeLayout mReplenishmentLayout1;
        RelativeLayout mReplenishmentLayout2;
    }
    
    /**
     * Shows the product list as rows of two. Row n holds products 2n and 2n+1.
     */
    class Adapter extends BaseAdapter {
        ArrayList<ResProductEntity.ProductEntity> listData;

        @Override
        public int getCount() {
            // A null or empty list gives zero rows.
            if(listData == null || listData.isEmpty())
                return 0;

            // This is the number of products divided by two, rounded up. For example, 4 products
            // give 2 rows and 5 products give 3 rows.
            return listData.size() % 2 == 0? listData.size() / 2 : listData.size() /2 + 1;
        }

        @Override
        public Object getItem(int position) {
            // Takes a product index, not a row index. getView passes the two product indices of
            // the row.
            return listData == null || listData.isEmpty() ? null : listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if(convertView == null) {
                // Inflates a new row view and keeps its holder in the tag, so recycled rows skip
                // the findViewById calls.
                convertView = View.inflate(getActivity(), R.layout.list_item_product_grid, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ResProductEntity.ProductEntity p1, p2 = null;
            // For example, row 2 uses product indices 4 and 5.
            int index1 = position * 2;
            int index2 = position * 2 + 1;

            p1 = (ResProductEntity.ProductEntity) getItem(index1);
            // With 5 products, row 2 has index2 = 5, which is not below 5. The right cell is made
            // INVISIBLE, so it keeps its space, and p2 stays null.
            if(index2 < listData.size()) {
                p2 = (ResProductEntity.ProductEntity) getItem(index2);
                holder.mProductLayout2.setVisibility(View.VISIBLE);
                holder.tv_price_unit_2.setEnabled(true);
            } else {
                holder.mProductLayout2.setVisibility(View.INVISIBLE);
                holder.tv_price_unit_2.setEnabled(false);
            }

            // Both cells are bound by the same helper. A null product leaves its cell's views
            // unchanged.
            setViewData(p1, holder.pname1, holder.niv1, holder.tv_price_unit_1, holder.tv_price_unit_icon_1, holder.tv_price1_unit_1,holder.tv_sclsj_1,holder.tv_jhlrl_1, holder.cart1, holder.label1, holder.lable_icon_1, holder.mReplenishmentLayout1);
            setViewData(p2, holder.pname2, holder.niv2, holder.tv_price_unit_2, holder.tv_price_unit_icon_2, holder.tv_price1_unit_2, holder.tv_sclsj_2,holder.tv_jhlrl_2,holder.cart2, holder.label2, holder.lable_icon_2, holder.mReplenishmentLayout2);
            return convertView;
        }

        public void setListData(ArrayList<ResProductEntity.ProductEntity> plist){
            // Keeps the caller's list object and redraws the rows.
            listData = plist;
            notifyDataSetChanged();
        }

        /**
         * Binds one product into one cell. When pe is null nothing is touched, including the click
         * listeners.
         */
        private void setViewData(final ResProductEntity.ProductEntity pe, TextView pname, NetworkImageView niv,
        TextView price,TextView price_icon, TextView price1,TextView tv_sclsj,TextView tv_jhlrl,
                                 ImageView cart, ImageView label, final ImageView iconLabel, RelativeLayout mReplenishmentLayout) {
            if(pe != null) {
                // The icon label shows only when isGlobal is exactly "1".
                if(TextUtils.equals(pe.isGlobal, "1")){
                    iconLabel.setVisibility(View.VISIBLE);
                }else{
                    iconLabel.setVisibility(View.GONE);
                }
                
                // The replenishment area shows only when isZeroInventory is exactly "0".
                if (TextUtils.equals(pe.isZeroInventory, "0")) {
                    mReplenishmentLayout.setVisibility(View.VISIBLE);
                } else {
                    mReplenishmentLayout.setVisibility(View.GONE);
                }
                
                pname.setText(pe.prodname);
                niv.setImageUrl(pe.imgurl, ImageDownloader.getInstance().getImageLoader());
                niv.setDefaultImageResId(R.drawable.icon_photo_def);
                niv.setErrorImageResId(R.drawable.icon_photo_def);
                // The type label is hidden when ptype is empty. Its background comes from
                // ProductController.ProductType.getTypeRes.
                label.setVisibility(TextUtils.isEmpty(pe.ptype) ? View.GONE : View.VISIBLE);
                label.setBackgroundResource(ProductController.ProductType.getTypeRes(pe.ptype));
                // When priceCanBuy is "0", the cell shows the placeholder text and "¥?", clears
                // the other price texts and hides the cart button. Otherwise the prices are shown
                // and the cart button is visible.
                if(!TextUtils.isEmpty(pe.priceCanBuy) && pe.priceCanBuy.equals("0")){
                    price_icon.setVisibility(View.VISIBLE);
                    price_icon.setText(pe.pricePlaceHolder);
                    price.setText("¥?");
                    price1.setText("");
                    tv_sclsj.setText("");
                    tv_jhlrl.setText("");
                    cart.setVisibility(View.GONE);
                }else{
                    cart.setVisibility(View.VISIBLE);
                    price_icon.setVisibility(View.GONE);
                    ArrayList<ResProductEntity.ProductUnits> units = pe.units;
                    // The price comes from the first unit only when both its price and its unit
                    // are non-empty. For example, price "12.5" and unit "box" give "¥12.5/box";
                    // otherwise the cell shows the no-quote text.
                    if(units != null && units.size()>0 && !TextUtils.isEmpty(units.get(0).price) && !TextUtils.isEmpty(units.get(0).unit)){
                        price.setText("¥"+units.get(0).price+"/"+units.get(0).unit);
                    } else {
                        price.setText("暂无报价");
                    }
                    price1.setText("¥" + pe.price1 + "/" + pe.punitp);
                    // setFlags replaces the paint's flag set with strike-through only.
                    price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中横线



                    String aspriceText = "";
                    // An empty value, or one that AppUtil.parseDouble reads as zero, leaves the
                    // text after the label blank. For example, asprice "20" with minUnit "pcs"
                    // gives "20/pcs".
                    if (!TextUtils.isEmpty(pe.asprice) && (AppUtil.parseDouble(pe.asprice) != 0)) {
                        aspriceText = pe.asprice + "/" + pe.minUnit;
                    }

                    String profitRate = "";
                    if (!TextUtils.isEmpty(pe.profitRate) && (AppUtil.parseDouble(pe.profitRate) != 0)) {
                        // Shown as a percentage formatted by AppUtil.formatPercent2 unless the
                        // value is empty or zero.
                        profitRate = AppUtil.formatPercent2(pe.profitRate);
                    }

                    tv_sclsj.setText("市场零售价：" + aspriceText);
                    tv_jhlrl.setText("进货利润率：" + profitRate);
                }

                // These listeners are set again on every bind, so a recycled row always acts on
                // the product it currently shows.
                price_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.jumpPages(getContext());
                    }
                });

                niv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dpid", pe.dpid);
                        // The detail page gets the product's dpid as its only bundle value.
                        JumpUtils.jump(getContext(), WebProductDetailActivity.class.getName(),bundle);


                    }
                });

                cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on pe.productUnit having been set in reqProductList.
                        reqAddCart(pe);
                    }
                });

            }
        }
    }

    /**
     * Reloads only the area section: its title is set again from the string resource and its goods
     * are requested again. No other section is refreshed.
     */
    public void refreshCityInfo() {
        mAreaGoodsLayout.setRecommendTitle(getString(R.string.area_goods));
        mAreaGoodsLayout.reqAreaRecommendGoodsData();
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Stops both flipping views when the fragment is destroyed.
    	mHBanner.stopFlipping();
    	mVerticalBanner.stopFlipping();
    }
}
