/*
 * Loads paged balance records of type "2" into one flat list that mixes month headers with detail
 * rows. Refresh resets to page 1. Load-more advances a page unless the server marked the last page
 * or a request is in flight. onSuccess clears the lists on page 1 and appends on later pages.
 * onFailure rolls the page number back so the same page is requested again. The presenter is
 * itself the refresh, load-more and click listener.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.finance.interfaces.IHasAccountedView;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.finance.model.PresentRecordModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountListModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AccountForDetailActivity;
import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;
import com.calrezo.sellermodule.finance.viewmodel.HasAccountedDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.HasAccountedMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.HasAccountedVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.ArrayList;
import java.util.List;

public class HasAccountedPresenter extends SellerCommonPresenter<IHasAccountedView> implements OnRefreshListener, OnLoadListener, View.OnClickListener {
    private IHasAccountedView iHasAccountedView;
    /**
     * Holds the current page number, which is sent as a string.
     */
    private PageModel pagerModel = new PageModel();
    private List<HasAccountedVM> list = new ArrayList<>();
    /**
     * Each HasAccountedMonthVM is constructed with this same list object, which holds every detail
     * row loaded so far.
     */
    private List<HasAccountedDetailsVM> detailsVMlist = new ArrayList<>();
    private Bundle bundle;
    /**
     * Last-page flag from the latest response; 1 blocks onLoadMore.
     */
    private int isLast;
    private boolean isRefresh = false;

    @Override
    public void onAttach() {
        iHasAccountedView = view;
        // Only shows progress. The first page is requested by onRefresh.
        iHasAccountedView.showProgressBar();
    }

    private void networkRequest() {
        // Set before the request and cleared in both onSuccess and onFailure, so onLoadMore skips
        // while a request is pending.
        isRefresh = true;
        FinanceNetWork.balanceDetailHelper("2", pagerModel.getPageNum() + "").compose(new LifecycleTransformer<>(iHasAccountedView))
                .subscribe(new SellerDefaultSubscriber<PresentRecordModel>(iHasAccountedView) {
                    @Override
                    public void onNext(PresentRecordModel presentRecordModel) {
                        onSuccess(presentRecordModel);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);

                        onFailure();
                    }
                });
    }

    private void onSuccess(PresentRecordModel presentRecordModel) {
        isRefresh = false;
        iHasAccountedView.stopRefreshLayout();
        // On page 1 both lists are cleared, so a refresh replaces the content instead of appending
        // to it.
        if (pagerModel.getPageNum() <= 1) {
            list.clear();
            detailsVMlist.clear();
        }
        PresentRecordModel model = presentRecordModel;
        isLast = model.getIsLast();
        // The blank state appears only when the first page is empty. An empty later page keeps the
        // existing rows visible.
        if (pagerModel.getPageNum() <= 1 && (model.getList() == null || model.getList().size() <= 0)) {
            iHasAccountedView.visibilityBlank();
        } else {
            iHasAccountedView.visibilityRecyclerView();
        }
        if (model != null) {
            List<UnRecordAccountListModel> listTemp = model.getList();
            if (listTemp != null) {
                for (int i = 0; i < listTemp.size(); i++) {
                    UnRecordAccountListModel listModel = listTemp.get(i);
                    List<UnRecordAccountItemModel> itemModelist = listModel.getUnRecordAccountItemModels();
                    // A month VM is built for every group, but it is added only when the group
                    // name is non-empty. Its detail rows are added either way.
                    HasAccountedMonthVM monthVM = new HasAccountedMonthVM(listModel.getGroup_name(), detailsVMlist);
                    if (!TextUtils.isEmpty(listModel.getGroup_name())) {
                        monthVM.setHasAccountedType(HasAccountedVM.HASMONTH_ITEM);
                        list.add(monthVM);
                    }
                    // The item list is assumed non-null for every group.
                    for (int j = 0; j < itemModelist.size(); j++) {
                        UnRecordAccountItemModel itemModel = itemModelist.get(j);
                        HasAccountedDetailsVM detailsVM = new HasAccountedDetailsVM(itemModel);
                        detailsVM.setHasAccountedType(HasAccountedVM.HASDETAILS_ITEM);
                        detailsVMlist.add(detailsVM);
                        list.add(detailsVM);
                    }
                }
            }
            // The whole accumulated list is passed each time, not just the new page.
            iHasAccountedView.callBack(list);
        }
    }

    private void onFailure() {
        isRefresh = false;
        iHasAccountedView.stopRefreshLayout();
        if (pagerModel.getPageNum() > 1) {
            // Example: if page 3 fails, the page goes back to 2 and the next load-more requests 3
            // again. A failure on page 1 shows the blank state instead.
            pagerModel.setPageNum(pagerModel.getPageNum() - 1);
        } else {
            iHasAccountedView.visibilityBlank();
        }
    }

    public void goToDetails(DepositDetailSchemaVM detailSchemaVM) {
        bundle = new Bundle();
        bundle.putSerializable("model_key", detailSchemaVM);
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(AccountForDetailActivity.class.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    @Override
    public void onRefresh() {
        pagerModel.setPageNum(1);
        networkRequest();
    }

    @Override
    public boolean onLoadMore() {
        // With isLast 1 the refresh layout is stopped, a toast is shown and false is returned.
        if (isLast == 1) {
            iHasAccountedView.stopRefreshLayout();
            iHasAccountedView.showToast();

            return false;
        } else {
            // While a request is pending this returns false and leaves the page number unchanged.
            if (!isRefresh) {
                pagerModel.setPageNum(pagerModel.getPageNum() + 1);
                networkRequest();
                return true;
            }
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // A click only shows the progress bar; it does not start a request.
        iHasAccountedView.showProgressBar();
    }
}
