/*
 * Lists provinces parsed from the address.json asset and starts the address selection. A click
 * fills a new Address with the province and forwards a CityFragment carrying that province's
 * cities. The optional 全部 row instead returns the Address at once. The cascade flag and the return
 * target class from the arguments are copied to CityFragment so it can finish the selection the
 * same way.
 */
package com.calrezo.seller2.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.AddressAdapter;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.Address;
import com.calrezo.seller2.common.model.AddressModel;
import com.calrezo.seller2.common.utils.JsonUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ProvinceFragment extends BaseFragment {

    private List<AddressModel> mProvinces;
    private AddressAdapter mAddressAdapter;

    private ListView mListview;
    private ImageView mBack;
    private Bundle mArgument;
    /** 控制是否需要级联全部 */
    private boolean isCascadeAll;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_province;
    }

    @Override
    protected void initView(View view) {
        mArgument = getArguments();

        if (mArgument != null) {
            isCascadeAll = mArgument.getBoolean("key.cascade.all", false);
        }

        // Must run after isCascadeAll is read and before the adapter is filled, because it sets
        // mProvinces and inserts the 全部 entry.
        initAddress();
        mBack = (ImageView) bindView(R.id.left);
        mListview = (ListView) bindView(R.id.listview);
        mAddressAdapter = new AddressAdapter(mOwnerActivity, this);
        mListview.setAdapter(mAddressAdapter);
        mAddressAdapter.append(mProvinces);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Bundle bundle = new Bundle();
                final Address address = new Address();
                // Position 0 matches the entry inserted in initAddress. The Address gets an empty
                // province code and is returned only if a target class was supplied.
                if (isCascadeAll && position == 0) {
                    address.setProvinceCode("");
                    address.setProviceName("全部");
                    bundle.putSerializable("address", address);

                    if (getArguments() != null) {
                        Class<? extends BaseFragment> clazz = (Class<? extends BaseFragment>) getArguments().getSerializable("key.back.fragment.class");
                        if (clazz != null) {
                            getOwnerActivity().backFragmentByClass(clazz, bundle);
                        }
                    }
                } else {
                    String name = mProvinces.get(position).getName();
                    List<AddressModel> citys = mProvinces.get(position).getCities();
                    ArrayList list = new ArrayList();
                    // The city list travels as element 0 of a parcelable list, and CityFragment
                    // unwraps it with get(0).
                    list.add(citys);
                    bundle.putParcelableArrayList("citys", list);
                    address.setProvinceCode(mProvinces.get(position).getCode());
                    address.setProviceName(mProvinces.get(position).getName());
                    bundle.putString("addressName", mProvinces.get(position).getName());
                    bundle.putSerializable("address", address);
                    // Without arguments neither key is copied, so CityFragment sees no cascade
                    // flag and no return target. A missing class is copied as null.
                    if (mArgument != null) {
                        Class<? extends BaseFragment> clazz = (Class<? extends BaseFragment>) mArgument.getSerializable("key.back.fragment.class");
                        bundle.putSerializable("key.back.fragment.class", clazz);
                        bundle.putBoolean("key.cascade.all", isCascadeAll);
                    }
                    mOwnerActivity.forwardFragment(new CityFragment(), bundle);
                }
            }
        });
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left:
                // The back arrow pops this fragment without a selection.
                getOwnerActivity().backFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and parses it
     * into the province list. Any exception is printed and swallowed, leaving mProvinces as it
     * was.
     */
    private void initAddress() {
        try {
            InputStream is = getResources().getAssets().open("address.json");
            byte[] buffer;
            try {
                buffer = new byte[is.available()];
                is.read(buffer);
            } finally {
                // Closing in finally releases the stream even when reading throws.
                is.close();
            }
            String result = new String(buffer, "utf-8");
            mProvinces = (List) JsonUtils.parseJsonList(result, new TypeToken<List<AddressModel>>() {
            }.getType());
            if (isCascadeAll) {
                AddressModel address = new AddressModel();
                address.setName("全部");
                // Unlike the city level, this entry carries code "0", though the click handler
                // writes an empty province code for it.
                address.setCode("0");
                mProvinces.add(0, address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
