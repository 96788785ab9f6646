/*
 * Shows a seller's goods in one list with three kinds of row: on sale with stock, on sale with no
 * stock, and historical. getItemViewType picks each row's kind from its goods type, state and
 * inventory, onCreateViewHolder inflates the matching holder, and onBindViewHolder repeats the
 * same test to choose one of three bind methods. Every row has a "more" icon that toggles a bottom
 * menu; the shared selectPosition field keeps the open menu across view recycling. Menu actions go
 * to the three presenters given by setAdapterPresenter, which must be called before rows are
 * clicked. The classify actions cast the context to GoodsManagerActivity2.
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
import com.calrezo.sellermodule.goodsmanager.goods.presenter.HistoricalGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

/**
 * Takes its data through setData and its click targets through setAdapterPresenter, and keeps all
 * per-row state in recycled holders, except the single open-menu position.
 */
public class AllStarLeagueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsViewModel> list;
    /**
     * Row view-type codes, returned by getItemViewType and switched on in onCreateViewHolder; they
     * must stay distinct, or two layouts would share one holder class.
     */
    private static final int EA_SALE = 0; //在售列表
    private static final int EA_SELLOUT = 1;//售磬列表
    private static final int EA_HISTORICAL = 3;//历史销售
    /**
     * Position of the one row whose bottom menu is open, or -1 when none is. Each bind method
     * compares it with the row's position to restore the menu after recycling. Every menu action
     * resets it to -1, and any row's "more" click overwrites it.
     */
    private int selectPosition = -1;//当前查看更多显示的条目位置
    /**
     * Width in pixels given to each on-sale bottom-menu item, one fifth of the screen width.
     * Integer division truncates, so a 1082 px screen gives 216 px.
     */
    private int bottomItemWidth = 0;//点击更多小按钮，底部显示的条目宽度
    /**
     * Most recent price dialog. The dialog's ok handler uses it to hide the keyboard, and the
     * increase-info callback reads views from it right after it is shown.
     */
    private DialogPlus dialogPlus;

    /**
     * Each presenter serves one row kind: on-sale rows call the first, sold-out rows the third and
     * historical rows the second. All three start null until setAdapterPresenter runs.
     */
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;
    private HistoricalGoodsListPresenter historicalGoodsListPresenter;
    private SellOutGoodsListPresenter sellOutGoodsListPresenter;

    public AllStarLeagueAdapter(Context context) {
        this.context = context;
        // Computed once here, so the width stays the same if the screen size changes after the
        // adapter is built.
        int screenWidth = Platform.getScreenWidth(context);//得到点击更多出现的底部菜单项的宽度
        bottomItemWidth = screenWidth / 5;
    }

    /**
     * Keeps the caller's list object itself and redraws every row. A null list gives a count of
     * zero.
     */
    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Must be called before any row is clicked. Each click handler calls its presenter directly,
     * so a missing presenter would throw on the first click.
     */
    public void setAdapterPresenter(OnSaleGoodsListPresenter onSaleGoodsListPresenter, SellOutGoodsListPresenter sellOutGoodsListPresenter, HistoricalGoodsListPresenter historicalGoodsListPresenter) {
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
        this.sellOutGoodsListPresenter = sellOutGoodsListPresenter;
        this.historicalGoodsListPresenter = historicalGoodsListPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the three codes. getItemViewType never returns
        // another value.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case EA_SALE://在售商品
                viewHolder = new EASaleViewHolder(LayoutInflater.from(context).inflate(R.layout.on_sale_goods_list_of_star_league_item, parent, false));
                break;
            case EA_SELLOUT://售磬商品
                viewHolder = new EASelloutViewHolder(LayoutInflater.from(context).inflate(R.layout.sell_out_ea_goods_list_of_star_league_item, parent, false));
                break;
            case EA_HISTORICAL://历史销售商品
                viewHolder = new EAHistoricalViewHolder(LayoutInflater.from(context).inflate(R.layout.historical_goods_list_of_star_league_item, parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the same fields getItemViewType used, so the holder passed in has the class the
        // cast below expects, as long as the list did not change between the two calls.
        GoodsViewModel goodsViewModel = list.get(position);//list数据
        String state = goodsViewModel.getGoodsState();//商品状态
        int goodsInventory = CalculateUtil.getInt(goodsViewModel.getGoodsInventory());//商品库存

        // This test must match getItemViewType exactly. Otherwise a holder of one class is cast to
        // another. Rows whose goods type is not "0", or whose state is neither "0" nor "1", get
        // the on-sale holder, and are bound as on-sale rows.
        if (TextUtils.equals(goodsViewModel.getGoodsType(), "0")) {//EA商品
            if (TextUtils.equals(state, "0") && goodsInventory > 0) {//库存大于0
                onBindEASale((EASaleViewHolder) holder, goodsViewModel, position);
            } else if (TextUtils.equals(state, "0") && goodsInventory <= 0) {//在售库存为0的时候(售磬商品)
                // State "0" with inventory zero or below counts as sold out. If getInt yields 0
                // for the inventory text, the row is bound as sold out, not on sale.
                onBindEASellOut((EASelloutViewHolder) holder, goodsViewModel, position);
            } else if (TextUtils.equals(state, "1")) {//历史销售
                onBindEAHistorical((EAHistoricalViewHolder) holder, goodsViewModel, position);
            } else {
                onBindEASale((EASaleViewHolder) holder, goodsViewModel, position);
            }
        } else {
            onBindEASale((EASaleViewHolder) holder, goodsViewModel, position);
        }
    }

    /**
     * 在售商品
     */
    private void onBindEASale(final EASaleViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        // A null entry leaves the recycled holder showing whatever it showed before.
        if (goodsViewModel != null) {
            //设置商品图片
            Glide.with(context).load(goodsViewModel.getUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            //商品名称
            holder.name.setText(goodsViewModel.getName());
            //明星产品标识
            holder.tv_identification.setVisibility(View.GONE);

            // The label is set on every bind. The click sends the goods id, the value "1" and the
            // goods type to the on-sale presenter.
            holder.recommend.setText("推荐");
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//推荐商品
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), "1", goodsViewModel.getGoodsType());
                }
            });
            // Each price line is built by plain string concatenation, so a null value shows as the
            // text "null".
            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());//抽撸率
            String goodsPrice = goodsViewModel.getStorePrice();//设置原价
            holder.price.setText("原价: ¥" + goodsPrice);

            String sellPrice = goodsViewModel.getSellPrice();//设置售价
            // Read here and also checked again below when the update-price menu item is shown or
            // hidden.
            String isPriceIncrease = goodsViewModel.getIsPriceIncrease();//是否可以加价（0代表不能加价，1代表可以加价）

            // Both optional price lines are hidden first because the holder may have shown them
            // for another goods item. Without this, a row with no increase could keep a stale
            // added price.
            if (holder.addedPrice.getVisibility() == View.VISIBLE) {//已加价缺省隐藏，有加价数据显示
                holder.addedPrice.setVisibility(View.GONE);
            }
            if (holder.price.getVisibility() == View.VISIBLE) {//缺省隐藏，有加价数据显示
                holder.price.setVisibility(View.GONE);
            }
            // When an increase exists, both the added price and the original price are shown, and
            // the price block is placed under the name so the extra lines fit.
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {//加价不为空,售价和已加价显示
                if (holder.addedPrice.getVisibility() == View.GONE) {
                    holder.addedPrice.setVisibility(View.VISIBLE);
                }
                holder.addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());
                if (holder.price.getVisibility() == View.GONE) {
                    holder.price.setVisibility(View.VISIBLE);
                }
                //动态修改商品售价的位置
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.BELOW, R.id.name);//让sellPrice在name的下方
                lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.name);//让sellPrice左边对齐name
                lp.bottomMargin = 11;
                lp.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(lp);

            } else {//加价为空
                // The "(可改价)" suffix is added only when there is no increase yet and the flag is
                // "1". For example, sellPrice "20" shows as "售价: ¥20 (可改价)".
                if ("1".equals(isPriceIncrease)) {//如果可加价显示
                    sellPrice = sellPrice + " (可改价)";//可改价
                }
                //动态修改商品售价的位置
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With no added price line, the price block is aligned to the bottom of the image
                // instead of sitting under the name.
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.icon);//让商品售价在商品图片底部对齐
                lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.name);//让sellPrice左边对齐name
                lp.bottomMargin = 11;
                lp.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(lp);
            }
            holder.sellPrice.setText("售价: ¥" + sellPrice);

            //默认底部按钮是隐藏的，传递一个参数记录当前是更多按钮，判断底部按钮如果是隐藏的，则可见，滚动列表时position还在，这个按钮显示
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }

            // A tap anywhere on the row opens the goods detail through the on-sale presenter.
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//直接点item跳转商品详情
                    onSaleGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });

            //点击更多图标，出现底部按钮
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the menu and stores this row's position as the open one, or clears
                    // it. The position is the one captured when the row was bound.
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //点击分类管理按钮跳转到分类管理
            holder.classifyLayout.getLayoutParams().width = bottomItemWidth;
            // Each on-sale menu item gets the same fixed width through its existing LayoutParams.
            // Classify closes the menu, then gives the goods to the host activity and opens its
            // drawer. A host of any other class makes the cast throw.
            holder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();

                }
            });
            //点击下架管理按钮
            holder.undercarriageLayout.getLayoutParams().width = bottomItemWidth;
            // The presenter call runs first. The menu is then closed and the stored position
            // cleared.
            holder.undercarriageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.undercarriageGoods2(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            // 修改商品价格
            holder.updatePriceLayout.getLayoutParams().width = bottomItemWidth;//设置加价布局的宽度
            // Only "0" hides the item and only "1" shows it. Any other value leaves the visibility
            // from the holder's previous binding.
            if ("0".equals(goodsViewModel.getIsPriceIncrease())) {//根据是否可以加价显示(0代表不能加价。1代表可以加价)
                holder.updatePriceLayout.setVisibility(View.GONE);
            } else if ("1".equals(goodsViewModel.getIsPriceIncrease())) {
                holder.updatePriceLayout.setVisibility(View.VISIBLE);
            }
            holder.updatePriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fetches increase info by product id. Everything that builds the dialog runs
                    // inside the callback.
                    onSaleGoodsListPresenter.getIncreaseInfo(goodsViewModel.getProductId(), new OnSaleGoodsListPresenter.IncreaseInfoCallback() {
                        @Override
                        public void increaseInfoCallback(final IncreaseInfoViewModel increaseInfoViewModel) {
                            // A null result shows no dialog.
                            if (increaseInfoViewModel != null) {
                                // The dialog listener reacts only to the ok view. Any other click
                                // inside the dialog does nothing here.
                                dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.update_goods_price_dialog), null, null, new OnClickListener() {//显示加价dialog
                                    @Override
                                    public void onClick(DialogPlus dialog, View view) {
                                        int id = view.getId();
                                        if (id == R.id.ok) {//确定
                                            // The limit and the input are read again on each ok
                                            // click, so the check uses the text as it is at that
                                            // moment.
                                            String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();//加价比例（数字文本类型）
                                            final EditText editText = (EditText) dialog.findViewById(R.id.edit);//加价输入框
                                            TextView maxRatio = (TextView) dialog.findViewById(R.id.max_ratio);//最大加价比例
                                            // Empty input shows a toast and leaves the dialog
                                            // open.
                                            if (TextUtils.isEmpty(editText.getText().toString())) {//加价输入框内容为空
                                                MyToast.show(context, "请输入加价比例");
                                            } else {//加价输入框内容不为空
                                                try {
                                                    // For limit "10", input "12.5" turns the limit text
                                                    // to the warning color and returns with the dialog
                                                    // still open, while "8" restores the normal color
                                                    // and goes on. If either text fails to parse, the
                                                    // exception is printed and the update still runs.
                                                    if (Float.parseFloat(editText.getText().toString()) > Float.parseFloat(maxIncreaseRatio)) {//加价比例大于可加价比例
                                                        maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_C54646));
                                                        return;
                                                    } else {  //输入框内容没有超出可加价格的范围，输入框恢复正常颜色
                                                        maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_626262));
                                                    }
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                // setUpdatePriceFromWhere(0) is called only when the
                                                // host is not GoodsManagerActivity2, and always
                                                // before the update request.
                                                if (!(context instanceof GoodsManagerActivity2)) {//通知刷新数据页面
                                                    onSaleGoodsListPresenter.setUpdatePriceFromWhere(0);
                                                }
                                                // Sends the increase-info id with the raw input
                                                // text. The dialog is then dismissed and the
                                                // keyboard hidden through its holder view.
                                                onSaleGoodsListPresenter.updateGoodsPrice(increaseInfoViewModel.getId(), editText.getText().toString());//加价
                                                dialog.dismiss();
                                                Platform.close(context, dialogPlus.getHolderView());//隐藏键盘
                                            }
                                        }
                                    }
                                }, null, null, false);

                                // Shows the base price, and a range when a maximum exists: price
                                // "100" with max "150" shows " ¥100~150".
                                TextView txtPrice = (TextView) dialogPlus.findViewById(R.id.price);
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(increaseInfoViewModel.getPrice());
                                String maxPrice = increaseInfoViewModel.getMaxPrice();
                                if (!TextUtils.isEmpty(maxPrice)) {
                                    stringBuffer.append("~").append(maxPrice);
                                }
                                txtPrice.setText(" ¥" + stringBuffer.toString());

                                TextView maxRatio = (TextView) dialogPlus.findViewById(R.id.max_ratio);//显示可加价比例
                                String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                // The limit is shown as a parsed float, so "10" appears as "10.0".
                                // If parsing fails, the text keeps its layout default.
                                try {
                                    maxRatio.setText("加价比例请勿超出" + Float.parseFloat(maxIncreaseRatio) + "%");
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                final TextView txtTotal = (TextView) dialogPlus.findViewById(R.id.total);//显示总计
                                final EditText editText = (EditText) dialogPlus.findViewById(R.id.edit);//显示加价比例的输入框
                                String increasedRatio = increaseInfoViewModel.getIncreaseRate();//已加价的比例
                                // An existing ratio is pre-filled and a total is previewed with
                                // the same formula the text watcher uses. Setting the text here
                                // happens before the watcher is added, so the watcher does not run
                                // for it.
                                if (!TextUtils.isEmpty(increasedRatio)) {
                                    editText.setText(increasedRatio);//显示比例
                                    try {
                                        float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                                        float priceMax;
                                        if (TextUtils.isEmpty(maxPrice)) {
                                            // -1 marks "no maximum", so the total below shows a
                                            // single value instead of a range.
                                            priceMax = -1;
                                        } else {
                                            priceMax = Float.parseFloat(maxPrice);
                                        }
                                        float ratio = Float.parseFloat(editText.getText().toString());
                                        // total = price × (1 + ratio/100). Price 100 with ratio 10
                                        // gives 110, and with max 150 the upper end is 165, so the
                                        // text reads " ¥" + the two getNoSci values joined by "~"
                                        // + "元". A ratio of zero or below leaves the total text as
                                        // it was.
                                        if (ratio > 0) {
                                            float total = price + (ratio / 100 * price);
                                            StringBuffer stringBuffer1 = new StringBuffer();
                                            stringBuffer1.append(CalculateUtil.getNoSci(total));
                                            if (priceMax != -1) {
                                                total = priceMax + (ratio / 100 * priceMax);
                                                stringBuffer1.append("~").append(CalculateUtil.getNoSci(total));
                                            }
                                            txtTotal.setText(" ¥" + stringBuffer1.toString() + "元");
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Focuses the input and opens the keyboard after a 500 ms delay.
                                editText.requestFocus();
                                editText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Platform.openKeyBoard(context, editText);//打开键盘
                                    }
                                }, 500);
                                // Checks each edit and recomputes the total preview. Each setText
                                // inside this watcher calls it again with the corrected text
                                // before the outer call returns.
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // A lone "." becomes "0." with the cursor at the end. The
                                        // nested call sees "0.", which passes the checks and
                                        // parses to 0, so the total is not updated.
                                        if (s.toString().equals(".")) {
                                            editText.setText("0" + s);
                                            editText.setSelection(editText.getText().toString().length());
                                        } else {
                                            if (editText.getText().toString().indexOf(".") >= 0) {
                                                // A second "." is dropped by removing the inserted
                                                // text, wherever it was typed, for example "1.2."
                                                // becomes "1.2".
                                                if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                                                    String text = editText.getText().toString();
                                                    editText.setText(text.substring(0, start) + text.substring(start + count));
                                                    // The cursor goes back to where the removed text
                                                    // began, clamped to the new length.
                                                    editText.setSelection(Math.min(start, editText.getText().toString().length()));
                                                    MyToast.show(context, "已经输入\".\"不能重复输入");
                                                    return;
                                                } else {
                                                    // Only one digit is allowed after the dot. "1.25"
                                                    // becomes "1.2" by dropping the last character. If a
                                                    // digit is typed in front of the last digit, that
                                                    // last digit is the one removed.
                                                    String substring = editText.getText().toString().substring(editText.getText().toString().indexOf(".") + 1, editText.getText().toString().length());
                                                    if (!TextUtils.isEmpty(substring) && substring.length() >= 2) {
                                                        editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                                                        editText.setSelection(editText.getText().toString().length());
                                                        MyToast.show(context, "最多只能输入一位小数");
                                                        return;
                                                    }
                                                }
                                            }
                                            // The preview is recomputed from the current text on
                                            // every accepted change. Empty text throws
                                            // NumberFormatException, which is caught, so the last
                                            // shown total stays.
                                            try {
                                                float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                                                String maxPrice = increaseInfoViewModel.getMaxPrice();
                                                float priceMax;
                                                if (TextUtils.isEmpty(maxPrice)) {
                                                    priceMax = -1;
                                                } else {
                                                    priceMax = Float.parseFloat(maxPrice);
                                                }
                                                float ratio = Float.parseFloat(editText.getText().toString());
                                                // A ratio of zero or below leaves the previous total
                                                // on screen.
                                                if (ratio > 0) {
                                                    float total = price + (ratio / 100 * price);
                                                    StringBuffer stringBuffer1 = new StringBuffer();
                                                    stringBuffer1.append(CalculateUtil.getNoSci(total));
                                                    if (priceMax != -1) {
                                                        total = priceMax + (ratio / 100 * priceMax);
                                                        stringBuffer1.append("~").append(CalculateUtil.getNoSci(total));
                                                    }
                                                    txtTotal.setText(" ¥" + stringBuffer1.toString() + "元");
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                    }
                                });
                            }
                        }
                    });


                    //点击修改价格后，隐藏底部菜单
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //点击分享按钮，分享本商品
            holder.shareLayout.getLayoutParams().width = bottomItemWidth;
            // Shares by goods id, then closes the menu.
            holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.getShareInfoGoods2(goodsViewModel.getGoodsId());
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * 售磬商品
     */

    private void onBindEASellOut(final EASelloutViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        // Sold-out rows reuse the on-sale price display but never move the price block, never set
        // menu item widths and always hide the recommend label.
        if (goodsViewModel != null) {
            //设置商品图片
            Glide.with(context).load(goodsViewModel.getUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            //商品名称
            holder.name.setText(goodsViewModel.getName());
            //明星产品标识
            holder.tv_identification.setVisibility(View.GONE);
            holder.recommend.setVisibility(View.GONE);
            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());//抽撸率
            holder.price.setText("原价: ¥" + goodsViewModel.getStorePrice());//原价
            if (holder.addedPrice.getVisibility() == View.VISIBLE) {//已加价缺省隐藏，有加价数据显示
                holder.addedPrice.setVisibility(View.GONE);
            }
            if (holder.price.getVisibility() == View.VISIBLE) {//缺省隐藏，有加价数据显示
                holder.price.setVisibility(View.GONE);
            }
            // Here the original price line also requires a non-empty sell price, unlike the
            // on-sale bind.
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {//加价不为空,售价和已加价显示
                if (holder.addedPrice.getVisibility() == View.GONE) {
                    holder.addedPrice.setVisibility(View.VISIBLE);
                }
                holder.addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());
                if (!TextUtils.isEmpty(goodsViewModel.getSellPrice())) {
                    if (holder.price.getVisibility() == View.GONE) {
                        holder.price.setVisibility(View.VISIBLE);
                    }
                }
            }
            holder.sellPrice.setText("售价: ¥" + goodsViewModel.getSellPrice());
            //默认底部按钮是隐藏的，传递一个参数记录当前是更过按钮，判断底部按钮如果是隐藏的，则可见，滚动列表时position还在，这个按钮显示
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            // Same hide-then-restore step as the on-sale rows, driven by the shared
            // selectPosition.
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }

            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//直接点item跳转商品详情
                    sellOutGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });

            //点击更多图标，出现底部按钮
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
            //点击上架按钮
            holder.undercarriage_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes code 2 to operateGoods2 for this menu item. The delete item below
                    // passes code 3.
                    sellOutGoodsListPresenter.operateGoods2(goodsViewModel, 2);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }

            });
            //点击分类管理按钮跳转到分类管理
            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                }
            });

            //点击删除按钮，删除本条商品
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.operateGoods2(goodsViewModel, 3);

                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }


    /**
     * 历史销售
     */
    private void onBindEAHistorical(final EAHistoricalViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        // This holder never looks up recommend or tv_identification, and this bind does not touch
        // them.
        if (goodsViewModel != null) {
            //设置商品图片
            Glide.with(context).load(goodsViewModel.getUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getName());//商品名称
            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());//抽撸率
            holder.price.setText("原价: ¥" + goodsViewModel.getStorePrice());//原价
            if (holder.addedPrice.getVisibility() == View.VISIBLE) {//已加价缺省隐藏，有加价数据显示
                holder.addedPrice.setVisibility(View.GONE);
            }
            if (holder.price.getVisibility() == View.VISIBLE) {//缺省隐藏，有加价数据显示
                holder.price.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {//加价不为空,售价和已加价显示
                if (holder.addedPrice.getVisibility() == View.GONE) {
                    holder.addedPrice.setVisibility(View.VISIBLE);
                }
                holder.addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());
                if (!TextUtils.isEmpty(goodsViewModel.getSellPrice())) {
                    if (holder.price.getVisibility() == View.GONE) {
                        holder.price.setVisibility(View.VISIBLE);
                    }
                }

            }
            holder.sellPrice.setText("售价: ¥" + goodsViewModel.getSellPrice());//售价
            //判断底部是否可见
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            // Restores this row's open menu after recycling, using the same shared position.
            if (selectPosition == position && holder.bottom.getVisibility() == View.GONE) {
                holder.bottom.setVisibility(View.VISIBLE);
            }
            //点击item跳转到商品详情
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//直接点item跳转商品详情
                    historicalGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });
            //点击更多图标，出现底部按钮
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

            //点击分类管理按钮跳转到分类管理
            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                }
            });

            //点击重新上架
            holder.shelves_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relisting goes through shelvesGoods, not operateGoods2.
                    historicalGoodsListPresenter.shelvesGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //点击申请加价，只隐藏底部菜单
            holder.update_price_layout.setOnClickListener(new View.OnClickListener() {
                // The update-price item here only closes the menu.
                @Override
                public void onClick(View v) {
                    //点击申请加价后，隐藏底部
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            //点击删除按钮，删除本条商品
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete uses code 3, the same code the sold-out delete sends to its
                    // presenter.
                    historicalGoodsListPresenter.operateGoods2(goodsViewModel, 3);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * A null list counts as empty, so no row is bound before setData supplies data.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Falls back to the on-sale code whenever the list is null, the goods type is not "0", or the
     * state is neither "0" nor "1".
     */
    @Override
    public int getItemViewType(int position) {
        int type = EA_SALE;
        if (list != null) {
            GoodsViewModel goodsViewModel = list.get(position);
            String state = goodsViewModel.getGoodsState();//商品状态
            int goodsInventory = CalculateUtil.getInt(goodsViewModel.getGoodsInventory()); //库存

            // The type and state are compared as text. TextUtils.equals treats two nulls as equal
            // and a null and a value as unequal, so a null type gives the on-sale code.
            if (TextUtils.equals(goodsViewModel.getGoodsType(), "0")) {//EA商品
                if (TextUtils.equals(state, "0") && goodsInventory > 0) {//库存大于0
                    type = EA_SALE;
                } else if (TextUtils.equals(state, "0") && goodsInventory <= 0) {//在售库存为0的时候
                    type = EA_SELLOUT;
                } else if (TextUtils.equals(state, "1")) {//历史销售
                    type = EA_HISTORICAL;
                }
            }
        }
        return type;
    }

    /**
     * Holder for historical rows. It caches the views the historical bind uses, and its recommend
     * and tv_identification fields stay null.
     */
    public class EAHistoricalViewHolder extends RecyclerView.ViewHolder { //历史销售
        public EAHistoricalViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            drawPrice = (TextView) itemView.findViewById(R.id.draw_price);
            price = (TextView) itemView.findViewById(R.id.price);
            sellPrice = (TextView) itemView.findViewById(R.id.sell_price);
            addedPrice = (TextView) itemView.findViewById(R.id.added_price);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            classify_layout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            shelves_layout = (LinearLayout) itemView.findViewById(R.id.shelves_layout);
            update_price_layout = (LinearLayout) itemView.findViewById(R.id.update_price_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }

        ImageView ivIcon;// 图标
        TextView name;// 商品名称
        TextView recommend;//推荐或取消推荐
        TextView drawPrice;// 抽撸
        TextView price;//原价
        TextView sellPrice;// 售价
        TextView addedPrice;//已加价
        ImageView more;//更多商品互动
        View bottom;//下部商品底部按扭
        TextView tv_identification;//明星产品标识
        LinearLayout classify_layout;//分类
        LinearLayout shelves_layout;//重新上架
        LinearLayout update_price_layout;//申请加价
        LinearLayout delete_layout;//删除
        RelativeLayout layout_item;//条目布局
    }

    /**
     * Holder for sold-out rows. Its menu offers relisting, classify and delete.
     */
    public class EASelloutViewHolder extends RecyclerView.ViewHolder { //在售0库存
        public EASelloutViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            recommend = (TextView) itemView.findViewById(R.id.recommend);
            drawPrice = (TextView) itemView.findViewById(R.id.draw_price);
            price = (TextView) itemView.findViewById(R.id.price);
            sellPrice = (TextView) itemView.findViewById(R.id.sell_price);
            addedPrice = (TextView) itemView.findViewById(R.id.added_price);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);
            undercarriage_layout = (LinearLayout) itemView.findViewById(R.id.undercarriage_layout);
            classify_layout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }

        ImageView ivIcon;// 图标
        TextView name;// 商品名称
        TextView recommend;//推荐或取消推荐
        TextView drawPrice;// 抽撸
        TextView price;//原价
        TextView sellPrice;//售价
        TextView addedPrice;//已加价
        ImageView more;//更多商品互动
        View bottom;//下部商品底部按扭
        TextView tv_identification;//明星商品标识

        LinearLayout undercarriage_layout;//上架
        LinearLayout classify_layout;//分类
        LinearLayout delete_layout;//删除
        RelativeLayout layout_item;//条目布局
    }

    /**
     * Holder for on-sale rows. It also holds the price block, whose position the on-sale bind
     * changes, and the four menu items sized to one fifth of the screen width.
     */
    public class EASaleViewHolder extends RecyclerView.ViewHolder {
        public EASaleViewHolder(View itemView) {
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

        /**
         * Gets new LayoutParams on every on-sale bind, so any rule set in the layout file is
         * replaced.
         */
        LinearLayout priceInfoLayout;//价格根据有无加价动态设置位置
        ImageView ivIcon;// 图标
        TextView name;// 商品名称
        TextView recommend;//推荐或取消推荐
        TextView drawPrice;// 抽撸
        TextView sellPrice;// 售价
        TextView price;//原价
        TextView addedPrice;//已加价
        ImageView more;//更多商品互动
        View bottom;//下部商品底部按扭

        TextView tv_identification;//明星商品标识
        LinearLayout classifyLayout;//分类
        LinearLayout undercarriageLayout;//下架
        LinearLayout updatePriceLayout;//修改价格
        LinearLayout shareLayout;//分享
        RelativeLayout layout_item;//条目布局
    }
}
