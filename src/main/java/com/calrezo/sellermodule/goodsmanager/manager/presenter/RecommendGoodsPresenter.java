/*
 * Drives the recommended-goods list screen: it turns the current `recommendstatus` filter into
 * request codes, builds the default filter groups (category, status, sort order), loads pages of
 * recommended goods into the view, and starts the batch screen. `onAttach` must run before
 * `loadData`, because `loadData` uses the `selfEmployedModel` field that `onAttach` fills.
 * Cancelling a recommendation broadcasts a `GoodsOptCommand` through `GoodsOptObserver`, so other
 * observers can react to the change.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllRecommendEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchRecommendGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;
import com.calrezo.sellermodule.goodsmanager.remoteModel.SelfEmployedModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐商品管理
 */

public class RecommendGoodsPresenter extends AbstractGoodsPresenter<IGoodsManagerView.IRecommendView>{

    private SelfEmployedModel selfEmployedModel;

    @Override
    public String getDataType() {
        // The status strings "1", "2" and "3" map to the same data-type codes; any other status,
        // including null, falls through to the parent's value.
        if (this.isOnSale()) {
            return "1";

        } else if (this.isSaleOut()) {
            return "2";

        } else if (this.isAll()) {
            return "3";
        }
        return super.getDataType();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The null check keeps the first model instance if the presenter is attached more than
        // once.
        if (selfEmployedModel == null) {
            selfEmployedModel = GoodsManagerFactory.getInstance().getSelfEmployedModel();
        }
    }

    @Override
    public List<StatusView.ItemData> getDefaultTitles() {
        List<StatusView.ItemData> dataList = new ArrayList<>();

        //商品分类
        List<StatusView.Tag> tagList = new ArrayList<>();
        // Group 0 is the category filter and starts with a single catch-all tag.
        tagList.add(new StatusView.Tag("全部分类", "", "0"));
        StatusView.ItemData itemData1 = new StatusView.ItemData(0, tagList);
        dataList.add(itemData1);

        //商品状态
        tagList = new ArrayList<>();
        // These tag values "3", "1" and "2" are the same strings that isAll, isOnSale and
        // isSaleOut compare `recommendstatus` against.
        tagList.add(new StatusView.Tag("全部状态", "3", ""));
        tagList.add(new StatusView.Tag("出售中", "1", ""));
        tagList.add(new StatusView.Tag("售罄的", "2", ""));
        StatusView.ItemData itemData2 = new StatusView.ItemData(1, tagList);
        dataList.add(itemData2);

        //商品排序
        tagList = new ArrayList<>();
        tagList.add(new StatusView.Tag("销量降序", "2", ""));
        tagList.add(new StatusView.Tag("售价升序", "3", ""));
        tagList.add(new StatusView.Tag("综合排序", "1", ""));
        StatusView.ItemData itemData3 = new StatusView.ItemData(2, tagList);
        dataList.add(itemData3);
        return dataList;
    }

    @Override
    public Map<Integer, Integer> getDefaultSelectMap() {
        // Keys 0, 1 and 2 match the group indices passed to `ItemData` in `getDefaultTitles`.
        Map<Integer, Integer> defaultMap = new HashMap<>();
        defaultMap.put(0, 0);
        defaultMap.put(1, 1);
        defaultMap.put(2, 2);
        return defaultMap;
    }

    public boolean isOnSale() {
        return TextUtils.equals(recommendstatus, "1");
    }

    public boolean isAll() {
        return TextUtils.equals(recommendstatus, "3");
    }

    public boolean isSaleOut() {
        return TextUtils.equals(recommendstatus, "2");
    }

    @Override
    public String getGoodsType() {
        return "3";
    }

    @Override
    public void onClickBatch() {
        // With an empty list, it shows a toast and opens no batch screen.
        if (this.view.isEmptyData()) {
            MyToast.show(this.view.getContext(), "页面内容为空，无商品可批量操作");
        } else {
            // If `recommendstatus` is none of "1", "2" or "3", both values stay -1 when
            // `forwardBatchActivity` is called.
            int type = -1;
            int batchLayout = -1;
            if (this.isAll()) {
                // "All" (13) and "on sale" (11) share `batch_goods_dialog1`, while "sold out" (12)
                // uses `batch_goods_dialog2`.
                type = 13;
                batchLayout = R.layout.batch_goods_dialog1;
            } else if (this.isOnSale()) {
                type = 11;
                batchLayout = R.layout.batch_goods_dialog1;
            } else if (this.isSaleOut()) {
                type = 12;
                batchLayout = R.layout.batch_goods_dialog2;
            }
            forwardBatchActivity(type, batchLayout, BatchRecommendGoodsActivity.class);
        }
    }

    public void recommendCancel(final GoodsViewModel model) {
        String localGoodsType = model.getGoodsType();
        // Gets the model from the factory on each call instead of using the field, so this path
        // does not depend on `onAttach` having run.
        GoodsManagerFactory.getInstance().getSelfEmployedModel().recommendCancelGooods(model.getGoodsId(), localGoodsType)
                .compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new HideLoadingSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> emptyEntity) {
                        // On success it shows the server's message, then notifies observers with
                        // command code 1 and the cancelled goods id.
                        MyToast.show(RecommendGoodsPresenter.this.view.getContext(), emptyEntity.getMessage());
                        GoodsOptCommand command = new GoodsOptCommand(1, RecommendGoodsPresenter.this.view);
                        command.setGoodsId(model.getGoodsId());
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    @Override
    public void loadData() {
        // Copies the filter fields into finals so the request uses the values current at the time
        // of the call.
        final String recommendStatus = recommendstatus;
        final String keyWord = keyword;
        final int pageSize = view.getPageSize();
        final int pageIndex = view.getPageIndex();
        final String order = this.order;
        final String tagid = this.tagid;
        selfEmployedModel.getGooodsListOfRecommend(recommendStatus, keyWord, pageSize, pageIndex, order, tagid)
                .compose(new LifecycleTransformer<AllRecommendEntity>(view))
                .subscribe(new HideLoadingSubscriber<AllRecommendEntity>(view) {
                    @Override
                    public void onNext(AllRecommendEntity result) {
                        // An `isAutoRecommend` value of exactly 1 becomes true; any other number
                        // is false. `isLast` tells the view whether more pages exist.
                        RecommendGoodsPresenter.this.view.setDataList(result.transformViewModel(), result.getIsAutoRecommend() == 1,result.isLast());
                    }
                });
    }

}
