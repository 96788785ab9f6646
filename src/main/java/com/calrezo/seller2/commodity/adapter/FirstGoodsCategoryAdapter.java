/*
 * Renders the first-level category list for an ExhibitFragment. Each GoodsCategoryModel row shows
 * its class name and an icon picked by row position from GoodsUntil's resource table. A row whose
 * model needs selection gets red text, the selected arrow drawable and a selected icon instead.
 * The two arrow drawables are loaded once in the constructor and shared by every row.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.model.GoodsCategoryModel;
import com.calrezo.seller2.commodity.until.GoodsUntil;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.fragment.ExhibitFragment;

public class FirstGoodsCategoryAdapter extends DataAdapter<GoodsCategoryModel> {

    /**
     * Narrowed copy of the fragment. The constructor's cast throws ClassCastException unless an
     * ExhibitFragment is passed.
     */
    private ExhibitFragment mFragment;
    private Drawable firstCateDrawableSelected;
    private Drawable firstCateDrawableUnSelected;

    public FirstGoodsCategoryAdapter(Context mContext, BaseFragment mFragment) {
        super(mContext, mFragment);
        this.mFragment = (ExhibitFragment) mFragment;
        firstCateDrawableSelected = mContext.getResources().getDrawable(R.drawable.bg_f_cate_selected);
        firstCateDrawableUnSelected = mContext.getResources().getDrawable(R.drawable.bg_f_cate_unselected);
    }

    public FirstGoodsCategoryAdapter(Context mContext, BaseFragment mFragment, boolean isCircle) {
        super(mContext, mFragment, isCircle);
        this.mFragment = (ExhibitFragment) mFragment;
        firstCateDrawableSelected = mContext.getResources().getDrawable(R.drawable.bg_f_cate_selected);
        firstCateDrawableUnSelected = mContext.getResources().getDrawable(R.drawable.bg_f_cate_unselected);
    }

    private View.OnClickListener onItemClickListener;
    /**
     * Stores the listener and replaces any earlier one.
     */
    public void registerItemListener(View.OnClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void renderData(int position, DataViewHolder viewHolder) {
        // Any exception while rendering, such as a null model or a position past the end of
        // cateResIDs, is caught and logged with an empty tag, leaving the row partly filled.
        try {
            final GoodsCategoryModel model = getItemT(position);
            TextView nameTextView = viewHolder.getView(TextView.class, R.id.primary_goods_item_tv);
            nameTextView.setText(model.getClassName());
            ImageView ivImg = viewHolder.getView(ImageView.class, R.id.primary_goods_item_iv);
            // The icon array is indexed by list position, so the list can hold no more categories
            // than cateResIDs has entries.
            ivImg.setBackgroundResource(GoodsUntil.getIntance().cateResIDs[position]);
            if (model.isNeedSelected()) {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.bright_red));
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, firstCateDrawableSelected, null);
                // A selected row always takes the first selected icon, whatever its position,
                // overwriting the per-position icon set above.
                ivImg.setBackgroundResource(GoodsUntil.getIntance().cateResIDsSelected[0]);
            } else {
                // Resets text colour and arrow so that a recycled row that was selected loses its
                // highlight; its icon was already reset from cateResIDs.
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.home_page_bar_grey));
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, firstCateDrawableUnSelected, null);
            }
        } catch (Exception ce) {
            Logger.e("",ce.toString());
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.primary_goods_item_iv,R.id.primary_goods_item_tv
        ,R.id.rl_vg};
    }

    @Override
    public View getLayout(int position, DataViewHolder holder, ViewGroup group) {
        return getResourceView(R.layout.exhibit_primary_goods_item);
    }

    public abstract class ItemClickListener{
        abstract void callBack(boolean check);
    }
}
