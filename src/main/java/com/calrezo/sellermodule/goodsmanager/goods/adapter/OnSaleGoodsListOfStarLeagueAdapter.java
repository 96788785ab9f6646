/*
 * Binds each row of a list of on-sale goods: image, name, draw price, original price, optional
 * added and sell prices, and a collapsible bottom menu of actions. Item taps and menu actions are
 * handed to OnSaleGoodsListPresenter, except the classify action, which goes to the hosting
 * GoodsManagerActivity2. The price-update action asks the presenter for increase info and builds
 * an input dialog inside the callback. That dialog checks the typed ratio against a maximum and
 * recomputes the resulting price as the user types. All rows share the open-menu position and the
 * last shown dialog.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Description 星联出售中商品adapter
 */
public class OnSaleGoodsListOfStarLeagueAdapter extends DataAdapter<GoodsViewModel> {


    /**
     * Receives every row action: detail, undercarriageGoods2, increase info, price update and
     * share. Only the first constructor sets it.
     */
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;
    /**
     * Adapter position whose bottom menu is open, or -1 when none is open. One value serves the
     * whole list, so renderData reopens the menu only on that row after views are recycled. Each
     * menu action resets it to -1.
     */
    private int selectPosition = -1;
    /**
     * Width in pixels given to each bottom-menu item: screen width / 5, e.g. 1080 / 5 = 216.
     * Integer division drops any remainder.
     */
    private int bottomItemWidth = 0;
    /**
     * Latest price dialog. The OK handler reads its holder view through this field, so it always
     * refers to whichever dialog was shown last.
     */
    private DialogPlus dialogPlus;

    public OnSaleGoodsListOfStarLeagueAdapter(Context context, OnSaleGoodsListPresenter onSaleGoodsListPresenter) {
        super(context);
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
        int width = Platform.getScreenWidth(context);
        bottomItemWidth = width / 5;
    }

    /**
     * Passes isCircle to DataAdapter and leaves the presenter null and bottomItemWidth at 0.
     */
    public OnSaleGoodsListOfStarLeagueAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public int[] getFindViewByIDs() {
        // Returns every view id that renderData fetches through vh.getView.
        return new int[]{R.id.icon, R.id.name, R.id.recommend, R.id.draw_price, R.id.price, R.id.sell_price
                , R.id.added_price, R.id.more, R.id.bottom_menu, R.id.classify_layout,
                R.id.undercarriage_layout, R.id.update_price_layout,R.id.share_layout};
    }

    @Override
    public View getLayout(int finalPos, DataViewHolder dataViewHolder, ViewGroup parent) {
        // Uses the same item layout for every position; finalPos and the holder are not used.
        return getResourceView(R.layout.on_sale_goods_list_of_star_league_item);
    }


