/*
 * First-listing screen. It shows a vertical list of goods loaded by its presenter and offers two
 * actions: a skip link that goes straight to the main screen, and a listing button that sends a
 * listing request. Loaded data flows from the presenter through filledData into the adapter.
 * filledData uses the adapter created in initView, so data must arrive after initView has run.
 */
package com.calrezo.sellermodule.start.view.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.start.model.entities.FirstPutawayEntity;
import com.calrezo.sellermodule.start.model.entities.PutawayGoodsEntity;
import com.calrezo.sellermodule.start.presenter.FirstPutawayPresenter;
import com.calrezo.sellermodule.start.view.adapter.FirstPutawayRecycAdapter;
import com.calrezo.sellermodule.start.view.interfaces.FirstPutawayView;

import java.util.List;

public class FirshPutawayActivity extends SellerCommonActivity<FirstPutawayPresenter> implements FirstPutawayView {

    private TextView mTvPutaway, mTvJump;
    private RecyclerView mRecyclerview;

    /**
     * Created in initView and filled through filledData.
     */
    private FirstPutawayRecycAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firsh_putaway;
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        mTvJump = (TextView) findViewById(R.id.first_putaway_jump_tv);
        mTvPutaway = (TextView) findViewById(R.id.first_putaway_tv);
        mRecyclerview = (RecyclerView) findViewById(R.id.first_putaway_recyclerview);

        // The default LinearLayoutManager stacks rows vertically.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FirstPutawayRecycAdapter(this);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void addEvents() {
        super.addEvents();

        mTvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips listing and leaves for the main screen right away.
                presenter.goMainActivity();
            }
        });

        mTvPutaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fixed arguments are passed unchanged; the presenter shows the success dialog and
                // handles navigation afterwards.
                presenter.requestPutaway("58", "1");
            }
        });

    }

    @Override
    public void filledData(FirstPutawayEntity firstPutawayEntity) {
        // A non-null entity with a null goods list still reaches setData, and the adapter then
        // shows zero rows.
        if (firstPutawayEntity != null) {
            List<PutawayGoodsEntity> goodsEntityList = firstPutawayEntity.getGoodsList();

            adapter.setData(goodsEntityList);
        }

    }
}
