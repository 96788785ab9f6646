/*
 * Shows supplier search results in a pull-to-refresh list, with three mutually exclusive sort
 * filters and a category popup. The fragment reads a SearchParam from its arguments and hands it
 * to the injected presenter, which acts as the refresh and load-more listener and calls back into
 * the view methods here with each page of data. Each filter row keeps its state in its view tag: a
 * Boolean means active with that direction, and null means inactive. Tapping a row flips or starts
 * its direction, resets the other two rows, updates the presenter and starts a refresh. The
 * category label asks the presenter for a popup, which comes back through showCatePopWindow, and
 * the dismiss callback restores the label colour.
 */
package com.calrezo.cloudshopmodule.search.view.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierBasicSchemaEntity;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.search.adapter.SearchSupplierAdapter;
import com.calrezo.cloudshopmodule.search.presenter.SearchSupplierPresenter;
import com.calrezo.cloudshopmodule.search.view.SupplierCategoryPopWindow;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchSupplierView;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(SearchSupplierPresenter.class)
public class SearchSupplierListFragment extends BaseCommonFragment<SearchSupplierPresenter>
                         implements SearchSupplierView, PopupWindow.OnDismissListener {
	private RefreshRecyclerView mRefreshRecyclerView;
	private RecyclerView rv;
	private Context context;
	private SearchSupplierPresenter searchSupplierPresenter;
	private SearchSupplierAdapter searchSupplierAdapter;
	private List<SupplierBasicSchemaEntity> list = new ArrayList<>();
	private TextView et_search;
	private SearchParam searchParam;
	private TextView tv_filter_sales;
	private TextView tv_filter_comprehensive;
	private View ll_filter_sales;
	private View ll_filter_comprehensive;
	private TextView tv_filter_popular;
	private View ll_filter_popular;
	private Drawable drawableUpArrow;
	private Drawable drawableDownArrow;
	private int seller_066B89_blue;
	private int seller_626262_grey;
	private View tv_empty;
	private Drawable drawableDefaultArrow;
	private View ll_filter;
	private TextView tv_filter_category;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getContext();
		// Expects a Serializable SearchParam under the "search_param" argument key; the presenter
		// gets the same object here, so its requests use this keyword and filters.
		searchParam = (SearchParam) getArguments().getSerializable("search_param");
		getPresenter().setSearchParam(searchParam);
	}

	@Override
	protected int getViewId() {
		return R.layout.fragment_search_supplier_result;
	}
	@Override
	public void initView(View view) {
		searchSupplierPresenter = getPresenter();
		drawableUpArrow = getContext().getResources().getDrawable(R.drawable.ic_up_arrow_blue);
		drawableDownArrow = getContext().getResources().getDrawable(R.drawable.ic_down_arrow_grey);
		drawableDefaultArrow = getContext().getResources().getDrawable(R.drawable.ic_default_arrow_transparent);
		seller_066B89_blue = getResources().getColor(R.color.Seller_066B89);
		seller_626262_grey = getResources().getColor(R.color.Seller_626262);
		getToolbar().setVisibility(View.GONE);
		tv_empty = view.findViewById(R.id.tv_empty_supplier);
		ll_filter = view.findViewById(R.id.ll_filter);
		ll_filter_comprehensive = view.findViewById(R.id.ll_filter_comprehensive);
		ll_filter_sales = view.findViewById(R.id.ll_filter_sales);
		ll_filter_popular = view.findViewById(R.id.ll_filter_popular);
		tv_filter_comprehensive = (TextView) view.findViewById(R.id.tv_filter_comprehensive);
		tv_filter_sales = (TextView) view.findViewById(R.id.tv_filter_sales);
		tv_filter_popular = (TextView) view.findViewById(R.id.tv_filter_popular);
		tv_filter_category = (TextView) view.findViewById(R.id.tv_filter_category);
		// Starts with the comprehensive sort active and ascending, so the tag is true and the
		// other two rows are cleared to the neutral arrow.
		searchSupplierPresenter.updateFilter(tv_filter_comprehensive, true);
		updateTv(ll_filter_comprehensive, tv_filter_comprehensive, true);
		recoverDefaultTv(ll_filter_sales, tv_filter_sales);
		recoverDefaultTv(ll_filter_popular, tv_filter_popular);

		et_search = (TextView) view.findViewById(R.id.et_search);
		// Copies the incoming keyword into the search box only when one is present; otherwise the
		// layout's text stays.
		if (searchParam != null && !TextUtils.isEmpty(searchParam.getKeyword())){
			et_search.setText(searchParam.getKeyword());
		}

		mRefreshRecyclerView = (RefreshRecyclerView) view.findViewById(R.id.rv);
		// The refresh widget wraps the real RecyclerView, and the adapter and layout manager are
		// attached to that inner view.
		rv = mRefreshRecyclerView.getContentView();
		// The adapter starts with the empty list field; later pages arrive through setDataList
		// rather than through this list.
		searchSupplierAdapter = new SearchSupplierAdapter(context, list);

		rv.setLayoutManager(new LinearLayoutManager(context));
		rv.setAdapter(searchSupplierAdapter);
	}

	@Override
	public void addEvents() {
		mRefreshRecyclerView.setOnRefreshListener(searchSupplierPresenter);
		mRefreshRecyclerView.setOnLoadListener(searchSupplierPresenter);
		ll_filter_comprehensive.setOnClickListener(returnFilterOnClickListener());
		ll_filter_sales.setOnClickListener(returnFilterOnClickListener());
		ll_filter_popular.setOnClickListener(returnFilterOnClickListener());
		tv_filter_category.setOnClickListener(returnFilterCateOnClickListener());
	}

	@Override
	public void onSuccessLoadGoods(List<SupplierBasicSchemaEntity> list) {
		// Forwards the presenter's last-page flag with the data, so the adapter receives the
		// paging state together with each page.
		searchSupplierAdapter.setDataList(searchSupplierPresenter.isLastPage(), list);
		updateEmptyUi();
	}

	@Override
	public void onFailLoadGoods(List<SupplierBasicSchemaEntity> list) {
		// A failed load always passes false for the last-page flag, along with whatever list the
		// presenter supplies.
		searchSupplierAdapter.setDataList(false, list);
		updateEmptyUi();
	}

	@Override
	public List<SupplierBasicSchemaEntity> getCurrentList() {
		return searchSupplierAdapter.getDataList();
	}

	/**
	 * The empty message and the filter bar are always shown the opposite way round: with no data,
	 * the message is visible and the filters are hidden.
	 */
	private void updateEmptyUi() {
		tv_empty.setVisibility(searchSupplierAdapter.isEmptyData() ? View.VISIBLE : View.GONE);
		ll_filter.setVisibility(searchSupplierAdapter.isEmptyData() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void stopRefreshLayout() {
		// Ends both the load-more and the refresh indicators, since this callback does not say
		// which of the two was running.
		mRefreshRecyclerView.loadComplete();
		mRefreshRecyclerView.refreshComplete();
	}

	@Override
	public void showToast(String msg) {
		MyToast.show(context, msg);
	}

	@Override
	public void updateKeyWord(String keyword) {
		et_search.setText(keyword);
	}

	/**
	 * The tag stores the direction that the click handler later reads back. For example, true
	 * gives blue text with the up arrow, while false gives grey text with the down arrow, even
	 * though the row stays active.
	 */
	private void updateTv(View ll_content, TextView tv, boolean isUp) {
		ll_content.setTag(isUp);
		tv.setTextColor(isUp ? seller_066B89_blue : seller_626262_grey);
		tv.setCompoundDrawablesWithIntrinsicBounds(null, null, isUp ? drawableUpArrow : drawableDownArrow, null);
	}

	/**
	 * A null tag marks the row as inactive, so the next tap on it starts again at true rather than
	 * flipping.
	 */
	private void recoverDefaultTv(View ll_content, TextView tv) {
		ll_content.setTag(null);
		tv.setTextColor(seller_626262_grey);
		tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDefaultArrow, null);
	}

	public class FooterViewHolder extends RecyclerView.ViewHolder {
		public FooterViewHolder(View itemView) {
			super(itemView);
		}

	}

	/**
	 * A new listener is built for each row, and it tells the rows apart by view id. Tracing the
	 * tag: null becomes true, true becomes false, and false becomes true. The two other rows are
	 * then reset, so at most one row holds a non-null tag.
	 */
	private View.OnClickListener returnFilterOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view.getId() == R.id.ll_filter_comprehensive) {
					if (view.getTag() != null) {
						// The cast unboxes the Boolean that updateTv stored, and the negation
						// flips the sort direction for both the presenter and the display.
						searchSupplierPresenter.updateFilter(ll_filter_comprehensive, !(boolean) view.getTag());
						updateTv(ll_filter_comprehensive,tv_filter_comprehensive,!(boolean) view.getTag());
					} else {
						searchSupplierPresenter.updateFilter(ll_filter_comprehensive, true);
						updateTv(ll_filter_comprehensive,tv_filter_comprehensive,true);
					}
					recoverDefaultTv(ll_filter_sales, tv_filter_sales);
					recoverDefaultTv(ll_filter_popular,tv_filter_popular);
				} else if (view.getId() == R.id.ll_filter_sales) {
					if (view.getTag() != null) {
						searchSupplierPresenter.updateFilter(ll_filter_sales, !(boolean) view.getTag());
						updateTv(ll_filter_sales,tv_filter_sales,!(boolean) view.getTag());
					} else {
						searchSupplierPresenter.updateFilter(ll_filter_sales, true);
						updateTv(ll_filter_sales,tv_filter_sales,true);
					}
					recoverDefaultTv(ll_filter_comprehensive, tv_filter_comprehensive);
					recoverDefaultTv(ll_filter_popular,tv_filter_popular);
				} else if (view.getId() == R.id.ll_filter_popular) {
					if (view.getTag() != null) {
						searchSupplierPresenter.updateFilter(ll_filter_popular, !(boolean) view.getTag());
						updateTv(ll_filter_popular,tv_filter_popular,!(boolean) view.getTag());
					} else{
						searchSupplierPresenter.updateFilter(ll_filter_popular, true);
						updateTv(ll_filter_popular,tv_filter_popular,true);
					}
					recoverDefaultTv(ll_filter_comprehensive, tv_filter_comprehensive);
					recoverDefaultTv(ll_filter_sales,tv_filter_sales);
				}
				// Reloads from the first page after any tap, so the list reflects the newly chosen
				// sort.
				mRefreshRecyclerView.beginRefresh(true);
			}
		};
	}

	/**
	 * Turns the label blue straight away so that it looks active while the presenter prepares the
	 * category list.
	 */
	private View.OnClickListener returnFilterCateOnClickListener(){
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//set text blue color
				tv_filter_category.setTextColor(seller_066B89_blue);
				//open category list
				searchSupplierPresenter.showCategory();
			}
		};
	}

	@Override
	public void onDismiss() {
		// Turns the label grey again only if it still shows this fixed text; once a category has
		// been chosen, onSelectedCate has replaced the text, so the label stays blue.
		if(TextUtils.equals(tv_filter_category.getText(),"分类")) {
			tv_filter_category.setTextColor(seller_626262_grey);
		}
	}


	@Override
	public void showCatePopWindow(SupplierCategoryPopWindow window) {
		// Registers this fragment before showing the window, so closing the popup always reaches
		// onDismiss, and the popup is anchored to the category label.
		window.setOnDismissListener(this);
		window.showPopupWindow(tv_filter_category);
	}

	@Override
	public void onSelectedCate(String value) {
		// Setting the chosen value as the label text is what makes onDismiss leave the blue colour
		// in place.
		tv_filter_category.setTextColor(seller_066B89_blue);
		tv_filter_category.setText(value);
	}
}
