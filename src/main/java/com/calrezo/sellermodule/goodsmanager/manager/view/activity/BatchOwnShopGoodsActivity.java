/*
 * Batch-management screen for the own-shop goods list. The base batch activity and its presenter
 * run the page. This class only supplies the row adapter, which draws each row with the own-goods
 * adapter and then lets the base class add the batch selection state on top.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.activity;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.BatchOwnShopGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.AbstractOwnGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;

/**
 * 批量管理【自营商品库】页面
 */
public class BatchOwnShopGoodsActivity extends AbstractBatchGoodsManagerActivity<BatchOwnShopGoodsPresenter> implements IBatchGoodsManagerView.BatchOwnShopGoodsView {

    /**
     * [批量管理 - 自营商品库]
     */
    public static final int FROM_SELL_OUT_OF_OWN = 1001;

    /**
     * [批量管理 - 自营商品库] 【自营库存】
     */
    public static final int FROM_STOCK_OF_OWN = 1002;

    /**
     * [批量管理 - 自营商品库]
     */
    public static final int FROM_ON_SALE_OF_OWN = 1003;

    /**
     * [批量管理 - 自营商品库] 【所有仓库】
     */
    public static final int FROM_ON_SALE_ALL = 1004;

    @Override
    protected CommonRecyclerAdapter<GoodsViewModel> generateAdapter() {
        return new AbstractOwnGoodsAdapter(this) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GoodsViewModel item, int position) {
                super.onUpdate(helper, item, position);
                // Runs after the parent binding, so anything onBatchItemShow sets on the row wins
                // over the parent's values for the same views. The qualified this reaches the
                // activity's listener field from inside the anonymous adapter.
                onBatchItemShow(helper, item, position, BatchOwnShopGoodsActivity.this.listener);
            }
        };
    }
}
