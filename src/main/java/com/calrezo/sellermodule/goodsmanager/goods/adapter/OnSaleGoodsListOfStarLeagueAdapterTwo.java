/*
 * RecyclerView adapter for on-sale goods rows. Each row shows an image, a name, several prices, a
 * recommend button and a hidden bottom menu with four actions: classify, take down, raise price
 * and share. Rows are read from `list` in onBindViewHolder, and each action is passed to
 * OnSaleGoodsListPresenter or to the host activity. `selectPosition` is the state shared between
 * binding and the click handlers: it marks the row whose menu should be open, and removeItem
 * shifts it. The raise-price action asks the presenter for increase info and, in its callback,
 * opens a dialog. That dialog previews the new total as the ratio is typed, checks the ratio
 * against the allowed maximum and then submits it through the presenter.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IClassifyClick;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog.ClassifyDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 上架商品
 */

public class OnSaleGoodsListOfStarLeagueAdapterTwo extends RecyclerView.Adapter<OnSaleGoodsListOfStarLeagueAdapterTwo.OnSaleGoodsListOfStarLeagueViewHolder> {
    /**
     * Holds the rows. setData swaps in the caller's list reference, so it may become null; the
     * mutators and getItemCount check for that.
     */
    private List<GoodsViewModel> list = new ArrayList<>();
    private Context context;
    /**
     * Passed unchanged to recommendGooods. The value "2" also relabels the recommend button as a
     * cancel action.
     */
    private String opType;
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;

    /**
     * The most recent price dialog. Its OK handler reads this field to get the holder view passed
     * to Platform.close.
     */
    private DialogPlus dialogPlus;
    /**
     * Goods type sent with a classify choice. It is mapped from the row's type: "0" becomes "1"
     * and "1" becomes "2". Any other type leaves the value from an earlier click unchanged.
     */
    private  String mGoodsType;
    /**
     * Adapter position of the row whose bottom menu should show when bound, or -1 for none.
     */
    private int selectPosition = -1;
    private IClassifyClick iClassifyClick;
    /**
     * One fifth of the screen width, applied as the width of each bottom menu item.
     */
    private int bottomItemWidth = 0;//每个选项的宽

    public OnSaleGoodsListOfStarLeagueAdapterTwo(Context context, OnSaleGoodsListPresenter onSaleGoodsListPresenter, String opType) {
        this.context = context;
        this.opType = opType;
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
        int width = Platform.getScreenWidth(context);
        // Integer division. For example, a 1080 px wide screen gives 216 px per item.
        bottomItemWidth = width / 5;
    }

    /**
     * Keeps the given list itself rather than a copy, so later addData, insertData and remove
     * calls change the caller's list too.
     */
    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the current list is null, for example after setData(null).
     */
    public void addData(List<GoodsViewModel> lists) {
        if (list != null) {
            list.addAll(lists);
            notifyDataSetChanged();
        }
    }

    /**
     * `position` must lie in 0..size for List.add. The whole list is redrawn afterwards.
     */
    public void insertData(int position, GoodsViewModel goodsViewModel) {
        if (list != null) {
            list.add(position, goodsViewModel);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除item
     *
     * @param goodsViewModel
     */
    public void removeItem(GoodsViewModel goodsViewModel) {
        // Removes the first element equal to the argument. It then shifts `selectPosition` so the
        // open menu stays on the same goods. For example, with the menu open at 5, removing index
        // 2 moves it to 4; removing index 5 closes it (-1).
        if (list != null) {
            if (list.indexOf(goodsViewModel) != -1) {
                int index = list.indexOf(goodsViewModel);
                list.remove(goodsViewModel);
                if (selectPosition > index) {
                    selectPosition--;
                } else if (selectPosition == index) {
                    selectPosition = -1;
                }
                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        clear(true);
    }

    /**
     * Passing false lets a caller empty the list and refill it before a single notify.
     */
    public void clear(boolean isNeedNotifyDataSetChanged) {
        if (list != null) {
            list.clear();
            if (isNeedNotifyDataSetChanged) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public OnSaleGoodsListOfStarLeagueAdapterTwo.OnSaleGoodsListOfStarLeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params resolve, but does not attach, because
        // RecyclerView adds the view itself.
        return new OnSaleGoodsListOfStarLeagueAdapterTwo.OnSaleGoodsListOfStarLeagueViewHolder(LayoutInflater.from(context).inflate(R.layout.on_sale_goods_list_of_star_league_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final OnSaleGoodsListOfStarLeagueAdapterTwo.OnSaleGoodsListOfStarLeagueViewHolder holder, final int position) {
        // A null entry skips all binding for this row.
        final GoodsViewModel goodsViewModel = list.get(position);
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getUrl()).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getName());
            // The identification label is always hidden in this adapter.
            holder.tv_identification.setVisibility(View.GONE);
            // Only the "2" case sets this text. Every row shares the same opType, so a recycled
            // holder never needs it reset.
            if ("2".equals(opType)) {
                holder.recommend.setText("取消\n推荐");
            }
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), opType, goodsViewModel.getGoodsType());
                }
            });

            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());

