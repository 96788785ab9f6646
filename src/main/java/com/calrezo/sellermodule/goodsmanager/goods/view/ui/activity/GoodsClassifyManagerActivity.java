/*
 * Shows the seller's goods categories in a drag-sortable list and lets the user add, reorder and
 * delete them, while the presenter does the server work. initView wires the list view to a
 * DragSortController built from the public flags and creates the adapter. addEvents then hooks the
 * adapter's delete callback and the add button, and asks the presenter for the categories, which
 * come back through appendData. A drop reorders the adapter's own list first and then hands the
 * whole list to the presenter for sorting. Deleting opens a two-choice dialog, and both branches
 * ask the presenter to delete and remove the row locally at once.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.view.dslv.DragSortController;
import com.calrezo.sellermodule.common.view.dslv.DragSortListView;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsClassifyListAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.GoodsClassifyManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils.GoodsClassifyDialog;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsClassifyManagerView;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IDeleteDialogClick;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IDeleteGoodsClassify;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 分类管理
 */

@RequiresPresenter(GoodsClassifyManagerPresenter.class)
public class GoodsClassifyManagerActivity extends BaseCommonActivity<GoodsClassifyManagerPresenter> implements GoodsClassifyManagerView, IDeleteGoodsClassify {
    /**
     * Built in initView by buildController and set as both the float-view manager and the touch
     * listener of the list.
     */
    private DragSortController mController;
    private DragSortListView mDragSortListView;
    private GoodsClassifyListAdapter mGoodsClassifyListAdapter;
    private TextView mNewClassify;
    /**
     * Source and target index of the latest accepted drop, recorded in onDrop just before the sort
     * request is sent.
     */
    private int mFrom, mTo;

    /**
     * Controller settings read by buildController and initView; changing them after initView has
     * run does not alter the controller already built.
     */
    public int dragStartMode = 0;
    public boolean removeEnabled = false;
    public int removeMode = 1;
    public boolean sortEnabled = true;
    public boolean dragEnabled = true;

