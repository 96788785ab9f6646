/*
 * Shows the seller's own goods in a RecyclerView, one row per GoodsViewModel with a Glide-loaded
 * image, name, price, stock, sales count, category and a check icon, and tracks which rows are
 * picked for a batch action. A tap on a row goes through goodsSelect, while goodsSelectAll and
 * goodsUnSelectAll change every row at once. All three write the same two position-keyed maps
 * together, then tell the CheckItemListener whether the model map holds anything. onBindViewHolder
 * reads only the state map to choose the icon, so both maps must stay keyed alike.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class BatchGoodsListOfOwnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsViewModel> list = new ArrayList<>();
    /**
     * The key is the item's position at the time it was selected, and the LinkedHashMap keeps
     * entries in selection order. addData leaves this map and the state map untouched; setData,
     * insertData, removeItem and clear empty both, since they move the rows off those positions.
     */
    private Map<Integer,GoodsViewModel> selectedGoodsMap = new LinkedHashMap<>();
    /**
     * Checked flag per position. A missing key shows as unchecked, and goodsSelect unboxes this
     * value for any key found in selectedGoodsMap, so every such key must exist here too.
     */
    private Map<Integer,Boolean> selectedGoodsStateMap = new HashMap<>();
    /**
     * Called with true whenever selectedGoodsMap is non-empty after a selection change, and with
     * false otherwise.
     */
    private BatchGoodsActivity.CheckItemListener checkItemListener;

    public BatchGoodsListOfOwnAdapter(Context context, BatchGoodsActivity.CheckItemListener checkItemListener) {
        this.context = context;
        this.checkItemListener = checkItemListener;
    }

    /**
     * Returns the adapter's own map, so a caller that changes it changes the selection too.
     */
    public Map<Integer, GoodsViewModel> getSelectedGoodsMap() {
        return selectedGoodsMap;
    }

    public Map<Integer, Boolean> getSelectedGoodsStateMap() {
        return selectedGoodsStateMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OwnViewHolder(LayoutInflater.from(context).inflate(R.layout.batch_goods_list_of_own_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OwnViewHolder ownViewHolder = (OwnViewHolder) holder;
        GoodsViewModel goodsViewModel = list.get(position);
        if(goodsViewModel != null){
            Glide.with(context).load(goodsViewModel.getLogoUrl()).into(ownViewHolder.ivIcon);
            ownViewHolder.name.setText(goodsViewModel.getGoodsName());
            ownViewHolder.price.setText("¥"+goodsViewModel.getGoodsPrice());
            ownViewHolder.stock.setText("库存: "+goodsViewModel.getGoodsInventory());
            ownViewHolder.volume.setText("销量: "+goodsViewModel.getGoodsSaleNum());

            // The listener keeps the position from this bind; every list change here calls
            // notifyDataSetChanged, which rebinds the row and installs a listener with the new
            // position.
            ownViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSelect(position,ownViewHolder.imgOp);
                }
            });

            // The icon is set on every bind, unchecked included, because a recycled holder may
            // still show the check from an earlier row.
            if(selectedGoodsStateMap.containsKey(position)){
                boolean isChecked = selectedGoodsStateMap.get(position);
                if(isChecked){
                    ownViewHolder.imgOp.setImageResource(R.drawable.common_icon_choice_s);
                }else {
                    ownViewHolder.imgOp.setImageResource(R.drawable.common_icon_choice_n);
                }
            }else {
                ownViewHolder.imgOp.setImageResource(R.drawable.common_icon_choice_n);
            }

            ownViewHolder.category.setText("分类："+goodsViewModel.getTagName());
        }
    }

    @Override
    public int getItemCount() {
        // list can be null after setData(null); the adapter then reports zero rows.
        return list == null ? 0 : list.size();
    }

    public boolean isEmpty() { return getItemCount() == 0; }

    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        clearSelectedMap();
        notifyDataSetChanged();
    }

    /**
     * lists must not be null, since addAll throws on a null argument.
     */
    public void addData(List<GoodsViewModel> lists) {
        if (list == null) list = new ArrayList<>();
        list.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Does nothing while list is null; position must lie between 0 and the current size, as
     * List.add requires.
     */
    public void insertData(int position,GoodsViewModel goodsViewModel){
        if(list != null){
            list.add(position,goodsViewModel);
            clearSelectedMap();
            notifyDataSetChanged();
        }
    }

    public void removeItem(GoodsViewModel goodsViewModel){
        if(list != null && list.indexOf(goodsViewModel) != -1){
            list.remove(goodsViewModel);
            clearSelectedMap();
            notifyDataSetChanged();
        }
    }

    public void clear() { clear(true); }

    /**
     * With false, the list and selection are emptied without a notify, so the caller must call
     * notifyDataSetChanged before the view next lays out.
     */
    public void clear(boolean isNeedNotifyDataSetChanged) {
        if (list != null) list.clear();
        clearSelectedMap();
        if (isNeedNotifyDataSetChanged)
            notifyDataSetChanged();
    }

    class OwnViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView ivIcon;
        TextView name;
        ImageView imgOp;
        TextView price;
        TextView stock;
        TextView volume;
        TextView category;

        public OwnViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            ivIcon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            imgOp = itemView.findViewById(R.id.op);
            price = itemView.findViewById(R.id.price);
            stock = itemView.findViewById(R.id.stock);
            volume = itemView.findViewById(R.id.volume);
            category = itemView.findViewById(R.id.category_tv);
        }
    }

    // Toggles the selection of the item at position and reports whether anything is selected.
    private void goodsSelect(int position, ImageView goodsSelect){
        // A row counts as selected only if it is in the model map and its flag is true; anything
        // else, including a row never tapped, takes the select branch. For example, the first tap
        // on row 3 stores true and list.get(3), and the second stores false and removes that
        // entry.
        if(selectedGoodsMap.containsKey(position) &&
                selectedGoodsStateMap.get(position)){
            selectedGoodsStateMap.put(position,false);
            goodsSelect.setImageResource(R.drawable.common_icon_choice_n);
            if(selectedGoodsMap.containsKey(position)){
                selectedGoodsMap.remove(position);
            }
        }else {
            selectedGoodsStateMap.put(position,true);
            goodsSelect.setImageResource(R.drawable.common_icon_choice_s);
            GoodsViewModel model = list.get(position);
            if(!selectedGoodsMap.containsKey(position)){
                selectedGoodsMap.put(position,model);
            }
        }

        if(selectedGoodsMap.isEmpty()){
            checkItemListener.isCheckedItem(false);
        }else {
            checkItemListener.isCheckedItem(true);
        }
    }

    /**
     * Rows missing from the model map are added in index order and get setRefresh(true); rows
     * already there keep their entry. Every state becomes true, so with one or more rows the
     * listener receives true.
     */
    public void goodsSelectAll(){
        int count = getItemCount();
        for(int i = 0 ; i < count ; i++){
            if(!selectedGoodsMap.containsKey(i)){
                GoodsViewModel model = list.get(i);
                selectedGoodsMap.put(i,model);
                model.setRefresh(true);
            }

            Boolean goodsState = selectedGoodsStateMap.get(i);
            if(goodsState == null || !goodsState){
                selectedGoodsStateMap.put(i,true);
            }
        }

        if(selectedGoodsMap.isEmpty()){
            checkItemListener.isCheckedItem(false);
        }else {
            checkItemListener.isCheckedItem(true);
        }

        notifyDataSetChanged();
    }

    // Inverts the selection state of every item.
    public void goodsUnSelectAll(){
        // Removed rows get setRefresh(false), and a missing state counts as false. For example,
        // with three rows and only row 1 selected, rows 0 and 2 end up selected and row 1 does
        // not.
        int count = getItemCount();
        for(int i = 0 ; i < count ; i++){
            GoodsViewModel model = list.get(i);

            if(selectedGoodsMap.containsKey(i)){
                selectedGoodsMap.remove(i);
                model.setRefresh(false);
            }else {
                selectedGoodsMap.put(i,model);
            }

            Boolean goodsState = selectedGoodsStateMap.get(i);
            if(goodsState == null){
                selectedGoodsStateMap.put(i,true);
            }else {
                selectedGoodsStateMap.put(i,!goodsState);
            }
        }

        if(selectedGoodsMap.isEmpty()){
            checkItemListener.isCheckedItem(false);
        }else {
            checkItemListener.isCheckedItem(true);
        }

        notifyDataSetChanged();
    }

    /**
     * Sends no notify; setData, insertData and removeItem call notifyDataSetChanged after it.
     */
    public void clearSelectedMap(){
        if(!selectedGoodsMap.isEmpty()) selectedGoodsMap.clear();
        if(!selectedGoodsStateMap.isEmpty()) selectedGoodsStateMap.clear();
    }
}
