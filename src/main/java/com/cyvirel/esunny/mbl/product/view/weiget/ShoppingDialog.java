/*
 * Shows a bottom-anchored dialog for choosing a product unit and a quantity, then passes the
 * chosen Units entry and count to an IShoppingDialogInterface. The constructor copies values out
 * of a ShoppingDialogEntity. onCreate then sets up the window, binds views, preselects a unit,
 * attaches listeners and fills in price, stock and the starting count. nCount, minCount,
 * MaxProduct and hadMultiple hold the quantity state: in plain mode nCount is the item count, and
 * when the unit has a multiple nCount counts packs while the field shows packs times multiple.
 * Picking another unit in the grid reruns setTextViewPrice, which resets all of this for that
 * unit.
 */
package com.cyvirel.esunny.mbl.product.view.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.PromotionEntity;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.adapter.ProductUnitsListAdapter;
import com.cyvirel.esunny.mbl.product.adapter.PromotionlistAdatper;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.util.KeyboardUtils;

import java.util.ArrayList;

/**
 * shopping cart bottom dialog
 */

public class ShoppingDialog extends Dialog implements View.OnClickListener, ProductUnitsListAdapter.itemOnClick{

    private Context context;
    private RelativeLayout mDialogRoot;
    private RelativeLayout mBtn_close;
    private RelativeLayout mTv_cnt_minus;
    private RelativeLayout mTv_cnt_add;
    private EditText mEtCount;
    private TextView mTvShowPrice;
    private TextView mTvPriceIcon;
    private TextView mTvDone;
    private TextView mTvStock;
    private TextView mTvPartno;
    private RecyclerView mProUnitsList;
    private RecyclerView mPromotionList;
    private RelativeLayout mPromotionTipLayout;
    private IShoppingDialogInterface mListener;
    /**
     * Set by updateMaxProduct to the lower of stock and maxq; a value of 0 makes onClickDone
     * refuse with the no-stock toast.
     */
    private int MaxProduct = 0; // 最大可购买数量
    private int minCount = 1;   // 最少购买量
    private boolean hadMultiple = false; // 是否有倍数
    private int actualQuantity = 0; // 真实商品数量
    private ShoppingDialogEntity tEntity;
    private String productStockStr, priceCanBuy, pricePlaceHolder,isZeroInventory;
    private ArrayList<Units> unitsList;
    private String imgurl;
    private String unit;
    private ArrayList<String> punits;
    private ArrayList<PromotionEntity> promotionlist;
    /**
     * Index into unitsList of the selected unit; every price, stock and limit lookup goes through
     * it.
     */
    private int unitClick;
    private ImageView mNivPhoto;

    // max buy count and stock count
    private int stock, maxCount;

    /**
     * nCount is the item count in plain mode and the pack count when hadMultiple is true; multiple
     * is the pack size parsed in showTip.
     */
    private int nCount, multiple;

