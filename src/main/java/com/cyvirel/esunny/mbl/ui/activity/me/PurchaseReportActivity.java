/*
 * Shows the customer's purchase ranking over a month range, ordered by quantity or by amount and
 * limited to a chosen top count, and lets each ranked product be added to the cart. The range
 * starts at the current month, the ranking type at quantity and the limit at 10. Switching the
 * ranking tab reloads at once. Picking dates or a limit only updates the stored fields and labels
 * until the query button in the title bar is tapped. getDatas sends the customer number,
 * hyphen-free dates, type and limit to the report controller and fills both the list and the
 * summary line. ReportAdapter renders the rows and calls reqAddCart from each row's cart button.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.me.MePurchaseReportController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.me.MeReportEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.lib.pickerview.TimePickerView;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;
import com.cyvirel.esunny.mbl.util.DateUtils;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p/>
 * 采购报表.
 */

public class PurchaseReportActivity extends BaseActivity {

    @BindView(R.id.begin_time) TextView beginTime;
    @BindView(R.id.end_time) TextView endTime;

    @BindView(R.id.amount_line) View amountLine;
    @BindView(R.id.number_line) View numberLine;
    @BindView(R.id.amount_text) TextView amountText;
    @BindView(R.id.number_text) TextView numberText;

    @BindView(R.id.number) TextView mNumber;
    @BindView(R.id.ptrlv_compatible)
    PullToRefreshListView mPullToRefreshListView;

    @BindView(R.id.orderqty) TextView orderqty;
    @BindView(R.id.totalmoneys) TextView totalmoneys;

    /**
     * These two values are sent as the ranking type and also decide which total each row displays.
     */
    public static final String QTY = "qty";
    public static final String MONEY = "money";

    private MePurchaseReportController mReportContorller;
    private CartController mCartController;


    /**
     * Held in the picker's year-month format with hyphens; getDatas strips the hyphens only for
     * the request.
     */
    private String mBeginDate;
    private String mEndDate;
    /**
     * Sent as a string; the limit dialog updates it and the label shows it as "前N名".
     */
    private String mTopCountStr = "10";
    private String mType = QTY;

    /**
     * Customer number read once from the login info in initUI and reused for every request.
     */
    private int mNtcno;

    private ReportAdapter adapter;

    private SingleChooseListDialog mTopCountDlg;

