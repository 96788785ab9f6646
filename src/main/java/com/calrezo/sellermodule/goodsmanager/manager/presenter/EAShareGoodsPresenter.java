/*
 * Runs the EA share goods tab. loadData reads the filter state kept in the inherited
 * recommendstatus, keyword, tagid and order fields, fetches a page through
 * getGooodsListOfStarLeague and hands it to the view. The status predicates decode recommendstatus
 * for getDataType and onClickBatch. onClickBatch opens BatchEAShareGoodsActivity with a batch type
 * and dialog layout chosen by the current status. getDefaultTitles and getDefaultSelectMap
 * describe the filter bar's groups and initial choices. recommend submits a single item and
 * broadcasts the outcome through GoodsOptObserver.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllStarLeagueEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchEAShareGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EAShareGoodsPresenter extends AbstractGoodsPresenter<IGoodsManagerView.IEAShareGoodsView> {
    /**
     * Status codes here are "3" all, "0" on sale, "2" sold out and "1" history, the same values as
     * the status tags in getDefaultTitles. TextUtils.equals treats a null recommendstatus as
     * unequal to each code, so all four predicates are then false.
     */
    public boolean isAll() {
        return TextUtils.equals(recommendstatus, "3");
    }

    public boolean isOnSale() {
        return TextUtils.equals(recommendstatus, "0");
    }

    public boolean isSaleOut() {
        return TextUtils.equals(recommendstatus, "2");
    }

    public boolean isHistory() {
        return TextUtils.equals(recommendstatus, "1");
    }

    @Override
    public String getDataType() {
        // Renumbers the status to 1–4 in the order on sale, history, sold out, all. For example,
        // recommendstatus "0" gives "1" and "3" gives "4"; any other status falls back to the base
        // class's value.
        return isOnSale() ? "1" : isHistory() ? "2" : isSaleOut() ? "3" : isAll() ? "4" : super.getDataType();
    }

    @Override
    public void onClickBatch() {
        // An empty list stops here with a toast instead of opening the batch screen.
        if (view.isEmptyData()) {
            MyToast.show(view.getContext(), "页面内容为空，无商品可批量操作");
            return;
        }
        // If recommendstatus matches none of the four codes, both values stay -1 and are still
        // passed to forwardBatchActivity.
        int layoutId = -1;
        int batchType = -1;
        if (isAll()) {
            batchType = 101;
            layoutId = R.layout.batch_goods_dialog8;
        } else if (isOnSale()) {
            batchType = 104;
            layoutId = R.layout.batch_goods_dialog3;
        } else if (isSaleOut()) {
            batchType = 102;
            layoutId = R.layout.batch_goods_dialog6;
        } else if (isHistory()) {
            batchType = 103;
            layoutId = R.layout.batch_goods_dialog4;
        }

        forwardBatchActivity(batchType, layoutId, BatchEAShareGoodsActivity.class);
    }

    @Override
    public List<StatusView.ItemData> getDefaultTitles() {
        // Builds three groups indexed 0 to 2: goods category, current status and sort order. The
        // status tags carry the same codes the is* predicates test.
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
        tagList.add(new StatusView.Tag("全部状态", "3", ""));
        tagList.add(new StatusView.Tag("出售中", "0", ""));
        tagList.add(new StatusView.Tag("售罄的", "2", ""));
        tagList.add(new StatusView.Tag("历史商品", "1", ""));
        itemData = new StatusView.ItemData(1, tagList, tagList.size());
        dataList.add(itemData);

        /**
         * 综合排序
         */
        tagList = new ArrayList<>();
        tagList.add(new StatusView.Tag("销量降序", "2", ""));
        tagList.add(new StatusView.Tag("售价升序", "3", ""));
        tagList.add(new StatusView.Tag("毛利降序", "4", ""));
        tagList.add(new StatusView.Tag("综合排序", "1", ""));
        itemData = new StatusView.ItemData(2, tagList, tagList.size());
        dataList.add(itemData);
        return dataList;
    }

    @Override
    public Map<Integer, Integer> getDefaultSelectMap() {
        // A new map is built on every call, whereas OwnShopGoodsPresenter keeps its map in a
        // field. Keys match the group indices from getDefaultTitles. Read as positions in those
        // lists, the values pick the all-categories tag, the on-sale tag with status "0" and the
        // last sort tag with code "1".
        Map<Integer, Integer> defaultMap = new HashMap<>();
        defaultMap.put(0, 0);
        defaultMap.put(1, 1);
        defaultMap.put(2, 3);
        return defaultMap;
    }

    @Override
    public String getGoodsType() {
        return "1";
    }

    public void recommend(final GoodsViewModel model) {
        // The goods type sent is the one stored on the item, not this presenter's getGoodsType
        // value "1".
        String goodsType = model.getGoodsType();
        GoodsManagerFactory.getInstance().getSelfEmployedModel()
                .recommendGooods(model.getGoodsId(), goodsType)
                .compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new HideLoadingSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> emptyEntityResponse) {
                        MyToast.show(EAShareGoodsPresenter.this.view.getContext(), emptyEntityResponse.getMessage());

                        //通知商品操作观察者
                        final GoodsOptCommand command = new GoodsOptCommand(0, EAShareGoodsPresenter.this.view);
                        // Attaching the goods id ties this code-0 broadcast to the single
                        // recommended item; the batch broadcasts in the document attach none.
                        command.setGoodsId(model.getGoodsId());
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    @Override
    public void loadData() {
        String goodstate = recommendstatus;
        String keyWord = keyword;
        // The batch-recommend flag is always empty here; only BatchEAShareGoodsPresenter sets it,
        // and only for batch type 11.
        String isbatchrecommend = "";
        int pageSize = view.getPageSize();
        int pageIndex = view.getPageIndex();
        String order = this.order;
        String tagid = this.tagid;
        GoodsManagerFactory.getInstance().getStoreModel().getGooodsListOfStarLeague(goodstate, keyWord, tagid,
                pageSize, pageIndex, order, isbatchrecommend)
                .compose(new LifecycleTransformer<AllStarLeagueEntity>(view))
                .subscribe(new HideLoadingSubscriber<AllStarLeagueEntity>(view) {

                    @Override
                    public void onNext(AllStarLeagueEntity result) {
                        // isLast from the response tells the view whether this page is the final
                        // one.
                        EAShareGoodsPresenter.this.view.setDataList(result.transformViewModel(), false, result.isLast());
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // On failure only the view's loadFailed runs after the base handling;
                        // unlike BatchOwnShopGoodsPresenter, no message is toasted here.
                        EAShareGoodsPresenter.this.view.loadFailed();
                    }
                });
    }

}
