/*
 * Compact goods edit screen showing one image, a description and editable price and inventory
 * fields. It implements ISimplePublishView so the presenter can push values in and read the edited
 * values back. The image loads through Glide from a URL. The publish and edit-detail buttons
 * forward to the presenter's clickPublish and clickEditGoods. The getters return trimmed text, so
 * leading or trailing spaces do not reach the presenter.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.ISimplePublishView;
import com.calrezo.sellermodule.goodsmanager.publish.presenter.SimplePublishGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.publish.view.widget.PriceEditText;

public class SimplePublishGoodsActivity extends SellerCommonActivity<SimplePublishGoodsPresenter> implements
        ISimplePublishView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_publish_goods;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.edit_goods_info);
    }

    private ImageView ivGoodsImg;//商品图片
    private TextView tvGoodsDescription;//商品描述
    /**
     * Custom price input; setText, setSelection and getText are the only calls made on it here.
     */
    private PriceEditText etGoodsPrice;//商品价格
    private EditText etGoodsInventory;//商品库存
    private TextView tvPublishGoods;//确定发布商品
    private TextView tvEditGoodsDetail;//编辑商品详情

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
        // Each button's tap does nothing if no presenter is attached.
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
    public void setGoodsImg(String logoUrl) {
        // The Glide request is tied to this activity, and logoUrl is passed to load unchanged.
        Glide.with(this).load(logoUrl).into(ivGoodsImg);
    }

    @Override
    public void setGoodsDescription(String description) {
        tvGoodsDescription.setText(description);
    }

    @Override
    public void setGoodsPrice(String price) {
        // A null price leaves the field untouched; otherwise the cursor moves to the end, so
        // "12.50" puts it at position 5.
        if (price != null) {
            etGoodsPrice.setText(price);
            etGoodsPrice.setSelection(price.length());
        }
    }

    @Override
    public String getGoodsPrice() {
        // An empty or blank field yields an empty string, since getText().toString() gives text,
        // not null.
        return etGoodsPrice.getText().toString().trim();
    }

    @Override
    public void setGoodsInventory(String inventory) {
        // Unlike setGoodsPrice there is no null check, and the cursor is not moved.
        etGoodsInventory.setText(inventory);
    }

    @Override
    public String getGoodsInventory() {
        return etGoodsInventory.getText().toString().trim();
    }
}
