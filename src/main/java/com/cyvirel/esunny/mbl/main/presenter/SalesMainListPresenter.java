/*
 * Fetches the salesperson list as soon as a view attaches and hands it to the view, showing a
 * loading state while the request runs. On a failure reported through onError(code, message), it
 * clears the loading state and shows the message in a short toast.
 */
package com.cyvirel.esunny.mbl.main.presenter;

import android.widget.Toast;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity;
import com.cyvirel.esunny.mbl.main.model.SalesMainListView;
import com.cyvirel.esunny.mbl.model.CommModel;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SalesMainListPresenter extends BaseCloudCommonPresenter<SalesMainListView> {
    private CommModel model;

    @Override
    protected void onAttachView(SalesMainListView view) {
        super.onAttachView(view);
        // mView is assigned again after super, and the model is created before the request,
        // because requestSalesManList dereferences model and would throw if called before attach.
        mView = view;
        model = new CommModel();
        requestSalesManList();
    }

    public void requestSalesManList() {
        // loading(true) is paired with loading(false) in both onNext and onError(int, String), so
        // the indicator is cleared on either reported outcome.
        loading(true);
        model.mobileEmployee()
                .compose(new CloudCommonTransformer<>(mView))
                .subscribe(new CloudDefaultSubscriber<List<SalesManInfoEntity>>(mView) {

                    @Override
                    public void onNext(@NonNull List<SalesManInfoEntity> value) {
                        super.onNext(value);
                        SalesMainListPresenter.this.loading(false);
                        SalesMainListPresenter.this.mView.setSalesManInfoEntity(value);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        SalesMainListPresenter.this.loading(false);
                        // The toast shows the message passed to onError and uses the presenter's
                        // getContext() at the time the error arrives.
                        Toast.makeText(SalesMainListPresenter.this.getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
