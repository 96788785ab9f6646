/*
 * Left column of the category screen. It is built with a category id in its arguments and hands
 * that id back through getCategoryId. filledData shows the top-level categories, highlights the
 * first row and asks the presenter to show that category's content. A row tap changes the
 * highlight and asks the presenter to show the tapped category.
 */
package com.calrezo.cloudshopmodule.commodity.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.adapter.CommodityClassifyAdapter;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.ClassifyPresenter;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.ClassifyView;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(ClassifyPresenter.class)
public class ClassifyFragment extends BaseCommonFragment<ClassifyPresenter> implements ClassifyView {

    private CommodityClassifyAdapter commodityCategoryAdapter;
    private ListView mClassifyLeftListview;
    private List<ClassifyEntity.ListBean> listDatas = new ArrayList<>();
    private String categoryId;
    private Context mContext;
    private ClassifyPresenter classifyPresenter;

    public static ClassifyFragment newInstance(String categoryId) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle bundle = new Bundle();
        // Stored under "cateId", the same key onCreate reads back.
        bundle.putString("cateId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("cateId");
        }

        mContext = getContext();
        // The presenter is kept here because the adapter, filledData and the click listener all
        // use it.
        classifyPresenter = getPresenter();

    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        mClassifyLeftListview = (ListView) view.findViewById(R.id.commodity_category_left_lv);
        // The adapter starts with an empty list; filledData swaps in the real one.
        commodityCategoryAdapter = new CommodityClassifyAdapter(listDatas, mContext,classifyPresenter);
    }

    @Override
    public void filledData(List<ClassifyEntity.ListBean> list) {
        // listDatas is replaced so the click listener indexes the same list the adapter shows.
        listDatas = list;
        commodityCategoryAdapter.setDatas(listDatas);

        mClassifyLeftListview.setAdapter(commodityCategoryAdapter);

        // The first category opens by default, so the list must hold at least one entry.
        ClassifyEntity.ListBean listBean = listDatas.get(0);
        String categId = listBean.getCategId();

        // Row views exist only after the list is laid out, so selecting row 0 is posted to run
        // after that.
        mClassifyLeftListview.post(new Runnable() {
            @Override
            public void run() {
                mClassifyLeftListview.getChildAt(0).setSelected(true);
            }
        });
        classifyPresenter.showFragment(categId);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mClassifyLeftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassifyEntity.ListBean listBean = listDatas.get(position);
                String pcategId = listBean.getCategId();
                classifyPresenter.showFragment(pcategId);
                // Clears the highlight on every row view now attached to the list before marking
                // the tapped one.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setSelected(false);
                }
                view.setSelected(true);
            }
        });
    }
}
