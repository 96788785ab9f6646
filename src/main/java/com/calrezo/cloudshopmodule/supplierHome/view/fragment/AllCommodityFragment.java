/*
 * Shows one supplier's goods in a two-column grid, with sort headers for sales volume, time and
 * price, and a brand popup that filters by category. A sort header click flips an up/down flag
 * kept as that header view's tag and passes it, with the current categId, to the presenter's
 * updateFilter. A brand pick sets categId and requests page 1. Results come back through
 * appendData, which either replaces or extends goodsListBeanList depending on the presenter's
 * isLoad flag. The host activity must implement FragmentInteraction, because onCreate casts it,
 * and process(true) is called before each new query.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.adapter.AllCommodityAdapter;
import com.calrezo.cloudshopmodule.supplierHome.adapter.AllCommodityBrandAdapter;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.presenter.AllCommodityPresenter;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.AllCommodityView;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(AllCommodityPresenter.class)
public class AllCommodityFragment extends BaseCommonFragment<AllCommodityPresenter> implements AllCommodityView, View.OnClickListener, PopupWindow.OnDismissListener, OnRefreshListener {
    private RecyclerView mRecyclerView;
    private AllCommodityAdapter mAllCommodityAdapter;
    private LinearLayout mAllCommodityLl;
    private LinearLayout mSalesVolumeLl;
    private LinearLayout mTimeLl;
    private LinearLayout mPriceLl;
    private LinearLayout mBrandLl;
    private TextView mSalesVolumeTv;
    private TextView mTimeTv;
    private TextView mPriceTv;
    private TextView mBrandTv;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private GridView mBrandGridView;
    private AllCommodityBrandAdapter allCommodityBrandAdapter;
    /**
     * Colour and arrow drawables are resolved once in initView and reused by updateTv and
     * unUpdateTv.
     */
    private int seller_066B89_blue;
    private int seller_626262_grey;
    private Drawable drawableUp;
    private Drawable drawableDown;
    private Drawable drawableDefault;
    /**
     * Supplier id taken from the fragment arguments and used for every request; supplierId below
     * is instead read from each response.
     */
    private String supplierIds;
    private String categName;
    /**
     * Goods section of the latest response, kept so the brand popup can read its category filters.
     */
    private SupplierHomeStoreEntity.SupplierGoodsBean listDatas;
    private List<SupplierHomeStoreEntity.SupplierGoodsBean.GoodsListBean> goodsList;
    private String supplierId;
    private AllCommodityPresenter allCommodityPresenter;
    private RefreshRecyclerView mRefreshRecyclerView;
    private TextView mEmptyTv;
    private FragmentInteraction listener;
    /**
     * Goods accumulated across pages; the adapter is handed this same list, and it is cleared on
     * fresh queries, header clicks and pull-to-refresh.
     */
    private List<SupplierHomeStoreEntity.SupplierGoodsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
    private boolean isRefresh = false;

    @Override
    protected int getViewId() {
        return R.layout.fragment_all_commodity;
    }

    /**
     * The id is stored under the "supplierId" key that onCreate reads back.
     */
    public static AllCommodityFragment newInstance(String supplierId){
        AllCommodityFragment allCommodityFragment=new AllCommodityFragment();
        Bundle bundle=new Bundle();
        bundle.putString("supplierId",supplierId);
        allCommodityFragment.setArguments(bundle);
        return allCommodityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            supplierIds = getArguments().getString("supplierId");
        }
        allCommodityPresenter = getPresenter();
        mContext = getContext();
        // Throws ClassCastException if the host activity does not implement FragmentInteraction.
        listener = (AllCommodityFragment.FragmentInteraction) getActivity();
    }

    @Override
    public String getSupplierId(){
       return supplierIds;
    }

    @Override
    public void initView(View v) {
        getToolbar().setVisibility(View.GONE);
        if (v != null) {
            mAllCommodityLl = (LinearLayout) v.findViewById(R.id.all_commodity_ll);
            mSalesVolumeLl = (LinearLayout) v.findViewById(R.id.fragment_all_commodity_sales_volume_ll);
            mTimeLl = (LinearLayout) v.findViewById(R.id.fragment_all_commodity_time_ll);
            mPriceLl = (LinearLayout) v.findViewById(R.id.fragment_all_commodity_price_ll);
            mBrandLl = (LinearLayout) v.findViewById(R.id.fragment_all_commodity_brand_ll);
            mSalesVolumeTv = (TextView) v.findViewById(R.id.fragment_all_commodity_sales_volume_tv);
            mTimeTv = (TextView) v.findViewById(R.id.fragment_all_commodity_time_tv);
            mPriceTv = (TextView) v.findViewById(R.id.fragment_all_commodity_price_tv);
            mBrandTv = (TextView) v.findViewById(R.id.fragment_all_commodity_brand_tv);

            seller_066B89_blue = getContext().getResources().getColor(R.color.Seller_066B89);
            seller_626262_grey = getContext().getResources().getColor(R.color.Seller_626262);
            drawableUp = getContext().getResources().getDrawable(R.drawable.common_icon_nav_row_s);
            drawableDown = getContext().getResources().getDrawable(R.drawable.common_icon_nav_row_n);
            drawableDefault = getContext().getResources().getDrawable(R.drawable.ic_default_arrow_transparent);
            // Sales volume starts as the selected sort, with tag true, so its first click flips it
            // to false.
            updateTv(mSalesVolumeLl,mSalesVolumeTv,true);

            mRefreshRecyclerView=(RefreshRecyclerView) v.findViewById(R.id.all_commodity_recyclerview);
            // The adapter is created here but not attached until appendData receives the first
            // non-empty page.
            mRecyclerView = mRefreshRecyclerView.getContentView();
            mEmptyTv=(TextView) v.findViewById(R.id.fragment_all_commodity_empty_tv);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mAllCommodityAdapter = new AllCommodityAdapter(getContext(),allCommodityPresenter);
        }
    }

    @Override
    public void addEvents() {
        super.addEvents();
        // Load-more events go straight to the presenter, while pull-to-refresh comes back to
        // onRefresh in this fragment.
        mRefreshRecyclerView.setOnLoadListener(getPresenter());
        mRefreshRecyclerView.setOnRefreshListener(this);
        mSalesVolumeLl.setOnClickListener(this);
        mTimeLl.setOnClickListener(this);
        mPriceLl.setOnClickListener(this);
        mBrandLl.setOnClickListener(this);
    }

    @Override
    public void stopRefresh() {
        mRefreshRecyclerView.loadComplete();
        mRefreshRecyclerView.refreshComplete();

    }

    /**
     * Merges one page of presenter results into goodsListBeanList and switches between the grid
     * and the empty text.
     */
    @Override
    public void appendData(SupplierHomeStoreEntity supplierHomeStoreEntity) {
        listDatas = supplierHomeStoreEntity.getSupplierGoods();
        if(listDatas!=null){
            SupplierHomeStoreEntity.SupplierInfoBean supplierInfo = supplierHomeStoreEntity.getSupplierInfo();
            supplierId = supplierInfo.getSupplierId();
            goodsList = listDatas.getGoodsList();
            boolean load = getPresenter().isLoad();
            // When isLoad is false the response starts a new query, so earlier items are dropped;
            // e.g. page 1 with 10 items, then a load-more page of 10, gives 20 items, but a fresh
            // query resets the list to its own items.
            if(!load){
                goodsListBeanList.clear();
                listener.process(true);
            }
            if(goodsList!=null) {
                if (goodsList.size() > 0) {
                    mEmptyTv.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    goodsListBeanList.addAll(goodsList);
                    // On first data the adapter's list is empty, so it is given the list and
                    // attached; later pages pass the whole accumulated list to upData.
                    if(mAllCommodityAdapter.getGoodsList().size()==0){
                        mAllCommodityAdapter.setGoodsList(goodsListBeanList);
                        mRecyclerView.setAdapter(mAllCommodityAdapter);
                    }else {
                        mAllCommodityAdapter.upData(goodsListBeanList);
                    }
                } else if (goodsListBeanList.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The Boolean tag records the header's direction: true gives the blue text and up arrow, false
     * the grey text and down arrow.
     */
    private void updateTv(View ll_content, TextView txt, boolean isUp) {
        ll_content.setTag(isUp);
        txt.setTextColor(isUp ? seller_066B89_blue : seller_626262_grey);
        txt.setCompoundDrawablesWithIntrinsicBounds(null, null, isUp ? drawableUp : drawableDown, null);
    }

    /**
     * A null tag marks the header as unselected, so its next click starts again at true.
     */
    private void unUpdateTv(View ll_content, TextView txt) {
        ll_content.setTag(null);
        txt.setTextColor(seller_626262_grey);
        txt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDefault, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cleared on every click, including the brand header, which itself sends no request until
        // a grid item is chosen.
        goodsListBeanList.clear();
        if (id == R.id.fragment_all_commodity_time_ll) {
            listener.process(true);
            // An existing tag is inverted, e.g. true becomes false, and the same flag goes to both
            // the header display and the presenter.
            if (v.getTag() != null) {
                Boolean vTag = (Boolean) v.getTag();
                vTag = !vTag;
                updateTv(mTimeLl, mTimeTv, vTag);
                getPresenter().updateFilter(mTimeLl,vTag,categId);
            } else {
                updateTv(mTimeLl, mTimeTv, true);
                getPresenter().updateFilter(mTimeLl,true,categId);
            }
            // Only the other two sort headers are reset; the brand label and categId are kept, so
            // sorting stays within the chosen category.
            unUpdateTv(mSalesVolumeLl, mSalesVolumeTv);
            unUpdateTv(mPriceLl, mPriceTv);
        } else if (id == R.id.fragment_all_commodity_sales_volume_ll) {
            listener.process(true);
            if (v.getTag() != null) {
                Boolean vTag = (Boolean) v.getTag();
                vTag = !vTag;
                updateTv(mSalesVolumeLl,mSalesVolumeTv,vTag);
                getPresenter().updateFilter(mSalesVolumeLl,vTag,categId);
            } else {
                updateTv(mSalesVolumeLl,mSalesVolumeTv,true);
                getPresenter().updateFilter(mSalesVolumeLl,true,categId);
            }
            unUpdateTv(mTimeLl, mTimeTv);
            unUpdateTv(mPriceLl, mPriceTv);
        } else if (id == R.id.fragment_all_commodity_price_ll) {
            listener.process(true);
            if (v.getTag() != null) {
                Boolean vTag = (Boolean) v.getTag();
                vTag = !vTag;
                updateTv(mPriceLl,mPriceTv,vTag);
                getPresenter().updateFilter(mPriceLl,vTag,categId);
            } else {
                updateTv(mPriceLl,mPriceTv,true);
                getPresenter().updateFilter(mPriceLl,true,categId);
            }
            unUpdateTv(mSalesVolumeLl, mSalesVolumeTv);
            unUpdateTv(mTimeLl, mTimeTv);
        } else if (id == R.id.fragment_all_commodity_brand_ll) {
            mBrandTv.setTextColor(seller_066B89_blue);
            jumpBrandWindow();
        }
    }

    /**
     * Builds a new full-screen, focusable popup on every brand click, fills its grid from the last
     * response's category filters and anchors it under the header row.
     */
    private void jumpBrandWindow() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.supplier_brand_list_menu,null);
        mPopupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        View view = mPopupWindow.getContentView().findViewById(R.id.supplier_brand_empty_view);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the activity window to full opacity, then applies the fragment's own
                // label-colour rule.
                backgroundAlpha(1f);
                AllCommodityFragment.this.onDismiss();
            }
        });
        mBrandGridView = (GridView) mPopupWindow.getContentView().findViewById(R.id.supplier_brand_grid_view);
        if(listDatas!=null) {
            SupplierHomeStoreEntity.SupplierGoodsBean.FiltersBean filters = listDatas.getFilters();
            if(filters!=null) {
                List<SupplierHomeStoreEntity.SupplierGoodsBean.FiltersBean.CategsBean> categsList = filters.getCategs();
                // After the clear, the copy happens whenever the response's category list is
                // non-empty.
                mCategsList.clear();
                if (mCategsList.size() < categsList.size()) {
                    mCategsList.addAll(categsList);
                }
                allCommodityBrandAdapter = new AllCommodityBrandAdapter(mContext, mCategsList);
                mBrandGridView.setAdapter(allCommodityBrandAdapter);
            }
        }
        mPopupWindow.showAsDropDown(mAllCommodityLl);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mBrandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mCategsList, the same list the grid adapter was built with.
                SupplierHomeStoreEntity.SupplierGoodsBean.FiltersBean.CategsBean categsBean = mCategsList.get(position);
                categName = categsBean.getCategName();
                mBrandTv.setText(categName);
                categId = categsBean.getCategId();
                listener.process(true);
                // Requests page 1 for the chosen categId with the same fixed arguments onRefresh
                // uses.
                getPresenter().getData(supplierIds,"20",1,"3",categId);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Grey is restored only while the label still equals this literal; once a category name
        // has been set, the label stays blue after the popup closes.
        if (TextUtils.equals(mBrandTv.getText(), "品牌")){
            mBrandTv.setTextColor(seller_626262_grey);
        }
    }
    private List<SupplierHomeStoreEntity.SupplierGoodsBean.FiltersBean.CategsBean> mCategsList = new ArrayList<>();
    /**
     * Sent with every sort, brand and refresh request; only a brand pick replaces it.
     */
    private String categId = "";

    /**
     * Reloads page 1 for the current supplier and category, clearing the accumulated list first
     * and calling process(true) before the request.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        listener.process(true);
        goodsListBeanList.clear();
        String currentSupplierId = getSupplierId();
        getPresenter().getData(currentSupplierId,"20",1,"3",categId);
        stopRefresh();
    }

    /**
     * Callback the host activity implements; the fragment calls process(true) before each new
     * query.
     */
    public interface FragmentInteraction{
        void process(boolean isVisible);
    }
}
