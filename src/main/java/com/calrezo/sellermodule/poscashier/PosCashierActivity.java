/*
 * Builds a payment-collection QR code. The user types an amount and an optional reason, and
 * onMakeCollections checks them before asking the presenter to build the code. The presenter's
 * callbacks fill both the on-screen views and an off-screen template inflated in initTemplateView.
 * The save handlers pass that template to presenter.saveQrCode, so it must be filled first. Result
 * polling runs from onResume to onPause. Back navigation goes to WebCloudHomeActivity, launching
 * it when it is not the root of a recent task.
 */
package com.calrezo.sellermodule.poscashier;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.common.widget.NoEmojiEditText;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.CashierInputFilter;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.poscashier.model.viewmodel.pos.BuiltQrCodeResultVm;
import com.calrezo.sellermodule.poscashier.presenter.PosCashierPresenter;
import com.calrezo.sellermodule.poscashier.view.IViewPostCashier;
import com.calrezo.sellermodule.poscashier.view.widget.NoEmojiEditTextL;
import com.calrezo.sellermodule.webcloude.WebCloudHomeActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own TextWatcher for the amount field and its own click listener for the back and
 * details views.
 */
public class PosCashierActivity extends SellerCommonActivity<PosCashierPresenter> implements IViewPostCashier, TextWatcher, View.OnClickListener {

    /**
     * Assigned only when the network check in onCreate passes, otherwise it stays null.
     */
    private Context context;
    private ImageView iv_back;
    private TextView tv_collection_details;
    private NoEmojiEditText et_input_amount;
    private Button btn_make_collections;
    private Dialog dialogMakeCollections;
    private TextView tv_add_reason_for_collection;

    /*引导制作二维码阶段*/
    private View ll_build_qr_code_not_yet;

    /*建造二维码成功阶段*/
    private View ll_reason_and_amount;
    // 二维码对应的收款原因
    private TextView tv_updated_reason;
    // 金额提示
    private TextView tv_amount;
    // 当前收款原因
    private TextView tv_reason;

    // 保存二维码到相册
    private Button btn_save_to_album;
    // 二维吗图片
    private ImageView iv_qr_code;
    // 修改收款原因
    private View ll_reason_update;
    private TextView tv_update_reason;
    /**
     * Null until the reason dialog is confirmed. It holds the trimmed text and is passed to the
     * presenter with each build request.
     */
    private String reason;
    // 折扣
    private TextView tv_amount_discount_info;

    /*预览模板*/
    private View ll_save_qrcode_and_tips_2;

    // 二维码保存模板
    private View template_pos_cashier_qrcode;
    // 用户头像
    private ImageView iv_template_user_portrait;
    // 收款人
    private TextView tv_template_user_name;
    // 收款金额
    private TextView tv_template_pos_cashier_amount;
    // 二维吗
    private ImageView iv_template_qr_code;
    // 折扣
    private TextView tv_template_pos_cashier_discount;
    // 收款原因
    private TextView tv_template_pos_cashier_qrcode_reason;

    /**
     * Hidden in the template whenever the build result has no amount.
     */
    private LinearLayout ll_price_container;

