/*
 * Binds GoodsCategoryModel items to item_second_goods_category rows, showing each category's class
 * name in one TextView, and holds a click listener set through registerItemListener.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.model.GoodsCategoryModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;

public class SecondGoodsCategoryAdapter extends DataAdapter<GoodsCategoryModel> {


    public SecondGoodsCategoryAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
    }

    public SecondGoodsCategoryAdapter(Context context, BaseFragment fragment, boolean circle) {
        super(context, fragment, circle);
    }
    private View.OnClickListener onItemClickListener;
    /**
     * Replaces any listener registered before; passing null clears it.
     */
    public void registerItemListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public abstract class ItemClickListener {
        abstract void callBack(boolean isSeconItem);
    }
    @Override
    public void renderData(int position, DataViewHolder vh) {
        // Any exception, such as one from a null model at this position, is caught and logged with
        // an empty tag, and the row's text stays unchanged.
        try {
            GoodsCategoryModel model = getItemT(position);
            TextView nameTextView = vh.getView(TextView.class, R.id.tv_second_goods_category);
            nameTextView.setText(model.getClassName());
        } catch (Exception e) {
            Logger.e("", e.toString());
        }

    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.tv_second_goods_category};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup viewGroup) {
        return getResourceView(R.layout.item_second_goods_category);
    }
}
