/*
 * Screen for editing and publishing one goods item: name, price, inventory, barcode, class, photos
 * and specs. The presenter fills the screen through the setters and reads it back through the
 * getters when the toolbar's right button calls publishGoods. Photo handling is delegated to a
 * DragViewPoxy created in initView and released in onDestroy. Specs switch between a single-spec
 * section and a list of spec rows: adding the first row moves the single values into a row, and
 * deleting down to one row moves its values back and shows the single section again.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.presenter.EditPublishGoodsPresenter;
import com.calrezo.sellermodule.goods.view.ui.viewobj.SpecViewObj;
import com.calrezo.sellermodule.goods.view.ui.widget.DragView;
import com.calrezo.sellermodule.goods.view.ui.widget.PriceEditText;
import com.calrezo.sellermodule.goods.view.ui.widget.ZScrollView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(EditPublishGoodsPresenter.class)
public class EditPublishGoodsActivity extends BaseCommonActivity<EditPublishGoodsPresenter> implements IEditPublishGoodsView, View.OnClickListener {

    // 货品ID key
    public static final String GOODS_ID_KEY = "my_goods_id_key";

    // intent 条码扫描key
    public static final String BAR_CODE_KEY = "bar_code_key";

    // 分类
    public static final String GOODS_SCHEMA_KEY = "my_goods_schema_key";

    private EditText etSelfGoodsName;           // 货品名称
    private LinearLayout singleSpecRoot;        // 单规格
    private LinearLayout llAttrsList;           // 多规格列表
    private RelativeLayout rlSelectClass;       // 分类选择
    private PriceEditText etPrice;              // 价格
    private EditText etInventory;               // 库存
    private EditText etBarcode;                 // 条码
    private ImageView ivAddSelfGoodsAttr;       // 添加商品规格
    private DragView dvSelfGoodsPic;            // 拖拽控制
    private TextView tvClass;                   // 分类tag

    private ZScrollView zScrollView;
    private EditPublishGoodsPresenter presenter;
    private ToolBarViewModel toolBarViewModel;

    private DragViewPoxy poxy; // 拖拽控制器

    private NetProgressBar netProgressBar; // 网络加载Bar

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_publish_goods;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.edit_goods_info);
        // Kept so that setPublishTxt can relabel the save button later.
        toolBarViewModel = mToolBarBaseViewModel.getToolBarRightViewModel();
        toolBarViewModel.setContentResId(R.string.save);
    }

    @Override
    public void setPublishTxt(String txt) {
        toolBarViewModel.setContent(txt);
    }

    @Override
    public void initView() {
        zScrollView = (ZScrollView) findViewById(R.id.zsv_root);

        dvSelfGoodsPic = (DragView) findViewById(R.id.dv_self_goods_pic);
        etSelfGoodsName = (EditText) findViewById(R.id.et_self_goods_name);
        singleSpecRoot = (LinearLayout) findViewById(R.id.ll_single_root);
        etPrice = (PriceEditText) findViewById(R.id.et_price);
        etInventory = (EditText) findViewById(R.id.et_inventory);
        etBarcode = (EditText) findViewById(R.id.et_barcode);
        llAttrsList = (LinearLayout) findViewById(R.id.ll_attrs_list);
        ivAddSelfGoodsAttr = (ImageView) findViewById(R.id.iv_add_self_goods_attr);
        rlSelectClass = (RelativeLayout) findViewById(R.id.rl_select_class);
        tvClass = (TextView) findViewById(R.id.tv_class);

        // Hands the photo DragView to the scroll view that contains it.
        zScrollView.setDragView(dvSelfGoodsPic);

        // Created only here, which is why every photo method null-checks poxy in case it is called
        // before initView.
        poxy = new DragViewPoxy(this, dvSelfGoodsPic);
    }

    @Override
    public void addEvents() {
        ivAddSelfGoodsAttr.setOnClickListener(this);
        rlSelectClass.setOnClickListener(this);
    }

    @Override
    protected void onRightToolBarViewClick(View v) {
        if (presenter != null) {
            // All fields are read back through the getters in this class once the presenter starts
            // publishing.
            presenter.publishGoods();
        }
    }

    // 图片数据
    @Override
    public void setGoodsImage(List<GoodsPhotoEntity> models) {
        if (poxy != null) {
            // Replaces all photos, while addGoodsImage below appends to the ones already shown.
            poxy.setData(models);
        }
    }

    @Override
    public void addGoodsImage(List<GoodsPhotoEntity> models) {
        if (poxy != null) {
            poxy.addData(models);
        }
    }

    @Override
    public List<GoodsPhotoEntity> getGoodsPictures() {
        // Null both before initView and when no photos are shown, because getData returns null for
        // an empty strip.
        return poxy != null ? poxy.getData() : null;
    }

    @Override
    public void setGoodsName(String name) {
        etSelfGoodsName.setText(name);
        // The cursor is moved to the end only when the field has focus; the null check guards the
        // length call. The other setters use the same pattern.
        if (etSelfGoodsName.isFocused() && name != null) {
            etSelfGoodsName.setSelection(name.length());
        }
    }

    @Override
    public String getGoodsName() {
        return etSelfGoodsName.getText().toString().trim();
    }

    @Override
    public void setGoodsPrice(String price) {
        etPrice.setText(price);
        if (etPrice.isFocused() && price != null) {
            etPrice.setSelection(price.length());
        }
    }

    @Override
    public String getGoodsPrice() {
        return etPrice.getText().toString().trim();
    }

    @Override
    public void setGoodsInventory(String inventory) {
        etInventory.setText(inventory);
        if (etInventory.isFocused() && inventory != null) {
            etInventory.setSelection(inventory.length());
        }
    }

    @Override
    public void setProgress(int position, int progress) {
        if (poxy != null) {
            poxy.setProgress(position, progress);
        }
    }

    @Override
    public String getInventory() {
        return etInventory.getText().toString().trim();
    }

    @Override
    public void setGoodsBarcode(String barcode) {
        etBarcode.setText(barcode);
        if (etBarcode.isFocused() && barcode != null) {
            etBarcode.setSelection(barcode.length());
        }
    }

    @Override
    public String getBarcode() {
        return etBarcode.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        if (view == rlSelectClass) {
            if (presenter != null) {
                presenter.clickSelectTag();
            }
        } else if (view == ivAddSelfGoodsAttr) {
                // A null argument adds an empty spec row.
                addAttr(null);
        }
    }

    @Override
    public void setGoodsAttr(List<SpecViewObj> list) {
        // 设置之前，先隐藏单规格视图
        if (list != null) {
            // Hiding the single section first stops addAttr from turning the single-spec fields
            // into an extra row before the given rows. Rows are appended to any already present,
            // and a null list leaves the screen in single-spec mode.
            singleSpecRoot.setVisibility(View.GONE);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                addAttr(list.get(i));
            }
        }
    }

    // 添加一个属性
    private void addAttr(SpecViewObj data) {
        // On the first conversion, the single-spec price, inventory and barcode become a row with
        // no name or id. The recursive call stops because the section is now GONE. So the first
        // tap on the add button yields two rows: the carried-over values, then the empty row.
        if (singleSpecRoot.getVisibility() != View.GONE) {
            singleSpecRoot.setVisibility(View.GONE);
            SpecViewObj m = new SpecViewObj();
            m.price = etPrice.getText().toString().trim();
            m.inventory = etInventory.getText().toString().trim();
            m.barcode = etBarcode.getText().toString().trim();
            addAttr(m);
        }
        final View itemView = getLayoutInflater().inflate(R.layout.mulit_goods_attr, null);
        ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llAttrsList.removeView(itemView);
                // With one row left the screen goes back to single-spec mode: that row's price,
                // inventory and barcode are copied into the single fields, and its name and id are
                // dropped.
                if (llAttrsList.getChildCount() == 1) {
                    View lastView = llAttrsList.getChildAt(0);
                    PriceEditText specPrice =  (PriceEditText) lastView.findViewById(R.id.et_spec_price);
                    EditText specInventory =  (EditText) lastView.findViewById(R.id.et_spec_inventory);
                    EditText specBarcode =  (EditText) lastView.findViewById(R.id.et_spec_barcode);

                    setGoodsPrice(specPrice.getText().toString().trim());
                    setGoodsInventory(specInventory.getText().toString().trim());
                    setGoodsBarcode(specBarcode.getText().toString().trim());

                    llAttrsList.removeAllViews();
                    singleSpecRoot.setVisibility(View.VISIBLE);
                }
            }
        });
        if (data != null) {
            // Only rows loaded with a non-empty id get a tag; getGoodsAttr reads a missing tag as
            // an empty id, which marks a new spec.
            if (!TextUtils.isEmpty(data.id)) {
                itemView.setTag(data.id);
            }

            EditText specName =  (EditText) itemView.findViewById(R.id.et_spec_name);
            PriceEditText specPrice =  (PriceEditText) itemView.findViewById(R.id.et_spec_price);
            EditText specInventory =  (EditText) itemView.findViewById(R.id.et_spec_inventory);
            EditText specBarcode =  (EditText) itemView.findViewById(R.id.et_spec_barcode);

            specName.setText(data.type);
            specPrice.setText(data.price);
            specInventory.setText(data.inventory);
            specBarcode.setText(data.barcode);
        }

        llAttrsList.addView(itemView);
    }


    @Override
    public List<SpecViewObj> getGoodsAttr() {
        List<SpecViewObj> datas = new ArrayList<>();
        // Never returns null; in single-spec mode the list has no rows, so the result is empty.
        if (llAttrsList.getVisibility() != View.GONE) {
            int size = llAttrsList.getChildCount();
            for (int i = 0; i < size; i++) {
                View child = llAttrsList.getChildAt(i);
                // 数据获取
                EditText specName =  (EditText) child.findViewById(R.id.et_spec_name);
                PriceEditText specPrice =  (PriceEditText) child.findViewById(R.id.et_spec_price);
                EditText specInventory =  (EditText) child.findViewById(R.id.et_spec_inventory);
                EditText specBarcode =  (EditText) child.findViewById(R.id.et_spec_barcode);

                SpecViewObj m = new SpecViewObj();
                m.id = child.getTag() == null ? "" : (String) child.getTag();
                m.type = specName.getText().toString().trim();
                m.price = specPrice.getText().toString().trim();
                m.inventory = specInventory.getText().toString().trim();
                m.barcode = specBarcode.getText().toString().trim();
                datas.add(m);
            }
        }
        return datas;
    }

    @Override
    public void setGoodsClass(String className, String classId) {
        tvClass.setText(className);
        // The id rides on the label's tag, so getGoodsClassId returns null until a class has been
        // set.
        tvClass.setTag(classId);
    }

    @Override
    public String getGoodsClassId() {
        return (String) tvClass.getTag();
    }

    @Override
    public BasePhotoSelect getPhotoSelect() {
        // Exposes the picker owned by the photo controller so the presenter can work with its
        // selections.
        return poxy != null ? poxy.imageSelect: null;
    }

    @Override
    public void showLoading() {
        if (netProgressBar == null) {
            netProgressBar = new NetProgressBar(this);
        }
        // Created lazily and shown only if not already showing, so repeated calls do not stack
        // dialogs.
        if (!netProgressBar.isShowing()) {
            netProgressBar.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Posted to the UI thread so it can be called from any thread, unlike showLoading, which
        // runs on the caller's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (netProgressBar != null && netProgressBar.isShowing()) {
                    netProgressBar.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // 注销拖拽控制器的EventBus，否则它和本页面一直被持有
        if (poxy != null) {
            // Must run before super.onDestroy, while poxy and its views are still in place.
            poxy.finish();
        }
        super.onDestroy();
    }
}
