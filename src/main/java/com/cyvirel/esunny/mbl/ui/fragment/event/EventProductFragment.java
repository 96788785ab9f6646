/*
 * Shows a pull-to-refresh, auto-paging list of event products and opens a product detail screen
 * when a row is tapped. Once the activity is created, setup builds the adapter and the shared row
 * list, wires the load-more footer and the refresh header, and schedules one automatic refresh 100
 * ms later. Refresh and load-more both pass a page number to reqEventProductList. Its callback
 * replaces or appends rows in mListData, hands the list to the adapter and ends both the refresh
 * and load-more indicators. The page counter is advanced before each load-more request and stepped
 * back when that page fails.
 */
package com.cyvirel.esunny.mbl.ui.fragment.event;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.ResEventProductEntity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.fragment.BaseFragment;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrDefaultHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrFrameLayout;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.header.MaterialHeader;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreContainer;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreListViewContainer;
import com.cyvirel.esunny.mbl.util.PixelUtil;
import com.cyvirel.esunny.mbl.util.StringUtil;

import java.util.ArrayList;

/**
 * 活动单品
 */
public class EventProductFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    @BindView(R.id.load_more_listview_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;

    private Adapter mAdapter;
    /**
     * Number of the last page requested: refresh sets it to 1, loadMore increments it before
     * sending, and rollbackPage undoes that increment when the page fails.
     */
    private int mCurrPage;
    /**
     * Rows accumulated across pages; the adapter receives this same list object through
     * setListData, so page 1 clears it and later pages append to it.
     */
    private ArrayList<ResEventProductEntity.EventProductEntity> mListData;

    private ProductController mProductController;
    private MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MainActivity, otherwise attaching throws
        // ClassCastException; this reference is used for row inflation and navigation and is
        // cleared in onDestroy.
        this.activity = (MainActivity) context;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_product, container, false);
    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initUI so it is ready when the delayed auto-refresh scheduled there sends
        // the first request.
        mProductController = new ProductController();
        initUI();
        initListener();
    }

    private void initUI() {
        // The adapter starts with no list, so getCount returns 0 until the first successful
        // response reaches reloadListData.
        mAdapter = new Adapter();
        mListView.setAdapter(mAdapter);
        mListData = new ArrayList<ResEventProductEntity.EventProductEntity>();
        initLoadMore();

    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's entity supplies the dpid passed to the detail screen; getItem
                // returns null only when the adapter list is null or empty.
                ResEventProductEntity.EventProductEntity entity = (ResEventProductEntity.EventProductEntity) mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("dpid", entity.dpid);
                JumpUtils.jump(activity, WebProductDetailActivity.class.getName(), bundle);
            }
        });
    }

    private void initLoadMore() {

        mLoadMoreListViewContainer.setAutoLoadMore(true);
        mLoadMoreListViewContainer.useDefaultHeader();
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

        // header
        final MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = {getResources().getColor(R.color.orange)};
        header.setColorSchemeColors(colors);
        // The header spans the full width and is only as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, PixelUtil.dp2px(15f), 0, PixelUtil.dp2px(10f));
        header.setPtrFrameLayout(mPtrFrame);

        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            // Refresh is allowed only when mListView itself can be pulled down, checked against
            // the list field rather than the content argument.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 默认实现，根据实际情况做改动
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                refresh();
            }
        });

        // The first data load starts here rather than in setup: autoRefresh leads to
        // onRefreshBegin, which calls refresh and requests page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Resetting to 1 makes the callback clear the accumulated rows before adding the new page.
        mCurrPage = 1;
        reqEventProductList(mCurrPage);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The page counter moves forward before the response arrives and is moved back if the
        // request fails.
        mCurrPage++;
        reqEventProductList(mCurrPage);
    }

    /**
     * Undoes a load-more increment only when the failed page is above 1 and is still the current
     * page. Example: mCurrPage 3, page 3 fails, mCurrPage returns to 2; if a refresh has reset
     * mCurrPage to 1 before page 3's failure arrives, 3 != 1 and nothing changes. Page 1 is never
     * rolled back.
     */
    private void rollbackPage(int cPage) {
        if (cPage > 1 && cPage == mCurrPage) {
            mCurrPage--;
        }
    }

    /**
     * 重新设置ListData
     */
    private void reloadListData() {
        // Passing the same list object again still calls notifyDataSetChanged, which redraws the
        // rows.
        mAdapter.setListData(mListData);
    }


    /**
     * 获取活动单品列表
     */
    private void reqEventProductList(final int cPage) {
        mProductController.reqEventProductList(cPage, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // hasMore stays true on every failure path, so the load-more footer can retry; it
                // turns false only when a successful response carries no rows.
                boolean hasMore = true;
                if (data == null) {
                    showDialog("网络或服务器异常");
                    rollbackPage(cPage);
                } else {
                    ResEventProductEntity entity = (ResEventProductEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                        rollbackPage(cPage);
                    } else if ("0".equals(entity.status)) {
                        // Only page 1 replaces the list; later pages append to it.
                        if (cPage == 1) {
                            mListData.clear();
                        }
                        if (entity.data != null && !entity.data.isEmpty()) {
                            mListData.addAll(entity.data);
                        } else {
                            hasMore = false;
                        }
                        reloadListData();
                    } else {
                        // Any status other than "0" counts as a failed page: no rows change and
                        // the page counter is rolled back.
                        rollbackPage(cPage);
                    }
                }
                // Both indicators are finished on every outcome, failures included.
                mPtrFrame.refreshComplete();
                mLoadMoreListViewContainer.loadMoreFinish(false, hasMore);
            }
        });
    }

    static class ViewHolder {

        TextView mTitle;
        TextView mDate;
        TextView mName;
        NetworkImageView mImage;

        /**
         * The four row views are looked up once per inflated row, and recycled rows reuse them.
         */
        public ViewHolder(View rootView) {
            mTitle = (TextView) rootView.findViewById(R.id.tv_title);
            mDate = (TextView) rootView.findViewById(R.id.tv_date);
            mName = (TextView) rootView.findViewById(R.id.tv_name);
            mImage = (NetworkImageView) rootView.findViewById(R.id.iv_image);

        }
    }

    class Adapter extends BaseAdapter {

        ArrayList<ResEventProductEntity.EventProductEntity> listData;

        @Override
        public int getCount() {
            return listData != null ? listData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there is no list or it is empty; for a non-empty list, an
            // out-of-range position throws from ArrayList.get.
            return listData != null && !listData.isEmpty() ? listData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered, and the holder is kept
            // in the view's tag so that recycled rows skip the lookups.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.list_item_event_product, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ResEventProductEntity.EventProductEntity entity = (ResEventProductEntity.EventProductEntity) getItem(position);

            // A null entity leaves a recycled row showing whatever it displayed before.
            if (entity != null) {
                holder.mName.setText(entity.pname);
                holder.mTitle.setText(entity.title);

                // The default image is set before the URL so the row has a placeholder while the
                // shared image loader fetches the picture.
                holder.mImage.setDefaultImageResId(R.drawable.icon_photo_def);
                holder.mImage.setImageUrl(entity.picurl, ImageDownloader.getInstance().getImageLoader());

                // Null start or end dates become empty text. Example: a null end date gives the
                // prefix, the start date, then 至 with nothing after it.
                String datestr = "活动时间：" + StringUtil.emptyIfNull(entity.startDate) + "至" + StringUtil.emptyIfNull(entity.endDate);
                holder.mDate.setText(datestr);
            }

            return convertView;
        }

        public void setListData(ArrayList<ResEventProductEntity.EventProductEntity> plist) {
            this.listData = plist;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference taken in onAttach.
        this.activity = null;
    }
}
