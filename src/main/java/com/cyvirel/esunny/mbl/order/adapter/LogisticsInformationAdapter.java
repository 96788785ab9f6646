/*
 * Draws a tracking timeline in which each LogisticsInformationEntity becomes one row with a
 * message, an optional time, a dot icon and line segments above and below the dot.
 * onBindViewHolder picks which holder method styles the row. With more than one entry it calls the
 * two-argument bindData and tells it whether the row is the last one; with a single entry it calls
 * the one-argument bindData. The first row is styled as the current step in dark text, and every
 * later row in gray.
 */
package com.cyvirel.esunny.mbl.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.ItemLogisticsInformationBinding;
import com.cyvirel.esunny.mbl.order.entity.LogisticsInformationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息Adapter
 */
public class LogisticsInformationAdapter extends RecyclerView.Adapter<LogisticsInformationAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount reports zero before any setData call.
     */
    private List<LogisticsInformationEntity> mList = new ArrayList<>();

    public LogisticsInformationAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<LogisticsInformationEntity> list) {
        // The given list is kept by reference, not copied; a null list makes getItemCount report
        // zero.
        this.mList = list;
        //设置数据,刷新界面
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemLogisticsInformationBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_logistics_information, parent, false);
        return new MyViewHolder(mContext,itemBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Example with three entries: positions 0 and 1 get isEnd false and position 2 gets isEnd
        // true; with one entry the single-item style is used instead.
        if(mList.size() > 1){
            if (position != mList.size()-1){
                holder.bindData(mList.get(position), false);
            }else{
                holder.bindData(mList.get(position), true);
            }
        }else {
            holder.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        private final ItemLogisticsInformationBinding mBinding;

        public MyViewHolder(Context context, ItemLogisticsInformationBinding itemBinding) {
            super(itemBinding.getRoot());
            mContext = context;
            mBinding = itemBinding;
        }

        /**
         * 绑定数据
         *
         * @param isEnd 是否末尾
         */
        public void bindData(LogisticsInformationEntity entity, boolean isEnd) {
            //第一个item，设置选中样式
            if (getPosition() == 0) {
                // Row 0 is the newest step: no line above the dot, a line below it leading to the
                // next row, the current icon, 10 px left padding and dark text. isEnd is not
                // consulted here, because a list of two or more never ends at row 0.
                mBinding.viewLineStart.setVisibility(View.INVISIBLE);
                mBinding.viewLineEnd.setVisibility(View.VISIBLE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_logistics_current);
                mBinding.ivIndex.setImageDrawable(drawable);
                mBinding.llTimerLine.setPadding(10, 0 , 0,0);
                mBinding.tvLogisticsInformationMsg.setTextColor(Color.parseColor("#333333"));
                mBinding.tvLogisticsInformationTime.setTextColor(Color.parseColor("#333333"));
            }else {
                // Every other row gets gray text and icon, 17 px left padding and a line above the
                // dot; the line below is hidden only on the last row, so the timeline stops at its
                // final dot.
                mBinding.tvLogisticsInformationMsg.setTextColor(Color.parseColor("#b2b2b2"));
                mBinding.tvLogisticsInformationTime.setTextColor(Color.parseColor("#b2b2b2"));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_logistics_before_gray);
                mBinding.ivIndex.setImageDrawable(drawable);
                mBinding.llTimerLine.setPadding(17, 0 , 0,0);
                mBinding.viewLineStart.setVisibility(View.VISIBLE);
                if(isEnd){
                    mBinding.viewLineEnd.setVisibility(View.INVISIBLE);
                }else {
                    mBinding.viewLineEnd.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(entity.getTrackInfo())){
                mBinding.tvLogisticsInformationMsg.setText(entity.getTrackInfo());
            }else {
                // Set to empty rather than left alone, so a recycled row does not show the
                // previous entry's message.
                mBinding.tvLogisticsInformationMsg.setText("");
            }
            if (!TextUtils.isEmpty(entity.getTime())){
                mBinding.tvLogisticsInformationTime.setVisibility(View.VISIBLE);
                mBinding.tvLogisticsInformationTime.setText(entity.getTime());
            }else {
                // GONE rather than INVISIBLE, so the row collapses when there is no time.
                mBinding.tvLogisticsInformationTime.setVisibility(View.GONE);
            }
        }

        /**
         * 只有一个item时
         * @param entity
         */
        public void bindData(LogisticsInformationEntity entity) {
                // Single entry: both line segments are hidden so the dot stands alone, with the
                // current icon, 10 px padding and dark text as on row 0.
                mBinding.viewLineStart.setVisibility(View.INVISIBLE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_logistics_current);
                mBinding.ivIndex.setImageDrawable(drawable);
                mBinding.llTimerLine.setPadding(10, 0 , 0,0);
                mBinding.viewLineEnd.setVisibility(View.INVISIBLE);
                mBinding.tvLogisticsInformationMsg.setTextColor(Color.parseColor("#333333"));
                mBinding.tvLogisticsInformationTime.setTextColor(Color.parseColor("#333333"));
            if (!TextUtils.isEmpty(entity.getTrackInfo())){
                mBinding.tvLogisticsInformationMsg.setText(entity.getTrackInfo());
            }else {
                mBinding.tvLogisticsInformationMsg.setText("");
            }
            if (!TextUtils.isEmpty(entity.getTime())){
                mBinding.tvLogisticsInformationTime.setVisibility(View.VISIBLE);
                mBinding.tvLogisticsInformationTime.setText(entity.getTime());
            }else {
                mBinding.tvLogisticsInformationTime.setVisibility(View.GONE);
            }
        }
    }
}
