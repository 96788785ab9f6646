/*
 * Shows a quick edit-and-publish form for goods, with an image, a description, and editable price
 * and inventory fields. After the base onCreate, the presenter is cached and handleData is called
 * on it. The setters and getters are what the presenter uses to fill the form and to read the
 * current input back. The publish and edit-detail buttons go to clickPublish and clickEditGoods;
 * both are null-guarded, so nothing happens if no presenter was attached.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.presenter.SimplePublishGoodsPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.ISimplePublishView;
import com.calrezo.sellermodule.goods.view.ui.widget.PriceEditText;

@RequiresPresenter(SimplePublishGoodsPresenter.class)
public class SimplePublishGoodsActivity extends BaseCommonActivity<SimplePublishGoodsPresenter> implements ISimplePublishView, View.OnClickListener {

    private ImageView ivGoodsImg;
    private TextView tvGoodsDescription;
    private PriceEditText etGoodsPrice;
    private EditText etGoodsInventory;
    private TextView tvPublishGoods;
    private TextView tvEditGoodsDetail;
    private SimplePublishGoodsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is cached once here; onClick reuses the cached reference and checks it for
        // null each time.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.handleData();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_publish_goods;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.edit_goods_info);
    }

    @Override
    public void initView() {
        ivGoodsImg = (ImageView) findViewById(R.id.iv_goods_img);
        tvGoodsDescription = (TextView) findViewById(R.id.tv_goods_description);
        etGoodsPrice = (PriceEditText) findViewById(R.id.et_goods_price);
        etGoodsInventory = (EditText) findViewById(R.id.et_goods_inventory);
        tvPublishGoods = (TextView) findViewById(R.id.tv_publish_goods);
        tvEditGoodsDetail = (TextView) findViewById(R.id.tv_edit_goods_detail);
    }

    @Override
    public void addEvents() {
        tvPublishGoods.setOnClickListener(this);
        tvEditGoodsDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by object identity with the fields set in initView, not by id.
        if (v == tvPublishGoods) {
            if (presenter != null) {
                presenter.clickPublish();
            }
        } else if (v == tvEditGoodsDetail) {
            if (presenter != null) {
                presenter.clickEditGoods();
            }
        }
    }

    @Override
    public void setGoodsImg(String url) {
        // Glide.with(this) ties the image load to this activity's lifecycle.
        Glide.with(this).load(url).into(ivGoodsImg);
    }

    @Override
    public void setGoodsDescription(String description) {
        tvGoodsDescription.setText(description);
    }

    @Override
    public void setGoodsPrice(String price) {
        if (price != null) {
            etGoodsPrice.setText(price);
            // Moves the cursor to the end of the new text, so "12.50" puts it after position 5; a
            // null price leaves the field unchanged.
            etGoodsPrice.setSelection(price.length());
        }
    }

    @Override
    public String getGoodsPrice() {
        // Surrounding spaces are trimmed, so " 12 " is returned as "12"; an empty field gives "".
        return etGoodsPrice.getText().toString().trim();
    }

    @Override
    public void setGoodsInventory(String inventory) {
        etGoodsInventory.setText(inventory);
    }

    @Override
    public String getGoodsInventory() {
        return etGoodsInventory.getText().toString().trim();
    }


}
