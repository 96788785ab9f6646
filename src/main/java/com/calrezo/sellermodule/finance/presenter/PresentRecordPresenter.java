/*
 * Shows paged records of type "3" from balanceDetailHelper, optionally filtered by a date string.
 * Each page's groups are flattened into a month header row followed by its detail rows. The rows
 * are appended to list, and the whole list goes to the view. isRefresh blocks load-more while a
 * request is in flight, and isLast stops paging once the server marks the last page. A failed
 * later page rolls the page number back so it can be requested again.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.finance.interfaces.IPresentRecordView;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.finance.model.PresentRecordModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountItemModel;
import com.calrezo.sellermodule.finance.model.UnRecordAccountListModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.viewmodel.PresentDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.PresentMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.PresentRecordVM;

import java.util.ArrayList;
import java.util.List;

public class PresentRecordPresenter extends SellerCommonPresenter<IPresentRecordView> implements OnRefreshListener,
        OnLoadListener, View.OnClickListener {
    private IPresentRecordView iPresentRecordView;
    private PageModel pagerModel = new PageModel();
    private List<PresentRecordVM> list = new ArrayList<>();
    private boolean isRefresh = false;
    private int isLast;
    private String date;
    private List<PresentDetailsVM> detailsVMlist = new ArrayList<>();

    @Override
    public void onAttach() {
        iPresentRecordView = view;
        networkRequest(true, "");
    }

    public void networkRequest(boolean isShow, String date) {
        // TextUtils.equals treats two nulls as equal. The field starts as null, so the first call
        // with "" still counts as a change and starts at page 1.
        if (!TextUtils.equals(this.date, date)) pagerModel.setPageNum(1);//换月份从第一页开始
        this.date = date;
        if (isShow) {
            iPresentRecordView.showProgressBar();
        }
        // Set before the request goes out, so onLoadMore ignores scroll events until onSuccess or
        // onError clears it.
        isRefresh = true;
        FinanceNetWork.balanceDetailHelper("3", pagerModel.getPageNum() + "", date).subscribe(new SellerDefaultSubscriber<PresentRecordModel>(iPresentRecordView) {
            @Override
            public void onNext(PresentRecordModel presentRecordModel) {
                onSuccess(presentRecordModel);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                isRefresh = false;
                iPresentRecordView.dismissProgressBar();
                iPresentRecordView.stopRefreshLayout();
                // A failed later page steps the counter back so the next load-more asks for the
                // same page again. For example, if page 3 fails the counter returns to 2, and the
                // next load-more requests 3. A failed first page shows the blank state instead.
                if (pagerModel.getPageNum() > 1) {
                    pagerModel.setPageNum(pagerModel.getPageNum() - 1);
                } else {
                    iPresentRecordView.visibilityBlank();
                }
            }
        });
    }

    private void onSuccess(PresentRecordModel presentRecordModel) {
        isRefresh = false;
        iPresentRecordView.dismissProgressBar();
        iPresentRecordView.stopRefreshLayout();
        // Page 1 replaces the existing rows; later pages append to them.
        if (pagerModel.getPageNum() <= 1) {
            list.clear();
            detailsVMlist.clear();
        }
        PresentRecordModel model = presentRecordModel;
        isLast = model.getIsLast();
        // The blank state is shown only for an empty first page. An empty later page keeps the
        // rows already shown.
        if ((model.getList() == null || model.getList().size() <= 0) && pagerModel.getPageNum() <= 1) {
            iPresentRecordView.visibilityBlank();
        } else {
            iPresentRecordView.visibilityRecyclerView();
        }
        if (model != null) {
            List<UnRecordAccountListModel> listTemp = model.getList();
            if (listTemp != null) {
                for (int i = 0; i < listTemp.size(); i++) {
                    UnRecordAccountListModel listModel = listTemp.get(i);
                    List<UnRecordAccountItemModel> itemModelist = listModel.getUnRecordAccountItemModels();
                    // Every month header gets the same detailsVMlist reference, which holds all
                    // detail rows across groups and pages. The header is only added when its group
                    // name is non-empty.
                    PresentMonthVM monthVM = new PresentMonthVM(listModel.getGroup_name(), listModel.getWithdrawTotal(), detailsVMlist);
                    if (!TextUtils.isEmpty(listModel.getGroup_name())) {
                        monthVM.setPresentType(PresentRecordVM.MONTH_ITEM);
                        list.add(monthVM);
                    }
                    for (int j = 0; j < itemModelist.size(); j++) {
                        UnRecordAccountItemModel itemModel = itemModelist.get(j);
                        PresentDetailsVM detailsVM = new PresentDetailsVM(itemModel);
                        detailsVM.setPresentType(PresentRecordVM.DETAILS_ITEM);
                        detailsVMlist.add(detailsVM);
                        list.add(detailsVM);
                    }
                }
            }
            // The view always receives the full list built so far, not just the new page.
            iPresentRecordView.callBack(list);
        }

    }

    @Override
    public void onRefresh() {
        // A refresh also clears the date filter, so it returns to page 1 of unfiltered records
        // before updateText is called.
        pagerModel.setPageNum(1);
        networkRequest(false, "");
        iPresentRecordView.updateText();
    }

    @Override
    public boolean onLoadMore() {
        boolean isFootMore = false;
        // isLast == 1 means the last loaded page was final. Load-more then stops the refresh
        // layout, shows a toast and returns false.
        if (isLast == 1) {
            iPresentRecordView.stopRefreshLayout();
            iPresentRecordView.showToast();
        } else if (!isRefresh) {
            pagerModel.setPageNum(pagerModel.getPageNum() + 1);
            networkRequest(false, date);
            isFootMore = true;
        }
        return isFootMore;
    }

    @Override
    public void onClick(View v) {
        // Retries with the current date. Because the date is unchanged, the page number is kept.
        networkRequest(true, date);
    }
}
