/*
 * Screen for editing a commodity and the view side of EditCommodityPresenter. The presenter fills
 * the fields through the setters and reads them back through the getters when put or save is
 * clicked. The split-package state is held as a Boolean tag on ivSplitPackage; that tag both shows
 * or hides the unpack section and answers isUnpacked. Unpack pictures live in flGoodsCbPics as
 * child views tagged with their GoodsPictureSchema, and getUnpackPics collects them back in child
 * order. finish() asks for confirmation, while finish(true) really closes and clears the
 * compressed images.
 */
package com.calrezo.cloudshopmodule.pickgoods.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.utils.ImageCompressUtil;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.dialog.DialogListener;
import com.calrezo.cloudshopmodule.common.dialog.TwoBtnDialog;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.common.widget.ImageFlowLayout;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.GoodsPictureSchema;
import com.calrezo.cloudshopmodule.pickgoods.presenter.EditCommodityPresenter;
import com.calrezo.cloudshopmodule.pickgoods.view.interfaces.EditCommodityView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品界面
 */
@RequiresPresenter(EditCommodityPresenter.class)
public class EditCommodityActivity extends BaseCommonActivity<EditCommodityPresenter> implements EditCommodityView, View.OnClickListener {

    /**
     * Cached in onCreate; onClick ignores every click while it is null.
     */
    private EditCommodityPresenter presenter;
    private TextView goodsClassify;
    private View includeSingle;
    private ImageView ivSplitPackage;
    private RelativeLayout rlClassifyRoot;
    private ImageView ivNumMinus;
    private ImageView ivNumPlus;
    private EditText etNumCount;
    private TextView tvGoodsPrice;
    private EditText etGoodsSinglePrice;
    private EditText etGoodsCbSinglePrice;
    private ImageView ivCbNumMinus;
    private EditText etCbNumCount;
    private ImageView ivCbNumPlus;
    private ImageFlowLayout flGoodsPics;  //商品图片
    private EditText etGoodsName;     //商品名称
    private EditText etGoodsCbName;   //商品拆包名称
    private ImageFlowLayout flGoodsCbPics;     //商品拆包图片
    private TextView tvGoodsPut;      //上货
    private TextView tvGoodsSave;  //保存
    private TwoBtnDialog dialog;
    private TextView tvGoodsNameCount;
    private TextView tvGoodsCbNameCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("编辑商品");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_commodity;
    }

    @Override
    public void initView() {
        flGoodsPics = (ImageFlowLayout) findViewById(R.id.fl_goods_pics);
        rlClassifyRoot = (RelativeLayout) findViewById(R.id.rl_classify_root);
        goodsClassify = (TextView) findViewById(R.id.tv_goods_classify);
        tvGoodsPut = (TextView) findViewById(R.id.tv_goods_put);
        tvGoodsSave = (TextView) findViewById(R.id.tv_goods_save);
        etGoodsName = (EditText) findViewById(R.id.et_goods_name);
        tvGoodsNameCount = (TextView)findViewById(R.id.tv_goods_name_count);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        etGoodsSinglePrice = (EditText) findViewById(R.id.et_goods_single_price);
        ivNumMinus = (ImageView) findViewById(R.id.iv_num_minus);
        etNumCount = (EditText) findViewById(R.id.et_num_count);
        ivNumPlus = (ImageView) findViewById(R.id.iv_num_plus);
        ivSplitPackage = (ImageView) findViewById(R.id.iv_split_package);
        includeSingle = findViewById(R.id.include_single);
        etGoodsCbName = (EditText) findViewById(R.id.et_goods_cb_name);
        tvGoodsCbNameCount = (TextView)findViewById(R.id.tv_goods_cb_name_count);
        etGoodsCbSinglePrice = (EditText) findViewById(R.id.et_goods_cb_single_price);
        ivCbNumMinus = (ImageView) findViewById(R.id.iv_cb_num_minus);
        etCbNumCount = (EditText) findViewById(R.id.et_cb_num_count);
        ivCbNumPlus = (ImageView) findViewById(R.id.iv_cb_num_plus);
        flGoodsCbPics = (ImageFlowLayout) findViewById(R.id.fl_goods_cb_pics);
    }

    @Override
    public void addEvents() {
        ivSplitPackage.setOnClickListener(this);
        rlClassifyRoot.setOnClickListener(this);
        ivNumMinus.setOnClickListener(this);
        ivNumPlus.setOnClickListener(this);
        ivCbNumMinus.setOnClickListener(this);
        ivCbNumPlus.setOnClickListener(this);
        tvGoodsPut.setOnClickListener(this);
        tvGoodsSave.setOnClickListener(this);
        // Shows how many of 40 characters remain; a 12-character name shows "28".
        etGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = 0;
                try {
                    len = etGoodsName.getText().length();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvGoodsNameCount.setText(String.valueOf(40 - len));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etGoodsCbName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = 0;
                try {
                    len = etGoodsCbName.getText().length();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvGoodsCbNameCount.setText(String.valueOf(40 - len));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The add tile of the unpack picture layout hands over to the presenter, which decides how
        // pictures are added.
        flGoodsCbPics.setAddListener(new ImageFlowLayout.AddListener() {
            @Override
            public void clickAdd() {
                presenter.clickAdd();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving before the presenter exists are dropped.
        if (presenter != null) {
            if (v == ivSplitPackage) {
                splitPackage();
            } else if (v == rlClassifyRoot) {
                presenter.clickClassify();
            } else if (v == ivNumMinus) {
                presenter.clickMinus();
            } else if (v == ivNumPlus) {
                presenter.clickPlus();
            } else if (v == ivCbNumMinus) {
                presenter.clickCbMinus();
            } else if (v == ivCbNumPlus) {
                presenter.clickCbPlus();
            } else if(v == tvGoodsPut){
                presenter.clickPut();
            } else if(v == tvGoodsSave){
                presenter.clickSave();
            }
        }
    }

    private void splitPackage() {
        //是否被选中
        Object tag = ivSplitPackage.getTag();
        boolean isSelect = false;
        if (tag != null) {
            isSelect = (boolean) tag;
        }
        setIsUnpack(isSelect ? false : true);
    }

    @Override
    public void setGoodsImages(List<GoodsPictureSchema> goodsImageList) {
        // Clearing first makes each call replace the pictures rather than append to them.
        flGoodsPics.removeAllViews();
        if (goodsImageList != null) {
            int size = goodsImageList.size();
            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(this);
                Glide.with(this).load(goodsImageList.get(i).getThumbUrl()).centerCrop().into(iv);
                flGoodsPics.addView(iv);
            }
        }
    }

    @Override
    public void setGoodsClassify(String goodsClassify) {
        this.goodsClassify.setText(goodsClassify);
    }

    @Override
    public void setGoodsPackageName(String name) {
        // Moves the cursor to the end of the new name; the try also absorbs a failure from a null
        // text.
        try {
            etGoodsName.setText(name);
            etGoodsName.setSelection(etGoodsName.getText().length());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setGoodsPrimePrice(String price) {
        // A price of "12.50" is shown as "¥12.50".
        tvGoodsPrice.setText(String.format("¥%s",price));
    }

    @Override
    public void setGoodsRetailPrice(String retailPrice) {
        etGoodsSinglePrice.setText(retailPrice);
    }

    @Override
    public void setGoodsInventory(String inventory) {
        try {
            etNumCount.setText(inventory);
            // A null inventory fails at length() and is caught, so the cursor move is skipped.
            etNumCount.setSelection(inventory.length());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setIsUnpack(boolean unpack) {
        // The tag is set with the icon and visibility so that splitPackage and isUnpacked read the
        // same state.
        ivSplitPackage.setImageResource(unpack ? R.drawable.btn_shop_action_sel : R.drawable.btn_shop_action_n);
        includeSingle.setVisibility(unpack ? View.VISIBLE : View.GONE);
        ivSplitPackage.setTag(unpack);
    }

    @Override
    public void setUnpackName(String unPackName) {
        etGoodsCbName.setText(unPackName);
    }

    @Override
    public void setUnpackPrice(String price) {
        etGoodsCbSinglePrice.setText(price);
    }

    @Override
    public void setUnpackInventory(String inventory) {
        try {
            etCbNumCount.setText(inventory);
            etCbNumCount.setSelection(inventory.length());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Places at most 3 pictures into slots by their sortid, then rewrites the caller's list in
     * slot order. For sortids 2 and 0, the result is the sortid-0 item followed by the sortid-2
     * item. Indexes outside 0..2 are dropped, and a repeated sortid keeps the later picture.
     */
    @Override
    public void initUnpackGoodsImages(List<GoodsPictureSchema> unpackGoodsImagesList) {
        // Runs only while the unpack layout holds at most 3 children.
        if (unpackGoodsImagesList != null && flGoodsCbPics.getChildCount() <= 3) {
            int size = unpackGoodsImagesList.size();
            int count = 3;
            GoodsPictureSchema[] goodsPictureSchemas = new GoodsPictureSchema[count];
            //放到指定的位置
            for (int i = 0; i < size; i++) {
                GoodsPictureSchema tag = unpackGoodsImagesList.get(i);
                if (tag != null) {
                    // sortid is turned into a number and used as the slot index.
                    int index = CalculateUtil.getInt(tag.getSortid());
                    if (index > -1 && index < count) {
                        goodsPictureSchemas[index] = tag;
                    }
                }
            }
            // The caller's list is cleared and refilled in place, so it ends up with only the
            // slotted pictures.
            unpackGoodsImagesList.clear();
            for (int i = 0; i < count; i++) {
                GoodsPictureSchema tag = goodsPictureSchemas[i];
                if (tag != null) {
                    unpackGoodsImagesList.add(tag);
                }
            }
            addUnpackGoodsImages(unpackGoodsImagesList);
        }
    }

    @Override
    public void addUnpackGoodsImages(List<GoodsPictureSchema> unpackGoodsImagesList) {
        // Each picture becomes an item_delete_image view tagged with its schema, which is what
        // lets getUnpackPics recover it later.
        if (unpackGoodsImagesList != null && flGoodsCbPics.getChildCount() <= 3) {
            int size = unpackGoodsImagesList.size();
            for (int i = 0; i < size; i++) {
                final View root = getLayoutInflater().inflate(R.layout.item_delete_image, null);
                ImageView src = (ImageView) root.findViewById(R.id.iv_image_src);
                ImageView delete = (ImageView) root.findViewById(R.id.iv_image_delete);
                root.setTag(unpackGoodsImagesList.get(i));
                Glide.with(this).load(unpackGoodsImagesList.get(i).getThumbUrl()).into(src);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a picture brings the add image back once the child count falls
                        // below 4.
                        flGoodsCbPics.removeView(root);
                        if (flGoodsCbPics.getChildCount() < 4) {
                            flGoodsCbPics.setAddImgVisible(true);
                        }
                    }
                });
                flGoodsCbPics.addView(root);
                // The add image is hidden as soon as the child count reaches 4.
                if (flGoodsCbPics.getChildCount() == 4) {
                    flGoodsCbPics.setAddImgVisible(false);
                }
            }
        }
    }

    @Override
    public String getRetailPrice() {
        return etGoodsSinglePrice.getText().toString();
    }

    @Override
    public String getInventory() {
        return etNumCount.getText().toString();
    }

    @Override
    public String getUnpackRetailPrice() {
        return etGoodsCbSinglePrice.getText().toString();
    }

    @Override
    public String getUnpackInventory() {
        return etCbNumCount.getText().toString();
    }

    @Override
    public String getGoodsName() {
        return etGoodsName.getText().toString();
    }
    @Override
    public String getUnpackGoodsName() {
        return etGoodsCbName.getText().toString();
    }

    @Override
    public boolean isUnpacked() {
        // A missing tag means split-package was never set, which reads as false.
        Object tag = ivSplitPackage.getTag();
        return tag != null? (boolean)tag: false;
    }

    @Override
    public List<GoodsPictureSchema> getUnpackPics() {
        List<GoodsPictureSchema> result = new ArrayList<>();
        int count = flGoodsCbPics.getChildCount();
        for(int i = 0 ; i < count ; i++){
            // Only children tagged with a GoodsPictureSchema are collected; any other child is
            // skipped.
            Object obj = flGoodsCbPics.getChildAt(i).getTag();
            if(obj != null && obj instanceof GoodsPictureSchema){
                GoodsPictureSchema goodsImgSchema = (GoodsPictureSchema) obj;
                result.add(goodsImgSchema);
            }
        }
        return result;
    }

    @Override
    public void finish() {
        // The dialog is built once and reused, and the isShowing check keeps it from being shown
        // twice.
        if(dialog == null){
            dialog = new TwoBtnDialog(this , "退出此次编辑？" , "确定" , "取消",true);
            dialog.setListener(new DialogListener() {
                @Override
                public void onOkClick() {

                }

                @Override
                public void onCancelClick() {
                    finish(true);
                }
            });
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void finish(boolean isCallFinish) {
        // finish(false) leaves the screen open; finish(true) closes it and then calls
        // ImageCompressUtil.deleteAll.
        if(isCallFinish) {
            super.finish();
            ImageCompressUtil.deleteAll();
        }
    }
}
