/*
 * Shows the account's balance details as a paged list that supports pull-down refresh and pull-up
 * load-more. Each request sends the current page number and size from getPageModel. On success the
 * response's group_list is flattened into header rows and entry rows inside the list that was
 * handed to the adapter, and the adapter is then notified. isRefresh blocks a second request while
 * one is still pending, and isLast stops load-more once the server reports the final page. A
 * failure, or a non-zero state, steps the page number back so the same page is asked for again.
 */
package com.calrezo.seller2.finance.fragment;

import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.refresh.BGANormalRefreshViewHolder;
import com.calrezo.seller2.common.refresh.BGARefreshLayout;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.finance.adapter.AccountDetailAdapter;
import com.calrezo.seller2.finance.adapter.UnRecordAccountAdapter;
import com.calrezo.seller2.finance.model.UnRecordAccountItemModel;
import com.calrezo.seller2.finance.model.UnRecordAccountListModel;
import com.calrezo.seller2.finance.model.UnRecordAccountTypeModel;
import com.calrezo.seller2.http.HttpConnection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：账户详情<br>
 */
public class AccountDetailFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
	
	private View gobackTextView;
	private ListView detailListView;
	/**
	 * The same list object is given to the adapter. onSuccess clears or appends to it and then
	 * calls notifyDataSetChanged.
	 */
	private List<UnRecordAccountTypeModel> list = new ArrayList<>();
	private AccountDetailAdapter adapter;
	private BGARefreshLayout mRefreshLayout;
	/**
	 * Taken from the response's isLast, where 1 means no more pages. It stays 0 before the first
	 * response, and optInt also gives 0 when the key is absent.
	 */
	int isLast;
	/**
	 * Set to true when a request is sent and back to false in both onSuccess and onFailure.
	 */
	private boolean isRefresh = false;
	
	@Override
	protected int getViewId() {
		return R.layout.fragment_account_detail;
	}
	
	@Override
	protected void initView(View view) {
		
		gobackTextView= view.findViewById(R.id.left);
		gobackTextView.setOnClickListener(this);
		
		detailListView = (ListView) view.findViewById(R.id.account_detail_lv);
		adapter = new AccountDetailAdapter(getOwnerActivity(), list);
		
		mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_cs);
		mRefreshLayout.setDelegate(this);
		// 设置下拉刷新和上啦加载更多的风格 BGANormalRefreshViewHolder构造方法中的第二个参数表示是否支持上拉加载更多
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
		
		mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
		
		detailListView.setAdapter(adapter);
		detailListView.setEmptyView(view.findViewById(R.id.tv_blank));
		
		// Loads the current page as soon as the view is built.
		obtionAccount();
	}
	
	/**
	 * Posts the request under code 1007. pagenum and pagesize are sent as decimal strings, for
	 * example "2" and "20".
	 */
	private void obtionAccount() {
		isRefresh = true;
		HttpConnection connection = new HttpConnection(this);
		Map<String, String> params = new HashMap<>();
		params.put("optype", "4");
		params.put("pagenum",  "" + getPageModel().getPageNum());
		params.put("pagesize", "" + getPageModel().getPageSize());
		
		HttpRequestModel model = new HttpRequestModel();
		model.setShowProgress(false);
		model.setRequestTag(1007);
		connection.request(
				getActivity(),
				1007,
				1,
				"https://",
				"/portal/balance/balancedetail.do",
				params);
	}
	
	@Override
	public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
		// Both indicators are stopped first, because the response may answer either a refresh or a
		// load-more.
		stopRefreshLayout();
		isRefresh = false;
		com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
		if (headerModel != null) {
			int state = headerModel.getState();
			switch (state) {
				case 0: {
					// Page 1 replaces the list, and later pages append to it.
					if (getPageModel().getPageNum() <= 1) {
						list.clear();
					}
					
					
					try {
						// If group_list is absent, optJSONArray returns null, and the exception is
						// caught below, where the adapter is still notified.
						String json = obj.optJSONArray("group_list").toString();
						Type type = new TypeToken<List<UnRecordAccountListModel>>() {
						}.getType();
						List<UnRecordAccountListModel> listTemp = JsonUtils.parseJsonList(json, type);
						isLast = obj.optInt("isLast");
						// Each header is followed by its own entries. For example, groups [A with
						// 2 entries, unnamed group with 1 entry] give the rows A, e1, e2, e3. An
						// unnamed group adds no header, but its entries are still added, each
						// linked back to its group.
						for(int i = 0; i < listTemp.size(); i ++){
							UnRecordAccountListModel listModel = listTemp.get(i);
							listModel.setTypeParent(UnRecordAccountAdapter.ITEM_TYPES[UnRecordAccountAdapter.ITEM_TYPE_TITLE]);
							if(listModel.getGroup_name() != null){
								list.add(listModel);
							}
							for(int j = 0; j < listModel.getUnRecordAccountItemModels().size(); j ++){
								UnRecordAccountItemModel itemModel = listModel.getUnRecordAccountItemModels().get(j);
								itemModel.setTypeParent(UnRecordAccountAdapter.ITEM_TYPES[UnRecordAccountAdapter.ITEM_TYPE]);
								itemModel.setmUnRecordAccountListModel(listModel);
								list.add(itemModel);
							}
						}
						adapter.notifyDataSetChanged();
						
						
					} catch (Exception e) {
						e.printStackTrace();
						adapter.notifyDataSetChanged();
					}
					break;
				}
				// Any non-zero state undoes the page step. A null headerModel leaves the page
				// number as it is.
				default:
					rollbackPageNum();
					break;
			}
		}
		
	}
	
	@Override
	public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
		isRefresh = false;
		// Rolling back lets the next load-more ask for the same page again.
		rollbackPageNum();
		stopRefreshLayout();
		MyToast.show(getOwnerActivity(), "网络异常");
	}
	
	private void rollbackPageNum() {
		// The page number never drops below 1. Page 3 becomes 2, while page 1 stays 1.
		if (getPageModel().getPageNum() > 1) {
			getPageModel().setPageNum(getPageModel().getPageNum() - 1);
		}
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The back view is the only view this fragment registers for clicks, so any click leaves
		// the fragment.
		getOwnerActivity().backFragment();
		
	}
	
	private void stopRefreshLayout() {
		mRefreshLayout.endLoadingMore();
		mRefreshLayout.endRefreshing();
	}
	
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// Pull-down restarts at page 1, so the next success clears the list before filling it. It
		// is refused while another page request is in flight.
		if (isRefresh) {
			refreshLayout.endRefreshing();
			return;
		}
		getPageModel().setPageNum(1);
		obtionAccount();
	}
	
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		boolean isLoadingMore = false;
		Logger.e("TAG~~~~", "" + isLast);
		// Returns true only when a new page request was actually started. On the last page the
		// indicators are stopped and a toast is shown. While a request is pending, nothing is sent
		// and false is returned.
		if (isLast == 1) {
			stopRefreshLayout();
			MyToast.show(getOwnerActivity(), "已经是最后一页了");
		} else if (!isRefresh){
			getPageModel().setPageNum(getPageModel().getPageNum() + 1);
			obtionAccount();
			isLoadingMore = true;
		}
		
		return isLoadingMore;
	}
}
