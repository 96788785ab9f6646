/*
 * Shows a seller's goods in three tabs, two goods lists and a category list, each with its own
 * RefreshLayout, adapter and last-page flag, and loads them page by page over HttpConnection with
 * this fragment as the callback. Tab clicks go through onClick to changeTab, which swaps the
 * visible panel, repoints mCurrentRefreshLayout and mCurrentAdapter, resets the shared PageModel
 * and starts a request. Pull-down and bottom-load listeners move the page number and lastPageNum.
 * onSuccess, dispatched by request code, then uses those values to decide whether a page replaces
 * the list, extends it or overwrites its tail. The same onSuccess also handles the door and top
 * toggles, share data and other codes that trigger a reload.
 */
package com.calrezo.seller2.commodity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.adapter.ClassifyAdapter;
import com.calrezo.seller2.commodity.adapter.SalesAdapter;
import com.calrezo.seller2.commodity.adapter.UndercarriageAdapter;
import com.calrezo.seller2.commodity.model.GoodsClassifyModel;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.PageModel;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.common.onekeyshare.ShareUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.widget.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the base class for getPageModel, requestGoodsList, the refresh flags and the empty
 * views; one PageModel serves all three tabs, so every tab switch resets it.
 */
public class CommodityFragment extends BaseCommodityFragment {

	private ListView mLvSales;

	private ListView mLvUndercarriage;

	private ListView mLvClassify;

	private TextView mSales;

	private TextView mUndercarriage;

	private TextView mClassify;

	private LinearLayout mSubSales;

	private LinearLayout mSubUndercarriage;

	private RelativeLayout mSubClassify;

	/**
	 * Refresh layout of the visible tab; onRefreshComplete, onFailure and onRetry act on this one,
	 * so changeTab must switch it before the tab's request goes out.
	 */
	private RefreshLayout mCurrentRefreshLayout;

	/**
	 * Adapter of the visible tab, read by both goods list item listeners; it starts as the sales
	 * adapter.
	 */
	private DataAdapter mCurrentAdapter;

	/**
	 * Goods item set from outside through setOpGoodsModel; it is removed from the sales adapter
	 * when a 1002 response succeeds.
	 */
	private GoodsModel mOpGoodsModel;

	private SalesAdapter mSalesAdapter;

	private UndercarriageAdapter mUndercarriageAdapter;

	private ClassifyAdapter mClassifyAdapter;

	/** 0-已上架，1-未上架，2-商品分类 */
	private int currentGoodsState = SALES_GOODS_STATE;

	/**
	 * 0, 1 or 2 for the last tab tapped, set even when that tab was already showing;
	 * onActivityResult reloads by this value.
	 */
	private int mTabIndex;

	private RefreshLayout mSalesRefreshLayout;

	private RefreshLayout mUndercarriageRefreshLayout;

	private RefreshLayout mClassifyRefreshLayout;

	/**
	 * Set from the response's isLast field, where 1 means last and a missing or non-integer field
	 * also counts as last, and reset by pull-down; while true, a bottom load only shows a toast.
	 */
	private boolean isSaleLastPage;
	private boolean isUnderSaleLastPage;
	private boolean isClassifyLastPage;

	/**
	 * First entry of a page-1 category response, kept apart from the category adapter and shown in
	 * its own row.
	 */
	private GoodsClassifyModel mNoClassifyModel;

	/**
	 * Callback of the latest requestDoor or requestTop call; one field serves both, so a second
	 * call before the first response replaces it. onSuccess calls it for codes 1017 to 1020.
	 */
	private DataAdapter.ItemCallback mItemCallback;

	private TextView searcherTv;

	private TextView backGround;

	public void setOpGoodsModel(GoodsModel mOpGoodsModel) {
		this.mOpGoodsModel = mOpGoodsModel;
	}

	public GoodsClassifyModel getNoClassifyModel() {
		return mNoClassifyModel;
	}

