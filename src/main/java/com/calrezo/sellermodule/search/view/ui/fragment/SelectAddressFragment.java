/*
 * Shows one level of an address list inside SelectAddressActivity and reports taps back to it. The
 * host activity, captured in onAttach, supplies the list data and drives navigation through
 * setSelectPos, over, forward and back. The fragment itself keeps only its level index from the
 * arguments bundle. onAttach runs before onCreateView, so the host is already known when initView
 * wires the adapter.
 */
package com.calrezo.sellermodule.search.view.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.baseframework.address.AddressAdapter;
import com.cyvirel.baseframework.common.Platform;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.search.view.ui.activity.SelectAddressActivity;

public class SelectAddressFragment extends Fragment {
    private ListView listview;
    private View back;
    public static final String INDEX = "fragment_index";
    private int index;
    private SelectAddressActivity parentActivity;
    private AddressAdapter addressAdapter;
    private TextView title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.address, null);
        initView(view);
        return view;
    }


    private void initView(View view) {
        listview = (ListView) view.findViewById(R.id.listview);
        back = view.findViewById(R.id.goback_iv);
        title = (TextView) view.findViewById(R.id.title_tv);
        back.setVisibility(View.VISIBLE);

        // The fragment's tag is used as the screen title, so the tag given when the fragment is
        // added is the text the user sees.
        title.setText(getTag());

        // Defaults to 0 when the arguments bundle has no INDEX entry.
        index = getArguments().getInt(INDEX, 0);
        //添加一个顶部空白
        View head = new View(getActivity());
        head.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Platform.dip2px(getActivity(), 9)));
        // Passing false makes the 9dp spacer unselectable, but it still takes position 0 in the
        // list, which is why the click handler subtracts one.
        listview.addHeaderView(head, null, false);

        // Without a SelectAddressActivity host, no adapter or item listener is set and the list
        // stays empty, though the back button is still wired.
        if (parentActivity != null) {
            addressAdapter = new AddressAdapter(parentActivity.getData());
            listview.setAdapter(addressAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                    // 减去顶部空白头部
                    final int position = itemPosition - 1;
                    // Example: with index 0, tapping the third data row arrives as itemPosition 3
                    // and becomes position 2. It is recorded and then leads to forward(). Row 0,
                    // or any tap at index 1, ends the flow with over().
                    parentActivity.setSelectPos(index, position);
                    //如果选中了地址
                    if (position == 0 || index == 1) {
                        //选择完成了，返回
                        parentActivity.over();
                    } else {
                        parentActivity.forward();
                    }
                }
            });
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (parentActivity != null) {
                    parentActivity.back();
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SelectAddressActivity) {
            parentActivity = (SelectAddressActivity) activity;
        }
    }

}
