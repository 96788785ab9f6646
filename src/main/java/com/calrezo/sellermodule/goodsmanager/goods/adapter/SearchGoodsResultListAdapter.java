/*
 * Binds search-result goods into list rows and sends each row's taps to a
 * SearchGoodsResultPresenter. renderData fills the icon, name, price, stock and sales text from a
 * GoodsViewModel, then attaches listeners. A tap on the whole row opens goods detail, and the more
 * icon shows or hides a bottom action menu. Each menu entry (edit, take off shelf, delete, share)
 * calls the presenter and then closes the menu. The click handlers and later binds share one
 * field, selectPosition, which remembers whose menu is open so it survives view reuse.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SearchGoodsResultPresenter;

/**
 * 搜索商品结果列表适配器
 */

public class SearchGoodsResultListAdapter extends DataAdapter<GoodsViewModel> {

    /**
     * Receives every row and menu action; only the first constructor assigns it.
     */
    private SearchGoodsResultPresenter onSearchGoodsResultPresenter;

    /**
     * Position whose bottom menu is open, or -1 for none; it is a single int, so at most one
     * position is remembered at a time.
     */
    private int selectPosition = -1;

    public SearchGoodsResultListAdapter(Context context, SearchGoodsResultPresenter onSearchGoodsResultPresenter) {
        super(context);
        this.onSearchGoodsResultPresenter = onSearchGoodsResultPresenter;
    }

    public SearchGoodsResultListAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public void renderData(final int position, DataViewHolder vh) {
        // A null item skips all binding, so a reused view keeps whatever its previous bind put in
        // it.
        final GoodsViewModel goodsViewModel = getItemT(position);
        if (goodsViewModel == null) {
            return;
        }

        ImageView ivIcon = vh.getView(ImageView.class, R.id.icon);
        // Glide shows the default goods icon until the logo has loaded.
        Glide.with(context).load(goodsViewModel.getLogoUrl())
                .placeholder(R.drawable.on_sale_goods_default_icon).into(ivIcon);

        TextView name = vh.getView(TextView.class, R.id.name);
        name.setText(goodsViewModel.getGoodsName());

        TextView price = vh.getView(TextView.class, R.id.price);
        // The price getter's value is joined after a yuan sign as is; for example 12.5 is shown as
        // ¥12.5.
        price.setText("¥" + goodsViewModel.getGoodsPrice());

        TextView stock = vh.getView(TextView.class, R.id.stock);
        stock.setText("库存: " + goodsViewModel.getGoodsInventory());

        TextView volume = vh.getView(TextView.class, R.id.volume);
        volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());

        ImageView more = vh.getView(ImageView.class, R.id.more);
        final View bottom = vh.getView(View.class, R.id.bottom_menu);

        // Row views are reused, so the menu is always closed first and reopened only for
        // selectPosition. For example, after the menu is opened on row 3 and the list scrolls, the
        // view reused for row 10 starts hidden, while row 3 shows its menu again when rebound.
        if (bottom.getVisibility() == View.VISIBLE) {
            bottom.setVisibility(View.GONE);
        }

        if (selectPosition == position && bottom.getVisibility() == View.GONE) {
            bottom.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind so they capture this position's goodsViewModel and
        // bottom view, not those of the row the view last showed.
        vh.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchGoodsResultPresenter.forwardGoodsDetail(goodsViewModel);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps selectPosition in step with the menu: opening records this position, and
                // closing resets it to -1.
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
                // Each menu action runs first, then closes the menu and clears the selection, so
                // the next rebind does not reopen it.
                onSearchGoodsResultPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });

        vh.getView(LinearLayout.class, R.id.undercarriage_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchGoodsResultPresenter.undercarriageGoods(goodsViewModel);
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });

        vh.getView(LinearLayout.class, R.id.delete_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchGoodsResultPresenter.deleteGoods(goodsViewModel);
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });

        vh.getView(LinearLayout.class, R.id.share_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchGoodsResultPresenter.getShareInfoGoods(goodsViewModel.getGoodsId());
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    selectPosition = -1;
                }
            }
        });
    }

    @Override
    public int[] getFindViewByIDs() {
        // Every ID that renderData fetches through vh.getView appears in this array.
        return new int[]{
                R.id.icon,
                R.id.sort,
                R.id.name,
                R.id.price,
                R.id.stock,
                R.id.volume,
                R.id.more,
                R.id.bottom_menu,
                R.id.edit_layout,
                R.id.undercarriage_layout,
                R.id.delete_layout,
                R.id.share_layout
        };
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        // Every row inflates the same layout, whatever its position.
        return getResourceView(R.layout.search_goods_result_list_item);
    }
}
