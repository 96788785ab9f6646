/*
 * Category picker shown as a three-column grid. The presenter delivers categories through
 * callBack, a cell tap records the choice via onItemClick, and the toolbar's right button confirms
 * it. Confirmation needs a name, a tag id and a positive item count; the presenter is then given
 * the name and tag id, and the screen finishes.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.ClassificationVM;
import com.calrezo.sellermodule.shopsetting.ad.presenter.ClassificationPresenter;
import com.calrezo.sellermodule.shopsetting.ad.view.adapter.ClassificationAdapter;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IClassificationItemClick;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IClassificationView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends SellerCommonActivity<ClassificationPresenter>
        implements IClassificationView, IClassificationItemClick, View.OnClickListener{
    private RecyclerView recycleView;
    /**
     * Starts empty so the adapter can be built in initView before any data arrives; callBack later
     * replaces this reference instead of filling it.
     */
    private List<ClassificationVM> list = new ArrayList<>();
    private ClassificationAdapter adapter;
    private NetProgressBar netProgressBar;
    private String name;
    private String tagId;
    private String num;
    private ToolBarBaseViewModel toolBarBaseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
         toolBarModel.centerText = getString(R.string.classification_title);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        adapter = new ClassificationAdapter(this, list);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.setAdapter(adapter);
    }

    @Override
    public void addEvents() {
        toolbarBinding.rlRightToolBar.setOnClickListener(this);
        adapter.setItemClick(this);
    }

    @Override
    public void callBack(List<ClassificationVM> tagLinks) {
        // The list reference is swapped and passed to the adapter, so the adapter shows exactly
        // what the presenter sent.
        list = tagLinks;
        adapter.setData(list);
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void onItemClick(String name, String tagId, String num) {
        // Only remembers the latest tap, so a later tap overwrites an earlier one; nothing is
        // validated until the confirm button.
        this.name = name;
        this.tagId = tagId;
        this.num = num;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == toolbarBinding.rlRightToolBar.getId()) {
            // A missing name or tag id means no cell has been chosen yet, so the user gets a
            // prompt instead of a confirmation.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tagId)) {
                MyToast.show(this, "请选择分类链接");
            } else {
                try {
                    // num arrives as text: a null or non-numeric value throws, is caught below and
                    // leaves the screen unchanged. A count of zero or less, such as "0", is
                    // rejected with a prompt.
                    int i = Integer.valueOf(num);
                    if (i <= 0)
                        MyToast.show(this, "该分类下的商品数量为0，请重新选择分类链接！");
                    else {
                        // The presenter handles the selection before finish closes this screen.
                        presenter.returnPreviousPage(name, tagId);
                        finish();
                        Logger.i("tagName / tagId~~"+name+" / "+tagId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
