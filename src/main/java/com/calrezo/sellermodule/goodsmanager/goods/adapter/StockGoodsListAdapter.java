/*
 * Renders stock goods rows through the DataAdapter base: getLayout supplies the row layout,
 * getFindViewByIDs its view ids, and renderData fills each row from getItemT and wires its clicks.
 * Detail, shelve, edit and delete actions go to the StockGoodsListPresenter. Tagging hands the row
 * to the hosting GoodsManagerActivity2 and opens its drawer. selectPosition remembers which row's
 * bottom menu to show when rendering again. A shelve click sets isClick and asks the
 * UpdateNotifyItem listener to refresh only that position.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.StockGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;

public class StockGoodsListAdapter extends DataAdapter<GoodsViewModel> {

    private UpdateNotifyItem updateNotifyItem;//刷新数据接口(只刷新条目)
    /**
     * Position whose bottom menu reopens when rendered, or -1 for none.
     */
    private int selectPosition = -1;

    /**
     * Set true by a shelve click and otherwise changed only through setClick, so callers can read
     * and reset it around the item refresh.
     */
    private boolean isClick = false;

    private StockGoodsListPresenter stockGoodsListPresenter;

    public StockGoodsListAdapter(Context context, StockGoodsListPresenter stockGoodsListPresenter) {
        super(context);
        this.stockGoodsListPresenter = stockGoodsListPresenter;
    }

    /**
     * Passes isCircle to the base and sets no presenter.
     */
    public StockGoodsListAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public void renderData(final int position, DataViewHolder vh) {
        // A null item leaves the row's views and listeners as they were last rendered.
        final GoodsViewModel goodsViewModel = getItemT(position);
        if (goodsViewModel != null) {
            //商品图片
            ImageView ivIcon = vh.getView(ImageView.class, R.id.icon);
            Glide.with(context).load(goodsViewModel.getLogoUrl())
                    .placeholder(R.drawable.goods_details_default_bg)
                    .into(ivIcon);
            //商品名称
            TextView name = vh.getView(TextView.class, R.id.name);
            name.setText(goodsViewModel.getGoodsName());
            //商品价格
            TextView price = vh.getView(TextView.class, R.id.price);
            price.setText("¥" + goodsViewModel.getGoodsPrice());
            //商品库存
            TextView stock = vh.getView(TextView.class, R.id.stock);
            stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            //商品销量
            TextView volume = vh.getView(TextView.class, R.id.volume);
            volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());

            //下拉菜单
            ImageView more = vh.getView(ImageView.class, R.id.more);
            //菜单布局
            final View bottom = vh.getView(View.class, R.id.bottom_menu);

            //判断弹出框的显示状态(显示/隐藏)
            if (bottom.getVisibility() == View.VISIBLE) {
                bottom.setVisibility(View.GONE);
            }
            // The menu was hidden just above because a reused row may still show a menu opened for
            // another position; it reopens only for selectPosition.
            if (selectPosition == position && bottom.getVisibility() == View.GONE) {
                bottom.setVisibility(View.VISIBLE);
            }
            //头部的item点击监听
            vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stockGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });

            //控制弹出框的隐藏与显示
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottom.getVisibility() == View.GONE) {
                        bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;//通过下标确定显示的弹出框
                    } else {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //上架
            vh.getView(LinearLayout.class, R.id.shelves_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the shelve request, the menu closes and isClick is raised. If a
                    // listener is set, only this position is refreshed rather than the whole list.
                    stockGoodsListPresenter.shelvesGoods(goodsViewModel);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    isClick = true;
                    if (updateNotifyItem != null) {
                        updateNotifyItem.notifyItem(position);
                    }
                }
            });

            //编辑
            vh.getView(LinearLayout.class, R.id.edit_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stockGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //标签设置
            vh.getView(LinearLayout.class, R.id.classify_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After closing the menu, context is cast without a check, so this adapter
                    // must be built with a GoodsManagerActivity2 context for tagging to work.
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    ((GoodsManagerActivity2) (context)).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) (context)).openDrawerLayout();
                }
            });

            //删除
            vh.getView(LinearLayout.class, R.id.delete_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is requested from the presenter; the row is not removed from the
                    // data here.
                    stockGoodsListPresenter.deleteGoods(goodsViewModel);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        // View ids of the row layout handed to the base class. renderData reads all of them
        // through vh.getView except sort.
        return new int[]{
                R.id.icon,
                R.id.sort,
                R.id.name,
                R.id.price,
                R.id.stock,
                R.id.volume,
                R.id.more,
                R.id.bottom_menu,
                R.id.shelves_layout,
                R.id.edit_layout,
                R.id.classify_layout,
                R.id.delete_layout
        };
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        // Every position uses the same stock_goods_list_item layout; position and vh are not used.
        return getResourceView(R.layout.stock_goods_list_item);
    }

    /**
     * 刷新接口（只刷新条目）
     */
    public interface UpdateNotifyItem {
        /**
         * Called with the adapter position of the row that was just shelved.
         */
        void notifyItem(int position);
    }

    public void setUpdateNotifyItem(UpdateNotifyItem updateNotifyItem) {
        this.updateNotifyItem = updateNotifyItem;
    }
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
