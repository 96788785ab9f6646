/*
 * Binds GoodsModel rows to the undercarriage_item layout, showing a logo, name, commission, price
 * and a commission or door marker chosen by goods type. The sale button asks the owning
 * CommodityFragment for a SHELVES_GOODS operation on the product. The delete button first opens a
 * confirmation dialog and sends a DELETE_GOODS operation only on confirm. The adapter never
 * changes its data list itself; both actions go through the fragment.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.fragment.BaseCommodityFragment;
import com.calrezo.seller2.commodity.fragment.CommodityFragment;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.view.CustomDialog;

public class UndercarriageAdapter extends DataAdapter<GoodsModel> {
    private int paddingWave;

    public UndercarriageAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
        init(context);
    }

    public UndercarriageAdapter(Context context, BaseFragment fragment, boolean circle) {
        super(context, fragment, circle);
        init(context);
    }

    private void init(Context context) {
        paddingWave = (int) (context.getResources().getDimension(R.dimen.title_bar_wave_height));
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.logo, R.id.name, R.id.commission, R.id.price, R.id.sale, R.id.delete,
            R.id.commission_layout, R.id.door};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup viewGroup) {
        return getResourceView(R.layout.undercarriage_item);
    }

    @Override
    public void renderData(int position, DataViewHolder vh) {
        final GoodsModel model = getItemT(position);
        if (model != null) {
            String logo = model.getUrl();
            String name = model.getName();
            String commission = model.getDrawPrice();
            String price = model.getStorePrice();

            ImageView ivLogo = vh.getView(ImageView.class, R.id.logo);
            // The placeholder bitmap is decoded on every bind to size the logo view, and when
            // there is no URL that same bitmap is shown directly.
            Bitmap map = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_loading_img_default);
            ivLogo.getLayoutParams().height = map.getHeight();
            ivLogo.getLayoutParams().width = map.getWidth();
            if (!TextUtils.isEmpty(logo)) {
                ImageManager.displayNetworkImage(logo, ivLogo, CommodityFragment.NORMAL_IMAGE_OPTIONS);
            } else {
                ivLogo.setImageBitmap(map);
            }

            TextView txtName = vh.getView(TextView.class, R.id.name);
            if (!TextUtils.isEmpty(name)) {
                txtName.setText(name);
            } else {
                txtName.setText("");
            }

            TextView txtCommission = vh.getView(TextView.class, R.id.commission);
            // A null commission or price shows as the text null after the currency sign, because
            // concatenation converts it.
            txtCommission.setText(" \uffe5" + commission);

            TextView txtPrice = vh.getView(TextView.class, R.id.price);
            txtPrice.setText("价格:\uffe5" + price);

            TextView txtSale = vh.getView(TextView.class, R.id.sale);
            // Listeners are set again on each bind so a recycled row acts on its current model.
            // The product id becomes a string by concatenation, and clicks do nothing when
            // mFragment is null.
            txtSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFragment != null) {
                        CommodityFragment fragment = (CommodityFragment) mFragment;
                        // The cast requires the adapter's fragment to be a CommodityFragment.
                        fragment.requestGoodsOp(model.getProductId() + "", BaseCommodityFragment.SHELVES_GOODS);
                    }
                }
            });

            TextView txtDelete = vh.getView(TextView.class, R.id.delete);
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the no-argument confirm sends DELETE_GOODS; the variant that takes
                    // input and cancel both do nothing. The dialog is built from mContext.
                    CustomDialog.showRadioDialog1(mContext, "确认要删除吗?", new CustomDialog.DialogClickListener() {
                        @Override
                        public void confirm(String input) {

                        }

                        @Override
                        public void confirm() {
                            if (mFragment != null) {
                                CommodityFragment fragment = (CommodityFragment) mFragment;
                                fragment.requestGoodsOp(model.getProductId() + "", BaseCommodityFragment.DELETE_GOODS);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
            });
            LinearLayout commissionLayout = vh.getView(LinearLayout.class, R.id.commission_layout);
            TextView door = vh.getView(TextView.class, R.id.door);
            // Both markers are hidden before goods type is checked so recycled rows don't keep old
            // state. "0" then shows the commission layout, "1" shows the door label, and anything
            // else leaves both hidden.
            if (commissionLayout.getVisibility() == View.VISIBLE) {
                commissionLayout.setVisibility(View.GONE);
            }
            if (door.getVisibility() == View.VISIBLE) {
                door.setVisibility(View.GONE);
            }
            String goodsType = model.getGoodsType();
            if (!TextUtils.isEmpty(goodsType)){
                if (goodsType.equals("0")){
                    if (commissionLayout.getVisibility() == View.GONE) {
                        commissionLayout.setVisibility(View.VISIBLE);
                    }
                    if (door.getVisibility() == View.VISIBLE) {
                        door.setVisibility(View.GONE);
                    }
                } else if (goodsType.equals("1")){
                    if (commissionLayout.getVisibility() == View.VISIBLE) {
                        commissionLayout.setVisibility(View.GONE);
                    }
                    if (door.getVisibility() == View.GONE) {
                        door.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }
}