    @Override
    public void renderData(final int position, DataViewHolder vh) {
        // A null item renders nothing, leaving the recycled view's previous content in place.
        final GoodsViewModel goodsViewModel = getItemT(position);
        if (goodsViewModel != null) {
            ImageView ivIcon = vh.getView(ImageView.class, R.id.icon);
            Glide.with(context).load(goodsViewModel.getUrl()).into(ivIcon);
            TextView name = vh.getView(TextView.class, R.id.name);
            name.setText(goodsViewModel.getName());
            TextView recommend = vh.getView(TextView.class, R.id.recommend);
            // Only shows a fixed toast; there is no presenter call.
            recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyToast.show(context, "推荐");
                }
            });
            TextView drawPrice = vh.getView(TextView.class, R.id.draw_price);
            drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());
            TextView sellPrice = vh.getView(TextView.class, R.id.sell_price);
            // Views are recycled, so both optional price lines are hidden first and shown again
            // below only when the model supplies data for them.
            if (sellPrice.getVisibility() == View.VISIBLE) {
                sellPrice.setVisibility(View.GONE);
            }
            TextView price = vh.getView(TextView.class, R.id.price);
            price.setText("原价: ¥" + goodsViewModel.getStorePrice());
            TextView addedPrice = vh.getView(TextView.class, R.id.added_price);
            if (addedPrice.getVisibility() == View.VISIBLE) {
                addedPrice.setVisibility(View.GONE);
            }
            // The sell price appears only when an increase price exists and the sell price is
            // non-empty. For example, increase "5" with sell "" shows the added-price line alone.
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
                if (addedPrice.getVisibility() == View.GONE) {
                    addedPrice.setVisibility(View.VISIBLE);
                }
                addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());
                if (!TextUtils.isEmpty(goodsViewModel.getSellPrice())) {
                    if (sellPrice.getVisibility() == View.GONE) {
                        sellPrice.setVisibility(View.VISIBLE);
                    }
                    sellPrice.setText("售价: ¥" + goodsViewModel.getSellPrice());
                }
            } else {
                if (sellPrice.getVisibility() == View.VISIBLE) {
                    sellPrice.setVisibility(View.GONE);
                }
            }
            final ImageView more = vh.getView(ImageView.class, R.id.more);
            final View bottom = vh.getView(View.class, R.id.bottom_menu);
            // Collapses the menu first, then reopens it only on the remembered row, so a recycled
            // view never carries another row's open menu.
            if (bottom.getVisibility() == View.VISIBLE) {
                bottom.setVisibility(View.GONE);
            }
            if (selectPosition == position) {
                if (bottom.getVisibility() == View.GONE) {
                    bottom.setVisibility(View.VISIBLE);
                }
            }
            // A tap anywhere else on the row opens the detail through forwardGoodsDetail2.
            vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });
            // Toggles this row's menu and records or clears it in selectPosition. A menu already
            // open on another row is not closed here; it is hidden when that row is next bound.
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
            LinearLayout classifyLayout = vh.getView(LinearLayout.class, R.id.classify_layout);
            // Each menu item is given one fifth of the screen width through its existing layout
            // params.
            classifyLayout.getLayoutParams().width = bottomItemWidth;
            classifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the menu, then hands the item to the hosting GoodsManagerActivity2
                    // and opens its drawer. The cast requires the adapter's context to be that
                    // activity.
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                }
            });
            LinearLayout undercarriageLayout = vh.getView(LinearLayout.class, R.id.undercarriage_layout);
            undercarriageLayout.getLayoutParams().width = bottomItemWidth;
            undercarriageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu closes right after the request is issued; the list data itself is
                    // not changed here.
                    onSaleGoodsListPresenter.undercarriageGoods2(goodsViewModel);
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            LinearLayout updatePriceLayout = vh.getView(LinearLayout.class, R.id.update_price_layout);
            updatePriceLayout.getLayoutParams().width = bottomItemWidth;
            // Only "0" hides and only "1" shows the price-update item. Any other value keeps
            // whatever visibility the recycled view had.
            if ("0".equals(goodsViewModel.getIsPriceIncrease())) {
                updatePriceLayout.setVisibility(View.GONE);
            } else if ("1".equals(goodsViewModel.getIsPriceIncrease())) {
                updatePriceLayout.setVisibility(View.VISIBLE);
            }
            updatePriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is built only inside the callback, and nothing is shown if the
                    // callback delivers null.
                    onSaleGoodsListPresenter.getIncreaseInfo(goodsViewModel.getProductId(), new OnSaleGoodsListPresenter.IncreaseInfoCallback() {

                        @Override
                        public void increaseInfoCallback(final IncreaseInfoViewModel increaseInfoViewModel) {
                            if (increaseInfoViewModel != null) {
                                dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.update_goods_price_dialog)
                                        , null, null
                                        , new OnClickListener() {
                                            @Override
                                            public void onClick(DialogPlus dialog, View view) {
                                                // Only the OK view is handled; clicks on any other
                                                // dialog view do nothing.
                                                if (view.getId() == R.id.ok) {
                                                        String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                                        EditText editText = (EditText) dialog.findViewById(R.id.edit);
                                                        TextView maxRatio = (TextView) dialog.findViewById(R.id.max_ratio);
                                                        // Empty input keeps the dialog open and shows a
                                                        // toast. A ratio above the maximum, e.g. 35 against
                                                        // "30", colors the hint with Seller_C54646 and
                                                        // returns without saving; otherwise the hint color
                                                        // is reset. If either string fails to parse, the
                                                        // check is skipped and the update still runs.
                                                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                                                            try {
                                                                if (Float.parseFloat(editText.getText().toString()) > Float.parseFloat(maxIncreaseRatio)) {
                                                                    maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_C54646));
                                                                    return;
                                                                } else {
                                                                    maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_626262));
                                                                }
                                                            } catch (NumberFormatException e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Sends the raw text as the ratio, then dismisses
                                                            // the dialog and calls Platform.close on its holder
                                                            // view.
                                                            onSaleGoodsListPresenter.updateGoodsPrice(increaseInfoViewModel.getId(), editText.getText().toString());
                                                            dialog.dismiss();
                                                            Platform.close(context, dialogPlus.getHolderView());
                                                        } else {
                                                            MyToast.show(context, "请输入加价比例");
                                                        }
                                                }
                                            }
                                        }, null, null, false);
                                TextView txtPrice = (TextView) dialogPlus.findViewById(R.id.price);
                                txtPrice.setText(" ¥" + increaseInfoViewModel.getPrice());
                                TextView maxRatio = (TextView) dialogPlus.findViewById(R.id.max_ratio);
                                String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                try {
                                    // Parsing reformats the limit as a float, so "30" is shown as
                                    // 30.0. On a parse failure the hint keeps its layout text.
                                    maxRatio.setText("加价比例请勿超出" + Float.parseFloat(maxIncreaseRatio) + "%");
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                final TextView txtTotal = (TextView) dialogPlus.findViewById(R.id.total);
                                final EditText editText = (EditText) dialogPlus.findViewById(R.id.edit);
                                String increasedRatio = increaseInfoViewModel.getIncreaseRate();
                                // Prefills the current rate and its total. A price of 200 with a
                                // rate of 15 gives 200 + 15 / 100 * 200 = 230. A zero or negative
                                // rate leaves the total text unchanged.
                                if (!TextUtils.isEmpty(increasedRatio)) {
                                    editText.setText(increasedRatio);
                                    try {
                                        float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                                        float priceRatio = Float.parseFloat(editText.getText().toString());
                                        if (priceRatio > 0) {
                                            priceRatio = price + priceRatio / 100 * price;
                                            txtTotal.setText(" ¥" + CalculateUtil.getNoSci(priceRatio) + "元");
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                editText.requestFocus();
                                // The field takes focus at once, and Platform.openKeyBoard is
                                // posted to run 500 ms later on the view's message queue.
                                editText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Platform.openKeyBoard(context, editText);
                                    }
                                }, 500);
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // A lone "." becomes "0." with the cursor at the end.
                                        // setText re-enters this watcher with "0.", which passes
                                        // the checks below.
                                        if (charSequence.toString().equals(".")) {
                                            editText.setText("0" + charSequence);
                                            editText.setSelection(editText.getText().toString().length());
                                        } else {
                                            if (editText.getText().toString().indexOf(".") >= 0) {
                                                // A second "." drops the inserted text and leaves
                                                // the cursor where it was typed. The shortened text
                                                // re-enters this watcher through setText and is
                                                // checked again.
                                                if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                                                    String text = editText.getText().toString();
                                                    editText.setText(text.substring(0, i) + text.substring(i + i2));
                                                    editText.setSelection(Math.min(i, editText.getText().toString().length()));
                                                    MyToast.show(context, "已经输入\".\"不能重复输入");
                                                    return;
                                                }

                                                String content = editText.getText().toString();
                                                // Allows at most one digit after the first ".". A
                                                // second digit drops the last character of the whole
                                                // text, e.g. "12.34" becomes "12.3", which is not
                                                // necessarily the character just typed. The
                                                // shortened text re-enters the watcher and refreshes
                                                // the total.
                                                String subContent = content.substring(content.indexOf(".") + 1, content.length());
                                                if (!TextUtils.isEmpty(subContent)) {
                                                    if (subContent.length() >= 2) {
                                                        editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                                                        editText.setSelection(editText.getText().toString().length());
                                                        MyToast.show(context, "最多只能输入一位小数");
                                                        return;
                                                    }
                                                }
                                            }
                                            // Recomputes the total on each accepted change, using
                                            // the same formula as the prefill. Empty text fails to
                                            // parse and keeps the last total, as does a zero or
                                            // negative ratio or an unparsable price.
                                            try {
                                                float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                                                float priceRatio = Float.parseFloat(editText.getText().toString());
                                                if (priceRatio > 0) {
                                                    priceRatio = price + priceRatio / 100 * price;
                                                    txtTotal.setText(" ¥" + CalculateUtil.getNoSci(priceRatio) + "元");
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {


                                    }
                                });
                            }
                        }
                    });
                    // Closes the menu as soon as the request is made, independent of what the
                    // callback later does.
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            LinearLayout shareLayout = vh.getView(LinearLayout.class, R.id.share_layout);
            shareLayout.getLayoutParams().width = bottomItemWidth;
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares by goods id, whereas the other actions pass the whole model or its
                    // product id.
                    onSaleGoodsListPresenter.getShareInfoGoods2(goodsViewModel.getGoodsId());
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }
}
