/*
 * Lists login departments as groups, with their eabacVOList entries as child rows, and tracks one
 * selected group/child pair. The constructor picks the starting selection. On first login it is
 * the first child of the first group. Otherwise it comes from the saved login info.
 * setOnLoginDpeptClickListener then reports that selection right away as a default choice. Tapping
 * a child moves the selection and reports it as a non-default choice. The selected row is drawn
 * with a highlight colour, so the listener must be set after construction for the default callback
 * to fire.
 */
package com.cyvirel.esunny.mbl.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;

import java.util.ArrayList;

/**
 * Title：登录区域列表适配器
 */

public class NewLoginAdapter extends BaseExpandableListAdapter implements SectionIndexer {
    private LoginActivity mActivity;
    private ArrayList<LoginEntity.PDept> mDlist;
    /**
     * -1 means nothing is selected. setOnLoginDpeptClickListener then skips the default callback.
     */
    private int selectGroupPosition = -1;
    private int selectChildPosition = -1;
    private boolean isFirstLogin;

    public NewLoginAdapter(LoginActivity activity, ArrayList<LoginEntity.PDept> dList, boolean isFirstLogin) {
        mActivity = activity;
        mDlist = dList;
        if (isFirstLogin) {
            selectChildPosition = 0;
            selectGroupPosition = 0;
        } else {
            initSelect(dList);
        }
    }

    /**
     * Finds the saved department by deptId, then the saved city inside it. The scan continues past
     * a match, so a later group with the same id wins. If a matching group has no children, the
     * method returns at once and the child position stays -1.
     */
    private void initSelect(ArrayList<LoginEntity.PDept> dList) {
        LoginEntity user = ConfigDao.getInstance().getLoginInfo();
        for (int i = 0; i < dList.size(); i++) {
            // Ids and cities are compared with ==.
            if (user.selDept.deptId == dList.get(i).deptId) {
                selectGroupPosition = i;
                LoginEntity.PDept pDept = dList.get(i);
                if (pDept.eabacVOList != null && !pDept.eabacVOList.isEmpty()) {
                    for (int j = 0; j < dList.get(i).eabacVOList.size(); j++) {
                        if (user.selDept.selEabac.city == pDept.eabacVOList.get(j).city) {
                            selectChildPosition = j;
                            break;
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mDlist == null ? 0 : mDlist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null child list both count as zero children.
        return mDlist.get(groupPosition) == null || mDlist.get(groupPosition).eabacVOList == null ? 0 : mDlist.get(groupPosition).eabacVOList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDlist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDlist.get(groupPosition).eabacVOList.get(childPosition);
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_login_dpept_parent, parent, false);
            ParentHolder parentHolder = new ParentHolder(convertView);
            convertView.setTag(parentHolder);
        }
        ParentHolder parentHolder = (ParentHolder) convertView.getTag();
        // The header shows the area name and the department name, separated by two spaces.
        parentHolder.mTv.setText(mDlist.get(groupPosition).areaName + "  " + mDlist.get(groupPosition).dname);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_login_dpept_children, parent, false);
            ChildrenHolder childrenHolder = new ChildrenHolder(convertView);
            convertView.setTag(childrenHolder);
        }
        final ChildrenHolder childrenHolder = (ChildrenHolder) convertView.getTag();
        final LoginEntity.PDept pDept = mDlist.get(groupPosition);
        if (pDept != null) {
            // The group's child list is read without a null check, so getChildView runs only for
            // groups that getChildrenCount reported as having children.
            final LoginEntity.PDept.EabaC eabaC = pDept.eabacVOList.get(childPosition);
            if (eabaC != null) {
                childrenHolder.mTvCname.setText(eabaC.cnames);
                // A new click listener is attached on every bind, so it always captures the
                // current positions and models of a recycled row.
                childrenHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is updated here, but no redraw is requested, so the
                        // highlight moves only when the list next redraws.
                        selectGroupPosition = groupPosition;
                        selectChildPosition = childPosition;
                        if (mListener != null) {
                            mListener.onDpeptClick(pDept, eabaC, false);
                        }
                    }
                });
            }
        }
        // Only the row matching both the selected group and the selected child gets the highlight
        // colour.
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition) {
            childrenHolder.mTvCname.setTextColor(mActivity.getResources().getColor(R.color.color_F23030));
        } else {
            childrenHolder.mTvCname.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
        }
        // The last child shows the gap view and hides the divider line; the others do the reverse.
        // For example, with three children, positions 0 and 1 show the line and position 2 shows
        // the gap.
        if (childPosition == mDlist.get(groupPosition).eabacVOList.size() - 1) {
            childrenHolder.mViewGrp.setVisibility(View.VISIBLE);
            childrenHolder.mViewLine.setVisibility(View.GONE);
        } else {
            childrenHolder.mViewLine.setVisibility(View.VISIBLE);
            childrenHolder.mViewGrp.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child-click events from the list are not used; each row's root view handles its own
        // clicks.
        return false;
    }

    @Override
    public Object[] getSections() {
        // Returns empty or zero values, so this adapter offers no section lookup.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    private static class ParentHolder {
        public TextView mTv;

        public ParentHolder(View view) {
            mTv = (TextView) view.findViewById(R.id.tv_itemlogindpept_parent);
        }
    }

    private class ChildrenHolder {
        public TextView mTvCname;
        private View mViewGrp;
        private View mViewLine;
        private LinearLayout mLlRoot;

        public ChildrenHolder(View view) {
            mLlRoot = (LinearLayout) view.findViewById(R.id.ll_itemlogindpept_children_root);
            mTvCname = (TextView) view.findViewById(R.id.tv_itemlogindpept_children);
            mViewGrp = view.findViewById(R.id.view_itemlogindpept_children_gap);
            mViewLine = view.findViewById(R.id.view_itemlogindpept_children_line);
        }
    }

    public interface OnLoginDpeptClickListener {
        void onDpeptClick(LoginEntity.PDept pDept, LoginEntity.PDept.EabaC eabaC, boolean isDefault);
    }

    /**
     * Setting the listener also delivers the current selection immediately with isDefault true. A
     * first-login adapter therefore reports the first child of the first group as soon as the
     * listener is set.
     */
    private OnLoginDpeptClickListener mListener;
    public void setOnLoginDpeptClickListener(OnLoginDpeptClickListener listener) {
        mListener = listener;
        // 没有选中项时不回调默认选择
        if (selectGroupPosition < 0 || selectChildPosition < 0) {
            return;
        }
        // No default callback is sent when the selected group has no children.
        if (mDlist.get(selectGroupPosition).eabacVOList != null && !mDlist.get(selectGroupPosition).eabacVOList.isEmpty()) {
            mListener.onDpeptClick(mDlist.get(selectGroupPosition), mDlist.get(selectGroupPosition).eabacVOList.get(selectChildPosition), true);
        }
    }
}
