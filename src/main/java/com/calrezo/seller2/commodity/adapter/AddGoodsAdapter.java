/*
 * Binds goods rows for a pick list and records which rows the user has selected. getView inflates
 * add_goods_item once per recycled view, caches its child views by id in a DataViewHolder, and
 * calls the three-argument renderData. That method fills image, name, commission and price, and
 * draws the check icon from selectedGoodsStateMap. goodsSelect, which callers wire up themselves,
 * toggles one position and adds or removes its goods in selectedGoodsMap, which callers read back
 * through getSelectedGoodsMap.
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

public class AddGoodsAdapter  extends DataAdapter<GoodsModel> {
    /**
     * Keyed by list position, not by goods. The linked map keeps positions in the order they were
     * picked, so picking 5 then 2 iterates 5, 2.
     */
    private Map<Integer, GoodsModel> selectedGoodsMap = new LinkedHashMap<Integer, GoodsModel>();
    /**
     * Per-position checked flag; a position missing here is drawn unchecked.
     */
    private Map<Integer, Boolean>    selectedGoodsStateMap = new HashMap<Integer, Boolean>();

    public AddGoodsAdapter(Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
    }

    public AddGoodsAdapter(Context context, BaseFragment baseFragment,
                                boolean isImageLoader) {
        super(context, baseFragment, isImageLoader);
    }

    /**
     * The getters return the live maps, so changes a caller makes alter what renderData draws and
     * what goodsSelect toggles next.
     */
    public Map<Integer, GoodsModel> getSelectedGoodsMap() {
        return selectedGoodsMap;
    }

    /**
     * The adapter keeps the given map itself, so later selections are written into the caller's
     * map.
     */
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
     * Replaces the base getView so rows go through the three-argument renderData, because the
     * two-argument override is empty. A null from getLayout makes this return null, and a null id
     * array caches no views.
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

    @Override
    public void renderData(final int position, DataViewHolder vh) {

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
            // The logo view takes the pixel size of the decoded placeholder, so a 180x180 decode
            // gives a 180x180 view before the network image arrives. This decode runs on every
            // bind.
            ivLogo.getLayoutParams().height = bm.getHeight();
            ivLogo.getLayoutParams().width = bm.getWidth();
            if (!TextUtils.isEmpty(logo)) {
                ImageManager.displayNetworkImage(logo, ivLogo);
            } else {
                ivLogo.setImageResource(R.drawable.ic_loading_img_default);
            }

            // name
            TextView txtName = vh.getView(TextView.class, R.id.name);
            // An empty name clears the view's text.
            if (!TextUtils.isEmpty(name)) {
                txtName.setText(name);
            } else {
                txtName.setText("");
            }

            // commission
            TextView txtComm = vh.getView(
                    TextView.class, R.id.commission);
            // Commission and price are appended as given, so a null value shows as the text null.
            txtComm.setText("佣金: " + commission);

            // price
            TextView txtState = vh.getView(TextView.class, R.id.price);
            txtState.setText("售价: " + price);

            ImageView imgOp = vh.getView(ImageView.class, R.id.op);

            // The icon is set on every bind, checked or not, because a recycled row may still show
            // another position's icon.
            if (selectedGoodsStateMap.containsKey(position)) {
                boolean isChecked = selectedGoodsStateMap.get(position);
                if (isChecked) {
                    imgOp.setImageResource(R.drawable.goods_checked);
                } else {
                    imgOp.setImageResource(R.drawable.goods_unchecked);
                }
            } else {
                imgOp.setImageResource(R.drawable.goods_unchecked);
            }
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[] { R.id.logo, R.id.name, R.id.commission, R.id.price,
                R.id.share, R.id.op };
    }

    @Override
    public View getLayout(int position, DataViewHolder holder,
                          ViewGroup parent) {
        return getResourceView(R.layout.add_goods_item);
    }

    /**
     * Deselects only when the position is in selectedGoodsMap and its flag is true; otherwise it
     * selects. For position 3, the first call stores true and the model, the second stores false
     * and removes the model, and the third selects again. The icon passed in is updated directly,
     * without a list refresh.
     */
    public void goodsSelect(int postion, ImageView imgOp) {
        if (selectedGoodsMap.containsKey(postion) && selectedGoodsStateMap.get(postion)) {
            selectedGoodsStateMap.put(postion, false);
            imgOp.setImageResource(R.drawable.goods_unchecked);
            if (selectedGoodsMap.containsKey(postion)) {
                selectedGoodsMap.remove(postion);
            }
        } else {
            selectedGoodsStateMap.put(postion, true);
            imgOp.setImageResource(R.drawable.goods_checked);
            GoodsModel goodsModel = getItemT(postion);
            if (!selectedGoodsMap.containsKey(postion)) {
                selectedGoodsMap.put(postion, goodsModel);
            }
        }
    }
}