    /**
     * Only copies values here, because the views do not exist until onCreate; unitClick starts at
     * the first unit.
     */
    public ShoppingDialog(@NonNull Context context, ShoppingDialogEntity tEntity, IShoppingDialogInterface mListener) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.tEntity = tEntity;
        this.mListener = mListener;
        productStockStr = tEntity.getProductStockStr();
        priceCanBuy = tEntity.getPriceCanBuy();
        pricePlaceHolder = tEntity.getPricePlaceHolder();
        isZeroInventory = tEntity.getIsZeroInventory();
        unitsList = tEntity.getUnits();
        imgurl = tEntity.getImgurl();
        unit = tEntity.getUnit();
        punits = tEntity.getPunits();
        promotionlist = tEntity.getPromotionlist();
        unitClick = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwin_unitcount_select);
        // The order matters: views must be found before initUI and initListener use them, and the
        // text watcher is attached before initData writes the starting count, so that write also
        // updates nCount.
        initDialog();
        initView();
        initUI();
        initListener();
        initData();
    }

    /**
     * Anchors the window to the bottom of the screen, stretches it to the full display width and
     * replaces the default window background with a transparent one.
     */
    private void initDialog(){
        this.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        this.getWindow().setAttributes(p);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initView(){
        mTvDone = (TextView)findViewById(R.id.btn_done);
        mBtn_close = (RelativeLayout)findViewById(R.id.btn_close);
        mTvShowPrice = (TextView)findViewById(R.id.tv_show_price);
        mTvPriceIcon = (TextView)findViewById(R.id.tv_price_unit_icon);
        mTvPartno = (TextView)findViewById(R.id.tv_partno);
        mTvStock = (TextView)findViewById(R.id.tv_stock);
        mTv_cnt_minus = (RelativeLayout)findViewById(R.id.tv_cnt_minus);
        mEtCount = (EditText) findViewById(R.id.tv_count);
        mTv_cnt_add = (RelativeLayout)findViewById(R.id.tv_cnt_add);
        mNivPhoto = (ImageView)findViewById(R.id.niv_photo);
        mProUnitsList = (RecyclerView)findViewById(R.id.product_units_list);
        mPromotionList = (RecyclerView)findViewById(R.id.promotionlist);
        mPromotionTipLayout = (RelativeLayout)findViewById(R.id.product_price_layout);
        mDialogRoot = (RelativeLayout)findViewById(R.id.rl_avatar_select);
    }

    /**
     * When unit and punits are both present, preselects the first entry in unitsList whose unit
     * name equals unit; otherwise unitClick stays 0.
     */
    private void initUI(){
        // 已 unit 为主
        if(!TextUtils.isEmpty(unit) && punits != null && !punits.isEmpty()){
            for(int x = 0 ; x < unitsList.size() ; x++){
                if(TextUtils.equals(unit, unitsList.get(x).getUnit())){
                    unitClick = x;
                    break;
                }
            }
        }
        // && binds tighter than ||, so the done button is disabled when priceCanBuy is "0" or when
        // isZeroInventory is "0", each on its own.
        if(!TextUtils.isEmpty(priceCanBuy) && priceCanBuy.equals("0") || TextUtils.equals(isZeroInventory,"0")){
            mTvDone.setEnabled(false);
            mTvDone.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }else{
            mTvDone.setEnabled(true);
            mTvDone.setBackgroundColor(Color.parseColor("#F23030"));
        }
        // 加载 product unit list
        String sUnit = "";
        // With an empty unitsList this guard leaves sUnit empty, and the adapter receives no
        // selected unit.
        if(unitClick < unitsList.size()){
            sUnit = unitsList.get(unitClick).getUnit();
        }

        // This dialog is passed as the adapter's item callback, so unit taps arrive in
        // itemOnClick.
        ProductUnitsListAdapter adapter = new ProductUnitsListAdapter(context, unitsList,sUnit, this);
        mProUnitsList.setLayoutManager(new GridLayoutManager(context, 3));
        mProUnitsList.setAdapter(adapter);
    }

    private void initListener(){
        mBtn_close.setOnClickListener(this);
        mTv_cnt_add.setOnClickListener(this);
        mTv_cnt_minus.setOnClickListener(this);
        mTvDone.setOnClickListener(this);
        mTvPriceIcon.setOnClickListener(this);
        mDialogRoot.setOnClickListener(this);
        mEtCount.addTextChangedListener(textWatcher);
    }

    /**
     * Keeps nCount in step with typing only in plain mode, because in multiple mode the field
     * holds packs times multiple; clearing the field sets nCount to 0 in either mode.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                nCount = 0;
            } else if(!hadMultiple) {
                nCount = parseCount(s.toString());
            }
        }
    };

    /**
     * A count with more digits than an int holds is above every stock and limit, so it is taken as
     * the largest int and capped like any other count that is too large.
     */
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 加载界面数据
     */
    private void initData(){
        //加载图片
        Glide.with(context).load(imgurl).placeholder(R.drawable.defult_bg).error(R.drawable.defult_bg).into(mNivPhoto);

        // 需要显示价格
        setTextViewPrice();
        // In multiple mode showTip has already put the multiple into the field, which is one pack,
        // so the count is written here only in plain mode.
        if(!hadMultiple){
            mEtCount.setText("" + nCount);
            mEtCount.setSelection(mEtCount.getText().toString().length());
        }
    }

    /**
     * Refreshes price, stock, limits and starting count for the selected unit. When priceCanBuy is
     * "0", the placeholder replaces the price and no limits are computed, so MaxProduct and nCount
     * keep their earlier values (0 on first show).
     */
    private void setTextViewPrice(){
        if(!TextUtils.isEmpty(priceCanBuy) && priceCanBuy.equals("0")){
            mTvShowPrice.setText("¥?");
            mTvPriceIcon.setText(pricePlaceHolder);
            mTvPriceIcon.setVisibility(View.VISIBLE);
            mTvStock.setText("库存：" + productStockStr);
            mTvPartno.setText(productStockStr);
        }else{
            mTvPriceIcon.setVisibility(View.GONE);
            mTvShowPrice.setText("¥" + unitsList.get(unitClick).getPrice());
            showTip(unitsList.get(unitClick).getMultiple(), unitsList.get(unitClick).getIsenough(),unitsList.get(unitClick).getMinq());
            updateMaxProduct(unitsList.get(unitClick).getMaxq(),unitsList.get(unitClick).getUnitStock());

            // showTip must run first because it sets hadMultiple. Example: minq "5" with no
            // multiple gives minCount 5 and nCount 5; with a multiple, nCount 1 means one pack.
            if (hadMultiple) {
                nCount = 1;
            } else if (!TextUtils.isEmpty(unitsList.get(unitClick).getMinq())){
                minCount = Integer.parseInt(unitsList.get(unitClick).getMinq());
                nCount = minCount;
            } else {
                minCount = 1;
                nCount = 1;
            }

            // 加载promotionlist
            if(promotionlist != null && !promotionlist.isEmpty()){
                // Promotions come from the entity rather than from the unit, so the same list is
                // rebuilt on every unit change.
                mPromotionTipLayout.setVisibility(View.VISIBLE);
                PromotionlistAdatper adatper = new PromotionlistAdatper(context,promotionlist);
                mPromotionList.setLayoutManager(new LinearLayoutManager(context){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                mPromotionList.setAdapter(adatper);
            }else{
                mPromotionTipLayout.setVisibility(View.GONE);
            }
            //刷新库存显示库
            if (!TextUtils.equals(unitsList.get(unitClick).getIsenough(), "0") && !TextUtils.isEmpty(unitsList.get(unitClick).getUnitStock()) && Integer.parseInt(unitsList.get(unitClick).getUnitStock()) > 0) {
                mTvStock.setText("库存：" + unitsList.get(unitClick).getUnitStock() + unitsList.get(unitClick).getUnit());
                mTvDone.setEnabled(true);
                mTvDone.setBackgroundColor(Color.parseColor("#F23030"));
            } else {
                mTvStock.setText("库存不足");
                mTvDone.setEnabled(false);
                mTvDone.setBackgroundColor(Color.parseColor("#D8D8D8"));
            }
            // Builds the minimum-order label from minq followed by the unit name.
            mTvPartno.setText(unitsList.get(unitClick).getMinq()+unitsList.get(unitClick).getUnit()+"起批");
        }
    }

    /**
     * Chooses the quantity mode for the unit. hadMultiple is set before the field is written, so
     * the watcher does not parse the multiple as an item count; the field is then locked because
     * in this mode only the buttons change the count.
     */
    private void showTip(String multip, String isenough, String minq){
        // 不满足要求
        if(TextUtils.equals(isenough, "0")){
            mTvStock.setText("库存不足");
            mTvDone.setEnabled(false);
            mTvDone.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }

        // 有倍数的时候
        if(!TextUtils.isEmpty(multip)){
            hadMultiple = true;
            mEtCount.setText(multip);
            mEtCount.setEnabled(false);
            mEtCount.setCursorVisible(false);
            nCount = 1;
            multiple = Integer.parseInt(multip);
        }else{
            mEtCount.setText(TextUtils.isEmpty(minq) ? "1" : minq);
            hadMultiple = false;
            mEtCount.setEnabled(true);
            mEtCount.setCursorVisible(true);
        }
        mEtCount.setSelection(mEtCount.getText().toString().length());
    }

    //获取单位最大购买量
    private void updateMaxProduct(String maxq, String unitStock) {
        // maxq must be numeric text; an empty unitStock counts as no stock. Example: stock 50 and maxq 30 give
        // MaxProduct 30; with stock 12, MaxProduct is 12.
        stock = TextUtils.isEmpty(unitStock) ? 0 : Integer.parseInt(unitStock);
        if (TextUtils.isEmpty(maxq)) {
            MaxProduct = stock;
        } else {
            maxCount = Integer.parseInt(maxq);
            if (stock >= maxCount) {
                MaxProduct = maxCount;
            } else {
                MaxProduct = stock;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The close button and the root layout both dismiss without calling the listener.
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.tv_cnt_add) {
            onCalcCount(true);
        } else if (id == R.id.tv_cnt_minus) {
            onCalcCount(false);
        } else if (id == R.id.btn_done) {
            onClickDone();
        } else if (id == R.id.tv_price_unit_icon) {
            JumpUtils.jumpPages(context);
        } else if (id == R.id.rl_avatar_select) {
            dismiss();
        }
    }

    /**
     * In plain mode the field is read again first so typed values count; an empty field restarts
     * from 1. In multiple mode nCount is the pack count and is not read back.
     */
    private void onCalcCount(boolean bAdd){
        if (TextUtils.isEmpty(mEtCount.getText().toString().trim())) {
            nCount = 1;
        } else if (!hadMultiple){
            nCount = parseCount(mEtCount.getText().toString().trim());
        }
        if(bAdd) {
            if (hadMultiple) {
                nCount++;
                // Example: with multiple 6 and MaxProduct 20, nCount 3 steps to 4 and 24 exceeds
                // 20, so nCount becomes 20/6 = 3 by integer division and the field shows 18.
                actualQuantity = nCount * multiple;
                if (actualQuantity > MaxProduct) {
                    // The limit toast is chosen when MaxProduct came from maxq and the stock toast
                    // otherwise; when stock equals maxq, the limit toast wins.
                    if (MaxProduct == maxCount) {
                        Toast.makeText(context, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "库存不足，已达最大库存", Toast.LENGTH_SHORT).show();
                    }
                    if (actualQuantity > MaxProduct) {
                        nCount = MaxProduct / multiple;
                        actualQuantity = nCount * multiple;
                    }
                }
                mEtCount.setText("" + actualQuantity);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            } else {
                // Steps up by one while below MaxProduct; at or above it the limit toast is shown
                // instead.
                if(nCount < MaxProduct) {
                    nCount = nCount + 1;
                } else if (nCount >= MaxProduct) {
                    if (MaxProduct == maxCount) {
                        Toast.makeText(context, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "库存不足，已达最大库存", Toast.LENGTH_SHORT).show();
                    }
                    // A typed value above the cap, such as 9 with MaxProduct 7, is pulled down to
                    // 7; at exactly 7 only the toast is shown.
                    if (nCount > MaxProduct) {
                        nCount = MaxProduct;
                    }
                }
                mEtCount.setText("" + nCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            }
        } else {
            if (hadMultiple) {
                // Packs never drop below 1, so the smallest amount shown is one multiple.
                if (nCount > 1) {
                    nCount--;
                } else {
                    Toast.makeText(context, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                }
                mEtCount.setText("" + nCount * multiple);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            } else {
                // A typed value already below minCount matches neither branch and is written back
                // unchanged.
                if (nCount > minCount) {
                    nCount--;
                } else if (nCount == minCount) {
                    Toast.makeText(context, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                }
                mEtCount.setText("" + nCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            }
        }
    }

    /**
     * Checks the count before passing it on. Each failed check corrects nCount and the field,
     * shows a toast and returns with the dialog still open, so the user must confirm again.
     */
    public void onClickDone() {
        KeyboardUtils.hideKeyboardFrom(context, mEtCount);
        if(MaxProduct == 0){
            Toast.makeText(context, "商品无库存", Toast.LENGTH_SHORT).show();
            return;
        }
        if (hadMultiple) {    //当有倍数的时候
            if (nCount < 1) {
                nCount = 1;
                Toast.makeText(context, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                mEtCount.setText("" + nCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
                return;
            }
            // Example: multiple 6, nCount 5 and MaxProduct 20 give 30, so nCount becomes 3 and the
            // field shows 18.
            actualQuantity = nCount * multiple;
            if ((actualQuantity) > MaxProduct) {
                nCount = MaxProduct / multiple;
                if (MaxProduct == maxCount) {
                    Toast.makeText(context, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "库存不足，已达最大库存！", Toast.LENGTH_SHORT).show();
                }
                mEtCount.setText("" + nCount * multiple);
                mEtCount.setSelection(mEtCount.getText().toString().length());
                return;
            }
        } else {
            if (nCount < minCount) {
                nCount = minCount;
                Toast.makeText(context, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                mEtCount.setText("" + nCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
                return;
            } else if (nCount > MaxProduct) {
                nCount = MaxProduct;
                if (MaxProduct == maxCount) {
                    Toast.makeText(context, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "库存不足，已达最大库存！", Toast.LENGTH_SHORT).show();
                }
                mEtCount.setText("" + nCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
                return;
            }
        }

        // The listener gets the number parsed from the field, not nCount, so in multiple mode it
        // receives the total item count, such as 18 for three packs of 6.
        if (mListener != null) {
            mListener.sureBtnClick(unitsList.get(unitClick), Integer.parseInt(mEtCount.getText().toString().trim()));
        }
        dismiss();
    }

    @Override
    public void itemOnClick(Units unit) {
        for(int x = 0 ; x < unitsList.size(); x++){
            if(TextUtils.equals(unitsList.get(x).getUnit(), unit.getUnit())){
                unitClick = x;
                break;
            }
        }

        //重置显示的数据
        setTextViewPrice();
    }
}
