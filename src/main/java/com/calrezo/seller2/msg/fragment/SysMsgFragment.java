/*
 * Shows the seller's messages in three tabs (trade, finance, system), each a ListView inside its
 * own pull-to-refresh layout, all backed by one shared list of SysMsgModel. A tab click sets
 * msgtype to 1, 2 or 3, resets to page 1 and posts a paged request to the message list endpoint
 * with request code 2000 plus the type. onSuccess drops responses whose code no longer matches the
 * current type, replaces or appends to the shared list, parses each item's business content JSON
 * and notifies all three adapters. Pull-down restarts at page 1 and pull-up advances a page unless
 * the server reported the last page. Failures step the page back so the same page is requested
 * again. The isRefresh flag, set while a request is outstanding, keeps the refresh and load-more
 * gestures from starting a second request.
 */
package com.calrezo.seller2.msg.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.refresh.BGANormalRefreshViewHolder;
import com.calrezo.seller2.common.refresh.BGARefreshLayout;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SysMsgUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.msg.adapter.FinMAdapter;
import com.calrezo.seller2.msg.adapter.SysMAdapter;
import com.calrezo.seller2.msg.adapter.TranMAdapter;
import com.calrezo.seller2.msg.model.BusinessContentModel;
import com.calrezo.seller2.msg.model.SysMsgModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息界面，分交易、财务、系统三个标签
 */
