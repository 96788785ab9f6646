/*
 * Shows a full-screen dialog with the shop's POS code, taken from a PosShopViewModel when one is
 * given. Both the close icon and the confirm button send an updateADSwitchState request and then
 * dismiss the dialog. The confirm button also opens a web page between those two steps. When the
 * request's onNext arrives, the shared view model has its binding-info flag cleared. The views are
 * looked up in onCreate, which runs when the dialog is first shown, so listeners and the code text
 * exist only from then on.
 */
package com.calrezo.sellermodule.main.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.main.model.viewmodel.PosShopViewModel;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * POS 店铺提示弹窗
 */
public class PosShopDialog extends Dialog {

    private final Context context;
    private final PosShopViewModel viewModel;

    private ImageView ivPosClose;
    private Button btnKnow;

    private TextView shop_code_tv;

    /**
     * viewModel may be null; the code text and the reply callback check for that. The context is kept
     * for the web jump.
     */
    public PosShopDialog(@NonNull Context context,PosShopViewModel viewModel) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_pos_shop);
        initViews();
        addEvents();
        initWinAttr();
    }

    private void initViews() {
        ivPosClose = (ImageView) findViewById(R.id.iv_pos_shop_close);
        shop_code_tv = (TextView) findViewById(R.id.shop_code_tv);
        btnKnow = (Button) findViewById(R.id.btn_pos_shop_know);
        // A null view model or an empty code leaves whatever text the layout defines in place.
        if(viewModel!=null&&!TextUtils.isEmpty(viewModel.getPosCode())){
            shop_code_tv.setText(viewModel.getPosCode());
        }
    }

    private void addEvents() {
        ivPosClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求接口
                requestNetWork();

                // Dismissal does not wait for the request, so the subscriber still runs after the
                // dialog is gone.
                dismiss();
            }
        });
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求接口
                requestNetWork();
                //跳转到h5页面
                JumpUtil.jumpWeb(context,"/m-store/assets/pages/pos/goodslist.html");
                // The request and the page jump both start before dismiss, so the web page opens
                // while the call may still be in flight.
                dismiss();
            }
        });
    }


    /**
     * Posts a two-entry form map with fixed adtype and operationtype values through the shared
     * Retrofit service. The map's capacity of 4 holds both entries without resizing. The
     * subscriber is built with null, and only onNext is overridden, so errors are left to
     * HideLoadingSubscriber's own handling.
     */
    private void requestNetWork(){
        Map<String, String> posParams = new HashMap<>(4);
        posParams.put("adtype",  "2003");
        posParams.put("operationtype", "2");

        RetrofitSingleton.getInstance()
                .getHttpApiService(MainApiInterface.class)
                .updateADSwitchState(posParams)
                .compose(new DefaultTransformer<>())
                .subscribe(new HideLoadingSubscriber<ShopAdListItemReqEntity>(null) {
                    @Override
                    public void onNext(ShopAdListItemReqEntity shopAdListItemReqEntity) {
                        // Only a successful response clears the flag; a failed call leaves the
                        // view model unchanged.
                        if (viewModel != null) {
                            viewModel.setShowBindingPosInfo(false);
                        }
                    }
                });
    }


    private void initWinAttr() {
        Window win = this.getWindow();
        if (win != null) {
            WindowManager.LayoutParams winAttrs = win.getAttributes();
            // Both dimensions fill the screen, so the layout's own root decides where the visible
            // content sits.
            winAttrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            winAttrs.height = WindowManager.LayoutParams.MATCH_PARENT;
            winAttrs.gravity = Gravity.CENTER;
            win.setAttributes(winAttrs);
        }
    }

    /**
     * Acts as a toggle: calling it while the dialog shows hides it without sending the request
     * that the buttons send.
     */
    public void showPosDialog() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}
