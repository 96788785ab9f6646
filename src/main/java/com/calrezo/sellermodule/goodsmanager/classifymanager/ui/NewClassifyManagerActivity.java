/*
 * Lists the store's goods classification tags in a RecyclerView and lets the seller add, rename,
 * delete and drag-reorder them, passing each action to the presenter. initView builds the progress
 * bar, wires the RecyclerView through RefreshViewHelper, creates the drag-capable adapter and
 * shows the progress bar; addEvents then hooks up the add button. The presenter reports back
 * through the view methods: loadSuccess fills the adapter, showToasts shows messages, and the two
 * progress methods show or hide the bar. Drag is armed only by touching a row's sort handle, and
 * is disarmed by touching elsewhere on the row or by finishing a move.
 */
package com.calrezo.sellermodule.goodsmanager.classifymanager.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.goodsmanager.classifymanager.dialogs.NewClassifyDialog;
import com.calrezo.sellermodule.goodsmanager.classifymanager.interfaces.IClassifyDialogClick;
import com.calrezo.sellermodule.goodsmanager.classifymanager.interfaces.INewClassifyManagerView;
import com.calrezo.sellermodule.goodsmanager.classifymanager.presenter.NewClassifyManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.TagListEntity;
import com.calrezo.sellermodule.goodsmanager.utils.DragAdapter;
import com.calrezo.sellermodule.goodsmanager.utils.RefreshViewHelper;

/**
 * The type argument fixes the inherited presenter field, which every user action below is sent to,
 * as a NewClassifyManagerPresenter.
 */
public class NewClassifyManagerActivity extends SellerCommonActivity<NewClassifyManagerPresenter> implements INewClassifyManagerView, View.OnClickListener {

    protected TextView mNewClassify;

    protected RecyclerView rc_classify;
    /**
     * Configured in initView; the adapter is handed to this helper rather than set on the
     * RecyclerView directly.
     */
    protected RefreshViewHelper helper;
    /**
     * Created once in initView; loadSuccess replaces its rows, so initView must have run before
     * any result arrives.
     */
    protected CommonRecyclerAdapter<TagListEntity.ListEntity> adapter;
    /**
     * 菊花
     */
    private NetProgressBar progressBar;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        super.setToolbarTitle(toolBarModel);
        // Assigned after the super call, so this title is the value left in the model.
        toolBarModel.centerText = getString(R.string.classify_goods_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_classify_manager;
    }

    @Override
    public void initView() {
        //初始化进度
        progressBar = new NetProgressBar(this);
        rc_classify = (RecyclerView) findViewById(R.id.rc_classify);
        mNewClassify = (TextView) findViewById(R.id.new_classify);
        helper = new RefreshViewHelper();
        // Gives rc_classify a linear layout and a divider in the given color; build() runs before
        // the adapter is attached below.
        helper.init(this)
                .recyclerView(rc_classify)
                .linearLayout()
                .divider(R.color.Seller_D8D8D8)
                .build();
        adapter = getAdapter();
        helper.setAdapter(adapter);
        // The bar stays visible until dismissProgressBar is called.
        showProgressBar();
    }

    @Override
    public void addEvents() {
        mNewClassify.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only mNewClassify is registered in addEvents, so this id check routes just its clicks.
        if (v.getId() == mNewClassify.getId()) {
            showNewClassifyDialog();
        }
    }

    @NonNull
    public CommonRecyclerAdapter<TagListEntity.ListEntity> getAdapter() {
        // Each call builds a new adapter; only the one stored in initView is attached and later
        // refreshed.
        return new DragAdapter<TagListEntity.ListEntity>(this, R.layout.new_classify_manager_list_item) {
            @Override
            public void onMoveFinish() {
                //排序网络更新排序
                setCanDrag(false);
                // Drag is turned off before the reordered list is sent, so another drag needs a
                // fresh touch on a sort handle; the whole mData list goes to the presenter in its
                // new order.
                presenter.sortGoodsClassify(mData);
            }

            @Override
            public void onUpdate(BaseAdapterHelper helper, final TagListEntity.ListEntity listEntity, final int position) {
                // A null entry binds nothing and leaves the row's views as they were.
                if (listEntity != null) {
                    LinearLayout layout_item = helper.getView(R.id.ll_item);
                    TextView name = helper.getView(R.id.name_and_total);
                    TextView name2 = helper.getView(R.id.name_and_total_2);
                    ImageView edit = helper.getView(R.id.edit);
                    ImageView delete = helper.getView(R.id.delete);
                    ImageView sort = helper.getView(R.id.sort);
                    // A type of "0" hides edit, delete and sort together, so such a tag has no
                    // controls here; any other value, null included, shows all three.
                    edit.setVisibility("0".equals(listEntity.getType()) ? View.GONE : View.VISIBLE);
                    delete.setVisibility("0".equals(listEntity.getType()) ? View.GONE : View.VISIBLE);
                    sort.setVisibility("0".equals(listEntity.getType()) ? View.GONE : View.VISIBLE);

                    // Example: a tag named Fruit with 12 goods shows "Fruit (12)".
                    name.setText(listEntity.getTagName() + " (" + listEntity.getGoodsNum() + ")");
                    // The second line splits the total into two counts, the shared-goods count
                    // first and this store's goods second.
                    name2.setText("(星链共享商品" + listEntity.getStarUnitTagGoodsNum() + "、本店商品" + listEntity.getShopTagGoodsNum() + ")");
                    // Touching anywhere on the row disarms drag; returning true consumes the
                    // touch, so the row itself gets no further handling of it.
                    layout_item.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            setCanDrag(false);
                            return true;
                        }
                    });
                    // The only place that arms drag; it also returns true and consumes the touch.
                    sort.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            setCanDrag(true);
                            return true;
                        }
                    });
                    edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tag's current name is handed to the dialog, and its id is kept
                            // for the update.
                            updateClassifyDialog(listEntity.getTagId(), listEntity.getTagName());
                        }
                    });
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the index captured when this row was bound, sent with
                            // the tag's id and name.
                            presenter.deleteClassifyDialog(position, listEntity.getTagId(), listEntity.getTagName());
                        }
                    });
                }
            }
        };

    }

    //添加分类
    private void showNewClassifyDialog() {
        NewClassifyDialog.addClassDialog(this, new IClassifyDialogClick() {
            @Override
            public void comfigClick(String fileName) {
                // The text confirmed in the dialog becomes the new tag's name.
                presenter.addGoodsClassify(fileName);
            }
        });
    }

    //修改分类
    private void updateClassifyDialog(final String tagId, String filename) {
        NewClassifyDialog.updateClassDialog(this, filename, new IClassifyDialogClick() {
            @Override
            public void comfigClick(String fileName) {
                // tagId is captured from the edited row, so the confirmed name goes to that tag.
                presenter.updateGoodsClassify(tagId, fileName);
            }
        });
    }


    @Override
    public void showProgressBar() {
        NetProgressUtil.show(progressBar);
    }

    @Override
    public void dismissProgressBar() {
        NetProgressUtil.dismiss(progressBar);
    }

    @Override
    public void loadSuccess(TagListEntity tagListEntity) {
        // A null result or a null tag list leaves the rows unchanged; an empty list replaces them
        // with none.
        if (tagListEntity != null && tagListEntity.getTagList() != null) {
            adapter.replaceAll(tagListEntity.getTagList());
        }
    }

    @Override
    public void showToasts(String msg) {
        MyToast.show(this, msg);
    }
}
