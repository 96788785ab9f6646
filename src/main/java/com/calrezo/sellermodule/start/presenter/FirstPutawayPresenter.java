/*
 * Drives the first-listing screen. On attach it creates the model and fetches the goods data, and
 * passes any non-null result to the view for display. A listing request from the view shows a
 * confirmation dialog on success, and the dialog's button opens the seller main screen and closes
 * this one. Both requests are wrapped in a lifecycle transformer bound to the view and use the
 * shared default subscriber, so only onNext is customised here. The model is created in onAttach,
 * so requestPutaway depends on attach having run first.
 */
package com.calrezo.sellermodule.start.presenter;

import android.os.Bundle;
import android.view.View;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.calrezo.sellermodule.start.model.entities.FirstPutawayEntity;
import com.calrezo.sellermodule.start.model.repository.FirstPutawayModel;
import com.calrezo.sellermodule.start.view.interfaces.FirstPutawayView;

public class FirstPutawayPresenter extends SellerCommonPresenter<FirstPutawayView> {

    /**
     * Created in onAttach; requestPutaway calls it, so it must not run before attach.
     */
    private FirstPutawayModel model;
    /**
     * Holds the inherited view as it was at attach time, and is used from the data callback.
     */
    private FirstPutawayView firstPutawayView;

    @Override
    public void onAttach() {

        model = new FirstPutawayModel();

        firstPutawayView = view;

        // The load starts as soon as the presenter attaches, so the list fills without any user
        // action.
        requestData();

    }

    private void requestData() {

        // The fixed arguments are passed to the model unchanged.
        model.requestData("58", "6", "5", "1")
                .compose(new LifecycleTransformer<FirstPutawayEntity>(view))
                .subscribe(new SellerDefaultSubscriber<FirstPutawayEntity>(view) {

                    @Override
                    public void onNext(FirstPutawayEntity firstPutawayEntity) {
                        // A null result leaves whatever the list currently shows.
                        if (firstPutawayEntity != null) {

                            firstPutawayView.filledData(firstPutawayEntity);

                        }
                    }
                });

    }

    /**
     * 上架
     */
    public void requestPutaway(String packageid, String optype) {

        // The response body is ignored: any onNext counts as success and raises the dialog, while
        // errors are left to the default subscriber.
        model.requestPutawayData(packageid, optype)
                .compose(new LifecycleTransformer<Object>(view))
                .subscribe(new SellerDefaultSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {

                        showDialog();
                    }
                });

    }

    private void showDialog() {
        BoxDialog boxDialog;

        // Without a context no dialog appears, so this path never reaches the main screen.
        if (getContext() != null) {
            boxDialog = new BoxDialog.Builder(getContext()).style(1)
                    .withTitle(false)
                    .content("上架成功，您还可以上传自营商品")
                    .buttons(new String[]{"知道了"})
                    .buttonsListener(new BoxDialog.OnClickListener[]{
                            new BoxDialog.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The dialog's only button leads here, so confirming always
                                    // leaves for the main screen.
                                    goMainActivity();

                                }
                            }})
                    .build();

            boxDialog.show();
        }
    }

    /**
     * 跳到Main;
     */
    public void goMainActivity() {

        Bundle bundle = new Bundle();
        // The tab key and its value are passed unchanged in the bundle.
        bundle.putString("jump_main_tab", "30108");
        JumpUtil.jump(getContext(), SellerMainActivity.class.getName(), bundle);
        // The view can be null once detached; the guard then skips finishing.
        if (view != null) {
            view.finish();
        }


    }
}
