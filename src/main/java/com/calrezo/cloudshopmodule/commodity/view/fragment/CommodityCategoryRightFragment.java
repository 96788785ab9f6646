/*
 * Right column of the category screen. It shows the subcategories of one parent category as an
 * expandable list with every group open and no way to collapse one. onCreate reads the parent id
 * from its arguments and requests data at once. FilledData then fills the group names and the
 * name-to-subcategory map that the adapter reads. FilledData uses the list view set in initView.
 */
package com.calrezo.cloudshopmodule.commodity.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.adapter.CommodityClassifyExpandAdapter;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyTwoEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.ClassifyRightPresenter;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CategoryRightView;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(ClassifyRightPresenter.class)
public class CommodityCategoryRightFragment extends BaseCommonFragment<ClassifyRightPresenter> implements CategoryRightView {

    private ExpandableListView mExpandableListview;
    private CommodityClassifyExpandAdapter mExpandAdapter;
    private Context context;

    private String pcategId;
    /**
     * Group names in the order received; the adapter uses them as keys into mapDatas.
     */
    private List<String> groupList = new ArrayList<>();
    private Map<String, List<ClassifyTwoEntity.ListBean.SubCategoryBean>> mapDatas = new HashMap<>();
    private ClassifyRightPresenter classifyRightPresenter;

    public static CommodityCategoryRightFragment newInstance(String pcategId) {
        CommodityCategoryRightFragment fragment = new CommodityCategoryRightFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pcategId", pcategId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        classifyRightPresenter = getPresenter();
        if (getArguments() != null) {
            pcategId = getArguments().getString("pcategId");
        }
        // The request starts before the view exists; the reply is shown through FilledData.
        classifyRightPresenter.getData(pcategId);
    }
    @Override
    protected int getViewId() {
        return R.layout.fragment_commodity_category_right;
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        // The view lookup runs only when a view was passed in.
        if (view != null) {
            mExpandableListview = (ExpandableListView) view.findViewById(R.id.commodity_category_right_fl_epdblv);
        }
    }

    @Override
    public void FilledData(List<ClassifyTwoEntity.ListBean> list) {

        for (int i = 0; i < list.size(); i++) {
            ClassifyTwoEntity.ListBean listBean = list.get(i);
            String categName = listBean.getCategName();

            // Each group gets its own new list holding that category's subcategories.
            List<ClassifyTwoEntity.ListBean.SubCategoryBean> itemsList = new ArrayList<>();

            groupList.add(categName);

            List<ClassifyTwoEntity.ListBean.SubCategoryBean> subCategoryList = listBean.getSubCategory();
            for (int j = 0; j < subCategoryList.size(); j++) {
                ClassifyTwoEntity.ListBean.SubCategoryBean subCategoryBean = subCategoryList.get(j);
                itemsList.add(subCategoryBean);
            }

            mapDatas.put(categName, itemsList);
        }

        mExpandAdapter = new CommodityClassifyExpandAdapter(groupList, mapDatas, context);

        mExpandableListview.setAdapter(mExpandAdapter);
        // 隐藏分组指示图标
        mExpandableListview.setGroupIndicator(null);
        // 默认展开
        int groupCount = mExpandableListview.getCount();
        // groupCount is read before any group opens, when the count equals the number of groups.
        for (int i = 0; i < groupCount; i++) {
            mExpandableListview.expandGroup(i);
        }
        // 点击分组时不折叠
        mExpandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true uses up the group tap, so ExpandableListView neither collapses
                // the group nor does anything else with it.
                return true;
            }
        });
    }
}
