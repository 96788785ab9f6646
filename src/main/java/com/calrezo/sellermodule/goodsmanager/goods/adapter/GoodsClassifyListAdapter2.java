/*
 * Shows a single-choice list of goods categories through DataAdapter, marking the row at
 * selectedPosition with a selected check image. Tapping another row moves the mark. With fromType
 * 0 or 1, the tap also passes the chosen category to GoodsManagerActivity2 or BatchGoodsActivity,
 * so the context must be that activity. getSelectClassifyModel returns the selected item or, when
 * the lookup fails or gives null, a new model with tag id "10000".
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;

public class GoodsClassifyListAdapter2 extends DataAdapter<GoodsClassifyViewModel> {

    /**
     * Index into the adapter data. It starts at the first row.
     */
    private int selectedPosition = 0;

    /**
     * Check view of the row last drawn or tapped as selected, kept so a tap can clear it without a
     * full redraw.
     */
    private ImageView mCheck;

    /**
     * Stays -1 when built with the isCircle constructor, so taps move the mark but notify no
     * activity.
     */
    private int fromType = -1;

    public GoodsClassifyListAdapter2(Context context, int fromType) {
        super(context);
        this.fromType = fromType;
    }

    public GoodsClassifyListAdapter2(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public void setSelectLastPosition() {
        // With empty data this becomes -1, so no row matches and nothing is drawn as selected.
        this.selectedPosition = getCount() - 1;
        this.notifyDataSetChanged();
    }

    /**
     * 获取选中的分类
     */
    public GoodsClassifyViewModel getSelectClassifyModel() {
        GoodsClassifyViewModel temp = null;
        // Any exception from the lookup is printed and treated the same as a null result.
        try {
            temp = getGoodsClassifyViewModel(selectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (temp == null) {
            temp = new GoodsClassifyViewModel();
            temp.setTagId("10000");
        }
        return temp;
    }


    @Override
    public void renderData(final int position, DataViewHolder vh) {
        final GoodsClassifyViewModel goodsClassifyViewModel = getItemT(position);
        if (goodsClassifyViewModel != null) {
            TextView name = vh.getView(TextView.class, R.id.classify_name);
            name.setText(goodsClassifyViewModel.getTagName());

            final ImageView check = vh.getView(ImageView.class, R.id.check);
            // Reset first because a recycled check view may still be selected from another row.
            check.setSelected(false);
            if (selectedPosition == position) {
                if (!check.isSelected())
                    check.setSelected(true);
                // The check now showing the selected row is kept, so a click clears that one.
                mCheck = check;
            }

            vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing.
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        if (mCheck != null && mCheck.isSelected())
                            mCheck.setSelected(false);
                        mCheck = check;
                        mCheck.setSelected(true);
                        if (fromType == 0) {
                            ((GoodsManagerActivity2) context).setGoodsClassifyViewModel(goodsClassifyViewModel);
                        } else if (fromType == 1) {
                            ((BatchGoodsActivity) context).setGoodsClassifyViewModel(goodsClassifyViewModel);
                        }
                    }
                }
            });
            // With fromType 0, every bound row passes the item at selectedPosition to the activity
            // again. This keeps the activity in step after setSelectedPosition or a data change.
            if (fromType == 0) {
                ((GoodsManagerActivity2) context).setGoodsClassifyViewModel(getItemT(selectedPosition));
            }
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.classify_name, R.id.check};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        return getResourceView(R.layout.goods_classify_list_item2);
    }

    public GoodsClassifyViewModel getGoodsClassifyViewModel(int position) {
        return getItemT(position);
    }
}
