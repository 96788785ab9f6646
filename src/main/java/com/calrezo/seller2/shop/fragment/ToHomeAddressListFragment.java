/*
 * Shows a store's delivery ranges in a list and hands the tapped one back to an earlier fragment
 * on the owner activity's stack. initData reads the store id from the arguments and asks NetCommon
 * for the range list, with this fragment as the callback. onSuccess turns the response's
 * "rangeList" field into RangeModel objects and gives them to the adapter that initView created.
 * Tapping a row returns the chosen RangeModel in a Bundle under RANGE_MODEL. The back button
 * returns with no data.
 */
package com.calrezo.seller2.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.shop.adapter.RangeAdapter;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.RangeModel;

import java.util.List;

import org.json.JSONObject;

public class ToHomeAddressListFragment extends BaseFragment {

    private ListView rangeLv;
    private View back;

    /**
     * Set only from the arguments in initData; it is the id the range list is requested for.
     */
    private String storeId;
    /**
     * Argument key the caller uses to pass the store id; RANGE_MODEL is the result key the chosen
     * range is returned under.
     */
    public static final String STORE_ID_KEY = "store_id_key";
    public static final String RANGE_MODEL = "range_model";
    private RangeAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.home_address_list;
    }

    @Override
    protected void initView(View view) {
        back = view.findViewById(R.id.left);
        rangeLv = (ListView) view.findViewById(R.id.lv_range);
        // A blank header 9dp high pads the top of the list; adding it as not selectable keeps taps
        // on it from reaching onItemClick.
        View head = new View(getActivity());
        head.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, Platform.dip2px(mOwnerActivity, 9.0F)));
        rangeLv.addHeaderView(head, null, false);
        adapter = new RangeAdapter(mOwnerActivity,this);
        rangeLv.setAdapter(adapter);
        back.setOnClickListener(this);
        rangeLv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // With no arguments at all, nothing is requested and no message is shown; only an empty or
        // missing id gets the toast.
        if (arguments != null) {
            storeId = arguments.getString(STORE_ID_KEY);
            if (!TextUtils.isEmpty(storeId)) {
                NetCommon.getInstance().getToHomeRangeList(mOwnerActivity, this, storeId);
            } else {
                MyToast.show(mOwnerActivity, "无法获取配送范围列表信息");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left:
                // Goes back to the class of the fragment the owner activity returns for depth 1,
                // passing null so no range is handed back.
                BaseFragment viewFragment = mOwnerActivity.getLastWhichFragmentFromStack(1);
                mOwnerActivity.backFragmentByClass(viewFragment.getClass(), null);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 把选取的送货范围传给上层fragment
        BaseFragment viewFragment = mOwnerActivity.getLastWhichFragmentFromStack(1);
        Bundle bundleData = new Bundle();
        // The header takes list position 0, so the adapter index is one less: tapping the first
        // range gives position 1 and adapter item 0.
        RangeModel rangeModel = adapter.getItemT(position-1);
        bundleData.putSerializable(RANGE_MODEL,rangeModel);
        mOwnerActivity.backFragmentByClass(viewFragment.getClass(),bundleData);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel requestModel) {
        // A null header is reported as a failed fetch, a non-zero state shows the server's own
        // message, and only state 0 fills the list.
        if (headerModel == null) {
            MyToast.show(mOwnerActivity, "获取网络数据失败");
        } else if (headerModel.getState() != 0) {
            MyToast.show(mOwnerActivity, headerModel.getMsg());
        } else {
            // 取得配送地址列表
            List<RangeModel> rangeModels = JsonUtils.parseJsonList(obj.optString("rangeList"), new TypeToken<List<RangeModel>>() {
            }.getType());
            adapter.setDataList(rangeModels);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel requestModel) {
        // The toast is shown before the base class handles the failure.
        MyToast.show(mOwnerActivity, "请求网络数据失败");
        super.onFailure(volleyError, requestModel);
    }


}
