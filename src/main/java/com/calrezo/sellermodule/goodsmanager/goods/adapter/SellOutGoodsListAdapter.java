/*
 * Binds sold-out goods into list rows and sends taps either to a SellOutGoodsListPresenter or to
 * the hosting GoodsManagerActivity2. renderData fills the icon, name, price, stock and sales text.
 * When opType is "2" it also shows a recommend button and a source label. A bottom action menu
 * (edit, classify, delete) opens and closes from the more icon, and selectPosition keeps the open
 * menu's position across clicks and later binds. opType is fixed at construction and decides the
 * recommend behaviour for every row.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;

/**
 * Description：已售罄商品列表的适配器
 */

public class SellOutGoodsListAdapter extends DataAdapter<GoodsViewModel> {

    /**
     * Receives the detail, recommend, edit and delete actions; only the first constructor assigns
     * it.
     */
    private SellOutGoodsListPresenter sellOutGoodsListPresenter;
    /**
     * Passed unchanged into the recommend call; the value "2" turns on the recommend button and
     * the source label.
     */
    private String opType;

    /**
     * Position whose bottom menu is open, or -1 for none.
     */
    private int selectPosition = -1;

    public SellOutGoodsListAdapter(Context context, SellOutGoodsListPresenter sellOutGoodsListPresenter, String opType) {
        super(context);
        this.sellOutGoodsListPresenter = sellOutGoodsListPresenter;
        this.opType = opType;
    }

    public SellOutGoodsListAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public void renderData(final int position, DataViewHolder vh) {
        // A null item skips all binding, leaving a reused view as its previous bind left it.
        final GoodsViewModel goodsViewModel = getItemT(position);
        if (goodsViewModel == null) {
            return;
        }

        ImageView ivIcon = vh.getView(ImageView.class, R.id.icon);
        // No placeholder is set for this list's icon load.
        Glide.with(context).load(goodsViewModel.getLogoUrl()).into(ivIcon);

        TextView name = vh.getView(TextView.class, R.id.name);
        name.setText(goodsViewModel.getGoodsName());

        TextView recommend = vh.getView(TextView.class, R.id.recommend);
        TextView tv_identification = vh.getView(TextView.class, R.id.tv_identification);
        // With opType "2" the button shows cancel-recommend text. Any other value, null included,
        // hides both the button and the label, because "2".equals(null) is false.
        if ("2".equals(opType)) {
            tv_identification.setVisibility(View.VISIBLE);
            recommend.setVisibility(View.VISIBLE);
            recommend.setText("取消\n推荐");
        } else {
            tv_identification.setVisibility(View.GONE);
            recommend.setVisibility(View.GONE);
        }

        //goodsType 0:星链共享 其他：本店
        tv_identification.setText(TextUtils.equals(goodsViewModel.getGoodsType(), "0") ? "星链共享" : "本店");
        // The label text and this listener are set even when hidden. A click passes the goods ID,
        // the adapter's opType and the item's goodsType to the presenter.
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellOutGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), opType, goodsViewModel.getGoodsType());
            }
        });

        TextView price = vh.getView(TextView.class, R.id.price);
        // The price getter's value follows a yuan sign unchanged; 8 is shown as ¥8.
        price.setText("¥" + goodsViewModel.getGoodsPrice());

        TextView stock = vh.getView(TextView.class, R.id.stock);
        stock.setText("库存: " + goodsViewModel.getGoodsInventory());

        TextView volume = vh.getView(TextView.class, R.id.volume);
        volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());

        ImageView more = vh.getView(ImageView.class, R.id.more);
        final View bottom = vh.getView(View.class, R.id.bottom_menu);

        // Reused views first close the menu, then reopen it only when this position is the
        // remembered one, so an open menu does not move to another row on scroll.
        if (bottom.getVisibility() == View.VISIBLE) {
            bottom.setVisibility(View.GONE);
        }

        if (selectPosition == position && bottom.getVisibility() == View.GONE) {
            bottom.setVisibility(View.VISIBLE);
        }

        // A tap anywhere on the row opens goods detail for this item.
        vh.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellOutGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening records this position and closing resets the selection to -1, so the
                // next bind shows the same state.
                if (bottom.getVisibility() == View.GONE) {
                    bottom.setVisibility(View.VISIBLE);
                    selectPosition = position;
                } else {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });

        vh.getView(LinearLayout.class, R.id.edit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellOutGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });

        // Classify needs context to be a GoodsManagerActivity2: it hands this item to the activity
        // and opens its drawer. Any other context makes the casts throw ClassCastException when
        // the entry is tapped.
        vh.getView(LinearLayout.class, R.id.classify_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                ((GoodsManagerActivity2) context).openDrawerLayout();
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });

        vh.getView(LinearLayout.class, R.id.delete_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with edit and classify, the action runs first, then the menu closes and the
                // selection clears.
                sellOutGoodsListPresenter.deleteGoods(goodsViewModel);
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });
    }

    @Override
    public int[] getFindViewByIDs() {
        // Every ID that renderData fetches through vh.getView, including recommend and
        // tv_identification, is listed here.
        return new int[]{
                R.id.icon,
                R.id.sort,
                R.id.name,
                R.id.recommend,
                R.id.tv_identification,
                R.id.price,
                R.id.stock,
                R.id.volume,
                R.id.more,
                R.id.bottom_menu,
                R.id.edit_layout,
                R.id.classify_layout,
                R.id.delete_layout
        };
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        // Every row inflates the sold-out item layout, whatever its position.
        return getResourceView(R.layout.sell_out_goods_list_item);
    }

}
