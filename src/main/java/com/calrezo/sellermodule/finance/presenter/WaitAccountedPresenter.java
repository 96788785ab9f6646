/*
 * Shows paged records of type "1" from balanceDetailHelper, grouped under month headers. There is
 * no date filter. onAttach only shows the progress bar, and networkRequest is private and called
 * only from onRefresh and onLoadMore, so data first arrives when the view triggers a refresh.
 * Results are flattened into list and sent whole to the view. isRefresh blocks overlapping
 * load-more calls and isLast stops paging. goToDetails opens AccountForDetailActivity for one
 * record.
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
import com.calrezo.sellermodule.finance.interfaces.IWaitAccountedView;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.finance.model.PresentRecordModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountListModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AccountForDetailActivity;
import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;
import com.calrezo.sellermodule.finance.viewmodel.WaitAccountedDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.WaitAccountedMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.WaitAccountedVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.ArrayList;
import java.util.List;

public class WaitAccountedPresenter extends SellerCommonPresenter<IWaitAccountedView> implements OnRefreshListener,
        OnLoadListener, View.OnClickListener {
    private IWaitAccountedView iWaitAccountedView;
    /**
     * Holds the current page number; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private PageModel pagerModel = new PageModel();
    private List<WaitAccountedVM> list = new ArrayList<>();
    private boolean isRefresh = false;
    /**
     * The last page's isLast value; 1 stops further load-more requests.
     */
    private int isLast;
    private Bundle bundle;
    private List<WaitAccountedDetailsVM> detailsVMlist = new ArrayList<>();

    @Override
    public void onAttach() {
        iWaitAccountedView = view;
        // No request is made here; the first page is fetched when onRefresh is triggered.
        iWaitAccountedView.showProgressBar();
    }

    private void networkRequest() {
        // Set before sending so onLoadMore ignores scrolling until onSuccess or onFailure clears
        // it.
        isRefresh = true;
        // LifecycleTransformer ties the request to the view. The two-argument helper sends no
        // date.
        FinanceNetWork.balanceDetailHelper("1", pagerModel.getPageNum() + "").compose(new LifecycleTransformer<PresentRecordModel>(iWaitAccountedView))
                .subscribe(new SellerDefaultSubscriber<PresentRecordModel>(iWaitAccountedView) {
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
        iWaitAccountedView.stopRefreshLayout();
        // Page 1 replaces the earlier rows and detail models; later pages append to them.
        if (pagerModel.getPageNum() <= 1) {
            list.clear();
            detailsVMlist.clear();
        }
        PresentRecordModel model = presentRecordModel;
        isLast = model.getIsLast();
        // The blank state is shown only when the first page is empty. An empty later page leaves
        // the existing rows visible.
        if (pagerModel.getPageNum() <= 1 && (model.getList() == null || model.getList().size() <= 0)) {
            iWaitAccountedView.visibilityBlank();
        } else {
            iWaitAccountedView.visibilityRecyclerView();
        }
        if (model != null) {
            List<UnRecordAccountListModel> listTemp = model.getList();
            if (listTemp != null) {
                for (int i = 0; i < listTemp.size(); i++) {
                    UnRecordAccountListModel listModel = listTemp.get(i);
                    List<UnRecordAccountItemModel> itemModelist = listModel.getUnRecordAccountItemModels();
                    // Each month header shares detailsVMlist, which holds every detail row across
                    // groups and pages. The header is only added to list when its group name is
                    // non-empty.
                    WaitAccountedMonthVM monthVM = new WaitAccountedMonthVM(listModel.getGroup_name(), detailsVMlist);
                    if (!TextUtils.isEmpty(listModel.getGroup_name())) {
                        monthVM.setWaitAccountType(WaitAccountedVM.WAITMONTH_ITEM);
                        list.add(monthVM);
                    }
                    for (int j = 0; j < itemModelist.size(); j++) {
                        UnRecordAccountItemModel itemModel = itemModelist.get(j);
                        WaitAccountedDetailsVM detailsVM = new WaitAccountedDetailsVM(itemModel);
                        detailsVM.setWaitAccountType(WaitAccountedVM.WAITDETAILS_ITEM);
                        // Each detail goes into both lists: detailsVMlist for the month headers
                        // and list for display.
                        detailsVMlist.add(detailsVM);
                        list.add(detailsVM);
                    }
                }
            }
            // Sends the whole accumulated list, so the view rebuilds from every page loaded so
            // far.
            iWaitAccountedView.callBack(list);
        }
    }

    private void onFailure() {
        isRefresh = false;
        iWaitAccountedView.stopRefreshLayout();
        // When a later page fails, the counter steps back so the next load-more requests the same
        // page. For example, if page 4 fails the counter drops to 3, and the next attempt asks for
        // 4 again. A failed first page shows the blank state.
        if (pagerModel.getPageNum() > 1) {
            pagerModel.setPageNum(pagerModel.getPageNum() - 1);
        } else {
            iWaitAccountedView.visibilityBlank();
        }
    }

    public void goToDetails(DepositDetailSchemaVM detailSchemaVM) {
        bundle = new Bundle();
        // The detail screen receives the view model under "model_key" through the router's
        // parameter bundle.
        bundle.putSerializable("model_key", detailSchemaVM);
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(AccountForDetailActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the result replaces the rows instead of being appended.
        pagerModel.setPageNum(1);
        networkRequest();
    }

    @Override
    public boolean onLoadMore() {
        boolean isFootMore = false;
        // Once the server flags the last page, load-more only stops the layout, shows a toast and
        // returns false.
        if (isLast == 1) {
            iWaitAccountedView.stopRefreshLayout();
            iWaitAccountedView.showToast();
        } else if (!isRefresh) {
            pagerModel.setPageNum(pagerModel.getPageNum() + 1);
            networkRequest();
            isFootMore = true;
        }
        return isFootMore;
    }

    @Override
    public void onClick(View v) {
        // A click only shows the progress bar; it does not start a request.
        iWaitAccountedView.showProgressBar();
    }
}
