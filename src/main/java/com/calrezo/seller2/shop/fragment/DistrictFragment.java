/*
 * Last step of the address picker. It lists the districts of the chosen city. When one is tapped,
 * it returns the district code, the full address label and the province and city to the fragment
 * that opened ProvinceFragment. The districts arrive as element 0 of the "districts" array built
 * by CityFragment.
 */
package com.calrezo.seller2.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.shop.adapter.AddressAdapter;
import com.calrezo.seller2.shop.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class DistrictFragment extends BaseFragment {
    private ListView listview;
    private BaseActivity parentActivity;

    private AddressAdapter addressAdapter;
    private List<AddressModel> districts;
    private View back_tv;
    private String addressName;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_district;
    }

    @Override
    protected void initView(View view) {
        listview = (ListView) view.findViewById(R.id.listview);
        back_tv = view.findViewById(R.id.left);
        Bundle bundle = getArguments();
        ArrayList list = bundle.getParcelableArrayList("districts");
        // CityFragment stores the district list as the only element, so it is unwrapped here.
        districts = (List<AddressModel>) list.get(0);
        addressName = bundle.getString("addressName");
        View head = new View(getActivity());
        head.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Platform.dip2px(mOwnerActivity, 9)));
        // Unlike CityFragment's header, this one is added selectable, so a tap on it reaches the
        // listener with index 0.
        listview.addHeaderView(head);
        addressAdapter = new AddressAdapter(parentActivity, this);
        addressAdapter.insertList(0, districts);
        listview.setAdapter(addressAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
                final int position = index - 1;
                // Index 0 is the spacer header, and position -1 would be out of range for
                // districts.
                if (position < 0) {
                    return;
                }
                String code = districts.get(position).getCode();
                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                // Completes the label: "A B" plus district "C" becomes "A B C".
                bundle.putString("addressName", addressName + " " + districts.get(position).getName());
                bundle.putSerializable("province", getArguments().getSerializable("province"));
                bundle.putSerializable("city", getArguments().getSerializable("city"));
                // Depth 3 is two more than the 1 that ProvinceFragment passes for its direct
                // return, matching the city and district screens stacked in between. Either way
                // the result bundle goes back to the same earlier fragment.
                BaseFragment bf = parentActivity.getLastWhichFragmentFromStack(3);
                parentActivity.backFragmentByClass(bf.getClass(), bundle);
            }
        });
        back_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left:
                parentActivity.backFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a BaseActivity host; this reference serves both the result return and
        // the back button.
        parentActivity = (BaseActivity) activity;
    }
}
