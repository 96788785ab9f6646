/*
 * Turns one list of UnRecordAccountTypeModel into ListView rows of two kinds, group headings and
 * entries. getItemViewType takes the kind from each model's getTypeParent. getView creates a row
 * and holder on first use and pulls the holder back from the row's tag when the view is recycled.
 * updateModel writes the model's fields into it. Entries show name, time, status name and amount
 * text as received, and a color string from the model tints status and amount. Nothing is loaded
 * from the network.
 */
package com.calrezo.seller2.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.finance.model.UnRecordAccountItemModel;
import com.calrezo.seller2.finance.model.UnRecordAccountListModel;
import com.calrezo.seller2.finance.model.UnRecordAccountTypeModel;

import java.util.List;

public class ExtractInDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so changes to it reach the screen only after notifyDataSetChanged.
     */
    private List<UnRecordAccountTypeModel> list;
    public static final int ITEM_TYPE_TITLE = 0;
    public static final int ITEM_TYPE = 1;
    /**
     * Two view types in all, reported by getViewTypeCount, so getTypeParent must return 0 for
     * headings and 1 for entries.
     */
    public static final int[] ITEM_TYPES = new int[]{ITEM_TYPE_TITLE, ITEM_TYPE};

    public ExtractInDetailAdapter(Context context, List<UnRecordAccountTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and so do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExtractInDetailAdapter.ViewHolder holder = null;
        int type = getItemViewType(position);
        UnRecordAccountTypeModel model = list.get(position);
        if (type == ITEM_TYPES[0]) {//标题
            if (convertView == null) {
                holder = new ViewTitleHolder();
                ViewTitleHolder titleHolder = (ViewTitleHolder) holder;
                convertView = LayoutInflater.from(context).inflate(R.layout.account_title_item, null);
                titleHolder.tv_account_title = (TextView) convertView.findViewById(R.id.tv_account_title);
                convertView.setTag(holder);
            } else {
                // Reuse is safe because the list view only recycles a view into a row of the same
                // type, so this tag is a ViewTitleHolder.
                holder = (ViewHolder) convertView.getTag();
            }
        } else if (type == ITEM_TYPES[1]) {//详情
            if (convertView == null) {
                holder = new ViewItemHolder();
                ViewItemHolder itemHolder = (ViewItemHolder) holder;
                // Entry rows use extract_detail_item, which carries name, money, time and state
                // text views and no image.
                convertView = LayoutInflater.from(context).inflate(R.layout.extract_detail_item, null);
                itemHolder.nameTextView = (TextView) convertView.findViewById(R.id.extract_name);
                itemHolder.moneyTextView = (TextView) convertView.findViewById(R.id.extract_money);
                itemHolder.dateTextView = (TextView) convertView.findViewById(R.id.extract_time);
                itemHolder.stateTextView = (TextView) convertView.findViewById(R.id.extract_state);
                convertView.setTag(holder);
            } else {
                // Set when this entry row was first inflated, so the tag is a ViewItemHolder.
                holder = (ViewHolder) convertView.getTag();
            }
        }
        // updateModel tests the model's class rather than the view type, so the model class and
        // getTypeParent must agree for the cast inside it to succeed.
        updateModel(model, holder);
        return convertView;
    }

    private void updateModel(UnRecordAccountTypeModel model, ViewHolder holder) {
        if (model instanceof UnRecordAccountListModel) {
            UnRecordAccountListModel mUnRecordAccountListModel = (UnRecordAccountListModel) model;
            ViewTitleHolder titleHolder = (ViewTitleHolder) holder;
            titleHolder.tv_account_title.setText(mUnRecordAccountListModel.getGroup_name());
        } else if (model instanceof UnRecordAccountItemModel) {
            UnRecordAccountItemModel mUnRecordAccountItemModel = (UnRecordAccountItemModel) model;
            ViewItemHolder itemHolder = (ViewItemHolder) holder;
            itemHolder.nameTextView.setText(mUnRecordAccountItemModel.getName());
            itemHolder.dateTextView.setText(mUnRecordAccountItemModel.getTime());
            itemHolder.stateTextView.setText(mUnRecordAccountItemModel.getStatusName());
            // Shown exactly as the model gives it, with no sign or formatting.
            itemHolder.moneyTextView.setText(mUnRecordAccountItemModel.getAmount());
            // With a readable color such as "#1E90FF", status and amount both take it. An
            // unreadable string makes Color.parseColor throw IllegalArgumentException, and the
            // catch applies the default color instead.
            if(mUnRecordAccountItemModel.getMoneyColor()!=null) {
                try {
                    itemHolder.stateTextView.setTextColor(Color.parseColor(mUnRecordAccountItemModel.getMoneyColor()));
                    itemHolder.moneyTextView.setTextColor(Color.parseColor(mUnRecordAccountItemModel.getMoneyColor()));
                }catch (Exception e){
                    itemHolder.stateTextView.setTextColor(Color.parseColor("#656362"));
                    itemHolder.moneyTextView.setTextColor(Color.parseColor("#656362"));
                }
            }else{
                // Written even when no color is set, so a reused row loses the previous entry's
                // tint.
                itemHolder.stateTextView.setTextColor(Color.parseColor("#656362"));
                itemHolder.moneyTextView.setTextColor(Color.parseColor("#656362"));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getTypeParent();
    }

    @Override
    public int getViewTypeCount() {

        return ITEM_TYPES.length;
    }

    /**
     * Shared supertype, so either holder fits one variable and one view tag.
     */
    class ViewHolder {

    }

    class ViewTitleHolder extends ViewHolder {
        TextView tv_account_title;
    }

    class ViewItemHolder extends ViewHolder {
        TextView nameTextView;
        TextView dateTextView;
        TextView stateTextView;
        TextView moneyTextView;
    }
}
