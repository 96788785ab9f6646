/*
 * Binds SearchGoodsVM items into RecyclerView rows with name, commission, price, location, a Glide
 * image, an add/delete icon and two optional badges. Row and icon taps go to an optional
 * SearchGoodsSetOnItemClick listener with the bound position. notifyPositionData toggles one
 * item's state and redraws only that row, so a caller can flip the icon after a tap. setData swaps
 * the whole list and redraws all rows.
 */
package com.calrezo.sellermodule.search.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.search.model.viewmodel.SearchGoodsVM;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.SearchGoodsViewHolder> {

    private Context context;
    private List<SearchGoodsVM> list;
    private SearchGoodsSetOnItemClick goodsOnItemClick;

    public SearchGoodsAdapter(Context context, List<SearchGoodsVM> list) {
        this.context = context;
        this.list = list;
    }
    public void setData(List<SearchGoodsVM> list){
        this.list=list;
        notifyDataSetChanged();
    }
    /**
     * 条目刷新数据
     */
    public void notifyPositionData(int pos,SearchGoodsVM vm){
        // Removing and re-inserting at the same index keeps the list size and every other position
        // unchanged. State "1" or "2" becomes "0"; anything else, such as "0" or null, becomes
        // "1". Example: an item at pos 3 with state "2" becomes "0", and row 3 rebinds with the
        // delete icon. pos must lie in 0..size-1, or remove throws.
        list.remove(pos);
        if ("1".equals(vm.getGoodsState())||"2".equals(vm.getGoodsState())){
            vm.setGoodsState("0");
        }else {
            vm.setGoodsState("1");
        }
        list.add(pos,vm);
        // notifyItemChanged rebinds only this row, and the rebind recomputes its icon from the new
        // state.
        notifyItemChanged(pos);
    }
    @Override
    public SearchGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.search_item_goods_goods,parent,false));
    }

    @Override
    public void onBindViewHolder(final SearchGoodsViewHolder holder, final int position) {
        SearchGoodsVM vm=list.get(position);
        holder.tv_goods_name.setText(vm.getGoodsName());
        holder.tv_goods_commission.setText(vm.getCommission());
        holder.tv_goods_money.setText(vm.getGoodsMoney());
        holder.tv_address.setText(vm.getGoodsLocation());
        Glide.with(context).load(vm.getLogoUrl()).centerCrop().crossFade().into(holder.iv_logo);
        // States "1" and "2" both show the add icon, the same pair that notifyPositionData treats
        // as one group; any other value shows the delete icon.
        holder.iv_add_goods.setImageResource("1".equals(vm.getGoodsState())||"2".equals(vm.getGoodsState()) ? R.drawable.common_icon_add : R.drawable.common_icon_delete);
        holder.layout_item.setOnClickListener(new View.OnClickListener() {  //条目点击事件
            @Override
            public void onClick(View v) {
                if (goodsOnItemClick!=null){
                    goodsOnItemClick.setOnItemClick(v,position);
                }
            }
        });
        // The icon view is handed to the listener so it can be updated in place.
        holder.iv_add_goods.setOnClickListener(new View.OnClickListener() { //＋号事件
            @Override
            public void onClick(View v) {
                if (goodsOnItemClick!=null){
                    goodsOnItemClick.setAddImageAddClivk(v,position,holder.iv_add_goods);
                }
            }
        });
        // Each badge is set to VISIBLE or GONE on every bind, so a recycled row never keeps a
        // badge from another item. GONE also frees the badge's space in the layout.
        if ("1".equals(vm.getIsSeaAmoy())){   //显示
            holder.iv_ht.setVisibility(View.VISIBLE);
        }else { //隐藏
            holder.iv_ht.setVisibility(View.GONE);
        }
        // TextUtils.equals treats a null flag as unequal, so a null hides the badge just like "0".
        if (TextUtils.equals("1",vm.getIsSpike())){//显示
            holder.iv_ms.setVisibility(View.VISIBLE);
        }else {
            holder.iv_ms.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setGoodsOnItemClick(SearchGoodsSetOnItemClick goodsOnItemClick) {
        this.goodsOnItemClick = goodsOnItemClick;
    }

    public interface SearchGoodsSetOnItemClick{
        public void setOnItemClick(View v,int position);
        public void setAddImageAddClivk(View v,int position, ImageView imageView);
    }
    /**
     * Caches every child view once per inflated row; the casts require the layout ids to match
     * these widget types.
     */
    class SearchGoodsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_item;
        private ImageView iv_logo;
        private TextView tv_goods_name;
        private TextView tv_goods_commission;
        private TextView tv_goods_money;
        private TextView tv_address;
        private ImageView iv_add_goods;
        private ImageView iv_ht;
        private ImageView iv_ms;
        private TextView tv_ms_price_origin;
        private TextView tv_ms_price;

        public SearchGoodsViewHolder(View itemView) {
            super(itemView);
            layout_item = (LinearLayout)itemView. findViewById(R.id.layout_item);
            iv_logo = (ImageView)itemView. findViewById(R.id.iv_logo);
            tv_goods_name = (TextView)itemView. findViewById(R.id.tv_goods_name);
            tv_goods_commission = (TextView)itemView. findViewById(R.id.tv_goods_commission);
            tv_goods_money = (TextView)itemView. findViewById(R.id.tv_goods_money);
            tv_address = (TextView)itemView. findViewById(R.id.tv_address);
            iv_add_goods = (ImageView)itemView. findViewById(R.id.iv_add_goods);
            iv_ht= (ImageView)itemView.findViewById(R.id.iv_ht);
            iv_ms= (ImageView)itemView.findViewById(R.id.iv_ms);
            tv_ms_price_origin= (TextView)itemView.findViewById(R.id.tv_ms_price_origin);
            tv_ms_price= (TextView)itemView.findViewById(R.id.tv_ms_price);
        }
    }
}
