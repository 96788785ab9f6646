/*
 * Second step of the address picker. It shows the cities of the province chosen in
 * ProvinceFragment. On a tap it pushes DistrictFragment with that city's districts, the province
 * and city objects, and the growing address label.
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

public class CityFragment extends BaseFragment {
    private ListView listview;
    /**
     * Set in onAttach and used both to push the district screen and to go back.
     */
    private BaseActivity parentActivity;

    private AddressAdapter addressAdapter;
    private List<AddressModel> cities;
    private View back_tv;
    /**
     * Label built so far, the province name; each step appends a space and the picked name.
     */
    private String addressName;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_city;
    }

    @Override
    protected void initView(View view) {
        listview = (ListView) view.findViewById(R.id.listview);
        back_tv = view.findViewById(R.id.left);
        Bundle bundle = getArguments();
        // ProvinceFragment wraps the city list in a one-element ArrayList under "citys", so the
        // list itself is element 0.
        ArrayList list = bundle.getParcelableArrayList("citys");
        cities = (List<AddressModel>) list.get(0);
        addressName = bundle.getString("addressName");
        View head = new View(getActivity());
        head.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Platform.dip2px(mOwnerActivity, 9)));
        // The 9dp spacer is added as a non-selectable header, so it takes no clicks but still
        // occupies list index 0.
        listview.addHeaderView(head, null, false);
        addressAdapter = new AddressAdapter(parentActivity, this);
        addressAdapter.insertList(0, cities);
        listview.setAdapter(addressAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
                // Subtracts the header to index cities, so tapping the first city gives index 1
                // and position 0.
                final int position = index - 1;
                List<AddressModel> list = cities.get(position).getCities();
                Bundle bundle = new Bundle();
                ArrayList holder = new ArrayList<>();
                holder.add(list);
                bundle.putSerializable("city", cities.get(position));
                bundle.putSerializable("province", getArguments().getSerializable("province"));
                bundle.putParcelableArrayList("districts", holder);
                // For example, a label of "A" and a city named "B" gives "A B" for the district
                // screen.
                bundle.putString("addressName", addressName + " " + cities.get(position).getName());
                parentActivity.forwardFragment(new DistrictFragment(), bundle);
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
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        parentActivity = (BaseActivity) activity;
    }
}