    private LoginEntity user;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        ButterKnife.bind(this);
        mReportContorller = new MePurchaseReportController();
        mCartController = new CartController();
        initUI();
        initListener();
        initData();
    }

    private void initUI(){
        initTitleBarForBoth("采购报表", "查询");

        adapter = new ReportAdapter();
        mPullToRefreshListView.setAdapter(adapter);

        // Created once here so that initListener can register on it; its list is filled each time
        // it is shown.
        mTopCountDlg = new SingleChooseListDialog(mContext, "请选择最小包装数量");
        mBeginDate = DateUtils.getCurrentTimeInString(DateUtils.DATE_FORMAT_DATE_YYYY_MM);
        mEndDate = mBeginDate;
        beginTime.setText(mBeginDate);
        endTime.setText(mEndDate);
        user = mConfigDao.getLoginInfo();
        mNtcno = user.selDept.selEabac.cno;

        // Matches the default QTY type, so the quantity tab starts highlighted.
        numberText.setSelected(true);
    }

    private void initListener(){
        mTopCountDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override public void onItemClick(int pPosition) {
                // Only the stored limit and its label change here; the report is not reloaded
                // until the next query.
                mTopCountStr = (String) mTopCountDlg.getSelectedItem();
                mNumber.setText("前" + mTopCountStr + "名");
                mTopCountDlg.dismiss();
            }
        });
    }

    private void initData(){
        getDatas();
    }

    @OnClick({R.id.number_ranking, R.id.amount_ranking, R.id.number, R.id.begin_time, R.id.end_time, R.id.tv_title_bar_right}) @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_title_bar_left) {
            finish();

        } else if (i == R.id.tv_title_bar_right) {
            // Queries again with whatever dates, type and limit are currently stored.
            getDatas();

        } else if (i == R.id.number_ranking) {
            // 数量排名
            mType = QTY;
            // Each tab branch selects its own text, shows its own line and clears the other tab's,
            // so exactly one tab looks active.
            numberText.setSelected(true);
            numberLine.setVisibility(View.VISIBLE);
            amountText.setSelected(false);
            amountLine.setVisibility(View.INVISIBLE);
            getDatas();

        } else if (i == R.id.amount_ranking) {
            // 金额排名
            mType = MONEY;
            numberText.setSelected(false);
            numberLine.setVisibility(View.INVISIBLE);
            amountText.setSelected(true);
            amountLine.setVisibility(View.VISIBLE);
            getDatas();

        } else if (i == R.id.number) {
            showTopCountDialog();

        } else if (i == R.id.begin_time) {
            // The picker opens at today's date. Its result replaces the begin month but does not
            // reload the report.
            showTimePickerDialog(TimePickerView.Type.YEAR_MONTH, new Date(), 0, 0, new SimpleCallback() {
                @Override public void onCallback(Object pData) {
                    mBeginDate  = DateUtils.getTime((Date) pData, DateUtils.DATE_FORMAT_DATE_YYYY_MM);
                    beginTime.setText(mBeginDate);
                }
            });

        } else if (i == R.id.end_time) {
            // Same as the begin picker, but sets the end month; the report waits for the next
            // query.
            showTimePickerDialog(TimePickerView.Type.YEAR_MONTH, new Date(), 0, 0, new SimpleCallback() {
                @Override public void onCallback(Object pData) {
                    mEndDate  = DateUtils.getTime((Date) pData, DateUtils.DATE_FORMAT_DATE_YYYY_MM);
                    endTime.setText(mEndDate);
                }
            });
        }
    }

    @Override public int getLayoutId() {
        return 0;
    }

    private void showTopCountDialog(){
        // Rebuilds the same four choices every time the dialog is shown; each entry pairs a label
        // with a count string.
        ArrayList<UISingleChoiceEntity> dList = new ArrayList<>();
        UISingleChoiceEntity single1 = new UISingleChoiceEntity("前10名", "10");
        UISingleChoiceEntity single2 = new UISingleChoiceEntity("前20名", "20");
        UISingleChoiceEntity single3 = new UISingleChoiceEntity("前30名", "30");
        UISingleChoiceEntity single4 = new UISingleChoiceEntity("前50名", "50");
        dList.add(single1);
        dList.add(single2);
        dList.add(single3);
        dList.add(single4);
        mTopCountDlg.setListData(dList);
        mTopCountDlg.show();
    }


    private void getDatas() {
        // Removes every hyphen, so both bounds go to the server as digits only.
        String tBeginDate = mBeginDate.replace("-", "");
        String tEndDate = mEndDate.replace("-", "");
        showLoadingDialog(null);
        // The customer number is sent as its decimal string.
        mReportContorller.reqMePurchaseReport(mNtcno + "", tBeginDate,
            tEndDate, mType, mTopCountStr,
            new SimpleCallback() {
                @Override public void onCallback(Object pData) {
                    hideLoadingDialog();
                    // Replies are checked in order: null means a network or server failure, an
                    // expired session shows the timeout prompt, status "0" fills the list and
                    // summary, and any other status shows the server's message.
                    if(pData == null){
                        showDialog("网络或服务器异常");
                    }else{
                        MeReportEntity entity = (MeReportEntity) pData;
                        if(isCookieInvalid(entity)){
                            showCookieTimeoutTims(entity);
                        }else if("0".equals(entity.status)){
                            ArrayList<MeReportEntity.ReportEntity> result = entity.list;
                            adapter.setListData(result);
                            // The summary takes the order count and total money straight from the
                            // reply as text.
                            updateSummary(entity.orderqty, entity.totalmoneys);
                        }else{
                            showDialog(entity.getErrorMsg());
                        }
                    }

                }
            });
    }

    /**
     * The quantity is always "1"; the unit, price number and price come from the row's first unit
     * entry.
     */
    public void reqAddCart(String pProdid, String pDpid, String pDeptId, String pPriceno, String pUnit, String pPrice){
        showLoadingDialog(null);
        mCartController.reqAddCart(pProdid, "1", pUnit,
            pPriceno, pPrice, pDeptId, pDpid, new SimpleCallback() {
                @Override public void onCallback(Object pData) {
                    hideLoadingDialog();
                    if(pData == null){
                        showDialog("网络或服务器异常");
                    }else{
                        CartCntEntity entity = (CartCntEntity) pData;
                        if(isCookieInvalid(entity)){
                            showCookieTimeoutTims(entity);
                        }else if("0".equals(entity.status)){
                            ToastUtil.showLongToast(mContext, "添加成功");
                            // The event carries the cart count taken from the reply.
                            post(new CartEvent(entity.data.count));  //-- 刷新购物车.
                        }else {
                            showDialog(entity.getErrorMsg());
                        }
                    }

                }
            });
    }

    private void updateSummary(String pOrderqty, String pTotalMoneys){
        orderqty.setText("完成采购订单数：" + pOrderqty);
        totalmoneys.setText("总消费金额：" + pTotalMoneys);
    }

    /**
     * 采购排名列表 适配器
     */
    class ReportAdapter extends CommonAdapter<MeReportEntity.ReportEntity> {

        /**
         * Scratch field reused by every convert call; the click handler reads a final copy of it
         * instead.
         */
        MeReportEntity.UnitsEntity unitsEntity = null;

        public ReportAdapter() {
            super(getApplicationContext(), R.layout.layout_purchase_report_item);
        }

        @Override
        public void convert(ViewHolder holder, final MeReportEntity.ReportEntity item) {
            // The first three ranks use the red format string and the rest use the black one. The
            // rank shown is position plus one, e.g. position 0 shows 1.
            if(holder.getPosition() < 3) {
                holder.setText(R.id.index, Html.fromHtml(
                    String.format(getResources().getString(R.string.my_report_index_red), "" + (holder.getPosition() + 1))));
            }else{
                holder.setText(R.id.index, Html.fromHtml(
                	String.format(getResources().getString(R.string.my_report_index_black), "" + (holder.getPosition() + 1))));
            }

            holder.setImageUrl(R.id.network_imageview, item.imgurl, R.drawable.icon_photo_def);
            holder.setText(R.id.pname, item.prodname);
            String tQuantity;
            // The total shown follows mType at bind time: quantity with the minimum unit, or money
            // in 元. Switching tabs reloads the list, so the rows are bound again with the new
            // type.
            if(QTY.equals(mType)){
                tQuantity = "累计订货数：" + item.totalqty + item.minUnit;
            }else{
                tQuantity = "累计订货金额：" + item.totalprice + "元";
            }
            holder.setText(R.id.quantity, tQuantity);
            String tPrice = "";

            // Reset for each row, so a product without units does not keep the previous row's
            // unit.
            unitsEntity = null;
            // Only the first unit is used. If both price and unit are present the row shows
            // "￥price/unit", if either is missing it shows "暂无报价", and with no units at all the
            // price stays blank.
            if (item.units != null && item.units.size() > 0) {
                unitsEntity = item.units.get(0);
                if (!TextUtils.isEmpty(unitsEntity.price) && !TextUtils.isEmpty(unitsEntity.unit)) {
                    tPrice = "￥" + unitsEntity.price + "/" + unitsEntity.unit;
                } else {
                    tPrice = "暂无报价";
                }
            }
            holder.setText(R.id.price, tPrice);

            // 每行保留自己的单位，点击时不受其他行绑定的影响
            final MeReportEntity.UnitsEntity rowUnits = unitsEntity;
            holder.setOnClickListener(R.id.btn_fav_addcart, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without any unit ignore the cart button.
                    if(rowUnits != null){
                        reqAddCart(item.prodid, item.dpid, item.deptId, rowUnits.priceno, rowUnits.unit, rowUnits.price);
                    }
                }
            });
        }
    }
}
