/*
 * Displays a seller's goods in a RecyclerView and picks one of three row layouts (on sale, sold
 * out, in warehouse) from each item's goods type, status and inventory. getItemViewType classifies
 * a row, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder repeats
 * the same classification to pick a bind method, which fills the row and wires its clicks to one
 * of three presenters. All rows share selectPosition, which records the one row whose bottom
 * action menu is open; it is cleared when an action runs and shifted when a row is removed.
 * setAdapterPresenter must be called before rows are clicked, and the Context must be a
 * GoodsManagerActivity2 for the classify actions.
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
import com.cyvirel.baseframework.common.Platform;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.StockGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row kind has its own holder class, and the bind methods cast the generic holder to it. A
 * holder's class is therefore fixed by the view type that getItemViewType reported for that
 * position.
 */
public class AllOwnGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate row layouts and as Glide's load scope. It is also cast to
     * GoodsManagerActivity2 when a classify action opens the drawer.
     */
    private Context context;

    /**
     * Starts empty, so getItemCount is 0 before setData is called. setData replaces it with the
     * caller's own list object, which removeItem then changes in place.
     */
    private List<GoodsViewModel> list = new ArrayList<>();

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; each code
     * selects one layout and one holder class.
     */
    private static final int SHOP_SALE = 0;
    private static final int SHOP_SELLOUT = 1;
    private static final int SHOP_WAREHOUSE = 2;

    /**
     * On-sale rows call the first presenter, sold-out rows the second and warehouse rows the
     * third; all three stay null until setAdapterPresenter runs.
     */
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;
    private SellOutGoodsListPresenter sellOutGoodsListPresenter;
    private StockGoodsListPresenter stockGoodsListPresenter;

    /**
     * Position of the row whose bottom menu is expanded, or -1 when none is. The bind methods
     * reopen a menu only at this position, so removeItem must keep it in step with the list.
     */
    private int selectPosition = -1;
    private int bottomItemWidth = 0;

    public AllOwnGoodsAdapter(Context context) {
        this.context = context;
        int width = Platform.getScreenWidth(context);
        // A fifth of the screen width, using integer division: a 1080 px wide screen gives 216,
        // and 1081 px also gives 216 because the remainder is dropped.
        bottomItemWidth = width / 5;
    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws every row through
     * notifyDataSetChanged. A null list is accepted, and getItemCount then reports 0.
     */
    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * List.remove throws IndexOutOfBoundsException for a position outside the list.
     * notifyDataSetChanged then rebinds every row, which also refreshes the positions that the
     * click listeners captured.
     */
    public void removeItem(int position) {
        list.remove(position);
        // Shifts selectPosition so the open menu stays on the same item. With selectPosition 5,
        // removing 2 makes it 4, removing 5 makes it -1, and removing 7 leaves it at 5.
        if (selectPosition > position) {
            selectPosition--;
        } else if (selectPosition == position) {
            selectPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Must run before rows are clicked, because the detail, edit, recommend, delete and other
     * action listeners call these presenters directly.
     */
    public void setAdapterPresenter(OnSaleGoodsListPresenter onSaleGoodsListPresenter, SellOutGoodsListPresenter sellOutGoodsListPresenter, StockGoodsListPresenter stockGoodsListPresenter) {
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
        this.sellOutGoodsListPresenter = sellOutGoodsListPresenter;
        this.stockGoodsListPresenter = stockGoodsListPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView can attach it itself.
        // getItemViewType returns only 0, 1 or 2, so the null default is returned only for a view
        // type not handled here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case SHOP_SALE:
                viewHolder = new ShopSaleViewHolder(LayoutInflater.from(context).inflate(R.layout.on_sale_goods_list_item, parent, false));
                break;
            case SHOP_SELLOUT:
                viewHolder = new ShopSelloutViewHolder(LayoutInflater.from(context).inflate(R.layout.sell_out_goods_list_item, parent, false));
                break;
            case SHOP_WAREHOUSE:
                viewHolder = new ShopWarehouseViewHolder(LayoutInflater.from(context).inflate(R.layout.stock_goods_list_item, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Binds a new or recycled holder for position. The listeners set in the bind methods capture
     * this position, which stays current because setData and removeItem redraw every row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The status, type and inventory tests repeat getItemViewType exactly. If they drifted
        // apart, a holder of one class would be cast to another. Items whose type is not "1", or
        // whose status matches no branch, are bound as on-sale rows, as getItemViewType defaults.
        final GoodsViewModel goodsViewModel = list.get(position);
        final String state = goodsViewModel.getStatus();
        // Integer.valueOf throws NumberFormatException for a null or non-numeric inventory string,
        // so every item needs a parseable inventory before its row can be drawn.
        int goodsInventory = Integer.valueOf(goodsViewModel.getGoodsInventory());
        if (TextUtils.equals(goodsViewModel.getGoodsType(), "1")) {
            if (TextUtils.equals(state, "1") && goodsInventory > 0) {
                onBindShopSale((ShopSaleViewHolder) holder, goodsViewModel, position);
            } else if (TextUtils.equals(state, "1") && goodsInventory <= 0) {
                onBindShopSellOut((ShopSelloutViewHolder) holder, goodsViewModel, position);
            } else if (TextUtils.equals(state, "2")) {
                onBindWarehouse((ShopWarehouseViewHolder) holder, goodsViewModel, position);
            } else {
                onBindShopSale((ShopSaleViewHolder) holder, goodsViewModel, position);
            }
        } else {
            onBindShopSale((ShopSaleViewHolder) holder, goodsViewModel, position);
        }
    }

    /**
     * Fills an on-sale row. Recommend is the only action that also drops the row from this list;
     * the menu actions hand the item to onSaleGoodsListPresenter and then close the menu. A null
     * model leaves the holder's earlier content and listeners in place.
     */
    private void onBindShopSale(final ShopSaleViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            // Glide shows the placeholder drawable while the logo URL loads, replacing whatever
            // image a recycled holder still showed.
            Glide.with(context).load(goodsViewModel.getLogoUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.recommend.setText("推荐");
            // The identification label is not used on on-sale rows, so it is hidden on each bind.
            holder.tv_identification.setVisibility(View.GONE);
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the recommend request with flag "1" and then removes the row at once,
                    // without waiting for the presenter. removeItem also adjusts selectPosition.
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), "1");
                    removeItem(position);
                }
            });
            holder.price.setText("¥" + goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());

            // A recycled holder may still show a menu that was opened for another position. The
            // menu is therefore hidden first and then reopened only when this position equals
            // selectPosition.
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row's menu and records the change in selectPosition, so the
                    // open state survives scrolling and rebinds; closing the menu sets
                    // selectPosition back to -1.
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.edit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                    // Each menu action closes the menu and clears selectPosition, so a later
                    // rebind of this position does not reopen it.
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            // Passes the item to the activity before opening its drawer, so the drawer works on
            // this goods item. The cast throws ClassCastException if the adapter was built with
            // another kind of Context.
            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                }
            });
            holder.undercarriage_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.undercarriageGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is only requested from the presenter; unlike recommend, the row is
                    // not removed from the list here.
                    onSaleGoodsListPresenter.deleteGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.share_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.getShareInfoGoods(goodsViewModel.getGoodsId());
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * Fills a sold-out row. Its actions are open detail, menu toggle, edit, classify and delete,
     * all routed to sellOutGoodsListPresenter; there is no take-off-shelf or share entry.
     */
    private void onBindShopSellOut(final ShopSelloutViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getLogoUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.tv_identification.setVisibility(View.GONE);
            holder.recommend.setVisibility(View.GONE);
            holder.recommend.setText("取消\n推荐");
            // Rows reach this method only when goods type is "1" (see onBindViewHolder), so the
            // test against "0" is false here and the second label is the one set.
            holder.tv_identification.setText(TextUtils.equals(goodsViewModel.getGoodsType(), "0") ? "星链共享" : "本店");
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes flag "2" together with the goods type. The on-sale recommend instead
                    // passes "1" and removes the row.
                    sellOutGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), "2", goodsViewModel.getGoodsType());
                }
            });
            holder.price.setText("¥" + goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            // Uses the same hide-then-reopen step as on-sale rows, keyed on selectPosition, so a
            // recycled holder does not carry over another row's open menu.
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.edit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Fills a warehouse row (status "2") and routes every action to stockGoodsListPresenter.
     * Instead of recommend and share, it offers a shelves action along with edit, classify and
     * delete.
     */
    private void onBindWarehouse(final ShopWarehouseViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getLogoUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.price.setText("¥" + goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            // Reopens the menu only for the selected row, as in the other two bind methods.
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stockGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.shelves_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter to put the item back on sale; the row itself stays in
                    // this list.
                    stockGoodsListPresenter.shelvesGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.edit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stockGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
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
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                }
            });
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stockGoodsListPresenter.deleteGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * Caches the on-sale layout's views once per holder so binds do not search the view tree
     * again. findViewById returns null for an id that is absent from on_sale_goods_list_item, and
     * the bind would then fail on that field.
     */
    public class ShopSaleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView price;
        TextView stock;
        TextView volume;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout edit_layout;
        LinearLayout classify_layout;
        LinearLayout undercarriage_layout;
        LinearLayout delete_layout;
        LinearLayout share_layout;
        RelativeLayout layout_item;

        public ShopSaleViewHolder(View itemView) {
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
            undercarriage_layout = (LinearLayout) itemView.findViewById(R.id.undercarriage_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            share_layout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }
    }

    /**
     * Holds the same views as the on-sale holder except the take-off-shelf and share entries,
     * matching sell_out_goods_list_item.
     */
    public class ShopSelloutViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView price;
        TextView stock;
        TextView volume;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout edit_layout;
        LinearLayout classify_layout;
        LinearLayout delete_layout;
        RelativeLayout layout_item;

        public ShopSelloutViewHolder(View itemView) {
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
     * Has no recommend or identification views, and its bottom menu carries a shelves entry found
     * in stock_goods_list_item.
     */
    public class ShopWarehouseViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView name;
        TextView price;
        TextView stock;
        TextView volume;
        ImageView more;
        View bottom;
        LinearLayout shelves_layout;
        LinearLayout edit_layout;
        LinearLayout classify_layout;
        LinearLayout delete_layout;
        RelativeLayout layout_item;

        public ShopWarehouseViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            stock = (TextView) itemView.findViewById(R.id.stock);
            volume = (TextView) itemView.findViewById(R.id.volume);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            shelves_layout = (LinearLayout) itemView.findViewById(R.id.shelves_layout);
            edit_layout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
            classify_layout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so RecyclerView never asks getItemViewType or
        // onBindViewHolder for a position of a null list.
        return list == null ? 0 : list.size();
    }


    /**
     * For goods type "1", status "1" means on sale when inventory is above 0 and sold out
     * otherwise, and status "2" means warehouse; every other case falls back to SHOP_SALE. For
     * example, type "1" with status "1" and inventory "0" gives SHOP_SELLOUT. Type "1" with status
     * "2" and inventory "8" gives SHOP_WAREHOUSE. Any type "0" item gives SHOP_SALE.
     */
    @Override
    public int getItemViewType(int position) {
        if (list != null) {
            GoodsViewModel model = list.get(position);
            int result = SHOP_SALE;
            final String state = model.getStatus();
            // Inventory is parsed before the type test, so even rows that end as SHOP_SALE without
            // using it need a numeric value. A negative count is treated as sold out because the
            // test is <= 0.
            int goodsInventory = Integer.valueOf(model.getGoodsInventory());
            if (TextUtils.equals(model.getGoodsType(), "1")) {
                if (TextUtils.equals(state, "1") && goodsInventory > 0) {
                    result = SHOP_SALE;
                } else if (TextUtils.equals(state, "1") && goodsInventory <= 0) {
                    result = SHOP_SELLOUT;
                } else if (TextUtils.equals(state, "2")) {
                    result = SHOP_WAREHOUSE;
                }
            } else if (TextUtils.equals(model.getGoodsType(), "0")) {
            }
            return result;
        }
        // Reached only for a null list, for which getItemCount already returns 0.
        return 0;
    }
}
