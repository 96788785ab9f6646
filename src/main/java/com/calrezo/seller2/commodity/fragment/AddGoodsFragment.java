/*
 * Screen for adding goods to a tag. On creation it requests the goods under the untagged tag and
 * shows them in AddGoodsAdapter; tapping a row toggles its selection, and commit sends the
 * selected goods ids with the target tag id. Both tags arrive as Serializable arguments. The
 * request helpers are inherited, and their replies come back through onSuccess, which routes them
 * by request code. A successful add shows a toast and returns to the previous fragment.
 */
package com.calrezo.seller2.commodity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.adapter.AddGoodsAdapter;
import com.calrezo.seller2.commodity.model.GoodsClassifyModel;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * 向分类添加商品：列出未分类的商品（"no.classify.goods"），勾选后加入 "goods.classify.list" 分类
 */
public class AddGoodsFragment extends BaseCommodityFragment {

    /**
     * Request code that marks the goods-list reply in onSuccess.
     */
    private static final int CMD_LIST = 1030;

    private AddGoodsAdapter mAdapter;
    private GoodsClassifyModel mClassifyModel;
    private GoodsClassifyModel mNoClassifyModel;

    @Override
    protected int getViewId() {
        return R.layout.seller2_fragment_add_goods;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mClassifyModel = (GoodsClassifyModel) bundle.getSerializable("goods.classify.list");
            mNoClassifyModel = (GoodsClassifyModel) bundle.getSerializable("no.classify.goods");
        }
        view.findViewById(R.id.seller2_add_goods_back).setOnClickListener(this);
        view.findViewById(R.id.seller2_add_goods_commit).setOnClickListener(this);
        ListView listView = (ListView) view.findViewById(R.id.seller2_add_goods_lv);
        mAdapter = new AddGoodsAdapter(getOwnerActivity(), this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        // Without the untagged tag nothing is requested, so the list stays empty.
        if (mNoClassifyModel != null) {
            requestClassifyGoodsList(CMD_LIST, mNoClassifyModel.getTagId(), true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's op image is passed so the adapter can update the selection mark in place.
        mAdapter.goodsSelect(position, (ImageView) view.findViewById(R.id.op));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.seller2_add_goods_back) {
            getOwnerActivity().backFragment();
        } else if (v.getId() == R.id.seller2_add_goods_commit) {
            StringBuilder ids = new StringBuilder();
            // Builds a comma-separated id list in the map's iteration order; for example, selected
            // ids 12 and 34 give "12,34".
            for (GoodsModel model : mAdapter.getSelectedGoodsMap().values()) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(model.getGoodsId());
            }
            // An empty selection or a missing target tag stops here with a toast, so no request is
            // sent.
            if (TextUtils.isEmpty(ids) || mClassifyModel == null) {
                MyToast.show(getOwnerActivity(), "请选择商品");
                return;
            }
            requestAddGoodsOp(ids.toString(), mClassifyModel.getTagId());
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel header, HttpRequestModel model) {
        super.onSuccess(requestCode, obj, header, model);
        // Replies without a header are ignored; a non-zero state shows the server message and
        // stops.
        if (header == null) {
            return;
        }
        if (header.getState() != 0) {
            MyToast.show(getOwnerActivity(), header.getMsg());
            return;
        }
        if (requestCode == CMD_LIST) {
            // The goods array is read from the "list" field and replaces all rows in the adapter.
            List<GoodsModel> list = JsonUtils.parseJsonList(obj.optString("list"), new TypeToken<List<GoodsModel>>() {
            }.getType());
            mAdapter.setDataList(list);
        } else if (requestCode == 1012) {
            MyToast.show(getOwnerActivity(), "添加成功");
            getOwnerActivity().backFragment();
        }
    }
}
