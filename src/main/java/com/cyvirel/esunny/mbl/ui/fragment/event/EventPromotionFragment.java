/*
 * Shows a pull-to-refresh, auto-paging list of promotions. Each row opens either a native
 * promotion screen or a web page, depending on its promotion code. After the activity is created,
 * setup builds the adapter and the shared row list, wires the load-more footer and refresh header,
 * and schedules one automatic refresh 100 ms later. Refresh requests page 1 and load-more requests
 * the page after mCurrPage. The response callback records that page as current only on success,
 * then replaces or appends rows and ends both indicators. Click handling lives in the adapter,
 * which attaches a listener to each row it binds.
 */
package com.cyvirel.esunny.mbl.ui.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.ResEventPromotionEntity;
import com.cyvirel.esunny.mbl.ui.activity.product.SalesPromotionActivity;
import com.cyvirel.esunny.mbl.ui.fragment.BaseFragment;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrDefaultHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrFrameLayout;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.header.MaterialHeader;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreContainer;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreHandler;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreListViewContainer;
import com.cyvirel.esunny.mbl.util.PixelUtil;
import com.calrezo.commonframework.common.base.WebActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 活动促销
 */
public class EventPromotionFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    @BindView(R.id.load_more_listview_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;

    private Adapter mAdapter;
    /**
     * Number of the last page that loaded successfully; it stays unchanged on failure, so the next
     * load-more asks for the same page again.
     */
    private int mCurrPage;
    /**
     * Rows accumulated across pages; the adapter receives this same list object, so page 1 clears
     * it and later pages append to it.
     */
    private ArrayList<ResEventPromotionEntity.EventPromotionEntity> mListData;
    private ProductController mProductController;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_promotion, container, false);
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
        mAdapter = new Adapter();
        mListView.setAdapter(mAdapter);
        mListData = new ArrayList<ResEventPromotionEntity.EventPromotionEntity>();
        initLoadMore();
    }

    /**
     * Row clicks are attached per row in Adapter.getView, so nothing is registered on the ListView
     * here.
     */
    private void initListener() {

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

        // The first data load starts here: autoRefresh leads to onRefreshBegin, which calls
        // refresh and requests page 1.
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
        // Page 1 makes the callback clear the accumulated rows; the callback also stores the page
        // in mCurrPage on success.
        mCurrPage = 1;
        reqEventPromotionList(mCurrPage);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The page counter moves forward only when the requested page has loaded.
        reqEventPromotionList(mCurrPage + 1);
    }

    /**
     * 重新设置ListData
     */
    private void reloadListData() {
        mAdapter.setListData(mListData);
    }


    /**
     * 获取活动促销列表
     */
    private void reqEventPromotionList(final int cPage) {
        mProductController.reqEventPromotionList(cPage, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {

                // hasMore stays true on every failure path, so the load-more footer can retry; it
                // turns false only when a successful response carries no rows.
                boolean hasMore = true;
                // A null response shows an error and leaves mCurrPage unchanged. Example:
                // mCurrPage 2, page 3 fails, and the next load-more requests page 3 again.
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    ResEventPromotionEntity entity = (ResEventPromotionEntity) data;
                    // An expired cookie also leaves the page counter and the rows untouched.
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else if ("0".equals(entity.status)) {
                        // Recorded even when the page has no rows. Example: mCurrPage 3, page 4
                        // comes back empty, so mCurrPage becomes 4 and hasMore is false.
                        mCurrPage = cPage;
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
                    }
                }
                // Both indicators are finished on every outcome. A status other than "0" reaches
                // here with no message and no change to rows or page.
                mPtrFrame.refreshComplete();
                mLoadMoreListViewContainer.loadMoreFinish(false, hasMore);
            }
        });
    }

    static class ViewHolder {

        TextView mPromotion;
        TextView mDate;
        RelativeLayout mProductBgLayout;

        /**
         * The row views are looked up once per inflated row, and recycled rows reuse them.
         */
        public ViewHolder(View rootView) {
            mPromotion = (TextView) rootView.findViewById(R.id.tv_promotion);
            mDate = (TextView) rootView.findViewById(R.id.tv_date);
            mProductBgLayout = (RelativeLayout)rootView.findViewById(R.id.product_bg_layout);
        }
    }

    class Adapter extends BaseAdapter {

        ArrayList<ResEventPromotionEntity.EventPromotionEntity> listData;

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
                convertView = View.inflate(getActivity(), R.layout.list_item_event_promotion, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ResEventPromotionEntity.EventPromotionEntity entity = (ResEventPromotionEntity.EventPromotionEntity) getItem(position);
            // Both branches below set a click listener on every bound row, replacing any listener
            // a recycled view kept from another entity. A null entity leaves the recycled row as
            // it was.
            if (entity != null) {
                holder.mPromotion.setText(entity.promotionName);

                //促销码0108跳转到原生页面
                if("0108".equals(entity.promotionCode)){
                    // The native screen receives the promotion number and code as intent extras.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().startActivity(new Intent(getActivity(), SalesPromotionActivity.class)
                                    .putExtra("promotionNo",entity.promotionNo)
                                    .putExtra("promotionCode",entity.promotionCode)
                            );
                        }
                    });
                }
                //跳转H5
                else {
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The web URL is the H5 host plus a fixed activity-details route; the
                            // promotion number and code travel in a separate parameter map, not in
                            // the URL.
                            String mUrl = new StringBuffer(AppAssembly.getH5Host()).append("/yunshang/#/activity/details").toString();
                            Map<String,String> paramMaps = new HashMap<String,String>();
                            paramMaps.put("promotionno",entity.getPromotionNo());
                            paramMaps.put("promotioncode",entity.getPromotionCode());
                            Bundle bundle = new Bundle();
                            //地址
                            bundle.putString("url",mUrl);
                            // The EC domain and the saved cookie are handed to WebActivity
                            // together with the URL.
                            String domain = AppAssembly.getECUrl();
                            //cookie
                            bundle.putString("domain",domain);
                            bundle.putString("cookie", ConfigDao.getInstance().getCookie());
                            //param
                            bundle.putSerializable("paramMap", (Serializable) paramMaps);
                            getActivity().startActivity(new Intent(getActivity(), WebActivity.class).putExtras(bundle));
                        }
                    });
                }
                holder.mDate.setText("活动时间:" + entity.getStartDate() + "至" + entity.getEndDate());

                // The background banner is chosen by promotion code: "0108" gets banner_pic3,
                // "0205" gets banner_pic1 and every other code gets banner_pic2. It is set on
                // every bind, so a recycled row never keeps a previous row's background.
                if("0108".equals(entity.promotionCode)){
                    holder.mProductBgLayout.setBackgroundResource(R.drawable.banner_pic3);
                }
                else if("0205".equals(entity.promotionCode)){
                    holder.mProductBgLayout.setBackgroundResource(R.drawable.banner_pic1);
                }
                else{
                    holder.mProductBgLayout.setBackgroundResource(R.drawable.banner_pic2);
                }
            }

            return convertView;
        }

        public void setListData(ArrayList<ResEventPromotionEntity.EventPromotionEntity> plist) {
            // The adapter keeps the caller's list object, so later changes to mListData appear
            // after the next notifyDataSetChanged.
            this.listData = plist;
            notifyDataSetChanged();
        }
    }
}
