/*
 * Lists withdrawal records grouped by month in a pull-to-refresh RecyclerView. A sticky bar on top
 * shows the current month and its successful withdrawal total. The presenter supplies rows through
 * callBack and also serves as the refresh, load-more and blank-layout click listener; it switches
 * between the list and an empty-state layout through the visibility methods. A scroll listener
 * keeps the sticky bar in step with the first visible row and pushes it up as the next month
 * header arrives. Picking a month in the year-month picker, opened from the icon or from a row
 * image, asks the presenter to reload for that month.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.common.view.pickerview.TimePickerView;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.adapter.PresentRecordAdapter;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IPresentRecordView;
import com.calrezo.sellermodule.finance.presenter.PresentRecordPresenter;
import com.calrezo.sellermodule.finance.viewmodel.PresentMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.PresentRecordVM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PresentRecordActivity extends SellerCommonActivity<PresentRecordPresenter> implements IPresentRecordView, View
        .OnClickListener, PresentRecordAdapter.IDataImageClick {

    private NetProgressBar netProgressBar;
    private PresentRecordAdapter adapter;
    private RefreshRecyclerView refreshRecyclerView;
    private RecyclerView recyclerView;
    private RelativeLayout mSuspensionBar;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout order_blank_layout;
    private TextView tv_blank_text;
    /**
     * Rows that mix month headers and records; callBack replaces the whole list, and the scroll
     * logic looks up headers in it by adapter position.
     */
    private List<PresentRecordVM> list = new ArrayList<>();
    /**
     * Adapter position of the first visible row as last seen by the scroll listener; when it
     * changes, the listener looks up the month header again.
     */
    private int mCurrentPosition = 0;
    /**
     * Height of the sticky bar, re-read on each scroll-state change; it is 0 until the first such
     * change.
     */
    private int mSuspensionHeight;

    private TextView tv_date;

    private TextView tv_all_money;

    private ImageView ivDate;
    private String dateStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_present_record;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_present_rceord);
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        order_blank_layout = (LinearLayout) findViewById(R.id.order_blank_layout);
        tv_blank_text = (TextView) findViewById(R.id.tv_blank_text);
        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.recyclerView);
        mSuspensionBar = (RelativeLayout) findViewById(R.id.suspension_bar);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_all_money = (TextView) findViewById(R.id.tv_all_money);

        recyclerView = refreshRecyclerView.getContentView();
        ivDate = (ImageView) findViewById(R.id.iv_date);
        adapter = new PresentRecordAdapter(this, list);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void addEvents() {
        refreshRecyclerView.setOnRefreshListener(presenter);
        refreshRecyclerView.setOnLoadListener(presenter);
        order_blank_layout.setOnClickListener(presenter);
        ivDate.setOnClickListener(this);
        adapter.setiDataImageClick(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mSuspensionHeight = mSuspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                judgeIsFirstItem();
                // push the sticky month bar up while the next month header reaches it
                if (adapter.getItemViewType(mCurrentPosition + 1) == PresentRecordAdapter.MONTH_ITEM) {
                    // Null when that row is not laid out, and in that case the bar's position is
                    // left unchanged.
                    View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                    if (view != null) {
                        // Example: with a bar 100 px tall and the next header's top at 40 px, the
                        // bar is set to y = -60, so the header seems to push it off. Once the
                        // header's top is below 100, the bar goes back to 0.
                        if (view.getTop() <= mSuspensionHeight) {
                            mSuspensionBar.setY(-(mSuspensionHeight - view.getTop()));
                        } else {
                            mSuspensionBar.setY(0);
                        }
                    }
                }
                Log.e("AA~~", mCurrentPosition + "");
                Log.e("AA~~bb~~", linearLayoutManager.findFirstVisibleItemPosition() + "");
                // Runs only when the first visible row changes: it resets the bar's offset and
                // finds which month that row belongs to.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    mSuspensionBar.setY(0);
                    Log.e("AA~~cc~~", mCurrentPosition + "");
                    // find the month header the first visible item belongs to
                    int position = mCurrentPosition;
                    // Example: with rows [month, record, record, month, record] and row 2 first
                    // visible, the walk stops at 0. If no header comes before the row, it stops at
                    // -1, which updateSuspensionBar ignores.
                    while (position > -1 && list.get(position).getPresentType() != PresentRecordVM.MONTH_ITEM) {
                        position--;
                    }
                    updateSuspensionBar(position);
                }
            }
        });
    }

    @Override
    public void callBack(List<PresentRecordVM> list) {
        // Keeps the new list so later header lookups use the same rows the adapter shows, then
        // fills the bar from row 0.
        this.list = list;
        adapter.setData(list);
        updateSuspensionBar(0);
    }

    private void judgeIsFirstItem() {
        int firstItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        // The bar is hidden while row 0 is fully visible, because the top of the list is then on
        // screen; otherwise it is shown.
        mSuspensionBar.setVisibility(firstItem == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateSuspensionBar(int pos) {
        judgeIsFirstItem();

        // A null list or an out-of-range position, including the -1 from the header search, leaves
        // the bar text unchanged after the visibility update.
        if (list == null || pos <= -1 || pos >= list.size()) {
            return;
        }

        PresentRecordVM presentRecordVM = list.get(pos);
        // Only month rows carry a month and a total; any other row type leaves the bar text as it
        // is.
        if (presentRecordVM instanceof PresentMonthVM) {
            PresentMonthVM model = (PresentMonthVM) presentRecordVM;
            tv_date.setText(model.getMonth());
            tv_all_money.setText(String.format("提现总额 ¥%s (提现成功)", model.getWithdrawTotal()));
        }
    }

    @Override
    public void updateText() {

    }

    @Override
    public void showProgressBar() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void dismissProgressBar() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void stopRefreshLayout() {
        refreshRecyclerView.refreshComplete();
        refreshRecyclerView.loadComplete();
    }

    @Override
    public void visibilityRecyclerView() {
        refreshRecyclerView.setVisibility(View.VISIBLE);
        // Showing the list also shows the bar; the next scroll may hide it again through
        // judgeIsFirstItem.
        mSuspensionBar.setVisibility(View.VISIBLE);
        order_blank_layout.setVisibility(View.GONE);
    }

    @Override
    public void visibilityBlank() {
        order_blank_layout.setVisibility(View.VISIBLE);
        mSuspensionBar.setVisibility(View.INVISIBLE);
        refreshRecyclerView.setVisibility(View.GONE);
        tv_blank_text.setText("暂无您的提现记录");
    }

    @Override
    public void showToast() {
        MyToast.show(this, R.string.order_toast_has_last_page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ivDate.getId()){
            showTime();
        }


    }

    @Override
    public void clickDataImage() {
        showTime();
    }

    /**
     * Opens a year-month picker set to the last chosen month, or to the current time if no month
     * has been chosen yet. If the saved text fails to parse, the picker keeps its own default.
     */
    private void showTime() {
        TimePickerView timePickerView = new TimePickerView(this,TimePickerView.Type.YEAR_MONTH);
        timePickerView.setRange(1900, 2111);
        // dateStr is kept in the numeric year-month form, both for the request and for parsing
        // next time; the bar shows the same month in the longer display form.
        final SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM");
        final SimpleDateFormat sdtStr = new SimpleDateFormat("yyyy年MM月");
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                timePickerView.setTime(sdt.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else{
            timePickerView.setTime(new Date(System.currentTimeMillis()));
        }
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // The chosen month is saved, shown in the bar and passed to the presenter with
                // true as the first argument.
                dateStr = sdt.format(date);
                tv_date.setText(sdtStr.format(date));
                presenter.networkRequest(true,dateStr);

            }
        });

        timePickerView.show();
    }
}
