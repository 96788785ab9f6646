/*
 * An AbsListView adapter for the images attached to a return message, showing up to num pictures
 * plus a trailing add-photo cell while fewer than num are present. New cells are sized as squares
 * for a four-column layout. Real entries load through Glide with a delete button that removes them
 * from the shared data list. The extra position shows the add frame without a delete button.
 */
package com.calrezo.cloudshopmodule.customerservice.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.ViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ReturnMessageAdapter extends ReturnBaseAdapter<String> {
    private Context context;
    private int num;
    private List<String> data;

    public ReturnMessageAdapter(Context context, List<String> data, int num) {
        super(data);
        this.context = context;
        this.data = data;
        this.num = num;
    }

    @Override
    public int getCount() {
        int size = super.getCount();
        // With num set to 3, two entries give 3 cells and three entries also give 3.
        if (size < num) {
            size++;
        }
        return size;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            // The square size is set only when a cell is first inflated; recycled cells keep it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_post_message_img, null);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int space =  Math.round( 4 * dm.density); //Math.round(float)，四舍五入取整数 dp转px
            //17dp 是左右的padding值，乘以dm.density得到px
            int padding = Math.round(17 * dm.density);
            // Four columns share the width left after 17dp of padding on each side and three 4dp
            // gaps; at density 2 and a 1080px width, (1080 - 68 - 24) / 4 = 247px.
            int size = (dm.widthPixels - padding * 2 - space * 3)/4;



            //注意声明的是AbsListView
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(size, size);
            convertView.setLayoutParams(param);

        }
        final ImageView ivPostImg = (ImageView) ViewHolder.getView(convertView, R.id.iv_post_img);
        final ImageView ivPostImgDelete = (ImageView) ViewHolder.getView(convertView, R.id.iv_post_img_delete);
        // Clears any image a recycled cell still shows before the new one is chosen.
        ivPostImg.setImageBitmap(null);

        Logger.i("getItem(position)~~data.size()~~" + data.size());
        //设置添加图片按钮
        if (position>data.size()-1){
            ivPostImg.setImageResource(R.drawable.common_eidt_photoframe_add);
            //删除按钮
            ivPostImgDelete.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(getItem(position)).into(ivPostImg);
            Logger.e("getItem(position)~~"+getItem(position).toString());
            //删除按钮
            ivPostImgDelete.setVisibility(View.VISIBLE);
            ivPostImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes the entry from the list shared with the caller, then redraws so the
                    // add cell can come back.
                    data.remove(position);
                    notifyDataSetChanged();
                }
            });
        }


        return convertView;
    }
}