            String goodsPrice = goodsViewModel.getStorePrice();
            holder.price.setText("原价: ¥" + goodsPrice);
            //售价
            String sellPrice = goodsViewModel.getSellPrice();
            //是否可以改价
            String isPriceIncrease = goodsViewModel.getIsPriceIncrease();

            String addedPriceLabel = " (可改价)";

            // Holders are recycled, so the added-price and original-price lines are hidden first
            // and shown again only for goods that have an increase.
            if (holder.addedPrice.getVisibility() == View.VISIBLE) {
                holder.addedPrice.setVisibility(View.GONE);
            }
            if (holder.price.getVisibility() == View.VISIBLE) {
                holder.price.setVisibility(View.GONE);
            }
            // With an increase present, both extra price lines show and the price block sits under
            // the name. Otherwise the block aligns to the icon's bottom. In that case " (可改价)" is
            // appended when isPriceIncrease is "1", so sell price "99" shows as "售价: ¥99 (可改价)".
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
                if (holder.addedPrice.getVisibility() == View.GONE) {
                    holder.addedPrice.setVisibility(View.VISIBLE);
                }
                holder.addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());
                if (holder.price.getVisibility() == View.GONE) {
                    holder.price.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.name);
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.name);
                // These LayoutParams margins are raw pixels, not dp.
                layoutParams.bottomMargin = 11;
                layoutParams.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(layoutParams);

            } else {
                if ("1".equals(isPriceIncrease)) {
                    sellPrice += addedPriceLabel;
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.icon);
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.name);
                layoutParams.bottomMargin = 11;
                layoutParams.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(layoutParams);
            }
            holder.sellPrice.setText("售价: ¥" + sellPrice);

            // Resets the menu on the recycled holder, then reopens it only for the row recorded in
            // `selectPosition`.
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            if (selectPosition == position) {
                if (holder.bottom.getVisibility() == View.GONE) {
                    holder.bottom.setVisibility(View.VISIBLE);
                }
            }

            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });

            // Toggles this row's menu and records or clears its position. Another row's open menu
            // stays visible until that row is rebound.
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            // Sets the width on the existing layout params object; the same is done for each menu
            // item below.
            holder.classifyLayout.getLayoutParams().width = bottomItemWidth;
            holder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu before acting, as do the other three menu actions.
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }

                    // Inside GoodsManagerActivity2, the activity receives the goods and opens its
                    // drawer. Elsewhere a ClassifyDialog is shown, and the chosen tag id goes to
                    // `iClassifyClick` with the goods id and mapped type.
                    if (context instanceof GoodsManagerActivity2) {
                        ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                        ((GoodsManagerActivity2) context).openDrawerLayout();
                    } else {
                        ClassifyDialog dialog = new ClassifyDialog(context);
                        final String goodsId = goodsViewModel.getGoodsId();
                        String goodsType = goodsViewModel.getGoodsType();
                        if ("0".equals(goodsType)) {
                            mGoodsType = "1";
                        } else if ("1".equals(goodsType)) {
                            mGoodsType = "2";
                        }
                        dialog.setTranslateTagIdListener(new ClassifyDialog.TranslateTagId() {
                            @Override
                            public void translateTagId(String tagId) {
                                // With no listener set through setiClassifyClick, the chosen tag
                                // is dropped.
                                if (iClassifyClick != null) {
                                    iClassifyClick.iClassifyClick(goodsId, mGoodsType, tagId);
                                }
                            }
                        });
                        dialog.showClassifyDialog();
                    }
                }
            });

            holder.undercarriageLayout.getLayoutParams().width = bottomItemWidth;
            holder.undercarriageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter is called before the menu is hidden.
                    onSaleGoodsListPresenter.undercarriageGoods2(goodsViewModel);

                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            holder.updatePriceLayout.getLayoutParams().width = bottomItemWidth;
            // "0" hides the raise-price item and "1" shows it. Any other value leaves whatever
            // visibility the recycled holder last had.
            if ("0".equals(goodsViewModel.getIsPriceIncrease())) {
                holder.updatePriceLayout.setVisibility(View.GONE);
            } else if ("1".equals(goodsViewModel.getIsPriceIncrease())) {
                holder.updatePriceLayout.setVisibility(View.VISIBLE);
            }
            holder.updatePriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built only inside this callback and only for non-null increase
                    // info. The menu hiding below runs once getIncreaseInfo returns.
                    onSaleGoodsListPresenter.getIncreaseInfo(goodsViewModel.getProductId(), new OnSaleGoodsListPresenter.IncreaseInfoCallback() {
                        @Override
                        public void increaseInfoCallback(final IncreaseInfoViewModel increaseInfoViewModel) {
                            if (increaseInfoViewModel != null) {
                                // Shows update_goods_price_dialog. The click listener acts only on
                                // the view with id `ok`.
                                dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.update_goods_price_dialog), null, null, new OnClickListener() {
                                    @Override
                                    public void onClick(DialogPlus dialog, View view) {
                                        if (view.getId() == R.id.ok) {
                                            String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                            EditText editText = (EditText) dialog.findViewById(R.id.edit);
                                            TextView maxRatio = (TextView) dialog.findViewById(R.id.max_ratio);
                                            // An empty ratio shows a toast and keeps the dialog
                                            // open.
                                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                                MyToast.show(context, "请输入加价比例");
                                                return;
                                            } else {
                                                // If the ratio is above the maximum, the max-ratio
                                                // hint turns to the warning colour and the dialog
                                                // stays open. For example, a max of "30" with "35"
                                                // entered is blocked, while "20" passes. If either
                                                // value fails to parse, the error is printed and the
                                                // raw text is still submitted below.
                                                try {
                                                    float editRatio = Float.parseFloat(editText.getText().toString());
                                                    float maxRate = Float.parseFloat(maxIncreaseRatio);

                                                    if (editRatio > maxRate) {
                                                        maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_C54646));
                                                        return;
                                                    } else {
                                                        maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_626262));
                                                    }

                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // Calls setUpdatePriceFromWhere(0) only when the host
                                            // is not GoodsManagerActivity2.
                                            if (!(context instanceof GoodsManagerActivity2)) {
                                                onSaleGoodsListPresenter.setUpdatePriceFromWhere(0);
                                            }
                                            // Submits the increase-info id with the ratio text
                                            // exactly as typed, then dismisses the dialog and
                                            // passes its holder view to Platform.close.
                                            onSaleGoodsListPresenter.updateGoodsPrice(increaseInfoViewModel.getId(), editText.getText().toString());
                                            dialog.dismiss();
                                            Platform.close(context, dialogPlus.getHolderView());
                                        }
                                    }
                                }, null, null, false);
                                // Shows the base price, or a range when a max price exists. For
                                // example, price "100" with max "150" gives " ¥100~150".
                                TextView txtPrice = (TextView) dialogPlus.findViewById(R.id.price);
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(increaseInfoViewModel.getPrice());

                                String maxPrice = increaseInfoViewModel.getMaxPrice();
                                if (!TextUtils.isEmpty(maxPrice)) {
                                    stringBuffer.append("~").append(maxPrice);
                                }
                                txtPrice.setText(" ¥" + stringBuffer.toString());

                                TextView maxRatio = (TextView) dialogPlus.findViewById(R.id.max_ratio);
                            /*加价比例*/
                                String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                try {
                                    // Printing a float adds a decimal, so a rate of "30" is shown
                                    // as "30.0%". An unparsable rate leaves the hint text as laid
                                    // out.
                                    float f = Float.parseFloat(maxIncreaseRatio);
                                    maxRatio.setText("加价比例请勿超出" + f + "%");
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                final TextView txtTotal = (TextView) dialogPlus.findViewById(R.id.total);

                                final EditText editText = (EditText) dialogPlus.findViewById(R.id.edit);

                                // Pre-fills an existing rate and computes the preview here. The
                                // TextWatcher is attached only afterwards, so this setText does
                                // not trigger it.
                                String increasedRatio = increaseInfoViewModel.getIncreaseRate();
                                if (!TextUtils.isEmpty(increasedRatio)) {
                                    editText.setText(increasedRatio);
                                    try {
                                        float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                                        // -1 means there is no max price, so only one total is
                                        // shown.
                                        float maxPrice2 = -1;
                                        if (!TextUtils.isEmpty(maxPrice)) {
                                            maxPrice2 = Float.parseFloat(maxPrice);
                                        }
                                        float priceRatio = Float.parseFloat(editText.getText().toString());
                                        // total = price × (1 + ratio / 100). For example, price
                                        // 100 and ratio 10 give 110, and max price 150 gives 165,
                                        // shown as a range. A ratio of 0 or less leaves the total
                                        // text unset.
                                        if (priceRatio > 0) {
                                            float total = price + (priceRatio / 100) * price;
                                            StringBuffer result = new StringBuffer();
                                            result.append(CalculateUtil.getNoSci(total));
                                            if (maxPrice2 != -1) {
                                                float total2 = maxPrice2 + (priceRatio / 100) * maxPrice2;
                                                result.append("~").append(CalculateUtil.getNoSci(total2));
                                            }
                                            txtTotal.setText(" ¥" + result.toString() + "元");
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Focus is taken at once, and Platform.openKeyBoard runs 500 ms
                                // later through the EditText's handler.
                                editText.requestFocus();
                                editText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Platform.openKeyBoard(context, editText);
                                    }
                                }, 500);

                                // The filtering below calls setText inside onTextChanged. That
                                // triggers onTextChanged again, and the nested call sees the
                                // corrected text.
                                editText.addTextChangedListener(new TextWatcher() {

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        // A lone "." becomes "0." with the cursor moved to the
                                        // end.
                                        if (s.toString().equals(".")) {
                                            editText.setText("0" + s);
                                            editText.setSelection(editText.getText().toString().length());
                                        } else {
                                            if (editText.getText().toString().indexOf(".") >= 0) {
                        /*已有小数点时不能再输入第二个.*/
                                                if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                                                    String text = editText.getText().toString();
                                                    editText.setText(text.substring(0, start) + text.substring(start + count));
                                                    editText.setSelection(Math.min(start, editText.getText().toString().length()));
                                                    MyToast.show(context, "已经输入\".\"不能重复输入");
                                                    return;
                                                }

                                                String content = editText.getText().toString();

                                       /*根据第一个小数点后面的字符的长度判断可见小数点位数*/
                                                int firstPublicPosition = content.indexOf(".");
                                                String subString = content.substring(firstPublicPosition + 1, content.length());
                                                if (!TextUtils.isEmpty(subString) && subString.length() >= 2) {
                                                    editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                                                    editText.setSelection(editText.getText().toString().length());
                                                    MyToast.show(context, "最多只能输入一位小数");
                                                    return;
                                                }
                                            }

                                            // Recomputes the preview with the same formula as the
                                            // pre-fill. Empty text fails to parse, and the
                                            // previous total stays on screen.
                                            try {
                                                float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                                                String maxPrice = increaseInfoViewModel.getMaxPrice();
                                                float maxPrice2 = -1;
                                                if (!TextUtils.isEmpty(maxPrice)) {
                                                    maxPrice2 = Float.parseFloat(maxPrice);
                                                }
                                                float priceRatio = Float.parseFloat(editText.getText().toString());
                                                if (priceRatio > 0) {
                                                    float total = price + (priceRatio / 100) * price;
                                                    StringBuffer result = new StringBuffer();
                                                    result.append(CalculateUtil.getNoSci(total));
                                                    if (maxPrice2 != -1) {
                                                        float total2 = maxPrice2 + (priceRatio / 100) * maxPrice2;
                                                        result.append("~").append(CalculateUtil.getNoSci(total2));
                                                    }
                                                    txtTotal.setText(" ¥" + result.toString() + "元");
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // Not used; TextWatcher requires it.
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                    }
                                });
                            }
                        }
                    });
                    // Hides the menu right after the increase-info request, not from inside the
                    // callback.
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            holder.shareLayout.getLayoutParams().width = bottomItemWidth;
            holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share info is requested from the presenter using only the goods id.
                    onSaleGoodsListPresenter.getShareInfoGoods2(goodsViewModel.getGoodsId());

                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as an empty one.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the
     * layout again.
     */
    public class OnSaleGoodsListOfStarLeagueViewHolder extends RecyclerView.ViewHolder {
        LinearLayout priceInfoLayout;
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView drawPrice;
        TextView sellPrice;
        TextView price;
        TextView addedPrice;
        ImageView more;
        /**
         * A plain View, used only for its visibility toggling.
         */
        View bottom;

        LinearLayout classifyLayout; //分类
        LinearLayout undercarriageLayout; //下架
        LinearLayout updatePriceLayout; //加价
        LinearLayout shareLayout; //分享

        TextView tv_identification;
        RelativeLayout layout_item; //整个item

        public OnSaleGoodsListOfStarLeagueViewHolder(View itemView) {
            super(itemView);
            priceInfoLayout = (LinearLayout) itemView.findViewById(R.id.price_info_layout);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            recommend = (TextView) itemView.findViewById(R.id.recommend);
            drawPrice = (TextView) itemView.findViewById(R.id.draw_price);
            sellPrice = (TextView) itemView.findViewById(R.id.sell_price);
            price = (TextView) itemView.findViewById(R.id.price);
            addedPrice = (TextView) itemView.findViewById(R.id.added_price);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);

            classifyLayout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            undercarriageLayout = (LinearLayout) itemView.findViewById(R.id.undercarriage_layout);
            updatePriceLayout = (LinearLayout) itemView.findViewById(R.id.update_price_layout);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);

            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }
    }
    /**
     * Required for the ClassifyDialog path; without it, tag choices go nowhere.
     */
    public void setiClassifyClick(IClassifyClick iClassifyClick) {
        this.iClassifyClick = iClassifyClick;
    }
}
