/*
 * Binds a list of GoodsViewModel rows into two row layouts chosen by goodsType: rows with "0" use
 * the EA layout and holder, and every other value uses the shop layout. setData installs the
 * backing list, and addData, removeItemData and clearData change it in place. Each of these ends
 * with notifyDataSetChanged, so every visible row is rebound. Row clicks and bottom-menu actions
 * go to the SellOutGoodsListPresenter. Tagging goes either to a hosting GoodsManagerActivity2
 * drawer or to a ClassifyDialog, whose result reaches the IClassifyClick listener. All rows share
 * selectPosition, which records the one row whose bottom menu is shown again when rows are
 * rebound.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IClassifyClick;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog.ClassifyDialog;

import java.util.List;

public class SellOutGoodsListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 星链共享已下架商品
     */
    private static final int EA_SELLOUT = 1;
    /**
     * 下架商品列表
     */
    private static final int SHOP_SELLOUT = 0;

    /**
     * Receives goodsId, the mapped type code and tagId from the ClassifyDialog path; it may stay
     * null, and then a chosen tag is dropped.
     */
    private IClassifyClick iClassifyClick;

    private SellOutGoodsListPresenter sellOutGoodsListPresenter;
    /**
     * Type code passed to iClassifyClick. It is written when a tag action opens the dialog and
     * read only when the dialog reports a tag, so it holds the value set by the last row that
     * opened one.
     */
    private String mGoodsType;
    /**
     * Adapter position of the row whose bottom menu is shown after a rebind, or -1 for none. The
     * more button sets it and every menu action clears it.
     */
    private int selectPosition = -1;
    /**
     * Operation mode given by the caller. "2" shows the identification label and the
     * cancel-recommend button on both row kinds, and the value is also passed on to
     * recommendGooods.
     */
    private String opType;
    private Context context;
    /**
     * Backing list, null until setData is called; getItemCount treats null as empty.
     */
    private List<GoodsViewModel> list;

    public SellOutGoodsListAdapter2(Context context, SellOutGoodsListPresenter sellOutGoodsListPresenter, String opType) {
        this.context = context;
        this.sellOutGoodsListPresenter = sellOutGoodsListPresenter;
        this.opType = opType;
    }

    /**
     * 设置商品标签
     */
    public void setiClassifyClick(IClassifyClick iClassifyClick) {
        this.iClassifyClick = iClassifyClick;
    }

    /**
     * Keeps the caller's list by reference, so addData, removeItemData and clearData later change
     * that same list object.
     */
    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs setData to have been called first with a list that supports addAll. Appended rows do
     * not shift existing positions, so selectPosition stays valid.
     */
    public void addData(List<GoodsViewModel> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItemData(GoodsViewModel object) {
        // The index is read before removal so selectPosition can follow the shift. With the menu
        // open at 3, removing index 1 moves it to 2, and removing index 3 closes it. Removing
        // index 4, or an object not in the list, leaves it unchanged.
        int index = list.indexOf(object);
        list.remove(object);
        if (index != -1 && selectPosition > index) {
            selectPosition--;
        } else if (index != -1 && selectPosition == index) {
            selectPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Needs a non-null list from setData and empties it in place.
        this.list.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType only returns SHOP_SELLOUT or EA_SELLOUT, so this switch covers every
        // type the adapter produces.
        RecyclerView.ViewHolder viewHodler = null;

        switch (viewType) {
            case SHOP_SELLOUT:
                viewHodler = new ShopViewHolder(LayoutInflater.from(context).
                        inflate(R.layout.sell_out_goods_list_item, parent, false));
                break;
            case EA_SELLOUT:
                viewHodler = new EAViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.sell_out_ea_goods_list_of_star_league_item, parent, false));
                break;
        }
        return viewHodler;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final GoodsViewModel goodsViewModel = list.get(position);
        // An item whose goodsType is neither "1" nor "0" gets a shop holder from getItemViewType
        // and is bound as a shop row.
        if (TextUtils.equals(goodsViewModel.getGoodsType(), "1")) {
            onBindShop((ShopViewHolder) holder, goodsViewModel, position);
        } else if (TextUtils.equals(goodsViewModel.getGoodsType(), "0")) {
            onBindEA((EAViewHolder) holder, goodsViewModel, position);
        } else {
            onBindShop((ShopViewHolder) holder, goodsViewModel, position);
        }
    }


    /**
     * Fills a shop row and sets every click listener again on each bind. A recycled holder still
     * carries the previous row's listeners, with their captured goodsViewModel and position.
     */
    private void onBindShop(final ShopViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {

        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getLogoUrl())
                    .placeholder(R.drawable.goods_details_default_bg)
                    .into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());

            // In mode "2" the label and a two-line cancel-recommend button are shown. In other
            // modes both are gone, but the label text and the recommend listener below are still
            // set.
            if ("2".equals(opType)) {
                holder.tv_identification.setVisibility(View.VISIBLE);
                holder.recommend.setVisibility(View.VISIBLE);
                holder.recommend.setText("取消\n" + "推荐");
            } else {
                holder.tv_identification.setVisibility(View.GONE);
                holder.recommend.setVisibility(View.GONE);
            }
            // The label text depends only on whether goodsType is "0"; it is visible only in mode
            // "2".
            holder.tv_identification.setText(TextUtils.equals(goodsViewModel.getGoodsType(), "0") ? "星链共享" : "本店");
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the row's id and type along with the adapter's opType, so the
                    // presenter receives the mode the list was built for.
                    sellOutGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), opType, goodsViewModel.getGoodsType());
                }
            });

            // Values are joined as given, with no number formatting: a price of 9.9 shows as ¥9.9.
            holder.price.setText("¥" + goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());

            //判断弹出框的显示状态(显示/隐藏)
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            // A recycled holder may still show a menu opened for an earlier row. The menu is
            // therefore hidden first and reopened only when this position equals selectPosition.
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }
            //头部的item点击监听
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });

            //控制弹出框的隐藏与显示
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening records this position and closing resets it to -1, so the open or
                    // closed state survives the next rebind of this row.
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;//通过下标确定显示的弹出框
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //编辑
            holder.edit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation is requested first. The menu is then closed and selectPosition
                    // cleared so the menu does not reappear when the list rebinds.
                    sellOutGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //标签设置
            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    // When the adapter sits directly in a GoodsManagerActivity2, the row is handed
                    // to the activity and its drawer handles tagging. Any other context falls back
                    // to a ClassifyDialog.
                    if (context instanceof GoodsManagerActivity2) {
                        ((GoodsManagerActivity2) (context)).setGoodsViewModel(goodsViewModel);
                        ((GoodsManagerActivity2) (context)).openDrawerLayout();
                    } else {
                        final ClassifyDialog dialog = new ClassifyDialog(context);
                        // Id and type are copied into finals for the dialog callback. mGoodsType
                        // is not copied, so the callback reads the field as it stands when the tag
                        // arrives.
                        final String goodsId = goodsViewModel.getGoodsId();
                        final String goodsType = goodsViewModel.getGoodsType();
                        // Maps goodsType "0" to "1", and "1" or empty (a shop row) to "2" for the
                        // tag callback. Any other value leaves mGoodsType as the last row set it.
                        if ("0".equals(goodsType)) {
                            mGoodsType = "1";
                        } else if ("1".equals(goodsType) || TextUtils.isEmpty(goodsType)) {
                            mGoodsType = "2";
                        }
                        dialog.setTranslateTagIdListener(new ClassifyDialog.TranslateTagId() {
                            @Override
                            public void translateTagId(String tagId) {
                                // Without a registered listener the selected tag is ignored.
                                if (iClassifyClick != null) {
                                    iClassifyClick.iClassifyClick(goodsId, mGoodsType, tagId);
                                }
                            }
                        });
                        dialog.showClassifyDialog();
                    }
                }
            });

            //删除
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is left entirely to the presenter; this handler only closes the
                    // menu and clears selectPosition.
                    sellOutGoodsListPresenter.deleteGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }

    }


    /**
     * Fills an EA row from its own getters (getUrl, getName, draw, store and sell prices). Like
     * onBindShop, it sets all listeners again on each bind.
     */
    private void onBindEA(final EAViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getUrl())
                    .placeholder(R.drawable.goods_details_default_bg)
                    .into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getName());

            if ("2".equals(opType)) {
                holder.tv_identification.setVisibility(View.VISIBLE);
                holder.recommend.setVisibility(View.VISIBLE);
                holder.recommend.setText("取消\n" + "推荐");
            } else {
                holder.tv_identification.setVisibility(View.GONE);
                holder.recommend.setVisibility(View.GONE);
            }
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), opType, goodsViewModel.getGoodsType());
                }
            });

            // The draw price and the store price are always written. The store price line stays
            // hidden unless both an increase price and a sell price are present.
            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());
            holder.price.setText("原价: ¥" + goodsViewModel.getStorePrice());
            String sellPrice = goodsViewModel.getSellPrice();
            String isPriceIncrease = goodsViewModel.getIsPriceIncrease();
            String priceChangeableSuffix = " (可改价)";
            // Both optional price lines are reset to hidden first, because a recycled holder can
            // still show them from a previous row.
            if (holder.addedPrice.getVisibility() == View.VISIBLE) {
                holder.addedPrice.setVisibility(View.GONE);
            }
            if (holder.price.getVisibility() == View.VISIBLE) {
                holder.price.setVisibility(View.GONE);
            }
            // With an increase price, the added amount is shown, and so is the store price line
            // when a sell price exists. Without one, isPriceIncrease "1" only appends the
            // changeable suffix: a sell price of 12 becomes 12 followed by that suffix in the sell
            // price line.
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
                if (holder.addedPrice.getVisibility() == View.GONE) {
                    holder.addedPrice.setVisibility(View.VISIBLE);
                }
                holder.addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());
                if (!TextUtils.isEmpty(goodsViewModel.getSellPrice())) {
                    if (holder.price.getVisibility() == View.GONE) {
                        holder.price.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("1".equals(isPriceIncrease)) {
                sellPrice = sellPrice + priceChangeableSuffix;
            }

            holder.sellPrice.setText("售价: ¥" + sellPrice);
            //判断弹出框的显示状态(显示/隐藏)
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            // Same rule as the shop row: only the row at selectPosition reopens its menu.
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }

            //头部的item点击监听
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // EA rows open details through forwardGoodsDetail2 with the whole model, while
                    // shop rows use forwardGoodsDetail.
                    sellOutGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });

            //控制弹出框的隐藏与显示
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;//通过下标确定显示的弹出框
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //操作类型 2
            holder.undercarriage_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares operateGoods2 with the delete action, which passes 3. The menu closes
                    // after the request.
                    sellOutGoodsListPresenter.operateGoods2(goodsViewModel, 2);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    if (context instanceof GoodsManagerActivity2) {
                        ((GoodsManagerActivity2) (context)).setGoodsViewModel(goodsViewModel);
                        ((GoodsManagerActivity2) (context)).openDrawerLayout();
                    } else {
                        final ClassifyDialog dialog = new ClassifyDialog(context);
                        final String goodsId = goodsViewModel.getGoodsId();
                        final String goodsType = goodsViewModel.getGoodsType();
                        // Unlike the shop row, an empty goodsType is not mapped here. Rows reach
                        // onBindEA only with goodsType "0", so this branch sets "1".
                        if ("0".equals(goodsType)) {
                            mGoodsType = "1";
                        } else if ("1".equals(goodsType)) {
                            mGoodsType = "2";
                        }
                        dialog.setTranslateTagIdListener(new ClassifyDialog.TranslateTagId() {
                            @Override
                            public void translateTagId(String tagId) {
                                if (iClassifyClick != null) {
                                    iClassifyClick.iClassifyClick(goodsId, mGoodsType, tagId);
                                }
                            }
                        });
                        dialog.showClassifyDialog();
                    }
                }
            });

            //删除 3
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 3 goes to the same operateGoods2 call as the code-2 action above; the
                    // adapter only closes the menu afterwards.
                    sellOutGoodsListPresenter.operateGoods2(goodsViewModel, 3);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to SHOP_SELLOUT, which also covers goodsType values other than "0" and "1".
        // This keeps the chosen holder matching the casts in onBindViewHolder.
        int type = SHOP_SELLOUT;
        if (list != null) {
            GoodsViewModel goodsViewModel = list.get(position);
            if (TextUtils.equals(goodsViewModel.getGoodsType(), "1")) {
                type = SHOP_SELLOUT;
            } else if (TextUtils.equals(goodsViewModel.getGoodsType(), "0")) {
                type = EA_SELLOUT;
            }
        }
        return type;
    }

    /**
     * Looks up the shop row's views once per inflated sell_out_goods_list_item, so binding does no
     * view lookups.
     */
    public class ShopViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView name;
        TextView price;
        TextView stock;
        TextView volume;
        ImageView more;
        View bottom;
        TextView tv_identification;
        TextView recommend;
        LinearLayout edit_layout;
        LinearLayout classify_layout;
        LinearLayout delete_layout;
        RelativeLayout layout_item;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            recommend = (TextView) itemView.findViewById(R.id.recommend);
            price = (TextView) itemView.findViewById(R.id.price);
            stock = (TextView) itemView.findViewById(R.id.stock);
            volume = (TextView) itemView.findViewById(R.id.volume);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);
            edit_layout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
            classify_layout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }
    }

    /**
     * Same caching for the EA layout, which adds draw, sell and added price views and an
     * undercarriage action in place of edit.
     */
    public class EAViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView drawPrice;
        TextView price;
        TextView sellPrice;
        TextView addedPrice;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout undercarriage_layout;
        LinearLayout classify_layout;
        LinearLayout delete_layout;
        RelativeLayout layout_item;

        public EAViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            recommend = (TextView) itemView.findViewById(R.id.recommend);
            drawPrice = (TextView) itemView.findViewById(R.id.draw_price);
            price = (TextView) itemView.findViewById(R.id.price);
            sellPrice = (TextView) itemView.findViewById(R.id.sell_price);
            addedPrice = (TextView) itemView.findViewById(R.id.added_price);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);
            undercarriage_layout = (LinearLayout) itemView.findViewById(R.id.undercarriage_layout);
            classify_layout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }
    }
}
