/*
 * Shows goods in a RecyclerView using one of two row layouts, picked from each item's goodsType
 * string, and tracks a multi-selection across the rows. The selection lives in two maps keyed by
 * adapter position. selectedGoodsMap holds the chosen items, and selectedGoodsStateMap holds the
 * tick state that binding reads to draw each checkbox. Row taps, goodsSelectAll and
 * goodsUnSelectAll update both maps and then tell the CheckItemListener whether anything is
 * chosen. setData, insertData, removeItem and clear wipe both maps because the position keys stop
 * matching rows, while addData appends and keeps them.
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
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.BatchGoodsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BatchRecommendedSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData stores the caller's list itself, and setData(null) leaves this null. getItemCount,
     * getItemViewType, addData, insertData, removeItem and clear all allow for that.
     */
    private List<GoodsViewModel> list = new ArrayList<>();
    private Context context;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int XIAODIAN_ITEM = 0;
    private static final int XINGLIAN_ITEM = 1;

    /**
     * Keyed by adapter position, not by item. The LinkedHashMap keeps the order in which positions
     * were added, so callers iterating it see that order. goodsSelect treats an entry here as
     * "selected".
     */
    private Map<Integer, GoodsViewModel> selectedGoodsMap = new LinkedHashMap<>();
    /**
     * Tick state per position, where a missing key draws as unchecked. After a deselect, a false
     * entry stays here while the position is gone from selectedGoodsMap.
     */
    private Map<Integer, Boolean> selectedGoodsStateMap = new HashMap<>();
    private BatchGoodsActivity.CheckItemListener checkItemListener;

    /**
     * Returns the live map, so changes a caller makes also change this adapter's selection.
     */
    public Map<Integer, GoodsViewModel> getSelectedGoodsMap() {
        return selectedGoodsMap;
    }

    public Map<Integer, Boolean> getSelectedGoodsStateMap() {
        return selectedGoodsStateMap;
    }

    public BatchRecommendedSaleAdapter(Context context, BatchGoodsActivity.CheckItemListener checkItemListener) {
        this.context = context;
        this.checkItemListener = checkItemListener;
    }

    /**
     * The adapter keeps a reference to the caller's list rather than a copy, so later addData,
     * insertData and removeItem calls change that list.
     */
    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        clearSelectedMap();
        notifyDataSetChanged();
    }

    /**
     * The selection is kept because appended rows take positions after the existing ones, so the
     * existing keys still point at the same items.
     */
    public void addData(List<GoodsViewModel> lists) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size or List.add throws. The selection is cleared because every row
     * from position onward shifts down by one.
     */
    public void insertData(int position, GoodsViewModel goodsViewModel) {
        if (this.list != null) {
            this.list.add(position, goodsViewModel);
            clearSelectedMap();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first element equal to the argument. The selection is cleared because the rows
     * after it shift up.
     */
    public void removeItem(GoodsViewModel goodsViewModel) {
        if (this.list != null && this.list.indexOf(goodsViewModel) != -1) {
            this.list.remove(goodsViewModel);
            clearSelectedMap();
            this.notifyDataSetChanged();

        }
    }

    public void clear() {
        clear(true);
    }

    /**
     * @param isNeedNotifyDataSetChanged 是否需要通知移除 默认通知
     */
    public void clear(boolean isNeedNotifyDataSetChanged) {
        // clear(false) empties both the data and the selection without redrawing, which leaves the
        // refresh to the caller.
        if (list != null) list.clear();
        clearSelectedMap();
        if (isNeedNotifyDataSetChanged) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the two constants leaves this null, but getItemViewType returns
        // only those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case XIAODIAN_ITEM:
                viewHolder = new XiaoDianViewHolder(LayoutInflater.from(context).inflate(R.layout.batch_on_sale_goods_list_item, parent, false));
                break;
            case XINGLIAN_ITEM:
                viewHolder = new XingLianViewHolder(LayoutInflater.from(context).inflate(R.layout.batch_on_sale_goods_list_of_star_league_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsViewModel goodsViewModel = list.get(position);
        // The casts below rely on getItemViewType giving an empty goodsType the XiaoDian layout as
        // well. Any other goodsType also gets that layout, and is bound as a shop row.
        if (TextUtils.equals(goodsViewModel.getGoodsType(), "1") || TextUtils.isEmpty(goodsViewModel.getGoodsType())) {
            // goodsType "1" or empty: shop goods
            XiaoDianViewHolder shopViewHolder = (XiaoDianViewHolder) holder;
            onBindXiaoDianViewHolder(shopViewHolder, goodsViewModel, position);
        } else if (TextUtils.equals(goodsViewModel.getGoodsType(), "0")) {
            // goodsType "0": star league goods
            XingLianViewHolder starViewHolder = (XingLianViewHolder) holder;
            onBindXingLianViewHolder(starViewHolder, goodsViewModel, position);
        } else {
            onBindXiaoDianViewHolder((XiaoDianViewHolder) holder, goodsViewModel, position);
        }
    }

    private void onBindXiaoDianViewHolder(final XiaoDianViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            // The logo load is started on every bind, so a recycled view is given the current
            // row's image.
            Glide.with(context).load(goodsViewModel.getLogoUrl()).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.price.setText("¥" + goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());
            // The listener captures the position at bind time, and goodsSelect uses it both as the
            // map key and to look up the item.
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSelect(position, holder.op);
                }
            });

            // 多选框选中与不选中处理
            if (selectedGoodsStateMap.containsKey(position)) {
                boolean isChecked = selectedGoodsStateMap.get(position);
                if (isChecked)
                    holder.op.setImageResource(R.drawable.common_icon_choice_s);
                else
                    holder.op.setImageResource(R.drawable.common_icon_choice_n);
            } else {
                // No entry means the row has not been tapped since the last clear. Every branch
                // sets the image because a recycled view would otherwise keep the previous row's
                // tick.
                holder.op.setImageResource(R.drawable.common_icon_choice_n);
            }
            holder.category.setText("分类：" + goodsViewModel.getTagName());
        }
    }

    private void onBindXingLianViewHolder(final XingLianViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getLogoUrl()).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.tv_identification.setVisibility(View.VISIBLE);
            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());
            String goodsPrice = goodsViewModel.getGoodsPrice();
            holder.price.setText("原价: ¥" + goodsPrice);
            String sellPrice = goodsViewModel.getSellPrice();
            String isPriceIncrease = goodsViewModel.getIsPriceIncrease();
            // The added-price and original-price lines are hidden first on each bind, so a
            // recycled view does not carry them over. They are shown again only when increasePrice
            // is non-empty.
            if (holder.addedPrice.getVisibility() == View.VISIBLE)
                holder.addedPrice.setVisibility(View.GONE);
            if (holder.price.getVisibility() == View.VISIBLE)
                holder.price.setVisibility(View.GONE);
            // Example: with increasePrice "5", the row shows "已加价: ¥5" plus the original price.
            // With an empty increasePrice and isPriceIncrease "1", a sell price of "20" is shown
            // as "售价: ¥20 (可改价)".
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
                if (holder.addedPrice.getVisibility() == View.GONE)
                    holder.addedPrice.setVisibility(View.VISIBLE);
                holder.addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());
                if (holder.price.getVisibility() == View.GONE)
                    holder.price.setVisibility(View.VISIBLE);

                // Anchors the price block below the category text and left-aligned with it. The
                // plain int margins are pixels. Both branches apply the same params.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW,R.id.category_tv);
                params.addRule(RelativeLayout.ALIGN_LEFT,R.id.category_tv);
                params.bottomMargin = 11;
                params.topMargin= 10;
                holder.priceInfoLayout.setLayoutParams(params);
            } else {
                if ("1".equals(isPriceIncrease)) {
                    sellPrice += " (可改价)";
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW,R.id.category_tv);
                params.addRule(RelativeLayout.ALIGN_LEFT,R.id.category_tv);
                params.bottomMargin = 11;
                params.topMargin= 10;
                holder.priceInfoLayout.setLayoutParams(params);
            }
            holder.sellPrice.setText("售价: ¥" + sellPrice);
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSelect(position, holder.op);
                }
            });

            // 多选框选中与不选中处理
            if (selectedGoodsStateMap.containsKey(position)) {
                boolean isChecked = selectedGoodsStateMap.get(position);
                if (isChecked)
                    holder.op.setImageResource(R.drawable.common_icon_choice_s);
                else
                    holder.op.setImageResource(R.drawable.common_icon_choice_n);
            } else {
                holder.op.setImageResource(R.drawable.common_icon_choice_n);
            }

        }
        holder.category.setText("分类：" + goodsViewModel.getTagName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The default XIAODIAN_ITEM also covers a null, empty or unrecognised goodsType. This has
        // to agree with the casts in onBindViewHolder, or a holder would be cast to the wrong
        // class.
        int result = XIAODIAN_ITEM;
        if (list != null) {
            if (TextUtils.equals(list.get(position).getGoodsType(), "1"))
                result = XIAODIAN_ITEM;
            else if (TextUtils.equals(list.get(position).getGoodsType(), "0"))
                result = XINGLIAN_ITEM;
        }
        return result;
    }


    /**
     * Holder for the shop row layout. Each field is found once per inflated view and reused on
     * rebinds.
     */
    public class XiaoDianViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tv_identification;
        TextView name;
        ImageView op;
        TextView price, stock, volume;
        RelativeLayout layout_item;
        ImageView more;
        private TextView category;

        public XiaoDianViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            op = (ImageView) itemView.findViewById(R.id.op);
            price = (TextView) itemView.findViewById(R.id.price);
            stock = (TextView) itemView.findViewById(R.id.stock);
            volume = (TextView) itemView.findViewById(R.id.volume);
            more = (ImageView) itemView.findViewById(R.id.more);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
            category = (TextView) itemView.findViewById(R.id.category_tv);
        }
    }

    /**
     * Holder for the star row layout. The rules bind sets on priceInfoLayout through
     * RelativeLayout.LayoutParams only take effect while its parent is a RelativeLayout.
     */
    public class XingLianViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        LinearLayout priceInfoLayout;
        TextView tv_identification;
        TextView name, addedPrice, drawPrice, sellPrice, price;
        ImageView op;
        RelativeLayout layout_item;
        TextView category;

        public XingLianViewHolder(View itemView) {
            super(itemView);
            priceInfoLayout = (LinearLayout) itemView.findViewById(R.id.price_info_layout);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            op = (ImageView) itemView.findViewById(R.id.op);
            drawPrice = (TextView) itemView.findViewById(R.id.draw_price);
            sellPrice = (TextView) itemView.findViewById(R.id.sell_price);
            price = (TextView) itemView.findViewById(R.id.price);
            addedPrice = (TextView) itemView.findViewById(R.id.added_price);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
            category = (TextView) itemView.findViewById(R.id.category_tv);
        }
    }

    /**
     * Toggles one row and updates only the tapped checkbox, with no full redraw. Example: the
     * first tap on position 2 finds no entry, so the state becomes true and the item is added. A
     * second tap finds the entry with state true, so the state becomes false and the item is
     * removed.
     */
    private void goodsSelect(int position, ImageView goodsSelect) {
        if (selectedGoodsMap.containsKey(position) && selectedGoodsStateMap.get(position)) {
            selectedGoodsStateMap.put(position, false);
            goodsSelect.setImageResource(R.drawable.common_icon_choice_n);
            if (selectedGoodsMap.containsKey(position))
                selectedGoodsMap.remove(position);
        } else {
            selectedGoodsStateMap.put(position, true);
            goodsSelect.setImageResource(R.drawable.common_icon_choice_s);
            GoodsViewModel goodsViewModel = list.get(position);
            if (!selectedGoodsMap.containsKey(position)) {
                selectedGoodsMap.put(position, goodsViewModel);
            }
        }
        // Reports after every toggle whether any item remains selected.
        if (selectedGoodsMap.isEmpty())
            checkItemListener.isCheckedItem(false);
        else
            checkItemListener.isCheckedItem(true);
    }

    /**
     * Marks every row as selected. Items not yet in the map are appended and get setRefresh(true),
     * and already selected positions keep their place in the order. The full redraw then ticks
     * every visible checkbox.
     */
    public void goodsSelectAll() {
        int count = getItemCount();
        for (int position = 0; position < count; position++) {
            if (!selectedGoodsMap.containsKey(position)) {
                GoodsViewModel goodsViewModel = list.get(position);
                selectedGoodsMap.put(position, goodsViewModel);
                goodsViewModel.setRefresh(true);
            }
            Boolean goodsState = selectedGoodsStateMap.get(position);
            if (goodsState == null || !goodsState)
                selectedGoodsStateMap.put(position, true);
        }
        if (selectedGoodsMap.isEmpty())
            checkItemListener.isCheckedItem(false);
        else
            checkItemListener.isCheckedItem(true);
        notifyDataSetChanged();
    }

    /**
     * Inverts each row rather than clearing them: selected positions are removed with
     * setRefresh(false), and unselected ones are added. Example: with 3 rows and only position 1
     * chosen, rows 0 and 2 end up selected. If every row was chosen, the result is empty and the
     * listener gets false.
     */
    public void goodsUnSelectAll() {
        int count = getItemCount();
        for (int position = 0; position < count; position++) {
            GoodsViewModel goodsViewModel = list.get(position);
            if (selectedGoodsMap.containsKey(position)) {
                selectedGoodsMap.remove(position);
                goodsViewModel.setRefresh(false);
            } else
                selectedGoodsMap.put(position, goodsViewModel);
            // A missing state means "unselected", so it becomes true. This keeps the state map in
            // step with the item map just updated.
            Boolean goodsState = selectedGoodsStateMap.get(position);
            if (goodsState == null)
                selectedGoodsStateMap.put(position, true);
            else
                selectedGoodsStateMap.put(position, !goodsState);
        }
        if (selectedGoodsMap.isEmpty())
            checkItemListener.isCheckedItem(false);
        else
            checkItemListener.isCheckedItem(true);
        notifyDataSetChanged();
    }

    /**
     * Empties both maps without redrawing and without calling the listener. Callers that change
     * the list redraw afterwards.
     */
    public void clearSelectedMap() {
        if (!selectedGoodsMap.isEmpty()) {
            selectedGoodsMap.clear();
        }
        if (!selectedGoodsStateMap.isEmpty()) {
            selectedGoodsStateMap.clear();
        }
    }
}
