/*
 * Runs the own-shop goods tab. loadData reads the inherited recommendstatus, keyword, tagid and
 * order filters, fetches a page through getGoodsList and hands it to the view. The status
 * predicates decode recommendstatus for getDataType and for onClickBatch, which opens
 * BatchOwnShopGoodsActivity with a batch type and dialog layout set by the current status.
 * getDefaultTitles and getDefaultSelectMap supply the filter bar's groups and initial choices,
 * with the default map kept in the shared defaultMap field. recommend submits one item and
 * broadcasts through GoodsOptObserver.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllOwGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchOwnShopGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnShopGoodsPresenter extends AbstractGoodsPresenter<IGoodsManagerView.IOwnShopGoodsView> {


    /**
     * Own-shop status codes differ from the EA ones: "4" all, "1" on sale, "2" sold out and "3"
     * warehouse, matching the status tags in getDefaultTitles. A null recommendstatus makes every
     * predicate false.
     */
    public boolean isAll() {
        return TextUtils.equals(recommendstatus, "4");
    }

    public boolean isOnSale() {
        return TextUtils.equals(recommendstatus, "1");
    }

    public boolean isSaleOut() {
        return TextUtils.equals(recommendstatus, "2");
    }

    public boolean isWareHourse() {
        return TextUtils.equals(recommendstatus, "3");
    }

    @Override
    public String getDataType() {
        // Taking the codes in the order on sale, sold out, warehouse, all gives "1" to "4", so
        // each known code maps to itself; for example, "3" stays "3". Anything else uses the base
        // class's value.
        return isOnSale() ? "1" : isSaleOut() ? "2" : isWareHourse() ? "3" : isAll() ? "4" : super.getDataType();
    }

    @Override
    public void onClickBatch() {
        // An empty list ends here with a toast instead of opening the batch screen.
        if (view.isEmptyData()) {
            MyToast.show(view.getContext(), "页面内容为空，无商品可批量操作");
            return;
        }
        // With no matching status both values stay -1 and still reach forwardBatchActivity. The
        // on-sale case uses batch_goods_dialog5, where the EA presenter uses dialog3.
        int layoutId = -1;
        int batchType = -1;
        if (isAll()) {
            batchType = 1004;
            layoutId = R.layout.batch_goods_dialog8;
        } else if (isOnSale()) {
            batchType = 1003;
            layoutId = R.layout.batch_goods_dialog5;
        } else if (isSaleOut()) {
            batchType = 1001;
            layoutId = R.layout.batch_goods_dialog6;
        } else if (isWareHourse()) {
            batchType = 1002;
            layoutId = R.layout.batch_goods_dialog7;
        }

        forwardBatchActivity(batchType, layoutId, BatchOwnShopGoodsActivity.class);
    }

    @Override
    public List<StatusView.ItemData> getDefaultTitles() {
        // Same three groups as the EA tab, but the status codes run 4, 1, 2, 3, and the third sort
        // tag carries code "4" for stock instead of margin.
        List<StatusView.ItemData> dataList = new ArrayList<>();
        List<StatusView.Tag> tagList;

        /**
         * 商品分类
         */
        tagList = new ArrayList<>();
        tagList.add(new StatusView.Tag("全部分类", "", "0"));
        StatusView.ItemData itemData = new StatusView.ItemData(0, tagList);
        dataList.add(itemData);

        /**
         * 当前状态
         */
        tagList = new ArrayList<>();
        tagList.add(new StatusView.Tag("全部状态", "4", ""));
        tagList.add(new StatusView.Tag("出售中", "1", ""));
        tagList.add(new StatusView.Tag("售罄的", "2", ""));
        tagList.add(new StatusView.Tag("仓库中", "3", ""));
        itemData = new StatusView.ItemData(1, tagList, tagList.size());
        dataList.add(itemData);

        /**
         * 综合排序
         */
        tagList = new ArrayList<>();
        tagList.add(new StatusView.Tag("销量降序", "2", ""));
        tagList.add(new StatusView.Tag("售价升序", "3", ""));
        tagList.add(new StatusView.Tag("库存升序", "4", ""));
        tagList.add(new StatusView.Tag("综合排序", "1", ""));
        itemData = new StatusView.ItemData(2, tagList, tagList.size());
        dataList.add(itemData);
        return dataList;
    }

    @Override
    public Map<Integer, Integer> getDefaultSelectMap() {
        // defaultMap is created once and kept. Each missing group key is filled with its default
        // while existing choices stay; for example, a stored {1=2} becomes {0=0, 1=2, 2=3}. The
        // field itself is returned, so a caller's changes to it persist into later calls.
        if (defaultMap == null) {
            defaultMap = new HashMap<>();
            defaultMap.put(0, 0);
            defaultMap.put(1, 1);
            defaultMap.put(2, 3);
        }

        if (!defaultMap.containsKey(0)) {
            defaultMap.put(0, 0);
        }

        if (!defaultMap.containsKey(1)) {
            defaultMap.put(1, 1);
        }

        if (!defaultMap.containsKey(2)) {
            defaultMap.put(2, 3);
        }
        return defaultMap;
    }

    @Override
    public String getGoodsType() {
        return "2";
    }

    public void recommend(final GoodsViewModel model) {
        // Uses the item's own goods type rather than getGoodsType's "2".
        String goodsType = model.getGoodsType();
        GoodsManagerFactory.getInstance().getSelfEmployedModel()
                .recommendGooods(model.getGoodsId(), goodsType)
                .compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new HideLoadingSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> emptyEntityResponse) {
                        MyToast.show(OwnShopGoodsPresenter.this.view.getContext(), emptyEntityResponse.getMessage());

                        //通知商品操作观察者
                        final GoodsOptCommand command = new GoodsOptCommand(0, OwnShopGoodsPresenter.this.view);
                        // The goods id ties this code-0 broadcast to the single recommended item.
                        command.setGoodsId(model.getGoodsId());
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });

    }

    @Override
    public void loadData() {
        String goodsState = recommendstatus;
        String keyword = this.keyword;
        int pageSize = view.getPageSize();
        int pageIndex = view.getPageIndex();
        String order = this.order;
        String tagId = this.tagid;
        // String concatenation turns a null recommendstatus into the text "null". This is the
        // six-argument getGoodsList, without the batch-shelves flag that
        // BatchOwnShopGoodsPresenter sends, and pageIndex again precedes pageSize.
        GoodsManagerFactory.getInstance().getGoodsManagerModel().getGoodsList("" + goodsState, tagId, this.keyword,
                pageIndex, pageSize, order)
                .compose(new LifecycleTransformer<AllOwGoodsEntity>(view))
                .subscribe(new HideLoadingSubscriber<AllOwGoodsEntity>(view) {

                    @Override
                    public void onNext(AllOwGoodsEntity allOwGoodsEntity) {
                        OwnShopGoodsPresenter.this.view.setDataList(allOwGoodsEntity.transformViewModel(), false, allOwGoodsEntity.isLast());
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // On failure only loadFailed runs after the base handling; unlike
                        // BatchOwnShopGoodsPresenter, no message is toasted here.
                        OwnShopGoodsPresenter.this.view.loadFailed();
                    }
                });
    }
}
