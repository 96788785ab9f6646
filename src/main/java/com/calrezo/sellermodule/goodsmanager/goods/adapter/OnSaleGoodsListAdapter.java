/*
 * Shows the on-sale goods list, one row per item with its image, name, price, stock and sales, a
 * recommend button, and an expandable bottom menu of actions routed to OnSaleGoodsListPresenter.
 * The more icon toggles the menu, and selectPosition records the one position whose menu should
 * stay open. renderData hides the menu on each row, which may be reused, and reopens it only at
 * that position. Edit, classify, take-down, delete and share each close the menu and clear
 * selectPosition.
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
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;

public class OnSaleGoodsListAdapter extends DataAdapter<GoodsViewModel> {
    /**
     * Receives every request from a row; only the constructors that take a presenter set it.
     */
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;
    //记录点击哪一个
    private int selectPosition = -1;

    /**
     * Set only by the three-argument constructor and the same for every row. The value "2"
     * relabels the recommend button, and the value goes with every recommend request.
     */
    private String opType;


    public OnSaleGoodsListAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    public OnSaleGoodsListAdapter(Context context, OnSaleGoodsListPresenter onSaleGoodsListPresenter) {
        super(context);
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
    }

    public OnSaleGoodsListAdapter(Context context, OnSaleGoodsListPresenter onSaleGoodsListPresenter, String opType) {
        super(context);
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
        this.opType = opType;
    }

    @Override
    public void renderData(int position, DataViewHolder view_holder) {
        final GoodsViewModel goodsViewModel = this.getItemT(position);
        if (goodsViewModel != null) {
            //图标
            ImageView ivIcon = view_holder.getView(ImageView.class, R.id.icon);
            Glide.with(context).load(goodsViewModel.getLogoUrl()).into(ivIcon);
            //商品名称
            TextView name = view_holder.getView(TextView.class, R.id.name);
            name.setText(goodsViewModel.getGoodsName());
            //推荐
            TextView recommend = view_holder.getView(TextView.class, R.id.recommend);
            // The label is only changed and never reset, which stays consistent because opType is
            // shared by all rows. With opType "2", every row shows "取消\n推荐" (cancel, then
            // recommend, on two lines).
            if("2".equals(opType)){
                recommend.setText("取消\n推荐");
            }
            recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The presenter receives only the goods id and opType, not the whole item.
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(),opType);
                }
            });
            //价格
            TextView price = view_holder.getView(TextView.class, R.id.price);
            // Price, stock and sales values are joined into the text as returned, so a null shows
            // as the text "null".
            price.setText("¥" + goodsViewModel.getGoodsPrice());
            //库存
            TextView stock = view_holder.getView(TextView.class, R.id.stock);
            stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            //销量
            TextView volume = view_holder.getView(TextView.class, R.id.volume);
            volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());
            ImageView more = view_holder.getView(ImageView.class, R.id.more);
            final View bottom = view_holder.getView(View.class, R.id.bottom_menu);
            //再次初始化
            if (bottom.getVisibility() == View.VISIBLE) {
                bottom.setVisibility(View.GONE);
            }
            // After clearing any menu a reused row may carry from another item, only the row at
            // selectPosition shows its menu. This lets the open menu survive being scrolled away
            // and rebound.
            if (selectPosition == position && bottom.getVisibility() == View.GONE) {
                bottom.setVisibility(View.VISIBLE);
            }
            //进入详情
            view_holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });

            // Toggles this row's menu; opening stores this position in selectPosition, and closing
            // stores -1, which matches no row.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottom.getVisibility() == View.GONE) {
                        bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }

                }
            });

            LinearLayout editLayout = view_holder.getView(LinearLayout.class, R.id.edit_layout);
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit opens the publish screen by goods id before closing the menu.
                    onSaleGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            LinearLayout classifyLayout = view_holder.getView(LinearLayout.class, R.id.classify_layout);
            classifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the menu, then stores this item on GoodsManagerActivity2 and opens
                    // its drawer. The casts need the adapter to be created with that activity as
                    // its context.
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                }
            });

            LinearLayout undercarriageLayout = view_holder.getView(LinearLayout.class, R.id.undercarriage_layout);
            undercarriageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Take-down and delete pass the whole item to the presenter, while edit and
                    // share pass only its id.
                    onSaleGoodsListPresenter.undercarriageGoods(goodsViewModel);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            LinearLayout deleteLayout = view_holder.getView(LinearLayout.class, R.id.delete_layout);
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.deleteGoods(goodsViewModel);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }

                }
            });

            LinearLayout shareLayout = view_holder.getView(LinearLayout.class,R.id.share_layout);
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Share asks the presenter for share info by goods id, then closes the menu.
                    onSaleGoodsListPresenter.getShareInfoGoods(goodsViewModel.getGoodsId());
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * Holds every view ID that renderData fetches through getView, plus R.id.sort.
     */
    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.icon,
                R.id.sort,
                R.id.name,
                R.id.recommend,
                R.id.price,
                R.id.stock,
                R.id.volume,
                R.id.more,
                R.id.bottom_menu,
                R.id.edit_layout,
                R.id.classify_layout,
                R.id.undercarriage_layout,
                R.id.delete_layout,
                R.id.share_layout};
    }

    @Override
    public View getLayout(int position, DataViewHolder view_holder, ViewGroup parent) {
        // Each row inflates the same layout regardless of position.
        return this.getResourceView(R.layout.on_sale_goods_list_item);
    }
}
