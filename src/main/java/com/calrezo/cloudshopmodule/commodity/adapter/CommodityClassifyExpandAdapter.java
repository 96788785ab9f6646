/*
 * Feeds an expandable list whose headers are the strings in groups and whose rows are the
 * sub-categories stored in children under each header string. Every child lookup goes through the
 * group name, so the group list fixes the order and the map supplies the rows. Tapping a row opens
 * CommodityListActivity through JumpUtil with that row's category id. The adapter keeps the list
 * and map it is given, not copies of them.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyTwoEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityListFramgentPresenter;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityListActivity;
import com.calrezo.cloudshopmodule.common.utils.JumpUtil;

import java.util.List;
import java.util.Map;

/**
 * 二级分类 (组) 和其下的三级分类 (子项); 点子项进入该分类的商品列表.
 */
public class CommodityClassifyExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Each name is both a header label and the key into children, so two equal names would show
     * the same child rows.
     */
    private List<String> groups;
    private Map<String, List<ClassifyTwoEntity.ListBean.SubCategoryBean>> children;
    private Context context;

    public CommodityClassifyExpandAdapter(List<String> groups, Map<String, List<ClassifyTwoEntity.ListBean.SubCategoryBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no map entry reports zero rows instead of failing, so it shows as an empty
        // header.
        List<ClassifyTwoEntity.ListBean.SubCategoryBean> list = children.get(groups.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ClassifyTwoEntity.ListBean.SubCategoryBean getChild(int groupPosition, int childPosition) {
        // There is no null check here, so this relies on being asked only for positions below
        // getChildrenCount, which is zero for a group with no map entry.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are plain positions, which change when the data changes, so the list
        // is told not to treat them as stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params; a recycled view skips this.
            convertView = LayoutInflater.from(context).inflate(R.layout.commodity_category_right_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.commodity_category_right_group_tv)).setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.commodity_category_right_child_item, parent, false);
        }
        final ClassifyTwoEntity.ListBean.SubCategoryBean bean = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.commodity_category_right_child_tv)).setText(bean.getCategName());
        // The listener is replaced on every bind, so a recycled row opens the category of its
        // current position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("entrance", "1");
                bundle.putString("categoryids", bean.getCategId());
                bundle.putStringArray("object", CommodityListFramgentPresenter.entranceOne);
                JumpUtil.jump(context, -1, CommodityListActivity.class.getName(), bundle);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
