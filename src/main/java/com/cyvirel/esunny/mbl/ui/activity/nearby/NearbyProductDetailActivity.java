/*
 * Shows one product's detail, fetched with the id passed in the launching intent, and lets the
 * user pick a unit, set a quantity and add the product to the cart or to the frequently-bought
 * list. onCreate binds the views, then wires the listeners, then sends the detail request. The
 * callback fills the image pager, the name, the price, the web view and the unit dialog, and
 * stores the response in mProduct, which later clicks read. The unit dialog's selected item is the
 * shared source of the price: count edits, the +/- buttons and unit picks all recompute the total
 * from it. Both add requests report their answers through AddCallback.
 */
package com.cyvirel.esunny.mbl.ui.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.NearbyController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ReqAddProductItem;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.ImagePagerAdapter;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.lib.viewer.HackyViewPager;
import com.cyvirel.esunny.mbl.ui.lib.viewer.ViewPager;
import com.cyvirel.esunny.mbl.util.AppUtil;

import java.util.ArrayList;

public class NearbyProductDetailActivity extends BaseActivity {

    private TextView mTvIndex;
    private HackyViewPager mPager;
    private ImagePagerAdapter mAdapter;
    private NearbyController mNearbyController;
    private TextView mTvProduct, mTvPName, mTvPriceValue, mTvUnit, mTvTotal;
    private EditText mEtCount;
    private SingleChooseListDialog mUnitsDlg;
    private WebView mWvInfo;

