/*
 * Shows one bundle ("组合购") promotion and turns it into an order. The promotion number, product
 * number and department number come in through the intent and are handed to the presenter, which
 * answers through loadDataSuccess or loadError. A successful load stores the model and fills the
 * total price, the discount and the product list. The add-to-cart button opens a reusable quantity
 * dialog. Confirming it builds a JSON payload from that quantity and the stored product list, then
 * starts the web order commit screen.
 */
package com.cyvirel.esunny.mbl.product.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.databinding.ActivityAssemblesalepromotionBinding;
import com.cyvirel.esunny.mbl.product.adapter.AssembleSalePromotionAdapter;
import com.cyvirel.esunny.mbl.product.interfaces.IAssembleSalePromotionView;
import com.cyvirel.esunny.mbl.product.model.AssembleSalePromotionModel;
import com.cyvirel.esunny.mbl.product.presenter.AssembleSalePromotionPresent;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.presenter.WebOrderCommitPresenter;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.activity.WebOrderCommitActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RequiresPresenter(AssembleSalePromotionPresent.class)
public class AssembleSalePromotionActivity extends BaseCloudActivity<AssembleSalePromotionPresent> implements IAssembleSalePromotionView, View.OnClickListener {
    public static String PROMOTIONNO = "promotionno";
    public static String PNO = "pno";
    public static String DEPTNO = "deptno";
    private ActivityAssemblesalepromotionBinding mDataBinding;
    /**
     * Starts as a fresh model so onClick has an object to check even if add-to-cart is tapped
     * before any data has loaded.
     */
    private AssembleSalePromotionModel mPromotionModel = new AssembleSalePromotionModel();
    private Dialog mDialog;
    /**
     * The quantity field inside the dialog, read and rewritten by the plus, minus and confirm
     * branches of onClick.
     */
    private EditText mEt_buynumber;

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        mDataBinding = (ActivityAssemblesalepromotionBinding) viewDataBinding;
        // The ids have to reach the presenter here, before any request that depends on them.
        getPresenter().setPromotionNo(getIntent().getStringExtra(PROMOTIONNO));
        getPresenter().setDeptno(getIntent().getStringExtra(DEPTNO));
        getPresenter().setPno(getIntent().getStringExtra(PNO));
        mDataBinding.rvAssemblesalepromotion.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.btAssemblesalepromotionAddtocart.setOnClickListener(this);
        initDialog();
    }

    private void initDialog() {
        // The dialog is built once and reused each time add-to-cart is tapped, so the quantity
        // typed last time stays in the field.
        mDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_assemblesalepromotion_buynum, null);
        view.findViewById(R.id.bt_dialogassemblesalepromotion_confirm).setOnClickListener(this);
        view.findViewById(R.id.iv_dialogassemblesalepromotion_add).setOnClickListener(this);
        view.findViewById(R.id.iv_dialogassemblesalepromotion_reduce).setOnClickListener(this);
        mEt_buynumber = (EditText) view.findViewById(R.id.et_dialogassemblesalepromotion_buynum);
        mEt_buynumber.setText("1");
        mEt_buynumber.setSelection(1);//游标在最后面
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_corner);//设置圆角背景
        mDialog.setContentView(view);
        // Only the confirm button or back can close it, so a stray tap cannot lose the quantity.
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void setNormalToolbar(NormalToolBarViewModel normalToolbar) {
        super.setNormalToolbar(normalToolbar);
        normalToolbar.setTitle("组合购");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assemblesalepromotion;
    }

    @Override
    public void loadError() {
        loading(false);
    }

    @Override
    public void loadDataSuccess(AssembleSalePromotionModel model) {
        loading(false);
        mPromotionModel = model;
        mDataBinding.tvAssemblesalepromotionPrice.setText(model.getCountmoney());
        mDataBinding.tvAssemblesalepromotionReduce.setText("(" + model.getDiscount() + ")");
        // Replacing mPromotionModel here is what enables the add-to-cart button.
        mDataBinding.rvAssemblesalepromotion.setAdapter(new AssembleSalePromotionAdapter(this, model.getProcuctlist()));
    }

    @Override
    public void onClick(View view) {
        // The dialog opens only when the loaded model has at least one product, which leaves
        // assembleJosnObject a list to loop over.
        if (view.getId() == R.id.bt_assemblesalepromotion_addtocart) {
            if (mPromotionModel.getProcuctlist() != null) {
                if (mPromotionModel.getProcuctlist().size() > 0) {
                    mDialog.show();
                }
            }
        } else if (view.getId() == R.id.iv_dialogassemblesalepromotion_add) {
            // Plus: empty or unparsable text resets to "1", otherwise the count goes up by one,
            // e.g. "3" becomes "4".
            if (TextUtils.isEmpty(mEt_buynumber.getText())) {
                mEt_buynumber.setText("1");
            } else {
                try {
                    int number = Integer.parseInt(mEt_buynumber.getText().toString());
                    mEt_buynumber.setText((number + 1) + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mEt_buynumber.setText("1");
                }
            }
            // Keeps the cursor at the end of the new text.
            mEt_buynumber.setSelection(mEt_buynumber.getText().length());


        } else if (view.getId() == R.id.iv_dialogassemblesalepromotion_reduce) {
            // Minus: empty text becomes "1". The count is never lowered below 1, so "1" or any
            // smaller value returns without changing the text, while "5" becomes "4".
            if (TextUtils.isEmpty(mEt_buynumber.getText())) {
                mEt_buynumber.setText("1");
                mEt_buynumber.setSelection(mEt_buynumber.getText().length());
            } else {
                try {
                    int number = Integer.parseInt(mEt_buynumber.getText().toString());
                    if (number <= 1) {
                        return;
                    }
                    mEt_buynumber.setText((number - 1) + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mEt_buynumber.setText("1");
                }
                mEt_buynumber.setSelection(mEt_buynumber.getText().length());
            }


        } else if (view.getId() == R.id.bt_dialogassemblesalepromotion_confirm) {
            // Confirm: a zero or unparsable quantity shows a toast and keeps the dialog open. The
            // dialog is dismissed only after the order screen has been started.
            String number = mEt_buynumber.getText().toString();
            try {
                int pBuyNum = Integer.parseInt(number);
                if (pBuyNum != 0) {
                    JSONObject jsonObject = assembleJosnObject(pBuyNum);
                    // A null payload means JSON building failed, so nothing happens and the dialog
                    // stays up.
                    if (jsonObject != null) {
                        Intent intent = new Intent(this, WebOrderCommitActivity.class);
                        intent.putExtra(WebOrderCommitPresenter.INTENTDATA, jsonObject.toString());
                        // The type extra tells the order commit screen to treat the payload as a
                        // shopping list.
                        intent.putExtra(WebOrderCommitPresenter.INTENTTYPE, "shoppinglist");
                        startActivity(intent);
                        mDialog.dismiss();
                    }
                } else {
                    showToast("购买数量有误");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                showToast("购买数量有误");
            }
        }

    }

    /**
     * Builds {"count": "<n>", "data": [...]} with one entry per product, holding the keys qty,
     * unit, priceno and dpid. The count is stored as a string, e.g. 2 becomes "2". Returns null if
     * any put throws JSONException.
     */
    private JSONObject assembleJosnObject(int pBuyNum) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("count", pBuyNum + "");
            JSONArray dataJsonarr = new JSONArray();
            for (AssembleSalePromotionModel.ProcuctlistBean bean : mPromotionModel.getProcuctlist()) {
                JSONObject data = new JSONObject();
                data.put("qty", bean.getTitl());
                // Uses the first entry of each product's unit list, so every product needs at
                // least one unit.
                data.put("unit", bean.getUnits().get(0).getUnit());
                data.put("priceno", bean.getPriceno());
                data.put("dpid", bean.getDpid());
                dataJsonarr.put(data);
            }
            jsonObject.put("data", dataJsonarr);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity goes away keeps its window from outliving the
        // activity.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
