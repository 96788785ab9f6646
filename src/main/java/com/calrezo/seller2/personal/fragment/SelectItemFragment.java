/*
 * Shows a titled list of PropertyObject items passed in the arguments and returns the picked row's
 * position to another fragment. The row click puts the position into a Bundle under the key
 * supplied as RETURN_KEY. It then calls backFragmentByClass with the class of the fragment that
 * getLastWhichFragmentFromStack(1) returns, passing that Bundle; the back button only calls
 * backFragment.
 */
package com.calrezo.seller2.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.personal.adapter.SelectAdapter;
import com.calrezo.seller2.shop.model.PropertyObject;

import java.util.List;

public class SelectItemFragment extends BaseFragment {

    private SelectAdapter adapter;
    private List<PropertyObject> poList;
    private View mBack;
    private TextView mTitle;
    private ListView mListView;

    /**
     * 键值
     */
    public static final String RETURN_KEY = "return_key";
    public static final String DATA_KEY = "data_key";
    public static final String TITLE = "title";
    public static final String POSITION_KEY = "position_key";
    /**
     * The caller chooses this key through RETURN_KEY. For example, with "color", tapping the third
     * row sends the Bundle {"color": 2}.
     */
    private String tag;

    @Override
    protected int getViewId() {
        return R.layout.select_list;
    }

    @Override
    protected void initView(View view) {
        findViews(view);
        addEvents();
        initDatas();
    }

    // 初始化控件
    private void findViews(View v) {
        mBack = v.findViewById(R.id.left);
        mTitle = (TextView) v.findViewById(R.id.select_title);
        mListView = (ListView) v.findViewById(R.id.listview);
    }

    private void addEvents() {
        mBack.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt(tag, position);
                BaseActivity parentActivity = (BaseActivity) getActivity();
                BaseFragment bf = parentActivity.getLastWhichFragmentFromStack(1);
                // When the stack lookup returns null, the click does nothing and the list stays
                // open.
                if (bf != null) {
                    parentActivity.backFragmentByClass(bf.getClass(), bundle);
                }
            }
        });
    }

    private void initDatas() {
        // Arguments must be supplied, because they are read here without a null check; the title
        // and list are optional.
        Bundle bundle = getArguments();
        tag = bundle.getString(RETURN_KEY);
        String title = bundle.getString(TITLE);
        if (title != null) {
            mTitle.setText(title);
        }
        poList = (List<PropertyObject>) bundle.getSerializable(DATA_KEY);
        // Without a DATA_KEY list no adapter is set, so the list stays empty.
        if (poList != null) {
            adapter = new SelectAdapter(getActivity(), this);
            adapter.setDataList(poList);
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                getOwnerActivity().backFragment();
                break;
        }
    }
}
