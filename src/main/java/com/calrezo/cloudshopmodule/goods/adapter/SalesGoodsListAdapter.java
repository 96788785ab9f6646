/*
 * Binds goods items into list rows showing image, name, optional activity description, price,
 * store name and sales count, and opens a bottom purchase dialog when a row is tapped. renderData
 * fills the row, and the row's click listener builds the dialog on each tap. The dialog's minus,
 * plus and confirm controls share the adapter fields goodsNumber, prices and stocks, which every
 * dialog opening resets from its own item. The quantity starts at the minimum written into the
 * model and is limited by the parsed stock. Confirming raises the activity's badge, capped at 99,
 * and sends the goods id and quantity to the presenter.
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
import com.calrezo.cloudshopmodule.goods.presenter.SalesGoodsListPresenter;
import com.calrezo.cloudshopmodule.goods.view.ui.activity.GoodsListActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.math.BigDecimal;

public class SalesGoodsListAdapter extends DataAdapter<GoodsViewModel>{

    /**
     * Used by the confirm button to update the cart; set only by the first constructor.
     */
    private SalesGoodsListPresenter salesGoodsListPresenter;

    public SalesGoodsListAdapter(Context context, SalesGoodsListPresenter salesGoodsListPresenter) {
        super(context);
        this.salesGoodsListPresenter = salesGoodsListPresenter;
    }

    /**
     * Forwards isCircle to DataAdapter without a presenter, so the dialog's confirm button needs
     * an adapter created through the other constructor.
     */
    public SalesGoodsListAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public void renderData(final int index, DataViewHolder holder) {
        final GoodsViewModel goodsViewModel = getItemT(index);
        // With a null item nothing in the row is set or rebound.
        if (goodsViewModel != null) {
            ImageView ivIcon = holder.getView(ImageView.class, R.id.icon);
            Glide.with(context).load(goodsViewModel.getGoodsImage())
                    .placeholder(R.drawable.goods_default_icon).into(ivIcon);
            TextView name = holder.getView(TextView.class, R.id.name);
            name.setText(goodsViewModel.getGoodsName());
            TextView discount = holder.getView(TextView.class, R.id.discount);
            // The label is hidden before it may be shown again, so a description from an earlier
            // item does not stay on this view; INVISIBLE still reserves its space.
            if (discount.getVisibility() == View.VISIBLE) {
                discount.setVisibility(View.INVISIBLE);
            }
            // Final so the dialog listener can use it after renderData returns.
            final String goodsActivityDesc = goodsViewModel.getGoodsActivityDesc();
            if (!TextUtils.isEmpty(goodsActivityDesc)) {
                if (discount.getVisibility() == View.INVISIBLE) {
                    discount.setVisibility(View.VISIBLE);
                }
                discount.setText(goodsActivityDesc);

            }

            // Overwritten with "10" on every render; the dialog reads it as the opening quantity
            // and as the lower limit the minus button checks.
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
                    salesGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
                }
            });
            // Builds a new dialog on each tap and fills its labels and the shared count, price and
            // stock fields before any of its buttons can be pressed.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.shopping_cart), Gravity.BOTTOM,null,null,null,null,null,false);
                    ImageView icon = (ImageView) dialogPlus.findViewById(R.id.icon);
                    Glide.with(context).load(goodsViewModel.getGoodsImage()).into(icon);
                    ImageView cancel = (ImageView) dialogPlus.findViewById(R.id.cancel);
                    // Cancelling zeroes the shared count so it does not carry over to the next
                    // dialog.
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
                    // Shows or hides the dialog's discount label from the description captured for
                    // this row.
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
                    // number and count are always written together from here on.
                    count.setText("共" + number.getText() + "件");
                    // A field whose text fails to parse stays at 0.
                    goodsNumber = 0;
                    prices = 0;
                    stocks = 0;
                    try {
                        // Example: minimum "10", price "4.5", stock "3" gives goodsNumber 10,
                        // prices 4.5 and stocks 3; the clamp below then cuts goodsNumber to 3 and
                        // rewrites both labels.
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
                        // When the stock text does not parse, stocks stays 0, this clamp is
                        // skipped, and the plus button will cap the count at 0.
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
                    // BigDecimal of a float holds its exact binary value; rounding HALF_UP to two
                    // places trims it, e.g. 3 × 4.5 shows "13.5" because floatValue drops trailing
                    // zeros.
                    BigDecimal bigDecimal = new BigDecimal(fTotal);
                    float fTotal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    total.setText("合计:¥" + fTotal1);
                    ImageView reduce = (ImageView) dialogPlus.findViewById(R.id.reduce);
                    reduce.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // A step below the minimum keeps the count as it was and exits without
                            // touching the labels, which already show that value.
                            int previousNumber = goodsNumber;
                            // Example: with stock clamped to 3, the step gives 2, which is below
                            // 10, so the count returns to 3 and the toast appears; when the
                            // minimum does not parse, the lowered count is shown.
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
                            // Limited by the stock parsed at opening: with stock 3 and count 3,
                            // plus leaves 3.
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
                            // Checks the raw stock string against "0", separately from the parsed
                            // stocks field.
                            if("0".equals(goodsViewModel.getGoodsAmount())){
                                MyToast.show(context,"商品存库为0",Toast.LENGTH_SHORT);
                                return ;
                            }
                            if (goodsNumber == 0){
                                MyToast.show(context,"请添加商品",Toast.LENGTH_SHORT);
                                return;
                            }
                            // Requires the context to be a GoodsListActivity; any other type makes
                            // this cast throw ClassCastException.
                            BadgeView badgeView = ((GoodsListActivity)context).getBadgeView();
                            if(badgeView.getVisibility() == View.GONE){
                                badgeView.setVisibility(View.VISIBLE);
                            }
                            try{
                                // Example: badge "90" plus 12 gives 102, shown as 99; an
                                // unparsable badge text keeps its value, yet the dialog still
                                // closes and the presenter is still called.
                                int target = Integer.parseInt(badgeView.getText().toString());
                                target += goodsNumber;
                                if (target > 99) target = 99;
                                badgeView.setText(""+target);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                            dialogPlus.dismiss();
                            // The count is sent as a decimal string and zeroed only after this
                            // read.
                            salesGoodsListPresenter.updateShoppingCart(goodsViewModel.getGoodsId(), goodsNumber+"", "3");
                            goodsNumber = 0;
                        }
                    });
                }
            });
        }
    }

    /**
     * Adapter-level state shared by every row's dialog; each dialog opening sets goodsNumber,
     * prices and stocks again.
     */
    private int goodsNumber;

    private float prices;

    private int stocks;

    /**
     * Receives the count by value and returns it plus one; capping is left to the caller.
     */
    private int addNumber(int goodsNumber) {
        return ++goodsNumber;
    }

    /**
     * Counts above 1 drop by one and all others become 0, so the result is never negative, e.g. 2
     * gives 1 and 0 gives 0.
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
                R.id.icon,R.id.name,R.id.discount,R.id.price,R.id.company_name,R.id.volume,R.id.shopping_cart
        };
    }

    @Override
    public View getLayout(int index, DataViewHolder holder, ViewGroup parent) {
        return this.getResourceView(R.layout.sales_goods_list_item);
    }
}
