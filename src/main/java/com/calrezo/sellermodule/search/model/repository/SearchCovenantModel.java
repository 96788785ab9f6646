/*
 * Runs the seller search screen's requests: a keyword lookup of covenant packages, a paged goods
 * search, and shelving operations that refresh those results afterwards. Each request goes through
 * SearchNetWork, is bound to the view's lifecycle by LifecycleTransformer, and reports back
 * through the presenter, while response items are turned into view models kept in lists this model
 * owns. Search inputs are stored on the model and reused later, so the package refresh after
 * shelving depends on covenantNetWork, and the goods refresh depends on covenantGoodsNetWork
 * having stored its filters first. Every subscriber ends in onSuccess or onFailure, which reset
 * the presenter's static isRefresh flag and stop the loading and refresh indicators.
 */
package com.calrezo.sellermodule.search.model.repository;

import android.content.Context;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.search.model.entity.SearchCovenantItemEntity;
import com.calrezo.sellermodule.search.model.entity.SearchCovenantListEntity;
import com.calrezo.sellermodule.search.model.entity.SearchGoodsItemEntity;
import com.calrezo.sellermodule.search.model.entity.SearchGoodsListEntity;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCovenantVM;
import com.calrezo.sellermodule.search.model.viewmodel.SearchDismissAnimation;
import com.calrezo.sellermodule.search.model.viewmodel.SearchGoodsVM;
import com.calrezo.sellermodule.search.model.viewmodel.SearchNotifyEventBus;
import com.calrezo.sellermodule.search.presenter.SearchCovenantPresenter;
import com.calrezo.sellermodule.search.view.interfaces.ISearchCovenantView;
import com.calrezo.sellermodule.search.view.network.SearchNetWork;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchCovenantModel {

    /**
     * Keyword from the last covenantNetWork call; theShelvesNetWork reuses it to rerun the package
     * query, and it is still null if covenantNetWork never ran.
     */
    String keywork;
    /**
     * Goods search filters stored by covenantGoodsNetWork; refreshNetWork reads them so that a
     * later refresh repeats the same query with only a different page.
     */
    private String pagenum;
    private String word;
    private String categoryid;
    private String sort;
    private String filter;
    private String provinceid;
    private String cityid;
    private String firstcategoryid;
    private ISearchCovenantView view;
    private SearchCovenantPresenter presenter;
    /**
     * Cleared and refilled on every package response, so the same list instance is handed to
     * covenantCallBack each time.
     */
    private List<SearchCovenantVM> covenantVMList = new ArrayList<>();
    /**
     * Accumulates goods across pages; only the isCleanList flag or a presenter page number of 1 or
     * lower empties it.
     */
    private List<SearchGoodsVM> goodsVMList = new ArrayList<>();
    /**
     * Stays null when the presenter has no context; it is read only when showing a toast.
     */
    private Context context;

    /**
     * The presenter must be non-null, since its context is read here.
     */
    public SearchCovenantModel(SearchCovenantPresenter presenter, ISearchCovenantView view) {
        this.presenter = presenter;
        this.view = view;
        if (presenter.getContext()!=null){
            context = presenter.getContext();
        }
    }

    /**
     * The keyword is stored before the request so that a later shelving call can repeat the same
     * search; loading is shown here and hidden by onSuccess or onFailure.
     */
    public void covenantNetWork(String keywork) {
        this.keywork = keywork;
        presenter.showLoading();
        netWork(keywork);
    }

    public void covenantGoodsNetWork(String pagenum, String word, String categoryid, String sort, String filter, String provinceid, String cityid, String firstcategoryid) {
        this.pagenum = pagenum;
        this.word = word;
        this.categoryid = categoryid;
        this.sort = sort;
        this.filter = filter;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.firstcategoryid = firstcategoryid;
        refreshNetWork(pagenum);
    }

    private void netWork(String keywork) {
        SearchNetWork.getInstance()
                .getCovenantHelper(keywork)
                .compose(new LifecycleTransformer<SearchCovenantListEntity>(view))
                .subscribe(new SellerDefaultSubscriber<SearchCovenantListEntity>(view) {
                    @Override
                    public void onNext(SearchCovenantListEntity searchCovenantListEntity) {
                        // Called first, so the indicators stop even when the body turns out to be
                        // empty.
                        onSuccess();
                        if (covenantVMList!=null) {
                            covenantVMList.clear();
                        }
                        SearchCovenantListEntity listEntity = searchCovenantListEntity;
                        // The list is judged empty when the entity, its list or its size is
                        // missing; "1" is passed here where the goods search passes "2".
                        if (listEntity == null || listEntity.getList() == null || listEntity.getList().size()<=0){
                            presenter.visibilityBlank();
                        }else {
                            presenter.visibilityRecyclerView("1");
                        }
                        if (listEntity != null) {
                            List<SearchCovenantItemEntity> itemEntityList = listEntity.getList();
                            if (itemEntityList != null) {
                                for (int i = 0; i < itemEntityList.size(); i++) {
                                    SearchCovenantItemEntity itemEntity = itemEntityList.get(i);
                                    SearchCovenantVM covenantVM = new SearchCovenantVM(itemEntity);
                                    covenantVMList.add(covenantVM);
                                }
                                // When the response holds no list, no callback is made, although
                                // the list instance passed before has already been cleared above.
                                presenter.covenantCallBack(covenantVMList);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        onFailure();
                    }
                });
    }

    private void GoodsHelper(String pagenum, String word, String categoryid, String sort, String filter, String provinceid, String cityid, String firstcategoryid) {
        SearchNetWork.getInstance()
                .getGoodsHelper(pagenum, word, categoryid, sort, filter, provinceid, cityid, firstcategoryid)
                .compose(new LifecycleTransformer<SearchGoodsListEntity>(view))
                .subscribe(new SellerDefaultSubscriber<SearchGoodsListEntity>(view) {
                    @Override
                    public void onNext(SearchGoodsListEntity searchGoodsListEntity) {
                        onSuccess();
                        // A static flag on the presenter can force a reset regardless of the page
                        // number.
                        if (SearchCovenantPresenter.isCleanList && goodsVMList!=null) {
                            goodsVMList.clear();
                        }
                        // The page is read from presenter.pagerModel, not from the pagenum
                        // argument: with page 1 earlier results are dropped, with page 3 the new
                        // items are appended after pages 1 and 2.
                        if (presenter.pagerModel.getPageNum()<=1) {
                            goodsVMList.clear();
                        }
                        SearchGoodsListEntity goodsListEntity = searchGoodsListEntity;
                        // Judged from this response alone, so an empty later page also calls
                        // visibilityBlank even though earlier items remain in the list.
                        if (goodsListEntity == null || goodsListEntity.getList() == null || goodsListEntity.getList().size()<=0){
                            presenter.visibilityBlank();
                        }else {
                            presenter.visibilityRecyclerView("2");
                        }
                        if (goodsListEntity != null) {
                            List<SearchGoodsItemEntity> goodsItemEntities = goodsListEntity.getList();
                            if (goodsItemEntities != null) {
                                for (int j = 0; j < goodsItemEntities.size(); j++) {
                                    SearchGoodsItemEntity itemEntity = goodsItemEntities.get(j);
                                    SearchGoodsVM goodsVM = new SearchGoodsVM(itemEntity);
                                    goodsVMList.add(goodsVM);
                                }
                                // The whole accumulated list is passed, together with the
                                // response's isLast value.
                                presenter.covenantGoodsCallBack(goodsVMList, goodsListEntity.getIsLast());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        onFailure();
                    }
                });
    }

    /**
     * On success the package search is rerun with the stored keyword, so the list reflects the
     * change; loading is not shown beforehand.
     */
    public void theShelvesNetWork(String packageid, String optype, String tagid) {
        SearchNetWork.getInstance()
                .getCovenantShelves(packageid, optype, tagid)
                .compose(new LifecycleTransformer<Object>(view))
                .subscribe(new SellerDefaultSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess();
                        netWork(keywork);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        onFailure();
                    }
                });
    }

    public void theGoodsShelvesNetWork(String productlist, String optype) {
        SearchNetWork.getInstance()
                .getGoodsShelves(productlist, optype)
                .compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new SellerDefaultSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> o) {
                        onSuccess();
                        // Shows the server's message and posts SearchNotifyEventBus; this method
                        // does not refresh any list itself.
                        MyToast.show(context,o.getMessage());
                        EventBus.getDefault().post(new SearchNotifyEventBus());
                    }
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        onFailure();
                    }
                });
    }

    public void oneKeyAllGoodsNetWork(String tagid, String firstcategoryid, String categoryid, String filter, String provinceid, String cityid) {
        SearchNetWork.getInstance()
                .getOneKeyAllGoods(tagid, firstcategoryid, categoryid, filter, provinceid, cityid)
                .compose(new LifecycleTransformer<JSONObject>(view))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject obj) {
                        onSuccess();
                        // getInt throws when the key is missing or not a number, and a null body
                        // throws as well; both are caught here, so neither the dialog nor the
                        // refresh happens.
                        try {
                            if (obj.getInt("isSuccess") == 1) {
                                presenter.showSuccessDialog();
                                // Reloads page "1" with the filters stored by
                                // covenantGoodsNetWork, not the arguments given to this method.
                                refreshNetWork("1");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        onFailure();
                    }
                });
    }

    /**
     * Chooses one query mode: a non-empty firstcategoryid wins, then categoryid, then the keyword,
     * and the unused values are sent as empty strings; for example, an empty firstcategoryid with
     * categoryid "12" searches category "12" with an empty word.
     */
    private void refreshNetWork(String pagenum) {
        if (!TextUtils.isEmpty(firstcategoryid)) {
            //查询所有
            GoodsHelper(pagenum, "", "", sort, filter, provinceid, cityid, firstcategoryid);
        } else if (!TextUtils.isEmpty(categoryid)) {
            //按分类搜索
            GoodsHelper(pagenum, "", categoryid, sort, filter, provinceid, cityid, "");
        } else {
            //按关键字搜索
            GoodsHelper(pagenum, word, "", sort, filter, provinceid, cityid, "");
        }
    }

    /**
     * Clears the static refresh flag shared through SearchCovenantPresenter so that a new refresh
     * can be recognised.
     */
    private void onSuccess() {
        SearchCovenantPresenter.isRefresh = false;
        presenter.stopRefresh();
        presenter.hideLoading();
    }

    /**
     * Posts SearchDismissAnimation before the same cleanup that onSuccess performs.
     */
    private void onFailure() {
        EventBus.getDefault().post(new SearchDismissAnimation());
        SearchCovenantPresenter.isRefresh = false;
        presenter.stopRefresh();
        presenter.hideLoading();
    }
}
