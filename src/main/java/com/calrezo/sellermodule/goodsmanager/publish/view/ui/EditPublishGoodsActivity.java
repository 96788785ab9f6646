/*
 * Edits one goods item for republishing. EditPublishGoodsPresenter reads and writes the screen's
 * fields through the IEditPublishGoodsView methods, while photos go through a DragViewPoxy built
 * in initView. Pricing has two modes: a single block of price, inventory and barcode, or a list of
 * spec rows. Adding the first spec row moves the single values into a row, and deleting down to
 * one row moves that row's values back into the single block. The two buttons call publishGoods
 * with false or true, and onDestroy releases the photo proxy.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.publish.presenter.EditPublishGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.SpecViewObj;
import com.calrezo.sellermodule.goodsmanager.publish.view.widget.DragView;
import com.calrezo.sellermodule.goodsmanager.publish.view.widget.PriceEditText;
import com.calrezo.sellermodule.goodsmanager.publish.view.widget.ZScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：自有商品编辑
 */
public class EditPublishGoodsActivity extends SellerCommonActivity<EditPublishGoodsPresenter> implements IEditPublishGoodsView, View.OnClickListener {

    private DragViewPoxy poxy;          // 图片代理,用于显示本地或网络的图片
    private EditText etSelfGoodsName;   // 编辑商品名称
    private LinearLayout singleSpecRoot;// 单规格根View,用于添加商品属性使用
    private PriceEditText etPrice;      // 编辑商品价格
    private EditText etInventory;       // 编辑商品库存
    private EditText etBarcode;         // 编辑商品条形码
    private LinearLayout llAttrsList;   // 商品的属性列表
    private ImageView ivAddSelfGoodsAttr; // 添加属性图标
    private RelativeLayout rlSelectClass; // 选择商品类别
    private TextView tvClass;           // 商品类别

    private LinearLayout llAddGoodsAttrs; // 添加规格
    private Button mBtnSave;//仅重新发布按钮
    private Button mBtnSaveAndShelves;//重新发布并上架按钮
    /**
     * Created on the first showLoading call and reused after that.
     */
    private NetProgressBar netProgressBar;

    public static final String FROM_KEY = "from_key";

    /**
     * SimplePublishGoodsPresenter puts the goods item under this key when it opens this screen.
     */
    public static final String GOODS_SCHEMA_KEY = "my_goods_schema_key";

