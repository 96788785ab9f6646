/*
 * First step of the address picker. It loads the province-city-district tree from the bundled
 * address.json asset and lists the provinces. Names matching the three prefixes in the click
 * handler return at once with their code and name. Every other province opens CityFragment with
 * its cities, and the chain ends when DistrictFragment sends the result back to this fragment's
 * opener.
 */
package com.calrezo.seller2.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.shop.adapter.AddressAdapter;
import com.calrezo.seller2.shop.model.AddressModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ProvinceFragment extends BaseFragment {
    private ListView listview;
    private BaseActivity parentActivity;

    private AddressAdapter addressAdapter;
    /**
     * Whole tree parsed in getAddress; each entry nests its cities, and each city nests its
     * districts.
     */
    private List<AddressModel> provinces;
    private View back_tv;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_province;
    }

    @Override
    protected void initView(View view) {
        listview = (ListView) view.findViewById(R.id.listview);
        back_tv = view.findViewById(R.id.left);
        // Must run before the adapter is filled, since it assigns provinces.
        getAddress();
        View head = new View(getActivity());
        head.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Platform.dip2px(mOwnerActivity, 9)));
        listview.addHeaderView(head);
        addressAdapter = new AddressAdapter(parentActivity, this);
        addressAdapter.insertList(0, provinces);
        listview.setAdapter(addressAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
                // The spacer header sits at index 0, so the first province is at index 1.
                final int position = index - 1;
                if (position < 0) {
                    return;
                }
                String curProvince = provinces.get(position).getName();
                // Names starting with any of these three prefixes skip the city and district
                // screens. They return straight to the opener with only a code and name, and no
                // province or city objects.
                if (curProvince.startsWith("台湾") || curProvince.startsWith("香港") || curProvince.startsWith("澳门")) {
                    String code = provinces.get(position).getCode();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code);
                    bundle.putString("addressName", provinces.get(position).getName());
                    // Depth 1 is the fragment below this one; DistrictFragment passes 3 to reach
                    // the same one.
                    BaseFragment bf = parentActivity.getLastWhichFragmentFromStack(1);
                    parentActivity.backFragmentByClass(bf.getClass(), bundle);
                } else {
                    List<AddressModel> list = provinces.get(position).getCities();
                    Bundle bundle = new Bundle();
                    ArrayList holder = new ArrayList<>();
                    holder.add(list);
                    bundle.putSerializable("province", provinces.get(position));
                    // The city list travels as the single element of a raw ArrayList, which
                    // CityFragment unpacks with get(0).
                    bundle.putParcelableArrayList("citys", holder);
                    bundle.putString("addressName", provinces.get(position).getName());
                    parentActivity.forwardFragment(new CityFragment(), bundle);
                }
            }
        });
        back_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left:
                getOwnerActivity().backFragment();
                break;
            default:
                break;
        }
    }

    private void getAddress() {
        InputStream is = null;
        // Reads the asset in one read sized by available(), decodes it as UTF-8 and parses it with
        // Gson into a List<AddressModel>. Any exception is swallowed and leaves provinces null.
        try {
            is = getResources().getAssets().open("address.json");
            byte buffer[] = new byte[is.available()];
            is.read(buffer);
            String result = new String(buffer, "utf-8");
            provinces = (List<AddressModel>) JsonUtils.parseJsonList(result, new TypeToken<List<AddressModel>>() {
            }.getType());
        } catch (Exception e) {
        } finally {
            // Closed in finally so the stream is released whether parsing succeeds or not; errors
            // from close are ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentActivity = (BaseActivity) activity;
    }
}
