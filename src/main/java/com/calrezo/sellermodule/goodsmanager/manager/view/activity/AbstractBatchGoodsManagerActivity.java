/*
 * Base screen for batch operations on a goods list, where a subclass supplies the row adapter and
 * the presenter supplies the operation type. `RefreshViewHelper` handles paging: a pull-to-refresh
 * resets to page 1 and clears the selection, and load-more asks the presenter for the next page.
 * Checked rows are kept in `selectMap`, keyed by adapter position, and the batch button is enabled
 * only while that map is non-empty. Pressing the button either confirms a delete (type 3), opens a
 * drawer to pick or create a tag (types 7 and 9), or runs the operation at once. On success, the
 * selection is cleared and the list is refreshed.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.classic.adapter.CommonRecyclerAdapter;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.databinding.ActivityGoodsManagerBatchBinding;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.AbstractBatchGoodsManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.AbstractGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.GoodsTagListAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.utils.RefreshViewHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

/**
 * 批量操作当前页面
 */

public abstract class AbstractBatchGoodsManagerActivity<P extends AbstractBatchGoodsManagerPresenter>
        extends SellerCommonActivity<P> implements IBatchGoodsManagerView.BaseBatchView {

    protected ActivityGoodsManagerBatchBinding binding;
    /**
     * Keys are adapter positions, so entries are only valid for the current list contents; refresh
     * and batch success clear the map before reloading.
     */
    protected SparseArray<GoodsViewModel> selectMap = new SparseArray<>();
    protected CommonRecyclerAdapter<GoodsViewModel> adapter;
    protected RefreshViewHelper helper;
    public final static String KEY_BATCH_TYPE = "key.batch.type";
    public final static String KEY_FROM_TYPE = "key.from.type";
    public final static String KEY_WORD = "key.word";  //搜索关键字
    protected GoodsTagListAdapter mGoodsClassifyListAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityGoodsManagerBatchBinding) getContentBinding(R.layout.activity_goods_manager_batch);
        // The button is labelled by the presenter and starts disabled until at least one row is
        // checked.
        binding.batchGoods.setText(presenter.getOperateText());
        setOperationEnable(false);

        helper = new RefreshViewHelper();
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        // The helper is built on the refresh layout before the adapter is attached to it in
        // `setAdapter`.
        helper.init(this).linearLayout().emptyView((ViewGroup) emptyView).refreshRecyclerView(binding.batchGoodsRefreshLayout).build();
        adapter = generateAdapter();
        helper.setAdapter(adapter);
        // 商品名称列表
        mGoodsClassifyListAdapter = new GoodsTagListAdapter(this, 1);
        binding.classifyList.setAdapter(mGoodsClassifyListAdapter);
        addEventsListener();
        // Listeners are registered first, so the refresh and load-more callbacks exist before the
        // initial refresh starts.
        loadData();
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "请选择";
    }

    /**
     * 开始刷新商品列表并请求分类名列表
     */
    private void loadData() {
        binding.batchGoodsRefreshLayout.beginRefresh(true);
        if (presenter != null) {
            presenter.getTagList();
        }
    }

    /**
     * 渲染商品分类列表
     *
     * @param goodsClassifyListViewModel
     */
    @Override
    public void setClassifyViewModel(GoodsClassifyListViewModel goodsClassifyListViewModel) {
        List<GoodsClassifyViewModel> list1 = goodsClassifyListViewModel.getTagList();
        mGoodsClassifyListAdapter.replaceAll(list1);
    }

    @Override
    public void loadSuccess(List<GoodsViewModel> data, boolean isLast) {
        helper.loadSuccess(data, isLast);
    }


    @Override
    public void openDrawerLayout() {
        // Each opening resets the tag choice to position 0 and tag id "1000" before the drawer is
        // shown.
        clearTag();
        if (!binding.drawerLayout.isDrawerOpen(binding.classifyDrawerLayout)) {
            binding.drawerLayout.openDrawer(binding.classifyDrawerLayout);
        }
    }

    @Override
    public void closeDrawerLayout() {
        if (binding.drawerLayout.isDrawerOpen(binding.classifyDrawerLayout)) {
            binding.drawerLayout.closeDrawer(binding.classifyDrawerLayout);
        }
    }

    @Override
    public void showDeleteDialog() {
        // The first button has a null listener and only closes the dialog; the second runs the
        // batch operation.
        BoxDialog boxDialog = new BoxDialog.Builder(this)
                .withTitle(false)
                .content("删除后将不能恢复,是否确认删除?")
                .buttons(new String[]{"我再考虑下", "确认删除"}).buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.batchOperate();
                    }
                }}).build();
        boxDialog.show();
    }

    @Override
    public int getPageIndex() {
        return helper.getPageIndex();
    }

    @Override
    public int getPageSize() {
        return helper.getPageSize();
    }

    private void addEventsListener() {
        binding.batchGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch order: nothing selected shows a toast; type 3 asks for delete
                // confirmation; types 9 and 7 open the tag drawer (the operation runs later from
                // the OK button); every other type runs immediately.
                if (selectMap.size() == 0) {
                    MyToast.show(AbstractBatchGoodsManagerActivity.this, "请选择批量操作的商品");
                } else {
                    if (presenter.getBatchType() == 3) {
                        showDeleteDialog();
                    } else if (presenter.getBatchType() == 9 || presenter.getBatchType() == 7) {
                        openDrawerLayout();
                    } else {
                        presenter.batchOperate();
                    }
                }
            }
        });
        binding.batchGoodsRefreshLayout.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // Returns true only when a next-page request was actually started; on the last
                // page it returns false after the toast.
                boolean isLast = !helper.hasMore();
                if (isLast) {
                    MyToast.show(AbstractBatchGoodsManagerActivity.this, "已经最后一页");
                } else {
                    presenter.loadData();
                }
                return !isLast;
            }
        });
        binding.batchGoodsRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The selection is cleared before the page index is reset, because reloaded rows
                // may land on different positions.
                clearCached();
                helper.setPageIndex(1);
                if (presenter != null) {
                    presenter.loadData();
                }
            }
        });

        binding.allChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both select-all and deselect-all refuse to act on an empty adapter.
                int count = adapter.getItemCount();
                if (count == 0) {
                    MyToast.show(AbstractBatchGoodsManagerActivity.this, "页面内容为空，无商品可批量操作");
                } else {
                    selectAll(true);
                }
            }
        });

        binding.allUnchanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = adapter.getItemCount();
                if (count == 0) {
                    MyToast.show(AbstractBatchGoodsManagerActivity.this, "页面内容为空，无商品可批量操作");
                } else {
                    selectAll(false);
                }
            }
        });

        // 右边的取消按钮
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDrawerLayout();
            }
        });
        // 右边的确定按钮
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDrawerLayout();
                // Copies the tag picked in the drawer into the presenter before running the
                // operation, so the operation uses that tag.
                presenter.setTagId(mGoodsClassifyListAdapter.getSelectClassifyModel().getTagId());
                //完成批量操作
                presenter.batchOperate();
            }
        });
        // 创建新分类
        binding.layoutCreatClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDrawerLayout();
                // Shows the new-tag dialog 300 ms after the drawer close begins, instead of in the
                // same click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAddNewTagDialog();
                    }
                }, 300);
            }
        });

    }

    /**
     * 清除临时选择标签
     */
    private void clearTag() {
        // Position 0 and tag id "1000" form the reset state used whenever the drawer opens or the
        // cache is cleared.
        mGoodsClassifyListAdapter.setSelectedPosition(0);
        if (presenter != null) {
            presenter.setTagId("1000");
        }
    }

    private void clearCached() {
        clearTag();
        selectMap.clear();
        // `selectAll(false)` also resets each row model's select flag and redraws the list, which
        // `selectMap.clear()` alone would not do.
        selectAll(false);
    }

    private void showAddNewTagDialog() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_new_classify);
        DialogPlus dialogPlus = CustomDialog.showDialog(this, holder, null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View v) {
                EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                if (v.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                    Platform.close(AbstractBatchGoodsManagerActivity.this, editText);
                } else if (v.getId() == R.id.tv_ok) {
                    // 去往添加分类数据
                    String className = editText.getText().toString();
                    // An empty name only shows a toast and keeps the dialog open; a non-empty name
                    // closes it, hides the keyboard and asks the presenter to create the tag.
                    if (TextUtils.isEmpty(className)) {
                        MyToast.show(AbstractBatchGoodsManagerActivity.this, "请输入分类名称", Toast.LENGTH_SHORT);
                    } else {
                        dialog.dismiss();
                        Platform.close(AbstractBatchGoodsManagerActivity.this, editText);
                        presenter.addGoodsNewTag(className);
                    }
                }
            }
        }, null, null, false);
        // Focuses the name field and opens the keyboard as soon as the dialog appears.
        EditText editText = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
        editText.requestFocus();
        Platform.openKeyBoard(this, editText);
        // 每次新建都取消上一次标签
        mGoodsClassifyListAdapter.setSelectedPosition(0);
    }

    /**
     * 添加标签成功回调
     */
    @Override
    public void addNewTagSuccess(GoodsClassifyViewModel goodsClassifyViewModel) {
        // The new tag is appended and selected, then a simulated OK click sets it as the tag id
        // and runs the batch operation in one step.
        mGoodsClassifyListAdapter.add(goodsClassifyViewModel);
        mGoodsClassifyListAdapter.setSelectLastPosition();//选中添加的标签
        binding.ok.performClick();
    }


    //获取选中商品的id
    @Override
    public String getGoodsIds() {
        // Builds a comma-separated string in `SparseArray` key order, that is, ascending position;
        // for example, positions 2 and 0 holding ids 8 and 5 give "5,8". No selection gives an
        // empty string.
        StringBuilder buffer = new StringBuilder();
        int size = selectMap.size();
        for (int i = 0; i < size; i++) {
            if (isProductId()) {
                buffer.append(selectMap.valueAt(i).getProductId());
            } else {
                buffer.append(selectMap.valueAt(i).getGoodsId());
            }
            if (i != size - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * Defaults to goods ids; subclasses can override this so `getGoodsIds` sends product ids
     * instead.
     */
    public boolean isProductId() {
        return false;
    }

    protected abstract CommonRecyclerAdapter<GoodsViewModel> generateAdapter();

    public void setOperationEnable(boolean enable) {
        binding.batchGoods.setEnabled(enable);
        // A disabled button is shown at half opacity.
        binding.batchGoods.setAlpha(enable ? 1.0f : 0.5f);
    }

    public AbstractGoodsAdapter.OnCheckedListener listener = new AbstractGoodsAdapter.OnCheckedListener() {
        @Override
        public void onChecked(int position, GoodsViewModel viewModel, boolean isChecked) {
            // Adapters report check changes through this listener, which keeps `selectMap` and the
            // button state in sync.
            if (isChecked) {
                selectMap.put(position, viewModel);
            } else {
                selectMap.remove(position);
            }
            setOperationEnable(selectMap.size() != 0);
        }
    };

    /**
     * Toggles the model flag and swaps the check icon directly on the given view, without a full
     * adapter refresh.
     */
    protected void clickGoodsItemCheck(GoodsViewModel viewModel, int position, ImageView imageView) {
        boolean isSelect = viewModel.isSelect();
        if (!isSelect) {
            selectMap.put(position, viewModel);
            imageView.setImageResource(R.drawable.common_icon_choice_s);
            viewModel.setSelect(true);
        } else {
            selectMap.remove(position);

            imageView.setImageResource(R.drawable.common_icon_choice_n);
            viewModel.setSelect(false);
        }
        setOperationEnable(selectMap.size() != 0);
    }

    public void selectAll(boolean select) {
        // Only rows currently in the adapter are affected; deselecting clears the whole map after
        // the loop rather than removing entries one by one.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            adapter.getItem(i).setSelect(select);
            if (select) {
                selectMap.put(i, adapter.getItem(i));
            }
        }
        if (!select) {
            selectMap.clear();
        }
        adapter.notifyDataSetChanged();
        setOperationEnable(selectMap.size() != 0);
    }

    @Override
    public void loadFailed() {
        helper.loadFailed();
    }

    @Override
    public void batchOperateSuccess() {
        // After a successful operation, the selection and tag are reset before the list reloads
        // from the top.
        clearCached();
        binding.batchGoodsRefreshLayout.beginRefresh(true);
    }

}
