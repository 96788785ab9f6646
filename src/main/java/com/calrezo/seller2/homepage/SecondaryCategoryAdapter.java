/*
 * Lists second-level categories in a RecyclerView. Each row is inflated from secondcat_item and
 * shows the small logo and the subcategory name. A click on a row's LinearLayout goes from the
 * holder to the registered listener along with the row's layout position. Unlike the first-level
 * adapter, this adapter keeps no highlighted row. setData replaces the list and redraws every row.
 */
package com.calrezo.seller2.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.homepage.model.SecondaryCategoryModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class SecondaryCategoryAdapter extends RecyclerView.Adapter<SecondaryCategoryAdapter.ViewHolder> {

    private Context mContext;
    private List<SecondaryCategoryModel> mData;

    //创造一个监听接口，回调被选中的是哪一个条目。
    public interface OnItemClickListener {
        /**
         * 当选项被单击的时候回调该函数。
         *
         * @param view     单击的选项。
         * @param position 选项的索引。
         */
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;


    /**
     * Loading, an empty URI and failure all show the default image. Both memory and disk caching
     * are on. RGB_565 drops alpha and uses two bytes per pixel, and EXACTLY scales each logo to
     * its view's size.
     */
    public static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_loading_img_default)
            .showImageForEmptyUri(R.drawable.ic_loading_img_default)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build(); // 网络图片显示时使用的选项

    /**
     * The list is kept by reference and may be null, in which case getItemCount reports zero rows.
     */
    public SecondaryCategoryAdapter(Context context, List<SecondaryCategoryModel> data) {
        mContext = context;
        mData = data;
    }

    //设置条目点击监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
        // Registering a listener also triggers a full rebind of every row.
        notifyDataSetChanged();
    }

    //将要显示的数据改变
    public void setData(List<SecondaryCategoryModel> data) {
        // Replacing the list always triggers a full rebind, with no per-item change animation.
        this.mData = data;
        this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.secondcat_item, parent, false);
        //将创建的View注册点击事件
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //在此处建立ViewHolder和数据的绑定
        SecondaryCategoryModel model = mData.get(position);
        // Null entries are skipped without touching the holder's views. Otherwise the small logo
        // and the subcategory name are written on each bind.
        if (model != null) {
            ImageManager.displayNetworkImage(model.getLogoUrlS(), holder.logo, options);
            holder.name.setText(model.getSubCateName());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView logo;
        TextView name;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.second_iv);
            name = (TextView) itemView.findViewById(R.id.second_tv);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.second_ll);
            // Only the LinearLayout is wired for clicks, so a tap on another part of the row
            // reaches the listener only if it falls within that view.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time through getLayoutPosition, so it reflects the
            // row's current place in the laid-out list. Without a listener the tap is ignored.
            if (mListener != null) {
                // 触发点击回调
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
