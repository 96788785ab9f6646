/*
 * RecyclerView adapter that shows a list of goods logo URLs, one item_logo view per entry. Each
 * holder's ImageView tag records the URL last sent to the loader. Rebinding the same URL leaves
 * the view untouched, while a different URL starts a load whose bitmap fades in on completion. An
 * empty URL is passed to the loader for its default drawable and also clears the tag.
 */
package com.calrezo.seller2.order.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.log.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsLogoAdapter extends RecyclerView.Adapter<GoodsLogoAdapter.MyViewHolder>{

    private LayoutInflater inflater;


    private List<String> goodsLogos= new ArrayList<String>();
    /**
     * Stores the caller's list reference as is; a null list is allowed and counts as zero items.
     */
    public GoodsLogoAdapter(LayoutInflater inflater,List<String> goodsLogos){
        this.inflater = inflater;
        this.goodsLogos = goodsLogos;
    }

    @Override
    public GoodsLogoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null when no inflater was given.
        MyViewHolder myViewHolder = null;
        if(inflater != null)
            myViewHolder = new MyViewHolder(inflater.inflate(
                    R.layout.item_logo, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String logoUrl = goodsLogos.get(position);
        Logger.i("goodsadapter","onBindViewHolder ~~~~~~url:"+logoUrl);
        // 以tag记录已加载的url，避免重复加载
        if(!TextUtils.isEmpty(logoUrl) && !logoUrl.equals(holder.logoIv.getTag())){
            // Reached only for a non-empty URL that differs from the tag. Once the bitmap arrives,
            // the view fades in over 100 ms.
            ImageManager.displayNetworkImage(logoUrl,holder.logoIv,NORMAL_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    FadeInBitmapDisplayer.animate(view, 100);
                }
            });
            // The tag is set right after the request, not on completion, so rebinding this URL
            // before the load ends does not start a second load.
            holder.logoIv.setTag(logoUrl);
        } else if(TextUtils.isEmpty(logoUrl)){
            // The loader shows the default drawable for an empty URL.
            ImageManager.displayNetworkImage(logoUrl, holder.logoIv, NORMAL_IMAGE_OPTIONS);
            // Clearing the tag lets a later non-empty URL, even the one shown before, load again
            // into this holder.
            holder.logoIv.setTag(null);
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe: a null list reports zero items instead of failing.
        return goodsLogos != null? goodsLogos.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView logoIv;
        public MyViewHolder(View itemView) {
            super(itemView);
            logoIv= (ImageView) itemView.findViewById(R.id.item_goods_iv);
        }
    }





    /**
     * Besides the empty and failure drawables, these options also show the default drawable while
     * a load is in progress, so a reset view is not left blank.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_loading_img_default)
            .showImageForEmptyUri(R.drawable.ic_loading_img_default)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
}
