/*
 * Binds one goods per row for a DataAdapter subclass. getLayout gives the row layout, and
 * getFindViewByIDs lists the view ids that renderData reads through holder.getView. renderData
 * shows either the own-sales block or the distribution block according to the goods type, fills in
 * the text, sets the shelve icon, and loads the photo. Item clicks open the details screen, and a
 * flag cleared one second later through a Handler blocks repeat clicks. Any exception during
 * binding is logged instead of thrown.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.fragment.GoodsDetailsFragment;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.log.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ResultAdapter extends DataAdapter<GoodsModel> {
    /**
     * Unlike the recommend adapter, these options clear the view before loading and draw no
     * rounded corners.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_loading_img_default)
            .showImageForEmptyUri(R.drawable.ic_loading_img_default)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    private View.OnClickListener onImageViewClickListener;
    private boolean isClicked = false;
    /**
     * Set in init, which both constructors call, so it is never null once the object is built.
     */
    private Handler handler = null;

    public ResultAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
        init();
    }

    public ResultAdapter(Context context, BaseFragment fragment, boolean isCircle) {
        super(context, fragment, isCircle);
        init();
    }

    private void init() {
        handler = new Handler();
    }

    public void registerShelveImageViewListener(View.OnClickListener onImageViewClickListener) {
        this.onImageViewClickListener = onImageViewClickListener;
    }


    @Override
    public void renderData(final int position, DataViewHolder holder) {
        // Any exception during binding is caught and logged, so the row keeps whatever views it
        // had already updated.
        try {
            final GoodsModel goodsModel = getItemT(position);

            ImageView goodsPhoto = holder.getView(ImageView.class, R.id.goods_item_photo);
            TextView goodsName = holder.getView(TextView.class, R.id.goods_item_name);
            TextView goodsCommission = holder.getView(TextView.class, R.id.goods_item_commission);
            TextView goodsPrice = holder.getView(TextView.class, R.id.goods_item_cost);
            ImageView goodsShelve = holder.getView(ImageView.class, R.id.iv_goods_item_shelve);

            //自售商品或者代销商品
            View vg_own_sales = holder.getView(View.class, R.id.vg_own_sales);
            View ll_distribution = holder.getView(View.class,R.id.ll_distribution);
            // "0".equals stays false for a null type, so only a type of exactly "0" shows the
            // distribution block. Any other value, null included, shows the own-sales block.
            if("0".equals(goodsModel.getGoodsType())){
                ll_distribution.setVisibility(View.VISIBLE);
                vg_own_sales.setVisibility(View.GONE);
            }else {
                vg_own_sales.setVisibility(View.VISIBLE);
                ll_distribution.setVisibility(View.GONE);
            }

            goodsName.setText(goodsModel.getName() + "");
            goodsPrice.setText(String.format(mContext.getString(R.string.item_exhibition_price), goodsModel.getStorePrice()));
            goodsCommission.setText(String.format(mContext.getString(R.string.item_exhibition_commission), goodsModel.getDrawPrice()));

            //设置供货地区
            TextView goodsStock = holder.getView(TextView.class, R.id.tv_area);
            goodsStock.setText(goodsModel.getSupplyLocation());

            View itemView = holder.getView(TextView.class, R.id.rl_vg);
            // The click listener reads the goods back from this tag instead of capturing it, so it
            // always opens the goods last bound to this view.
            itemView.setTag(goodsModel);
            itemView.setOnClickListener(itemOnClickListener(position));

            int displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
            // There is no case for state 5, so it falls to the red add default. This matches the
            // recommend list's icon for that state.
            switch (goodsModel.getGoodsState()) {
                case 0:
                    displayShelveTxtInfoResID = R.drawable.ic_down_grey_goods;
                    break;
                case 1:
                    displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
                    break;
                case 2:
                    displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
                    break;
                case 3:
                    displayShelveTxtInfoResID = R.drawable.animation_circle_shelves_process;
                    break;
                case 4:
                    displayShelveTxtInfoResID = R.drawable.animation_circle_shelves_process;
                    break;
            }
            goodsShelve.setImageResource(displayShelveTxtInfoResID);
            goodsShelve.setTag(goodsModel);
            goodsShelve.setOnClickListener(onImageViewClickListener);

            String url = goodsModel.getUrl();
            // A null URL is still passed to the loader every time, and the options' empty-URI
            // image then shows the default picture. A non-null URL is requested only when it
            // differs from the tag. For example, rebinding the same goods with URL u skips the
            // load because the tag is already u.
            if (url == null || !url.equals(goodsPhoto.getTag())) {
                ImageManager.displayNetworkImage(url, goodsPhoto, NORMAL_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        FadeInBitmapDisplayer.animate(view, 100);
                    }
                });
                goodsPhoto.setTag(url);
            }
        } catch (Exception e) {
            Logger.e("", e.toString());
        }
    }

    /**
     * The position is passed along as goods_index_in_list. Here it is the goods index itself,
     * because each row holds one goods.
     */
    private View.OnClickListener itemOnClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final GoodsModel goodsModel = (GoodsModel) v.getTag();
                if (goodsModel != null && !isClicked) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", goodsModel);
                    Intent intent = new Intent(mContext, ContentActivity.class);
                    intent.putExtra("goods", goodsModel);
                    intent.putExtra("key.class", GoodsDetailsFragment.class.getName());
                    intent.putExtra("goods_index_in_list", position);
                    mContext.startActivity(intent);
                    // The flag is set after startActivity, and any click that arrives within the
                    // next 1000 ms is ignored.
                    isClicked = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClicked = false;
                        }
                    }, 1000);
                }
            }
        };
    }

    /**
     * An inner, non-static class, so each subclass instance needs an enclosing ResultAdapter.
     */
    public abstract class ItemClickListener {
        abstract void callBack(boolean success);
    }

    @Override
    public int[] getFindViewByIDs() {
        // Lists the same nine ids that renderData reads through holder.getView.
        return new int[]{R.id.goods_item_photo, R.id.goods_item_name, R.id.goods_item_commission,
                R.id.goods_item_cost, R.id.iv_goods_item_shelve, R.id.rl_vg,R.id.tv_area,R.id.vg_own_sales,
                R.id.ll_distribution};
    }

    @Override
    public View getLayout(int position, DataViewHolder holder, ViewGroup parent) {
        // Every position uses the same row layout.
        return getResourceView(R.layout.result_goods_item);
    }
}
