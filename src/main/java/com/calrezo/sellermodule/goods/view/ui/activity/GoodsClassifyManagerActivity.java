/*
 * Lets the seller view, reorder and add goods categories. initView connects a DragSortListView to
 * an adapter and to a controller built from the public flag fields. addEvents attaches the
 * add-category dialog and asks the presenter for the category list. That list comes back through
 * appendData and replaces the adapter contents. A drag that ends on a new position other than 0 is
 * applied to the adapter first, and then the whole reordered list goes to the presenter's
 * sortGoodsClassify. Names typed into the dialog go to the presenter's addGoodsClassify.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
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
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.view.dslv.DragSortController;
import com.calrezo.sellermodule.common.view.dslv.DragSortListView;
import com.calrezo.sellermodule.goods.adapter.GoodsClassifyListAdapter;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.presenter.GoodsClassifyManagerPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsClassifyManagerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

@RequiresPresenter(GoodsClassifyManagerPresenter.class)
public class GoodsClassifyManagerActivity extends BaseCommonActivity<GoodsClassifyManagerPresenter>
		implements GoodsClassifyManagerView {
	private DragSortListView			mDragSortListView;
	private DragSortController			mController;
	private GoodsClassifyListAdapter	mGoodsClassifyListAdapter;
	private TextView					mNewClassify;//添加新分类
	
	/**
	 * Drag and remove settings that only buildController reads, during initView; changing them
	 * later does not reconfigure the controller that already exists.
	 */
	public int	dragStartMode	= 0;
	public boolean	removeEnabled	= false;
	public int		removeMode		= 1;
	public boolean	sortEnabled		= true;
	public boolean	dragEnabled		= true;
	/**
	 * Indices of the last move accepted by onDrop, stored just before the presenter is sent the
	 * new order.
	 */
	private int mFrom;
	private int mTo;
	
	@Override
	protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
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
		mDragSortListView = (DragSortListView) findViewById(R.id.drag_sort_list_view);
		
		// The same controller is the float view manager and the touch listener, so it both picks
		// up touches on the drag handle and manages the floating row.
		mController = buildController(mDragSortListView);
		mDragSortListView.setFloatViewManager(mController);
		mDragSortListView.setOnTouchListener(mController);
		mDragSortListView.setDragEnabled(dragEnabled);
		
		mDragSortListView.setOverScrollMode(DragSortListView.OVER_SCROLL_NEVER);
		mDragSortListView.setDropListener(onDrop);
		mDragSortListView.setRemoveListener(onRemove);
		
		mGoodsClassifyListAdapter = new GoodsClassifyListAdapter(this);
		mDragSortListView.setAdapter(mGoodsClassifyListAdapter);
		
		mNewClassify = (TextView) findViewById(R.id.new_classify);
	}
	
	@Override
	public void addEvents() {
		mNewClassify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog listener reacts only to the cancel and OK ids. An empty name shows a
				// toast and leaves the dialog open. A non-empty name dismisses the dialog, calls
				// Platform.close on the field and passes the untrimmed text to the presenter.
				DialogPlus dialogPlus = CustomDialog.showDialog(GoodsClassifyManagerActivity.this,
						new ViewHolder(R.layout.dialog_new_classify), null, null,
						new OnClickListener() {
							@Override public void onClick(DialogPlus dialog, View v) {
								EditText editText = (EditText) dialog
										.findViewById(R.id.et_add_classify);
								
								int id = v.getId();
								if (id == R.id.tv_cancel) {
									dialog.dismiss();
									Platform.close(GoodsClassifyManagerActivity.this, editText);
								} else if (id == R.id.tv_ok) {
									String goodsClassifyName = editText.getText().toString();
									if (TextUtils.isEmpty(goodsClassifyName)) {
										MyToast.show(GoodsClassifyManagerActivity.this,
												"请输入分类名称", 0);
									} else {
										dialog.dismiss();
										Platform.close(GoodsClassifyManagerActivity.this, editText);
										getPresenter().addGoodsClassify(goodsClassifyName);
									}
								}
								
							}
						}, null, null, false);
				
				// Once the dialog is shown, the name field gets focus and the keyboard is opened
				// so typing can start at once.
				EditText editText = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
				editText.requestFocus();
				Platform.openKeyBoard(GoodsClassifyManagerActivity.this, editText);
			}
		});
		// Initial load; the result arrives later in appendData.
		getPresenter().getGoodsClassify();
	}
	
	private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			// A drop onto position 0, or back onto the start position, is ignored: the adapter is
			// unchanged and no sort request is sent. Example: from 3 to 1 removes the item at 3
			// and inserts it at 1, so the old items at 1 and 2 move down to 2 and 3.
			if (to != 0 && from != to) {
				GoodsClassifyViewModel item = (GoodsClassifyViewModel) mGoodsClassifyListAdapter.getItem(from);
				mGoodsClassifyListAdapter.removeItem(item);
				mGoodsClassifyListAdapter.insert(item, to);
				mFrom = from;
				mTo = to;
				// The presenter gets the complete list in its new order, not just the moved pair.
				getPresenter().sortGoodsClassify(mGoodsClassifyListAdapter.getDataList());
			}
		}
	};
	
	private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
		@Override
		public void remove(int which) {
			// Removes the row at the position the list view reports; the controller is built with
			// removal set from removeEnabled, which starts as false.
			mGoodsClassifyListAdapter.removeItem(
					(GoodsClassifyViewModel) mGoodsClassifyListAdapter.getItem(which));
		}
	};
	
	public DragSortController buildController(DragSortListView dslv) {
		DragSortController controller = new DragSortController(dslv);
		// A drag can start only from the view with id sort inside a row.
		controller.setDragHandleId(R.id.sort);
		controller.setRemoveEnabled(removeEnabled);
		controller.setSortEnabled(sortEnabled);
		controller.setDragInitMode(dragStartMode);
		controller.setRemoveMode(removeMode);
		return controller;
	}
	
	
	@Override
	public void appendData(GoodsClassifyListViewModel goodsClassifyListViewModel) {
		// A null result is ignored and the current rows stay. Otherwise the old rows are cleared
		// first, so repeated loads replace the list instead of duplicating it.
		if (goodsClassifyListViewModel != null) {
			clearData();
			mGoodsClassifyListAdapter.append(goodsClassifyListViewModel.getTagList());
		}
	}
	
	@Override public void clearData() {
		if(!mGoodsClassifyListAdapter.isEmpty()){
			mGoodsClassifyListAdapter.clear(false);
		}
	}
}
