package com.calrezo.sellermodule.shopsetting.shopmanager.model.request;

import com.cyvirel.baseframework.common.utils.image.BitmapUtils;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopQRcodeModel;

import java.io.IOException;
import java.net.URL;

public class ShopQRcodeModel {
    private IShopQRcodeModel callBack;
    private String TAG = ShopQRcodeModel.class.getSimpleName();

    /**
     * Starts a new thread on every call, so onShopLogoLoaded runs on that background thread and not on
     * the main thread.
     */
    public void getShopLogoRequest(final String URL, final IShopQRcodeModel callBack) {
        this.callBack = callBack;
        // 启动线程连接到网络获取图片
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    byte[] data = BitmapUtils.streamToByteArray(new URL(URL).openStream());// 读取输入流中的数据

                    // 通过回调传递读取的数据
                    callBack.onShopLogoLoaded(data);

                } catch (IOException e) {
                    // A bad URL or a read error ends here, and the callback is never called.
                    e.printStackTrace();
                }

            }
        }).start();
    }

}
