/*
 * Bottom-anchored dialog for choosing a SKU by spec values, setting a quantity and adding it to
 * the cart, driven by SpecDialogPresenter. onCreate builds the views, registers the presenter and
 * asks it for the specs. The presenter then calls addSpec per spec group, linkageSku to redraw tag
 * enable states, and showSku or showNoSku once a selection resolves. Tag taps reach the presenter
 * through the select listener set in setUpSpec, and chosen positions are kept per spec name so
 * redrawn adapters keep their selection. Every quantity change passes through
 * calculateLadderPrice, which picks the tier price.
 */
package com.calrezo.cloudshopmodule.commodity.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.utils.JumpUtil;
import com.calrezo.cloudshopmodule.commodity.adapter.LadderPriceAdapter;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.LadderPriceEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SkuEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecGroupEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecListEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecPropEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecTagEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.SpecDialogPresenter;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.SpecView;
import com.calrezo.cloudshopmodule.commodity.view.widge.FlowLayout;
import com.calrezo.cloudshopmodule.commodity.view.widge.TagAdapter;
import com.calrezo.cloudshopmodule.commodity.view.widge.TagFlowLayout;
import com.calrezo.cloudshopmodule.common.utils.BadgeViewUtil;
import com.calrezo.cloudshopmodule.common.view.BadgeView;
import com.calrezo.commonframework.view.NetProgressBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpecDialog extends Dialog implements SpecView, View.OnClickListener {
    private LinearLayout specLl;
    private RecyclerView tradePriceList;
    private LadderPriceAdapter adapter;

    /**
     * The current SKU is set by showSku and cleared by showNoSku. The quantity controls are
     * enabled only while it is set, because their handlers read its inventory and ladder prices.
     */
    private SkuEntity skuEntity;
    private TextView priceTv;
    private TextView inventoryTv;
    private TextView selectSkuTv;
    private TextView ladderPriceTitleTv;
    private ImageView closeIv;
    private LinearLayout reduceLl;
    private ImageView reduceImg;
    private ImageView addImg;
    private TextView countTv;
    private LinearLayout addLl;
    private LinearLayout goToCartLl;
    private TextView addToCartTv;

    private NetProgressBar progressBar;
    private GoodsInfoEntity goodsInfo;
    private ImageView logoIv;
    private LinearLayout tradePriceLl;
    private TextView minSaleTv;
    /**
     * Number shown on the cart badge, passed in by the caller as text.
     */
    private String count;

    /**
     * Only stores the arguments; views are built in onCreate, which reads goodsInfo's price,
     * inventory and logo, so goodsInfo is needed by then.
     */
    public SpecDialog(Context context, GoodsInfoEntity goodsInfo,String count) {
        super(context, R.style.Transparent);
        this.context = context;
        this.goodsInfo = goodsInfo;
        this.count = count;
    }

    private Map<String, Integer> selectedPostionForEachTag = new HashMap<>();//保存当前被选中的规格,因为key是类目的名字
    private Map<String, TagFlowLayout> localTagFlowLayout = new HashMap<>();//保存当前使用的flow layou

    private SpecDialogPresenter presenter;

    private Context context;

    /**
     * Binds the views, sets up the horizontal ladder price list and routes every clickable control
     * to onClick. The quantity controls start disabled until showSku supplies a SKU.
     */
    private void findViews() {
        logoIv = (ImageView) findViewById(R.id.logo_iv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        inventoryTv = (TextView) findViewById(R.id.inventory_tv);
        minSaleTv = (TextView) findViewById(R.id.min_sale_tv);
        selectSkuTv = (TextView) findViewById(R.id.select_sku_tv);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        tradePriceLl = (LinearLayout) findViewById(R.id.trade_price_ll);
        tradePriceList = (RecyclerView) findViewById(R.id.trade_price_list);
        specLl = (LinearLayout) findViewById(R.id.spec_ll);
        reduceLl = (LinearLayout) findViewById(R.id.reduce_ll);
        reduceImg = (ImageView) findViewById(R.id.reduce_img);
        addImg = (ImageView) findViewById(R.id.add_img);
        countTv = (TextView) findViewById(R.id.count_tv);
        addLl = (LinearLayout) findViewById(R.id.add_ll);
        goToCartLl = (LinearLayout) findViewById(R.id.go_to_cart_ll);
        addToCartTv = (TextView) findViewById(R.id.add_to_cart_tv);
        ladderPriceTitleTv = (TextView) findViewById(R.id.ladder_price_title_tv);
        //设置适配器
        tradePriceList.setHasFixedSize(true);
        tradePriceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new LadderPriceAdapter(getContext());
        tradePriceList.setAdapter(adapter);
        addLl.setOnClickListener(this);
        reduceLl.setOnClickListener(this);
        changeAddReduceEnable(false);
        addToCartTv.setOnClickListener(this);
        goToCartLl.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        countTv.setOnClickListener(this);
    }

    /**
     * Toggles the +/- containers, their icons and the count text together, so the amount popup is
     * also blocked while no SKU is chosen.
     */
    private void changeAddReduceEnable(boolean isEnable) {
        addLl.setEnabled(isEnable);
        addImg.setEnabled(isEnable);
        reduceImg.setEnabled(isEnable);
        reduceLl.setEnabled(isEnable);
        countTv.setEnabled(isEnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spec);
        // Full-width window pinned to the bottom of the screen, with wrap-content height and its
        // own animation style.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.mystyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViews();
        BadgeView badgeView = new BadgeView(getContext(), findViewById(R.id.go_to_cart));
        BadgeViewUtil.showBadgeView(badgeView, count);
        // The presenter gets this dialog as its view and is registered before the spec request is
        // sent.
        final SpecDialog that = this;
        presenter = new SpecDialogPresenter(that);
        presenter.register();

        presenter.getSpec(goodsInfo);
        // Until a SKU resolves, the price, inventory and logo come from the goods itself;
        // showNoSku restores these same values.
        priceTv.setText("¥" + goodsInfo.getGoodsPrice());
        inventoryTv.setText("库存：" + goodsInfo.getInventory());
        Glide.with(getContext()).load(goodsInfo.getLogoUrl()).into(logoIv);
        selectSkuTv.setText("请选择规格");
    }

    @Override
    public void onClick(View v) {
        // Plus raises the count by one only while it is below the SKU's inventory; with inventory
        // 10, a count of 9 becomes 10 and then stays. The count text is parsed as an integer.
        if (v == addLl) {
            int currentNum = Integer.parseInt(countTv.getText().toString());
            int inventory = Integer.parseInt(skuEntity.getInventory());
            if (currentNum < inventory) {
                countTv.setText(String.valueOf(currentNum + 1));
                calculateLadderPrice();
            }
        } else if (v == reduceLl) {
            int currentNum = Integer.parseInt(countTv.getText().toString());
            int inventory = Integer.parseInt(skuEntity.getInventory());
            countTv.setText(String.valueOf(currentNum - 1));
            calculateLadderPrice();
        } else if (v == addToCartTv) {
            presenter.addToCart(skuEntity, countTv.getText()
                    .toString());
        } else if (v == goToCartLl) {
            presenter.forwardCart();

            dismissThis();
        } else if (v == closeIv) {
            dismissThis();
        } else if (v == countTv) {
            // Tapping the count opens the amount popup with the current value.
            showCountDialog(countTv.getText().toString());
        }
    }

    /**
     * Hides this dialog and unregisters the presenter while the amount popup is open; the popup's
     * dismiss listener shows the dialog again and re-registers, so the two steps stay paired. The
     * first tier's minimum is read up front, so this path expects the SKU to have at least one
     * ladder price.
     */
    private void showCountDialog(String amount) {
        dismissThis();
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_change_goods_amount);
        List<LadderPriceEntity> ladderPriceEntities = skuEntity.getLadderPrice();
        String startNumberTmp = ladderPriceEntities.get(0).getMinBuyNum();
        final int startNumber = Integer.parseInt(startNumberTmp);
        CustomDialog.showDialog(context, viewHolder,
                null,
                null, new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // OK validates the typed amount: a non-numeric value, one above inventory
                        // or one below the start quantity shows a toast and leaves the popup open.
                        // With inventory 100 and start 10, 5 and 120 are rejected and 30 is
                        // accepted.
                        if (view.getId() == R.id.tv_ok) {
                            EditText et_goods_amount = (EditText) dialog.findViewById(R.id.et_goods_amount);

                            if (skuEntity != null) {
                                int inventory = Integer.parseInt(skuEntity.getInventory());
                                int current;
                                try {
                                    current = Integer.parseInt(et_goods_amount.getText().toString());
                                } catch (NumberFormatException e) {
                                    MyToast.show(getContext(), "请输入正确的购买数量");
                                    return;
                                }
                                if (current > inventory) {
                                    MyToast.show(getContext(), "购买数量不能大于库存" + inventory);
                                    return;
                                }
                                if (current < startNumber) {
                                    MyToast.show(getContext(), "购买数量不能小于起批量" + startNumber);
                                    return;
                                }
                            }
                            if (countTv != null) {
                                // The accepted text becomes the count, and calculateLadderPrice
                                // selects the matching tier price.
                                countTv.setText(et_goods_amount.getText());
                                calculateLadderPrice();
                            }

                            dialog.dismiss();

                        } else if (view.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                        }
                    }
                }, new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        // Runs however the popup closes, cancel included, and brings this dialog
                        // back.
                        show();
                        presenter.register();
                    }
                }, null, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showLoading() {
        // The progress bar is created on first use and reused afterwards.
        if (progressBar == null) {
            progressBar = new NetProgressBar(getContext());
        }
        progressBar.show();
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void showToast(String msg) {
        MyToast.show(getContext(), msg);
    }

    // MvpView: a dialog shows messages as toasts, closes itself on back and opens pages through JumpUtil.
    @Override
    public void showNormalDialog(String message) {
        MyToast.show(getContext(), message);
    }

    @Override
    public void loading(boolean isShow) {
    }

    @Override
    public void back() {
        // Closes the dialog through dismiss alone; unlike dismissThis, it leaves the presenter
        // registered.
        dismiss();
    }

    @Override
    public void forward(String value) {
        // A plain forward passes -1 as the request code; forwardForResult passes its own.
        JumpUtil.jump(getContext(), -1, value, null);
    }

    @Override
    public void forward(String value, Bundle bundle) {
        JumpUtil.jump(getContext(), -1, value, bundle);
    }

    @Override
    public void forwardForResult(String value, Bundle bundle, int requestCode) {
        JumpUtil.jump(getContext(), requestCode, value, bundle);
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
    }

    @Override
    public void showData(SpecListEntity data) {

    }

    /**
     * Called once per spec group. Each block is appended full width under spec_ll in arrival
     * order, and the scroll view is invalidated so it redraws with the new content.
     */
    @Override
    public void addSpec(SpecGroupEntity specGroup) {
        View view = setUpSpec(specGroup);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        specLl.addView(view);
        findViewById(R.id.scroll_view).invalidate();
    }

    /**
     * Rebuilds the tag adapter of every listed group so the presenter's new enable states are
     * drawn; prepareAdapter reapplies each group's stored selection. Groups are matched by spec
     * name to the layouts saved in setUpSpec.
     */
    @Override
    public void linkageSku(List<SpecGroupEntity> specGroupEntities) {
        for (SpecGroupEntity specGroupEntity : specGroupEntities) {
            String specName = specGroupEntity.getSpecName();
            TagFlowLayout skuFlowlayout = localTagFlowLayout.get(specName);
            prepareAdapter(specGroupEntity.getSpecValues(), specName, skuFlowlayout);
        }
    }

    /**
     * Stores the SKU, shows its logo and inventory, and lists the chosen values as 已选： followed by
     * each value in quotes, then sets up the quantity from the SKU's ladder prices.
     */
    @Override
    public void showSku(SkuEntity skuEntity) {
        this.skuEntity = skuEntity;
        String logo = skuEntity.getGoodsLogo();
        String inventory = skuEntity.getInventory();

        StringBuilder sb = new StringBuilder();
        List<SpecPropEntity> valList = skuEntity.getPropValues();
        for (SpecPropEntity specPropEntity : valList) {
            sb.append("“").append(specPropEntity.getVal()).append("”");
        }

        Glide.with(getContext()).load(logo).into(logoIv);
        inventoryTv.setText("库存：" + inventory);
        selectSkuTv.setVisibility(View.VISIBLE);
        selectSkuTv.setText("已选：" + sb.toString());

        List<LadderPriceEntity> ladderPriceEntities = skuEntity.getLadderPrice();
        // When there are tiers, the count starts at the first tier's minimum. More than one tier
        // shows the tier list and hides the start-quantity label; a single tier does the opposite.
        // With no tiers, the count keeps its previous text.
        if (ladderPriceEntities != null && ladderPriceEntities.size() > 0) {
            String startNumber = ladderPriceEntities.get(0).getMinBuyNum();
            minSaleTv.setText("起批量" + startNumber);
            countTv.setText(startNumber);
            if (ladderPriceEntities.size() > 1) {
                adapter.setData(skuEntity.getLadderPrice());
                tradePriceLl.setVisibility(View.VISIBLE);
                minSaleTv.setVisibility(View.GONE);
            } else {
                tradePriceLl.setVisibility(View.GONE);
                minSaleTv.setVisibility(View.VISIBLE);
            }
        }
        // Prices the current count and enables the quantity controls, now that skuEntity is set.
        calculateLadderPrice();
        changeAddReduceEnable(true);
    }

    //通过输入框数量，以及阶梯价格算出具体的加减价格
    private void calculateLadderPrice() {
        String amountStr = countTv.getText().toString();
        List<LadderPriceEntity> ladderPriceEntities = skuEntity.getLadderPrice();
        // Without ladder prices, the count and the price are left as they are.
        if (ladderPriceEntities == null || ladderPriceEntities.isEmpty()) {
            return;
        }
        int amount = Integer.parseInt(amountStr);
        String startNumberTmp = ladderPriceEntities.get(0).getMinBuyNum();
        final int startNumber = Integer.parseInt(startNumberTmp);
        if (amount < startNumber) {
            countTv.setText(startNumberTmp);
            adapter.setSelectPoistion(0);
            priceTv.setText("¥" + ladderPriceEntities.get(0).getPrice());
            return;
        } else {
            for (int i = 0; i < ladderPriceEntities.size(); i++) {
                if (i < ladderPriceEntities.size() - 1) {
                    int tmp = Integer.parseInt(ladderPriceEntities.get(i).getMinBuyNum());
                    int nextTmp = Integer.parseInt(ladderPriceEntities.get(i + 1).getMinBuyNum());
                    if (amount >= tmp && amount < nextTmp) {
                        tradePriceList.smoothScrollToPosition(i);
                        adapter.setSelectPoistion(i);
                        priceTv.setText("¥" + ladderPriceEntities.get(i).getPrice());
                    }
                } else if (i == ladderPriceEntities.size() - 1) {
                    int tmp = Integer.parseInt(ladderPriceEntities.get(i).getMinBuyNum());
                    if (amount >= tmp) {
                        tradePriceList.smoothScrollToPosition(i);
                        adapter.setSelectPoistion(i);
                        priceTv.setText("¥" + ladderPriceEntities.get(i).getPrice());
                    }
                }
            }
        }
    }

    /**
     * Reverts to the goods-level logo, price and inventory, empties the tier list, clears its
     * selection with -1 and disables the quantity controls, so their click handlers are not
     * reached while skuEntity is null.
     */
    @Override
    public void showNoSku() {
        skuEntity = null;
        String logo = goodsInfo.getLogoUrl();
        Glide.with(getContext()).load(logo).into(logoIv);
        String price = goodsInfo.getGoodsPrice();
        String inventory = goodsInfo.getInventory();
        priceTv.setText("¥" + price);
        inventoryTv.setText("库存：" + inventory);
        selectSkuTv.setVisibility(View.INVISIBLE);
        adapter.setData(null);
        adapter.setSelectPoistion(-1);
        changeAddReduceEnable(false);
    }

    @Override
    public void dismissThis() {
        // Dismissing is paired with unRegister; showCountDialog's dismiss listener reverses both
        // with show and register.
        dismiss();
        presenter.unRegister();
    }

    //添加每个类目的规格模块
    private View setUpSpec(SpecGroupEntity specGroup) {
        // Inflates one titled tag block per spec group and records its layout under the spec name
        // for linkageSku. The listeners and the adapter are attached only when the group has
        // values; an empty group shows just its title.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.spec_tag_item, null);
        TextView title = (TextView) view.findViewById(R.id.sku_title_tv);
        title.setText(specGroup.getSpecName());
        TagFlowLayout skuFlowlayout = (TagFlowLayout) view.findViewById(R.id.tag_flow_layout);
        localTagFlowLayout.put(specGroup.getSpecName(), skuFlowlayout);
        final List<SpecTagEntity> dataList = specGroup.getSpecValues();
        final String specName = specGroup.getSpecName();
        if (dataList != null && dataList.size() > 0) {
            skuFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Each selected position is stored as this spec's choice and then reported to
                    // the presenter: linkageSku for an enabled tag, removeSku for a disabled one.
                    // If the set holds several positions, the last one iterated stays stored.
                    Iterator<Integer> iterator = selectPosSet.iterator();

                    while (iterator.hasNext()) {
                        int position = iterator.next();
                        selectedPostionForEachTag.put(specName, position);
                        SpecTagEntity specTagEntity = dataList.get(position);
                        if (specTagEntity != null) {
                            if (specTagEntity.isEnable()) {
                                presenter.linkageSku(specName, specTagEntity);
                            } else {
                                presenter.removeSku(specName, specTagEntity);
                            }
                        }
                    }
                }
            });
            prepareAdapter(dataList, specName, skuFlowlayout);

            ensureNotSelectAgain(dataList, specName, skuFlowlayout);
        }
        return view;

    }

    private void prepareAdapter(List<SpecTagEntity> dataList, String specName, TagFlowLayout skuFlowlayout) {
        // Looks up the stored choice by spec name, so a rebuilt adapter keeps the previous
        // selection.
        Integer selectedItemPos = selectedPostionForEachTag.get(specName);

        // -1 means nothing selected yet for this spec
        if (selectedItemPos == null) {
            selectedItemPos = -1;
        }
        int selectPosition = selectedItemPos.intValue();
        setupAdapter(dataList, skuFlowlayout, selectPosition);
    }

    private void setupAdapter(List<SpecTagEntity> dataList, final TagFlowLayout skuFlowlayout, int selectPosition) {
        // Builds a fresh adapter on each call. Single-character names get four spaces on each
        // side, and disabled values get the greyed background and text colour.
        TagAdapter<SpecTagEntity> specAdapter = new TagAdapter<SpecTagEntity>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, SpecTagEntity sku) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.to_home_sku_item, skuFlowlayout, false);
                if (!TextUtils.isEmpty(sku.getName())) {
                    if (sku.getName().length() == 1) {
                        tv.setText("    " + sku.getName() + "    ");
                    } else {
                        tv.setText(sku.getName());
                    }
                }

                if (!sku.isEnable()) {
                    tv.setBackgroundResource(R.drawable.sku_not_enable);
                    tv.setTextColor(getContext().getResources().getColor(R.color.Seller_D8D8D8));
                }
                return tv;
            }
        };

        skuFlowlayout.setAdapter(specAdapter);

        // A selection is applied only for a real position; -1 leaves every tag unselected.
        if (selectPosition != -1) {
            specAdapter.setSelectedList(selectPosition);
        }
    }

    private void ensureNotSelectAgain(final List<SpecTagEntity> dataList, final String specName, TagFlowLayout skuFlowlayout) {
        // The click filter returns true only for an enabled tag that differs from the position
        // stored for this spec, so a disabled tag or the already chosen one gives false; with
        // position 2 stored, tapping tag 2 again returns false.
        skuFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SpecTagEntity specModel = dataList.get(position);
                boolean clickAble = specModel.isEnable();
                Integer integer = selectedPostionForEachTag.get(specName);
                if (integer == null) {
                    integer = -1;
                }
                if (integer == position) {
                    clickAble = false;
                }
                return clickAble;
            }
        });
    }
}