public class SysMsgFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "SysMsgFragment";
    /**
     * Tab state values kept in currentGoodsState; they follow the same order as msgtype but start
     * at 0, so msgtype is the state plus one.
     */
    public static final int TRAN_GOODS_STATE = 0;
    public static final int FIN_GOODS_STATE = 1;
    public static final int SYS_GOODS_STATE = 2;
    private int currentGoodsState = TRAN_GOODS_STATE;
    /**
     * True from the moment Obtain_Sys sends a request until onSuccess for the current type or
     * onFailure clears it; the refresh and load-more callbacks check it so page requests do not
     * overlap.
     */
    private boolean isRefresh = false;


    private RelativeLayout layoutTran;
    private RelativeLayout layoutFin;
    private RelativeLayout layoutSys;
    private TranMAdapter tranAdapter;
    private FinMAdapter finAdapter;
    private SysMAdapter sysAdapter;
    /**
     * Single backing list handed to all three adapters, so it holds whatever the last successful
     * request for the current type returned, with later pages appended.
     */
    private List<SysMsgModel> list = new ArrayList<SysMsgModel>();
    private ListView ptrlvTran;
    private ListView ptrlvFin;
    private ListView ptrlvSys;
    /**
     * Message type sent to the server and folded into the request code: 1 for the trade tab, 2 for
     * finance, 3 for system, as set by changeTab. Its starting value of 1 makes the first load
     * fetch trade messages.
     */
    int  msgtype = 1;
    private TextView tv_blank;
    private TextView tv_blank2;
    private TextView tv_blank3;
    private View back;


    @Override
    protected void initView(View view) {
        tranTextview = (TextView) view.findViewById(R.id.tran_tv);
        finTextview = (TextView) view.findViewById(R.id.fin_tv);
        sysTextview = (TextView) view.findViewById(R.id.sys_tv);
        back = view.findViewById(R.id.left);
        back.setOnClickListener(this);

        layoutTran = (RelativeLayout) view.findViewById(R.id.layout_tran);
        layoutFin = (RelativeLayout) view.findViewById(R.id.layout_fin);
        layoutSys = (RelativeLayout) view.findViewById(R.id.layout_sys);
        layoutTran.setOnClickListener(this);
        layoutFin.setOnClickListener(this);
        layoutSys.setOnClickListener(this);

        includeTran = (LinearLayout) view.findViewById(R.id.include_tran);
        includeFin = (LinearLayout) view.findViewById(R.id.include_fin);
        includeSys = (LinearLayout) view.findViewById(R.id.include_sys);

        ptrlvTran = (ListView) view.findViewById(R.id.tranfragment);
        ptrlvFin = (ListView) view.findViewById(R.id.finfragment);
        ptrlvSys = (ListView) view.findViewById(R.id.sysfragment);

        // Each tab has its own refresh layout, and all of them report to this fragment as
        // delegate; the callbacks do not tell them apart and always use the current msgtype.
        tran_RefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_cs);
        tran_RefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder ho = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        tran_RefreshLayout.setRefreshViewHolder(ho);
        fin_RefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_cs_fin);
        fin_RefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder finho = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        fin_RefreshLayout.setRefreshViewHolder(finho);
        sys_RefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_cs_sys);
        sys_RefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder sysho = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        sys_RefreshLayout.setRefreshViewHolder(sysho);
        // addHeaderView with isSelectable false puts the header at position 0 of each list, which
        // is why the click handlers read list.get(position - 1).
        View header = View.inflate(getOwnerActivity(), R.layout.sysmsg_header, null);
        // Each list gets its own inflated header instance.
        ptrlvTran.addHeaderView(header, null, false);
        ptrlvFin.addHeaderView(View.inflate(getOwnerActivity(), R.layout.sysmsg_header, null), null, false);
        ptrlvSys.addHeaderView(View.inflate(getOwnerActivity(), R.layout.sysmsg_header, null), null, false);
        //交易消息列表
        tranAdapter = new TranMAdapter(getOwnerActivity(), list);
        ptrlvTran.setAdapter(tranAdapter);
        // A ColorDrawable of color 0 is fully transparent, so pressed rows show no highlight.
        ptrlvTran.setSelector(new ColorDrawable(0));
        tv_blank = (TextView) view.findViewById(R.id.tv_blank);
        tv_blank.setText("暂无【交易】消息");
        ptrlvFin.setEmptyView(tv_blank);
        //财务消息列表
        finAdapter = new FinMAdapter(getOwnerActivity(), list);
        ptrlvFin.setAdapter(finAdapter);
        ptrlvFin.setSelector(new ColorDrawable(0));
        tv_blank2 = (TextView) view.findViewById(R.id.tv_blank);
        //系统消息列表
        sysAdapter =new SysMAdapter(getOwnerActivity(),list);
        ptrlvSys.setAdapter(sysAdapter);
        ptrlvSys.setSelector(new ColorDrawable(0));
        tv_blank3 = (TextView) view.findViewById(R.id.tv_blank);
        //默认消息Type为交易的消息
        Obtain_Sys(msgtype);
        //交易
        ptrlvTran.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position counts the header row, so position 1 maps to list index 0. The jump
                // target comes from the business content model, which onSuccess sets only when its
                // JSON parses to a non-null object.
                SysMsgModel item = list.get(position - 1);
                if (item != null) {
                    SysMsgUtils.Jump(getOwnerActivity(), item.getBusinessContentModel().getTargetCondition());
                }
            }
        });
        //财务
        ptrlvFin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as the trade list: the header sits at 0 and the item index is
                // position minus one.
                SysMsgModel item = list.get(position - 1);
                if (item != null) {
                    SysMsgUtils.Jump(getOwnerActivity(), item.getBusinessContentModel().getTargetCondition());
                }
            }
        });
    }


    private void Obtain_Sys(int msgtype) {
        // Set before sending so that a pull gesture arriving while this page is in flight is
        // turned away.
        isRefresh = true;
        HttpRequestModel criteriaModel = new HttpRequestModel();
        criteriaModel.setShowProgress(false);
        // The tag 2000 plus the message type matches the request code passed to connection.request below.
        criteriaModel.setRequestTag(2000 + msgtype);
        HttpConnection connection = new HttpConnection(this);
        Map<String, String> map = new HashMap<String, String>();
        // Page number and size come from the shared page model, which callers adjust first:
        // refresh and tab changes set it to 1, and load-more adds one.
        map.put("pagenum", getPageModel().getPageNum() + "");
        map.put("pagesize", getPageModel().getPageSize() + "");
        map.put("msgtype", msgtype + "");
        Logger.e(TAG,"msgtype~~~"+msgtype);
        // Request code example: the finance tab (msgtype 2) sends code 2002, and onSuccess accepts
        // 2002 only while msgtype is still 2.
        connection.request(getActivity(), 2000 + msgtype, 1, "/portal/mymsg/mymsglist.do", map);
    }



    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel header, HttpRequestModel model) {
        super.onSuccess(requestCode, obj, header, model);
        // A response for a tab the user has since left carries a different code and is dropped
        // here, before the list or the refresh indicators are touched.
        if (requestCode != 2000 + msgtype) {
            return;
        }
        // All three layouts are stopped because the shared list feeds every tab, and nothing
        // records which layout started the request.
        tranStopRefreshLayout();
        finStopRefeshLayout();
        sysStopRefeshLayout();
        isRefresh = false;
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), header);
        if (header != null) {
            int state = header.getState();
            Logger.e(TAG, "~~~~~~~~~~~~~~~~~111~~~" + String.valueOf(state));
            if (state == 0) {
                // Page 1, or a page number of 0, replaces the contents, while later pages append.
                // For example, pages 1 then 2 with a page size of 20 leave 40 entries.
                if(getPageModel().getPageNum() <= 1){
                    list.clear();
                }
                Type type = new TypeToken<List<SysMsgModel>>() {
                }.getType();
                List<SysMsgModel> sysList = JsonUtils.parseJsonList(obj.optJSONArray("msgList").toString(),type);
                list.addAll(sysList);
                // Decides whether the next pull-up may request another page. A value of 1 means
                // none remain, and a missing key reads as 0.
                isLast = obj.optInt("isLast");
                // Every entry is re-parsed, including entries from earlier pages; an item whose
                // business content fails to parse keeps the model it already had.
                for(SysMsgModel sysModel : list){
                    BusinessContentModel mBusinessContentModel = JsonUtils.parseJson(sysModel.getBusinessContentStr(), BusinessContentModel.class);
                    if(mBusinessContentModel != null){
                        sysModel.setBusinessContentModel( mBusinessContentModel);
                    }
                }
                // The three adapters wrap the same list, so each is notified whichever tab is
                // visible.
                tranAdapter.notifyDataSetChanged();
                finAdapter.notifyDataSetChanged();
                sysAdapter.notifyDataSetChanged();
            } else {
                // A non-zero state undoes the page increment made for load-more, so the same page
                // can be asked for again.
                rollBackPage();
                MyToast.show(getOwnerActivity(), header.getMsg());

            }
        }
    }


    @Override
    public void onFailure(VolleyError error, final HttpRequestModel model) {
        isRefresh = false;
        // Example: a load-more of page 3 fails, the page number returns to 2, and the next pull-up
        // asks for page 3 again.
        rollBackPage();
        tranStopRefreshLayout();
        finStopRefeshLayout();
        sysStopRefeshLayout();
        MyToast.show(getOwnerActivity(), "网络异常");
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_sys_msg;
    }

    private TextView tranTextview;
    private TextView finTextview;
    private TextView sysTextview;
    private LinearLayout includeTran;
    private LinearLayout includeFin;
    private LinearLayout includeSys;

    /**
     * Shows the chosen tab's panel and hides the other two, highlights its text and background,
     * sets its empty-view text, then switches msgtype and reloads from page 1. msgtype must change
     * before Request, because onSuccess compares each response code against the current msgtype.
     */
    private void changeTab(int id) {
        switch (id) {
            case R.id.layout_tran:
                if (includeTran.getVisibility() == View.GONE) {
                    includeTran.setVisibility(View.VISIBLE);
                }
                if (includeFin.getVisibility() == View.VISIBLE) {
                    includeFin.setVisibility(View.GONE);
                }
                if (includeSys.getVisibility() == View.VISIBLE) {
                    includeSys.setVisibility(View.GONE);
                }
                tranTextview.setTextColor(getResources().getColor(R.color.ywd_red));
                finTextview
                        .setTextColor(getResources().getColor(R.color.common_white));
                sysTextview
                        .setTextColor(getResources().getColor(R.color.common_white));
                layoutTran
                        .setBackgroundResource(R.drawable.tab_left_write);
                layoutFin.setBackgroundResource(R.drawable.tab_middle_null);
                layoutSys.setBackgroundResource(R.drawable.tab_right_null);
                tv_blank.setText("暂无【交易】消息");
                ptrlvFin.setEmptyView(tv_blank);
                msgtype = 1;

                Request(msgtype);
                currentGoodsState = TRAN_GOODS_STATE;
                break;
            case R.id.layout_fin:
                if (includeTran.getVisibility() == View.VISIBLE) {
                    includeTran.setVisibility(View.GONE);
                }
                if (includeFin.getVisibility() == View.GONE) {
                    includeFin.setVisibility(View.VISIBLE);
                }
                if (includeSys.getVisibility() == View.VISIBLE) {
                    includeSys.setVisibility(View.GONE);
                }
                tranTextview.setTextColor(getResources().getColor(R.color.common_white));
                finTextview
                        .setTextColor( getResources().getColor(R.color.ywd_red));
                sysTextview
                        .setTextColor(getResources().getColor(R.color.common_white));
                layoutTran.setBackgroundResource(R.drawable.tab_left_null);
                layoutFin.setBackgroundResource(R.drawable.tab_middle_write);
                layoutSys.setBackgroundResource(R.drawable.tab_right_null);

                tv_blank2.setText("暂无【财务】消息");
                ptrlvFin.setEmptyView(tv_blank2);
                msgtype=2;

                Request(msgtype);
                currentGoodsState = FIN_GOODS_STATE;
                break;
            case R.id.layout_sys:
                if (includeTran.getVisibility() == View.VISIBLE) {
                    includeTran.setVisibility(View.GONE);
                }
                if (includeFin.getVisibility() == View.VISIBLE) {
                    includeFin.setVisibility(View.GONE);
                }
                if (includeSys.getVisibility() == View.GONE) {
                    includeSys.setVisibility(View.VISIBLE);
                }

                tranTextview.setTextColor(getResources().getColor(R.color.common_white));
                finTextview.setTextColor(getResources().getColor(R.color.common_white));
                sysTextview.setTextColor(getResources().getColor(R.color.ywd_red));
                layoutTran.setBackgroundResource(R.drawable.tab_left_null);
                layoutFin.setBackgroundResource(R.drawable.tab_middle_null);
                layoutSys.setBackgroundResource(R.drawable.tab_right_write);
                tv_blank3.setText("暂无【系统】消息");
                ptrlvFin.setEmptyView(tv_blank3);
                msgtype=3;

                Request(msgtype);
                currentGoodsState = SYS_GOODS_STATE;
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        if(v!= null){
            int id = v.getId();
            switch (v.getId()) {
                // The host activity is cast to BaseActivity to go back, so this fragment must be
                // hosted by one.
                case R.id.left:
                    ((BaseActivity) getActivity()).backFragment();
                    break;
                case R.id.layout_tran:
                // The three tab containers share one handler; changeTab picks the tab by view id.
                case R.id.layout_fin:
                case R.id.layout_sys:
                    changeTab(id);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Last-page flag copied from each successful response; load-more refuses to advance while it
     * is 1.
     */
    int isLast;
    private BGARefreshLayout tran_RefreshLayout;
    private BGARefreshLayout fin_RefreshLayout;
    private BGARefreshLayout sys_RefreshLayout;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes onSuccess clear the list before adding the new results. It is
        // refused while another page request is in flight.
        if (isRefresh) {
            refreshLayout.endRefreshing();
            return;
        }
        getPageModel().setPageNum(1);
        Obtain_Sys(msgtype);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that nothing is loading, and true means a
        // request for the next page has been sent. Example: with page 2 loaded and isLast 0, the
        // page becomes 3 and is fetched.
        Logger.e("TAG~~~~", isLast + "");
        // On the last page every indicator is stopped at once and a toast tells the user.
        if (isLast == 1) {
            tranStopRefreshLayout();
            finStopRefeshLayout();
            sysStopRefeshLayout();
            MyToast.show(getOwnerActivity(), "已经是最后一页了");
            return false;
        } else {
            // While a request is already running, the page number is left alone and false is
            // returned.
            if(!isRefresh){
                getPageModel().setPageNum(getPageModel().getPageNum() + 1);
                Obtain_Sys(msgtype);
                return true;
            }
            return false;
        }
    }

    /**
     * Steps back one page after a failed request but never below 1, so a failed first page stays
     * at page 1.
     */
    private void rollBackPage() {
        if (getPageModel().getPageNum() > 1) {
            getPageModel().setPageNum(getPageModel().getPageNum() - 1);
        }
    }

    //停止刷新
    private void tranStopRefreshLayout() {
        // Ends both the load-more and the pull-down indicator, since either gesture may have
        // started the request.
        tran_RefreshLayout.endLoadingMore();
        tran_RefreshLayout.endRefreshing();
    }
    private void finStopRefeshLayout(){
        fin_RefreshLayout.endLoadingMore();
        fin_RefreshLayout.endRefreshing();
    }
    private void sysStopRefeshLayout(){
        sys_RefreshLayout.endLoadingMore();
        sys_RefreshLayout.endRefreshing();
    }
    //根据选中的标签发出不同的request请求
    private void Request(int type) {
        // Tab switches always restart at page 1, so the list is replaced when the first page of
        // the new type arrives. An exception while building the request shows the network-error
        // toast instead of propagating.
        try {
            getPageModel().setPageNum(1);
            Obtain_Sys(type);
        } catch (Exception e) {
            MyToast.show(getOwnerActivity(),"网络异常");
        }
    }
}
