/*
 * Shows first-level categories in a RecyclerView and keeps one row highlighted. Each row inflates
 * firstcat_item. The holder's click handler reports the tapped position to the registered
 * listener, refreshes the old and new rows, and records the new index in mRecordPosition.
 * onBindViewHolder reads that index to choose between the plain and reverse logo, the text color
 * and the background. setData swaps the list without resetting the highlight index.
 */
package com.calrezo.seller2.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.homepage.model.FirstCategoryModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class FirstCategoryAdapter extends RecyclerView.Adapter<FirstCategoryAdapter.VH> {

    private List<FirstCategoryModel> mData;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any click. setData does not reset it, so
     * the same index stays highlighted in a new list.
     */
    private int mRecordPosition;//记录高亮的item的索引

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
     * The list is held by reference, not copied, and it may be null, in which case getItemCount
     * reports zero rows.
     */
    public FirstCategoryAdapter(Context mContext, List<FirstCategoryModel> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    //设置条目点击监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    //将要显示的数据改变
    public void setData(List<FirstCategoryModel> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.firstcat_item, parent, false);
        //将创建的View注册点击事件
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The list must hold at least getItemCount() entries; null entries leave the holder's
        // views untouched.
        FirstCategoryModel model = mData.get(position);
        if (model != null) {
            // The highlighted row gets the plain small logo, the login_btn text color and a white
            // background. Every other row gets the reverse small logo, the hint text color and a
            // fixed background color.
            if (position == mRecordPosition) {
                ImageManager.displayNetworkImage(model.getLogoUrlS(), holder.logo, options);
                holder.name.setTextColor(mContext.getResources().getColor(R.color.login_btn));
                holder.linearLayout.setBackgroundColor(Color.WHITE);
            } else {
                ImageManager.displayNetworkImage(model.getLogoUrlSReverse(), holder.logo, options);
                holder.name.setTextColor(mContext.getResources().getColor(R.color.edit_text_hint_color));
                holder.linearLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }
            holder.name.setText(model.getCateName());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView logo;
        TextView name;
        LinearLayout linearLayout;

        public VH(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.first_logo_iv);
            name = (TextView) itemView.findViewById(R.id.first_catename_tv);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.first_ll);
            // Only the row's LinearLayout receives clicks, so the highlight logic runs from taps
            // on that view.
            linearLayout.setOnClickListener(this);
        }

        /**
         * Example: with row 0 highlighted, a tap on row 3 reports 3, marks rows 3 and 0 as
         * changed, then sets mRecordPosition to 3. The rebinds run on a later layout pass, so row
         * 3 binds highlighted and row 0 binds plain. Tapping the row that is already highlighted
         * marks it twice, and it stays highlighted.
         */
        @Override
        public void onClick(View v) {
            // With no listener set, a tap neither notifies anyone nor moves the highlight.
            if (mListener != null) {
                // 触发点击回调
                mListener.onItemClick(v, getLayoutPosition());
                //局部刷新数据
                FirstCategoryAdapter.this.notifyItemChanged(getLayoutPosition());
                //局部刷新上次被点击的item
                FirstCategoryAdapter.this.notifyItemChanged(mRecordPosition);
                //重新记录被点击的索引
                mRecordPosition = getLayoutPosition();
            }
        }
    }
}
