/*
 * Binds a list of SearchCovenantVM items into RecyclerView rows that show a name, a count, a
 * Glide-loaded picture and an icon chosen by status. Taps on the row and on the icon go, with the
 * bound position, to one optional IOnItemClick listener. Nothing happens on a tap until
 * setOnItemClick is called. The list is held by reference and read by getItemCount and
 * onBindViewHolder, so it must be non-null before the adapter is attached. setData swaps the list.
 */
package com.calrezo.sellermodule.search.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCovenantVM;

import java.util.List;

public class SearchCovenantAdapter extends RecyclerView.Adapter<SearchCovenantAdapter.CovenantViewHolder> {
    private Context context;
    private List<SearchCovenantVM> list;
    private IOnItemClick onItemClick;

    public SearchCovenantAdapter(Context context, List<SearchCovenantVM> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Replaces the held list reference and calls notifyDataSetChanged, so every visible row is
     * rebound rather than updated item by item.
     */
    public void setData(List<SearchCovenantVM> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public CovenantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row root's layout params are resolved.
        return new CovenantViewHolder(LayoutInflater.from(context).inflate(R.layout.search_item_covenant_goods,parent,false));
    }

    @Override
    public void onBindViewHolder(final CovenantViewHolder holder, final int position) {
        SearchCovenantVM vm=list.get(position);
        holder.tv_goods_name.setText(vm.getPackageName());
        holder.tv_goods_num.setText(vm.getPackageProductCount());
        Glide.with(context).load(vm.getPackagePicUrl()).centerCrop().crossFade().into(holder.iv_logo);
        // Status "1" shows the add icon; any other value, including null, shows the delete icon,
        // and "1".equals keeps a null status from throwing.
        holder.iv_add_goods.setImageResource("1".equals(vm.getStatus()) ? R.drawable.common_icon_add : R.drawable.common_icon_delete);
        // A fresh listener is set on each bind, replacing the one from the row's earlier use, so a
        // recycled row reports the position it was last bound to.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   if (onItemClick!=null){
                       onItemClick.setOnItemClick(v,position);
                   }
            }
        });
        holder.iv_add_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null){
                    // The icon view is passed so the listener can change its image directly
                    // without a rebind.
                    onItemClick.setAddImageAddClivk(v,position,holder.iv_add_goods);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Both callbacks get the position captured at bind time; the second also gets that row's icon
     * view.
     */
    public interface IOnItemClick{
        public void setOnItemClick(View view, int position);
        public void setAddImageAddClivk(View view, int position, ImageView iv_add_goods);
    }
    /**
     * Looks up each child once when the holder is created so binds avoid repeated findViewById;
     * the casts require those ids to be these widget types in the layout.
     */
    class CovenantViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout_item;
        private ImageView iv_logo;
        private TextView tv_goods_name;
        private TextView tv_goods_num;
        private ImageView iv_add_goods;

        public CovenantViewHolder(View itemView) {
            super(itemView);
            layout_item = (LinearLayout)itemView. findViewById(R.id.layout_item);
            iv_logo = (ImageView)itemView. findViewById(R.id.iv_logo);
            tv_goods_name = (TextView)itemView. findViewById(R.id.tv_goods_name);
            tv_goods_num = (TextView)itemView. findViewById(R.id.tv_goods_num);
            iv_add_goods = (ImageView)itemView. findViewById(R.id.iv_add_goods);
        }
    }
}
