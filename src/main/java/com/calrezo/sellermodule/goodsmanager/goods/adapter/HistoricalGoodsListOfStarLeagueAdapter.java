/*
 * Shows the historical goods list, one row per item with its image, name, prices and an expandable
 * bottom menu of actions that call HistoricalGoodsListPresenter. The more icon toggles that menu,
 * and selectPosition remembers which position has it open. renderData first hides the menu on
 * every row, which may be a reused one, and reopens it only at that position. Tapping a row opens
 * the item's details. Classify either hands the item to GoodsManagerActivity2's drawer or, under
 * any other context, shows a ClassifyDialog whose chosen tag goes to IClassifyClick with the item
 * id and a mapped goods type.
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
import com.calrezo.sellermodule.goodsmanager.goods.presenter.HistoricalGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IClassifyClick;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog.ClassifyDialog;

public class HistoricalGoodsListOfStarLeagueAdapter extends DataAdapter<GoodsViewModel> {
    /**
     * Receives the detail, shelve and delete requests; only the constructor that takes a presenter
     * sets it.
     */
    private HistoricalGoodsListPresenter historicalGoodsListPresenter;
    /**
     * Optional receiver of the tag chosen in ClassifyDialog; while it is null, a chosen tag is
     * dropped.
     */
    private IClassifyClick iClassifyClick;
    //记录点击哪一个
    private int selectPosition = -1;
    //商品类型
    private String mGoodsType = "1";

    public HistoricalGoodsListOfStarLeagueAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    public HistoricalGoodsListOfStarLeagueAdapter(Context context, HistoricalGoodsListPresenter historicalGoodsListPresenter) {
        super(context);
        this.historicalGoodsListPresenter = historicalGoodsListPresenter;
    }

    public void setiClassifyClick(IClassifyClick iClassifyClick) {
        this.iClassifyClick = iClassifyClick;
    }

    @Override
    public void renderData(int position, DataViewHolder view_holder) {
        final GoodsViewModel goodsViewModel = this.getItemT(position);
        if (goodsViewModel != null) {
            //图标
            ImageView ivIcon = view_holder.getView(ImageView.class, R.id.icon);
            // Glide shows the default goods drawable as a placeholder while the image URL loads.
            Glide.with(context).load(goodsViewModel
                    .getUrl()).placeholder(R.drawable.goods_details_default_bg)
                    .into(ivIcon);
            //商品名称
            TextView name = view_holder.getView(TextView.class, R.id.name);
            name.setText(goodsViewModel.getName());
            TextView drawPrice = view_holder.getView(TextView.class, R.id.draw_price);
            drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());
            TextView sellPrice = view_holder.getView(TextView.class, R.id.sell_price);
            TextView price = view_holder.getView(TextView.class, R.id.price);
            price.setText("原价: ¥" + goodsViewModel.getStorePrice());
            //已加价
            TextView addedPrice = view_holder.getView(TextView.class, R.id.added_price);
            // Both optional labels are reset to hidden first. A row view can be reused for another
            // item, so visibility left by an earlier item must be cleared before the rules below
            // decide it.
            if (addedPrice.getVisibility() == View.VISIBLE) {
                addedPrice.setVisibility(View.GONE);
            }
            if (price.getVisibility() == View.VISIBLE) {
                price.setVisibility(View.GONE);
            }

            // The added-price label appears only when the increase price is non-empty, and the
            // original price appears only when the sell price is non-empty as well. For example,
            // increase "5" with sell price "" shows "已加价: ¥5" and keeps the original price hidden,
            // while an empty increase hides both labels.
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
                if (addedPrice.getVisibility() == View.GONE) {
                    addedPrice.setVisibility(View.VISIBLE);
                }
                addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());

                if (!TextUtils.isEmpty(goodsViewModel.getSellPrice())) {
                    if (price.getVisibility() == View.GONE) {
                        price.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The sell price text is set on every row whatever the model holds; an empty value
            // shows just the prefix.
            String sellMonery = goodsViewModel.getSellPrice();
            //售价
            sellPrice.setText("售价: ¥" + sellMonery);
            ImageView more = view_holder.getView(ImageView.class, R.id.more);
            final View bottom = view_holder.getView(View.class, R.id.bottom_menu);
            //再次初始化
            if (bottom.getVisibility() == View.VISIBLE) {
                bottom.setVisibility(View.GONE);
            }
            // After the reset above, only the remembered position gets its menu back, so a row
            // that is scrolled away and rebound keeps its menu open.
            if (selectPosition == position && bottom.getVisibility() == View.GONE) {
                bottom.setVisibility(View.VISIBLE);
            }
            //进入详情
            view_holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historicalGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });

            // Toggles this row's menu and keeps selectPosition in step: opening stores this
            // position, and closing stores -1, which matches no row.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottom.getVisibility() == View.GONE) {
                        bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            LinearLayout classifyLayout = view_holder.getView(LinearLayout.class, R.id.classify_layout);
            classifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is closed before classification starts, as every menu action in
                    // this row does.
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    // Inside GoodsManagerActivity2, classification goes through its drawer with
                    // this item stored on the activity; any other context gets a dialog instead.
                    if (context instanceof GoodsManagerActivity2) {
                        ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                        ((GoodsManagerActivity2) context).openDrawerLayout();
                    } else {
                        ClassifyDialog classifyDialog = new ClassifyDialog(context);
                        final String goodsId = goodsViewModel.getGoodsId();
                        String goodsType = goodsViewModel.getGoodsType();
                        // Maps the item's goods type to the value sent with the chosen tag: "0"
                        // becomes "1" and "1" becomes "2". Any other value leaves mGoodsType as
                        // the last click set it, which is "1" at first.
                        if ("0".equals(goodsType)) {
                            mGoodsType = "1";
                        } else if ("1".equals(goodsType)) {
                            mGoodsType = "2";
                        }
                        // goodsId is captured for this row, while mGoodsType is a field that is
                        // read only when the dialog reports a tag.
                        classifyDialog.setTranslateTagIdListener(new ClassifyDialog.TranslateTagId() {
                            @Override
                            public void translateTagId(String tagId) {
                                if (iClassifyClick != null) {
                                    iClassifyClick.iClassifyClick(goodsId, mGoodsType, tagId);
                                }
                            }
                        });
                        classifyDialog.showClassifyDialog();
                    }
                }
            });


            LinearLayout shelvesLayout = view_holder.getView(LinearLayout.class, R.id.shelves_layout);
            shelvesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the item to the presenter to shelve, then closes the menu.
                    historicalGoodsListPresenter.shelvesGoods(goodsViewModel);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            LinearLayout updatePriceLayout = view_holder.getView(LinearLayout.class, R.id.update_price_layout);
            updatePriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            LinearLayout deleteLayout = view_holder.getView(LinearLayout.class, R.id.delete_layout);
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion goes through operateGoods2 with the fixed operation code 3, then
                    // closes the menu.
                    historicalGoodsListPresenter.operateGoods2(goodsViewModel, 3);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }

                }
            });
        }
    }

    /**
     * Holds every view ID that renderData fetches through getView.
     */
    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.icon,
                R.id.name,
                R.id.draw_price,
                R.id.price,
                R.id.sell_price,
                R.id.added_price,
                R.id.more,
                R.id.bottom_menu,
                R.id.classify_layout,
                R.id.shelves_layout,
                R.id.update_price_layout,
                R.id.delete_layout};
    }

    @Override
    public View getLayout(int position, DataViewHolder view_holder, ViewGroup parent) {
        // Each row inflates the same layout; position and holder are not used here.
        return this.getResourceView(R.layout.historical_goods_list_of_star_league_item);
    }
}
