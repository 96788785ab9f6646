/*
 * Shows the cities of a province chosen earlier and passes the choice on through the owner
 * activity's fragment stack. initView reads the cities, the partly filled Address, the name so far
 * and the cascade flag from the arguments. It can prepend a 全部 entry before filling the adapter. A
 * click adds the city to the Address. The Address then goes back to the fragment class named in
 * the arguments or, if none was given, to the fragment returned by
 * getLastWhichFragmentFromStack(3).
 */
package com.calrezo.seller2.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.AddressAdapter;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.Address;
import com.calrezo.seller2.common.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseFragment {
    private List<AddressModel> mCities;
    private AddressAdapter mAddressAdapter;
    private ListView mListView;
    private ImageView mBack;
    private String mAddressName;
    private Bundle mArgument;
    /** 控制是否需要级联全部 */
    private boolean isCascadeAll;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_city;
    }

    @Override
    protected void initView(View view) {
        mArgument = getArguments();
        if (mArgument != null) {
            // A missing flag defaults to false, so no 全部 entry is added.
            isCascadeAll = mArgument.getBoolean("key.cascade.all", false);
        }

        mListView = (ListView) view.findViewById(R.id.listview);
        mBack = (ImageView) view.findViewById(R.id.left);
        mBack.setOnClickListener(this);

        Bundle bundle = getArguments();
        ArrayList list = bundle.getParcelableArrayList("citys");
        final Address address = (Address) bundle.getSerializable("address");
        // The cities arrive wrapped as the only element of a parcelable list, the way
        // ProvinceFragment packs them, so index 0 unwraps them.
        mCities = (List) list.get(0);
        mAddressName = bundle.getString("addressName");
        mAddressAdapter = new AddressAdapter(getOwnerActivity(), this);
        if (isCascadeAll) {
            AddressModel addressModel = new AddressModel();
            addressModel.setName("全部");
            addressModel.setCode("");
            // Inserting at index 0 keeps list positions equal to row positions: row 0 is 全部 and
            // row n is mCities entry n. The added entry has an empty code.
            mCities.add(0, addressModel);
        }
        mListView.setAdapter(mAddressAdapter);
        mAddressAdapter.append(mCities);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Bundle bundle = new Bundle();
                // Row 0 is the 全部 entry only when cascade-all is on. Its city code becomes empty,
                // and the Address goes back only if a target class was supplied; otherwise the
                // click does nothing.
                if (isCascadeAll && position == 0) {
                    address.setCityCode("");
                    address.setCityName("全部");
                    bundle.putSerializable("address", address);
                    if (getArguments() != null) {
                        Class<? extends BaseFragment> clazz = (Class<? extends BaseFragment>) getArguments().getSerializable("key.back.fragment.class");
                        if (clazz != null) {
                            getOwnerActivity().backFragmentByClass(clazz, bundle);
                        }
                    }
                } else {
                    // The chosen city's districts are wrapped as element 0 of a new list, the same
                    // way the cities arrived.
                    List<AddressModel> districts = mCities.get(position).getCities();
                    ArrayList list = new ArrayList();
                    list.add(districts);
                    address.setCityCode(mCities.get(position).getCode());
                    address.setCityName(mCities.get(position).getName());
                    bundle.putParcelableArrayList("districts", list);
                    // For example, addressName "A" and city "B" give "A B".
                    bundle.putString("addressName", mAddressName + " " + mCities.get(position).getName());
                    bundle.putSerializable("address", address);
                    // When a target class is given, the bundle returns there with districts, name
                    // and Address. The code below runs only without one.
                    if (mArgument != null) {
                        Class<? extends BaseFragment> clazz = (Class<? extends BaseFragment>) mArgument.getSerializable("key.back.fragment.class");
                        if (clazz != null) {
                            getOwnerActivity().backFragmentByClass(clazz, bundle);
                            return;
                        }
                    }
                    String code = mCities.get(position).getCode();
                    Bundle newBundle = new Bundle();
                    bundle.putString("code", code);
                    // This replaces the name put above, so the bundle holds the earlier name plus
                    // a space, together with code, province and city copied from the arguments.
                    bundle.putString("addressName", mAddressName + " ");
                    bundle.putSerializable("province", getArguments().getSerializable("province"));
                    bundle.putSerializable("city", getArguments().getSerializable("city"));
                    BaseFragment bf = getOwnerActivity().getLastWhichFragmentFromStack(3);
                    getOwnerActivity().backFragmentByClass(bf.getClass(), bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left:
                // The back arrow pops this fragment without returning a choice.
                getOwnerActivity().backFragment();
                break;
            default:
                break;
        }
    }
}
