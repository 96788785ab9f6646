/*
 * Feeds grouped city data to an ExpandableListView. Each CityListBean becomes a group row showing
 * its heading, and each CityBean in its cityList becomes a child row showing the area name. Rows
 * are recycled through an ItemHolder kept in the view's tag. The adapter also acts as a
 * SectionIndexer so that SideBar can turn a touched letter into a group position; only
 * getPositionForSection does real work, while getSections and getSectionForPosition return fixed
 * values. One city can be highlighted by id through setCheckedItem.
 */
package com.cyvirel.esunny.mbl.ui.switchcity.model;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.entity.CityBean;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter implements SectionIndexer {

    private ArrayList<CityListData.CityListBean> mAllCityBeen = new ArrayList<>();
    private Activity mContext;
    /**
     * Id of the highlighted city, compared with each child's areaId when its row is bound.
     */
    private String checkedCityId = "";

    /**
     * Keeps the caller's list itself rather than a copy, so setData later clears and refills that
     * same list object.
     */
    public ExpandableListViewAdapter(Activity context, ArrayList<CityListData.CityListBean> allCityBeen) {
        this.mAllCityBeen = allCityBeen;
        mContext = context;
    }

    /**
     * The argument must be a different list from the one held: the held list is cleared first, so
     * passing it back would leave no groups. notifyDataSetChanged makes the view rebind its rows.
     */
    public void setData(List<CityListData.CityListBean> allCityBeen){
        mAllCityBeen.clear();
        mAllCityBeen.addAll(allCityBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mAllCityBeen != null ?mAllCityBeen.size() : 0;
    }

    /**
     * A null group or a null cityList counts as zero children instead of failing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (mAllCityBeen != null) {
            CityListData.CityListBean cityListBean = mAllCityBeen.get(groupPosition);
            if (cityListBean != null) {
                List<CityBean> cityNodes = cityListBean.cityList;
                if (cityNodes != null) {
                    return cityNodes.size();
                }
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mAllCityBeen != null ? mAllCityBeen.get(groupPosition) : null;
    }

    /**
     * Returns null when the group or its cityList is null; an out-of-range position still throws
     * from the list's get.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (mAllCityBeen != null) {
            CityListData.CityListBean cityListBean = mAllCityBeen.get(groupPosition);
            if (cityListBean != null) {
                List<CityBean> cityNodes = cityListBean.cityList;
                if (cityNodes != null) {
                    return cityNodes.get(childPosition);
                }
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are unique only inside one group, for example the first city of every group has id
     * 0, which matches hasStableIds reporting false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemHolder groupHolder = null;
        // Inflates the group layout only when no recycled view is passed in; otherwise it reuses
        // the holder from the tag. A null group leaves the recycled text as it was.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_expandable_group, null);
            groupHolder = new ItemHolder();
            groupHolder.tvCityName = (TextView) convertView.findViewById(R.id.tv_letter);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ItemHolder) convertView.getTag();
        }

        CityListData.CityListBean cityListBean = mAllCityBeen.get(groupPosition);
        if (cityListBean != null) {
            groupHolder.tvCityName.setText(cityListBean.cityFirst);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_expandable_child, null);
            itemHolder = new ItemHolder();
            itemHolder.tvCityName = (TextView) convertView.findViewById(R.id.tv_city_name);
            itemHolder.lineView = convertView.findViewById(R.id.v_line);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        CityListData.CityListBean cityListBean = mAllCityBeen.get(groupPosition);
        if (cityListBean != null) {
            List<CityBean> cityNodes = cityListBean.cityList;
            if (cityNodes != null) {
                CityBean cityBean = cityNodes.get(childPosition);
                itemHolder.tvCityName.setText(cityBean.areaName);
                // The checked city is drawn in a fixed highlight colour and all others in the base
                // text colour. Both branches set a colour, so a recycled row never keeps the
                // previous row's colour.
                if (TextUtils.equals(cityBean.areaId, checkedCityId)) {
                    itemHolder.tvCityName.setTextColor(Color.parseColor("#ED3700"));
                } else {
                    itemHolder.tvCityName.setTextColor(mContext.getResources().getColor(R.color.base_333333));
                }
                // The divider is hidden under the last city of a group. For example, with three
                // cities only positions 0 and 1 show it, and the else branch restores it on
                // recycled rows.
                if (childPosition == cityNodes.size() - 1) {
                    itemHolder.lineView.setVisibility(View.GONE);
                } else {
                    itemHolder.lineView.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Only stores the id; rows pick it up the next time they are bound, such as after
     * notifyDataSetChanged.
     */
    public void setCheckedItem(String checkedCityId) {
        this.checkedCityId = checkedCityId;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans linearly for the first group whose heading, upper-cased, starts with the section
     * character; section is the char code that SideBar passes. For example, headings "a" and "B"
     * with section 'B' give 1. Groups with empty or null headings are skipped, and -1 means no
     * match.
     */
    @Override
    public int getPositionForSection(int section) {

        if (mAllCityBeen != null) {
            for (int i = 0; i < mAllCityBeen.size(); i++) {
                String cityLetter = mAllCityBeen.get(i).cityFirst;
                if (!TextUtils.isEmpty(cityLetter)) {
                    char firstChar = cityLetter.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
