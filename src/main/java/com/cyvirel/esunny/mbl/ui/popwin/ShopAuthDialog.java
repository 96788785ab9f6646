/*
 * Shows a centered, wrap-content dialog that tells the user a shop authorization audit was
 * rejected, and lets them tap the phone number to open the dialer. The constructor sets the
 * layout, then the window attributes, then binds the views, so the views exist before initView
 * looks them up. showDialog toggles the dialog between shown and dismissed.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.entity.ShopAuthEntity;

public class ShopAuthDialog extends Dialog {

    /**
     * Kept so the phone click listener can start the dial activity after construction.
     */
    private final Context context;
    private TextView tvMessage;
    private TextView tvPhone;
    /**
     * May be null, in which case the message keeps whatever text the layout gives it.
     */
    private final ShopAuthEntity shopAuthEntity;

    public ShopAuthDialog(@NonNull Context context, ShopAuthEntity shopAuthEntity) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.shopAuthEntity = shopAuthEntity;
        setContentView(R.layout.shop_auth_dialog_layout);
        setWindowAttributes();
        initView();
    }

    private void initView() {
        tvMessage = (TextView) findViewById(R.id.tv_reject_emessage);
        tvPhone = (TextView) findViewById(R.id.tv_phone);

        // Text is only replaced when there is an entity with a non-empty audit message, e.g.
        // "资料不全" becomes the rejection line plus that reason.
        if (shopAuthEntity != null && !TextUtils.isEmpty(shopAuthEntity.getAuditMsg())) {
            tvMessage.setText("审核未通过，拒绝原因："+shopAuthEntity.getAuditMsg());
        }
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read from the TextView at click time, so it dials whatever text
                // that view currently shows; ACTION_DIAL only prefills the dialer and places no
                // call.
                Uri data = Uri.parse("tel:" + tvPhone.getText());
                intent.setData(data);
                context.startActivity(intent);
            }
        });
    }

    private void setWindowAttributes() {
        Window win = getWindow();
        if (win != null) {
            win.setWindowAnimations(com.calrezo.commonframework.R.style.rise);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
        }
    }

    /**
     * Acts as a toggle: a second call while visible hides the dialog instead of showing it again.
     */
    public void showDialog() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

}
