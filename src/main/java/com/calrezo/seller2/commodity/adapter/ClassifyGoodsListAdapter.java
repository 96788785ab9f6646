/*
 * Renders one goods row per GoodsModel for ClassifyGoodsListFragment. It fills the image, name,
 * commission and price, then wires the row's action buttons back to the fragment's requestGoodsOp
 * or requestShareInfo with the row's product or goods id. The goods state decides which of two
 * action groups is shown, and the goods type decides whether the commission block or the door
 * label is shown. The adapter requires its fragment to be a ClassifyGoodsListFragment: getLayout
 * and the click handlers cast to it, and getLayout also asks it which of two row layouts to
 * inflate.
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
import com.calrezo.seller2.commodity.fragment.ClassifyGoodsListFragment;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.view.CustomDialog;

public class ClassifyGoodsListAdapter extends DataAdapter<GoodsModel> {


    public ClassifyGoodsListAdapter(Context mContext, BaseFragment mFragment) {
        super(mContext, mFragment);
    }

    public ClassifyGoodsListAdapter(Context mContext, BaseFragment mFragment, boolean isCircle) {
        super(mContext, mFragment, isCircle);
    }


    /**
     * Does nothing when the model at this position is null, leaving a recycled row's views as they
     * were. Otherwise every view below is set on each call, because the row may be a reused view
     * still holding another item's content and listeners.
     */
    @Override
    public void renderData(int position, DataViewHolder viewHolder1) {
        final GoodsModel model = getItemT(position);
        if (model != null) {
            String logo = model.getUrl();
            final String name = model.getName();
            final String commission = model.getDrawPrice();
            final String price = model.getPrice();
            ImageView iv = viewHolder1.getView(ImageView.class, R.id.logo);
            // Decodes the placeholder drawable on every render only to read its pixel size. The
            // image view is then fixed to that width and height, so the network image and the
            // placeholder fill the same box.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_loading_img_default);
            iv.getLayoutParams().height = bitmap.getHeight();
            iv.getLayoutParams().width = bitmap.getWidth();
            // An empty url shows the placeholder, so a reused view drops the previous image.
            if (!TextUtils.isEmpty(logo))
                ImageManager.displayNetworkImage(logo, iv, ClassifyGoodsListFragment.NORMAL_IMAGE_OPTIONS);
            else
                iv.setImageResource(R.drawable.ic_loading_img_default);
            TextView tv = viewHolder1.getView(TextView.class, R.id.name);
            // An empty name likewise clears the reused view's old text.
            if (!TextUtils.isEmpty(name)) {
                tv.setText(name);
            } else {
                tv.setText("");
            }
            tv = viewHolder1.getView(TextView.class, R.id.commission);
            // Commission and price are shown as the model's strings behind a yuan sign, with no
            // number formatting; the price line also gets a leading label.
            tv.setText(" ￥" + commission);
            tv = viewHolder1.getView(TextView.class, R.id.price);
            tv.setText("价格:￥" + price);
            TextView txtState = viewHolder1.getView(TextView.class, R.id.state);
            tv = viewHolder1.getView(TextView.class, R.id.sale);
            // Listeners are set again on every render and replace those a recycled view carried,
            // so each click acts on the model captured for this position.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFragment != null) {
                        ClassifyGoodsListFragment fragment = (ClassifyGoodsListFragment) mFragment;
                        // The product id becomes a String by concatenation with an empty string,
                        // and SHELVES_GOODS tells the fragment which operation to request.
                        fragment.requestGoodsOp("" + model.getProductId(), BaseCommodityFragment.SHELVES_GOODS);
                    }

                }
            });
            tv = viewHolder1.getView(TextView.class, R.id.undercarriage);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFragment != null) {
                        ClassifyGoodsListFragment fragment = (ClassifyGoodsListFragment) mFragment;
                        fragment.requestGoodsOp("" + model.getProductId(), BaseCommodityFragment.UNDERCARRIAGE_GOODS);
                    }

                }
            });
            // Remove sends REMOVE_GOODS at once, without the confirmation dialog that the two
            // delete buttons show.
            tv = viewHolder1.getView(TextView.class, R.id.remove);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mFragment != null) {
                        ClassifyGoodsListFragment fragment = (ClassifyGoodsListFragment) mFragment;
                        if (fragment != null) {
                            fragment.requestGoodsOp("" + model.getProductId(), BaseCommodityFragment.REMOVE_GOODS);
                        }
                    }
                }

            });
            tv = viewHolder1.getView(TextView.class, R.id.delete_sale);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Delete asks for confirmation first. Only the no-argument confirm sends
                    // DELETE_GOODS; cancel and confirm(String) do nothing, so dismissing the
                    // dialog leaves the goods untouched.
                    CustomDialog.showRadioDialog1(mContext, "确认要删除吗?", new CustomDialog.DialogClickListener() {
                        @Override
                        public void confirm(String name) {
                        }

                        @Override
                        public void confirm() {
                            if (mFragment != null) {
                                ClassifyGoodsListFragment fragment = (ClassifyGoodsListFragment) mFragment;
                                if (fragment != null) {
                                    fragment.requestGoodsOp("" + model.getProductId(), BaseCommodityFragment.DELETE_GOODS);
                                }
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    });

                }

            });
            tv = viewHolder1.getView(TextView.class, R.id.delete_undercarriage);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same flow as delete_sale; both delete buttons request the same DELETE_GOODS
                    // operation for this product.
                    CustomDialog.showRadioDialog1(mContext, "确认要删除吗?", new CustomDialog.DialogClickListener() {
                        @Override
                        public void confirm(String name) {
                        }

                        @Override
                        public void confirm() {
                            if (mFragment != null) {
                                ClassifyGoodsListFragment fragment = (ClassifyGoodsListFragment) mFragment;
                                if (fragment != null) {
                                    fragment.requestGoodsOp("" + model.getProductId(), BaseCommodityFragment.DELETE_GOODS);
                                }
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }

            });
            tv = viewHolder1.getView(TextView.class, R.id.share);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFragment != null) {
                        ClassifyGoodsListFragment fragment = (ClassifyGoodsListFragment) mFragment;
                        // Share passes the goods id, not the product id that the other actions
                        // send.
                        fragment.requestShareInfo(model.getGoodsId());
                    }
                }
            });

            LinearLayout lLayout = viewHolder1.getView(LinearLayout.class, R.id.sale_layout);
            LinearLayout ulLayout = viewHolder1.getView(LinearLayout.class, R.id.undercarriage_layout);
            // State 0 shows the on-sale action group and label; any other value, for example 1,
            // shows the undercarriage group and the history label. Visibility is changed only when
            // it differs from the wanted value.
            if (model.getGoodsState() == 0) {//销售中
                if (lLayout.getVisibility() == View.GONE)
                    lLayout.setVisibility(View.VISIBLE);
                if (ulLayout.getVisibility() == View.VISIBLE)
                    ulLayout.setVisibility(View.GONE);
                txtState.setText("销售中");
            } else {
                if (lLayout.getVisibility() == View.VISIBLE)
                    lLayout.setVisibility(View.GONE);
                if (ulLayout.getVisibility() == View.GONE)
                    ulLayout.setVisibility(View.VISIBLE);
                txtState.setText("历史商品");
            }

            LinearLayout bondLayout = viewHolder1.getView(LinearLayout.class, R.id.commission_layout);
            tv = viewHolder1.getView(TextView.class, R.id.door);
            // Both views are hidden first, so a null, empty or unrecognised type such as "2"
            // leaves both hidden even on a recycled row that showed one.
            if (bondLayout.getVisibility() == View.VISIBLE) {
                bondLayout.setVisibility(View.GONE);
            }
            if (tv.getVisibility() == View.VISIBLE) {
                tv.setVisibility(View.GONE);
            }
            String type = model.getGoodsType();
            if (!TextUtils.isEmpty(type)) {
                // Type "0" shows only the commission block; type "1" shows only the door label.
                if (type.equals("0")) {
                    if (bondLayout.getVisibility() == View.GONE) {
                        bondLayout.setVisibility(View.VISIBLE);
                    }
                    if (tv.getVisibility() == View.VISIBLE) {
                        tv.setVisibility(View.GONE);
                    }
                } else if (type.equals("1")) {
                    if (bondLayout.getVisibility() == View.VISIBLE) {
                        bondLayout.setVisibility(View.GONE);
                    }
                    if (tv.getVisibility() == View.GONE) {
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public int[] getFindViewByIDs() {
        // Holds every view id that renderData fetches from the holder; an id used there must
        // appear in this array.
        return new int[]{R.id.logo, R.id.name, R.id.commission, R.id.price, R.id.share,
                R.id.undercarriage, R.id.sale, R.id.remove, R.id.delete_sale, R.id.delete_undercarriage, R.id.state,
                R.id.sale_layout, R.id.undercarriage_layout,R.id.commission_layout,R.id.door};
    }

    @Override
    public View getLayout(int position, DataViewHolder holder, ViewGroup group) {
        int layout = R.layout.classify_goods_list_item;
        // The fragment's isNoClassifyGoods flag picks the alternate row layout for every position,
        // so both layouts must contain the ids listed above.
        if (((ClassifyGoodsListFragment) mFragment).isNoClassifyGoods()) {
            layout = R.layout.no_classify_goods_list_item;
        }
        return getResourceView(layout);
    }
}
