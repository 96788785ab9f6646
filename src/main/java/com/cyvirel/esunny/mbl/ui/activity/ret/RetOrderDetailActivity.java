/*
 * Shows one return order that arrives as a serialized RetOrderEntity in the intent extra
 * ret_order_line. Its refundList fills a ListView through RetOrderProductListAdapter, and the
 * header views show status, pay type, date and remarks. The extra has to be present, because
 * initData reads it without a check.
 */
package com.cyvirel.esunny.mbl.ui.activity.ret;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetDealOrderEntityWapper;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.ret.RetOrderProductListAdapter;

public class RetOrderDetailActivity extends BaseActivity {

    private RetDealOrderEntityWapper.RetOrderEntity mEntity;

    private ListView mListView;
    private RetOrderProductListAdapter mAdapter;

    private TextView mTvStatus;
    private TextView mTvPayType;
    private TextView mTvDate;
    private TextView mTvComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ret_order_detail);

        mEntity = (RetDealOrderEntityWapper.RetOrderEntity) getIntent().getSerializableExtra("ret_order_line");

        initUI();
        initListener();
        initData();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is set with setContentView in onCreate.
        return 0;
    }

    private void initUI(){
        initTitleBarForLeft("订单详细");

        mListView = (ListView) findViewById(R.id.lv_product_list);
        mAdapter = new RetOrderProductListAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mTvStatus = (TextView) findViewById(R.id.tv_orderd_status);
        mTvPayType = (TextView) findViewById(R.id.tv_orderd_paytype);
        mTvDate = (TextView) findViewById(R.id.tv_orderd_date);
        mTvComment = (TextView) findViewById(R.id.tv_orderd_comment);
    }

    private void initListener(){

    }

    private void initData(){
        mAdapter.setListData(mEntity.refundList);

        setListHeader();
    }

    private void setListHeader(){
        // Status and pay type codes are turned into display text by the OrderDetailEntity helpers,
        // while date and remarks are shown as stored.
        mTvStatus.setText(OrderDetailEntity.OrderStatusValue.getStatus(mEntity.ysorderstatus));
        mTvPayType.setText(OrderDetailEntity.OrderPayTypeKey.getPayType(mEntity.yspaytype));
        mTvDate.setText(mEntity.intime);
        mTvComment.setText(mEntity.remarks);
    }
}
