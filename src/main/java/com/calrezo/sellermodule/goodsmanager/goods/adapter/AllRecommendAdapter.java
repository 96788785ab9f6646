/*
 * Shows a mixed list of goods in a RecyclerView and picks one of four row layouts for each
 * GoodsViewModel. The choice depends on its goods type and, when its status is "1", on whether its
 * inventory is above zero. getItemViewType and onBindViewHolder apply the same test, so the holder
 * created for a position is the one the bind step casts to, and every other combination falls back
 * to the first on-sale layout. Each bind method fills its row and wires the buttons to either the
 * on-sale or the sold-out presenter, and both presenters must be set through setAdapterPresenter
 * before any click. All rows share selectPosition, which records the one row whose bottom menu
 * should be open. The EA on-sale row can also open a dialog that previews and submits a
 * price-increase ratio.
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
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AllRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setData. setData stores the
     * caller's list itself rather than a copy. A null list is accepted: getItemCount reports 0 for
     * it.
     */
    private List<GoodsViewModel> list = new ArrayList<>();
    /**
     * Used to inflate rows, load images with Glide, read colors and show toasts and dialogs. The
     * category buttons cast it to GoodsManagerActivity2, so those clicks need the adapter to be
     * built with that activity.
     */
    private Context context;
    /**
     * Holds the latest price dialog. The setup code after showDialog looks up the price, ratio,
     * total and edit views through it, and the OK handler reads its holder view after dismissing.
     */
    private DialogPlus dialogPlus;
    /**
     * Receives the actions of recommend on-sale rows and EA on-sale rows: recommend, details,
     * edit, take down, delete, share and the price-increase calls. It stays null until
     * setAdapterPresenter runs.
     */
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;
    /**
     * Receives the actions of both sold-out row kinds. It stays null until setAdapterPresenter
     * runs.
     */
    private SellOutGoodsListPresenter sellOutGoodsListPresenter;


    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder,
     * so they must stay distinct and agree between both methods. The RECOMMEND codes come from
     * goods type "1" and the EA codes from goods type "0".
     */
    private static final int RECOMMEND_SALE = 0;//坑位商品的在售商品
    private static final int RECOMMEND_SELLOUT = 1;//坑位商品的售罄商品
    private static final int EA_SALE = 2;//EA商品的在售商品
    private static final int EA_SELLOUT = 3;//EA商品的售罄商品


    /**
     * Swaps in the new list and redraws every row. selectPosition is kept as it is, so an
     * open-menu index from the old list applies to whichever row now sits at that position.
     */
    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Computes the width each EA on-sale bottom menu button gets: the screen width from Platform
     * split into five parts. Integer division drops the remainder, e.g. 1080 / 5 = 216 and 1082 /
     * 5 = 216 pixels.
     */
    public AllRecommendAdapter(Context context) {
        this.context = context;
        int screenWidth = Platform.getScreenWidth(this.context);
        int count = 5;
        bottomItemWidth = screenWidth/count;
    }

    /**
     * Both presenters are needed because rows bound from one list call into either, depending on
     * their layout. The listeners read these fields when clicked, not when bound, so this must run
     * before rows can be clicked.
     */
    public void setAdapterPresenter(OnSaleGoodsListPresenter onSaleGoodsListPresenter, SellOutGoodsListPresenter sellOutGoodsListPresenter) {
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
        this.sellOutGoodsListPresenter = sellOutGoodsListPresenter;
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, because RecyclerView adds the
     * row itself. A view type outside the four constants would leave viewHolder null, and
     * getItemViewType returns only those four.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case RECOMMEND_SALE:
                View onSaletemView = LayoutInflater.from(context).inflate(R.layout.on_sale_goods_list_item, parent, false);
                viewHolder = new RecommendSaleViewHolder(onSaletemView);
                break;
            case RECOMMEND_SELLOUT:
                View sellOutItemView = LayoutInflater.from(context).inflate(R.layout.sell_out_goods_list_item, parent, false);
                viewHolder = new RecommendSelloutViewHolder(sellOutItemView);
                break;
            case EA_SALE:
                View EASaleItemView = LayoutInflater.from(context).inflate(R.layout.on_sale_goods_list_of_star_league_item, parent, false);
                viewHolder = new EASaleViewHolder(EASaleItemView);
                break;
            case EA_SELLOUT:
                View EASellOutItemView = LayoutInflater.from(context).inflate(R.layout.sell_out_ea_goods_list_of_star_league_item, parent, false);
                viewHolder = new EASelloutViewHolder(EASellOutItemView);
                break;
        }
        return viewHolder;
    }


    /**
     * Recomputes the same classification as getItemViewType to pick a bind method. If the two ever
     * disagree, the casts below throw ClassCastException. Integer.valueOf throws
     * NumberFormatException on a non-numeric, empty or null inventory string, and then the row is
     * not bound.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // The branches below match those in getItemViewType. A row whose status is not "1", or
        // whose goods type is neither "1" nor "0", gets view type 0 there and is bound as an
        // on-sale row here.
        final GoodsViewModel goodsViewModel = list.get(position);
        String state = goodsViewModel.getStatus();//上下架状态
        int goodsInventory = Integer.valueOf(goodsViewModel.getGoodsInventory());//库存
        // Example: goods type "1", status "1" and inventory "0" take the second branch, the
        // sold-out recommend row. The same item with status "0" takes the else branch and is bound
        // as an on-sale recommend row.
        if(TextUtils.equals(goodsViewModel.getGoodsType(),"1")){
            if (TextUtils.equals(state, "1") && goodsInventory > 0) {
                RecommendSaleViewHolder holder = (RecommendSaleViewHolder) viewHolder;
                onBindRecommendSale(holder, goodsViewModel, position);
            } else if (TextUtils.equals(state, "1") && goodsInventory <= 0) {
                RecommendSelloutViewHolder holder = (RecommendSelloutViewHolder) viewHolder;
                onBindRecommendSellOut(holder, goodsViewModel, position);
            } else {
                onBindRecommendSale((RecommendSaleViewHolder) viewHolder, goodsViewModel, position);
            }
        }else if(TextUtils.equals(goodsViewModel.getGoodsType(),"0")){
            if (TextUtils.equals(state, "1") && goodsInventory > 0) {
                EASaleViewHolder holder = (EASaleViewHolder) viewHolder;
                onBindEASale(holder, goodsViewModel, position);
            } else if (TextUtils.equals(state, "1") && goodsInventory <= 0) {
                EASelloutViewHolder holder = (EASelloutViewHolder) viewHolder;
                onBindEASellOut(holder, goodsViewModel, position);
            } else {
                onBindRecommendSale((RecommendSaleViewHolder) viewHolder, goodsViewModel, position);
            }
        }else{
            onBindRecommendSale((RecommendSaleViewHolder) viewHolder, goodsViewModel, position);
        }
    }

    /**
     * Fills an on-sale recommend row and attaches a listener to each control on every bind.
     * setOnClickListener replaces the listener left from the row's previous position, so the
     * captured goodsViewModel and position are the current ones. A null model leaves the recycled
     * views showing their old content.
     */
    private void onBindRecommendSale(final RecommendSaleViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getLogoUrl()).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.recommend.setText("取消\n推荐");
            holder.tv_identification.setVisibility(View.VISIBLE);
            // Passes "2" with the goods id to the on-sale presenter. This variant takes no goods
            // type, unlike the calls from the sold-out and EA rows.
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), "2");
                }
            });
            holder.price.setText("¥" + goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());

            // A recycled holder may still show a menu opened for another position. The menu is
            // therefore hidden first and shown again only when this position equals
            // selectPosition.
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }

            //重新arrange显示bottom_menu
            if (selectPosition == position) {
                if (holder.bottom.getVisibility() == View.GONE) {
                    holder.bottom.setVisibility(View.VISIBLE);
                }
            }
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
            // Toggles this row's menu and records the result in the shared selectPosition: opening
            // stores this position, closing stores -1.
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
            // Each menu action runs its presenter call and then closes the menu. It resets
            // selectPosition to -1 so the row does not reopen the next time it is bound.
            holder.edit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onSaleGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            // Closes the menu, then hands the model to GoodsManagerActivity2 and opens its drawer.
            // The cast requires context to be that activity.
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
            // Taking down and deleting pass the whole model, while edit and share pass only the
            // goods id.
            holder.undercarriage_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.undercarriageGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.deleteGoods(goodsViewModel);

                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.share_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.getShareInfoGoods(goodsViewModel.getGoodsId());
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * Uses the same menu handling as onBindRecommendSale. This row has no take-down or share
     * entry, and every action goes to the sold-out presenter.
     */
    private void onBindRecommendSellOut(final RecommendSelloutViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getLogoUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.tv_identification.setVisibility(View.VISIBLE);
            holder.recommend.setVisibility(View.VISIBLE);
            holder.recommend.setText("取消\n推荐");
            // The label text depends on goods type: "0" gets the first text and any other value
            // the second. Rows reach this method through goods type "1", so they show the second
            // text.
            holder.tv_identification.setText(TextUtils.equals(goodsViewModel.getGoodsType(),"0")?"星链共享":"本店");
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This presenter's recommendGooods also takes the goods type, next to the same
                    // "2" that the on-sale call sends.
                    sellOutGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), "2", goodsViewModel.getGoodsType());
                }
            });
            holder.price.setText("¥" + goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: " + goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: " + goodsViewModel.getGoodsSaleNum());

            //控制点击产生的bottom_menu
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
                    sellOutGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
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

            holder.edit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());

                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                    ((GoodsManagerActivity2) context).openDrawerLayout();
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.deleteGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
        }
    }

    /**
     * The field is declared after the constructor, but Java runs field initialisers before the
     * constructor body. The value computed there is the one that stays. It is applied to all four
     * EA on-sale menu buttons on each bind.
     */
    private int bottomItemWidth = 0;


    /**
     * Binds an EA on-sale row: the draw price, the original and added prices when an increase
     * price exists, and the sell price. The sell price gets an adjustable marker when no increase
     * exists and isPriceIncrease is "1". The update-price button fetches increase info from the
     * on-sale presenter and builds the ratio dialog inside that callback.
     */
    private void onBindEASale(final EASaleViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {

            Glide.with(context).load(goodsViewModel.getLogoUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.tv_identification.setVisibility(View.VISIBLE);
            holder.recommend.setText("取消\n推荐");
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), "2", goodsViewModel.getGoodsType());
                }
            });
            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());//会场价

            String goodsPrice = goodsViewModel.getGoodsPrice();
            holder.price.setText("原价: ¥" + goodsPrice);//原价

            String sellPrice = goodsViewModel.getSellPrice();
            String isPriceIncrease = goodsViewModel.getIsPriceIncrease();//1:可改价商品, 0:不可改价商品
            // The added price and original price are hidden at the start of each bind, so a
            // recycled row shows them only when this model has an increase price.
            if (holder.addedPrice.getVisibility() == View.VISIBLE) {
                holder.addedPrice.setVisibility(View.GONE);
            }
            if (holder.price.getVisibility() == View.VISIBLE) {
                holder.price.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
                if (holder.addedPrice.getVisibility() == View.GONE) {
                    holder.addedPrice.setVisibility(View.VISIBLE);
                }
                holder.addedPrice.setText("已加价: ¥" + goodsViewModel.getIncreasePrice());

                if (holder.price.getVisibility() == View.GONE) {
                    holder.price.setVisibility(View.VISIBLE);
                }

                // With an increase, the price block is placed below the name; without one it is
                // aligned to the icon's bottom. Both cases keep the name's left edge. These
                // margins are raw pixels, because LayoutParams margins are not converted from dp.
                RelativeLayout.LayoutParams priceInfoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                priceInfoLayoutParams.addRule(RelativeLayout.BELOW,R.id.name);
                priceInfoLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.name);
                priceInfoLayoutParams.bottomMargin = 11;
                priceInfoLayoutParams.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(priceInfoLayoutParams);
            }else{
                // Example: sell price "59" with isPriceIncrease "1" and no increase price is
                // extended with the marker text, and the prefix is added when the sell price is
                // set below.
                if ("1".equals(isPriceIncrease)) {//可改价商品(可加价)
                    sellPrice = sellPrice + " (可改价)";
                }
                RelativeLayout.LayoutParams priceInfoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                priceInfoLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.icon);
                priceInfoLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.name);
                priceInfoLayoutParams.bottomMargin = 11;
                priceInfoLayoutParams.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(priceInfoLayoutParams);
            }
            holder.sellPrice.setText("售价: ¥" + sellPrice);

            //控制点击产生的bottom_menu
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            if (selectPosition == position) {
                if (holder.bottom.getVisibility() == View.GONE) {
                    holder.bottom.setVisibility(View.VISIBLE);
                }
            }
            // EA rows open details through forwardGoodsDetail2, while recommend rows use
            // forwardGoodsDetail. Take-down and share likewise use the presenter's methods ending
            // in 2.
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaleGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });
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

            //添加底部菜单动态宽度
            holder.classifyLayout.getLayoutParams().width = bottomItemWidth;
            // The width set just above changes the button's existing LayoutParams object in place
            // without calling setLayoutParams, giving each menu button a fifth of the screen.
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
            holder.undercarriageLayout.getLayoutParams().width = bottomItemWidth;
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


            holder.updatePriceLayout.getLayoutParams().width = bottomItemWidth;
            // Visibility follows isPriceIncrease: "0" hides the button and "1" shows it. Any other
            // value leaves whatever visibility the recycled view had.
            if ("0".equals(goodsViewModel.getIsPriceIncrease())) {
                holder.updatePriceLayout.setVisibility(View.GONE);
            } else if ("1".equals(goodsViewModel.getIsPriceIncrease())) {
                holder.updatePriceLayout.setVisibility(View.VISIBLE);
            }
            holder.updatePriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is built in the callback, after the presenter returns the
                    // increase info, and a null result shows nothing. The menu below closes as
                    // soon as the request is made, without waiting for the callback.
                    onSaleGoodsListPresenter.getIncreaseInfo(goodsViewModel.getProductId(), new OnSaleGoodsListPresenter.IncreaseInfoCallback() {
                        @Override
                        public void increaseInfoCallback(final IncreaseInfoViewModel increaseInfoViewModel) {
                            if (increaseInfoViewModel != null) {
                                // The ViewHolder here is DialogPlus's content holder for the
                                // dialog layout, not a RecyclerView holder. The views inside the
                                // dialog are looked up through dialogPlus once showDialog has
                                // returned.
                                dialogPlus = CustomDialog.showDialog(context,
                                        new ViewHolder(R.layout.update_goods_price_dialog),
                                        null,
                                        null,
                                        new OnClickListener() {
                                            @Override
                                            public void onClick(DialogPlus dialog, View view) {
                                                // Only the view with id ok acts. The typed ratio
                                                // must not be empty. If it parses and exceeds the
                                                // maximum rate, the limit text is recoloured to
                                                // R.color.Seller_C54646 and the dialog stays open;
                                                // otherwise the text is set to
                                                // R.color.Seller_626262. Example: with max "30",
                                                // input "35" stops here and input "20" goes on to
                                                // submit.
                                                if (view.getId() == R.id.ok) {
                                                        String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                                        EditText editText = (EditText) dialog.findViewById(R.id.edit);
                                                        TextView maxRatio = (TextView) dialog.findViewById(R.id.max_ratio);
                                                        if (TextUtils.isEmpty(editText.getText().toString())) {
                                                            MyToast.show(context, "请输入加价比例");
                                                            return;
                                                        } else {
                                                            try {
                                                                float currentRatio = Float.parseFloat(editText.getText().toString());
                                                                float mMaxincreaseaRatio = Float.parseFloat(maxIncreaseRatio);
                                                                if (currentRatio > mMaxincreaseaRatio) {
                                                                    maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_C54646));
                                                                    return;
                                                                } else {
                                                                    maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_626262));
                                                                }
                                                            } catch (NumberFormatException e) {
                                                                // A ratio or maximum that fails to parse is only
                                                                // logged, and the code falls through to submit the
                                                                // typed text.
                                                                e.printStackTrace();
                                                            }

                                                            // setUpdatePriceFromWhere(0) is called only when the
                                                            // adapter runs outside GoodsManagerActivity2. Inside
                                                            // that activity, the presenter's own setting is left
                                                            // as it is.
                                                            if(!(context instanceof GoodsManagerActivity2)){
                                                                onSaleGoodsListPresenter.setUpdatePriceFromWhere(0);
                                                            }

                                                            // The request uses the increase info's id, not the
                                                            // goods id, and sends the ratio exactly as typed.
                                                            // The dialog is dismissed before its holder view is
                                                            // passed to Platform.close.
                                                            onSaleGoodsListPresenter.updateGoodsPrice(increaseInfoViewModel.getId(), editText.getText().toString());
                                                            dialog.dismiss();
                                                            Platform.close(context, dialogPlus.getHolderView());
                                                        }
                                                }
                                            }
                                        },
                                        null,
                                        null,
                                        false);


                                //start from first line
                                TextView txtPrice = (TextView) dialogPlus.findViewById(R.id.price);
                                // The price line shows the base price, or a range when a max price
                                // exists. Example: price "100" and max "150" give " ¥100~150".
                                StringBuffer textPrice = new StringBuffer();
                                textPrice.append(increaseInfoViewModel.getPrice());
                                final String maxPrice = increaseInfoViewModel.getMaxPrice();
                                if (!TextUtils.isEmpty(maxPrice)) {
                                    textPrice.append("~").append(maxPrice);
                                }
                                txtPrice.setText(" ¥" + textPrice.toString());


                                //start from second line
                                TextView maxRatio = (TextView) dialogPlus.findViewById(R.id.max_ratio);
                                final String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                try {
                                    // Parsing to float changes the display form, e.g. "30" is
                                    // shown as 30.0. An unparsable rate leaves the limit text as
                                    // the layout defines it.
                                    maxRatio.setText("加价比例请勿超出" + Float.parseFloat(maxIncreaseRatio) + "%");
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }


                                //start from third line
                                final TextView txtTotal = (TextView) dialogPlus.findViewById(R.id.total);
                                final EditText editText = (EditText) dialogPlus.findViewById(R.id.edit);

                                String increasedRatio = increaseInfoViewModel.getIncreaseRate();
                                // A previously saved ratio pre-fills the field, and the preview
                                // total is computed once here with the same formula the text
                                // watcher uses. This setText runs before the watcher is added
                                // below, so the watcher's checks do not see it.
                                if (!TextUtils.isEmpty(increasedRatio)) {
                                    editText.setText(increasedRatio);
                                    try {
                                        float mPrice = Float.parseFloat(increaseInfoViewModel.getPrice());
                                        // -1 marks that there is no max price, so the total is
                                        // shown as a single value instead of a range.
                                        float mMaxPrice = -1F;
                                        if (!TextUtils.isEmpty(maxPrice)) {
                                            mMaxPrice = Float.parseFloat(maxPrice);
                                        }
                                        float mPriceRatio = Float.parseFloat(editText.getText().toString());
                                        if (mPriceRatio > 0) {
                                            // Total = price × (1 + ratio / 100). Example: price
                                            // 100, max 150 and ratio 12.5 give 112.5 and 168.75,
                                            // shown as " ¥112.5~168.75元". A ratio of 0 or less
                                            // leaves the total text untouched.
                                            float totalPrice = mPrice + (mPriceRatio / 100.00f) * mPrice;
                                            StringBuffer stringBuffer = new StringBuffer();
                                            stringBuffer.append(CalculateUtil.getNoSci(totalPrice));
                                            if (mMaxPrice != -1f) {
                                                float totalMaxPrice = mMaxPrice + (mPriceRatio / 100.00f) * mMaxPrice;
                                                stringBuffer.append("~").append(CalculateUtil.getNoSci(totalMaxPrice));
                                            }
                                            txtTotal.setText(" ¥" + stringBuffer.toString() + "元");

                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }


                                // Focus is requested at once, and the keyboard call is posted to
                                // the edit text to run 500 ms later.
                                editText.requestFocus();
                                editText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Platform.openKeyBoard(context, editText);
                                    }
                                }, 500);

                                // On each change the watcher turns a lone "." into "0.", rejects a
                                // second ".", trims input to one decimal place and then recomputes
                                // the preview total. A setText inside onTextChanged fires this
                                // watcher again on the new text before the outer call goes on. For
                                // that reason each rewrite branch returns or ends right after it.
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // A lone "." becomes "0." with the cursor at the end. The
                                        // nested call then sees "0.", finds no decimals and parses
                                        // it as 0, so the total is not changed.
                                        if (charSequence.toString().equals(".")) {
                                            editText.setText("0" + charSequence);
                                            editText.setSelection(editText.getText().toString().length());
                                        } else {
                                            if (editText.getText().toString().indexOf(".") >= 0) {
                                                // A second "." is removed by dropping the inserted
                                                // text, wherever it was typed.
                                                if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                                                    // i is where the change starts and i2 is how many
                                                    // characters were inserted, so cutting out text from
                                                    // i to i + i2 removes only the new input. Example:
                                                    // typing "." at index 1 of "1.5" gives "1..5" with i
                                                    // = 1 and i2 = 1, which becomes "1.5" again. The
                                                    // cursor goes to i, clamped to the new length.
                                                    String text = editText.getText().toString();
                                                    editText.setText(text.substring(0, i) + text.substring(i + i2));
                                                    editText.setSelection(Math.min(i, editText.getText().toString().length()));
                                                    MyToast.show(context, "已经输入\".\"不能重复输入");
                                                    return;//直接return不执行下面的代码;
                                                }


                                                // Two or more digits after the point remove the last
                                                // character of the whole text, wherever the digit
                                                // was typed. Example: "1.2" plus "5" gives "1.25",
                                                // which is trimmed to "1.2". Typing "3" in front of
                                                // "1.2" gives "31.2", which has one decimal and
                                                // stays.
                                                String contentStr = editText.getText().toString();
                                                String numStr = contentStr.substring(contentStr.indexOf(".") + 1, contentStr.length());
                                                if (!TextUtils.isEmpty(numStr) && numStr.length() >= 2) {
                                                    editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                                                    editText.setSelection(editText.getText().toString().length());
                                                    MyToast.show(context, "最多只能输入一位小数");
                                                    return;//直接return不执行下面的代码;
                                                }
                                            }
                                            try {
                                                float mPrice = Float.parseFloat(increaseInfoViewModel.getPrice());
                                                final String maxPrice = increaseInfoViewModel.getMaxPrice();
                                                float mMaxPrice = -1F;
                                                if (!TextUtils.isEmpty(maxPrice)) {
                                                    mMaxPrice = Float.parseFloat(maxPrice);
                                                }
                                                // An empty field, e.g. after deleting everything,
                                                // makes parseFloat throw NumberFormatException. The
                                                // exception is caught and the last total stays on
                                                // screen.
                                                float mPriceRatio = Float.parseFloat(editText.getText().toString());
                                                if (mPriceRatio > 0) {
                                                    float totalPrice = mPrice + (mPriceRatio / 100.00f) * mPrice;
                                                    StringBuffer stringBuffer = new StringBuffer();
                                                    stringBuffer.append(CalculateUtil.getNoSci(totalPrice));
                                                    if (mMaxPrice != -1f) {
                                                        float totalMaxPrice = mMaxPrice + (mPriceRatio / 100.00f) * mMaxPrice;
                                                        stringBuffer.append("~").append(CalculateUtil.getNoSci(totalMaxPrice));
                                                    }
                                                    txtTotal.setText(" ¥" + stringBuffer.toString() + "元");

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
     * Binds an EA sold-out row from getUrl, getName and getStorePrice, getters the other bind
     * methods do not read, and routes its actions to the sold-out presenter. Take-down and delete
     * both go through operateGoods2, told apart by the codes 2 and 3.
     */
    private void onBindEASellOut(final EASelloutViewHolder holder, final GoodsViewModel goodsViewModel, final int position) {
        if (goodsViewModel != null) {
            Glide.with(context).load(goodsViewModel.getUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getName());
            holder.tv_identification.setVisibility(View.VISIBLE);
            holder.recommend.setVisibility(View.VISIBLE);
            holder.recommend.setText("取消\n推荐");
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(), "2", goodsViewModel.getGoodsType());
                }
            });
            holder.drawPrice.setText(" ¥" + goodsViewModel.getDrawPrice());
            holder.price.setText("原价: ¥" + goodsViewModel.getStorePrice());//原价
            if (holder.addedPrice.getVisibility() == View.VISIBLE) {
                holder.addedPrice.setVisibility(View.GONE);
            }
            if (holder.price.getVisibility() == View.VISIBLE) {
                holder.price.setVisibility(View.GONE);
            }
            // The added price needs only an increase price, but the original price appears only
            // when the increase price and the sell price are both non-empty. Unlike the EA on-sale
            // row, the price block's layout is not changed here.
            if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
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
            // The sell price is concatenated without a check, so a null value shows as "null"
            // after the prefix.
            holder.sellPrice.setText("售价: ¥" + goodsViewModel.getSellPrice());


            //控制点击产生的bottom_menu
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
                    sellOutGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });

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
            holder.undercarriage_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellOutGoodsListPresenter.operateGoods2(goodsViewModel, 2);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });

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


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView does not ask for view types or bindings
        // from it.
        return list == null ? 0 : list.size();
    }

    /**
     * Position of the row whose bottom menu should be open, or -1 for none. All four row kinds
     * share it: their more buttons and menu actions set it, and each bind compares it with its own
     * position.
     */
    private int selectPosition = -1;

    /**
     * Must stay in step with onBindViewHolder. Both check goods type "1" or "0", then status "1"
     * with inventory above zero for sale or at most zero for sold out. Example: goods type "0",
     * status "1" and inventory "3" give EA_SALE, while goods type "0" with status "2" keeps the
     * default RECOMMEND_SALE.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = RECOMMEND_SALE;
        if (list != null) {
            GoodsViewModel goodsViewModel = list.get(position);
            String state = goodsViewModel.getStatus();//上下架状态
            // Integer.valueOf throws NumberFormatException for a non-numeric, empty or null
            // inventory, which stops the layout pass for this list.
            int goodsInventory = Integer.valueOf(goodsViewModel.getGoodsInventory());//库存
            if(TextUtils.equals(goodsViewModel.getGoodsType(),"1")){
                if (TextUtils.equals(state, "1") && goodsInventory > 0) {
                    viewType = RECOMMEND_SALE;
                } else if (TextUtils.equals(state, "1") && goodsInventory <= 0) {
                    viewType = RECOMMEND_SELLOUT;
                }
            }else if(TextUtils.equals(goodsViewModel.getGoodsType(),"0")){
                if (TextUtils.equals(state, "1") && goodsInventory > 0) {
                    viewType = EA_SALE;
                } else if (TextUtils.equals(state, "1") && goodsInventory <= 0) {
                    viewType = EA_SELLOUT;
                }
            }
        }
        return viewType;
    }

    /**
     * Caches the on-sale recommend layout's views once, so binding does not repeat findViewById.
     * The casts assume the layout's view classes; for example, layout_item must be a
     * RelativeLayout, or construction throws ClassCastException.
     */
    public class RecommendSaleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView price;
        TextView stock;
        TextView volume;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout edit_layout;
        LinearLayout classify_layout;
        LinearLayout undercarriage_layout;
        LinearLayout delete_layout;
        LinearLayout share_layout;
        RelativeLayout layout_item;

        public RecommendSaleViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            recommend = (TextView) itemView.findViewById(R.id.recommend);
            price = (TextView) itemView.findViewById(R.id.price);
            stock = (TextView) itemView.findViewById(R.id.stock);
            volume = (TextView) itemView.findViewById(R.id.volume);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);
            edit_layout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
            classify_layout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            undercarriage_layout = (LinearLayout) itemView.findViewById(R.id.undercarriage_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            share_layout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);


        }
    }

    /**
     * Does the same lookups as RecommendSaleViewHolder except the take-down and share entries,
     * which the sold-out bind method does not use.
     */
    public class RecommendSelloutViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView price;
        TextView stock;
        TextView volume;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout edit_layout;
        LinearLayout classify_layout;
        LinearLayout delete_layout;
        RelativeLayout layout_item;

        public RecommendSelloutViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            recommend = (TextView) itemView.findViewById(R.id.recommend);
            price = (TextView) itemView.findViewById(R.id.price);
            stock = (TextView) itemView.findViewById(R.id.stock);
            volume = (TextView) itemView.findViewById(R.id.volume);
            more = (ImageView) itemView.findViewById(R.id.more);
            bottom = itemView.findViewById(R.id.bottom_menu);
            tv_identification = (TextView) itemView.findViewById(R.id.tv_identification);
            edit_layout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
            classify_layout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
        }
    }

    public class EASaleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout priceInfoLayout;
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView drawPrice;
        TextView sellPrice;
        TextView price;
        TextView addedPrice;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout classifyLayout;
        LinearLayout undercarriageLayout;
        LinearLayout updatePriceLayout;
        LinearLayout shareLayout;
        RelativeLayout layout_item;

        public EASaleViewHolder(View itemView) {
            super(itemView);
            // onBindEASale replaces this block's LayoutParams with RelativeLayout.LayoutParams,
            // which assumes that the block's parent in the layout is a RelativeLayout.
            priceInfoLayout  = (LinearLayout) itemView.findViewById(R.id.price_info_layout);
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
     * Holds the EA sold-out layout's views: the draw, original, sell and added price texts like
     * EASaleViewHolder, with take-down, category and delete entries instead of update-price and
     * share.
     */
    public class EASelloutViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView drawPrice;
        TextView price;
        TextView sellPrice;
        TextView addedPrice;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout undercarriage_layout;
        LinearLayout classify_layout;
        LinearLayout delete_layout;
        RelativeLayout layout_item;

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
    }
}
