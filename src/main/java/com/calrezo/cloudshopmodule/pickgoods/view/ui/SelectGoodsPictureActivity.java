/*
 * Activity that hosts a photo grid, with the grid's logic in SelectGoodsPicturePresenter. The view
 * forwards confirm clicks and taps on the first cell to the presenter, and the presenter supplies
 * grid items through setGridData.
 */
package com.calrezo.cloudshopmodule.pickgoods.view.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.pickgoods.presenter.SelectGoodsPicturePresenter;
import com.calrezo.cloudshopmodule.pickgoods.view.adapter.PhotoAdapter;
import com.calrezo.cloudshopmodule.pickgoods.view.interfaces.ISelectGoodsPictureView;
import com.calrezo.cloudshopmodule.pickgoods.view.viewobj.PhotoViewObj;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;

import java.util.List;

/**
 * 商品照片选择: 第一格拍照, 其余为供应商的商品图片, 选好后确定返回.
 */
@RequiresPresenter(SelectGoodsPicturePresenter.class)
public class SelectGoodsPictureActivity extends BaseCommonActivity<SelectGoodsPicturePresenter> implements ISelectGoodsPictureView {

    private GridView gvPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_goods_picture;
    }

    @Override
    public void initView() {
        // The title view comes from the base activity and may be absent, so it is checked before
        // use.
        if (tb_center_tv != null) {
            tb_center_tv.setText("选择图片");
        }
        gvPhoto = (GridView) findViewById(R.id.gv_photo);
    }

    @Override
    public void addEvents() {
        // Uses gvPhoto, so initView must have run first; otherwise this throws a
        // NullPointerException.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().clickConfirm();
            }
        });
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 is handled here; taps on other cells do nothing in this
                // listener.
                if (position == 0) {
                    getPresenter().takePhoto();
                }
            }
        });
    }

    @Override
    public void setGridData(List<PhotoViewObj> photoViewObjList, int type) {
        // Each call builds a new adapter, replacing the old list and passing type on unchanged.
        gvPhoto.setAdapter(new PhotoAdapter(this, photoViewObjList, type));
    }
}
