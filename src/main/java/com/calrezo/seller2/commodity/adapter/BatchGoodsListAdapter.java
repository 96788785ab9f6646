/*
 * Binds goods rows for a batch selection list in which tapping a row or its check icon toggles
 * that row. getView inflates batch_goods_list_item once per recycled view, caches its child views
 * by id, and calls the three-argument renderData. That method fills image, name, commission, price
 * and a sale-state label, wires both click targets to goodsSelect, and draws the check state.
 * Selections live in two position-keyed maps that callers read or replace through the getters and
 * setters.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BatchGoodsListAdapter extends DataAdapter<GoodsModel> {
    /**
     * Selected goods by list position, in the order they were picked. The getter returns this live
     * map.
     */
    private Map<Integer, GoodsModel> selectedGoodsMap = new LinkedHashMap<Integer, GoodsModel>();
    /**
     * Checked flag per position; a missing position counts as unchecked when drawing.
     */
    private Map<Integer, Boolean>    selectedGoodsStateMap = new HashMap<Integer, Boolean>();

    public BatchGoodsListAdapter(Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
    }

    public BatchGoodsListAdapter(Context context, BaseFragment baseFragment,
                                boolean isImageLoader) {
        super(context, baseFragment, isImageLoader);
    }

    public Map<Integer, GoodsModel> getSelectedGoodsMap() {
        return selectedGoodsMap;
    }

    public void setSelectedGoodsMap(Map<Integer, GoodsModel> selectedGoodsMap) {
        this.selectedGoodsMap = selectedGoodsMap;
    }

    public Map<Integer, Boolean> getSelectedGoodsStateMap() {
        return selectedGoodsStateMap;
    }

    public void setSelectedGoodsStateMap(Map<Integer, Boolean> selectedGoodsStateMap) {
        this.selectedGoodsStateMap = selectedGoodsStateMap;
    }

    /**
     * Bypasses the empty two-argument renderData. A null layout returns null, and a null id list
     * caches nothing.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DataViewHolder vh;
        if (convertView == null) {
            vh = new DataViewHolder();
            convertView = getLayout(position, vh, parent);
            if (convertView == null) {
                return null;
            }

            // 响应获取
            int[] idAry = getFindViewByIDs();
            if (idAry == null) {
                idAry = new int[0];
            }

            for (int id : idAry) {
                View v = convertView.findViewById(id);
                vh.setView(id, v);
            }

            convertView.setTag(vh);
        } else {
            vh = (DataViewHolder) convertView.getTag();
        }

        holder = vh;
        renderData(position, vh, convertView);
        return convertView;
    }

    public void renderData(final int position, DataViewHolder vh, View convertView) {
        final GoodsModel model = getItemT(position);
        if (model != null) {
            final String logo       = model.getUrl();
            final String name       = model.getName();
            final String commission = model.getDrawPrice();
            final String price      = model.getPrice();

            final ImageView ivLogo = vh.getView(ImageView.class,
                    R.id.logo);
            //给商品图片设置默认尺寸
            Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_loading_img_default);
            // The logo view is sized to the decoded placeholder's pixel size on every bind, so
            // rows keep one size whatever the network image turns out to be.
            ivLogo.getLayoutParams().height = bm.getHeight();
            ivLogo.getLayoutParams().width = bm.getWidth();
            if (!TextUtils.isEmpty(logo)) {
                ImageManager.displayNetworkImage(logo, ivLogo);
            } else {
                ivLogo.setImageResource(R.drawable.ic_loading_img_default);
            }

            // name
            TextView txtName = vh.getView(TextView.class, R.id.name);
            if (!TextUtils.isEmpty(name)) {
                txtName.setText(name);
            } else {
                txtName.setText("");
            }

            // commission
            TextView txtComm = vh.getView(
                    TextView.class, R.id.commission);
            // A null commission or price shows as the text null after its prefix.
            txtComm.setText(" ￥" + commission);

            // price
            TextView txtState = vh.getView(TextView.class, R.id.price);
            txtState.setText("售价: ￥" + price);

            // state
            TextView state = vh.getView(TextView.class, R.id.state);
            // Goods state 0 gets the first label; any other value, including negatives, gets the
            // second.
            if (model.getGoodsState() == 0) {
                state.setText("销售中");
            } else {
                state.setText("历史商品");
            }

            final ImageView imgOp = vh.getView(ImageView.class, R.id.op);

            // Both listeners are set again on each bind so they capture the current position.
            // Otherwise a recycled row would toggle the position it showed before.
            imgOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSelect(position, imgOp);
                }
            });


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSelect(position, imgOp);
                }
            });

            // The check mark is drawn as a background, the same way goodsSelect writes it, and is
            // reset on every bind for recycled rows.
            if (selectedGoodsStateMap.containsKey(position)) {
                boolean isChecked = selectedGoodsStateMap.get(position);
                if (isChecked) {
                    imgOp.setBackgroundResource(R.drawable.goods_checked);
                } else {
                    imgOp.setBackgroundResource(R.drawable.goods_unchecked);
                }
            } else {
                imgOp.setBackgroundResource(R.drawable.goods_unchecked);
            }
        }
    }

    @Override
    public void renderData(final int position, DataViewHolder vh) {

    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[] { R.id.logo, R.id.name, R.id.state, R.id.commission, R.id.price,
                R.id.share, R.id.op };
    }

    @Override
    public View getLayout(int position, DataViewHolder holder,
                          ViewGroup parent) {
        return getResourceView(R.layout.batch_goods_list_item);
    }

    /**
     * Toggle for one position. It deselects only when the position is in selectedGoodsMap and
     * flagged true, and otherwise selects it and stores the model. Tapping row 4 three times
     * leaves it selected, with the model stored once.
     */
    private void goodsSelect(int postion, ImageView imgOp) {
        if (selectedGoodsMap.containsKey(postion) && selectedGoodsStateMap.get(postion)) {
            selectedGoodsStateMap.put(postion, false);
            imgOp.setBackgroundResource(R.drawable.goods_unchecked);
            if (selectedGoodsMap.containsKey(postion)) {
                selectedGoodsMap.remove(postion);
            }
        } else {
            selectedGoodsStateMap.put(postion, true);
            imgOp.setBackgroundResource(R.drawable.goods_checked);
            GoodsModel goodsModel = getItemT(postion);
            if (!selectedGoodsMap.containsKey(postion)) {
                selectedGoodsMap.put(postion, goodsModel);
            }
        }
    }
}