    public static final String GOODS_ID_KEY = "my_goods_id_key";
    //新增条形码的key
    public static final String BAR_CODE_KEY = "bar_code_key";
    public static final int FROM_KEY_DEFAULT = 0;
    //我的仓库
    public static final int FROM_KEY_OWN_IN_WAREHOUSE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_publish_goods;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel model) {
        model.centerText = getString(R.string.edit_goods_info);
    }

    @Override
    public void setPublishTxt(String txtStr) {
        // Only the plain save button's label changes; the save-and-shelve button keeps its own
        // text.
        mBtnSave.setText(txtStr);
    }

    @Override
    public void initView() {
        ZScrollView zSrollView = findViewById(R.id.zsv_root); // 可以进行滑动拖动的View
        DragView imageParent = findViewById(R.id.dv_self_goods_pic); // viewGroup-根布局
        etSelfGoodsName = findViewById(R.id.et_self_goods_name);
        singleSpecRoot = findViewById(R.id.ll_single_root);
        etPrice = findViewById(R.id.et_price);
        etInventory = findViewById(R.id.et_inventory);
        etBarcode = findViewById(R.id.et_barcode);
        llAttrsList = findViewById(R.id.ll_attrs_list);
        ivAddSelfGoodsAttr = findViewById(R.id.iv_add_self_goods_attr);
        rlSelectClass = findViewById(R.id.rl_select_class);
        tvClass = findViewById(R.id.tv_class);
        llAddGoodsAttrs = findViewById(R.id.ll_add_goods_attr);
        mBtnSave = findViewById(R.id.btn_save);
        mBtnSaveAndShelves = findViewById(R.id.btn_save_and_shelves);

        // Links the scroll view to the photo DragView, which the proxy then fills, starting with
        // its add button.
        zSrollView.setDragView(imageParent);
        // poxy exists only from here on, so the null checks in the photo methods guard calls made
        // before initView.
        poxy = new DragViewPoxy(this, imageParent);
    }

    @Override
    public void addEvents() {
        ivAddSelfGoodsAttr.setOnClickListener(this);
        rlSelectClass.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mBtnSaveAndShelves.setOnClickListener(this);
    }

    @Override
    public void setGoodsImage(List<GoodsPhotoEntity> images) {
        if (poxy != null)
            poxy.setData(images);
    }

    @Override
    public void addGoodsImage(List<GoodsPhotoEntity> image) {
        if (poxy != null)
            poxy.addData(image);
    }

    @Override
    public List<GoodsPhotoEntity> getGoodsPictures() {
        // Null when no photo is left, as DragViewPoxy.getData returns.
        return poxy != null ? poxy.getData() : null;
    }

    @Override
    public void setGoodsState(boolean isPos, String status) {
        // Status "2" can only show the save-and-shelve button, never hide it; isPos locks
        // inventory and barcode, greys their text and hides the spec add area.
        if (TextUtils.equals("2", status))
            mBtnSaveAndShelves.setVisibility(View.VISIBLE);
        llAddGoodsAttrs.setVisibility(isPos ? View.GONE : View.VISIBLE);
        etInventory.setEnabled(!isPos);
        etInventory.setFocusable(!isPos);
        etInventory.setTextColor(isPos ? getResources().getColor(R.color.Seller_E0E0E0) : getResources().getColor(R.color.Seller_333333));
        etBarcode.setEnabled(!isPos);
        etBarcode.setFocusable(!isPos);
        etBarcode.setTextColor(isPos ? getResources().getColor(R.color.Seller_E0E0E0) : getResources().getColor(R.color.Seller_333333));
    }

    @Override
    public void setGoodsName(String name) {
        etSelfGoodsName.setText(name);
        // The cursor moves to the end only while the field has focus; the null check avoids
        // calling length() on a null name.
        if (etSelfGoodsName.isFocused() && name != null)
            etSelfGoodsName.setSelection(name.length());
    }

    @Override
    public String getGoodsName() {
        return etSelfGoodsName.getText().toString().trim();
    }

    @Override
    public void setGoodsPrice(String price) {
        etPrice.setText(price);
        if (etPrice.isFocused() && price != null)
            etPrice.setSelection(price.length());
    }

    @Override
    public String getGoodsPrice() {
        return etPrice.getText().toString().trim();
    }

    @Override
    public void setGoodsInventory(String inventory) {
        etInventory.setText(inventory);
        if (etInventory.isFocused() && inventory != null)
            etInventory.setSelection(inventory.length());
    }

    @Override
    public void setProgress(int position, int progress) {
        if (poxy != null)
            poxy.setProgress(position, progress);
    }

    @Override
    public String getInventory() {
        return etInventory.getText().toString().trim();
    }

    @Override
    public void setGoodsBarcode(String code) {
        etBarcode.setText(code);
        if (etBarcode.isFocused() && code != null)
            etBarcode.setSelection(code.length());
    }

    @Override
    public String getBarcode() {
        return etBarcode.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity, and only the four views wired in addEvents reach
        // here.
        if (v == rlSelectClass) {
            if (presenter != null)
                presenter.clickSelectTag();
        } else if (v == ivAddSelfGoodsAttr) {
            // null adds an empty spec row.
            addAttr(null);
        } else if (v == mBtnSave) {
            if (presenter != null)
                presenter.publishGoods(false);
        } else if (v == mBtnSaveAndShelves) {
            if (presenter != null)
                presenter.publishGoods(true);
        }
    }


    @Override
    public void setGoodsAttr(List<SpecViewObj> dataList) {
        if (dataList != null) {
            // Hides the single block before adding rows, so addAttr does not copy the single
            // fields into an extra first row; a null list leaves the screen as it is.
            singleSpecRoot.setVisibility(View.GONE);
            int len = dataList.size();
            for (int i = 0; i < len; i++) {
                addAttr(dataList.get(i));
            }
        }
    }

    /**
     * 添加属性
     */
    private void addAttr(SpecViewObj obj) {
        // The first row added in single mode turns the current price, inventory and barcode into a
        // spec row placed before the new one; the recursion stops because the block is now hidden.
        // Example: price 9.9 and inventory 5 with the add icon tapped give two rows, the first
        // holding 9.9 and 5 and the second empty.
        if (singleSpecRoot.getVisibility() != View.GONE) {
            singleSpecRoot.setVisibility(View.GONE);
            SpecViewObj singleObj = new SpecViewObj();
            singleObj.price = etPrice.getText().toString().trim();
            singleObj.inventory = etInventory.getText().toString().trim();
            singleObj.barcode = etBarcode.getText().toString().trim();
            addAttr(singleObj);
        }
        final View itemView = getLayoutInflater().inflate(R.layout.mulit_goods_attr, null);
        ImageView deleteImg = itemView.findViewById(R.id.iv_delete);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAttrsList.removeView(itemView);
                // When one row is left after a delete, its price, inventory and barcode go back
                // into the single fields, the list is emptied and single mode returns; so deleting
                // one of two rows restores the values of the other.
                if (llAttrsList.getChildCount() == 1) {
                    View root = llAttrsList.getChildAt(0);
                    PriceEditText priceData = root.findViewById(R.id.et_spec_price);
                    EditText inventoryData = root.findViewById(R.id.et_spec_inventory);
                    EditText barcodeData = root.findViewById(R.id.et_spec_barcode);
                    setGoodsPrice(priceData.getText().toString().trim());
                    setGoodsInventory(inventoryData.getText().toString().trim());
                    setGoodsBarcode(barcodeData.getText().toString().trim());
                    llAttrsList.removeAllViews();
                    singleSpecRoot.setVisibility(View.VISIBLE);
                }
            }
        });
        if (obj != null) {
            if (!TextUtils.isEmpty(obj.id)) {
                // The tag is set only for a non-empty id; getGoodsAttr turns a missing tag into
                // "".
                itemView.setTag(obj.id);
            }
            EditText et_spec_name = itemView.findViewById(R.id.et_spec_name);
            PriceEditText et_spec_price = itemView.findViewById(R.id.et_spec_price);
            EditText et_spec_inventory = itemView.findViewById(R.id.et_spec_inventory);
            EditText et_spec_barcode = itemView.findViewById(R.id.et_spec_barcode);

            et_spec_name.setText(obj.type);
            et_spec_price.setText(obj.price);
            et_spec_inventory.setText(obj.inventory);
            et_spec_barcode.setText(obj.barcode);
        }
        // Rows are appended, so the row copied from the single block stays first.
        llAttrsList.addView(itemView);
    }

    @Override
    public List<SpecViewObj> getGoodsAttr() {
        // Never null: the list is empty when llAttrsList is gone or has no rows.
        List<SpecViewObj> objs = new ArrayList<>();
        if (llAttrsList.getVisibility() != View.GONE) {
            SpecViewObj tempObj;
            int len = llAttrsList.getChildCount();
            for (int i = 0; i < len; i++) {
                View itemView = llAttrsList.getChildAt(i);
                EditText et_spec_name = itemView.findViewById(R.id.et_spec_name);
                PriceEditText et_spec_price = itemView.findViewById(R.id.et_spec_price);
                EditText et_spec_inventory = itemView.findViewById(R.id.et_spec_inventory);
                EditText et_spec_barcode = itemView.findViewById(R.id.et_spec_barcode);

                tempObj = new SpecViewObj();
                // Rows the user added have no tag, so their id is the empty string.
                tempObj.id = itemView.getTag() == null ? "" : (String) itemView.getTag();
                tempObj.type = et_spec_name.getText().toString().trim();
                tempObj.price = et_spec_price.getText().toString().trim();
                tempObj.inventory = et_spec_inventory.getText().toString().trim();
                tempObj.barcode = et_spec_barcode.getText().toString().trim();
                objs.add(tempObj);
            }
        }
        return objs;
    }

    @Override
    public void setGoodsClass(String name, String selfTag) {
        tvClass.setText(name);
        // The class id is kept as the TextView's tag; getGoodsClassId returns it, and it stays
        // null until setGoodsClass runs.
        tvClass.setTag(selfTag);
    }

    @Override
    public String getGoodsClassId() {
        return (String) tvClass.getTag();
    }

    @Override
    public BasePhotoSelect getPhotoSelect() {
        // The same picker the proxy opens from its add button; null before initView.
        return poxy != null ? poxy.imageSelect : null;
    }

    @Override
    public void showLoading() {
        if (null == netProgressBar) {
            netProgressBar = new NetProgressBar(this);
        }
        if (!netProgressBar.isShowing()) {
            netProgressBar.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Posted to the UI thread so any thread may call it; the bar is dismissed only if it was
        // created and is showing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != netProgressBar && netProgressBar.isShowing()) {
                    netProgressBar.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the proxy from EventBus and drops its views before the activity is torn
        // down.
        poxy.finish();
        super.onDestroy();
    }
}
