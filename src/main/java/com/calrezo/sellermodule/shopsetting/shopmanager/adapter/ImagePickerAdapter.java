/*
 * Shows a grid or list of up to three image tiles from a caller-owned list of image path strings,
 * plus a trailing "add" tile while fewer than three images are present. The item count and each
 * binding read the shared list directly, so the caller must change that list itself and then
 * notify the adapter. A tap on a tile or on its delete icon is passed, with the tile's layout
 * position, to the OnImageClickListener. The adapter never adds or removes images on its own.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.OnImageClickListener;

import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder>{
    //数据集合
    private List<String> imgLists;
    private Context mContext;
    private OnImageClickListener mOnImageClickListener;
    /**
     * Cap on image tiles: at three images the add tile is dropped from the item count.
     */
    private int mMaxNum = 3;


    public ImagePickerAdapter(Context context, List<String> imgLists, OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
        mContext = context;
        this.imgLists = imgLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_img,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position equal to the list size is the extra add tile created by getItemCount; e.g.
        // with 2 images the count is 3 and position 2 binds the add icon with no delete button.
        if(imgLists.size()==0 || imgLists.size()==position){
            Glide.with(mContext).load(R.drawable.icon_add).into(holder.iv_pic);
            holder.iv_del.setVisibility(View.GONE);
        }else{
            // An empty path string skips the Glide load but still shows the delete icon for that
            // slot.
            if (!TextUtils.isEmpty(imgLists.get(position)))
                Glide.with(mContext).load(imgLists.get(position)).into(holder.iv_pic);
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setImageResource(R.drawable.icon_photo_delete);
        }

    }
    //每次都需要重新判断；
    @Override
    public int getItemCount() {
        // E.g. 0 images gives 1 item (only the add tile), 2 give 3, and 3 give exactly 3 with no
        // add tile.
        if(imgLists.size()<mMaxNum) {//添加+号
            return imgLists.size()+1;
        } else {
            return imgLists.size();
        }
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_image_show_picker_pic);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_image_show_picker_del);


            //响应点击事件
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the add tile this position equals the list size, so the listener has to
                    // tell an add request from a click on an existing image.
                    mOnImageClickListener.onClickImage(getLayoutPosition());
                }
            });

            //删除
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only image tiles reach this, since the delete icon is GONE on the add tile.
                    mOnImageClickListener.onDeleteImage(getLayoutPosition());
                }
            });
        }


    }



}
