/*
 * Shows the user's collected goods as a paged list inside MyCollectionActivity, with long-press
 * single delete, checkbox batch delete, an add-to-cart dialog and opening product detail. The
 * presenter fetches pages of PAGESIZE rows and answers through loadDataSuccess, loadError,
 * deleteDataSuccess and deleteDataError. mTotalData holds every loaded row in page order, and it
 * is the list handed to the adapter. currentPage tracks the last page asked for. Edit mode is read
 * from the static MyCollectionActivity.model string. Adapter refreshes are posted through
 * mNotifyAdapter when the RecyclerView is scrolling or laying out.
 */
package com.cyvirel.esunny.mbl.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.XRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.databinding.FragmentGoodscollectionBinding;
import com.cyvirel.esunny.mbl.entity.SetIndexTab;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.main.activity.MyCollectionActivity;
import com.cyvirel.esunny.mbl.main.adapter.GoodsCollectionAdapter;
import com.cyvirel.esunny.mbl.main.model.GoodsCollectionModel;
import com.cyvirel.esunny.mbl.main.presenter.GoodsCollectionFragmentPresent;
import com.cyvirel.esunny.mbl.main.view.IGoodsCollectionClickInItem;
import com.cyvirel.esunny.mbl.main.view.IGoodsCollectionFragmentView;
import com.cyvirel.esunny.mbl.model.ProductModel;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.product.view.weiget.ShoppingDialog;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏
 */
