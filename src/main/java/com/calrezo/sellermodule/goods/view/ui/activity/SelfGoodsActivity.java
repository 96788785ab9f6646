/*
 * Shows one goods item's details: a square image pager with a page indicator, the SKU list, price,
 * inventory and sales figures, and buttons to delete, shelve, edit and share. The presenter drives
 * the screen by calling showGoods with a SelfGoodsVM. showGoods fills every widget and reveals the
 * bottom bar, which initView hides. Clicks on the buttons and the toolbar share item go to the
 * presenter, and delete asks for confirmation first. A ReloadAfterShelves event only sets a flag,
 * so the reload happens on the next onResume and only once per event. Two inner helpers are also
 * defined: a RecyclerView divider decoration and a layout manager that sizes itself to all of its
 * items.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.commonframework.common.view.CommonCustomDialog;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.view.asvp.CirclePageIndicator;
import com.calrezo.sellermodule.goods.adapter.GoodsDetailsImageAdapter;
import com.calrezo.sellermodule.goods.adapter.SelfSkuAdapter;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.model.event.ReloadAfterShelves;
import com.calrezo.sellermodule.goods.model.viewmodel.SelfGoodsVM;
import com.calrezo.sellermodule.goods.presenter.SelfPresenter;
import com.calrezo.sellermodule.goods.view.SelfView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(SelfPresenter.class)
public class SelfGoodsActivity extends BaseCommonActivity<SelfPresenter> implements SelfView, View.OnClickListener {

    public static final String GOODS = "goods";
    public static final int TO_EDIT = 1;
    private ImageView left;
    private ToolBarViewModel right;
    private ImageView ivtitlebarwave;
    private TextView shelves;
    private RecyclerView skuList;
    private TextView inventory;
    private TextView saleNum;
    private TextView price;
    private TextView name;
    private TextView status;
    private SelfSkuAdapter mAdapter;
    private CirclePageIndicator circlePageIndicator;
    private ViewPager detailViewpager;
    private GoodsDetailsImageAdapter mGoodsDetailsImageAdapter;
    private TextView delete;
    private TextView editing;
    private NetProgressBar progressBar;
    private LinearLayout noSku;
    private LinearLayout skuHeader;
    private TextView typelabel;
    private TextView pricelabel;
    private TextView inventorylabel;
    private View nodata;
    /**
     * Set by onEvent and read once by onResume, which reloads the goods and then clears it.
     */
    private boolean mNeedRefresh;
    private View normalTop;
    private View normalBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_goods;
    }

    @Override
    public void initView() {
        super.initView();

        skuHeader = (LinearLayout) findViewById(R.id.skuHeader);
        inventorylabel = (TextView) findViewById(R.id.inventory_label);
        pricelabel = (TextView) findViewById(R.id.price_label);
        typelabel = (TextView) findViewById(R.id.type_label);
        editing = (TextView) findViewById(R.id.editing);
        delete = (TextView) findViewById(R.id.delete);
        shelves = (TextView) findViewById(R.id.shelves);
        skuList = (RecyclerView) findViewById(R.id.skuList);
        inventory = (TextView) findViewById(R.id.inventory);
        saleNum = (TextView) findViewById(R.id.saleNum);
        price = (TextView) findViewById(R.id.price);
        name = (TextView) findViewById(R.id.name);
        status = (TextView) findViewById(R.id.status);
        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
        detailViewpager = (ViewPager) findViewById(R.id.detailViewpager);
        noSku = (LinearLayout) findViewById(R.id.noSku);
        normalTop = findViewById(R.id.normal_ll);
        normalBottom = findViewById(R.id.normal_bottom_rl);
        // The bottom bar stays hidden until showGoods or netError makes it visible.
        normalBottom.setVisibility(View.GONE);

        mGoodsDetailsImageAdapter = new GoodsDetailsImageAdapter(getSupportFragmentManager());

        // This is the display width in pixels.
        int width = getWindowManager().getDefaultDisplay().getWidth();

        // square image area as wide as the screen
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,width);
        // For example, a 1080 px wide display gives a 1080x1080 container. Because these are
        // LinearLayout.LayoutParams, the parent of viewpagerRL must be a LinearLayout.
        findViewById(R.id.viewpagerRL).setLayoutParams(layoutParams);

    }

    /**
     * Draws one divider under each visible child, spanning the RecyclerView's width minus its
     * horizontal padding, at the drawable's intrinsic height.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        private final int[] ATTRS = new int[]{android.R.attr.listDivider};

        /**
         * Takes the divider from the theme's listDivider attribute; the TypedArray is recycled
         * once the drawable has been read.
         */
        public DividerItemDecoration(Context context) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            mDivider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }

        public DividerItemDecoration(Context context, int resId) {
            mDivider = ContextCompat.getDrawable(context, resId);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // For example, a child bottom of 200 with an 8 px bottom margin and a 2 px divider
                // gives bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Makes the RecyclerView's size the total size of all its items, not just the visible ones,
     * and turns off vertical scrolling so the list can sit inside another scrolling container.
     */
    public class WrappingLinearLayoutManager extends LinearLayoutManager {

        /**
         * A reusable buffer of {width, height} that measureScrapChild fills for each item.
         */
        private int[] mMeasuredDimension = new int[2];

        public WrappingLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);
            int width = 0;
            int height = 0;
            // Every adapter position is measured. In vertical mode the heights are added up and
            // the width comes from the first item, so items of height 50, 60 and 40 give a total
            // height of 150.
            for (int i = 0; i < getItemCount(); i++) {
                if (getOrientation() == HORIZONTAL) {
                    measureScrapChild(recycler, i,
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            heightSpec,
                            mMeasuredDimension);

                    width += mMeasuredDimension[0];
                    if (i == 0) {
                        height = mMeasuredDimension[1];
                    }
                } else {
                    measureScrapChild(recycler, i,
                            widthSpec,
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            mMeasuredDimension);

                    height += mMeasuredDimension[1];
                    if (i == 0) {
                        width = mMeasuredDimension[0];
                    }
                }
            }
            // EXACTLY replaces the total with the spec's size and then falls through to the empty
            // cases; AT_MOST and UNSPECIFIED keep the summed size without limiting it to the spec.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }
            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }
            setMeasuredDimension(width, height);
        }

        private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                       int heightSpec, int[] measuredDimension) {
            // Takes a view from the recycler just to measure it, and hands it back with
            // recycleView at the end so it can be reused.
            View view = recycler.getViewForPosition(position);
            // GONE items count as 0x0, so they add nothing to the total.
            if (view.getVisibility() == View.GONE) {
                measuredDimension[0] = 0;
                measuredDimension[1] = 0;
                return;
            }
            // For adding Item Decor Insets to view
            super.measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The child spec comes from the parent spec minus padding and decoration insets, and
            // follows the child's own width or height, such as MATCH_PARENT or a fixed size.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    getPaddingLeft() + getPaddingRight() + getDecoratedLeft(view) + getDecoratedRight(view),
                    p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    getPaddingTop() + getPaddingBottom() + getDecoratedTop(view) + getDecoratedBottom(view),
                    p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Get decorated measurements
            measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
            measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }

    @Override
    public void addEvents() {
        super.addEvents();
        skuList.setLayoutManager(new LinearLayoutManager(this));

        // This tells the RecyclerView that changes to adapter content won't change its own size,
        // so it can skip some layout passes.
        skuList.setHasFixedSize(true);

        mAdapter = new SelfSkuAdapter();
        skuList.setAdapter(mAdapter);
        delete.setOnClickListener(this);
        shelves.setOnClickListener(this);
        editing.setOnClickListener(this);
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        super.setTooBarVm(mToolBarBaseViewModel);
        ToolBarViewModel center = mToolBarBaseViewModel.getToolBarCenterViewModel();
        center.setContentResId(R.string.goods_detail);
        // showGoods and showShare dereference right, so they depend on this having run first.
        right = mToolBarBaseViewModel.getToolBarRightViewModel();
        right.setContentResId(R.string.share);
    }

    @Override
    protected void onRightToolBarViewClick(View mView) {
        super.onRightToolBarViewClick(mView);

        getPresenter().share();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The reload happens here, not in onEvent, so it runs once the screen is back in front,
        // for example after editing. The flag is then cleared so later resumes don't reload again.
        if (mNeedRefresh) {
            getPresenter().getGoods();
            mNeedRefresh = false;
        }


    }

    /**
     * A null event is ignored; otherwise it only marks that a reload is needed.
     */
    public void onEvent(ReloadAfterShelves event) {
        if (event != null) {
            mNeedRefresh = true;
        }
    }

    @Override
    public void showGoods(SelfGoodsVM selfGoodsVM) {

        normalTop.setVisibility(View.VISIBLE);
        normalBottom.setVisibility(View.VISIBLE);

        // Assumes getPics is non-null; each photo gives its logo URL, in list order, to the pager.
        List<GoodsPhotoEntity> photomodelList = selfGoodsVM.getPics();

        List<String> urls = new ArrayList<>(photomodelList.size());

        for (GoodsPhotoEntity model : photomodelList) {
            urls.add(model.getLogoUrll());
        }

        mGoodsDetailsImageAdapter.setData(urls);

        // The adapter is set again on every showGoods call, and the indicator is re-bound so it
        // matches the new page count.
        detailViewpager.setAdapter(mGoodsDetailsImageAdapter);

        circlePageIndicator.setViewPager(detailViewpager);

        mAdapter.setModelList(selfGoodsVM.getSkuList());

        // The visibility of the share item, the SKU header, the no-SKU block and the shelve button
        // all come straight from the view model.
        right.setVisibility(selfGoodsVM.getShowShare());
        shelves.setText(selfGoodsVM.getShelvedOrUnshelved());
        name.setText(selfGoodsVM.getGoodsName());
        price.setText(selfGoodsVM.getPrice());
        inventory.setText(selfGoodsVM.getInventory());
        saleNum.setText(selfGoodsVM.getSalNum());
        skuHeader.setVisibility(selfGoodsVM.getShowSku());
        noSku.setVisibility(selfGoodsVM.getShowNoSku());
        shelves.setVisibility(selfGoodsVM.getShevelVisibility());

    }

    @Override
    public void showDialog() {
        // Only the right button acts: it calls shelveGoods with "3". The left button has no action
        // here.
        CommonCustomDialog.showDialogWithTwoButton(this, null, getString(R.string.confirm_delete_goods), null, null, new CommonCustomDialog.OnDialogClickListener() {
            @Override
            public void onLeftClickListener(View view) {

            }

            @Override
            public void onRightClickListener(View view) {
                getPresenter().shelveGoods("3");
            }
        });
    }

    @Override
    public void showToast(String s) {
        MyToast.show(this, s);
    }

    @Override
    public void showShare(boolean b) {
        // This sets the share item's activated state, not its visibility, which showGoods
        // controls.
        right.setActivated(b);
    }

    @Override
    public void changeButtonText(String string) {
        shelves.setText(string);
    }

    @Override
    public void exit() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left) {
            onBackPressed();
        } else if (id == R.id.delete) {
            showDialog();
        } else if (id == R.id.editing) {
            getPresenter().toEdit();
        } else if (id == R.id.shelves) {
            // The shelve button passes "1" to the same presenter method that delete's confirmation
            // calls with "3".
            getPresenter().shelveGoods("1");
        }
    }

    @Override
    public void showProgress() {

        // The progress bar is created lazily on first use and reused after that; hideProgress
        // dismisses this same instance.
        if (progressBar == null) progressBar = new NetProgressBar(this);

        progressBar.show();
    }

    @Override
    public void hideProgress() {
        progressBar.dismiss();
    }

    @Override
    public void netError() {

        // After a network error, the same areas as in showGoods are shown but left unfilled.
        normalTop.setVisibility(View.VISIBLE);
        normalBottom.setVisibility(View.VISIBLE);

    }
}