    private String passedInAmount;
    /**
     * Posts the delayed finish in onExit.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The amount passed in from the caller under "amount" may be null if absent (opened without
        // extras from the grid, marketing centre or the discount page). It is this
        // value, not the typed amount, that both save handlers pass to saveQrCode.
        passedInAmount = getBundle() == null ? null : (String) getBundle().get("amount");
        // Must be created before the network check, because onExit posts through this handler.
        handler = new Handler();
        if (!NetWorkApiUntil.instance.isNetworkAvailable(this)) {
            // Shows the toast and closes the screen after a short delay. The rest of setup through
            // the base class still runs meanwhile.
            onExit(R.string.network_invalid);
        } else {
            context = this;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pos_cashier;
    }

    @Override
    public void initView() {
        // The custom back_iv view replaces the standard toolbar's navigation.
        hideToolbar();
        iv_back = (ImageView) findViewById(R.id.back_iv);
        tv_collection_details = (TextView) findViewById(R.id.collection_detail_tv);

        ll_build_qr_code_not_yet = findViewById(R.id.ll_build_qr_code_not_yet);
        ll_reason_and_amount = findViewById(R.id.ll_reason_and_amount);
        ll_save_qrcode_and_tips_2 = findViewById(R.id.ll_save_qrcode_and_tips_2);

        tv_updated_reason = (TextView) findViewById(R.id.tv_updated_reason);
        tv_update_reason = (TextView) findViewById(R.id.tv_update_reason);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        btn_save_to_album = (Button) findViewById(R.id.btn_save_to_album);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        tv_add_reason_for_collection = (TextView) findViewById(R.id.tv_add_reason_for_collection);
        ll_reason_update = findViewById(R.id.ll_reason_update);
        tv_amount_discount_info = (TextView) findViewById(R.id.tv_amount_discount_info);

        et_input_amount = (NoEmojiEditText) findViewById(R.id.et_input_amount);
        btn_make_collections = (Button) findViewById(R.id.btn_make_collections);

        initTemplateView();
    }

    private void initTemplateView() {
        // Inflated without a parent, so it never appears on screen. It exists only to be filled
        // and handed to the presenter for saving.
        template_pos_cashier_qrcode = LayoutInflater.from(this).inflate(R.layout.template_pos_cashier_qrcode, null);
        iv_template_user_portrait = (ImageView) template_pos_cashier_qrcode.findViewById(R.id.iv_template_user_portrait);
        iv_template_qr_code = (ImageView) template_pos_cashier_qrcode.findViewById(R.id.iv_template_qr_code);
        tv_template_user_name = (TextView) template_pos_cashier_qrcode.findViewById(R.id.tv_template_user_name);
        tv_template_pos_cashier_discount = (TextView) template_pos_cashier_qrcode.findViewById(R.id.tv_template_pos_cashier_discount);
        tv_template_pos_cashier_qrcode_reason = (TextView) template_pos_cashier_qrcode.findViewById(R.id.tv_template_pos_cashier_qrcode_reason);
        ll_price_container = (LinearLayout) template_pos_cashier_qrcode.findViewById(R.id.ll_price_container);
        tv_template_pos_cashier_amount = (TextView) template_pos_cashier_qrcode.findViewById(R.id.tv_template_pos_cashier_amount);
    }

    @Override
    public void addEvents() {
        // The same filter and 50000 argument as the consumption field on the discount update
        // screen.
        et_input_amount.setFilters(new InputFilter[]{new CashierInputFilter(true, 50000)});
        et_input_amount.addTextChangedListener(this);

        iv_back.setOnClickListener(this);
        tv_collection_details.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit. An empty field gives the button one background drawable, and any
        // text gives it the other.
        btn_make_collections.setBackgroundResource(TextUtils.isEmpty(charSequence.toString()) ? R.drawable.bg_white_default_blue_corner : R.drawable.bg_white_pos_cashier);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void onMakeCollections(View view) {
        // Connectivity is checked again at click time, since it may have changed after onCreate.
        if (!NetWorkApiUntil.instance.isNetworkAvailable(this)) {
            MyToast.show(this, R.string.network_invalid);
        } else {
            String amount = et_input_amount.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                MyToast.show(this, R.string.pos_cashier_amount_empty);
            } else {
                try {
                    // "0" or "0.00" parse to 0.0 and get the amount-limit toast. Text that fails
                    // to parse is only logged, with no toast shown.
                    double money = Double.parseDouble(amount);
                    if (money > 0.0) {
                        // Sends the typed string, not the parsed value, along with the current
                        // reason, which is null if no reason was ever confirmed.
                        presenter.onMakeCollections(amount, reason);
                    } else {
                        MyToast.show(this, R.string.pos_cashier_amount_limit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * ********************* 保存二维吗到相册 ***********************
     */
    public void onSaveToAlbum(View view) {
        // This handler and onSaveQrCode behave the same. Each saves whatever the template holds at
        // that moment, together with the amount from the launching intent.
        try {
            saveQrCode(passedInAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSaveQrCode(View view) {
        try {
            saveQrCode(passedInAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveQrCode(String amount) {
        // The presenter reports success or failure as a boolean, and each outcome gets its own
        // toast.
        if (!presenter.saveQrCode(template_pos_cashier_qrcode, amount)) {
            MyToast.show(this, R.string.pos_cashier_save_qr_code_fail);
        } else {
            MyToast.show(this, R.string.pos_cashier_save_qr_code_success);
        }
    }

    /**
     * Keeps the two reason views mutually exclusive. An empty reason shows the add prompt, and a
     * non-empty one shows the edit row with the text.
     */
    private void updateReason() {
        if (TextUtils.isEmpty(reason)) {
            ll_reason_update.setVisibility(View.GONE);
            tv_add_reason_for_collection.setVisibility(View.VISIBLE);
        } else {
            tv_reason.setText(reason);
            ll_reason_update.setVisibility(View.VISIBLE);
            tv_add_reason_for_collection.setVisibility(View.GONE);
        }
    }

    public void onAddReasonForCollection(View view) {
        DialogPlus mDialogPlus = CustomDialog.showDialog(this,
                new ViewHolder(R.layout.dialog_add_pos_cashier_reason),
                null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        // On confirm, the text is trimmed before being stored, so a reason of only
                        // spaces becomes empty and brings back the add prompt. Platform.hide is
                        // then called with the activity before the dialog is dismissed.
                        if (id == R.id.dialog_tv_makesure) {
                            NoEmojiEditTextL et_add_reason = (NoEmojiEditTextL) dialog.findViewById(R.id.et_add_reason);
                            reason = et_add_reason.getText().toString().trim();
                            updateReason();
                            Platform.hide(PosCashierActivity.this);
                            dialog.dismiss();
                        } else if (id == R.id.dialog_tv_cancel) {
                            dialog.dismiss();
                        }
                    }
                }, null, null, false);
        // Pre-fills the dialog with the current reason after it is shown, so editing starts from
        // the stored text instead of a blank field.
        if (!TextUtils.isEmpty(reason)) {
            NoEmojiEditTextL et = (NoEmojiEditTextL) mDialogPlus.findViewById(R.id.et_add_reason);
            et.setText(reason);
        }
    }

    @Override
    public void onBuiltQrCodeSuccessful(BuiltQrCodeResultVm builtQrCodeResultVm) {
        // Switches from the "not built yet" layout to the result layout and hides the preview
        // block.
        btn_save_to_album.setVisibility(View.VISIBLE);
        ll_build_qr_code_not_yet.setVisibility(View.GONE);
        ll_reason_and_amount.setVisibility(View.VISIBLE);
        tv_updated_reason.setText(builtQrCodeResultVm.getReason());
        // This local is display text only. The field passedInAmount used for saving is left unchanged.
        String amountText = "";
        // With no amount in the result, the text stays empty, which clears any amount shown
        // earlier.
        if (!TextUtils.isEmpty(builtQrCodeResultVm.getAmount())) {
            amountText = String.format(getResources().getString(R.string.pos_cashier_amount_collected_successful), builtQrCodeResultVm.getAmount());
        }
        tv_amount.setText(amountText);
        ll_save_qrcode_and_tips_2.setVisibility(View.GONE);
        updateIndexPageSynchronizedTemplate(builtQrCodeResultVm);
    }

    @Override
    public void onBuiltQrCodeFail(String reason) {
        MyToast.show(this, reason);
    }

    @Override
    public void onInitQrCodeTemplate(BuiltQrCodeResultVm builtQrCodeResultVm) {
        updateIndexPageSynchronizedTemplate(builtQrCodeResultVm);
    }

    /**
     * 同步主页面和模板内容
     */
    public void updateIndexPageSynchronizedTemplate(BuiltQrCodeResultVm builtQrCodeResultVm) {
        // Every value is written to both the on-screen views and the off-screen template. In the
        // template, an empty discount, amount or reason hides that row instead of leaving it
        // blank.
        iv_qr_code.setImageBitmap(builtQrCodeResultVm.getQrCodeBitmap());
        String discountAmountInfo = builtQrCodeResultVm.getDiscountAmountInfo();
        if (TextUtils.isEmpty(discountAmountInfo)) {
            // On screen, an empty discount is shown as a single space rather than hiding the view.
            tv_amount_discount_info.setText(" ");
        } else {
            // Formatting with "%s" gives back the same text.
            String formatAmountInfo = String.format("%s", discountAmountInfo);
            tv_amount_discount_info.setText(formatAmountInfo);
        }
        // This local hides the field of the same name. The build result's reason never overwrites
        // the reason typed by the user.
        String reason = builtQrCodeResultVm.getReason();
        tv_updated_reason.setText(reason);
        iv_template_qr_code.setImageBitmap(builtQrCodeResultVm.getQrCodeBitmap());
        tv_template_user_name.setText(builtQrCodeResultVm.getUserName());
        if (TextUtils.isEmpty(discountAmountInfo)) {
            tv_template_pos_cashier_discount.setVisibility(View.GONE);
        } else {
            tv_template_pos_cashier_discount.setText(discountAmountInfo);
            tv_template_pos_cashier_discount.setVisibility(View.VISIBLE);
        }
        String amount = builtQrCodeResultVm.getAmount();
        if (TextUtils.isEmpty(amount)) {
            ll_price_container.setVisibility(View.GONE);
        } else {
            tv_template_pos_cashier_amount.setText(amount);
            ll_price_container.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(reason)) {
            tv_template_pos_cashier_qrcode_reason.setVisibility(View.GONE);
        } else {
            tv_template_pos_cashier_qrcode_reason.setText(reason);
            tv_template_pos_cashier_qrcode_reason.setVisibility(View.VISIBLE);
        }
        // Glide loads the portrait asynchronously with a placeholder, so the image may arrive
        // after this method returns.
        Glide.with(this).load(builtQrCodeResultVm.getPortrait()).placeholder(R.drawable.goods_details_default_bg)
                .dontAnimate()
                .centerCrop().into(iv_template_user_portrait);
    }

    @Override
    public void onExit(@StringRes int msg) {
        MyToast.show(this, msg);
        // The 1000 ms delay leaves the toast visible before the screen closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling for the collection result starts on every resume and is stopped in onPause, so
        // it runs only while the screen is in the foreground.
        presenter.startRollCheckPosCollectionResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopPull();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.collection_detail_tv) {
            presenter.goCollectionDetails();
        }
    }

    @Override
    public void onBackPressed() {

        // If the home screen is the root of a recent task, normal back handling applies. Otherwise
        // the home screen is launched, and this activity is not finished here, unlike in onBack.
        if(isExsitMianActivity(WebCloudHomeActivity.class)){
            super.onBackPressed();
        } else {
            JumpUtil.jump(this, -1, WebCloudHomeActivity.class.getName(), null);
        }
    }

    /**
     * Always finishes this screen. When the home screen is not the root of a recent task, it is
     * launched first.
     */
    public void onBack() {
        if(isExsitMianActivity(WebCloudHomeActivity.class)){
            finish();
        } else {
            JumpUtil.jump(this, -1, WebCloudHomeActivity.class.getName(), null);
            finish();
        }
    }

    /**
     * 检查要跳转的Activity是否存在当前的任务栈中
     *
     * @param cls 要跳转的Activity的class
     * @return 是否存在的Boolean
     */
    private boolean isExsitMianActivity(Class<?> cls) {

        Intent intent = new Intent(this, cls);
        // An unresolvable target leaves the flag false, so the callers treat it as absent.
        ComponentName cmpName = intent.resolveActivity(getPackageManager());

        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // At most 10 tasks are examined. Since Android 5.0, getRunningTasks reports only the
            // caller's own tasks.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            Iterator<ActivityManager.RunningTaskInfo> iterator = taskInfoList.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningTaskInfo taskInfo = iterator.next();
                // 任务栈的根Activity是否为目标Activity
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
