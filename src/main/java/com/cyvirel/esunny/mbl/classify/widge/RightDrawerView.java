/*
 * Builds a right-side filter drawer with two collapsible sections: a tag flow of shops and a
 * three-column grid of brands. setData fills both lists. It measures the shop flow after the next
 * layout pass, folds the flow to one row, and resets brand selections and the open state. The
 * toggle labels either animate the shop flow's height or swap the brand adapter's backing list
 * between the first three brands and all brands. Brand selections are kept as positions in the
 * full brand list, and the flow layout keeps shop selections itself. Confirm turns both into
 * comma-joined ids in a GoodsListParams for the registered listener, and reset clears them.
 */
package com.cyvirel.esunny.mbl.classify.widge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.adapter.RecyclerAdapter;
import com.cyvirel.baseframework.common.adapter.RecyclerViewHolder;
import com.cyvirel.baseframework.common.adapter.WrapperGridLayoutManager;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsListParams;
import com.cyvirel.esunny.mbl.newentity.BrandListEntity;
import com.cyvirel.esunny.mbl.newentity.ShopListEntity;
import com.cyvirel.esunny.mbl.product.entity.ScreenDialogEntity;
import com.cyvirel.esunny.mbl.ui.custom.mine.SpacingDecoration;
import com.cyvirel.esunny.mbl.ui.lib.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RightDrawerView extends LinearLayout implements View.OnClickListener{
    private TextView mTvCloseShopList;
    private TextView mTvCloseBrandList;
    private TextView mTvReset;
    private TextView mTvConfirm;
    private RecyclerView mRvBrandList;

    private TagFlowLayout mFlowLayout;

    /**
     * True while the shop flow shows all rows. The close label toggles it, and it goes back to
     * false when the flow is measured after setData or when reset runs.
     */
    private boolean isShopListOpen;

    private boolean isBrandListOpen;

    private Context mContext;

    /**
     * Backing list of the shop tag adapter; on confirm, the flow layout's selected positions index
     * into it.
     */
    private List<ShopListEntity> mShopList = new ArrayList<>();

    private List<BrandListEntity> mBrandList = new ArrayList<>();

    private RecyclerAdapter<BrandListEntity> mBrandListAdapter;

    private TagAdapter<ShopListEntity> mTagAdapter;

    /**
     * Height of the flow's first row, read after layout and used as the collapsed height of the
     * shop section; it stays 0 until measured.
     */
    private int mTagFlowLineHeight;

    // 品牌列表是否只有一行
    private boolean mBrandListIsSingleLine;
    // 店铺列表是否只有一行
    private boolean mShopListIsSingleLine;

    /**
     * The first three brands, shown while the brand section is collapsed; it stays empty when
     * there are three or fewer brands.
     */
    private List<BrandListEntity> mLineBrandList = new ArrayList<>();
    /**
     * Every brand from the last setData, shown when expanded; selected brand positions index into
     * this list.
     */
    private List<BrandListEntity> mFullBrandList = new ArrayList<>();

    /**
     * Positions of selected brands in click order. The shown list is always mLineBrandList or
     * mFullBrandList, so it is a prefix of the full list, and an adapter position is also an index
     * into mFullBrandList.
     */
    private List<Integer> mSelectedBrandList = new ArrayList<>();

    public RightDrawerView(Context context) {
        this(context,null);
    }

    public RightDrawerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The layout is inflated into this view first because init looks up its children and
     * initListener registers on them; the other two constructors chain down to this one.
     */
    public RightDrawerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_drawer_right, this);
        mContext = context;
        init();
        initListener();
    }

    private void init() {
        mTvCloseShopList = (TextView) findViewById(R.id.tv_close);
        mTvCloseBrandList = (TextView) findViewById(R.id.tv_expand);
        mTvReset = (TextView) findViewById(R.id.tv_reset);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        mFlowLayout = (TagFlowLayout) findViewById(R.id.v_flow_layout);
        // Each shop becomes one inflated tag; a null shop or an empty name leaves the tag with the
        // layout's default text.
        mTagAdapter = new TagAdapter<ShopListEntity>(mShopList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopListEntity o) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_flow,
                        mFlowLayout, false);
                if (o != null) {
                    String shopName = o.getShopName();
                    if (!TextUtils.isEmpty(shopName)) {
                        view.setText(shopName);
                    }
                }
                return view;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);
        mRvBrandList = (RecyclerView) findViewById(R.id.rv_brand_list);
        // Three columns match the three brands kept in mLineBrandList, so the collapsed grid is a
        // single row.
        mRvBrandList.setLayoutManager(new WrapperGridLayoutManager(mContext,3));
        mBrandListAdapter = new RecyclerAdapter<BrandListEntity>(mContext, R.layout.item_brand_list, mBrandList) {
            @Override
            public void convert(RecyclerViewHolder holder, final BrandListEntity item) {
                final TextView tvBrandName = holder.getView(R.id.tv_brand);
                tvBrandName.setText(item.getBrandName());
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than at bind time, so it
                        // matches the holder's current place in the list.
                        int layoutPosition = holder.getLayoutPosition();
                        boolean isSelected = item.getIsSelected();
                        if (!isSelected) {
                            isSelected = true;
                        } else {
                            isSelected = false;
                        }
                        if (isSelected) {
                            mSelectedBrandList.add(layoutPosition);
                        } else {
                            // Boxing with Integer.valueOf makes this call remove(Object), which
                            // drops the matching position value; remove(int) would drop by index
                            // instead.
                            mSelectedBrandList.remove(Integer.valueOf(layoutPosition));
                        }
                        item.setIsSelected(isSelected);
                        // Only this row is rebound, which refreshes the selected state applied
                        // below.
                        notifyItemChanged(layoutPosition);
                    }
                });
                // Highlighting comes from the entity's own flag, so rows keep their selection
                // after the brand list is swapped and rebound.
                tvBrandName.setSelected(item.getIsSelected());
            }
        };
        mRvBrandList.setAdapter(mBrandListAdapter);
        // Gaps are 10 dp converted to pixels, with half of that passed as the second spacing
        // value.
        int dividerWidth = Platform.dip2px(getContext(), 10);
        SpacingDecoration mSpacingDecoration = new SpacingDecoration(dividerWidth, dividerWidth / 2, false);
        mSpacingDecoration.setListSize(mBrandList.size());
        mRvBrandList.addItemDecoration(mSpacingDecoration);
    }


    public void initListener() {
        // Setting a listener makes the drawer itself clickable, so taps on its empty area are
        // consumed by this view instead of reaching views beneath it.
        setOnClickListener(this);
        mTvCloseShopList.setOnClickListener(this);
        mTvCloseBrandList.setOnClickListener(this);
        mTvReset.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    /**
     * 设置列表数据
     * @param entity
     */
    public void setData(ScreenDialogEntity entity) {
        // A null entity leaves every list and every state unchanged.
        if (entity != null) {
            List<ShopListEntity> shopName = entity.getShopList();
            List<BrandListEntity> brandName = entity.getBrandList();
            mShopList.clear();
            // Row heights exist only after the flow has been laid out with the new shops, so
            // measuring waits for the next global layout.
            if (shopName != null && !shopName.isEmpty()) {
                mShopList.addAll(shopName);
                mFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // mLineHeight and mHeight come from the flow layout's last measure. The
                        // first row height becomes the collapsed height, and a zero-length
                        // animation snaps the flow to it.
                        List<Integer> flowLayoutLineHeight = mFlowLayout.mLineHeight;
                        if (flowLayoutLineHeight != null && !flowLayoutLineHeight.isEmpty()) {
                            mTagFlowLineHeight = flowLayoutLineHeight.get(0);
                            //将TagFlowLayout折叠为一行
                            doAnimation(mFlowLayout, 0, mFlowLayout.mHeight, mTagFlowLineHeight);
                        }
                        // Integer division decides single-line. A 90 px flow with 40 px rows gives
                        // 90 / 40 = 2, so it is multi-line and can expand. A 50 px flow gives 1,
                        // so it is single-line and toggling only changes the label.
                        if (mTagFlowLineHeight != 0 && mFlowLayout.mHeight != 0) {
                            isShopListOpen = false;
                            mTvCloseShopList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_down, 0);
                            mTvCloseShopList.setText(getResources().getString(R.string.all));
                            mShopListIsSingleLine = mFlowLayout.mHeight / mTagFlowLineHeight < 2;
                        }
                        // Removing the listener makes the collapse run once per setData instead of
                        // on every later layout.
                        mFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
            mTagAdapter.notifyDataChanged();
            // Old selection flags are cleared on the entities before the lists are emptied, so an
            // entity passed in again does not come back shown as selected.
            for (int i = 0; i < mSelectedBrandList.size(); i++) {
                mFullBrandList.get(mSelectedBrandList.get(i)).setIsSelected(false);
            }
            mSelectedBrandList.clear();
            mBrandList.clear();
            mFullBrandList.clear();
            mLineBrandList.clear();
            if (brandName != null && !brandName.isEmpty()) {
                mFullBrandList.addAll(brandName);
                // With more than three brands, the collapsed view shows the first three and the
                // toggle can expand. With three or fewer, the full list is shown and treated as
                // single-line.
                if (brandName.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        BrandListEntity brandListEntity = brandName.get(i);
                        mLineBrandList.add(brandListEntity);
                    }
                    mBrandListIsSingleLine = false;
                    mBrandList.addAll(mLineBrandList);
                } else {
                    mBrandListIsSingleLine = true;
                    mBrandList.addAll(mFullBrandList);
                }
            }
            mBrandListAdapter.notifyDataSetChanged();
            // Each new data set starts with the brand section collapsed.
            isBrandListOpen = false;
            mTvCloseBrandList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_down, 0);
            mTvCloseBrandList.setText(getResources().getString(R.string.all));
        }
    }

    private String mSubClassifyId = "";
    /**
     * 设置列表数据
     * @param entity
     */
    public void setData(String subClassifyId, ScreenDialogEntity entity) {
        // Stored for confirm, where it is sent as the category id.
        mSubClassifyId = subClassifyId;
        setData(entity);
    }

    private InputMethodManager mImm;

    /**
     * 关闭输入法
     */
    public void closeSoftInputManager() {
        // The input method manager is fetched once and then reused.
        if (mImm == null) {
            mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Hides the keyboard for the window this view is attached to.
        mImm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Animates the view's height from start to end over durationTime milliseconds, writing each
     * value into its layout params. The cast needs those params to be LinearLayout.LayoutParams. A
     * duration of 0 applies the end height at once.
     */
    private void doAnimation(final View view, long durationTime, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(durationTime);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * 将品牌列表角标定位到第一项
     */
    public void scrollBrandListToFirstPosition() {
        // The guard skips scrolling when no brands are shown.
        if (mBrandList.size() > 0) {
            mRvBrandList.scrollToPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // A multi-line flow animates over 200 ms between the first-row height and the full
                // measured height. A single-line flow keeps its height, and only the arrow and
                // label change.
                isShopListOpen = !isShopListOpen;
                if (isShopListOpen) {
                    if (!mShopListIsSingleLine) {
                        doAnimation(mFlowLayout, 200, mTagFlowLineHeight, mFlowLayout.mHeight);
                    }
                    mTvCloseShopList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_up, 0);
                    mTvCloseShopList.setText(getResources().getString(R.string.close_shop_list));
                } else {
                    if (!mShopListIsSingleLine) {
                        doAnimation(mFlowLayout, 200, mFlowLayout.mHeight, mTagFlowLineHeight);
                    }
                    mTvCloseShopList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_down, 0);
                    mTvCloseShopList.setText(getResources().getString(R.string.all));
                }
                break;
            case R.id.tv_expand:
                // Brands expand by swapping the adapter's data, with no animation. Selections
                // survive the swap because they live in the entities and in mSelectedBrandList.
                isBrandListOpen = !isBrandListOpen;
                if (isBrandListOpen) {
                    if (!mBrandListIsSingleLine) {
                        mBrandList.clear();
                        mBrandList.addAll(mFullBrandList);
                        mBrandListAdapter.notifyDataSetChanged();
                    }
                    mTvCloseBrandList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_up, 0);
                    mTvCloseBrandList.setText(getResources().getString(R.string.close_shop_list));
                } else {
                    if (!mBrandListIsSingleLine) {
                        // Scrolling to the top first means the grid shows the start of the list
                        // once only the first three brands remain.
                        mRvBrandList.scrollToPosition(0);
                        mBrandList.clear();
                        mBrandList.addAll(mLineBrandList);
                        mBrandListAdapter.notifyDataSetChanged();
                    }
                    mTvCloseBrandList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_down, 0);
                    mTvCloseBrandList.setText(getResources().getString(R.string.all));
                }
                break;
            case R.id.tv_reset:
                resetFilterData();
                break;
            case R.id.tv_confirm:
                // Shop numbers are looked up in mShopList from the flow layout's selected
                // positions; entries with no number are skipped.
                GoodsListParams mFilterParams = new GoodsListParams();
                Set<Integer> selectedList = mFlowLayout.getSelectedList();
                if (selectedList != null) {
                    StringBuilder shopIdStringBuilder = new StringBuilder();
                    for (Integer next : selectedList) {
                        ShopListEntity shopListEntity = mShopList.get(next);
                        if (shopListEntity != null) {
                            String shopNo = shopListEntity.getShopNo();
                            if (!TextUtils.isEmpty(shopNo)) {
                                shopIdStringBuilder.append(shopNo).append(",");
                            }
                        }
                    }
                    // Each number is followed by a comma, so the trailing comma is cut: shops 12
                    // and 34 give '12,34,' and then '12,34'.
                    int length = shopIdStringBuilder.length();
                    if (length > 0 && shopIdStringBuilder.lastIndexOf(",") == length - 1) {
                        shopIdStringBuilder.deleteCharAt(length - 1);
                    }
                    mFilterParams.shopNo = shopIdStringBuilder.toString();
                }
                StringBuilder brandIdStringBuilder = new StringBuilder();
                // Brand ids follow the click order in mSelectedBrandList. A comma follows each id
                // except the one at the last selected index, and brands with no id are skipped.
                for (int i = 0; i < mSelectedBrandList.size(); i++) {
                    Integer integer = mSelectedBrandList.get(i);
                    BrandListEntity brandListEntity = mFullBrandList.get(integer);
                    if (brandListEntity != null) {
                        String brandId = brandListEntity.getId();
                        if (!TextUtils.isEmpty(brandId)) {
                            brandIdStringBuilder.append(brandId);
                            if(i != mSelectedBrandList.size() - 1) {
                                brandIdStringBuilder.append(",");
                            }
                        }
                    }
                }
                mFilterParams.markid = brandIdStringBuilder.toString();
                // Filtering always starts from page 1 with 20 items per page.
                mFilterParams.currentPage = "1";
                mFilterParams.first = "1";
                mFilterParams.pageSize = "20";
                mFilterParams.categoryid = mSubClassifyId;

                // Without a registered listener, the built params are dropped.
                if (mOnClickConfirmListener != null) {
                    mOnClickConfirmListener.onClickConfirm(mFilterParams);
                }
                break;
        }
    }

    /**
     * Clears both selections and collapses whichever section is open; the same shops and brands
     * stay loaded.
     */
    public void resetFilterData() {
        // The flow's selected set is cleared in place, and the adapter is refreshed so the tags
        // redraw unselected.
        mFlowLayout.getSelectedList().clear();
        mTagAdapter.notifyDataChanged();
        if (isShopListOpen) {
            if (!mShopListIsSingleLine) {
                doAnimation(mFlowLayout, 200, mFlowLayout.mHeight, mTagFlowLineHeight);
            }
            mTvCloseShopList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_down, 0);
            mTvCloseShopList.setText(getResources().getString(R.string.all));
            isShopListOpen = false;
        }
        for (int i = 0; i < mSelectedBrandList.size(); i++) {
            Integer integer = mSelectedBrandList.get(i);
            // 选中位置对应完整品牌列表，收起后的列表可能更短
            BrandListEntity brandListEntity = mFullBrandList.get(integer);
            brandListEntity.setIsSelected(false);
        }
        mSelectedBrandList.clear();
        // This rebind redraws the cleared flags before the list may be swapped back to three
        // brands below.
        mBrandListAdapter.notifyDataSetChanged();
        if (isBrandListOpen) {
            if (!mBrandListIsSingleLine) {
                mRvBrandList.scrollToPosition(0);
                mBrandList.clear();
                mBrandList.addAll(mLineBrandList);
                mBrandListAdapter.notifyDataSetChanged();
            }
            mTvCloseBrandList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_down, 0);
            mTvCloseBrandList.setText(getResources().getString(R.string.all));
            isBrandListOpen = false;
        }
    }

    /**
     * Receives the filter params on confirm; only one listener is held, and each set call replaces
     * it.
     */
    private OnClickConfirmListener mOnClickConfirmListener;

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        mOnClickConfirmListener = listener;
    }

    /**
     * Callback for the confirm click, given the params with shop, brand, category and page fields
     * filled in.
     */
    public interface OnClickConfirmListener {
        void onClickConfirm(GoodsListParams params);
    }
}
