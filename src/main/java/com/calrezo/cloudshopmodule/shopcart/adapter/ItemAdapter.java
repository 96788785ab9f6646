/*
 * Renders one supplier's shopping-cart group as a RecyclerView list with three kinds of rows: a
 * header row for the supplier, one middle row per goods, and a footer row with totals. The adapter
 * holds the goods list and the supplier's CartList, which are set from outside. Each row's clicks
 * are passed to the shared ShopCartListPresenter, which handles checking, navigation and quantity
 * updates. Rows read the static edit and title flags on ShopCartActivity each time they bind, so
 * those flags must be set before the list is refreshed. Quantity changes are checked here against
 * the minimum order and the stock before the presenter is called.
 */
package com.calrezo.cloudshopmodule.shopcart.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.shopcart.model.bean.CartList;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Goods;
import com.calrezo.cloudshopmodule.shopcart.model.bean.PromoActv;
import com.calrezo.cloudshopmodule.shopcart.presenter.ShopCartListPresenter;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;
import com.calrezo.cloudshopmodule.supplierHome.view.SupplierHomePageActivity;
import com.calrezo.cloudshopmodule.utils.StringUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all three holder types. It must be set before any row is bound or clicked, because
     * bindData and every click listener call it without a null check.
     */
    private ShopCartListPresenter mViewModel;
    /**
     * View-type ids returned by getItemViewType. onCreateViewHolder treats any id other than
     * header or normal as a footer.
     */
    public static final int ITEM_HEADER = 111;
    public static final int ITEM_NORMAL = 222;
    public static final int ITEM_FOOTER = 333;
    /**
     * Goods rows only. The adapter position is this list's index plus one, because position 0 is
     * the header.
     */
    private List<Goods> mList = new ArrayList<>();
    /**
     * The supplier group shown by the header and footer. ItemViewHolder's counter listeners also
     * read its goods list by position, so it is expected to hold the same goods in the same order
     * as mList.
     */
    private CartList mCartList;

    public ShopCartListPresenter getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ShopCartListPresenter viewModel) {
        mViewModel = viewModel;
    }

    public List<Goods> getList() {
        return mList;
    }

    /**
     * Appends to the current list rather than replacing it, then redraws every row. Calling it
     * twice with the same goods shows them twice.
     */
    public void setList(List<Goods> list) {
        if (mList != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public CartList getCartList() {
        return mCartList;
    }

    public void setCartList(CartList cartList) {
        mCartList = cartList;
    }

    /**
     * Position 0 is the header and position size+1 is the footer. For example, with 3 goods the
     * count is 5: position 0 is the header, 1 to 3 are goods and 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_HEADER : (position == mList.size() + 1 ? ITEM_FOOTER : ITEM_NORMAL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcart_list, parent, false);
            holder = new HeaderViewHolder(parent, view);
        } else if (viewType == ITEM_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcart_list_middle, parent, false);
            holder = new ItemViewHolder(parent, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcart_list_middle_footer, parent, false);
            holder = new FooterViewHolder(parent, view);
        }
        return holder;
    }

    /**
     * Chooses the bind call by holder class, not by view type. A goods row at position p shows
     * mList.get(p - 1), so position 2 shows the second goods.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData(mCartList, mViewModel);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindData(mCartList, mViewModel, true);
        } else {
            ((ItemViewHolder) holder).bindData(mList.get(position - 1), mViewModel, true);
        }
    }

    /**
     * One header and one footer are always added, so an empty goods list still gives two rows.
     */
    @Override
    public int getItemCount() {
        return mList.size() + 2;
    }

    /**
     * The supplier row, with a check-all box and a link to the supplier's home page. It keeps its
     * own copy of the bound CartList, which hides the adapter's field, so its listeners act on the
     * group it last bound.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CheckBox mCheckBox;
        private TextView mJumpSupplier;
        private Context context;
        private CartList mCartList;

        /**
         * The listeners are attached once per holder here. They read mCartList at click time, so a
         * recycled holder acts on whatever group it last bound.
         */
        public HeaderViewHolder(ViewGroup parent, View view) {
            super(view);
            context = parent.getContext();
            initView(view);
            addEvents();
        }

        private void initView(View view) {
            mCheckBox = (CheckBox) view.findViewById(R.id.shopcart_item_supplier_checked1);
            mJumpSupplier = (TextView) view.findViewById(R.id.shopcart_item_supplier_jump);
        }

        private void addEvents() {
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lets the presenter check or uncheck the whole group. The box's new checked
                    // state comes with the view.
                    mViewModel.onItemAllCheck(v, mCartList);
                }
            });
            //跳转至供应商首页
            mJumpSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The supplier id goes under the "supplierid" key. The supplier page is
                    // expected to read that key.
                    Bundle bundle = new Bundle();
                    bundle.putString("supplierid", mCartList.getSupplierId());
                    mViewModel.jumpActivity(SupplierHomePageActivity.class, bundle);
                }
            });
        }

        /**
         * The viewModel parameter is not used; the adapter's mViewModel is used instead. In edit
         * mode a group that the presenter's isState reports on only has its box disabled. Its
         * checked state is left as it was, so a recycled holder can keep an earlier group's tick.
         */
        public void bindData(CartList cartList, ShopCartListPresenter viewModel) {
            mCartList = cartList;
            mJumpSupplier.setText(cartList.getSupplierName());
            //状态为编辑flag
            if (ShopCartActivity.toolBarEditFlag) {
                //如果【供应商还没有选中并且供应商下无商品可以选中或者无单品有货可以选中】
                if (mViewModel.isState(cartList)) {
                    mCheckBox.setEnabled(false);
                } else {
                    mCheckBox.setEnabled(true);
                    mCheckBox.setChecked(cartList.isChecked());
                }
            } else {
                mCheckBox.setEnabled(true);
                mCheckBox.setChecked(cartList.isChecked());
            }
        }
    }

    /**
     * A goods row with a check box, logo, name, spec, price, status label and a minus / count /
     * plus counter. Its listeners find the goods from the holder's current position, not from a
     * stored field.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mImageChecked2;
        private TextView mGoodsName;
        private TextView mGoodsSpecification;
        private TextView mGoodsPrice;
        private ImageView mGoodsCounterMinus;
        private TextView mGoodsCounterEdit;
        private ImageView mGoodsCounteradd;
        private RelativeLayout mMiddleRlayout;
        private Context context;
        private TextView mGoodsState;
        private ImageView mIcon;
        /**
         * Set to the system time in milliseconds each time the plus click sends an update.
         */
        public long upTime;

        public ItemViewHolder(ViewGroup parent, View view) {
            super(view);
            context = parent.getContext();
            initView(view);
            addEvents();
        }

        private void initView(View view) {
            mMiddleRlayout = (RelativeLayout) view.findViewById(R.id.shopcart_list_item_middle_rlaout);
            mImageChecked2 = (CheckBox) view.findViewById(R.id.shopcart_list_item_middle_image_checked2);
            mIcon = (ImageView) view.findViewById(R.id.shopcart_list_item_middle_image_icon);
            mGoodsName = (TextView) view.findViewById(R.id.shopcart_list_item_middle_text_goods_name);
            mGoodsSpecification = (TextView) view.findViewById(R.id.shopcart_list_item_middle_text_specification);
            mGoodsPrice = (TextView) view.findViewById(R.id.shopcart_list_item_middle_text_price);
            mGoodsState = (TextView) view.findViewById(R.id.shopcart_list_item_middle_state);
            mGoodsCounterMinus = (ImageView) view.findViewById(R.id.shopcart_list_item_middle_counter_minus);
            mGoodsCounterEdit = (TextView) view.findViewById(R.id.shopcart_list_item_middle_counter_edit);
            mGoodsCounteradd = (ImageView) view.findViewById(R.id.shopcart_list_item_middle_counter_add);
        }

        private void addEvents() {
            mMiddleRlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取单个商品
                    Goods goods = mList.get(getPosition() - 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods.getGoodsId());
                    bundle.putString("spec_id", goods.getSpecId());
                    mViewModel.jumpActivity(CommodityDetailsActivity.class, bundle);
                }
            });
            //点击单个商品选中事件
            mImageChecked2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter gets the clicked box and the goods for this row, and it
                    // decides the new checked state.
                    mViewModel.onSignleGoodsClick(v, mList.get(getPosition() - 1));
                }
            });
            //点击减号
            mGoodsCounterMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantity and minimum are strings that are parsed here. The row's goods are
                    // taken from mCartList's list, not from mList, so the two lists have to match
                    // by index.
                    Goods goods = mCartList.getGoodsList().get(getPosition() - 1);
                    int goodsQuantity = Integer.parseInt(goods.getGoodsQuantity()) - 1;
                    int minBuyNum = Integer.parseInt(goods.getMinBuyNum());
                    // The lower bound is inclusive. With a quantity of 5 and a minimum of 5, minus
                    // gives 4, which is below 5, so only the toast is shown and nothing is sent.
                    if (goodsQuantity < minBuyNum) {
                        MyToast.show(context, "商品数量不能小于起批量");
                    } else {
                        String goodsId = goods.getGoodsId();

                        String supplierId = mCartList.getSupplierId();
                        String specId = goods.getSpecId();
                        // Only the proposed quantity is sent. The row itself is not changed here,
                        // and its count changes only when it is bound again.
                        mViewModel.upDateAmount(goodsId, supplierId, specId,
                                goodsQuantity + "", "1");


                    }
                }
            });
            //点击加号
            mGoodsCounteradd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Goods goods = mCartList.getGoodsList().get(getPosition() - 1);
                    int goodsQuantity = Integer.parseInt(goods.getGoodsQuantity()) + 1;
                    int goodsInventory = Integer.parseInt(goods.getGoodsInventory());
                    // The upper bound is inclusive. With a quantity of 10 and stock of 10, plus
                    // gives 11, so the toast is shown. With a quantity of 9, it sends 10.
                    if (goodsQuantity > goodsInventory) {
                        MyToast.show(context, "商品数量不能大于库存量");
                    } else {
                        String goodsId = goods.getGoodsId();
                        String supplierId = mCartList.getSupplierId();
                        String specId = goods.getSpecId();
                        mViewModel.upDateAmount(goodsId, supplierId, specId,
                                goodsQuantity + "", "1");
                        upTime = System.currentTimeMillis();
                    }
                }
            });
            //点击弹窗输入购物车中商品个数
            mGoodsCounterEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a DialogPlus input dialog. Its click listener gets every click in the
                    // dialog, and clicks are told apart by view id.
                    CustomDialog.showDialog(context, new ViewHolder(R.layout.dialog_change_goods_amount),
                            null, null, new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View v) {
                                    // Only the OK button validates the input. Any other click
                                    // closes the input and dismisses the dialog without changing
                                    // the quantity.
                                    if (v.getId() == R.id.tv_ok) {
                                        EditText et_goods_amount = (EditText) dialog.findViewById(R.id.et_goods_amount);
                                        String goodsAmount = et_goods_amount.getText().toString().trim();
                                        Goods goods = mCartList.getGoodsList().get(getPosition() - 1);
                                        // Rejects empty input and any input that starts with "0",
                                        // so "0" and "05" both give the generic toast. The dialog
                                        // stays open so the user can try again.
                                        if (!goodsAmount.substring(0).equals("0") && !goodsAmount.startsWith("0") &&
                                                !goodsAmount.equals("") && goodsAmount.trim().length() != 0) {
                                            // Accepts values from the minimum order through the
                                            // stock, both inclusive. For example, with a minimum
                                            // of 2 and stock of 50, the values 2 to 50 are sent
                                            // and 1 or 51 each give their own toast.
                                            if (Integer.parseInt(goodsAmount) < Integer.parseInt(goods.getMinBuyNum())) {
                                                MyToast.show(context, "您输入的数量小于起订数量");
                                            } else if (Integer.parseInt(goodsAmount) > Integer.parseInt(goods.getGoodsInventory())) {
                                                MyToast.show(context, "您输入的数量大于库存数量");
                                            } else {
                                                String goodsId = goods.getGoodsId();
                                                String supplierId = mCartList.getSupplierId();
                                                String specId = goods.getSpecId();
                                                mViewModel.upDateAmount(goodsId, supplierId, specId,
                                                        goodsAmount, "1");
                                                // The cast means this dialog can only be used when
                                                // the row's context is a ShopCartActivity. The
                                                // dialog is dismissed only after the update has been
                                                // sent.
                                                Platform.hide((ShopCartActivity)context);
                                                Platform.close(context,et_goods_amount);
                                                dialog.dismiss();
                                            }
                                        } else {
                                            MyToast.show(context, "您输入的购买数量不满足购买条件");
                                        }
                                    } else {
                                        Platform.close(context, (EditText) dialog.findViewById(R.id.et_goods_amount));
                                        dialog.dismiss();
                                    }
                                }
                            }, null, null, false);
                }
            });
        }

        /**
         * The viewModel and isCheckShow parameters are not used. In edit mode the box takes the
         * goods' checked state only for status "1". For other statuses, setClickabled decides it.
         */
        public void bindData(Goods goods, ShopCartListPresenter viewModel, boolean isCheckShow) {
            //状态为编辑flag
            if (ShopCartActivity.toolBarEditFlag) {
                //商品状态如果正常,置为可以改变
                if (goods.getGoodsStatus().equals("1")) {
                    mImageChecked2.setChecked(goods.isChecked());
                }
            } else {
                mImageChecked2.setChecked(goods.isChecked());
            }
            // Glide loads the logo into the icon view, so a recycled row's image is replaced when
            // it binds again.
            Glide.with(context).load(goods.getGoodsLogo()).into(mIcon);
            mGoodsName.setText(goods.getGoodsName());
            mGoodsSpecification.setText("规格:" + goods.getGoodsSpecJson());
            mGoodsPrice.setText(context.getResources().getString(R.string.shopcart_list_rmb) + goods.getGoodsPrice());
            //商品状态(1正常，2售罄，3下架，4库存不足)
            if (goods.getGoodsStatus().equals("3")) {
                setClickabled(context.getResources().getString(R.string.shopcart_list_state_no_gooods),
                        goods.getGoodsQuantity());
            } else if (goods.getGoodsStatus().equals("1")) {
                mMiddleRlayout.setClickable(true);
                mGoodsState.setVisibility(View.GONE);
                mImageChecked2.setEnabled(true);
                mGoodsName.setTextColor(context.getResources().getColor(R.color.Seller_333333));
                mGoodsCounterMinus.setClickable(true);
                mGoodsCounterEdit.setEnabled(true);
                mGoodsCounteradd.setClickable(true);
                mGoodsCounterMinus.setImageResource(R.drawable.shopping_icon_reduce_n);
                mGoodsCounterEdit.setTextColor(context.getResources().getColor(R.color.Seller_333333));
                mGoodsCounteradd.setImageResource(R.drawable.shopping_icon_add_n);
                mGoodsCounterEdit.setText(goods.getGoodsQuantity());
            } else if (goods.getGoodsStatus().equals("2")) {
                setClickabled(context.getResources().getString(R.string.shopcart_list_state_sold_out),
                        goods.getGoodsQuantity());
            } else if (goods.getGoodsStatus().equals("4")) {
                setClickabled(context.getResources().getString(R.string.shopcart_list_state_run_out),
                        goods.getGoodsQuantity());
            }
        }

        /**
         * Greys out a goods row that cannot be bought. The row and counters stop responding, the
         * status label is shown and the quantity is still displayed. The check box stays usable
         * only when ShopCartActivity.mTitleFlag is 1. Otherwise it is disabled and unticked, so
         * such goods cannot stay selected.
         */
        private void setClickabled(String string, String goodsQuantity) {
            mMiddleRlayout.setClickable(false);
            mGoodsState.setVisibility(View.VISIBLE);
            mGoodsState.setText(string);
            mGoodsName.setTextColor(context.getResources().getColor(R.color.Seller_B2B2B2));
            mGoodsCounterMinus.setClickable(false);
            mGoodsCounterEdit.setEnabled(false);
            mGoodsCounteradd.setClickable(false);
            mGoodsCounterMinus.setImageResource(R.drawable.shopping_icon_reduce_d);
            mGoodsCounterEdit.setTextColor(context.getResources().getColor(R.color.Seller_D8D8D8));
            mGoodsCounteradd.setImageResource(R.drawable.shopping_icon_add_d);
            mGoodsCounterEdit.setText(goodsQuantity);
            if (ShopCartActivity.mTitleFlag == 1) {
                mImageChecked2.setEnabled(true);
            } else {
                mImageChecked2.setEnabled(false);
                mImageChecked2.setChecked(false);

            }
        }
    }

    /**
     * The group footer shows the checked total, the minimum-order message and the promotion tiers.
     * It keeps its own bound CartList for its listener and for the tier dialog.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView mMOQSum;
        private TextView mTotal;
        private Context context;
        private RelativeLayout mRlayout;
        private TextView mPrivilegeName;
        private TextView mPrivilegeMsg;
        private CartList mCartList;
        private ImageView mPrivilegeDialog;

        public FooterViewHolder(ViewGroup parent, View view) {
            super(view);
            context = parent.getContext();
            initView(view);
            addEvents();
        }

        private void addEvents() {
            // Nothing opens when the group has no tier map. Otherwise the whole map is shown in
            // the bottom dialog.
            mPrivilegeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCartList.getSectionMap() == null ||
                            mCartList.getSectionMap().size() == 0) {
                        return;
                    }
                    final Map<String, String> purchaseMap = mCartList.getSectionMap();
                    showSellMsgDialog(purchaseMap);
                }
            });
        }

        private void initView(View view) {
            mMOQSum = (TextView) view.findViewById(R.id.shopcart_list_footer_moq_sum);
            mTotal = (TextView) view.findViewById(R.id.shopcart_list_footer_total);
            mRlayout = (RelativeLayout) view.findViewById(R.id.shopcart_list_footer_rlayout);
            mPrivilegeName = (TextView) view.findViewById(R.id.shopcart_list_footer_privilege_name);
            mPrivilegeMsg = (TextView) view.findViewById(R.id.shopcart_list_footer_privilege_msg);
            mPrivilegeDialog = (ImageView) view.findViewById(R.id.shopcart_list_footer_privilege_dialog);
        }

        /**
         * The viewModel and b parameters are not used. The total is 0.0 when the presenter reports
         * nothing checked. Otherwise it is the presenter's discounted sum of the checked goods,
         * passed through CalculateUtil.getNoSci and then back through getDouble for display.
         */
        public void bindData(CartList cartList, ShopCartListPresenter viewModel, boolean b) {
            mCartList = cartList;
            //如果没有商品被选中,则合计显示为0元
            if (!mViewModel.itemIsChecked(cartList)) {
                mTotal.setText(context.getResources().getString(R.string.shopcart_list_total, 0.0));
            } else {
                double checkedPriceAll = mViewModel.itemCheckedPriceAllPrivilege(cartList);
                //合计
                mTotal.setText(context.getResources().
                        getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(checkedPriceAll))));
            }
            //起订金额和优惠活动都不存在时，隐藏该区域
            List<PromoActv> promoActvs = cartList.getPromoActv();
            // The promo and minimum-order area is hidden only when there is no minimum price, or
            // it parses to 0, and there are also no promotions. Either one alone keeps the area
            // visible.
            if ((TextUtils.isEmpty(cartList.getMinBuyPrice()) || CalculateUtil.getDouble(cartList.getMinBuyPrice())==0)
                    && (promoActvs == null || promoActvs.size() == 0)) {
                mRlayout.setVisibility(View.GONE);
            } else {
                mRlayout.setVisibility(View.VISIBLE);
            }
            if (promoActvs != null && promoActvs.size() != 0) {
                mPrivilegeName.setVisibility(View.VISIBLE);
                mPrivilegeMsg.setVisibility(View.VISIBLE);
                mPrivilegeDialog.setVisibility(View.VISIBLE);
                // Each pass overwrites the name and message, so only the last promotion's name
                // stays on screen. Every pass builds its message from the same section map on the
                // group, not from the promotion.
                for (int i = 0; i < promoActvs.size(); i++) {
                    PromoActv promoActv = promoActvs.get(i);
                    mPrivilegeName.setText(promoActv.getName());
                    StringBuffer sb = new StringBuffer();
                    Map<String, String> contents = cartList.getSectionMap();
                    for (String keys : contents.keySet()) {
                        // A map key is expected to hold a start and an end separated by a comma.
                        // Keys with any other number of parts are skipped, and so are tiers whose
                        // value is "0". For example, key "100,200" with value "5" adds one entry
                        // formatted from 100 and "5", followed by a comma.
                        String[] key = keys.split(",");
                        if (key.length == 2) {
                            double startKey = CalculateUtil.getDouble(key[0]);
                            double endKey = CalculateUtil.getDouble(key[1]);
                            if (!(contents.get(keys).equals("0"))) {
                                sb.append(context.getResources().getString(R.string.shopcart_list_price_privilege,
                                        CalculateUtil.getNoSci(startKey), contents.get(keys)) + ",");
                            }
                        }
                    }
                    mPrivilegeMsg.setText(sb.toString());
                }
            } else {
                mPrivilegeName.setVisibility(View.GONE);
                mPrivilegeMsg.setVisibility(View.GONE);
                mPrivilegeDialog.setVisibility(View.GONE);
            }
            // A minimum price that parses to 0 but is not empty still shows this line.
            if (!TextUtils.isEmpty(cartList.getMinBuyPrice())) {
                mMOQSum.setVisibility(View.VISIBLE);
                //如果起购金额有显示,没有优惠显示,文本字体位置居中
                if (mPrivilegeName.getVisibility() == View.GONE) {
                    // Padding is in pixels and is set only when there is no promotion name. A
                    // recycled footer keeps these values when it later shows a promotion.
                    mMOQSum.setPadding(17, 0, 1, 20);
                    mMOQSum.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // Both branches do the same thing, whether or not anything is checked. The checked
                // sum is compared with the minimum. For example, with a minimum of 500 and checked
                // goods worth 320, the balance is 180, and that shortfall is added to the minimum
                // text in colour #066B89. When the sum meets the minimum, only the minimum text is
                // shown.
                if (!mViewModel.itemIsChecked(cartList)) {
                    String left = context.getResources().getString(R.string.shopcart_list_price_low_money, cartList.getMinBuyPrice());
                    double priceAll = mViewModel.itemCheckedPriceAllPrivilege(cartList);
                    if (priceAll < CalculateUtil.getDouble(cartList.getMinBuyPrice())) {
                        double balance = CalculateUtil.getDouble(cartList.getMinBuyPrice()) - priceAll;
                        String right = context.getResources().getString(R.string.shopcart_list_price_bad
                                , CalculateUtil.getDouble(CalculateUtil.getNoSci(balance)));
                        SpannableStringBuilder builder = StringUtil.changedRightTextColor(left, right, "#066B89");
                        mMOQSum.setText(builder);
                    } else {
                        mMOQSum.setText(left);
                    }
                } else {
                    String left = context.getResources().getString(R.string.shopcart_list_price_low_money, cartList.getMinBuyPrice());
                    double priceAll = mViewModel.itemCheckedPriceAllPrivilege(cartList);
                    if (priceAll < CalculateUtil.getDouble(cartList.getMinBuyPrice())) {
                        double balance = CalculateUtil.getDouble(cartList.getMinBuyPrice()) - priceAll;
                        String right = context.getResources().getString(R.string.shopcart_list_price_bad, CalculateUtil.getDouble(CalculateUtil.getNoSci(balance)));
                        SpannableStringBuilder builder = StringUtil.changedRightTextColor(left, right, "#066B89");
                        mMOQSum.setText(builder);
                    } else {
                        mMOQSum.setText(left);
                    }
                }
            } else {
                mMOQSum.setVisibility(View.GONE);
            }

        }

        /**
         * Builds a full-width dialog anchored to the bottom of the screen, with the dialog
         * animation style. The tiers are listed using the same key parsing and "0" skipping as the
         * footer message, one per line. The close listener is attached after show; this still
         * works because the click comes later.
         */
        public void showSellMsgDialog(final Map<String, String> contents) {
            final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_main_sell_msg, null);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.setContentView(dialogView);
            //对返回过来的map集合显示弹层 key => 购买数量, value=> 优惠折扣
            StringBuffer sb = new StringBuffer();
            for (String keys : contents.keySet()) {
                String[] key = keys.split(",");
                if (key.length == 2) {
                    double startKey = CalculateUtil.getDouble(key[0]);
                    double endKey = CalculateUtil.getDouble(key[1]);
                    if (!(contents.get(keys).equals("0"))) {
                        sb.append(context.getResources().getString(R.string.shopcart_list_price_privilege,
                                CalculateUtil.getNoSci(startKey), contents.get(keys)) + "\n");
                    }
                }
            }
            TextView view = (TextView) dialogView.findViewById(R.id.dialog_msg);
            view.setText(sb.toString());
            final ImageView close = (ImageView) dialogView.findViewById(R.id.dialog_close);
            dialog.show();
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        private boolean isChecked() {
            boolean z = true;
            if (mCartList.isChecked()) {
                return z;
            } else {
                for (int i = 0; i < mCartList.getGoodsList().size(); i++) {
                    Goods goods = mCartList.getGoodsList().get(i);
                    if (goods.isChecked()) {
                        return z;
                    }
                }
                z = false;
            }
            return z;
        }
    }
}
