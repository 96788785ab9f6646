/*
 * Shows a product list in a pull-to-refresh RecyclerView with three sort headers and a filter
 * popup, and hands all loading to the presenter. onCreate reads the query from the arguments, the
 * presenter pulls it back through the returnX methods, and it pushes results in through
 * filledData, filledSelectData, showEmptyView and showDataView. Sort-header clicks flip an up/down
 * flag kept in the header's view tag and pass it to updateFilter. The popup builds tag views from
 * the lists that filledSelectData stored, and records picks in maps, counters and brand lists.
 * Confirm then writes them into the presenter's CommodityListParams and requests data again.
 */
package com.calrezo.cloudshopmodule.commodity.view.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.adapter.CommodityListAdapter;
import com.calrezo.cloudshopmodule.commodity.model.CommodityListParams;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityListFramgentPresenter;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityListFragmentView;
import com.calrezo.cloudshopmodule.commodity.view.widge.CustomLayout;
import com.calrezo.cloudshopmodule.common.utils.BadgeViewUtil;
import com.calrezo.cloudshopmodule.common.view.BadgeView;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */
@RequiresPresenter(CommodityListFramgentPresenter.class)
public class CommodityListFragment extends BaseCommonFragment<CommodityListFramgentPresenter> implements CommodityListFragmentView, View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Wraps the whole list area. It is swapped against mEmptyTv by showEmptyView and showDataView.
     */
    private RelativeLayout mAllViewRl;
    private Context context;
    private TextView mEmptyTv;
    private ImageView mBackIv;
    private LinearLayout mSearchLl, mSalesVolumell, mPricell, mTimell, mSelectll, mToCartLl;
    private TextView mSalesVolumeTv, mPriceTv, mTimeTv;
    private TextView mSelectTv;
    private int seller_626262_gray, seller_066B89_bule; // 颜色
    private Drawable drawableUp, drawableDown, drawableDefault, drawableGrey, drawableBlue; // 排序箭头与标签背景
    private LinearLayout viewLl;
    /**
     * One LayoutParams instance shared by every tag view added to the three flow layouts.
     * selectPopupWindow sets its margins (right and bottom 33 px) before any tag is added.
     */
    private LinearLayout.LayoutParams LL_PM_WW = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    private PopupWindow popupWindow;
    private RefreshRecyclerView mRefreshRecyclerview;
    private RecyclerView mRecyclerview;
    private ImageView mToTopIv;
    /**
     * brandId and categoryId come from the arguments, or from searchParam when both arguments are
     * empty. The presenter reads them through returnBrandId and returnCategoryId.
     */
    private String brandId, categoryId, entrance;
    private String[] stringArray;
    private SearchParam searchParam;
    private String keyword;
    /**
     * Flow layouts, tag views and show labels below are all looked up again or rebuilt on each
     * popup open. They are null until the filter header is first clicked.
     */
    private CustomLayout categFlowLayout, brandFlowLayout, priceTypeFlowlayout;
    private List<CommodityListEntity.FiltersBean.CategsBean> categsBeanList;
    private List<CommodityListEntity.FiltersBean.BrandsBean> brandsBeanList;
    private List<CommodityListEntity.FiltersBean.PriceTypesBean> priceTypesList;
    private TextView categTv, brandTv, priceTv;
    private ImageView categIv, brandIv, priceTypeIv;
    private TextView categShowTv, brandShowTv, priceShowTv, mResetTv, mMakeSureTv;
    /**
     * categName and typeName hold the last name written during tag building. categName1 and
     * typeName1 hold the last clicked category and price names, which are shown again when the
     * popup reopens.
     */
    private String categName, typeName, typeId, categName1, typeName1;
    /**
     * Every brand tag view that has been clicked, appended on each click, so one view may appear
     * more than once. Reset walks it to grey them all.
     */
    private List<TextView> brandTvList = new ArrayList<>();
    /**
     * categId is the category sent on confirm: the clicked category's ID, or the presenter's
     * default category IDs after a deselect or reset.
     */
    private String categId, categoryids;
    private BadgeView mBadgeView;
    /**
     * After the first filledData this refers to the list the presenter passed in, so confirm's
     * clear() empties that same list object.
     */
    private List<GoodsInfoEntity> goodsList = new ArrayList<>();
    private CommodityListAdapter mListAdapter;
    private TextView et_search;
    /**
     * 上次选中的分类/价格标签
     */
    private TextView lastCategTv;
    private TextView lastPriceTv;
    /**
     * 记录已选中的标签
     */
    private Map<String, String> categMap;
    private Map<String, String> brandMap;
    private Map<String, String> priceMap;
    /**
     * Counts of selected tags per group, copied from the maps after each click. They are what
     * getFilterEntrance checks.
     */
    private int categMapSize, brandMapSize, priceMapSize;
    /**
     * Brand names and IDs in selection order. They are kept in step by the brand click handler and
     * both emptied by reset.
     */
    private List<String> brandNameList = new ArrayList<>();
    private List<String> brandIdList = new ArrayList<>();
    /**
     * Comma-joined selected brand names, for example "A,B". It is shown in the brand label when
     * the popup is opened.
     */
    private String mBrands;

    /**
     * Filter groups from the presenter. filledSelectData only adds to it while it is shorter than
     * the incoming list.
     */
    List<CommodityListEntity.FiltersBean> mFiltersList = new ArrayList<>();

    @Override
    protected int getViewId() {
        // Layout inflated by the base fragment for this screen.
        return R.layout.fragment_commodity_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments bundle is required; a missing one throws here. When neither brandId nor
        // categoryids is given, search_param must be present, since its getters are called without
        // a null check.
        super.onCreate(savedInstanceState);
        this.context = getContext();
        this.brandId = getArguments().getString("brandId");
        this.categoryId = getArguments().getString("categoryids");
        this.entrance = getArguments().getString("entrance");
        this.stringArray = getArguments().getStringArray("object");
        this.searchParam = (SearchParam) getArguments().getSerializable("search_param");
        // Keyword is only read from searchParam in this branch. Otherwise it stays null and
        // becomes "" below, so returnKeyWord never returns null.
        if (TextUtils.isEmpty(brandId) && TextUtils.isEmpty(categoryId)) {
            this.brandId = searchParam.getBrandIds();
            this.categoryId = searchParam.getCategoryIds();
            this.keyword = searchParam.getKeyword();
        }
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        // The maps are created here rather than at declaration, so they start empty on each
        // fragment creation.
        categMap = new HashMap<>();
        brandMap = new HashMap<>();
        priceMap = new HashMap<>();
    }


    /**
     * The returnX methods hand the values read in onCreate to the presenter, which builds its
     * request from them.
     */
    @Override
    public String returnBrandId() {
        return brandId;
    }

    @Override
    public String returnCategoryId() {
        return categoryId;
    }

    @Override
    public String returnEntrance() {
        return entrance;
    }

    @Override
    public String[] returnObject() {
        return stringArray;
    }

    @Override
    public String returnKeyWord() {
        return keyword;
    }

    @Override
    public void initView(View view) {
        // Hides the base toolbar because this layout has its own back and search row.
        getToolbar().setVisibility(View.GONE);
        et_search = (TextView) view.findViewById(R.id.et_search);
        mAllViewRl = (RelativeLayout) view.findViewById(R.id.commodity_list_all_view_rl);
        mEmptyTv = (TextView) view.findViewById(R.id.commodity_list_empty_tv);
        mBackIv = (ImageView) view.findViewById(R.id.commodity_list_back_iv);
        mSearchLl = (LinearLayout) view.findViewById(R.id.commodity_list_search_ll);
        mSalesVolumell = (LinearLayout) view.findViewById(R.id.commodity_list_sales_volume_ll);
        mPricell = (LinearLayout) view.findViewById(R.id.commodity_list_price_ll);
        mTimell = (LinearLayout) view.findViewById(R.id.commodity_list_time_ll);
        mSelectll = (LinearLayout) view.findViewById(R.id.commodity_list_select_ll);
        mSalesVolumeTv = (TextView) view.findViewById(R.id.commodity_list_sales_volume_tv);
        mPriceTv = (TextView) view.findViewById(R.id.commodity_list_price_tv);
        mTimeTv = (TextView) view.findViewById(R.id.commodity_list_time_tv);
        mSelectTv = (TextView) view.findViewById(R.id.commodity_list_select_tv);
        // Colours and drawables are loaded before updateTv runs, because updateTv reads them.
        // Sales starts marked as the active sort with tag true and the up arrow.
        seller_066B89_bule = getResources().getColor(R.color.Seller_066B89);
        seller_626262_gray = getResources().getColor(R.color.Seller_626262);
        drawableUp = getResources().getDrawable(R.drawable.common_icon_nav_row_s);
        drawableDown = getResources().getDrawable(R.drawable.common_icon_nav_row_n);
        drawableDefault = getResources().getDrawable(R.drawable.ic_default_arrow_transparent);
        drawableGrey = getResources().getDrawable(R.drawable.tag_textview);
        drawableBlue = getResources().getDrawable(R.drawable.blue_tag_textview);
        updateTv(mSalesVolumell, mSalesVolumeTv, true);
        viewLl = (LinearLayout) view.findViewById(R.id.view_ll);
        mToCartLl = (LinearLayout) view.findViewById(R.id.fragment_commodity_list_to_cart_ll);
        mBadgeView = new BadgeView(context, view.findViewById(R.id.fragment_commodity_list_to_cart));
        mToTopIv = (ImageView) view.findViewById(R.id.fragment_commodity_list_to_top_iv);
        mRefreshRecyclerview = (RefreshRecyclerView) view.findViewById(R.id.fragment_commodity_list_recyclerview);
        // Layout and adapter calls go to the inner RecyclerView, not the refresh wrapper.
        mRecyclerview = mRefreshRecyclerview.getContentView();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerview.setHasFixedSize(true);
        if (keyword != null) {
            et_search.setText(keyword);
        }
    }

    @Override
    public void addEvents() {
        super.addEvents();
        // The presenter serves as both the load-more and the refresh listener. stopRefresh ends
        // both states.
        mRefreshRecyclerview.setOnLoadListener(getPresenter());
        mRefreshRecyclerview.setOnRefreshListener(getPresenter());
        mBackIv.setOnClickListener(this);
        mSearchLl.setOnClickListener(this);
        mSalesVolumell.setOnClickListener(this);
        mPricell.setOnClickListener(this);
        mTimell.setOnClickListener(this);
        mSelectll.setOnClickListener(this);
        mToTopIv.setOnClickListener(this);
        mToCartLl.setOnClickListener(this);
    }

    @Override
    public void filledData(List<GoodsInfoEntity> goodsInfoEntityList, boolean last) {
        // Each call builds a new adapter around the given list and the last-page flag instead of
        // updating the old one.
        this.goodsList = goodsInfoEntityList;
        mListAdapter = new CommodityListAdapter(this.context, goodsList,getPresenter(),last);
        mRecyclerview.setAdapter(mListAdapter);
    }

    @Override
    public void filledSelectData(List<CommodityListEntity.FiltersBean> filtersBeanList) {
        // The incoming groups are appended only when they outnumber what is already stored, so a
        // repeat call with the same count keeps the old groups.
        if (mFiltersList.size()<filtersBeanList.size()){
            mFiltersList.addAll(filtersBeanList);
        }
        if (mFiltersList!=null) {
            // Each non-null group overwrites the three lists, so after the loop they come from the
            // last non-null group. selectPopupWindow builds its tags from them.
            for (int i = 0; i < mFiltersList.size(); i++) {
                CommodityListEntity.FiltersBean filtersBean = mFiltersList.get(i);
                if (filtersBean!=null){
                    categsBeanList = filtersBean.getCategs();
                    brandsBeanList = filtersBean.getBrands();
                    priceTypesList = filtersBean.getPriceTypes();
                }
            }
        }
    }

    @Override
    public void stopRefresh() {
        // Ends both the load-more and the pull-to-refresh indicators, whichever one started the
        // request.
        mRefreshRecyclerview.loadComplete();
        mRefreshRecyclerview.refreshComplete();
    }

    @Override
    public void showBadgeView(String number) {
        // Passes the cart count text on to BadgeViewUtil, which draws it on the cart icon badge.
        BadgeViewUtil.showBadgeView(mBadgeView, number);
    }

    @Override
    public void showEmptyView() {
        mAllViewRl.setVisibility(View.GONE);
        mEmptyTv.setText("暂无商品！");
        mEmptyTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataView() {
        mAllViewRl.setVisibility(View.VISIBLE);
        mEmptyTv.setVisibility(View.GONE);
    }

    /**
     * 判断筛选条件是否有值
     */
    @Override
    public String getFilterEntrance() {
        String entrance = "";
        CommodityListParams commodityListParams = getPresenter().getCommodityListParams();
        String[] entrances = commodityListParams.getEntrances();
        if (entrances != null) {
            // getFilterEntrance picks entrances[0] when no category, brand or price tag is selected and
            // entrances[1] otherwise, so a non-null array must hold at least two entries. The
            // choice rests on the three counters, not the maps. It also recolours the filter label
            // as a side effect, and returns "" when the params hold no entrances.
            if (categMapSize == 0 && brandMapSize == 0 && priceMapSize == 0) {
                // The gray or blue colour marks whether any filter is active.
                mSelectTv.setTextColor(seller_626262_gray);
                entrance = entrances[0];
            } else {
                mSelectTv.setTextColor(seller_066B89_bule);
                entrance = entrances[1];
            }
        }
        return entrance;
    }


    private void updateTv(View ll_content, TextView txt, boolean isUp) {
        // The header's tag holds its sort direction: true means up arrow and blue text, false
        // means down arrow. A null tag, set by unUndateTv, means the header is not the active
        // sort.
        ll_content.setTag(isUp);
        txt.setTextColor(isUp ? seller_066B89_bule : seller_626262_gray);
        txt.setCompoundDrawablesWithIntrinsicBounds(null, null, isUp ? drawableUp : drawableDown, null);

    }

    /**
     * Returns a header to its neutral state: null tag, gray text and the transparent default
     * arrow.
     */
    private void unUndateTv(View ll_content, TextView txt) {
        ll_content.setTag(null);
        txt.setTextColor(seller_626262_gray);
        txt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDefault, null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.commodity_list_back_iv) {
            getActivity().finish();
        } else if (id == R.id.commodity_list_search_ll) {
            getPresenter().jumpSearchActivity();
        } else if (id == R.id.commodity_list_sales_volume_ll) {
            // First click on an inactive header (null tag) sorts up. Later clicks toggle the
            // direction: true becomes false and then true again. The other two headers are then
            // reset, so only one sort is active.
            if (view.getTag() != null) {
                Boolean tagS = !(Boolean) view.getTag();
                updateTv(mSalesVolumell, mSalesVolumeTv, tagS);
                getPresenter().updateFilter(mSalesVolumell,tagS);
            } else {
                updateTv(mSalesVolumell, mSalesVolumeTv, true);
                getPresenter().updateFilter(mSalesVolumell,true);
            }
            unUndateTv(mPricell, mPriceTv);
            unUndateTv(mTimell, mTimeTv);
        } else if (id == R.id.commodity_list_price_ll) {
            // Same toggle as sales: an active price header flips direction, an inactive one starts
            // at true, and sales and time are reset.
            if (view.getTag() != null) {
                Boolean tagP = !(Boolean) view.getTag();
                updateTv(mPricell, mPriceTv, tagP);
                getPresenter().updateFilter(mPricell, tagP);
            } else {
                updateTv(mPricell, mPriceTv, true);
                getPresenter().updateFilter(mPricell, true);
            }
            unUndateTv(mSalesVolumell, mSalesVolumeTv);
            unUndateTv(mTimell, mTimeTv);
        } else if (id == R.id.commodity_list_time_ll) {
            // Same toggle for the time header, which resets sales and price.
            if (view.getTag() != null) {
                Boolean tagT = !(Boolean) view.getTag();
                updateTv(mTimell, mTimeTv, tagT);
                getPresenter().updateFilter(mTimell, tagT);
            } else {
                updateTv(mTimell, mTimeTv, true);
                getPresenter().updateFilter(mTimell, true);

            }
            unUndateTv(mSalesVolumell, mSalesVolumeTv);
            unUndateTv(mPricell, mPriceTv);
        } else if (id == R.id.commodity_list_select_ll) {
            // selectPopupWindow must run first: it is what assigns categShowTv, priceShowTv and
            // brandShowTv, which are null before the first open. The labels then show the previous
            // selection kept in categName1, typeName1 and mBrands.
            mSelectTv.setTextColor(seller_066B89_bule);
            selectPopupWindow();
            categShowTv.setText(categName1);
            priceShowTv.setText(typeName1);
            brandShowTv.setText(mBrands);
        } else if (id == R.id.fragment_commodity_list_to_cart_ll) {
            getPresenter().jumpShopCartActivity();
        } else if (id == R.id.fragment_commodity_list_to_top_iv) {
            // Scrolls the list back to its first item.
            mRecyclerview.smoothScrollToPosition(0);
        }
    }

    /**
     * 选择的popupWindow
     */
    private void selectPopupWindow() {
        getActivity().getLayoutInflater();
        // Each open inflates a new layout and builds new tag views that all start gray and
        // unselected. The maps, brand lists and label texts keep the earlier selection.
        View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_commodity_list_right_select, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());  // 设置允许在外点击消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                getPresenter().backgroundAlpha(1f);
            }
        });
        // The presenter is asked for filter data before the tags are built. The tags below use
        // whatever lists filledSelectData has stored by this point.
        getPresenter().selectData();
        LL_PM_WW.setMargins(0, 0, 33, 33);
        categFlowLayout = (CustomLayout) popupWindow.getContentView().findViewById(R.id.commodity_list_categ_customlayout);
        categShowTv = (TextView) popupWindow.getContentView().findViewById(R.id.commodity_list_categ_show_tv);
        categIv = (ImageView) popupWindow.getContentView().findViewById(R.id.commodity_list_categ_iv);
        if (categsBeanList != null) {
            for (int i = 0; i < categsBeanList.size(); i++) {
                categTv = new TextView(context);
                CommodityListEntity.FiltersBean.CategsBean categsBean = categsBeanList.get(i);
                categName = categsBean.getCategName();
                // Each tag holds {index, selected}. The click handler reads it to find the bean
                // and to decide between select and deselect.
                Object[] tags = new Object[]{i, false};
                categTv.setText(categName);
                categTv.setTag(tags);
                categTv.setTextSize(14.6f);
                categTv.setTextColor(seller_626262_gray);
                categTv.setGravity(Gravity.CENTER_VERTICAL);
                categTv.setBackgroundResource(R.drawable.tag_textview);
                categFlowLayout.addView(categTv,LL_PM_WW);
                final int finalI = i;
                categTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object[] tags = (Object[]) v.getTag();
                        int tag = (int) tags[0];
                        boolean isClicked = (boolean) tags[1];
                        // Category is single-select. Example: tap A and A turns blue, categMap
                        // holds A and the count is 1. Tap B and A goes gray with its flag cleared
                        // and its entry removed, B is added, and the count stays 1. Tap B again
                        // and it is deselected, categId falls back to the presenter's category
                        // IDs, and the count becomes 0.
                        if (finalI == tag) {
                            CommodityListEntity.FiltersBean.CategsBean categsBean1 = categsBeanList.get(tag);
                            categId = isClicked ? getPresenter().getCategoryids() : categsBean1.getCategId();
                            categName1 = categsBean1.getCategName();
                            categTv = (TextView) v;
                            if (lastCategTv != null) {
                                lastCategTv.setTextColor(seller_626262_gray);
                                lastCategTv.setBackground(drawableGrey);
                                Object[] tagsLast = (Object[]) lastCategTv.getTag();
                                // Map keys are the displayed names, so two tags with the same name
                                // share one entry.
                                categMap.remove(lastCategTv.getText().toString());
                                lastCategTv.setTag(new Object[]{tagsLast[0], false});
                            }
                            categShowTv.setText(isClicked ? null : categName1);
                            categTv.setTextColor(isClicked ? seller_626262_gray : seller_066B89_bule);
                            categTv.setBackground(isClicked ? drawableGrey : drawableBlue);
                            if (!isClicked) {
                                categMap.put(categName1, categName1);
                            } else {
                                categMap.remove(categName1);
                            }
                            // The counter, not the map, is what getFilterEntrance reads. Reset empties the
                            // maps and zeroes the counters together.
                            categMapSize = categMap.size(); //记录标签被选择的数量
                            v.setTag(new Object[]{tag, !isClicked});
                            lastCategTv = categTv;
                        }
                    }
                });
            }
        }
        // The arrow shows or hides the category tag area without touching the selection.
        categIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categFlowLayout.isShown()) {
                    categFlowLayout.setVisibility(View.GONE);
                } else {
                    categFlowLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        brandFlowLayout = (CustomLayout) popupWindow.getContentView().findViewById(R.id.commodity_list_brand_customlayout);
        brandShowTv = (TextView) popupWindow.getContentView().findViewById(R.id.commodity_list_brand_show_tv);
        brandIv = (ImageView) popupWindow.getContentView().findViewById(R.id.commodity_list_brand_iv);
        if (brandsBeanList != null) {
            for (int i = 0; i < brandsBeanList.size(); i++) {
                brandTv = new TextView(context);
                CommodityListEntity.FiltersBean.BrandsBean brandsBean = brandsBeanList.get(i);
                String brandName = brandsBean.getBrandName();
                brandTv.setText(brandName);
                // Brand tags use the same {index, selected} tag as categories, but there is no
                // last-tag reset, so several brands can be selected at once.
                final Object[] tags = new Object[]{i, false};
                brandTv.setTag(tags);
                brandTv.setTextSize(14.6f);
                brandTv.setTextColor(seller_626262_gray);
                brandTv.setGravity(Gravity.CENTER_VERTICAL);
                brandTv.setBackgroundResource(R.drawable.tag_textview);
                brandFlowLayout.addView(brandTv,LL_PM_WW);
                final int finalI = i;
                brandTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object[] tags = (Object[]) v.getTag();
                        int tag = (int) tags[0];
                        boolean isChecked = (boolean) tags[1];
                        StringBuffer sb = new StringBuffer();
                        if (finalI == tag) {
                            CommodityListEntity.FiltersBean.BrandsBean brandsBean1 = brandsBeanList.get(tag);
                            String brandName1 = brandsBean1.getBrandName();
                            String brandId1 = brandsBean1.getBrandId();
                            // Brands are multi-select. Each name and ID is appended once when
                            // selected and removed when deselected, and reset empties these two
                            // lists. The summary text and the confirmed brand IDs are built from
                            // them, not from brandMap.
                            if (isChecked) {
                                brandNameList.remove(brandName1);
                                brandIdList.remove(brandId1);
                            } else {
                                if (!brandNameList.contains(brandName1)) {
                                    brandNameList.add(brandName1);
                                }
                                if (!brandIdList.contains(brandId1)) {
                                    brandIdList.add(brandId1);
                                }
                            }
                            // Joins names with commas and no trailing comma. Example: selecting X
                            // and then Y gives "X,Y". Deselecting X then leaves "Y".
                            for (int i = 0; i < brandNameList.size(); i++) {
                                if (i == brandNameList.size() - 1) {
                                    sb.append(brandNameList.get(i));
                                } else {
                                    sb.append(brandNameList.get(i) + ",");
                                }
                            }
                            mBrands = sb.toString();
                            brandShowTv.setText(isChecked ? null : mBrands);
                            brandTv = (TextView) v;
                            brandTv.setTextColor(isChecked ? seller_626262_gray : seller_066B89_bule);
                            brandTv.setBackground(isChecked ? drawableGrey : drawableBlue);
                            // brandMap only feeds brandMapSize, which getFilterEntrance checks.
                            if (!isChecked) {
                                brandMap.put(brandName1, brandName1);
                            } else {
                                brandMap.remove(brandName1);
                            }
                            brandMapSize = brandMap.size();
                            brandTv.setTag(new Object[]{tag, !isChecked});
                            brandTvList.add(brandTv);
                        }
                    }
                });
            }

        }

        // Shows or hides the brand tag area.
        brandIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandFlowLayout.isShown()) {
                    brandFlowLayout.setVisibility(View.GONE);
                } else {
                    brandFlowLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        priceTypeFlowlayout = (CustomLayout) popupWindow.getContentView().findViewById(R.id.commodity_list_pricetype_customlayout);
        priceShowTv = (TextView) popupWindow.getContentView().findViewById(R.id.commodity_list_pricetype_show_tv);
        priceTypeIv = (ImageView) popupWindow.getContentView().findViewById(R.id.commodity_list_pricetype_iv);
        if (priceTypesList != null) {
            for (int i = 0; i < priceTypesList.size(); i++) {
                priceTv = new TextView(context);
                CommodityListEntity.FiltersBean.PriceTypesBean priceTypesBean = priceTypesList.get(i);
                typeName = priceTypesBean.getTypeName();
                priceTv.setText(typeName);
                final Object[] tags = new Object[]{i, false};
                priceTv.setTag(tags);
                priceTv.setTextSize(14.6f);
                priceTv.setTextColor(seller_626262_gray);
                priceTv.setGravity(Gravity.CENTER_VERTICAL);
                priceTv.setBackgroundResource(R.drawable.tag_textview);
                priceTypeFlowlayout.addView(priceTv,LL_PM_WW);
                final int finalI = i;
                priceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object[] tags = (Object[]) v.getTag();
                        int tag = (int) tags[0];
                        boolean isChecked = (boolean) tags[1];
                        // Price type is single-select like category. Deselecting sets typeId to
                        // "", and selecting another type clears the previous one from priceMap and
                        // its view's flag.
                        if (finalI == tag) {
                            CommodityListEntity.FiltersBean.PriceTypesBean priceTypesBean1 = priceTypesList.get(tag);
                            typeId = isChecked ? "" : priceTypesBean1.getTypeId();
                            typeName1 = priceTypesBean1.getTypeName();
                            if (lastPriceTv != null) {
                                lastPriceTv.setTextColor(seller_626262_gray);
                                lastPriceTv.setBackground(drawableGrey);
                                Object[] tagList = (Object[]) lastPriceTv.getTag();
                                priceMap.remove(lastPriceTv.getText().toString());
                                lastPriceTv.setTag(new Object[]{tagList[0], false});
                            }
                            priceTv = (TextView) v;
                            priceShowTv.setText(isChecked ? null : typeName1);
                            priceTv.setTextColor(isChecked ? seller_626262_gray : seller_066B89_bule);
                            priceTv.setBackground(isChecked ? drawableGrey : drawableBlue);
                            if (!isChecked) {
                                priceMap.put(typeName1, typeName1);
                            } else {
                                priceMap.remove(typeName1);
                            }
                            priceMapSize = priceMap.size();
                            priceTv.setTag(new Object[]{tag, !isChecked});
                            lastPriceTv = priceTv;
                        }
                    }
                });
            }
        }

        // Shows or hides the price type tag area.
        priceTypeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceTypeFlowlayout.isShown()) {
                    priceTypeFlowlayout.setVisibility(View.GONE);
                } else {
                    priceTypeFlowlayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Shown below viewLl. The reset and confirm buttons are found in the same content view
        // after it is shown.
        popupWindow.showAsDropDown(viewLl);
        mResetTv = (TextView) popupWindow.getContentView().findViewById(R.id.commodity_list_reset_tv);
        mMakeSureTv = (TextView) popupWindow.getContentView().findViewById(R.id.commodity_list_makesure_tv);
        mResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category falls back to the presenter's default category IDs instead of null,
                // so the next confirm still sends a category.
                categoryids = getPresenter().getCategoryids();
                categId = categoryids;
                categName1 = "";
                brandIdList.clear();
                brandNameList.clear();
                mBrands = "";
                typeId = "";
                typeName1 = "";
                if (lastCategTv != null) {
                    lastCategTv.setTextColor(seller_626262_gray);
                    lastCategTv.setBackground(drawableGrey);
                    lastCategTv.setTag(new Object[]{((Object[]) lastCategTv.getTag())[0], false});
                }
                // Every brand view ever clicked is turned gray and unflagged, because brand
                // selection allows several at once.
                if (brandTvList != null) {
                    for (int i = 0; i < brandTvList.size(); i++) {
                        TextView textView = brandTvList.get(i);
                        textView.setTextColor(seller_626262_gray);
                        textView.setBackground(drawableGrey);
                        textView.setTag(new Object[]{((Object[]) textView.getTag())[0], false});
                    }
                }

                if (lastPriceTv != null) {
                    lastPriceTv.setTextColor(seller_626262_gray);
                    lastPriceTv.setBackground(drawableGrey);
                    lastPriceTv.setTag(new Object[]{((Object[]) lastPriceTv.getTag())[0], false});
                }
                // The toast appears only when no category, brand or price tag has ever been
                // clicked. The clearing below still runs.
                if (lastCategTv == null && brandTv == null && lastPriceTv == null) {
                    MyToast.show(context, "请先选择");
                }
                categShowTv.setText(null);
                brandShowTv.setText(null);
                priceShowTv.setText(null);
                // Emptying the maps and zeroing the counters makes the next getFilterEntrance choose
                // entrances[0].
                categMap.clear();
                brandMap.clear();
                priceMap.clear();
                categMapSize = 0;
                brandMapSize = 0;
                priceMapSize = 0;
            }
        });
        mMakeSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the selected brand IDs with commas, for example "12,34". It stays "" when
                // none are selected.
                StringBuffer sb = new StringBuffer();
                String brandids = "";
                for (int i = 0; i < brandIdList.size(); i++) {
                    if (i == brandIdList.size() - 1) {
                        sb.append(brandIdList.get(i));
                    } else {
                        sb.append(brandIdList.get(i) + ",");
                    }
                    brandids = sb.toString();
                }
                goodsList.clear();
                // getFilterEntrance is called before the request so the entrance matches the current
                // selection. It also recolours the filter label.
                String value = getFilterEntrance();
                CommodityListParams commodityListParams = getPresenter().getCommodityListParams();
                String brandids1 = commodityListParams.getBrandids();
                // Brand IDs already set in the params take precedence. The joined selection is
                // used only when the params hold none.
                if (!TextUtils.isEmpty(brandids1)) {
                    commodityListParams.setBrandids(brandids1);
                } else {
                    commodityListParams.setBrandids(brandids);
                }
                commodityListParams.setCategoryids(categId);
                commodityListParams.setPricetype(typeId);
                // The request uses the current keyword, the brand IDs now in the params, the price
                // type, the entrance from getFilterEntrance and the category. The popup then
                // closes, and its dismiss listener restores the background alpha.
                getPresenter().getData("", keyword, "1", commodityListParams.getBrandids(), typeId, value, categId, "","20", 1,"3");
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onDismiss() {
        //如果筛选上有value，那么不恢复原样
        if (TextUtils.equals(mSelectTv.getText(), "筛选")) {
            mSelectTv.setTextColor(seller_626262_gray);
        }
    }
}
