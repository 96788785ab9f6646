/*
 * Loads paged income records (balance detail type "4") and flattens them into one list of month
 * headers and detail rows for the view. A refresh resets the page to 1, and load-more moves to the
 * next page unless the last page was reached or a request is still running. onSuccess replaces the
 * list on page 1 and appends on later pages, while onFailure steps the page number back. isLast
 * comes from the latest response, and isRefresh marks a request in flight.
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
import com.calrezo.sellermodule.finance.interfaces.IAllIncomeView;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.finance.model.PresentRecordModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountListModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AccountForDetailActivity;
import com.calrezo.sellermodule.finance.viewmodel.AllIncomeDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.AllIncomeMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.AllIncomeVM;
import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.ArrayList;
import java.util.List;

public class AllIncomePresenter extends SellerCommonPresenter<IAllIncomeView> implements OnRefreshListener,OnLoadListener,View.OnClickListener{

    private PageModel pagerModel = new PageModel();
    private Bundle bundle;
    private IAllIncomeView iAllIncomeView;
    /**
     * A value of 1 marks the last page; it starts at 0, so the first load-more is allowed.
     */
    private int isLast;
    private List<AllIncomeVM> list = new ArrayList<>();
    /**
     * Set when a request starts and cleared on both success and failure. Only onLoadMore checks
     * it, so a refresh can start while another request runs.
     */
    private boolean isRefresh = false;
    /**
     * Every detail row loaded so far; each month header is given this same list.
     */
    private List<AllIncomeDetailsVM> detailsVMlist = new ArrayList<>();

    @Override
    public void onAttach() {
        iAllIncomeView = view;
        iAllIncomeView.showProgressBar();
    }

    /**
     * 网络请求 type=4
     * */
    private void networkRequest(){
        isRefresh =true;
        FinanceNetWork.balanceDetailHelper("4",pagerModel.getPageNum() + "")
                .compose(new LifecycleTransformer<PresentRecordModel>(iAllIncomeView))
                .subscribe(new SellerDefaultSubscriber<PresentRecordModel>(iAllIncomeView) {
                    @Override
                    public void onNext(PresentRecordModel presentRecordModel) {
                        AllIncomePresenter.this.onSuccess(presentRecordModel);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        AllIncomePresenter.this.onFailure();
                    }
                });
    }

    /**
     * 请求成功,数据处理的一些逻辑
     * */
    private void onSuccess(PresentRecordModel presentRecordModel){
        isRefresh =false;
        iAllIncomeView.stopRefreshLayout();

        // Page 1 replaces the rows instead of appending, so refreshing after three pages discards
        // the rows from pages 2 and 3.
        if(pagerModel.getPageNum() <= 1){
            list.clear();
            detailsVMlist.clear();
        }

        PresentRecordModel model = presentRecordModel;

        // The blank view is shown only when this page is empty and no items are already shown.
        if((model.getList() == null || model.getList().size() <= 0) && list.isEmpty()){
            iAllIncomeView.visibilityBlank();
        }else{
            iAllIncomeView.visibilityRecyclerView();
        }
        // The onLoadMore that follows checks this stored value.
        isLast = model.getIsLast();
        if(model != null){
            List<UnRecordAccountListModel> listTemp = model.getList();
            if(listTemp != null){
                for(int i = 0; i< listTemp.size(); i++){
                    UnRecordAccountListModel listModel = listTemp.get(i);
                    List<UnRecordAccountItemModel> itemModelist = listModel.getUnRecordAccountItemModels();
                    // Each header gets the shared detailsVMlist, which by then holds the rows of
                    // every group loaded so far.
                    final AllIncomeMonthVM monthVM = new AllIncomeMonthVM(listModel.getGroup_name(),detailsVMlist);
                    // A group with an empty name gets no header, but its rows are still added.
                    if(!TextUtils.isEmpty(listModel.getGroup_name())){
                        monthVM.setAllIncomeType(AllIncomeVM.ALLMONTH_ITEM);
                        list.add(monthVM);
                    }
                    for(int j = 0; j<itemModelist.size(); j++){
                        UnRecordAccountItemModel itemModel = itemModelist.get(j);
                        final AllIncomeDetailsVM detailsVM = new AllIncomeDetailsVM(itemModel);
                        detailsVM.setAllIncomeType(AllIncomeVM.ALLDETAILS_ITEM);
                        detailsVMlist.add(detailsVM);
                        list.add(detailsVM);
                    }
                }
            }
            iAllIncomeView.callBack(list);
        }

    }

    /**
     * 请求失败
     * */
    private void onFailure(){
        isRefresh =false;
        iAllIncomeView.stopRefreshLayout();
        // Undoes the increment from onLoadMore: a failed load of page 3 leaves page 2, so the next
        // load-more asks for page 3 again. Page 1 stays as it is.
        if(pagerModel.getPageNum() > 1){
            pagerModel.setPageNum(pagerModel.getPageNum() - 1);
        }
        // After a failed load the blank view appears only when no rows are shown; rows that are
        // already shown stay.
        if(list.isEmpty()){
            iAllIncomeView.visibilityBlank();
        }
    }

    public void goToDetails(DepositDetailSchemaVM detailSchemaVM){
        bundle = new Bundle();
        bundle.putSerializable("model_key", detailSchemaVM);
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder
                .alias(AccountForDetailActivity.class.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    @Override
    public void onRefresh() {
        // A refresh always sends a request, even when one is still pending.
        pagerModel.setPageNum(1);
        networkRequest();
    }

    @Override
    public boolean onLoadMore() {
        // On the last page it stops the refresh indicator, shows a toast and returns false without
        // any request.
        if(isLast == 1){
            iAllIncomeView.stopRefreshLayout();
            iAllIncomeView.showToast();
            return false;
        } else {
            // Returns true only when a new request was started; a pending request blocks the
            // increment.
            if(!isRefresh){
                pagerModel.setPageNum(pagerModel.getPageNum() + 1);
                networkRequest();
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click only shows the progress bar and starts no request.
        iAllIncomeView.showProgressBar();
    }

}
