/*
 * Renders each goods item as a list row with image, name, optional activity description, price,
 * store name and sales count, and turns a tap on the row into a bottom purchase dialog. renderData
 * fills the row and attaches a click listener that builds the dialog only when tapped. The
 * dialog's minus, plus and add-to-cart controls all read and write the adapter-wide fields
 * goodsNumber, prices and stocks, which each dialog opening sets again. The quantity starts at the
 * buy minimum written into the model and is capped by the parsed stock. Confirming adds it to the
 * activity's badge, capped at 99, then passes the goods id and quantity to the presenter.
 */
package com.calrezo.cloudshopmodule.goods.adapter;

import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataViewHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.view.BadgeView;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.cloudshopmodule.goods.presenter.PriceGoodsListPresenter;
import com.calrezo.cloudshopmodule.goods.view.ui.activity.GoodsListActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.math.BigDecimal;

public class PriceGoodsListAdapter extends DataAdapter<GoodsViewModel>{

    /**
     * Receives the cart update from the dialog's confirm button; only the first constructor sets
     * it.
     */
    private PriceGoodsListPresenter priceGoodsListPresenter;


    public PriceGoodsListAdapter(Context context, PriceGoodsListPresenter priceGoodsListPresenter) {
        super(context);
        this.priceGoodsListPresenter = priceGoodsListPresenter;
    }