	/** 上门 / 取消上门：opType 1-上门，2-取消 */
	public void requestDoor(String goodsId, String opType, DataAdapter.ItemCallback itemCallback) {
		// An empty id or type sends nothing. opType "1" maps to request code 1017 and "2" to 1018;
		// any other value leaves cmd at -1, so no request is made, though the callback is still
		// stored.
		if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(opType)) {
			mItemCallback = itemCallback;
			HttpRequestModel model = new HttpRequestModel();
			HttpConnection connection = new HttpConnection(this, model);
			Map<String, String> params = new HashMap<String, String>();
			params.put("goodsid", goodsId);
			params.put("optype", opType);
			int cmd = -1;
			if (opType.equals("1")) {
				cmd = 1017;
			} else if (opType.equals("2")) {
				cmd = 1018;
			}
			if (cmd != -1) {
				connection.request(getActivity(), cmd, 1, "/portal/store/tohome.do", params);
			}
		}
	}

	/** 置顶 / 取消置顶：opType 1-置顶，2-取消 */
	public void requestTop(String goodsId, String opType, DataAdapter.ItemCallback itemCallback) {
		// Same shape as requestDoor, with codes 1019 and 1020 and a different path; the response
		// lands in onSuccess under those codes.
		if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(opType)) {
			mItemCallback = itemCallback;
			HttpRequestModel model = new HttpRequestModel();
			HttpConnection connection = new HttpConnection(this, model);
			Map<String, String> params = new HashMap<String, String>();
			params.put("goodsid", goodsId);
			params.put("optype", opType);
			int cmd = -1;
			if (opType.equals("1")) {
				cmd = 1019;
			} else if (opType.equals("2")) {
				cmd = 1020;
			}
			if (cmd != -1) {
				connection.request(getActivity(), cmd, 1, "/portal/store/recomment.do", params);
			}
		}
	}

	@Override
	protected int getViewId() {
		return R.layout.hele_commodity;
	}

	@Override
	protected void initView(View view) {
		// Views, listeners and adapters of all three tabs are wired inside this guard; the code
		// after it still reads view and the fields set here.
		if (view != null) {
			searcherTv = (TextView) view.findViewById(R.id.searcher_tv);
			searcherTv.setOnClickListener(this);
			goodsSearchRg = (RadioGroup) view.findViewById(R.id.goods_choose_rg);
			mBack = view.findViewById(R.id.back);
			mBack.setOnClickListener(this);

			mSales = (TextView) view.findViewById(R.id.sales);
			mSales.setOnClickListener(this);
			mUndercarriage = (TextView) view.findViewById(R.id.undercarriage);
			mUndercarriage.setOnClickListener(this);
			mClassify = (TextView) view.findViewById(R.id.classify);
			mClassify.setOnClickListener(this);

			mSubSales = (LinearLayout) view.findViewById(R.id.include_sales);
			mSubUndercarriage = (LinearLayout) view
					.findViewById(R.id.include_undercarriage);
			mSubClassify = (RelativeLayout) view
					.findViewById(R.id.include_classify);

			// 销售中的商品
			mSalesRefreshLayout = (RefreshLayout) mSubSales
					.findViewById(R.id.sales_refresh_layout);
			mLvSales = (ListView) mSubSales.findViewById(R.id.lv_sales);
			mSalesAdapter = new SalesAdapter(getOwnerActivity(), this);

			backGround = (TextView)view.findViewById(R.id.new_classify_label);

			// 当RefreshView刷新时候产生监听
			mSalesRefreshLayout
					.setOnInitRefreshLayoutListener(
							new RefreshLayout.OnInitRefreshLayoutListener() {

								@Override
								public void onDropDownRefresh(
										RefreshLayout mRefreshLayout) {
									// Pull-down starts over at page 1. A lastPageSize of -1 marks
									// the page size as unknown, so a bottom load before any
									// response keeps the current page number.
									PageModel pageModel = getPageModel();
									if (pageModel != null) {
										pageModel.setPageNum(1);
										pageModel.setLastPageNum(-1);
										pageModel.setLastPageSize(-1);
									}
									isSaleLastPage = false;
									requestGoodsList(currentGoodsState, false);
								}

								@Override
								public void onBottomLoad(
										RefreshLayout mRefreshLayout) {
									// Past the last page, the bottom spinner is stopped and a
									// toast says this is already the last page.
									if (isSaleLastPage) {
										mRefreshLayout.setBottomLoading(false);
										MyToast.show(getOwnerActivity(),
												"已经是最后一页");
									} else {
										PageModel pageModel = getPageModel();
										if (pageModel != null) {
											// Next page number: with an unknown last size (-1) the
											// current page is kept; a full last page, equal to
											// pageSize, moves on to the next page; a short page
											// fetches the same page again to pick up new items.
											// Example: with pageSize 20 and 20 items on page 1,
											// pageNo becomes 2.
											int pageNo = pageModel.getPageNum();
											if (pageModel.getLastPageSize() != -1) {
												if (pageModel
														.getLastPageSize() == pageModel
														.getPageSize()) {
													pageNo = pageModel
															.getPageNum() + 1;
												} else {
													pageNo = pageModel
															.getPageNum();
												}
											}

											// lastPageNum is set one below the new page when
											// moving on and equal to it when repeating, and
											// onSuccess compares pageNum with lastPageNum + 1 to
											// tell append from overwrite. Example: going from 1 to
											// 2 gives lastPageNum 1, and 2 == 1 + 1 appends;
											// repeating page 2 gives lastPageNum 2, so the
											// response overwrites the tail.
											if (pageModel.getPageNum() == pageNo) {
												pageModel
														.setLastPageNum(pageNo);
											} else {
												pageModel
														.setLastPageNum(pageNo - 1);
											}
											pageModel.setPageNum(pageNo);
											requestGoodsList(currentGoodsState,
													false);
										}
									}
								}
							}, mSalesAdapter);
			// Reads mCurrentAdapter, not this list's own adapter; a position at or beyond its
			// count opens the detail fragment with no goods entry.
			mLvSales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Bundle bundle = new Bundle();
					if (mCurrentAdapter != null) {
						int count = mCurrentAdapter.getCount();
						if (position < count) {
							GoodsModel goodsModel = (GoodsModel) mCurrentAdapter.getItemT(position);
							bundle.putSerializable("goods", goodsModel);
						}
					}
					getOwnerActivity().forwardFragment(new GoodsDetailsFragment(), bundle);
				}
			});

			// 下架的商品
			mUndercarriageRefreshLayout = (RefreshLayout) mSubUndercarriage
					.findViewById(R.id.undercarriage_refresh_layout);
			mLvUndercarriage = (ListView) mSubUndercarriage
					.findViewById(R.id.lv_undercarriage);
			mUndercarriageAdapter = new UndercarriageAdapter(getOwnerActivity(), this);

			// 当RefreshView刷新时候产生监听
			mUndercarriageRefreshLayout
					.setOnInitRefreshLayoutListener(
							new RefreshLayout.OnInitRefreshLayoutListener() {

								@Override
								public void onDropDownRefresh(
										RefreshLayout mRefreshLayout) {
									PageModel pageModel = getPageModel();
									if (pageModel != null) {
										pageModel.setPageNum(1);
										pageModel.setLastPageNum(-1);
										pageModel.setLastPageSize(-1);
									}
									// Same paging as the sales list but with its own last-page
									// flag; the request uses currentGoodsState, which changeTab
									// set to this tab.
									isUnderSaleLastPage = false;
									requestGoodsList(currentGoodsState, false);
								}

								@Override
								public void onBottomLoad(
										RefreshLayout mRefreshLayout) {
									if (isUnderSaleLastPage) {
										mRefreshLayout.setBottomLoading(false);
										MyToast.show(getOwnerActivity(),
												"已经是最后一页");
									} else {
										PageModel pageModel = getPageModel();
										if (pageModel != null) {
											int pageNo = pageModel.getPageNum();
											if (pageModel.getLastPageSize() != -1) {
												if (pageModel
														.getLastPageSize() == pageModel
														.getPageSize()) {
													pageNo = pageModel
															.getPageNum() + 1;
												} else {
													pageNo = pageModel
															.getPageNum();
												}
											}

											if (pageModel.getPageNum() == pageNo) {
												pageModel
														.setLastPageNum(pageNo);
											} else {
												pageModel
														.setLastPageNum(pageNo - 1);
											}
											pageModel.setPageNum(pageNo);
											requestGoodsList(currentGoodsState,
													false);
										}
									}
								}
							}, mUndercarriageAdapter);
			// Same item handling as the sales list, again through mCurrentAdapter.
			mLvUndercarriage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Bundle bundle = new Bundle();
					if (mCurrentAdapter != null) {
						int count = mCurrentAdapter.getCount();
						if (position < count) {
							GoodsModel goodsModel = (GoodsModel) mCurrentAdapter.getItemT(position);
							bundle.putSerializable("goods", goodsModel);
						}
					}
					getOwnerActivity().forwardFragment(new GoodsDetailsFragment(), bundle);
				}
			});

			// 商品分类
			mClassifyRefreshLayout = (RefreshLayout) mSubClassify.findViewById(
					R.id.classify_refresh_layout);
			mLvClassify = (ListView) mSubClassify
					.findViewById(R.id.lv_classify);
			mClassifyAdapter = new ClassifyAdapter(getOwnerActivity(), this);

			// 当RefreshView刷新时候产生监听
			mClassifyRefreshLayout
					.setOnInitRefreshLayoutListener(
							new RefreshLayout.OnInitRefreshLayoutListener() {

								@Override
								public void onDropDownRefresh(
										RefreshLayout mRefreshLayout) {
									PageModel pageModel = getPageModel();
									if (pageModel != null) {
										pageModel.setPageNum(1);
										pageModel.setLastPageNum(-1);
										pageModel.setLastPageSize(-1);
									}
									// The category list restarts through requestGoodsClassifyList
									// instead of requestGoodsList.
									isClassifyLastPage = false;
									requestGoodsClassifyList();
								}

								@Override
								public void onBottomLoad(
										RefreshLayout mRefreshLayout) {
									// The category bottom load checks its own last-page flag, then
									// shows the spinner on the current layout before requesting.
									if (isClassifyLastPage) {
										mRefreshLayout.setBottomLoading(false);
										MyToast.show(getOwnerActivity(),
												"已经是最后一页");
									} else {
										PageModel pageModel = getPageModel();
										if (pageModel != null) {
											int pageNo = pageModel
													.getPageNum();
											if (pageModel
													.getLastPageSize() != -1) {
												if (pageModel
														.getLastPageSize() == pageModel
														.getPageSize()) {
													pageNo = pageModel
															.getPageNum() + 1;
												} else {
													pageNo = pageModel
															.getPageNum();
												}
											}

											if (pageModel.getPageNum() == pageNo) {
												pageModel
														.setLastPageNum(pageNo);
											} else {
												pageModel
														.setLastPageNum(pageNo - 1);
											}
											pageModel.setPageNum(1);
											mCurrentRefreshLayout
													.showRefreshing(true);
											requestGoodsClassifyList();
										}
									}
								}
							}, mClassifyAdapter);
		}

		// The sales tab is shown first, so the current layout and adapter start on it, matching
		// the initial currentGoodsState.
		mCurrentRefreshLayout = mSalesRefreshLayout;
		mCurrentAdapter = mSalesAdapter;
		// 新建分类
		View.OnClickListener goodsOpListener =  new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClassifyAdapter.getCount() >= 20) {
					MyToast.show(getOwnerActivity(), "最多能创建20个分类");
				} else {
					CustomDialog.showInputDialog(
							getOwnerActivity(),
							"新建分类",
							"",
							new CustomDialog.DialogClickListener() {
								@Override
								public void confirm() {

								}

								@Override
								public void confirm(String content) {
									requestGoodsClassifyOp("", ADD_GOODS_CLASSIFY, content);
								}

								@Override
								public void cancel() {

								}
							}, "", 8);

				}
			}
		};
		view.findViewById(R.id.new_classify_layout).setOnClickListener(goodsOpListener);
		backGround.setOnClickListener(goodsOpListener);
		view.findViewById(R.id.new_classify_label).setOnClickListener(goodsOpListener);

		// Swaps the label background on press and release; returning false lets the click listener
		// still run.
		backGround.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					v.setBackgroundResource(R.drawable.new_classify_red);
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					v.setBackgroundResource(R.drawable.new_classify);
				}
				return false;
			}
		});

		// 默认显示的是上架的商品（加载网络数据）
		mCurrentRefreshLayout.showRefreshing(false);
		requestGoodsList(currentGoodsState,true);
		// 商品筛选标签切换
		goodsSearchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (!mSalesAdapter.isEmpty()){
					mSalesAdapter.clear();
				}
				if (checkedId == R.id.all_goods_rb){
					allSelected = true;
					requestGoodsList(currentGoodsState,"","1",true);
				}else if (checkedId == R.id.home_goods_rb){
					allSelected = false;
					requestGoodsList(currentGoodsState,"","2",true);
				}
				Logger.i("mytag","=============allselected:"+allSelected);
			}
		});

	}

	/**
	 * Filter radio group found in initView; its listener reloads the sales list.
	 */
	private RadioGroup goodsSearchRg;

	/**
	 * True while the all-goods filter button is checked; only the filter radio group changes it.
	 */
	private boolean allSelected = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String[] actions = {"com.sales.goods.state.action","com.undercarriage.goods.state.action",
							"com.add.goods.count.action","com.del.goods.count.action"};
	}

	/**
	 * Each case does nothing more than set mTabIndex when its tab is already current. Otherwise it
	 * shows one panel, restyles the three tab labels, repoints the current layout and adapter and
	 * sets currentGoodsState before loading.
	 */
	private void changeTab(int id) {
		switch (id) {
		case R.id.undercarriage:
		case R.id.layout_undercarriage:
			if (searcherTv != null && searcherTv.getVisibility() == View.VISIBLE)
				searcherTv.setVisibility(View.GONE);
			mTabIndex = 1;
			if (currentGoodsState != UNDERCARRIAGE_GOODS_STATE) {
				if (mSubSales.getVisibility() == View.VISIBLE)
					mSubSales.setVisibility(View.GONE);
				if (mSubUndercarriage.getVisibility() == View.GONE)
					mSubUndercarriage.setVisibility(View.VISIBLE);
				if (mSubClassify.getVisibility() == View.VISIBLE)
					mSubClassify.setVisibility(View.GONE);

				mSales.setTextColor(getResources().getColor(
						R.color.common_white));
				mUndercarriage.setTextColor(getResources().getColor(
						R.color.ywd_red));
				mClassify.setTextColor(getResources().getColor(
						R.color.common_white));

				mSales.setBackgroundResource(R.drawable.tab_left_normal);
				mUndercarriage
						.setBackgroundResource(R.drawable.tab_middle_pressed);
				mClassify.setBackgroundResource(R.drawable.tab_right_normal);

				mCurrentRefreshLayout = mUndercarriageRefreshLayout;
				mCurrentAdapter = mUndercarriageAdapter;

				currentGoodsState = UNDERCARRIAGE_GOODS_STATE;

				// When the tab has data and none of the watched refresh flags is set, the load
				// goes ahead with no spinner. Otherwise the layout's Boolean tag decides: false
				// skips the load and keeps what is shown, while true or no tag sets it to false,
				// clears the matching flag and shows the spinner.
				if (!mUndercarriageAdapter.isEmpty()
						&& !mIsSalesGoodsStateRefreshing
						&& !mIsDelGoodsCountRefreshing) {

				} else {
					Boolean reload = (Boolean) mUndercarriageRefreshLayout
							.getTag();
					if (reload != null && reload == false) {
						break;
					} else {
						mUndercarriageRefreshLayout.setTag(false);
						if (mIsSalesGoodsStateRefreshing) {
							mIsSalesGoodsStateRefreshing = false;
						}
						mUndercarriageRefreshLayout.setRefreshing(true);
					}
				}
				// Items are cleared and the page model reset, so the response is treated as a
				// fresh page 1.
				if (!mUndercarriageAdapter.isEmpty()) {
					mUndercarriageAdapter.clear(false);
				}
				resetPageModel();
				requestGoodsList(currentGoodsState, false);
			}
			break;

		case R.id.layout_sales:
		case R.id.sales:
			mTabIndex = 0;
			if (currentGoodsState != SALES_GOODS_STATE) {
				if (mSubSales.getVisibility() == View.GONE)
					mSubSales.setVisibility(View.VISIBLE);
				if (mSubUndercarriage.getVisibility() == View.VISIBLE)
					mSubUndercarriage.setVisibility(View.GONE);
				if (mSubClassify.getVisibility() == View.VISIBLE)
					mSubClassify.setVisibility(View.GONE);
				if (searcherTv != null && searcherTv.getVisibility() != View.VISIBLE)
					searcherTv.setVisibility(View.VISIBLE);

				mSales.setTextColor(getResources().getColor(R.color.ywd_red));
				mUndercarriage.setTextColor(getResources().getColor(
						R.color.common_white));
				mClassify.setTextColor(getResources().getColor(
						R.color.common_white));

				mSales.setBackgroundResource(R.drawable.tab_left_pressed);
				mUndercarriage
						.setBackgroundResource(R.drawable.tab_middle_normal);
				mClassify.setBackgroundResource(R.drawable.tab_right_normal);

				mCurrentRefreshLayout = mSalesRefreshLayout;
				mCurrentAdapter = mSalesAdapter;

				currentGoodsState = SALES_GOODS_STATE;

				// Same tag check as the other tabs, but this tab watches
				// mIsUndercarriageGoodsStateRefreshing and mIsDelGoodsCountRefreshing.
				if (!mSalesAdapter.isEmpty()
						&& !mIsUndercarriageGoodsStateRefreshing
						&& !mIsDelGoodsCountRefreshing) {
				} else {
					Boolean reload = (Boolean) mSalesRefreshLayout.getTag();
					if (reload != null && reload == false) {
						break;
					} else {
						mSalesRefreshLayout.setTag(false);
						if (mIsUndercarriageGoodsStateRefreshing) {
							mIsUndercarriageGoodsStateRefreshing = false;
						}
						mSalesRefreshLayout.setRefreshing(true);
					}
				}
				if (!mSalesAdapter.isEmpty()) {
					mSalesAdapter.clear(false);
				}
				resetPageModel();
				requestGoodsList(currentGoodsState, false);
			}
			break;
		case R.id.layout_classify:
		case R.id.classify:
			if (searcherTv != null && searcherTv.getVisibility() == View.VISIBLE)
				searcherTv.setVisibility(View.GONE);
			mTabIndex = 2;
			// The category tab compares against the literal 2 and loads through
			// requestGoodsClassifyList.
			if (currentGoodsState != 2) {
				if (mSubSales.getVisibility() == View.VISIBLE)
					mSubSales.setVisibility(View.GONE);
				if (mSubUndercarriage.getVisibility() == View.VISIBLE)
					mSubUndercarriage.setVisibility(View.GONE);
				if (mSubClassify.getVisibility() == View.GONE)
					mSubClassify.setVisibility(View.VISIBLE);

				mSales.setTextColor(getResources().getColor(
						R.color.common_white));
				mUndercarriage.setTextColor(getResources().getColor(
						R.color.common_white));
				mClassify.setTextColor(getResources().getColor(R.color.ywd_red));

				mSales.setBackgroundResource(R.drawable.tab_left_normal);
				mUndercarriage
						.setBackgroundResource(R.drawable.tab_middle_normal);
				mClassify.setBackgroundResource(R.drawable.tab_right_pressed);

				mCurrentRefreshLayout = mClassifyRefreshLayout;
				mCurrentAdapter = mClassifyAdapter;

				currentGoodsState = 2;

				// The category tab checks the add and delete count flags; only the add flag is
				// cleared when it reloads.
				if (!mClassifyAdapter.isEmpty() && !mIsAddGoodsCountRefreshing
						&& !mIsDelGoodsCountRefreshing) {
				} else {
					Boolean reload = (Boolean) mClassifyRefreshLayout.getTag();
					if (reload != null && reload == false) {
						break;
					} else {
						mClassifyRefreshLayout.setTag(false);
						if (mIsAddGoodsCountRefreshing) {
							mIsAddGoodsCountRefreshing = false;
						}
						mClassifyRefreshLayout.setRefreshing(true);
					}
				}
				if (!mClassifyAdapter.isEmpty()) {
					mClassifyAdapter.clear(false);
				}
				resetPageModel();
				requestGoodsClassifyList();
			}
			break;
		}
	}

	/**
	 * Back to page 1 with page size 20.
	 */
	private void resetPageModel() {
		// lastPageSize 0 differs from the -1 that pull-down sets. With 0 the size counts as known
		// and unequal to 20, so a bottom load before any response repeats page 1.
		PageModel pageModel = getPageModel();
		if (pageModel != null) {
			pageModel.setPageNum(1);
			pageModel.setPageSize(20);
			pageModel.setLastPageSize(0);
			pageModel.setCursor(-1);
		}
	}

	@Override
	public void onClick(View view) {
		// Both the tab labels and their layout ids go to changeTab; back calls backFragment on the
		// owner activity, and the search label opens the goods search fragment.
		if (view != null) {
			switch (view.getId()) {
			case R.id.sales:
			case R.id.layout_sales:
			case R.id.undercarriage:
			case R.id.layout_undercarriage:
			case R.id.classify:
			case R.id.layout_classify:
				changeTab(view.getId());
				break;
			case R.id.back:
				getOwnerActivity().backFragment();
				break;
			case R.id.searcher_tv:
				goToSearcher();
				break;
			}
		}
	}

	private void goToSearcher(){
		getOwnerActivity().forwardFragment(new SearcherGoodsFragment());
	}



	@Override
	public void onRetry() {
		// Goods tabs retry through requestGoodsList with true; the category tab shows the spinner
		// itself before requesting.
		if (currentGoodsState == SALES_GOODS_STATE || currentGoodsState == UNDERCARRIAGE_GOODS_STATE) {
			requestGoodsList(currentGoodsState, true);
		} else {
			mCurrentRefreshLayout.showRefreshing(true);
			requestGoodsClassifyList();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All three tags go true so each tab reloads when it is next shown; then the tab last
		// tapped, per mTabIndex, is reloaded now.
		mSalesRefreshLayout.setTag(true);
		mUndercarriageRefreshLayout.setTag(true);
		mClassifyRefreshLayout.setTag(true);
		resetStateCode();
		if (mTabIndex == 0) {
			requestGoodsList(SALES_GOODS_STATE, true);
		} else if (mTabIndex == 1) {
			requestGoodsList(UNDERCARRIAGE_GOODS_STATE, true);
		} else if (mTabIndex == 2) {
			requestGoodsClassifyList();
		}
		if (currentGoodsState == SALES_GOODS_STATE || currentGoodsState == UNDERCARRIAGE_GOODS_STATE) {

		} else if (currentGoodsState == 2) {

		}
	}

	@Override
	protected void onReceive(Context context, Intent intent) {
		// Each known action sets one of the four refresh flags and clears the other three, and
		// changeTab reads them to decide whether a tab must reload. Unknown actions leave them
		// unchanged.
		if (intent != null) {
			String action = intent.getAction();
			if ("com.sales.goods.state.action".equals(action)) {
				mIsSalesGoodsStateRefreshing = true;
				mIsUndercarriageGoodsStateRefreshing = false;
				mIsAddGoodsCountRefreshing = false;
				mIsDelGoodsCountRefreshing = false;
			} else if ("com.undercarriage.goods.state.action".equals(action)) {
				mIsSalesGoodsStateRefreshing = false;
				mIsUndercarriageGoodsStateRefreshing = true;
				mIsAddGoodsCountRefreshing = false;
				mIsDelGoodsCountRefreshing = false;
			} else if ("com.add.goods.count.action".equals(action)) {
				mIsSalesGoodsStateRefreshing = false;
				mIsUndercarriageGoodsStateRefreshing = false;
				mIsAddGoodsCountRefreshing = true;
				mIsDelGoodsCountRefreshing = false;
			} else if ("com.del.goods.count.action".equals(action)) {
				mIsSalesGoodsStateRefreshing = false;
				mIsUndercarriageGoodsStateRefreshing = false;
				mIsAddGoodsCountRefreshing = false;
				mIsDelGoodsCountRefreshing = true;
			}
		}
	}

	@Override
	public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		// onRefreshComplete runs first for every response, so spinners stop even on paths that
		// return early.
		onRefreshComplete();
		if (headerModel != null) {
			if (headerModel.getState() == 0) {
				// Code 1015 feeds the sales adapter, 1016 the undercarriage adapter and 1006 the
				// category adapter.
				if (requestCode == 1015) {
					mSalesRefreshLayout.setEmptyView(null);

					try {
						// isLast equal to 1 marks the last page; a missing or non-integer field
						// also sets the flag, which stops further bottom loads.
						if (obj.getInt("isLast") == 1) {
							isSaleLastPage = true;
						} else {
							isSaleLastPage = false;
						}
					} catch (JSONException e) {
						e.printStackTrace();
						isSaleLastPage = true;
					}
					onRefreshComplete();
					if (obj != null) {
						String goodsListStr = obj.optString("goodsList");
						// An empty or missing goodsList string leaves the list and the page size
						// as they were.
						if (!TextUtils.isEmpty(goodsListStr)) {
							Type type = new TypeToken<ArrayList<GoodsModel>>() {
							}.getType();
							List<GoodsModel> goodsList = JsonUtils.parseJsonList(
									goodsListStr, type);
							if (goodsList != null && goodsList.size() > 0) {
								// Page 1 arriving in an empty adapter is inserted, and the method
								// returns at once, having already recorded the page size.
								if (getPageModel().getPageNum() == 1) {
									if (mSalesAdapter.isEmpty()) {
										getPageModel().setLastPageSize(
												goodsList.size());
										mSalesAdapter
												.insertList(0, goodsList);
										return;
									} else {
										// Pull-down on page 1 while data is shown: the fresh page
										// replaces the whole list, so later pages load again.
										List<GoodsModel> list = mSalesAdapter
												.getItems();
										if (list != null) {
											list.clear();
										}
										mSalesAdapter.insertList(0,
												goodsList);
									}
								} else {
									// A page number one above lastPageNum means a new page, so it
									// is appended. Otherwise the same page was fetched again after
									// a short page, so as many items as that short page held are
									// removed from the end of the list and the fresh copy is
									// appended. For example, with 33 items shown after a 13-item
									// page 2, fetching page 2 again drops items 20 to 32 and adds
									// the new ones.
									if(getPageModel().getPageNum() == getPageModel().getLastPageNum() + 1){ // append
										mSalesAdapter.append(goodsList);
									}else{
										List<GoodsModel> list = mSalesAdapter
												.getItems();
										List<GoodsModel> tempList = new ArrayList<GoodsModel>();
										if(list != null && list.size() > 0){
											int count = list.size();
											for(int i = count - getPageModel().getLastPageSize(); i < count; i++){
												tempList.add(list.get(i));
											}
											list.removeAll(tempList);
										}
										mSalesAdapter.append(goodsList);
									}
								}
								getPageModel().setLastPageSize(
										goodsList.size());
							} else {
								// An empty page after the first records size 0, so the next bottom
								// load repeats this page, and a toast says there is no more data.
								// An empty page 1 clears the list and shows the no-data view.
								if (getPageModel().getPageNum() > 1) {
									getPageModel().setLastPageSize(
											goodsList.size());
									MyToast.show(getOwnerActivity(), "没有更多数据");
									onRefreshComplete();
								} else {
									if (!mSalesAdapter.isEmpty()) {
										mSalesAdapter.clear();
									}
									if (mNoDataView != null){
										mSalesRefreshLayout.setEmptyView(mNoDataView);
									}
									getPageModel().setLastPageSize(0);
								}
							}
						}
					}
				} else if (requestCode == 1016) {
					// Same handling as code 1015 for the undercarriage adapter, with its own
					// no-data label on the second empty view.
					mUndercarriageRefreshLayout.setEmptyView(null);

					try {
						if (obj.getInt("isLast") == 1) {
							isUnderSaleLastPage = true;
						} else {
							isUnderSaleLastPage = false;
						}
					} catch (JSONException e) {
						e.printStackTrace();
						isUnderSaleLastPage = true;
					}
					onRefreshComplete();
					if (obj != null) {
						String goodsListStr = obj.optString("goodsList");
						if (!TextUtils.isEmpty(goodsListStr)) {
							Type type = new TypeToken<ArrayList<GoodsModel>>() {
							}.getType();
							List<GoodsModel> undercarriageList = JsonUtils.parseJsonList(
									goodsListStr, type);
							if (undercarriageList != null
									&& undercarriageList.size() > 0) {
								if (getPageModel().getPageNum() == 1) {
									if (mUndercarriageAdapter.isEmpty()) {
										getPageModel().setLastPageSize(
												undercarriageList.size());
										mUndercarriageAdapter.insertList(0,
												undercarriageList);
										return;
									} else {
										List<GoodsModel> list = mUndercarriageAdapter
												.getItems();
										if (list != null) {
											list.clear();
										}
										mUndercarriageAdapter.insertList(0,
												undercarriageList);
									}
								} else {
									if(getPageModel().getPageNum() == getPageModel().getLastPageNum() + 1){ // append
										mUndercarriageAdapter.append(undercarriageList);
									}else{
										List<GoodsModel> list = mUndercarriageAdapter
												.getItems();
										List<GoodsModel> tempList = new ArrayList<GoodsModel>();
										if(list != null && list.size() > 0){
											int count = list.size();
											for(int i = count - getPageModel().getLastPageSize(); i < count; i++){
												tempList.add(list.get(i));
											}
											list.removeAll(tempList);
										}
										mUndercarriageAdapter.append(undercarriageList);
									}
								}
								getPageModel().setLastPageSize(
										undercarriageList.size());
							} else {
								if (getPageModel().getPageNum() > 1) {
									getPageModel().setLastPageSize(
											undercarriageList.size());
									MyToast.show(getOwnerActivity(), "没有更多数据");
									onRefreshComplete();
								} else {
									if (!mUndercarriageAdapter.isEmpty()) {
										mUndercarriageAdapter.clear();
									}
									// The label is set on mNoDataView2 each time, because the
									// category response uses the same view with different text.
									if (mNoDataView2 != null){
										TextView noDataLabel = (TextView) mNoDataView2.findViewById(R.id.no_data_label);
										noDataLabel.setText("暂无历史商品");
										mUndercarriageRefreshLayout.setEmptyView(mNoDataView2);
									}
									getPageModel().setLastPageSize(0);
								}
							}
						}
					}
				} else if (requestCode == 1006) {
					// For categories, the first entry of a page-1 response is the no-category row,
					// not a list item.
					mClassifyRefreshLayout.setEmptyView(null);
					if (obj != null) {
						String classifyListStr = obj.optString("tagList");
						try {
							if (obj.getInt("isLast") == 1) {
								isClassifyLastPage = true;
							} else {
								isClassifyLastPage = false;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							isClassifyLastPage = true;
						}
						if (!TextUtils.isEmpty(classifyListStr)) {
							Type type = new TypeToken<ArrayList<GoodsClassifyModel>>() {
							}.getType();
							List<GoodsClassifyModel> classifyList = JsonUtils.parseJsonList(
									classifyListStr, type);
							if (classifyList != null && classifyList.size() > 0) {
								// The page size is recorded before the first entry is removed, so
								// it counts that entry.
								getPageModel().setLastPageSize(
										classifyList.size());
								if (getPageModel().getPageNum() == 1) {
									if (!mClassifyAdapter.isEmpty()) {
										mClassifyAdapter.clear();
									}
									// Example: a page-1 response of 5 entries keeps entry 0 in
									// mNoClassifyModel, shows its name followed by its goods count
									// in brackets, and puts the other 4 in the adapter.
									View v = getView();
									if (classifyList != null
											&& classifyList.size() >= 1) {
										GoodsClassifyModel model = classifyList
												.get(0);
										if (model != null) {
											mNoClassifyModel = model;

											String name = model
													.getTagName();
											if (!TextUtils.isEmpty(name)) {
												TextView tvName = (TextView) v
														.findViewById(R.id.name_classify);
												tvName.setText(name + " ("
														+ model.getGoodsCount()
														+ ")");
											}
											RelativeLayout mNoClassifyLayout = (RelativeLayout)v.findViewById(R.id.no_classify_layout);

											// Tapping the no-category row opens
											// ClassifyGoodsListFragment with this model and the
											// key value "0".
											mNoClassifyLayout
													.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View view) {
															Bundle bundle = new Bundle();
															bundle.putSerializable("no.classify.goods", model);
															bundle.putSerializable("key.classify.goods", "0");
															getOwnerActivity().forwardFragment(new ClassifyGoodsListFragment(), bundle);
														}
													});
										}
									}

									View mNoData2 = v.findViewById(R.id.no_data2);
									// A response holding only that first entry means there are no
									// other categories: a hint view with two labels replaces the
									// refresh layout. Otherwise the hint is hidden, the list is
									// shown and the entries from index 1 are appended.
									if (classifyList != null && classifyList.size() == 1) {
										if (mNoData2 != null) {
											TextView label1 = (TextView)mNoData2.findViewById(R.id.no_data_label);
											TextView label2 = (TextView)mNoData2.findViewById(R.id.no_data_label2);
											String str1 = "点击下方 \"新建分类\"即刻创建。";
											String str2 = "大家常用的分类有：吃喝玩乐、日用百货、美妆正品等";
											label1.setText(str1);
											label2.setText(str2);
											if (mNoData2.getVisibility() == View.GONE){
												mNoData2.setVisibility(View.VISIBLE);
											}
											if(mClassifyRefreshLayout.getVisibility() == View.VISIBLE){
												mClassifyRefreshLayout.setVisibility(View.GONE);
											}
										}
									} else {
										if (mNoData2.getVisibility() == View.VISIBLE){
											mNoData2.setVisibility(View.GONE);
										}

										if(mClassifyRefreshLayout.getVisibility() == View.GONE){
											mClassifyRefreshLayout.setVisibility(View.VISIBLE);
										}
										classifyList.remove(0); // remove no classify goods model

										mClassifyAdapter
												.append(classifyList);
									}
								} else {
									// Later pages are appended whole, without dropping their first
									// entry.
									onRefreshComplete();
									mClassifyAdapter.append(classifyList);
								}
							} else {
								// An empty page 1 shows mNoDataView2 with a label about goods that
								// have no category; unlike the goods lists, the page size is not
								// updated here.
								if (getPageModel().getPageNum() > 1) {
									MyToast.show(getOwnerActivity(), "没有更多数据");
									onRefreshComplete();
								} else {
									if (!mClassifyAdapter.isEmpty()) {
										mClassifyAdapter.clear();
									}
									if (mNoDataView2 != null){
										TextView noDataLabel = (TextView) mNoDataView2.findViewById(R.id.no_data_label);
										noDataLabel.setText("您暂无未分类的商品");
										mClassifyRefreshLayout.setEmptyView(mNoDataView2);
									}

								}
							}
						}
					}
				} else if (requestCode == 1017 || requestCode == 1018
						|| requestCode == 1019 || requestCode == 1020) { // 调整商品 上门、上门取消、置顶、置顶取消
					// The callback gets the header state, which is 0 on this path; the server
					// message is shown as a toast either way.
					if(mItemCallback != null){
						mItemCallback.itemCallback(headerModel.getState());
					}
					MyToast.show(getOwnerActivity(), headerModel.getMsg());
				} else if (requestCode == 4000) {
					// Code 4000 parses the shareInfo object and, when it parses, hands it to the
					// ShareUtils singleton and opens the share screen.
					if (obj != null) {
						String shareInfo = obj.optString("shareInfo");
						ShareInfo shareInfoModel = JsonUtils.parseJson(shareInfo, ShareInfo.class);
						if (shareInfoModel != null) {
								ShareUtils shareUtils =  ShareUtils.getInstance();
								shareUtils.setShareInfo(shareInfoModel);
								shareUtils.showShare(getOwnerActivity());
						}
					}
				} else {
					// For the remaining codes, 1007, 1008 and 1009 reload the category list, 1001
					// to 1003 reload the goods list, and any other code only shows the message.
					onRefreshComplete();
					if (requestCode == 1007
							|| requestCode == 1009
							|| requestCode == 1008) {
						mCurrentRefreshLayout.showRefreshing(true);
						requestGoodsClassifyList();
					} else if (requestCode == 1001
							|| requestCode == 1002
							|| requestCode == 1003) {
						// Request codes 1001 to 1003 change goods, so all three tabs are marked
						// stale and the current goods list is reloaded from page 1. For 1002,
						// mOpGoodsModel is removed from the sales list first, so it disappears
						// before the reload returns.
						mSalesRefreshLayout.setTag(true);
						mUndercarriageRefreshLayout.setTag(true);
						mClassifyRefreshLayout.setTag(true);

						if (requestCode == 1002) {
							mSalesAdapter.removeItem(mOpGoodsModel, true);
						}
						resetPageModel();
						requestGoodsList(currentGoodsState, true);
					}
					MyToast.show(getOwnerActivity(), headerModel.getMsg());
				}
			} else {
				// A non-zero state shows the server message and puts the load-fail view on the
				// list whose request returned it; other codes only get the toast.
				MyToast.show(getOwnerActivity(), headerModel.getMsg());
				if (requestCode == 1015) {
					mSalesRefreshLayout.setEmptyView(mLoadFailView);
				} else if (requestCode == 1016) {
					mUndercarriageRefreshLayout.setEmptyView(mLoadFailView);
				} else if (requestCode == 1006) {
					mClassifyRefreshLayout.setEmptyView(mLoadFailView);
				}
				onRefreshComplete();
			}
		}
	}

	@Override
	public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
		// The load-fail view goes on whichever tab is current when the failure arrives.
		super.onFailure(error, httpRequestModel);
		mCurrentRefreshLayout.setEmptyView(mLoadFailView);
		onRefreshComplete();
	}

	@Override
	protected void onRefreshComplete() {
		// Stops both the pull-down spinner and the bottom-load indicator on the current layout;
		// the other tabs' layouts are left as they are.
		if (mCurrentRefreshLayout.isRefreshing()) {
			mCurrentRefreshLayout.setRefreshing(false);
		}
		mCurrentRefreshLayout.setBottomLoading(false);
	}

}
