/*
 * Backs a RecyclerView of picked image paths, capped at three, with an extra trailing cell that
 * shows an add-photo frame. getItemCount reports one slot more than the list while it holds fewer
 * than three entries. onBindViewHolder loads real entries with Glide and gives each a delete
 * button that removes it from the list. A tap on the extra cell is passed to the registered
 * IRecycleViewIitemClick. The list is held by reference, so deletions here change the caller's
 * list.
 */
package com.calrezo.cloudshopmodule.customerservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IRecycleViewIitemClick;
import com.orhanobut.logger.Logger;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {
    /**
     * Paths or URLs handed to Glide; this is the caller's own list object, and the delete buttons
     * change it.
     */
    private List<String> data;

    private Context context;

    private IRecycleViewIitemClick iRecycleViewIitemClick;

    public RecycleViewAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference and redraws every row, the add cell included.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).
            inflate(R.layout.item_post_message_img_two, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Positions past the last entry are the add cell; with two entries, position 2 lands here.
        if (position>data.size()-1){
            holder.iv_post_img.setImageResource(R.drawable.common_eidt_photoframe_add);
            holder.iv_post_img_delete.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(data.get(position)).into(holder.iv_post_img);
            Logger.e("getItem(position)~~"+data.get(position).toString());

            //删除按钮
            holder.iv_post_img_delete.setVisibility(View.VISIBLE);
            holder.iv_post_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes the entry from the shared list and rebinds everything, which brings
                    // back the add cell once the count drops below three.
                    data.remove(position);
                    notifyDataSetChanged();
                }
            });

        }
        holder.iv_post_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the add cell reports clicks; taps on loaded images do nothing.
                if (position>data.size()-1){
                    if (iRecycleViewIitemClick!=null){
                        iRecycleViewIitemClick.itemClick(position);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // With three or more entries no add cell is appended: 2 entries give 3 slots, 3 give 3,
        // and 4 give 4.
        int size = data == null ? 0 : data.size();
        if (size < 3) {
            size++;
        }
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_post_img;
        ImageView iv_post_img_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_post_img =(ImageView)itemView.findViewById(R.id.iv_post_img);
            iv_post_img_delete =(ImageView)itemView.findViewById(R.id.iv_post_img_delete);
        }
    }
    public IRecycleViewIitemClick getiRecycleViewIitemClick() {
        return iRecycleViewIitemClick;
    }

    public void setiRecycleViewIitemClick(IRecycleViewIitemClick iRecycleViewIitemClick) {
        this.iRecycleViewIitemClick = iRecycleViewIitemClick;
    }

}
