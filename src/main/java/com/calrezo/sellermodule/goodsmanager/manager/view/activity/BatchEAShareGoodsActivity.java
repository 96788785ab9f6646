/*
 * Concrete batch screen for EA goods, pairing the base batch activity with
 * `BatchEAShareGoodsPresenter` and an EA row adapter. It delegates the choice between product and
 * goods ids to the presenter, and it wires each rendered row to the shared check listener so that
 * checks update the inherited selection.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.activity;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.BatchEAShareGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.AbstractEAGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;

/**
 * EA商品
 */

public class BatchEAShareGoodsActivity extends AbstractBatchGoodsManagerActivity<BatchEAShareGoodsPresenter>
        implements IBatchGoodsManagerView.BatchEAGoodsView{

    /**
     * 从所有EA商品进行批量操作
     */
    public final static int FROM_EA_ALL = 101;
    /**
     * The remaining origin codes continue the 101-based sequence.
     */
    public final static int FROM_EA_SELL_OUT = 102;
    public final static int FROM_HISTORICAL_OF_STARLEAGUE = 103;
    public final static int FROM_ON_SALE_OF_STARLEAGUE = 104;

    @Override
    public boolean isProductId() {
        // The presenter decides which id `getGoodsIds` joins for the batch request.
        return presenter.isProductId();
    }

    @Override
    protected CommonRecyclerAdapter<GoodsViewModel> generateAdapter() {
        return new AbstractEAGoodsAdapter(this) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final GoodsViewModel viewModel, int position) {
                // The EA adapter binds the row first; `onBatchItemShow` then attaches the
                // inherited listener, which records checks in `selectMap`.
                super.onUpdate(helper, viewModel, position);
                onBatchItemShow(helper, viewModel, position, BatchEAShareGoodsActivity.this.listener);
            }

        };
    }

}
