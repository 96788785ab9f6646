/*
 * Shows the details of one goods item: an image pager, its name, price, inventory and sales
 * figures, a SKU list, optional color, taste and size parameters, and bottom buttons to delete,
 * shelve or edit it. SelfPresenter loads the data and calls back showGoods, showShare,
 * changeButtonText, exit or netError. Button clicks go to onClick, which either opens a
 * confirmation dialog or calls the presenter directly. A ReloadAfterShelves event only raises a
 * flag; onResume then reloads the goods, so the refresh waits until the screen is visible again.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.view.asvp.CirclePageIndicator;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsDetailsImageAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.SelfSkuAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.ProductParametersSchema;
import com.calrezo.sellermodule.goodsmanager.goods.model.event.ReloadAfterShelves;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.SelfGoodsVM;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SelfPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.SelfView;

import java.util.ArrayList;
import java.util.List;

public class SelfGoodsActivity extends SellerCommonActivity<SelfPresenter> implements SelfView, View.OnClickListener {


    private ImageView left;
    private ImageView ivtitlebarwave;
    private TextView typelabel;
    private TextView pricelabel;
    private TextView inventorylabel;

    private CirclePageIndicator circlePageIndicator;
    private SelfSkuAdapter mAdapter;
    private ViewPager detailViewpager;
    private RecyclerView skuList;
    private TextView name;
    private TextView price;
    private TextView inventory;
    private TextView saleNum;
    private TextView status;

    private TextView delete;
    private TextView shelves;
    private TextView editing;
    private LinearLayout noSku;
    private LinearLayout skuHeader;
    private View nodata;
    private View normalTop;
    private View normalBottom;
    private LinearLayout mLlGoodsParams, mLlGoodsColor, mLlGoodsTaste, mLlGoodsSize;
    private TextView mTvGoodsColor, mTvGoodsTaste, mTvGoodsSize;
    public static final String GOODS = "goods";
    public static final int TO_EDIT = 1;
    /**
     * Set by onEvent and cleared in onResume right after it starts a reload, so any number of
     * events before one resume cause a single reload.
     */
    private boolean mNeedRefresh;
    /**
     * Created once in initView. Every showGoods call replaces its data and sets it on the pager
     * again.
     */
    private GoodsDetailsImageAdapter mGoodsDetailsImageAdapter;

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
        // The bottom buttons stay hidden until showGoods or netError reveals them, so none can be
        // pressed before the presenter has answered.
        normalBottom.setVisibility(View.GONE);
        mLlGoodsParams = (LinearLayout) findViewById(R.id.ll_goods_params);
        mLlGoodsColor = (LinearLayout) findViewById(R.id.ll_color_container);
        mTvGoodsColor = (TextView) findViewById(R.id.tv_color);
        mLlGoodsTaste = (LinearLayout) findViewById(R.id.ll_taste_container);
        mTvGoodsTaste = (TextView) findViewById(R.id.tv_taste);
        mLlGoodsSize = (LinearLayout) findViewById(R.id.ll_size_container);
        mTvGoodsSize = (TextView) findViewById(R.id.tv_size);


        // Built on the support fragment manager. showGoods gives it the list of image URLs.
        mGoodsDetailsImageAdapter = new GoodsDetailsImageAdapter(getSupportFragmentManager());


        // Sizes the image area as a square as wide as the display, e.g. a 1080 px wide display
        // gives a 1080 x 1080 area.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        View viewById = findViewById(R.id.viewpagerRL);
        viewById.setLayoutParams(layoutParams);

    }

    @Override
    public void addEvents() {
        super.addEvents();
        // The SKU list uses a plain vertical LinearLayoutManager. Its adapter starts empty and
        // showGoods fills it through setModelList.
        skuList.setLayoutManager(new LinearLayoutManager(this));
        skuList.setHasFixedSize(true);
        mAdapter = new SelfSkuAdapter();
        skuList.setAdapter(mAdapter);

        // Only these three buttons are registered here; onClick tells them apart by view id.
        delete.setOnClickListener(this);
        shelves.setOnClickListener(this);
        editing.setOnClickListener(this);


    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        super.setToolbarTitle(toolBarModel);
        toolBarModel.centerText = getResources().getString(R.string.goods_detail);
        // The share label is set up front. showShare later hides or restores it depending on what
        // the presenter decides.
        toolBarModel.rightText = getResources().getString(R.string.share);
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        super.onRightToolBarViewClick(view);
        // Sharing runs only while the right text is visible, so a hidden share label cannot
        // trigger presenter.share.
        if (toolbarBinding.tbRightTv.getVisibility() == View.VISIBLE) {
            presenter.share();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when a ReloadAfterShelves event arrived since the last resume. Clearing the
        // flag stops repeated reloads on later resumes.
        if (mNeedRefresh) {
            presenter.getGoods();
            mNeedRefresh = false;
        }
    }

    /**
     * Records that the goods must be reloaded. A null event leaves the flag unchanged.
     */
    public void onEvent(ReloadAfterShelves event) {
        if (event != null) {
            mNeedRefresh = true;
        }
    }

    /**
     * A LinearLayoutManager that measures itself to fit all of its items and turns off vertical
     * scrolling, so a list nested inside scrolling content shows every row.
     */
    public class WrappingLinearLayoutManager extends LinearLayoutManager {

        /**
         * Scratch output of measureScrapChild: slot 0 holds the width and slot 1 the height of the
         * child measured last. It is overwritten for each child.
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
            // Sums item sizes along the orientation and takes the cross size from the first item.
            // For example, vertical items 40, 50 and 60 px tall give a height of 150, with the
            // width of item 0.
            for (int i = 0; i < getItemCount(); i++) {
                if (this.getOrientation() == HORIZONTAL) {
                    measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec, mMeasuredDimension);

                    width = width + mMeasuredDimension[0];
                    if (i == 0) {
                        height = mMeasuredDimension[1];
                    }
                } else {
                    measureScrapChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);

                    height = height + mMeasuredDimension[1];
                    if (i == 0) {
                        width = mMeasuredDimension[0];
                    }
                }
            }
            // An EXACTLY spec replaces the summed width with the size the parent asked for.
            // AT_MOST and UNSPECIFIED keep the summed value.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            // Height follows the same rule: an EXACTLY spec wins, otherwise the summed height of
            // all items is used.
            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            setMeasuredDimension(width, height);
        }

        /**
         * Fetches the view for a position from the recycler, measures it with this manager's
         * padding and decoration insets, writes its size including margins into measuredDimension,
         * and gives the view back to the recycler.
         */
        private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
            View view = recycler.getViewForPosition(position);

            // Items that are GONE count as 0 x 0, so they add nothing to the summed size.
            if (view.getVisibility() != View.GONE) {
                super.measureChildWithMargins(view, 0, 0);
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                // The child specs subtract the padding and decoration insets from the parent spec,
                // so each item is measured within the space it really has.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        getPaddingLeft() + getPaddingRight() + getDecoratedLeft(view) + getDecoratedRight(view),
                        p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        getPaddingTop() + getPaddingBottom() + getDecoratedTop(view) + getDecoratedBottom(view),
                        p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
                measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
                // Gives the measured view back to the recycler so layout can reuse it rather than
                // create another.
                recycler.recycleView(view);
            } else {
                measuredDimension[0] = 0;
                measuredDimension[1] = 0;
            }
        }
    }

    /**
     * Draws a horizontal divider under each visible child, spanning the RecyclerView's width minus
     * its left and right padding.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        private final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        public DividerItemDecoration(Context context) {
            // Reads the divider from the theme's listDivider attribute. The TypedArray must be
            // recycled after the drawable has been taken from it.
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            mDivider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }

        public DividerItemDecoration(Context context, int resId) {
            // Takes the divider from a drawable resource instead of the theme.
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

                // The divider starts below the child's bottom margin. For example, a child bottom
                // of 200, a margin of 8 and a divider 2 px tall give bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

    }

    @Override
    public void showGoods(SelfGoodsVM model) {

        // Showing data reveals the top and bottom containers, which initView kept hidden.
        normalTop.setVisibility(View.VISIBLE);
        normalBottom.setVisibility(View.VISIBLE);

        List<GoodsPhotoEntity> photomodelList = model.getPics();
        List<String> urlList = new ArrayList<>();
        // A null picture list is handled like an empty one.
        if (photomodelList != null) {
            for (GoodsPhotoEntity photoModel : photomodelList) {
                urlList.add(photoModel.getLogoUrll());
            }
        }
        //如果没有传图片 传一个空字符串让它去走一下网络加载
        if (urlList.isEmpty()) {
            // A single placeholder entry gives the pager one page. The indicator is not attached
            // to the pager in this branch.
            urlList.add("");
            mGoodsDetailsImageAdapter.setData(urlList);
            detailViewpager.setAdapter(mGoodsDetailsImageAdapter);


        } else {
            mGoodsDetailsImageAdapter.setData(urlList);

            detailViewpager.setAdapter(mGoodsDetailsImageAdapter);
            // The indicator is attached only after the pager has its adapter.
            circlePageIndicator.setViewPager(detailViewpager);
        }


        mAdapter.setModelList(model.getSkuList());
        // The view model supplies a visibility constant directly, so it can override what
        // setToolbarTitle set up.
        toolbarBinding.tbRightTv.setVisibility(model.getShowShare());
        shelves.setText(model.getShelvedOrUnshelved());

        name.setText(model.getGoodsName());
        price.setText(model.getPrice());
        inventory.setText(model.getInventory());
        saleNum.setText(model.getSalNum());

        skuHeader.setVisibility(model.getShowSku());
        noSku.setVisibility(model.getShowNoSku());
        shelves.setVisibility(model.getShevelVisibility());
        // The delete button style depends on whether the shelve button is shown: when shelving is
        // GONE, delete takes the other text color and background resources.
        if (shelves.getVisibility() == View.GONE) {
            delete.setTextColor(getResources().getColor(R.color.Seller_FFFFFF));
            delete.setBackground(getResources().getDrawable(R.drawable.shape_066b89_goods_manager_bottom_tab));
        } else {
            delete.setTextColor(getResources().getColor(R.color.Seller_066B89));
            delete.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_goods_manager_bottom_tab));
        }
        ProductParametersSchema productParameters = model.getProductParameters();
        // The parameter block is hidden when there are no parameters or all three values are
        // empty. Otherwise each row shows only if its value is not empty. For example, color "red"
        // with empty taste and size shows the block with only the color row.
        if (productParameters != null) {
            String color = productParameters.color;
            String taste = productParameters.taste;
            String size = productParameters.size;

            boolean isColorNull = TextUtils.isEmpty(color);
            boolean isTasteNull = TextUtils.isEmpty(taste);
            boolean isSizeNull = TextUtils.isEmpty(size);

            if (isColorNull && isTasteNull && isSizeNull) {
                mLlGoodsParams.setVisibility(View.GONE);
            } else {
                mLlGoodsParams.setVisibility(View.VISIBLE);

                mLlGoodsColor.setVisibility(isColorNull ? View.GONE : View.VISIBLE);
                mTvGoodsColor.setText(color);
                mLlGoodsTaste.setVisibility(isTasteNull ? View.GONE : View.VISIBLE);
                mTvGoodsTaste.setText(taste);
                mLlGoodsSize.setVisibility(isSizeNull ? View.GONE : View.VISIBLE);
                mTvGoodsSize.setText(size);
            }
        } else {
            mLlGoodsParams.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog() {
        // Asks for confirmation before deleting. The first button has no listener; only the second
        // one calls shelveGoods with "3".
        new BoxDialog.Builder(this).withTitle(false)
                .content(getString(R.string.confirm_delete_goods))
                .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.shelveGoods("3");
                    }
                }})
                .build()
                .show();

    }

    @Override
    public void showToast(String toast) {
        MyToast.show(this, toast);
    }

    @Override
    public void showShare(boolean visibility) {
        // The text is cleared when the label is hidden and restored when it is shown again.
        // onRightToolBarViewClick uses this visibility to decide whether to share.
        if (visibility) {
            toolbarBinding.tbRightTv.setText(R.string.share);
            toolbarBinding.tbRightTv.setVisibility(View.VISIBLE);
        } else {
            toolbarBinding.tbRightTv.setVisibility(View.GONE);
            toolbarBinding.tbRightTv.setText("");
        }
    }

    @Override
    public void changeButtonText(String title) {
        shelves.setText(title);
    }

    @Override
    public void exit() {
        // Closing goes through onBackPressed, so normal back handling applies.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Delete goes through the confirmation dialog first. The shelve button calls shelveGoods
        // with "1" at once, with no confirmation.
        int i = v.getId();
        if (i == R.id.left) {
            onBackPressed();
        } else if (i == R.id.delete) {
            showDialog();
        } else if (i == R.id.editing) {
            presenter.toEdit();
        } else if (i == R.id.shelves) {
            presenter.shelveGoods("1");
        }
    }

    @Override
    public void netError() {
        // On a network error the containers are still revealed, so the bottom buttons become
        // reachable without loaded data.
        normalTop.setVisibility(View.VISIBLE);
        normalBottom.setVisibility(View.VISIBLE);
    }

}
