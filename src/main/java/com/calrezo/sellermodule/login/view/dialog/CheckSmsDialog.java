/*
 * Dialog that makes the user type an image verification code for a given phone before a result is
 * passed on. show() displays the layout, binds the views, fetches the code picture over OkHttp
 * after a short delay and opens the keyboard. Confirm sends the typed code to the verify endpoint
 * through HttpConnection. On state 0 the result goes to whichever of the callback and subscriber
 * were set and the dialog closes; any other state shows the server message and loads a fresh
 * picture. Cancelling goes through dismiss(), which reports a synthetic header to the callback
 * instead.
 */
package com.calrezo.sellermodule.login.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.dialog.XDialog;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.model.action.CheckerAction;
import com.cyvirel.baseframework.network.api.model.action.InterceptAction;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderBuilder;
import com.calrezo.commonframework.common.http.UrlBuilder;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 校验验证码对话框
 */

public class CheckSmsDialog {
    private XDialog dialog;
    private Context context;
    private EditText input;
    private ImageView img;
    private TextView error;
    private TextView confirm;
    private String phone;

    /**
     * Clicks on cancel, confirm and the picture all arrive through one listener and are routed by
     * view id. The views are not bound here, so input, img, error and confirm stay null until
     * show() runs.
     */
    public CheckSmsDialog(Context context, String phone) {
        this.context = context;
        this.phone = phone;
        dialog = XDialog.buildDialog(context, R.layout.layout_check_sms, new XDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                if (view.getId() == R.id.tv_sms_cancel) {
                    CheckSmsDialog.this.dismiss();
                } else if (view.getId() == R.id.tv_sms_confirm) {
                    confirm();
                } else if (view.getId() == R.id.iv_sms_verity_img) {
                    updateImg();
                }
            }
        },false,false);
    }

    /**
     * Optional receiver of the outcome; requestCode is echoed back to it and stays 0 if the setter
     * is never called.
     */
    private HttpConnectionCallBack httpConnectionCallback;
    private int requestCode;
    private SellerDefaultSubscriber sellerDefaultSubscriber;
    private Class clazz;

    public void setHttpConnectionCallback(HttpConnectionCallBack httpConnectionCallback, int requestCode) {
        this.httpConnectionCallback = httpConnectionCallback;
        this.requestCode = requestCode;
    }

    /**
     * clazz decides how the success JSON reaches the subscriber: JSONObject.class passes it raw,
     * and any other class is parsed through JsonUtils. Both the callback and the subscriber may be
     * set, and both are then notified.
     */
    public void setSubscriber(SellerDefaultSubscriber sellerDefaultSubscriber, Class clazz) {
        this.sellerDefaultSubscriber = sellerDefaultSubscriber;
        this.clazz = clazz;
    }

    /**
     * Runs from show() after the dialog is displayed, once per show() call, so each call adds
     * another watcher to the input.
     */
    private void initView() {
        input = (EditText) dialog.findViewById(R.id.et_sms_verity_code);
        img = (ImageView) dialog.findViewById(R.id.iv_sms_verity_img);
        error = (TextView) dialog.findViewById(R.id.tv_sms_verity_error);
        confirm = (TextView) dialog.findViewById(R.id.tv_sms_confirm);
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Confirm is enabled only while the field holds at least one character; the two
            // colours give its disabled and enabled look.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (input.getText().length() == 0) {
                    confirm.setEnabled(false);
                    confirm.setClickable(false);
                    confirm.setTextColor(0xff94bcc8);
                } else {
                    confirm.setEnabled(true);
                    confirm.setClickable(true);
                    confirm.setTextColor(0xff066b89);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Too-short input is stopped locally with a toast, e.g. "123" gets the incomplete-code toast
     * and no request is sent; four or more characters go to the server.
     */
    private void confirm() {
        String code = input.getText().toString();
        if (TextUtils.isEmpty(code)) {
            MyToast.show(dialog.getContext(), "请输入验证码");
        } else if (code.length() < 4) {
            MyToast.show(dialog.getContext(), "请输入完整的验证码");
        } else {
            verifyImgCode(code);
        }
    }

    private void updateImg() {
        getImgCode();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            initView();
            // The picture request sends img's current width and height, so it waits 200 ms to let
            // the newly shown dialog lay out; the keyboard opens later, at 600 ms.
            img.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getImgCode();
                }
            }, 200);
            input.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Platform.openKeyBoard(context, input);
                }
            }, 600);
        }
    }

    /**
     * Used for cancel: besides closing, it calls the callback with state 3700000 and a null JSON
     * object and request model, so the callback must cope with null here. The success path calls
     * dialog.dismiss() directly and skips this report.
     */
    public void dismiss() {
        if (dialog != null) {
            Platform.close(context, input);
            dialog.dismiss();
            if (httpConnectionCallback != null) {
                HeaderModel headerModel = new HeaderModel();
                headerModel.setState(3700000);
                httpConnectionCallback.onSuccess(requestCode, null, headerModel, null);
            }
        }
    }


    /**
     * Each call builds a new OkHttpClient and posts phone, width and height as a form with the
     * default headers; the response body is decoded as an image.
     */
    private void getImgCode() {
        RequestBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .add("width", "" + img.getWidth())
                .add("height", "" + img.getHeight())
                .build();
        Request.Builder builder = new Request.Builder();
        Map<String, String> map = new HeaderBuilder(context).getDefaultHeaders();
        for (Map.Entry<String, String> gs : map.entrySet()) {
            builder.addHeader(gs.getKey(), gs.getValue());
        }
        Request request = builder.url(new UrlBuilder().getUrl("/portal/verify/getimgcode.do", Constant.REQUEST_TYPE.HTTP))
                .post(formBody)
                .build();
        // OkHttp runs these callbacks off the main thread, so every view change is posted to img.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showRetry();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    final byte[] bytes = responseBody.bytes();
                    img.post(new Runnable() {
                        @Override
                        public void run() {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            // RGB_565 uses two bytes per pixel instead of four; if the bytes do
                            // not decode, decodeByteArray returns null and the picture is cleared.
                            img.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
                        }
                    });
                } else {
                    showRetry();
                }
            }
        });
    }

    /**
     * Placeholder for a network failure or a missing body; tapping the picture still starts a new
     * request.
     */
    private void showRetry() {
        img.post(new Runnable() {
            @Override
            public void run() {
                img.setImageResource(R.drawable.register_bg_code);
            }
        });
    }

    /**
     * One callback instance serves every verification request of this dialog.
     */
    private RequestCallback requestCallback = new RequestCallback();

    private void verifyImgCode(String code) {
        HttpConnection httpConnection = new HttpConnection(requestCallback, new HttpRequestModel("verifyImgCode"));
        HashMap<String, String> parms = new HashMap<>();
        parms.put("phone", phone);
        parms.put("imgcode", code);
        InterceptAction optionsAction = new InterceptAction();
        optionsAction.setPassInterceptors(new RequestInterceptor[]{new LoginRequestInterceptor()});
        // Sends phone and the typed code to the verify endpoint, with LoginRequestInterceptor
        // listed in the checker action's pass set.
        httpConnection.request(2,
                1,
                "/portal/verify/verifyimgcode.do",
                parms,
                new CheckerAction(optionsAction));
    }

    private class RequestCallback implements HttpConnectionCallBack {

        @Override
        public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
            // State 0 is success. The outer callback gets the requestCode given to
            // setHttpConnectionCallback, not this method's parameter.
            if (headerModel.getState() == 0) {
                Platform.close(context, input);
                //验证成功，去执行其他操作
                if (httpConnectionCallback != null) {
                    httpConnectionCallback.onSuccess(CheckSmsDialog.this.requestCode, obj, headerModel, httpRequestModel);
                }
                if (sellerDefaultSubscriber != null) {
                    if (clazz == JSONObject.class) {
                        sellerDefaultSubscriber.onNext(obj);
                    } else {
                        sellerDefaultSubscriber.onNext(JsonUtils.parseJson(obj.toString(), clazz));
                    }
                }
                dialog.dismiss();
            } else {
                //验证错误
                error.setText(null);
                int delay = (error.getText().length() > 0) ? 200 : 0;
                final String msg = headerModel.getMsg();
                error.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        error.setText(msg);
                    }
                }, delay);
                // The typed code is cleared and a new picture is fetched, so each failed attempt
                // needs a fresh code.
                input.setText(null);
                getImgCode();
            }
        }

        @Override
        public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
            // Network errors only show a message; the dialog stays open with the current picture.
            VolleyErrorUtil.showError(context, error);
        }
    }
}
