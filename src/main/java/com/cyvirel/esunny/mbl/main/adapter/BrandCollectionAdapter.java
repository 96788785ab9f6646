/*
 * Displays collected brands as an expandable list, with one header per sort letter and one row per
 * brand. The caller supplies a list of groups, and each group is a list of brand models.
 * getGroupView reads the header text from the first model in each group. getChildView binds a
 * brand's logo, name and collect-state button. Taps on the button or on the name/logo area go to
 * one shared click listener. That listener hands the tapped view to the registered
 * IOnCollectionClickListener. The view carries a "group,child" tag, so the receiver can find the
 * model that was tapped.
 */
package com.cyvirel.esunny.mbl.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.main.model.BrandCollectionModel;

import java.util.List;

/**
 * Title：品牌收藏列表
 */

public class BrandCollectionAdapter extends BaseExpandableListAdapter implements SectionIndexer {
    //上下文
    private Context mContext;
    //数据源
    private List<List<BrandCollectionModel>> mLists;


    /**
     * Stays null until setIOnCollectionClickListener is called, so clicks made before that are
     * dropped.
     */
    private IOnCollectionClickListener mIOnCollectionClickListener = null;
    /**
     * item的点击事件
     */
    private final View.OnClickListener mOnClickListener;

    public void setIOnCollectionClickListener(IOnCollectionClickListener IOnCollectionClickListeners) {
        this.mIOnCollectionClickListener = IOnCollectionClickListeners;
    }

    /**
     * The list is kept by reference, so changes to the caller's nested lists show up on the next
     * redraw. One click listener is created here and shared by every child row.
     */
    public BrandCollectionAdapter(Context context, List<List<BrandCollectionModel>> lists) {
        mContext = context;
        mLists = lists;
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is checked when the click happens, not when the row is bound, so it
                // can be registered after rows already exist.
                if (mIOnCollectionClickListener != null) {
                    mIOnCollectionClickListener.onCollectionClick(v);
                }
            }
        };
    }

    @Override
    public int getGroupCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner group counts as zero children, but mLists itself must be non-null here,
        // unlike in getGroupCount.
        return mLists.get(groupPosition) == null ? 0 : mLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Models can't be fetched through getGroup or getChild; the views index mLists directly.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view and holder are built only when there is no recycled view; otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brandcollection_parent, parent, false);
            ParentHolder parentHolder = new ParentHolder(convertView);
            convertView.setTag(parentHolder);
        }
        ParentHolder parentHolder = (ParentHolder) convertView.getTag();
        // Every group must hold at least one model, because the header text is the sort letter of
        // item 0.
        parentHolder.mTv.setText(mLists.get(groupPosition).get(0).getSortLetter());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brandcollection_children, parent, false);
            ChildrenHolder childrenHolder = new ChildrenHolder(convertView);
            convertView.setTag(childrenHolder);
        }
        ChildrenHolder childrenHolder = (ChildrenHolder) convertView.getTag();
        // The first brand in each group has no separator above it, so it sits directly under the
        // header.
        childrenHolder.mView_separateline.setVisibility(childPosition == 0 ? View.GONE : View.VISIBLE);
        // When the model is flagged isDelete, the button shows the 收藏 label with the collect
        // drawable. Otherwise it shows 已收藏 on a flat background.
        if (mLists.get(groupPosition).get(childPosition).isDelete()) {
            childrenHolder.mTv_collect.setText("收藏");
            childrenHolder.mTv_collect.setTextColor(Color.parseColor("#FFF23030"));
            childrenHolder.mTv_collect.setBackgroundResource(R.drawable.shape_brandcollection_collect);
        } else {
            childrenHolder.mTv_collect.setText("已收藏");
            childrenHolder.mTv_collect.setTextColor(Color.parseColor("#ffffff"));
            childrenHolder.mTv_collect.setBackgroundColor(Color.parseColor("#B2B2B2"));

        }
        // Both clickable views carry the same tag under the same key. For example, group 2, child
        // 5 becomes the string "2,5", which the listener can split to find the model.
        childrenHolder.mTv_collect.setTag(R.id.tv_brandcollect_collect, groupPosition + "," + childPosition);
        childrenHolder.mRl_name_logo.setTag(R.id.tv_brandcollect_collect, groupPosition + "," + childPosition);
        // The logo is loaded asynchronously into the recycled ImageView.
        Glide.with(mContext).load(mLists.get(groupPosition).get(childPosition).getLogo()).into(childrenHolder.mIv);
        childrenHolder.mTv_brandname.setText(mLists.get(groupPosition).get(childPosition).getName());
        return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so child-click events from the list are not used. Clicks come
        // only from the listeners set in ChildrenHolder.
        return false;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * 根据item首字母获取当前条所在组
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex is compared with the character code of each group's first sort-letter
        // character. For example, 'B' (66) returns the index of the first group whose letter
        // starts with B. Every group and its sort letter must be non-empty.
        for (int i = 0; i < mLists.size(); i++) {
            if (sectionIndex == mLists.get(i).get(0).getSortLetter().charAt(0)) {
                return i;
            }
        }

        // Returns -1 when no group starts with that character.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    private static class ParentHolder {
        public TextView mTv;

        public ParentHolder(View view) {
            mTv = (TextView) view.findViewById(R.id.tv_itembrandcollection_parent);
        }
    }

    /**
     * This holder is not static because its constructor attaches the adapter's own
     * mOnClickListener.
     */
    private class ChildrenHolder {
        public TextView mTv_collect;
        public ImageView mIv;
        public TextView mTv_brandname;
        public View mView_separateline;
        private final RelativeLayout mRl_name_logo;

        public ChildrenHolder(View view) {
            mTv_collect = (TextView) view.findViewById(R.id.tv_brandcollect_collect);
            mIv = (ImageView) view.findViewById(R.id.iv_brandcollect_logo);
            mTv_brandname = (TextView) view.findViewById(R.id.tv_brandcollect_brandname);
            mView_separateline = view.findViewById(R.id.view_brandcollect_separateline);
            mRl_name_logo = (RelativeLayout) view.findViewById(R.id.rl_brandcollect_name_logo);
            //监听事件添加
            mRl_name_logo.setOnClickListener(mOnClickListener);
            // Both the name/logo area and the collect button send their taps to the same listener,
            // so the receiver tells them apart by the view it is given.
            mTv_collect.setOnClickListener(mOnClickListener);
        }
    }

    public interface IOnCollectionClickListener {
        void onCollectionClick(View view);
    }
}
