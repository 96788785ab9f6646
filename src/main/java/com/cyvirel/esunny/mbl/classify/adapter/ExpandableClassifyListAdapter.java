/*
 * Backs an expandable category list in which each group is a category bean and its children are
 * that bean's sub-category list. The list object passed to the constructor is kept as it is, so
 * the caller and the adapter work on the same data. A selected (group, child) pair, set through
 * setCheckedPosition, decides which rows get the red text and the group marker; the caller must
 * notify the adapter afterwards for rows to redraw. Group and child rows are reused through holder
 * objects kept in each view's tag.
 */
package com.cyvirel.esunny.mbl.classify.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsClassifyNameListEntity;

import java.util.ArrayList;
import java.util.List;

public class ExpandableClassifyListAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor always replaces this with the caller's list, so reads and setData both work
     * on that shared object.
     */
    private List<GoodsClassifyNameListEntity.GoodsClassifyNameBean> mClassifyList = new ArrayList<>();
    private Activity mContext;
    /**
     * Index of the selected group; both indexes default to 0, so the first child of the first
     * group is highlighted before any call to setCheckedPosition.
     */
    private int mGroupPosition;
    /**
     * Index of the selected child within the selected group.
     */
    private int mChildPosition;

    public ExpandableClassifyListAdapter(Activity activity, List<GoodsClassifyNameListEntity.GoodsClassifyNameBean> bean) {

        mClassifyList = bean;
        mContext = activity;
    }

    public void setData(List<GoodsClassifyNameListEntity.GoodsClassifyNameBean> classifyList) {
        // Replaces the contents in place instead of reassigning, so a caller holding the same list
        // also sees the new contents; the view is then notified.
        mClassifyList.clear();
        mClassifyList.addAll(classifyList);
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the list shows nothing.
        return mClassifyList != null ? mClassifyList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, a null group bean or a null child list each count as zero children.
        if (mClassifyList != null) {
            GoodsClassifyNameListEntity.GoodsClassifyNameBean classifyBean = mClassifyList.get(groupPosition);
            if (classifyBean != null) {
                List<GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean> subClassifyList = classifyBean.getSubGoodsClassifyList();
                if (subClassifyList != null) {
                    return subClassifyList.size();
                }
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mClassifyList != null ? mClassifyList.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null at the first null level: the list, the group bean or its child list.
        if (mClassifyList != null) {
            GoodsClassifyNameListEntity.GoodsClassifyNameBean classifyBean = mClassifyList.get(groupPosition);
            if (classifyBean != null) {
                List<GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean> subClassifyList = classifyBean.getSubGoodsClassifyList();
                if (subClassifyList != null) {
                    return subClassifyList.get(childPosition);
                }
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves; a child's id is its index within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupItemHolder groupHolder;
        // Views are inflated and looked up only for a new row; a reused row takes its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classify_expandable_group, parent, false);
            groupHolder = new GroupItemHolder();
            groupHolder.tvClassifyName = (TextView) convertView.findViewById(R.id.tv_goods_classify_name);
            groupHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_classify_list_arrow);
            groupHolder.vLine = convertView.findViewById(R.id.v_line);
            groupHolder.vMark = convertView.findViewById(R.id.v_mark);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupItemHolder) convertView.getTag();
        }
        GoodsClassifyNameListEntity.GoodsClassifyNameBean classifyBean = mClassifyList.get(groupPosition);
        if (classifyBean != null) {
            groupHolder.tvClassifyName.setText(classifyBean.getName());
            // The group holding the selected child shows the marker and red text, and every other
            // group hides the marker and uses gray text.
            if (groupPosition == mGroupPosition) {
                groupHolder.vMark.setVisibility(View.VISIBLE);
                groupHolder.tvClassifyName.setTextColor(Color.parseColor("#FFF23030"));
            } else {
                groupHolder.vMark.setVisibility(View.GONE);
                groupHolder.tvClassifyName.setTextColor(Color.parseColor("#333333"));
            }
        }
        // The divider shows only under the last group while it is collapsed. Example: with 4
        // groups, group 3 collapsed shows the line; once expanded its children sit below it and
        // the line hides.
        groupHolder.vLine.setVisibility(groupPosition == (mClassifyList.size() - 1) && !isExpanded ? View.VISIBLE : View.GONE);
        if (isExpanded) { // 向下展开，标志向上
            groupHolder.ivArrow.setBackgroundResource(R.drawable.common_icon_up);
        } else {
            // 向上缩起,标志向下
            groupHolder.ivArrow.setBackgroundResource(R.drawable.common_icon_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildItemHolder itemHolder;
        // Same reuse pattern as group rows, with a single cached text view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classify_expandable_child, parent, false);
            itemHolder = new ChildItemHolder();
            itemHolder.tvSubClassifyName = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ChildItemHolder) convertView.getTag();
        }

        GoodsClassifyNameListEntity.GoodsClassifyNameBean classifyBean = mClassifyList.get(groupPosition);
        if (classifyBean != null) {
            List<GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean> subClassifyList = classifyBean.getSubGoodsClassifyList();
            if (subClassifyList != null) {
                GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean subClassifyBean = subClassifyList.get(childPosition);
                itemHolder.tvSubClassifyName.setText(subClassifyBean.getName());
                // Both indexes must match. Example: with (1, 2) selected, child (1, 2) is red,
                // while child (0, 2) stays gray.
                if (groupPosition == mGroupPosition && childPosition == mChildPosition) {
                    itemHolder.tvSubClassifyName.setTextColor(Color.parseColor("#FFF23030"));
                } else {
                    itemHolder.tvSubClassifyName.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        return convertView;
    }

    /**
     * 记录上次点击的分类组和子分类 确保同级的分类和子分类同时只能选中一个
     *
     * @param groupPosition
     * @param childPosition
     */
    public void setCheckedPosition(int groupPosition, int childPosition) {
        // Only stores the pair; rows change colour after the caller calls notifyDataSetChanged, as
        // ClassifyFragment2 does after each call.
        mGroupPosition = groupPosition;
        mChildPosition = childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported as selectable.
        return true;
    }

    /**
     * Caches a group row's views so findViewById runs only when the row is inflated.
     */
    class GroupItemHolder {
        TextView tvClassifyName;
        ImageView ivArrow;
        View vMark;
        View vLine;
    }

    /**
     * Caches a child row's name view for reuse.
     */
    class ChildItemHolder {
        TextView tvSubClassifyName;
    }
}