@RequiresPresenter(GoodsCollectionFragmentPresent.class)
public class GoodsCollectionFragment extends
		BaseCloudFragment<GoodsCollectionFragmentPresent> implements
		IGoodsCollectionFragmentView, OnLoadListener, View.OnClickListener,
		IGoodsCollectionClickInItem, CompoundButton.OnCheckedChangeListener {

	/**
	 * Number of rows requested per page on every fetch.
	 */
	private final int PAGESIZE = 20;
	/**
	 * One-based number of the last page requested. onLoadMore raises it before asking, and
	 * loadError lowers it again. An empty first page lowers it to 0, so the next load-more asks
	 * for page 1 again.
	 */
	private int currentPage = 1;
	private XRecyclerView mRecyclerview;
	private FragmentGoodscollectionBinding mDataBinding;
	private GoodsCollectionAdapter mGoodsCollectionAdapter;
	/**
	 * Rows loaded so far, in page order; positions stored in item view tags and the long-press
	 * position index into it.
	 */
	private List<GoodsCollectionModel> mTotalData = null;
	/**
	 * Adapter position found under the last long press; the delete dialog reads it when its text
	 * is tapped.
	 */
	private int mLongClickPosition = 0;
	private Dialog mDeleteGoodsDialog;
	private GestureDetector mGestureDetector;
	/**
	 * Deferred adapter refresh, posted to the RecyclerView when notifying at once is not allowed.
	 */
	private final Runnable mNotifyAdapter = new Runnable() {
		@Override
		public void run() {
			mGoodsCollectionAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Request code for the product detail screen; any result carrying it reloads the list from
	 * page 1.
	 */
	public static final int REQUESTCODE = 11;

	public GoodsCollectionFragment() {
	}

	public GoodsCollectionAdapter getGoodsCollectionAdapter() {
		return mGoodsCollectionAdapter;
	}

	@Override
	public void initView(final ViewDataBinding dataBinding) {
		// Must run before the adapter is built, because the adapter receives mTotalData and that
		// list is created here.
		initData();
		initDeleteDialog();
		mDataBinding = (FragmentGoodscollectionBinding) dataBinding;
		loading(true);
		// Pull-to-refresh is turned off; new rows only come from load-more or a full reload.
		mDataBinding.refreshrvGoodscollectionfragment.setEnableRefresh(false);
		mRecyclerview = mDataBinding.refreshrvGoodscollectionfragment
				.getContentView();
		mRecyclerview.setIsEnabled(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getContext());
		mRecyclerview.setLayoutManager(layoutManager);

		// Long presses are detected by hand; the child under the touch point is mapped to its
		// adapter position, and -1 (no position) shows no dialog.
		mGestureDetector = new GestureDetector(getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public void onLongPress(MotionEvent e) {
						mLongClickPosition = mRecyclerview
								.getChildAdapterPosition(mRecyclerview.findChildViewUnder(e.getX(), e.getY()));
						if (mLongClickPosition != -1) {
							showDialog();
						}
						super.onLongPress(e);
					}
				});
		// Every touch on the list is fed to the gesture detector; whatever it returns decides
		// whether the RecyclerView intercepts the gesture.
		mRecyclerview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				return mGestureDetector.onTouchEvent(e);
			}

			@Override
			public void onTouchEvent(RecyclerView rv, MotionEvent e) {
			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			}
		});
		mGoodsCollectionAdapter = new GoodsCollectionAdapter(getContext(),
				mTotalData);
		mRecyclerview.setAdapter(mGoodsCollectionAdapter);
		((MyCollectionActivity) getActivity()).getMycollectionToolBarBinding().tvTitleBarRight.setVisibility(View.GONE);
		// Runs after the adapter exists, since it registers this fragment as the adapter's item
		// listener.
		initEvent();
	}

	private void initEvent() {
		mGoodsCollectionAdapter.setIGoodsCollectionClickInItem(this);
		mDataBinding.refreshrvGoodscollectionfragment.setOnLoadListener(this);
		mDataBinding.cbGoodscollectionfragmentDeleteall.setOnCheckedChangeListener(this);
		mDataBinding.llGoodscollectionfragmentSelectall.setOnClickListener(this);
		mDataBinding.tvGoodscollectionfragmentDeleteall.setOnClickListener(this);
		mDataBinding.btGoodscollectionfragmentSearchgoods.setOnClickListener(this);
	}

	/**
	 * Builds the single-item delete dialog once and reuses it for every long press.
	 */
	private void initDeleteDialog() {
		mDeleteGoodsDialog = new Dialog(getActivity());
		LinearLayout main = new LinearLayout(getContext());
		View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_goodscollection_deletegoods, main, true);
		TextView viewById = (TextView) inflate.findViewById(R.id.tv_goodscollection_deletegoods);
		viewById.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissDeleteDialog();
				loading(true);
				// Deletes the long-pressed row by its bpid; the result arrives in
				// deleteDataSuccess or deleteDataError.
				getPresenter().deleteGoodsCollectionData(mTotalData.get(mLongClickPosition).getBpid());
			}
		});
		// Only the delete text or a back press closes the dialog, not an outside tap.
		mDeleteGoodsDialog.setCanceledOnTouchOutside(false);
		mDeleteGoodsDialog.setContentView(main);
		mDeleteGoodsDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_goodscollection_deletegoods);
	}

	private void initData() {
		currentPage = 1;
		mTotalData = new ArrayList<>();
		((MyCollectionActivity) getActivity()).getMycollectionToolBarBinding().tvTitleBarRight.setVisibility(View.GONE);
	}

	@Override
	public int getViewId() {
		return R.layout.fragment_goodscollection;
	}

	/**
	 * Called by the presenter with one page of rows. An empty or null first page shows the
	 * no-collection layout, hides the title bar's right button and drops currentPage to 0 before
	 * returning. A first page with rows shows the list and that button instead. Later pages go
	 * straight to appending.
	 */
	@Override
	public void loadDataSuccess(List<GoodsCollectionModel> goodsCollectionModels) {
		loading(false);
		// Skips UI work if the fragment has already left its activity.
		if (getActivity() != null) {
			mRecyclerview.setIsEnabled(true);
			if (currentPage == 1) {
				if (goodsCollectionModels == null
						|| goodsCollectionModels.size() == 0) {
					((MyCollectionActivity) getActivity())
							.loadEmptyDataAtFirst();
					mDataBinding.rlGoodscollectionfragmentNocollection
							.setVisibility(View.VISIBLE);
					((MyCollectionActivity) getActivity()).getMycollectionToolBarBinding().tvTitleBarRight.setVisibility
							(View.GONE);
					currentPage--;
					return;
				}
				mDataBinding.rlGoodscollectionfragmentNocollection
						.setVisibility(View.GONE);
				((MyCollectionActivity) getActivity()).getMycollectionToolBarBinding().tvTitleBarRight.setVisibility
						(View.VISIBLE);
				showNormalView();
			}
			toggleDeleteAllVisible();
			// Appends the page to the end of the list; rows are not checked for duplicates.
			mTotalData.addAll(goodsCollectionModels);
			mDataBinding.refreshrvGoodscollectionfragment.loadComplete();
			// RecyclerView throws if notified during layout. While it scrolls or lays out, the
			// notify is posted to run after that step.
			if (mRecyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerview.isComputingLayout()) {
				mGoodsCollectionAdapter.notifyDataSetChanged();
			} else {
				mRecyclerview.post(mNotifyAdapter);
			}
		}
	}

	@Override
	public void loadError() {
		loading(false);
		if (getActivity() != null) {
			mRecyclerview.setIsEnabled(true);
			mDataBinding.refreshrvGoodscollectionfragment.loadComplete();
			if (currentPage == 1) {
				((MyCollectionActivity) getActivity()).getMycollectionToolBarBinding().tvTitleBarRight.setVisibility
						(View.GONE);
			}
			currentPage--;
		}
	}

	/**
	 * Removes the rows whose bpid appears in the returned list. Each matched entry is taken out of
	 * the returned list, so it removes at most one local row. i is stepped back so the row that
	 * slides into the freed index is checked too. Example: with rows A, B and C and B returned, B
	 * is removed at i=1, i goes back to 0, and the loop resumes at 1 with C.
	 */
	@Override
	public void deleteDataSuccess(List<GoodsCollectionModel> goodsCollectionModels) {
		loading(false);
		if (goodsCollectionModels != null) {
			for (int i = 0; i < mTotalData.size(); i++) {
				for (int j = 0; j < goodsCollectionModels.size(); j++) {
					if (mTotalData.get(i).getBpid()
							.equals(goodsCollectionModels.get(j).getBpid())) {
						goodsCollectionModels.remove(j);
						mTotalData.remove(i);
						i--;
						break;
					}
				}
			}

		}
		toggleDeleteAllVisible();
		// Once the last loaded row is gone, the list reloads from page 1 to pick up any rows on
		// pages not yet fetched.
		if (mTotalData.size() == 0) {
			currentPage = 1;
			loading(true);
			getPresenter().getGoodsCollectionData(PAGESIZE, currentPage);
		}
		if (mRecyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerview.isComputingLayout()) {
			mGoodsCollectionAdapter.notifyDataSetChanged();
		} else {
			mRecyclerview.post(mNotifyAdapter);
		}
	}

	@Override
	public void deleteDataError() {
		loading(false);
	}

	@Override
	public boolean onLoadMore() {
		// Load-more is refused in edit mode. Otherwise the list is disabled until loadDataSuccess
		// or loadError enables it again.
		if (MyCollectionActivity.model.equals("model_edit")) {
			return false;
		}
		mRecyclerview.setIsEnabled(false);
		getPresenter().getGoodsCollectionData(PAGESIZE, ++currentPage);
		return true;
	}

	@Override
	public void onToolbarLeftClick() {

	}

	@Override
	public void onToolbarRightClick() {

	}

	@Override
	public void onClick(View v) {
		// Tapping the select-all row flips the master checkbox, which in turn runs
		// onCheckedChanged.
		if (v.getId() == R.id.ll_goodscollectionfragment_selectall) {
			boolean isChecked = mDataBinding.cbGoodscollectionfragmentDeleteall.isChecked();
			mDataBinding.cbGoodscollectionfragmentDeleteall.setChecked(!isChecked);
		} else if (v.getId() == R.id.tv_goodscollectionfragment_deleteall) {
			// Collects the bpids of every row whose delete flag is set and sends them in one
			// request.
			List<String> bpids = new ArrayList<>();
			for (GoodsCollectionModel bean : mTotalData) {
				if (bean.isDeleted()) {
					bpids.add(bean.getBpid());
				}
			}
			final String[] s = new String[bpids.size()];
			bpids.toArray(s);
			getPresenter().deleteGoodsCollectionData(s);
			loading(true);
		} else if (v.getId() == R.id.bt_goodscollectionfragment_searchgoods) {
			// Posts a tab switch to index 2 and closes the collection screen.
			EventBus.getDefault().post(new SetIndexTab(2));
			getActivity().finish();
		}
	}

	/**
	 * The batch-delete bar is shown only when rows exist and the mode is "model_edit". It is
	 * hidden in "model_nor_edit" or when the list is empty; any other mode value leaves it
	 * unchanged.
	 */
	public void toggleDeleteAllVisible() {
		if (mTotalData.size() > 0) {
			if ("model_nor_edit".equals(MyCollectionActivity.model)) {
				mDataBinding.llGoodscollectionfragmentDeleteall.setVisibility(View.GONE);
			} else if ("model_edit".equals(MyCollectionActivity.model)) {
				mDataBinding.llGoodscollectionfragmentDeleteall.setVisibility(View.VISIBLE);
			}
		} else {
			mDataBinding.llGoodscollectionfragmentDeleteall.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		// Closes the dialog if it is open and drops the reference before the fragment goes away.
		dismissDeleteDialog();
		mDeleteGoodsDialog = null;
		super.onDestroy();
	}

	private void dismissDeleteDialog() {
		if (mDeleteGoodsDialog != null && mDeleteGoodsDialog.isShowing()) {
			mDeleteGoodsDialog.dismiss();
		}
	}

	private void showDialog() {
		if (mDeleteGoodsDialog != null && !mDeleteGoodsDialog.isShowing()) {
			mDeleteGoodsDialog.show();
		}
	}

	/**
	 * Positions come from view tags that the adapter sets on each button, keyed by the button's
	 * id.
	 */
	@Override
	public void onItemButtonClick(final View view) {
		final int id = view.getId();
		if (id == R.id.iv_goodscollection_shopcart) {
			final int position = (int) view
					.getTag(R.id.iv_goodscollection_shopcart);
			//商品加入购物车
			ShoppingDialogEntity tEntity = new ShoppingDialogEntity();
			tEntity.setImgurl(mTotalData.get(position).getImgurl());
			// Promotions and units are copied into the dialog entity only when they are ArrayList
			// instances, since the setters take that type.
			if (mTotalData.get(position).getAllPromotionVO() instanceof ArrayList) {
				tEntity.setPromotionlist((ArrayList) mTotalData.get(position)
						.getAllPromotionVO());
			}
			if (mTotalData.get(position).getUnits() instanceof ArrayList) {
				tEntity.setUnits((ArrayList) mTotalData.get(position)
						.getUnits());
			}

			ShoppingDialog shoppingDialog = new ShoppingDialog(
					getActivity(), tEntity,
					new IShoppingDialogInterface() {
						@Override
						public void sureBtnClick(Units units, int count) {
							// 发送网络请求
							if (TextUtils.isEmpty(mTotalData.get(position).getPriceno())) {
								MyToast.show(getContext(),"该价格是指导价格，无法直接购买。如需购买请联系销售人员。");
								return;
							}
							loading(true);
							ProductModel productModel = new ProductModel();
							// Product, department and warehouse fields come from the collected
							// row, while unit, price number and price come from the Units chosen
							// in the dialog.
							productModel.mobileCartAdd(
											mTotalData.get(
													position)
													.getProdid(),
											count + "",
											units.getUnit(),
											mTotalData.get(
													position)
													.getDpid(),
											mTotalData.get(
													position)
													.getDeptId(),
											units.getPriceno(),
											units.getPrice(),
											mTotalData.get(
													position)
													.getWhs())
									.compose(
											new CloudCommonTransformer<>(GoodsCollectionFragment.this)
									)
									.subscribe(new CloudDefaultSubscriber<Object>(GoodsCollectionFragment.this) {
										@Override
										public void onError(int code, String message) {
											super.onError(code, message);
											showToast(message);
											loading(false);
										}

										@Override
										public void onNext(Object o) {
											super.onNext(o);
											//加入购物车
											showToast("添加购物车成功");
											// Success is announced on two buses: the app's own
											// EventBus and greenrobot's, with the "gobackcart"
											// notification.
											EventBus.getDefault().post(new CartEvent());
											org.greenrobot.eventbus.EventBus.getDefault().post
													(new NotificationPostObserverParams("gobackcart", ""));
											loading(false);
										}
									});
						}
					});
			shoppingDialog.show();
		} else if (id == R.id.rl_itemgoodscollectionfragment_detail) {
			int position = (int) view
					.getTag(R.id.rl_itemgoodscollectionfragment_detail);
			String dpid = mTotalData.get(position).getDpid();
			Bundle bundle = new Bundle();
			bundle.putString("dpid", dpid);
			// Opened for a result so the list can reload when the detail screen returns.
			forwardForResult(
					WebProductDetailActivity.class.getName(), bundle,
					REQUESTCODE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads on any result code for this request, including a cancel.
		if (requestCode == REQUESTCODE) {
			refreshData();
		}
	}

	/**
	 * Clears the rows and notifies first, so old rows disappear before page 1 arrives.
	 */
	private void refreshData() {
		mTotalData.clear();
		currentPage = 1;
		loading(true);
		mGoodsCollectionAdapter.notifyDataSetChanged();
		getPresenter().getGoodsCollectionData(PAGESIZE, currentPage);
	}


	@Override
	public void onDeleteCheckBoxChanged(View v, boolean isChecked) {
		int position = (Integer) v.getTag(R.id.cb_itemgoodscollectionfragment_delete);
		mTotalData.get(position).setDeleted(isChecked);
		mDataBinding.cbGoodscollectionfragmentDeleteall.setOnCheckedChangeListener(null);
		mDataBinding.cbGoodscollectionfragmentDeleteall.setChecked(isAllDataDelete());
		mDataBinding.cbGoodscollectionfragmentDeleteall.setOnCheckedChangeListener(this);
		if (mRecyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerview.isComputingLayout()) {
			mGoodsCollectionAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setAlldataDelete(isChecked);
		if (mRecyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerview.isComputingLayout()) {
			mGoodsCollectionAdapter.notifyDataSetChanged();
		} else {
			mRecyclerview.post(mNotifyAdapter);
		}
	}

	/**
	 * Sets every loaded row's delete flag to the given state; a null list is left alone.
	 */
	private void setAlldataDelete(boolean isChecked) {
		if (isChecked) {
			if (mTotalData != null) {
				for (GoodsCollectionModel model : mTotalData) {
					model.setDeleted(true);
				}
			}
		} else {
			if (mTotalData != null) {
				for (GoodsCollectionModel model : mTotalData) {
					model.setDeleted(false);
				}
			}
		}
	}

	/**
	 * True only when every row is flagged; an empty list gives true and a null list gives false.
	 */
	private boolean isAllDataDelete() {
		boolean isAllDelete = false;
		if (mTotalData != null) {
			isAllDelete = true;
			for (GoodsCollectionModel bean : mTotalData) {
				if (!bean.isDeleted()) {
					isAllDelete = false;
					break;
				}
			}
		}
		return isAllDelete;
	}

}