    /**
     * Moves the dragged row inside the adapter and then sends the adapter's full list to the
     * presenter. A drop onto index 0, or back onto its own index, is ignored. For example,
     * dragging row 3 to row 1 takes the item at 3 and reinserts it at 1, so the list sent has it
     * in its new place. Dragging it to 0 leaves the list unchanged and sends nothing.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            //目标位置不在首位且位置有变化，不然拖拽没有任何效果
            if (to != 0 && from != to) {
                // The item is fetched by its old index before it is removed, so the same object
                // can be reinserted at the target index.
                GoodsClassifyViewModel GoodsClassifyViewModel = (GoodsClassifyViewModel) mGoodsClassifyListAdapter.getItem(from);
                mGoodsClassifyListAdapter.removeItem(GoodsClassifyViewModel);
                mGoodsClassifyListAdapter.insert(GoodsClassifyViewModel, to);
                mFrom = from;
                mTo = to;
                getPresenter().sortGoodsClassify(mGoodsClassifyListAdapter.getDataList());
            }
        }
    };

    /**
     * Removes the row at the reported index from the adapter only; no presenter call is made here.
     */
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            mGoodsClassifyListAdapter.removeItem((GoodsClassifyViewModel) mGoodsClassifyListAdapter.getItem(which));
        }
    };

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        // Sets the centre title of the base class's toolbar from a string resource.
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.classify_goods_list);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_classify_management;
    }

    @Override
    public void initView() {
        mDragSortListView = ((DragSortListView) findViewById(R.id.drag_sort_list_view));
        mController = buildController(mDragSortListView);
        mDragSortListView.setFloatViewManager(mController);
        mDragSortListView.setOnTouchListener(mController);
        mDragSortListView.setDragEnabled(dragEnabled);
        mDragSortListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDragSortListView.setDropListener(onDrop);
        mDragSortListView.setRemoveListener(onRemove);
        // The adapter is created here because addEvents registers the delete callback on it.
        mGoodsClassifyListAdapter = new GoodsClassifyListAdapter(this);
        mDragSortListView.setAdapter(mGoodsClassifyListAdapter);
        mNewClassify = ((TextView) findViewById(R.id.new_classify));
    }

    @Override
    public void addEvents() {
        // Lets each row's delete action call back into deleteClassify on this activity.
        mGoodsClassifyListAdapter.setDeleteGoodsClassify(this);
        mNewClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new-category dialog; its click listener tells the buttons apart by
                // view id.
                DialogPlus dialog = CustomDialog.showDialog(GoodsClassifyManagerActivity.this, new ViewHolder(R.layout.dialog_new_classify),
                        null, null,
                        new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                                int id = view.getId();
                                // Cancel closes the dialog and hides the keyboard for the text
                                // field without saving anything.
                                if (id == R.id.tv_cancel) {
                                    dialog.dismiss();
                                    Platform.close(GoodsClassifyManagerActivity.this, editText);

                                } else if (id == R.id.tv_ok) {
                                    String name = editText.getText().toString().trim();
                                    // A name that is blank after trimming only shows a toast
                                    // asking for a name and keeps the dialog open.
                                    if (TextUtils.isEmpty(name)) {
                                        MyToast.show(GoodsClassifyManagerActivity.this, "请输入分类名称");

                                    } else {
                                        dialog.dismiss();
                                        Platform.close(GoodsClassifyManagerActivity.this, editText);
                                        // Only a non-empty trimmed name reaches the presenter; for
                                        // example, input "  Tea " is sent as "Tea".
                                        getPresenter().addGoodsClassify(name);
                                    }
                                }
                            }
                        },
                        null, null, false);
                // Focuses the text field and opens the keyboard right after the dialog is shown,
                // so typing can start immediately.
                EditText mDialog = (EditText) dialog.findViewById(R.id.et_add_classify);
                mDialog.requestFocus();
                Platform.openKeyBoard(GoodsClassifyManagerActivity.this, mDialog);
            }
        });
        // Starts the first load of categories once all listeners are set; the result arrives
        // through appendData.
        getPresenter().getGoodsClassify();
    }

    /**
     * Creates the drag controller, which uses the row child with id sort as the drag handle and
     * applies the remove, sort and mode flags declared above.
     */
    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.sort);
        controller.setRemoveEnabled(removeEnabled);
        controller.setSortEnabled(sortEnabled);
        controller.setDragInitMode(dragStartMode);
        controller.setRemoveMode(removeMode);
        return controller;
    }

    @Override
    public void appendData(GoodsClassifyListViewModel goodsClassifyListViewModel) {
        // A null result leaves the current list as it is. Otherwise the list is cleared and
        // refilled from the tag list, so each load replaces the rows rather than adding to them.
        if (goodsClassifyListViewModel != null) {
            clearData();
            mGoodsClassifyListAdapter.append(goodsClassifyListViewModel.getTagList());
        }
    }

    @Override
    public void clearData() {
        // Skips the clear when the adapter is already empty.
        if (!mGoodsClassifyListAdapter.isEmpty()) {
            mGoodsClassifyListAdapter.clear(false);
        }
    }

    /**
     * Asks whether to delete only the category or also its goods. The left choice deletes just the
     * category. The right choice opens a second confirmation box before deleting everything. In
     * both paths, the row at position is removed from the adapter right after the presenter call,
     * without waiting for the result.
     */
    @Override
    public void deleteClassify(final int position, final String tagId, final String tagName) {
        //delete dialog
        String title = "是否需要一并删除该分类下的所有商品？仅删除分类，则该分类下的商品将被归到未分类。";
        String btnLeft = "仅删除分类";
        String btnRight = "一并删除";

        GoodsClassifyDialog.GoodsClassifyDialog(this, title, btnLeft, btnRight, new IDeleteDialogClick() {
            @Override
            public void deleteClassify() {
                getPresenter().deleteGoodsClassify(tagId, tagName);
                mGoodsClassifyListAdapter.removeItem(position);
            }

            @Override
            public void allDeleteClassify() {
                // The confirmation box is posted to appear 300 ms later instead of at once,
                // leaving time for the first dialog to go away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //delete all dialog
                        BoxDialog boxDialog = new BoxDialog.Builder(GoodsClassifyManagerActivity.this)
                                .content(GoodsClassifyManagerActivity.this.getResources().getString(R.string.delete_classify))
                                .buttons(new String[]{"取消", "确认删除"})
                                .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getPresenter().deleteAllGoodsClassify(tagId);
                                        mGoodsClassifyListAdapter.removeItem(position);
                                    }
                                }})
                                .build();
                        boxDialog.show();
                    }
                }, 300);
            }
        });
    }
}