    /**
     * Product id read from the "product_id" extra and sent with the detail request.
     */
    private String mPid;
    /**
     * Three tabs; the highlighted one marks which of the product's URLs the web view is showing.
     */
    private TextView mTvCPJS, mTvPPJS, mTvWLPS;
    /**
     * Null until the detail request returns data; it is stored even when the status is an error,
     * so the click branches check it for null before use.
     */
    private ResProductDetailEntity mProduct;

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_product_detail);
        mNearbyController = new NearbyController();
        Intent in = getIntent();
        mPid = in.getStringExtra("product_id");

        // The order matters: initListener attaches to fields that initUI assigns, and the
        // request's callback writes to those same views.
        initUI();
        initListener();
        initData();
    }

    private void initData() {
        reqProductDetail();
    }

    private void initUI() {
        initTitleBarForLeft("产品详细");
        mTvIndex = (TextView) findViewById(R.id.tv_view_pic);
        mTvPName = (TextView) findViewById(R.id.tv_productd_name);
        mTvPriceValue = (TextView) findViewById(R.id.tv_product_price);
        mTvProduct = (TextView) findViewById(R.id.tv_product_d);
        mTvPPJS = (TextView) findViewById(R.id.tv_product_ppjs);
        mTvCPJS = (TextView) findViewById(R.id.tv_product_cpjs);
        mTvWLPS = (TextView) findViewById(R.id.tv_product_wlps);
        mTvUnit = (TextView) findViewById(R.id.tv_product_unit);
        mTvTotal = (TextView) findViewById(R.id.tv_product_total);
        mEtCount = (EditText) findViewById(R.id.et_product_cnt);

        mPager = (HackyViewPager) findViewById(R.id.hvp_pager);
        mAdapter = new ImagePagerAdapter(mContext);
        mPager.setAdapter(mAdapter);

        mWvInfo = (WebView) findViewById(R.id.wv_product_info);
        mWvInfo.getSettings().setBuiltInZoomControls(false);
        mWvInfo.getSettings().setSupportZoom(false);
        // Created empty; it gets its list only when the first unit in the response has a price.
        mUnitsDlg = new SingleChooseListDialog(mContext, "请选择单位");
    }

    private void initListener() {
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so position 1 out of 5 images shows "2/5".
                mTvIndex.setText(String.valueOf(position + 1) + "/" + mAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when the +/- buttons call setText; with no unit selected the total is
                // not touched.
                Units aunit = (Units) mUnitsDlg.getSelectedItem();
                if (aunit != null) setTotalTxt(aunit.getPrice());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All these clicks go to the onClick override below.
        findViewById(R.id.tv_product_cpjs).setOnClickListener(this);
        findViewById(R.id.tv_product_ppjs).setOnClickListener(this);
        findViewById(R.id.tv_product_wlps).setOnClickListener(this);
        findViewById(R.id.iv_btn_add).setOnClickListener(this);
        findViewById(R.id.iv_btn_min).setOnClickListener(this);
        findViewById(R.id.btn_add_to_cart).setOnClickListener(this);
        findViewById(R.id.btn_add_to_mine).setOnClickListener(this);
        mTvUnit.setOnClickListener(this);

        mUnitsDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog's selection drives the price label, the unit label and the total
                // together.
                Units unit = (Units) mUnitsDlg.getSelectedItem();
                mTvPriceValue.setText(AppUtil.append("￥", unit.getPrice()));
                mTvUnit.setText(unit.getUnit());
                setTotalTxt(unit.getPrice());
                mUnitsDlg.dismiss();
            }
        });
    }

    /**
     * An empty price leaves the total unchanged. An empty count counts as 0; a count beyond the int
     * range shows "数量无效" and leaves the total unchanged. Example: count "3" at price "2.5" gives
     * 7.5, shown after "￥".
     */
    private void setTotalTxt(String price) {
        String cnt = mEtCount.getText().toString();
        if (!TextUtils.isEmpty(price)) {
            if (TextUtils.isEmpty(cnt)) cnt = "0";
            int count;
            try {
                count = Integer.parseInt(cnt);
            } catch (NumberFormatException e) {
                showToast("数量无效");
                return;
            }
            // The count is multiplied by the price as a double, and the result goes through
            // AppUtil.formatNumber before it is shown.
            String total = String.valueOf(count * Double.parseDouble(price));
            mTvTotal.setText(AppUtil.append("￥", AppUtil.formatNumber(total)));
        }
    }

    private void reqProductDetail() {

        // Every outcome of the callback hides this dialog first.
        showLoadingDialog(null);

        mNearbyController.reqProductDetail(mPid, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {

                hideLoadingDialog();

                // A null result means the request itself failed, so nothing is read from it.
                if (data == null) {
                    showDialog("网络或服务器异常");
                    return;
                }

                mProduct = (ResProductDetailEntity) data;

                // An expired cookie is handled before the status, so no error message is shown for
                // it.
                if (isCookieInvalid(mProduct)) {
                    showCookieTimeoutTims(mProduct);
                    return;
                }

                // Status "0" means success; any other value shows the server's error message.
                if (!"0".equals(mProduct.status)) {
                    showDialog(mProduct.getErrorMsg());
                } else {

                    // The adapter gets the list even when it is null or empty; the "1/N" label is
                    // set only when there is at least one image.
                    mAdapter.setListData(mProduct.imgurl);
                    if (mProduct.imgurl != null && !mProduct.imgurl.isEmpty()) {
                        mTvIndex.setText("1/" + mProduct.imgurl.size());
                    }

                    mTvPName.setText(mProduct.pname);

                    if (mProduct.products != null && !mProduct.products.isEmpty()) {
                        // Only the first entry in products supplies the detail text.
                        mTvProduct.setText(mProduct.products.get(0).pDetailInfo);
                    }


                    ArrayList<Units> units = mProduct.units;
                    if (units != null && !units.isEmpty()) {
                        mTvPriceValue.setText(AppUtil.append("￥", units.get(0).getPrice()));
                    }

                    // Opens on the product-introduction URL, which matches the cpjs tab.
                    mWvInfo.loadUrl(mProduct.pjson);//默认加载产品介绍

                    //价格
                    if (mProduct.units != null && !mProduct.units.isEmpty()) {

                        // Only the first unit decides the starting state: without a price, the
                        // cart button is disabled and the unit dialog stays empty.
                        Units unit = mProduct.units.get(0);
                        boolean hasPrice = !TextUtils.isEmpty(unit.getPrice());
                        if (hasPrice) mTvPriceValue.setText(AppUtil.append("￥", unit.getPrice()));
                        else mTvPriceValue.setText("暂无报价");
                        findViewById(R.id.btn_add_to_cart).setEnabled(hasPrice);

                        if (hasPrice) {
                            mTvUnit.setText(unit.getUnit());
                            setTotalTxt(unit.getPrice());
                            //计量单位不为空
                            ArrayList<UISingleChoiceEntity> dlgData = new ArrayList<>();
                            for (Units u : mProduct.units) {
                                // Each row is labelled "unit/price", for example "box/12.5", and
                                // carries its Units object, which getSelectedItem casts back.
                                dlgData.add(new UISingleChoiceEntity(u.getUnit() + "/" + u.getPrice(), u));
                            }
                            mUnitsDlg.setListData(dlgData);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vid = view.getId();
        // Each tab branch highlights its own tab, clears the other two, and loads the matching URL
        // once the product has arrived.
        if (view.getId() == R.id.tv_product_cpjs) {//产品介绍
            mTvCPJS.setBackgroundColor(getResources().getColor(R.color.yellow));
            mTvPPJS.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvWLPS.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (mProduct != null) mWvInfo.loadUrl(mProduct.pjson);
        } else if (vid == R.id.tv_product_ppjs) {//品牌介绍
            mTvCPJS.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvPPJS.setBackgroundColor(getResources().getColor(R.color.yellow));
            mTvWLPS.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (mProduct != null) mWvInfo.loadUrl(mProduct.bjson);
        } else if (vid == R.id.tv_product_wlps) {//物流配送
            mTvCPJS.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvPPJS.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvWLPS.setBackgroundColor(getResources().getColor(R.color.yellow));
            if (mProduct != null) mWvInfo.loadUrl(mProduct.ljson);
        } else if (vid == R.id.iv_btn_add) {
            String acnt = mEtCount.getText().toString();
            // An empty field counts as 0, so the first press gives 1.
            if (TextUtils.isEmpty(acnt)) acnt = "0";
            try {
                mEtCount.setText(String.valueOf(Integer.parseInt(acnt) + 1));
            } catch (NumberFormatException e) {
                showToast("数量无效");
                return;
            }
            Units aunit = (Units) mUnitsDlg.getSelectedItem();
            if (aunit != null) setTotalTxt(aunit.getPrice());
        } else if (vid == R.id.iv_btn_min) {
            String mcnt = mEtCount.getText().toString();
            if (TextUtils.isEmpty(mcnt)) mcnt = "0";
            try {
                // Skipped when the text is exactly "0", so this button stops at zero; "2" becomes
                // "1".
                if (!mcnt.equals("0")) mEtCount.setText(String.valueOf(Integer.parseInt(mcnt) - 1));
            } catch (NumberFormatException e) {
                showToast("数量无效");
                return;
            }
            Units munit = (Units) mUnitsDlg.getSelectedItem();
            if (munit != null) setTotalTxt(munit.getPrice());
        } else if (vid == R.id.tv_product_unit) {
            mUnitsDlg.show();
        } else if (vid == R.id.btn_add_to_cart) {//加入购物车：所选单位与数量
            Units cunit = (Units) mUnitsDlg.getSelectedItem();
            // With no unit picked in the dialog, the first unit of the product is used.
            if (cunit == null && mProduct != null && mProduct.units != null && !mProduct.units.isEmpty()) {
                cunit = mProduct.units.get(0);
            }
            if (cunit == null) return;
            showLoadingDialog(null);
            // The count is sent as the raw field text.
            new CartController().reqAddCart(mProduct.pid, mEtCount.getText().toString(), cunit.getUnit(),
                    cunit.getPriceno(), cunit.getPrice(), mProduct.deptId, mProduct.dpid, new AddCallback(true));
        } else if (vid == R.id.btn_add_to_mine) {//加入常购
            if (mProduct == null) return;
            ArrayList<ReqAddProductItem> data = new ArrayList<>();
            // Adds a single item made of the product's pid, deptId and dpid; no unit or count is
            // sent.
            data.add(new ReqAddProductItem(mProduct.pid, mProduct.deptId, mProduct.dpid));
            showLoadingDialog(null);
            new ProductController().reqAddMyProduct(data, new AddCallback(false));
        }
    }

    /**
     * Answers of both adds, as NearbyProductListAdapter shows them; a cart add also posts CartEvent.
     */
    private class AddCallback implements SimpleCallback {
        /**
         * True for the cart add and false for the frequently-bought add, as passed by onClick.
         */
        private final boolean cart;

        AddCallback(boolean cart) {
            this.cart = cart;
        }

        @Override
        public void onCallback(Object obj) {
            hideLoadingDialog();
            // Checked in this order: request failure, expired cookie, status "0", and otherwise
            // the server error.
            if (obj == null) {
                showDialog(getString(R.string.common_neterror));
            } else if (isCookieInvalid((BaseResEntity) obj)) {
                showCookieTimeoutTims((BaseResEntity) obj);
            } else if ("0".equals(((BaseResEntity) obj).status)) {
                showToast("添加成功");
                if (cart) post(new CartEvent());
            } else {
                showDialog(((BaseResEntity) obj).getErrorMsg());
            }
        }
    }
}