    /**
     * Passes isCircle through to DataAdapter and sets no presenter, so the confirm button in the
     * dialog needs an adapter built with the other constructor.
     */
    public PriceGoodsListAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public void renderData(int index, DataViewHolder holder) {
        final GoodsViewModel goodsViewModel = getItemT(index);
        // A null item leaves the row untouched, with none of its views or listeners changed.
        if (goodsViewModel != null) {
            ImageView ivIcon = holder.getView(ImageView.class, R.id.icon);
            Glide.with(context).load(goodsViewModel.getGoodsImage())
                    .placeholder(R.drawable.goods_default_icon).into(ivIcon);
            TextView name = holder.getView(TextView.class, R.id.name);
            name.setText(goodsViewModel.getGoodsName());
            TextView discount = holder.getView(TextView.class, R.id.discount);
            // Hiding first and showing only for a non-empty description keeps text from an earlier
            // item off this view; INVISIBLE keeps the label's space in the layout.
            if (discount.getVisibility() == View.VISIBLE) {
                discount.setVisibility(View.INVISIBLE);
            }
            // Final so the dialog listener below can read it after renderData has returned.
            final String goodsActivityDesc = goodsViewModel.getGoodsActivityDesc();
            if (!TextUtils.isEmpty(goodsActivityDesc)) {
                if (discount.getVisibility() == View.INVISIBLE) {
                    discount.setVisibility(View.VISIBLE);
                }
                discount.setText(goodsActivityDesc);
            }

            // Each render overwrites the model's minimum with "10"; the dialog uses that value
            // both as the starting quantity and as the floor the minus button will not go below.
            goodsViewModel.setBuyMinNum("10");
            TextView price = holder.getView(TextView.class, R.id.price);
            price.setText("¥"+goodsViewModel.getGoodsPrice());
            TextView companyName = holder.getView(TextView.class, R.id.company_name);
            companyName.setText(goodsViewModel.getStoreName());
            TextView volume = holder.getView(TextView.class, R.id.volume);
            volume.setText("销量: "+goodsViewModel.getGoodSaleNum());
            ImageView shoppingCart = holder.getView(ImageView.class, R.id.shopping_cart);
            // This listener is replaced by the dialog listener set right below
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    priceGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
            // Runs on every tap and builds a new dialog, filling its labels and the shared
            // quantity fields from this row's model before any of its buttons can be pressed.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.shopping_cart), Gravity.BOTTOM,null,null,null,null,null,false);
                    ImageView icon = (ImageView) dialogPlus.findViewById(R.id.icon);
                    Glide.with(context).load(goodsViewModel.getGoodsImage()).into(icon);
                    ImageView cancel = (ImageView) dialogPlus.findViewById(R.id.cancel);
                    // Closing by cancel clears the shared count so the next dialog does not start
                    // from this one's value.
                    cancel.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            goodsNumber = 0;
                            dialogPlus.dismiss();
                        }
                    });
                    TextView price = (TextView) dialogPlus.findViewById(R.id.price);
                    price.setText("¥"+goodsViewModel.getGoodsPrice());
                    TextView name = (TextView) dialogPlus.findViewById(R.id.name);
                    name.setText(goodsViewModel.getGoodsName());
                    TextView discount = (TextView) dialogPlus.findViewById(R.id.discount);
                    // The dialog's discount label is shown or hidden from the same description
                    // captured for the row.
                    if (!TextUtils.isEmpty(goodsActivityDesc)) {
                        if (discount.getVisibility() == View.INVISIBLE) {
                            discount.setVisibility(View.VISIBLE);
                        }
                        discount.setText(goodsActivityDesc);

                    }else{
                        if (discount.getVisibility() == View.VISIBLE) {
                            discount.setVisibility(View.INVISIBLE);
                        }
                    }
                    final TextView stock = (TextView) dialogPlus.findViewById(R.id.stock);
                    stock.setText("库存:"+goodsViewModel.getGoodsAmount()+"件");
                    final TextView number = (TextView) dialogPlus.findViewById(R.id.number);
                    number.setText(goodsViewModel.getBuyMinNum());
                    final TextView count = (TextView) dialogPlus.findViewById(R.id.count);
                    // count always mirrors number; every later change to the quantity rewrites
                    // both.
                    count.setText("共" + number.getText() + "件");
                    // A field whose text fails to parse stays at 0.
                    goodsNumber = 0;
                    prices = 0;
                    stocks = 0;
                    try {
                        // Example: minimum "10", price "2.35", stock "6" gives goodsNumber 10,
                        // prices 2.35 and stocks 6; the clamp below then lowers goodsNumber to 6
                        // and rewrites both labels.
                        goodsNumber = Integer.parseInt(number.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        prices = Float.parseFloat(goodsViewModel.getGoodsPrice());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        stocks = Integer.parseInt(goodsViewModel.getGoodsAmount());
                        // If the stock text does not parse, stocks stays 0 and this clamp is
                        // skipped, while the plus button will still cap the count at 0.
                        if (goodsNumber > stocks) {
                            goodsNumber = stocks;
                            number.setText("" + goodsNumber);
                            count.setText("共" + goodsNumber + "件");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    final TextView total = (TextView) dialogPlus.findViewById(R.id.total);
                    float fTotal = goodsNumber * prices;
                    // new BigDecimal(float) takes the float's exact binary value, and HALF_UP at
                    // two places trims it: 10 × 3.333 shows about "33.33", and since floatValue
                    // drops trailing zeros, 10 × 2.35 shows "23.5".
                    BigDecimal bigDecimal = new BigDecimal(fTotal);
                    float fTotal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    total.setText("合计:¥" + fTotal1);
                    ImageView reduce = (ImageView) dialogPlus.findViewById(R.id.reduce);
                    reduce.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Going below the minimum keeps the last count and returns before the
                            // labels change, so they still show that count.
                            int previousNumber = goodsNumber;
                            // Example: from 12 the step gives 11, which is not below 10, so labels
                            // and total update; if the minimum text does not parse, the check is
                            // skipped and the lowered count is shown.
                            goodsNumber = reduceNumber(goodsNumber);
                            try{
                                int buyMinNum = Integer.parseInt(goodsViewModel.getBuyMinNum());
                                if (goodsNumber < buyMinNum){
                                    goodsNumber = previousNumber;
                                    MyToast.show(context,"起批最小数量为10件");
                                    return ;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            number.setText(""+goodsNumber);
                            count.setText("共" + goodsNumber + "件");
                            float fTotal = goodsNumber * prices;
                            BigDecimal bigDecimal = new BigDecimal(fTotal);
                            float fTotal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            total.setText("合计:¥" + fTotal1);
                        }
                    });
                    ImageView add = (ImageView) dialogPlus.findViewById(R.id.add);
                    add.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Capped by the stock parsed when the dialog opened: with stock 6 and
                            // count 6, plus leaves the count at 6.
                            goodsNumber = addNumber(goodsNumber);
                            if (goodsNumber > stocks){
                                goodsNumber = stocks;
                            }
                            number.setText(""+goodsNumber);
                            count.setText("共" + goodsNumber + "件");
                            float fTotal = goodsNumber * prices;
                            BigDecimal bigDecimal = new BigDecimal(fTotal);
                            float fTotal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            total.setText("合计:¥" + fTotal1);
                        }
                    });
                    TextView addBottom = (TextView) dialogPlus.findViewById(R.id.add_bottom);
                    addBottom.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Compares the raw stock text to "0", independent of the parsed stocks
                            // field.
                            if("0".equals(goodsViewModel.getGoodsAmount())){
                                MyToast.show(context,"商品存库为0",Toast.LENGTH_SHORT);
                                return ;
                            }
                            if (goodsNumber == 0){
                                MyToast.show(context,"请添加商品",Toast.LENGTH_SHORT);
                                return;
                            }
                            // The context must be a GoodsListActivity, or this cast throws
                            // ClassCastException.
                            BadgeView badgeView = ((GoodsListActivity)context).getBadgeView();
                            if(badgeView.getVisibility() == View.GONE){
                                badgeView.setVisibility(View.VISIBLE);
                            }
                            try{
                                // Example: badge "95" plus 10 gives 105, shown as 99; if the badge
                                // text does not parse, the badge keeps its text but the dialog
                                // still closes and the presenter is still called.
                                int target = Integer.parseInt(badgeView.getText().toString());
                                target += goodsNumber;
                                if (target > 99) target = 99;
                                badgeView.setText(""+target);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                            dialogPlus.dismiss();
                            // The quantity is sent as a decimal string, and goodsNumber is cleared
                            // only after it is read here.
                            priceGoodsListPresenter.updateShoppingCart(goodsViewModel.getGoodsId(), goodsNumber+"", "3");
                            goodsNumber = 0;
                        }
                    });
                }
            });
        }
    }

    /**
     * goodsNumber, prices and stocks belong to the adapter, not to a row, so every dialog shares
     * them; each opening resets them from its own item.
     */
    private int goodsNumber;

    private float prices;

    private int stocks;

    /**
     * Takes the count by value and returns it plus one; the caller applies any cap.
     */
    private int addNumber(int goodsNumber) {
        return ++goodsNumber;
    }

    /**
     * Returns one less for counts above 1 and 0 for anything else, so the result is never
     * negative, e.g. 1 gives 0 and -3 gives 0.
     */
    private int reduceNumber(int goodsNumber) {
        if (goodsNumber > 1){
            goodsNumber--;
        }else {
            goodsNumber = 0;
        }
        return goodsNumber;
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{
                R.id.icon,R.id.name,R.id.price,R.id.discount,R.id.company_name,R.id.volume,R.id.shopping_cart
        };
    }

    @Override
    public View getLayout(int index, DataViewHolder holder, ViewGroup parent) {
        return this.getResourceView(R.layout.sales_goods_list_item);
    }
}
