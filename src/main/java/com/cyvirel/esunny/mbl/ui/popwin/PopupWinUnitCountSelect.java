/*
 * Shows a full-screen bottom popup where the user picks one of up to six product units and a
 * purchase quantity, then hands the choice to an OnPopupWinDoneClickListener. The constructor
 * copies price, stock and unit data from a ShoppingDialogEntity, binds the views, and runs initUI,
 * initPopWin, initListener and initData in that order. setTextViewPrice and showTip derive the
 * selected unit's limits (minCount, MaxProduct, multiple, hadMultiple) from unitsList at
 * unitClick. The plus and minus buttons, the text watcher and the done button all read and write
 * the shared nCount against those limits. Choosing another unit tab reruns setTextViewPrice, which
 * resets the count.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.callback.OnPopupWinDoneClickListener;
import com.cyvirel.esunny.mbl.util.KeyboardUtils;

import java.util.ArrayList;

public class PopupWinUnitCountSelect extends PopupWindow implements View.OnClickListener {
    private View view;
    private Context mContext;
    private OnPopupWinDoneClickListener mListener;

    @BindView(R.id.niv_photo)
    ImageView mNivPhoto;
    @BindView(R.id.tv_show_price)
    TextView mTvShowPrice;

    @BindView(R.id.tv_partno)
    TextView mTvPartno;
    @BindView(R.id.tv_stock)
    TextView mTvStock;

    @BindView(R.id.tv_count)
    EditText mEtCount;
    /**
     * Holds the six unit tabs in layout order, so a tab index matches an index into unitsList or
     * punits; filled by initProductUnit, not by ButterKnife.
     */
    private TextView[] mTvModel;
    @BindView(R.id.btn_done)
    TextView mTvDone;

    @BindView(R.id.tv_price_unit_icon)
    TextView mTvPriceIcon;
    /**
     * Index of the selected unit in unitsList and mTvModel; starts at the first unit and is moved
     * by initViewData in cart mode and by tab clicks.
     */
    private int unitClick = 0;
    private String imgurl;
    private ArrayList<Units> unitsList;
    private String unit;
    private ArrayList<String> punits;
    private boolean isCart = false;
    /**
     * Number of unit tabs in the layout; units past this count get no tab.
     */
    public static final int PRODUCT_UNIT_COUNT_MAX = 6;

    // 设置商品最大购买数量,最大库存等
    private int MaxProduct = 0;
    /**
     * stock is the selected unit's stock and maxCount its maxq; MaxProduct is the smaller of the
     * two, or stock alone when maxq is empty.
     */
    private int stock;
    /**
     * Starts at 0 and keeps its last value when a unit has no maxq; the limit toasts compare
     * MaxProduct with it to tell a purchase cap from a stock shortage.
     */
    private int maxCount;

    // 购物车产品总数量
    private int nCount;
    // 起批量
    private int minCount=1;

    private String productStockStr;
    /**
     * A value of "0" means the price is hidden: setTextViewPrice shows a placeholder and skips
     * every unit-based limit.
     */
    private String priceCanBuy;
    private String pricePlaceHolder;
    /**
     * Compared with "0" in initUI to grey out the done button.
     */
    private String isZeroInventory;

    // 表示商品为多规格法则，多规格下不可手动更改数量
    private boolean hadMultiple = false;

    // 多规格下每件对应的的数量
    private int multiple;
    // 多规格下加减数量乘以每件对应的数量
    private int actualQuantity = 0;

    /**
     * Entity fields are copied before ButterKnife.bind, and the init methods run after it because
     * initUI already writes to bound views such as mTvDone. initData runs after initListener, so
     * its setText calls already pass through the text watcher.
     */
    public PopupWinUnitCountSelect(Context context, ShoppingDialogEntity tEntity,
                                   OnPopupWinDoneClickListener listener) {
        view = LayoutInflater.from(context).inflate(R.layout.popupwin_unitcount_select, null);
        this.mContext = context;
        this.mListener = listener;
        this.productStockStr = tEntity.getProductStockStr();
        this.priceCanBuy = tEntity.getPriceCanBuy();
        this.pricePlaceHolder = tEntity.getPricePlaceHolder();
        this.isZeroInventory = tEntity.getIsZeroInventory();
        this.unitsList = tEntity.getUnits();
        this.unit = tEntity.getUnit();
        this.punits = tEntity.getPunits();
        ButterKnife.bind(this, view);

        initUI();
        initPopWin();
        initListener();
        initData();
    }

    /**
     * Fills the unit tabs, then sets the done button from the entity flags: disabled and grey when
     * the price is not buyable or isZeroInventory is "0". For a buyable price, showTip later sets
     * the button state again from the selected unit's isenough flag, so that later state is what
     * the user sees.
     */
    private void initUI() {
        initProductUnit();

        if ((!TextUtils.isEmpty(priceCanBuy) && priceCanBuy.equals("0"))
                || TextUtils.equals(isZeroInventory, "0")) {
            // 置灰加入购物车按钮
            mTvDone.setEnabled(false);
            mTvDone.setBackgroundColor(Color.parseColor("#D8D8D8"));
        } else {
            mTvDone.setEnabled(true);
            mTvDone.setBackgroundResource(R.drawable.sel_btn_common_red);
        }
    }

    /**
     * Makes the popup cover the whole screen with a translucent black backdrop and a bottom slide
     * animation; setFocusable(true) lets the count field take keyboard input.
     */
    private void initPopWin() {
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popup_window_anim_bottom);
    }

    /**
     * Tab clicks are routed through onClick(View); the watcher keeps nCount in step with the
     * field's text.
     */
    private void initListener() {
        view.findViewById(R.id.tv_model_1).setOnClickListener(this);
        view.findViewById(R.id.tv_model_2).setOnClickListener(this);
        view.findViewById(R.id.tv_model_3).setOnClickListener(this);
        view.findViewById(R.id.tv_model_4).setOnClickListener(this);
        view.findViewById(R.id.tv_model_5).setOnClickListener(this);
        view.findViewById(R.id.tv_model_6).setOnClickListener(this);
        mEtCount.addTextChangedListener(textWatcher);
    }

    /**
     * Loads the photo, sets the button label and unit index, then derives price and limits for
     * that unit.
     */
    private void initData() {
        Glide.with(mContext).
                load(imgurl)
                .into(mNivPhoto);
        initViewData();

        //设置商品单价
        setTextViewPrice();

        // 多规格下不可手动更改数量
        if (!hadMultiple) {
            // In single-unit mode the field is set to nCount, which setTextViewPrice left at minq;
            // in multi-spec mode showTip has already put the pack size in the field.
            mEtCount.setText("" + nCount);
            mEtCount.setSelection(mEtCount.getText().toString().length());
        }
    }

    /**
     * In cart mode, moves unitClick to the first unitsList entry whose unit equals the saved unit;
     * with no match, or with no punits, unitClick stays where it was.
     */
    private void initViewData() {
        if (!isCart) {
            mTvDone.setText("加入购物车");
        } else {
            mTvDone.setText("保存");
            if (!TextUtils.isEmpty(unit) && punits != null && !punits.isEmpty()) {
                for (int x = 0; x < unitsList.size(); x++) {
                    if (TextUtils.equals(unit, unitsList.get(x).getUnit())) {
                        unitClick = x;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Recomputes the display and limits for the unit at unitClick. With priceCanBuy "0" it only
     * shows placeholders and leaves minCount, MaxProduct and nCount unchanged; otherwise showTip
     * runs first, because the count setup below reads the hadMultiple flag that showTip sets.
     */
    private void setTextViewPrice() {
        // 不可正常购买
        if (!TextUtils.isEmpty(priceCanBuy) && priceCanBuy.equals("0")) {
            mTvShowPrice.setText("¥?");
            mTvPriceIcon.setText(pricePlaceHolder);
            mTvPriceIcon.setVisibility(View.VISIBLE);

            mTvStock.setText("商家库存：" + productStockStr);
            mTvPartno.setText(productStockStr);
        } else {
            // 可正常购买
            // 是否多规格、库存不足
            showTip(unitsList.get(unitClick).getMultiple(),
                    unitsList.get(unitClick).getIsenough(),
                    unitsList.get(unitClick).getMinq());

            // 商品单价
            mTvShowPrice.setText("¥" + unitsList.get(unitClick).getPrice() + "/" +
                    unitsList.get(unitClick).getUnit());

            // 设置单规格下起购数及最大限购数
            if (TextUtils.isEmpty(unitsList.get(unitClick).getMinq()) && hadMultiple) {
                // A multi-spec unit with no minq starts at one pack.
                nCount = 1;
            } else {
                // Every other case parses minq, so minq must hold an integer here or
                // Integer.parseInt throws NumberFormatException; a multi-spec unit with minq "3"
                // therefore starts at 3 packs, not one.
                minCount = Integer.parseInt(unitsList.get(unitClick).getMinq());
                nCount = minCount;
            }
            // updateMaxProduct counts an empty unitStock as no stock.
            updateMaxProduct(unitsList.get(unitClick).getMaxq(),
                    unitsList.get(unitClick).getUnitStock());

            // The placeholder icon is only for hidden prices.
            mTvPriceIcon.setVisibility(View.GONE);
            // Stock above zero is shown followed by the unit name; zero, negative or empty stock
            // shows the shortage text instead.
            if (!TextUtils.isEmpty(unitsList.get(unitClick).getUnitStock()) &&
                    Integer.parseInt(unitsList.get(unitClick).getUnitStock()) > 0) {
                mTvStock.setText("商家库存：" + unitsList.get(unitClick).getUnitStock()
                        + unitsList.get(unitClick).getUnit());
            } else {
                mTvStock.setText("商家库存：" + "库存不足");
            }
            // Minimum order line: minq followed by the unit name.
            mTvPartno.setText(unitsList.get(unitClick).getMinq() + unitsList.get(unitClick).getUnit() + "起订");
        }

    }

    /**
     * Sets the done button from isenough, where "1" means short of stock, and switches the count
     * field between modes. A non-empty multip locks the field to show the pack size and sets
     * multiple, nCount 1 and hadMultiple; otherwise the field is editable and shows minq.
     */
    private void showTip(String multip, String isenough, String minq) {
        if (TextUtils.equals(isenough, "1")) {
            mTvStock.setText("商家库存：" + "库存不足");
            mTvDone.setEnabled(false);
            mTvDone.setBackgroundColor(Color.parseColor("#D8D8D8"));
        } else {
            mTvDone.setEnabled(true);
            mTvDone.setBackgroundResource(R.drawable.sel_btn_common_red);
        }

        // 显示商品数量（倍数、起批量）
        if (!TextUtils.isEmpty(multip)) {
            // hadMultiple is set before setText so the watcher ignores the pack size instead of
            // parsing it into nCount.
            hadMultiple = true;
            mEtCount.setText(multip);
            mEtCount.setEnabled(false);
            mEtCount.setCursorVisible(false);

            nCount = 1;
            multiple = Integer.parseInt(multip);
        } else {
            // This setText runs while hadMultiple still holds the previous unit's value, so the
            // watcher parses minq into nCount only if that unit was single-spec; setTextViewPrice
            // then sets nCount to minCount regardless.
            mEtCount.setText(minq);
            hadMultiple = false;
            mEtCount.setEnabled(true);
            mEtCount.setCursorVisible(true);
        }

        mEtCount.setSelection(mEtCount.getText().toString().length());
    }

    /**
     * Example: maxq "10" and unitStock "7" give MaxProduct 7; maxq "5" with the same stock gives
     * 5; empty maxq uses stock alone. A result of 0 makes onClickDone refuse the order.
     */
    private void updateMaxProduct(String maxq, String unitStock) {
        stock = TextUtils.isEmpty(unitStock) ? 0 : Integer.parseInt(unitStock);
        // 不设置最大购买数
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

    /**
     * The icon is only visible when the price is hidden; tapping it hands navigation to
     * JumpUtils.jumpPages with this popup's context.
     */
    @OnClick(R.id.tv_price_unit_icon)
    public void onClickPriceIcon() {
        JumpUtils.jumpPages(mContext);
    }

    /**
     * Cart mode labels tabs from punits and highlights the one equal to unit; when punits is null
     * or empty the loop body is skipped and tabs keep their layout state. Otherwise tabs come from
     * unitsList, tabs past its size are hidden, and the first tab is highlighted to match
     * unitClick 0.
     */
    private void initProductUnit() {
        mTvModel = new TextView[PRODUCT_UNIT_COUNT_MAX];
        mTvModel[0] = (TextView) view.findViewById(R.id.tv_model_1);
        mTvModel[1] = (TextView) view.findViewById(R.id.tv_model_2);
        mTvModel[2] = (TextView) view.findViewById(R.id.tv_model_3);
        mTvModel[3] = (TextView) view.findViewById(R.id.tv_model_4);
        mTvModel[4] = (TextView) view.findViewById(R.id.tv_model_5);
        mTvModel[5] = (TextView) view.findViewById(R.id.tv_model_6);

        if (isCart) {
            for (int i = 0; i < PRODUCT_UNIT_COUNT_MAX; i++) {
                if (punits != null && !punits.isEmpty()) {
                    if (i < punits.size()) {
                        mTvModel[i].setText(punits.get(i));
                        mTvModel[i].setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(punits.get(i))) {
                            setClickStyleUnit(mTvModel[i], false);
                        } else {
                            if (punits.get(i).equals(unit)) {
                                setClickStyleUnit(mTvModel[i], true);
                            } else {
                                setClickStyleUnit(mTvModel[i], false);
                            }
                        }
                    } else {
                        mTvModel[i].setVisibility(View.GONE);
                        setClickStyleUnit(mTvModel[i], false);
                    }
                }
            }
        } else {
            for (int i = 0; i < PRODUCT_UNIT_COUNT_MAX; i++) {
                if (i < unitsList.size()) {
                    mTvModel[i].setText(unitsList.get(i).getUnit());
                    mTvModel[i].setVisibility(View.VISIBLE);
                } else {
                    mTvModel[i].setVisibility(View.GONE);
                }
                setClickStyleUnit(mTvModel[i], false);
            }
            setClickStyleUnit(mTvModel[0], true);
        }
    }

    /**
     * Clears all six highlights, selects the tapped tab and reruns setTextViewPrice, which resets
     * the count to the new unit's minimum; position is used as an index into unitsList there.
     */
    private void onClickStyleUnit(int position) {
        for (int i = 0; i < PRODUCT_UNIT_COUNT_MAX; i++) {
            setClickStyleUnit(mTvModel[i], false);
        }
        unitClick = position;
        setClickStyleUnit(mTvModel[unitClick], true);

        setTextViewPrice();
    }

    /**
     * Selected tabs get the chosen background and white text; others the plain background and the
     * Seller_B2B2B2 color.
     */
    private void setClickStyleUnit(TextView view, boolean click) {
        if (click) {
            view.setBackgroundResource(R.drawable.cart_dialog_btn_chose_bg);
            view.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.cart_dialog_btn_bg);
            view.setTextColor(mContext.getResources().getColor(R.color.Seller_B2B2B2));
        }
    }

    /**
     * Steps the count for the plus (bAdd true) and minus buttons. nCount is re-read from the field
     * only in single-unit mode, because in multi-spec mode the field shows nCount * multiple while
     * nCount counts packs; an empty field starts from 1 in both modes.
     */
    private void onCalcCount(boolean bAdd) {
        if (TextUtils.isEmpty(mEtCount.getText().toString().trim())) {
            nCount = 1;
        } else if (!hadMultiple) {
            nCount = Integer.parseInt(mEtCount.getText().toString().trim());
        }

        if (bAdd) {
            // 多规格下吧数量乘以每件的数量
            if (hadMultiple) {
                // Example: multiple 5, MaxProduct 12, nCount 2 gives nCount 3 and 15 > 12, so a
                // toast shows and nCount drops to 12 / 5 = 2, displayed as 10. If multiple exceeds
                // MaxProduct, integer division gives nCount 0 and the field shows 0.
                nCount++;
                actualQuantity = nCount * multiple;
                if (actualQuantity > MaxProduct) {
                    // A cap equal to maxCount is reported as the purchase limit, any other cap as
                    // stock reached.
                    if (MaxProduct == maxCount) {
                        Toast.makeText(mContext, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "库存不足，已达最大库存", Toast.LENGTH_SHORT).show();
                    }
                    if (actualQuantity > MaxProduct) {
                        nCount = MaxProduct / multiple;
                        actualQuantity = nCount * multiple;
                    }
                }

                mEtCount.setText("" + actualQuantity);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            } else {
                // Only steps up while below the cap. At or above MaxProduct it shows the limit
                // toast instead.
                if (nCount < MaxProduct) {
                    nCount++;
                } else if (nCount >= MaxProduct) {
                    if (MaxProduct == maxCount) {
                        Toast.makeText(mContext, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "库存不足，已达最大库存", Toast.LENGTH_SHORT).show();
                    }
                    // Typed counts above the cap are pulled back, e.g. 9 with MaxProduct 5 becomes
                    // 5; a count equal to the cap stays.
                    if (nCount > MaxProduct) {
                        nCount = MaxProduct;
                    }
                }

                mEtCount.setText("" + nCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            }
        } else {
            if (hadMultiple) {
                // Packs never go below one; at one the toast shows and the field still shows one
                // pack's quantity.
                if (nCount > 1) {
                    nCount--;
                } else {
                    Toast.makeText(mContext, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                }

                mEtCount.setText("" + nCount * multiple);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            } else {
                // A count below minCount, such as a typed 0 with minCount 1, matches neither
                // branch and stays as typed; onClickDone raises it later.
                if (nCount > minCount) {
                    nCount--;
                } else if (nCount == minCount){
                    Toast.makeText(mContext, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                }

                mEtCount.setText("" + nCount);
                mEtCount.setSelection(mEtCount.getText().toString().length());
            }
        }
    }

    @OnClick(R.id.tv_cnt_minus)
    public void onClickCntMinus() {
        onCalcCount(false);
    }

    @OnClick(R.id.tv_cnt_add)
    public void onClickCntAdd() {
        onCalcCount(true);
    }

    /**
     * Validates the count and, only if every check passes, reports the choice and dismisses; each
     * failed check corrects nCount, shows a toast and returns with the popup still open.
     */
    @OnClick(R.id.btn_done)
    public void onClickDone() {
        KeyboardUtils.hideKeyboardFrom(mContext, mEtCount);

        // A MaxProduct of 0 blocks the order outright.
        if (MaxProduct == 0) {
            // 库存不足
            Toast.makeText(mContext, "商品无库存", Toast.LENGTH_SHORT).show();
        } else {
            if (hadMultiple) {
                // nCount can be 0 here because the watcher sets 0 for an empty field in either
                // mode.
                if (nCount < 1) {
                    nCount = 1;
                    Toast.makeText(mContext, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                    mEtCount.setText("" + nCount);
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                    return;
                }

                // Example: multiple 4, MaxProduct 10, nCount 3 gives 12 > 10, so nCount becomes 10
                // / 4 = 2.
                actualQuantity = nCount * multiple;
                if (actualQuantity > MaxProduct) {
                    nCount = MaxProduct / multiple;
                    if (MaxProduct == maxCount) {
                        Toast.makeText(mContext, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "库存不足，已达最大库存！", Toast.LENGTH_SHORT).show();
                    }

                    mEtCount.setText("" + nCount);
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                    return;
                }
            } else {
                // Single-unit counts are clamped into minCount..MaxProduct one check at a time.
                if (nCount < minCount) {
                    nCount = minCount;
                    Toast.makeText(mContext, "购买数量不能低于最小起批量", Toast.LENGTH_SHORT).show();
                    mEtCount.setText("" + nCount);
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                    return;
                }
                if (nCount > MaxProduct) {
                    nCount = MaxProduct;
                    if (MaxProduct == maxCount) {
                        Toast.makeText(mContext, "购买数量不能高于最大限购数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "库存不足，已达最大库存！", Toast.LENGTH_SHORT).show();
                    }
                    mEtCount.setText("" + nCount);
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                    return;
                }
            }

            // Cart mode reports the selected tab's text, otherwise the Units entry; in multi-spec
            // mode the count passed is nCount in packs, not nCount * multiple.
            if (mListener != null) {
                if (isCart) {
                    mListener.onClick(mTvModel[unitClick].getText().toString(), nCount);
                } else {
                    mListener.onClick(unitsList.get(unitClick), nCount);
                }
            }
            dismiss();
        }
    }

    @OnClick(R.id.btn_close)
    public void onClickClose() {
        dismiss();
    }

    /**
     * The tab index is the id's offset from tv_model_1, which relies on the six tab ids being
     * consecutive in R and in tab order.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_model_1:
            case R.id.tv_model_2:
            case R.id.tv_model_3:
            case R.id.tv_model_4:
            case R.id.tv_model_5:
            case R.id.tv_model_6:
                onClickStyleUnit(view.getId() - R.id.tv_model_1);
                break;
        }
    }

    /**
     * Mirrors the field's text into nCount in single-unit mode; empty text sets nCount to 0 in
     * either mode, which onClickDone later raises to the minimum. Calls to setText from this class
     * pass through here too.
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
            } else {
                if (!hadMultiple) {
                    nCount = Integer.parseInt(s.toString());
                }
            }
        }
    };

}
