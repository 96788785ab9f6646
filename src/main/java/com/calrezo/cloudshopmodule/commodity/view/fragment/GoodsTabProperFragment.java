/*
 * Shows a product's parameter list. It reads a JSON array from the fragment arguments under
 * KEY_PROPERS, parses it into GoodsProperEntity objects with Gson, and hands them to a list
 * adapter. Missing arguments, an empty string or a null parse result leave the list without an
 * adapter.
 */
package com.calrezo.cloudshopmodule.commodity.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.adapter.GoodsTabProperAdapter;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsProperEntity;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品参数
 */

public class GoodsTabProperFragment extends BaseCommonFragment {

    /**
     * Argument key under which callers put the parameter JSON text.
     */
    public static final String KEY_PROPERS = "key";
    private ListView goodsProper_list;

    @Override
    protected int getViewId() {
        return R.layout.goods_tab_proper;
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        goodsProper_list = (ListView) view.findViewById(R.id.goodsProper_list);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String goodsProperJson = arguments.getString(KEY_PROPERS);
            if (!TextUtils.isEmpty(goodsProperJson)) {
                // The TypeToken subclass keeps the ArrayList<GoodsProperEntity> element type,
                // which erasure would otherwise lose during parsing.
                Type jsonType = new TypeToken<ArrayList<GoodsProperEntity>>(){}.getType();
                List<GoodsProperEntity> goodsProperModes =
                        JsonUtils.<GoodsProperEntity>parseJsonList(goodsProperJson, jsonType);
                if (goodsProperModes != null) {
                    GoodsTabProperAdapter adapter = new GoodsTabProperAdapter(getActivity());
                    // The adapter is attached first, and the rows come in through append.
                    goodsProper_list.setAdapter(adapter);
                    adapter.append(goodsProperModes);
                }
            }
        }
    }
}
