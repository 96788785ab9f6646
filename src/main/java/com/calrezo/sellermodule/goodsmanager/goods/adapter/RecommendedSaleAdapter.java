/*
 * Shows a seller's goods as a RecyclerView list with two row layouts, chosen by each item's goods
 * type: "0" gets the XingLian layout and every other value gets the shop layout. getItemViewType
 * picks the layout, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts it
 * back and fills it. Both bind paths share selectPosition, so at most one row's bottom action menu
 * is open at a time. Row actions go to OnSaleGoodsListPresenter. The classify action goes to
 * GoodsManagerActivity2's drawer or to a ClassifyDialog, and the XingLian price action opens a
 * dialog that checks and previews a markup ratio.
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
 * The data list, the selected row and the menu button width are all held here, so every holder
 * created by this adapter reads and writes the same state.
 */
public class RecommendedSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; these two
     * values are the only ones those methods use.
     */
    private static final int XIAODIAN_ITEM = 0;
    private static final int XINGLIAN_ITEM = 1;

    /**
     * Starts as an empty list; setData swaps in the caller's list object, and later addData,
     * insertData, removeItem and clear all change that same object.
     */
    private List<GoodsViewModel> list = new ArrayList<>();
    private Context context;
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;
    /**
     * Keeps the price dialog that was opened last, so the OK handler can pass its holder view to
     * Platform.close after the dialog is dismissed.
     */
    private DialogPlus dialogPlus;
    /**
     * Converted goods type passed to iClassifyClick when a tag is picked in ClassifyDialog; it is
     * one field for the whole adapter and is rewritten each time a classify dialog is opened.
     */
    private String mGoodsType;
    private IClassifyClick iClassifyClick;
    private String opType;

    /**
     * Position of the row whose bottom menu is open, or -1 when none is; bind re-expands only this
     * row, and removeItem shifts it when an earlier row goes away.
     */
    private int selectPosition = -1;
    private int bottomItemWidth = 0; //底部item的宽度
    /**
     * The screen width is read once here, so bottomItemWidth does not follow later screen size
     * changes while the adapter lives.
     */
    public RecommendedSaleAdapter(Context context,OnSaleGoodsListPresenter onSaleGoodsListPresenter,String opType) {
        this.context = context;
        this.opType = opType;
        this.onSaleGoodsListPresenter = onSaleGoodsListPresenter;
        int width = Platform.getScreenWidth(this.context);
        // A fifth of the screen width, given to each of the XingLian row's menu entries; for a
        // 1080-pixel screen each entry is 216 pixels wide.
        bottomItemWidth = width/5;
    }

    /**
     * Replaces the data wholesale and redraws every row; getItemCount treats a null list as zero
     * rows.
     */
    public void setData(List<GoodsViewModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, for example the next page of results, and then redraws the
     * whole list instead of only the new range.
     */
    public void addData(List<GoodsViewModel> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * 往集合的指定位置添加令一件商品，并更新界面
     * */
    public void insertData(int position,GoodsViewModel data){
        // The list must allow position, meaning 0 through size inclusive, or List.add throws
        // IndexOutOfBoundsException; selectPosition is not shifted, so an open menu stays at the
        // same index.
        if (list != null) {
            this.list.add(position, data);
            notifyDataSetChanged();
        }
    }
    /**
     * 移除指定的商品，并更新界面
     * */
    public void removeItem(GoodsViewModel data) {
        // The row is found by equals through indexOf; when it is absent nothing changes and no
        // redraw happens.
        if (list == null || list.indexOf(data) == -1) {
            return;
        }
        // The index is saved before removal because the open-menu position must be compared with
        // where the row used to be.
        int index = list.indexOf(data);
        list.remove(data);
        // Keeps the open menu on the same goods: with selectPosition 5 and the row at index 2
        // removed, it becomes 4, and removing the selected row itself closes it to -1.
        if (selectPosition > index) {
            selectPosition--;
        } else if (selectPosition == index) {
            selectPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        clear(true);
    }

    /**
     * With false, the rows are emptied without a redraw, so the caller must notify the adapter
     * itself, for example by a following setData.
     */
    public void clear(boolean isNeedNotifyDataSetChanged) {
        list.clear();
        if (isNeedNotifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the two codes handled below, so the null start value is
        // never returned in practice.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case XIAODIAN_ITEM:
                viewHolder = new XiaoDianViewHolder(LayoutInflater.from(context).inflate(R.layout.on_sale_goods_list_item,parent,false));
                break;
            case XINGLIAN_ITEM:
                viewHolder = new XingLianViewHolder(LayoutInflater.from(context).inflate(R.layout.on_sale_goods_list_of_star_league_item,parent,false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsViewModel goodsViewModel = list.get(position);
        // This must agree with getItemViewType so the holder cast matches. "1" or an empty type
        // binds the shop layout, and "0" binds the XingLian layout. Any other type gets the shop
        // holder and is bound as a shop row.
        if(TextUtils.equals(goodsViewModel.getGoodsType(),"1")|| TextUtils.isEmpty(goodsViewModel.getGoodsType())){
            onBindXiaoDianViewHolder((XiaoDianViewHolder)holder,goodsViewModel,position);
        }else if(TextUtils.equals(goodsViewModel.getGoodsType(),"0")){
            onBindXingLianViewHolder((XingLianViewHolder)holder,goodsViewModel,position);
        }else{
            onBindXiaoDianViewHolder((XiaoDianViewHolder)holder,goodsViewModel,position);
        }
    }

    /**
     * 绑定小店商品列表item
     * */
    private void onBindXiaoDianViewHolder(final XiaoDianViewHolder holder, final GoodsViewModel goodsViewModel, final int position){
        // A null model leaves the recycled holder showing whatever it was last bound to.
        if(goodsViewModel != null){
            // Glide shows the default goods picture until the logo loads, and also when the logo
            // URL is empty or fails.
            Glide.with(context).load(goodsViewModel.getLogoUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            // With opType "2" the recommend button reads as cancel-recommend and the
            // identification badge is shown; for other opTypes neither view is touched here.
            if("2".equals(opType)){
                holder.recommend.setText("取消\n推荐");
                holder.tv_identification.setVisibility(View.VISIBLE);
            }
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same opType given to the constructor is sent back, so the presenter
                    // decides whether this press recommends or cancels.
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(),opType);
                }
            });
            holder.price.setText("¥"+goodsViewModel.getGoodsPrice());
            holder.stock.setText("库存: "+goodsViewModel.getGoodsInventory());
            holder.volume.setText("销量: "+goodsViewModel.getGoodsSaleNum());
            // Holders are reused, so a menu left open by another row is closed first and then
            // reopened only for the selected position.
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            //展开选中的那一项
            if (selectPosition == position) {
                if(holder.bottom.getVisibility() == View.GONE){
                    holder.bottom.setVisibility(View.VISIBLE);
                }
            }
            // A tap on the row body opens the shop goods detail page, while the recommend and more
            // buttons keep their own listeners.
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //若未展开底部菜单则展开，否则隐藏
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        // position is captured when the row is bound; if rows move without a new
                        // bind, the saved index can point at a different row.
                        selectPosition = position;
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            // Each menu action calls the presenter first and then closes the menu and clears the
            // selection, so the open menu does not come back when the list is redrawn.
            holder.edit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.forwardToEditPublishGoodsActivity(goodsViewModel.getGoodsId());
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.classify_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**关闭底部菜单*/
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    // Inside GoodsManagerActivity2 the goods is handed to the activity's side
                    // drawer; from any other host a ClassifyDialog is shown instead.
                    if(context instanceof GoodsManagerActivity2){
                        /**打开activity的右侧分类*/
                        ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                        ((GoodsManagerActivity2) context).openDrawerLayout();
                    }else{
                        /**打开分类列表dialog*/
                        ClassifyDialog classifyDialog = new ClassifyDialog(context);
                        // goodsId is captured now because the tag callback runs later, when the
                        // user picks a tag in the dialog.
                        final String goodsId = goodsViewModel.getGoodsId();
                        final String goodsType = goodsViewModel.getGoodsType();
                        //商品类型转换
                        if("0".equals(goodsType)){
                            mGoodsType = "1";
                        }else if("1".equals(goodsType) || TextUtils.isEmpty(goodsType)){
                            mGoodsType = "2";
                        }
                        classifyDialog.setTranslateTagIdListener(new ClassifyDialog.TranslateTagId() {
                            @Override
                            public void translateTagId(String name) {
                                // Without a listener from setiClassifyClick, picking a tag does
                                // nothing.
                                if(iClassifyClick != null){
                                    iClassifyClick.iClassifyClick(goodsId,mGoodsType,name);
                                }
                            }
                        });
                        classifyDialog.showClassifyDialog();
                    }
                }
            });
            // Both delist and delete pass the whole model, so the presenter can find the row
            // again, for example for removeItem.
            holder.undercarriage_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.undercarriageGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.deleteGoods(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            // Share sends only the goods id, and it goes to the shop-goods share call, not the
            // XingLian one.
            holder.share_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * 绑定星联商品列表item
     * */
    private void onBindXingLianViewHolder(final XingLianViewHolder holder, final GoodsViewModel goodsViewModel,final int position){
        // XingLian rows always show the identification badge, unlike shop rows, which show it only
        // when opType is "2".
        if(goodsViewModel != null){
            Glide.with(context).load(goodsViewModel.getLogoUrl()).placeholder(R.drawable.goods_details_default_bg).into(holder.ivIcon);
            holder.name.setText(goodsViewModel.getGoodsName());
            holder.tv_identification.setVisibility(View.VISIBLE);
            if("2".equals(opType)){
                holder.recommend.setText("取消\n推荐");
            }
            holder.recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The XingLian variant also sends the goods type along with the id and opType.
                    onSaleGoodsListPresenter.recommendGooods(goodsViewModel.getGoodsId(),opType,goodsViewModel.getGoodsType());
                }
            });
            // The draw price line is always shown; the original price line is filled in here but
            // shown only when a markup exists.
            holder.drawPrice.setText(" ¥"+goodsViewModel.getDrawPrice());
            String priceOriginal = goodsViewModel.getGoodsPrice();
            holder.price.setText("原价: ¥"+priceOriginal);
            String sellPrice = goodsViewModel.getSellPrice();
            String isPriceIncrease = goodsViewModel.getIsPriceIncrease();
            // Both price lines are first hidden so a recycled holder starts clean; the branch
            // below shows them again only when the goods has a markup.
            if(holder.addedPrice.getVisibility() == View.VISIBLE){
                holder.addedPrice.setVisibility(View.GONE);
            }
            if(holder.price.getVisibility() == View.VISIBLE){
                holder.price.setVisibility(View.GONE);
            }
            /**判断是否有加价*/
            if(!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())){
                if(holder.addedPrice.getVisibility() == View.GONE){
                    holder.addedPrice.setVisibility(View.VISIBLE);
                }
                holder.addedPrice.setText("已加价: ¥" +goodsViewModel.getIncreasePrice());
                /**三项都显示*/
                if(holder.price.getVisibility() == View.GONE){
                    holder.price.setVisibility(View.VISIBLE);
                }
                // The parent is taken to be a RelativeLayout because the rules are set on
                // RelativeLayout.LayoutParams; the margins are plain pixels, not dp.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.BELOW, R.id.name);
                lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.name);
                lp.bottomMargin = 11;
                lp.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(lp);
            }else {
                // Without a markup, an isPriceIncrease of "1" adds a changeable-price note to the
                // sell price text, for example "售价: ¥59 (可改价)".
                if("1".equals(isPriceIncrease)){
                    sellPrice = sellPrice+" (可改价)";
                }
                // Without a markup the price block is aligned to the bottom of the icon, so the
                // shorter block sits at the foot of the picture.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.icon);
                lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.name);
                lp.bottomMargin = 11;
                lp.topMargin = 10;
                holder.priceInfoLayout.setLayoutParams(lp);
            }

            holder.sellPrice.setText("售价: ¥"+sellPrice);
            // Same menu reset as in the shop row: close any menu left by another row and reopen
            // only the selected position.
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setVisibility(View.GONE);
            }
            //展开选中的那一项
            if (selectPosition == position) {
                if(holder.bottom.getVisibility() == View.GONE){
                    holder.bottom.setVisibility(View.VISIBLE);
                }
            }
            // Tap on the row body uses the second detail call, the one for XingLian goods.
            holder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaleGoodsListPresenter.forwardGoodsDetail2(goodsViewModel);
                }
            });
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //若未展开底部菜单则展开，否则隐藏
                    if (holder.bottom.getVisibility() == View.GONE) {
                        holder.bottom.setVisibility(View.VISIBLE);
                        selectPosition = position;
                    } else {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            // Each of the classify, delist, change price and share entries is set to
            // bottomItemWidth; this changes the existing params object without a new layout
            // request.
            holder.classifyLayout.getLayoutParams().width = bottomItemWidth;
            holder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**关闭底部菜单*/
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                    if(context instanceof GoodsManagerActivity2){
                        /**打开activity的右侧分类*/
                        ((GoodsManagerActivity2) context).setGoodsViewModel(goodsViewModel);
                        ((GoodsManagerActivity2) context).openDrawerLayout();
                    }else{
                        /**打开分类列表dialog*/
                        ClassifyDialog classifyDialog = new ClassifyDialog(context);
                        final String goodsId = goodsViewModel.getGoodsId();
                        final String goodsType = goodsViewModel.getGoodsType();
                        //商品类型转换
                        if("0".equals(goodsType)){
                            mGoodsType = "1";
                        }else if("1".equals(goodsType)){
                            mGoodsType = "2";
                        }
                        classifyDialog.setTranslateTagIdListener(new ClassifyDialog.TranslateTagId() {
                            @Override
                            public void translateTagId(String name) {
                                if(iClassifyClick != null){
                                    iClassifyClick.iClassifyClick(goodsId,mGoodsType,name);
                                }
                            }
                        });
                        classifyDialog.showClassifyDialog();
                    }
                }
            });
            holder.undercarriageLayout.getLayoutParams().width = bottomItemWidth;
            holder.undercarriageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delisting a XingLian row goes through the second presenter call, which takes
                    // the whole model.
                    onSaleGoodsListPresenter.undercarriageGoods2(goodsViewModel);
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            holder.updatePriceLayout.getLayoutParams().width = bottomItemWidth;
            // The change price entry is shown only for isPriceIncrease "1" and hidden for "0"; any
            // other value keeps the visibility left by this holder's last bind.
            if("0".equals(goodsViewModel.getIsPriceIncrease())){
                holder.updatePriceLayout.setVisibility(View.GONE);
            }else if("1".equals(goodsViewModel.getIsPriceIncrease())){
                holder.updatePriceLayout.setVisibility(View.VISIBLE);
            }
            holder.updatePriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    //弹出更改改价对话框
                    onSaleGoodsListPresenter.getIncreaseInfo(goodsViewModel.getProductId(), new OnSaleGoodsListPresenter.IncreaseInfoCallback() {
                        @Override
                        public void increaseInfoCallback(final IncreaseInfoViewModel increaseInfoViewModel) {

                            // A null result means the fetch gave nothing, and then no dialog is
                            // shown.
                            if(increaseInfoViewModel != null){
                                dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.update_goods_price_dialog), null, null, new OnClickListener() {
                                    @Override
                                    public void onClick(DialogPlus dialog, View view) {
                                        // Only the OK button is handled; other clicks in the
                                        // dialog do nothing here.
                                        if (view.getId() == R.id.ok) {
                                            String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                            EditText edit = (EditText) dialog.findViewById(R.id.edit);
                                            TextView maxRatio = (TextView) dialog.findViewById(R.id.max_ratio);

                                            // Empty input only shows a hint and keeps the dialog
                                            // open.
                                            if(TextUtils.isEmpty(edit.getText().toString())){
                                                MyToast.show(context,"请输入加价比例");
                                            }else {
                                                try {
                                                    // Both values are parsed as percentages; if the
                                                    // entry is above the allowed maximum, the limit
                                                    // label turns red and the dialog stays open,
                                                    // otherwise the label goes back to grey.
                                                    float edittextRatio = Float.parseFloat(edit.getText().toString());
                                                    float maxGood =  Float.parseFloat(maxIncreaseRatio);
                                                    if(edittextRatio > maxGood){
                                                        maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_C54646));
                                                        return;
                                                    }else {
                                                        maxRatio.setTextColor(context.getResources().getColor(R.color.Seller_626262));
                                                    }

                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                // A price change started outside
                                                // GoodsManagerActivity2 tags the presenter with
                                                // source 0 before the update is sent.
                                                if(!(context instanceof GoodsManagerActivity2)){
                                                    onSaleGoodsListPresenter.setUpdatePriceFromWhere(0);
                                                }
                                                // The raw text is sent as the ratio together with
                                                // the markup record's id from the fetched info, and
                                                // then the dialog closes and the view holder is
                                                // passed to Platform.close.
                                                onSaleGoodsListPresenter.updateGoodsPrice(increaseInfoViewModel.getId(),edit.getText().toString());
                                                dialog.dismiss();
                                                Platform.close(context,dialogPlus.getHolderView());
                                            }
                                        }
                                    }
                                }, null, null, false);
                                // The base price label shows a single price, or a range such as
                                // "¥50~80" when a maximum price is present.
                                final TextView addedPrice = (TextView) dialogPlus.findViewById(R.id.price);
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(increaseInfoViewModel.getPrice());
                                String maxPrice = increaseInfoViewModel.getMaxPrice();
                                if(!TextUtils.isEmpty(maxPrice)){
                                    stringBuffer.append("~");
                                    stringBuffer.append(maxPrice);
                                }

                                addedPrice.setText(" ¥" + stringBuffer.toString());

                                // The limit is parsed to float before display, so "30" is shown as
                                // "30.0%"; if it does not parse, the label keeps its layout text.
                                TextView maxRatio = (TextView) dialogPlus.findViewById(R.id.max_ratio);
                                String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();
                                try {
                                    float max = Float.parseFloat(maxIncreaseRatio);
                                    maxRatio.setText("加价比例请勿超出" + max + "%");
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                final TextView total = (TextView) dialogPlus.findViewById(R.id.total);
                                final EditText editText = (EditText) dialogPlus.findViewById(R.id.edit);
                                String increasedRatio = increaseInfoViewModel.getIncreaseRate();
                                // An existing markup ratio is pre-filled, and the total is worked
                                // out once here because the text watcher is added only after this
                                // setText.
                                if (!TextUtils.isEmpty(increasedRatio)) {
                                    editText.setText(increasedRatio);
                                    try {
                                        float addedPriceFloat = Float.parseFloat(increaseInfoViewModel.getPrice());
                                        float maxPriceFloat = -1;
                                        if(!TextUtils.isEmpty(maxPrice)){
                                            maxPriceFloat = Float.parseFloat(maxPrice);
                                        }
                                        float increasedRatioFloat = Float.parseFloat(editText.getText().toString());
                                        if (increasedRatioFloat > 0) {
                                            // Marked-up price is price times one plus ratio over
                                            // 100; for price 100 and ratio 12.5 that is 100 +
                                            // 0.125 × 100 = 112.5, and a max price of 200 gives
                                            // 225 for the upper bound.
                                            float changedPrice = addedPriceFloat + increasedRatioFloat / 100 * addedPriceFloat;
                                            StringBuffer sb = new StringBuffer();
                                            sb.append(CalculateUtil.getNoSci(changedPrice));
                                            // -1 stands for no max price, so the range part is
                                            // added only when getMaxPrice was non-empty.
                                            if(maxPriceFloat != -1){
                                                float changedMaxPrice = maxPriceFloat+increasedRatioFloat/100*maxPriceFloat;
                                                sb.append("~").append(CalculateUtil.getNoSci(changedMaxPrice));
                                            }
                                            total.setText(" ¥" + sb.toString() + "元");
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Focus is taken at once, but the keyboard is opened after 500 ms,
                                // while the dialog is being shown.
                                editText.requestFocus();
                                editText.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        Platform.openKeyBoard(context, editText);
                                    }
                                }, 500);
                                // The watcher limits input to one dot and one decimal place and
                                // updates the total preview on each valid change.
                                editText.addTextChangedListener(new TextWatcher() {

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // A lone "." becomes "0." with the cursor at the end;
                                        // setText starts this watcher again on the new text, which
                                        // then goes through the checks below.
                                        if (s.toString().equals(".")) {
                                            editText.setText("0" + s);
                                            editText.setSelection(editText.getText().toString().length());
                                        } else {
                                            if (editText.getText().toString().indexOf(".") >= 0) {
                                                // A second dot is handled by dropping the inserted
                                                // text, so "1.5." becomes "1.5". The early
                                                // return skips the total update for that pass, and
                                                // the setText call has already rerun this watcher on
                                                // the shortened text.
                                                if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                                                    String text = editText.getText().toString();
                                                    editText.setText(text.substring(0, start) + text.substring(start + count));
                                                    editText.setSelection(Math.min(start, editText.getText().toString().length()));
                                                    MyToast.show(context, "已经输入\".\"不能重复输入");
                                                    return;
                                                } else {
                                                    // decimalPart is everything after the single dot;
                                                    // for "12." it is empty, so the text passes and the
                                                    // total is worked out from 12.
                                                    String ratioText = editText.getText().toString();
                                                    String decimalPart = ratioText.substring(ratioText.indexOf(".") + 1, ratioText.length());
                                                    if (!TextUtils.isEmpty(decimalPart)) {
                                                        // Two or more decimals, such as "12.34", are cut by
                                                        // dropping the last character, giving "12.3",
                                                        // wherever the cursor was when typing.
                                                        if (decimalPart.length() >= 2) {
                                                            editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                                                            editText.setSelection(editText.getText().toString().length());
                                                            MyToast.show(context, "最多只能输入一位小数");
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // Same formula as the pre-fill; for a ratio of 0 the
                                            // total keeps its last value, and text that does not
                                            // parse as a number also leaves it unchanged.
                                            try {
                                                float addedPriceFloat = Float.parseFloat(increaseInfoViewModel.getPrice());
                                                String maxPriceBefore = increaseInfoViewModel.getMaxPrice();
                                                float maxPriceFloat = -1;
                                                if(!TextUtils.isEmpty(maxPriceBefore)){
                                                    maxPriceFloat = Float.parseFloat(maxPriceBefore);
                                                }
                                                float increasedRatioFloat = Float.parseFloat(editText.getText().toString());
                                                if (increasedRatioFloat > 0) {
                                                    float changedPrice = addedPriceFloat + increasedRatioFloat / 100 * addedPriceFloat;
                                                    StringBuffer sb = new StringBuffer();
                                                    sb.append(CalculateUtil.getNoSci(changedPrice));
                                                    if(maxPriceFloat != -1){
                                                        float changedMaxPrice= maxPriceFloat + increasedRatioFloat / 100 * maxPriceFloat;
                                                        sb.append("~").append(CalculateUtil.getNoSci(changedMaxPrice));
                                                    }
                                                    total.setText(" ¥" + sb.toString() + "元");
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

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
                    // The menu is closed as soon as the price entry is tapped, whether or not the
                    // fetch later opens a dialog.
                    if (holder.bottom.getVisibility() == View.VISIBLE) {
                        holder.bottom.setVisibility(View.GONE);
                        selectPosition = -1;
                    }
                }
            });
            // Share for XingLian rows uses the second share call, which sends only the goods id.
            holder.shareLayout.getLayoutParams().width = bottomItemWidth;
            holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        // A null list counts as no rows, matching the null checks in insertData and removeItem.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at the shop type, so any type other than "0", empty ones included, gets the shop
        // layout, which matches the casts in onBindViewHolder.
        int type = XIAODIAN_ITEM;
        if(list != null){
            if(TextUtils.equals(list.get(position).getGoodsType(),"1")){
                type = XIAODIAN_ITEM;
            }else if(TextUtils.equals(list.get(position).getGoodsType(),"0")){
                type = XINGLIAN_ITEM;
            }
        }
        return type;
    }

    /**
     * The listener gets the goods id, converted type and tag name picked in ClassifyDialog; it is
     * not used when the host is GoodsManagerActivity2.
     */
    public void setiClassifyClick(IClassifyClick myClassifyClick) {
        this.iClassifyClick = myClassifyClick;
    }

    /**
     * 星联商品列表item的viewHolder
     * */
    public class XingLianViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of the XingLian row, found once when the holder is created and then reused on each
         * bind.
         */
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView drawPrice;
        TextView price;
        TextView addedPrice; //加价后价格
        TextView sellPrice;
        ImageView more;
        View bottom;
        TextView tv_identification;
        LinearLayout classifyLayout;
        LinearLayout priceInfoLayout;
        LinearLayout undercarriageLayout;
        LinearLayout updatePriceLayout;
        LinearLayout shareLayout;
        RelativeLayout layout_item;
        /**
         * priceInfoLayout is cast to LinearLayout here, while bind gives it RelativeLayout params,
         * so its parent in the layout has to be a RelativeLayout.
         */
        public XingLianViewHolder(View itemView) {
            super(itemView);
            priceInfoLayout = (LinearLayout) itemView.findViewById(R.id.price_info_layout);
            ivIcon = (ImageView)itemView.findViewById(R.id.icon);
            name = (TextView)itemView.findViewById(R.id.name);
            recommend = (TextView)itemView.findViewById(R.id.recommend);
            drawPrice = (TextView)itemView.findViewById(R.id.draw_price);
            price = (TextView)itemView.findViewById(R.id.price); //原价
            addedPrice = (TextView) itemView.findViewById(R.id.added_price);
            sellPrice = (TextView)itemView.findViewById(R.id.sell_price);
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
     * 小店商品列表item的viewHolder
     * */
    public class XiaoDianViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the shop row, including the five bottom menu entries: edit, classify, delist,
         * delete and share.
         */
        ImageView ivIcon;
        TextView name;
        TextView recommend;
        TextView price;
        TextView stock;
        TextView volume;
        LinearLayout edit_layout;
        LinearLayout classify_layout;
        LinearLayout undercarriage_layout;
        LinearLayout delete_layout;
        LinearLayout share_layout;
        ImageView more;
        View bottom;
        TextView tv_identification;
        RelativeLayout layout_item;

        /**
         * All views are looked up by id from on_sale_goods_list_item; an id missing from that
         * layout leaves its field null, and bind would then fail on it.
         */
        public XiaoDianViewHolder(View itemView) {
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
}
