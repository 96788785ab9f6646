/*
 * Shows the shop's QR code page from data passed in by the launching screen, and lets the seller
 * share the shop or save the QR image to the device gallery. onAttach reads a ShopQRViewObject
 * from the view's bundle and keeps it, and clickSaveLocal later uses its shop name for the file
 * name. onShopLogoLoaded is the IShopQRcodeModel callback that turns downloaded logo bytes into a
 * bitmap for the view.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.cyvirel.baseframework.common.utils.CloseUtils;
import com.cyvirel.baseframework.common.utils.image.BitmapUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopQRcodeModel;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopQRcodeView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopQRViewObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ShopQRcodePresenter extends SellerCommonPresenter<IShopQRcodeView> implements IShopQRcodeModel{

    private ShopQRViewObject viewObject;
    private ShareInfo shareInfo;

    @Override
    public void onAttach() {
        super.onAttach();
        handleBundle();
    }

    /**
     * 获取传递过来的参数，并显示在相应控件上
     */
    public void handleBundle() {
        Bundle bundle = view.getBundle();
        if (bundle != null) {
            // Uses the same "data" key that ShopManagerPresenter writes; a bundle without it
            // leaves viewObject null and the view unfilled.
            viewObject = (ShopQRViewObject) bundle.getSerializable("data");
            if (viewObject != null) {
                if (view != null) {
                    view.setShopLogo(viewObject.shopLogo);
                    view.setShopName(viewObject.shopName);
                    view.setShopId(viewObject.shopId);
                    view.setShopQRcode(viewObject.shopPicCode);
                }
            }
        }
    }

    /**
     * 点击发给好友
     */
    public void clickSendToFriend() {
        // Fetched from ShopIndexData on the first tap and reused on later taps.
        if (shareInfo == null)
            shareInfo = ShopIndexData.getInstance().getShareInfo(getContext());
        ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
    }

    @Override
    public void onShopLogoLoaded(byte[] logoByte) {
        Bitmap logo = BitmapUtils.byteArrayTobitmap(logoByte);
        view.drawShopLogo(logo);
        // The bitmap is recycled as soon as drawShopLogo returns, so the view must finish with it
        // inside that call and not keep a reference.
        if (logo != null) logo.recycle();
    }

    /**
     * 点击保存到本地
     */
    public void clickSaveLocal() {
        if (view != null) {
            Bitmap bitmap = view.getQRCodeBitmap();
            if (bitmap != null) {
                // Saved in a fixed folder at the external storage root; mkdir creates only that
                // one level.
                File file = new File(Environment.getExternalStorageDirectory(), "star_shop_QRCode");
                if (!file.exists()) {
                    file.mkdir();
                }
                // Named after the shop, so saving the same shop again deletes and replaces the
                // earlier file.
                String fileName = viewObject.shopName + ".jpg";
                File appFile = new File(file, fileName);
                if (appFile.exists()) {
                    appFile.delete();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(appFile);
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed write stops here, with no gallery entry and no toast; the finally
                    // block still closes the stream.
                    return;
                } finally {
                    CloseUtils.close(fos);
                }

                try {
                    // Adds a gallery entry with the file name as title and "qrcode" as
                    // description. If that fails, only the trace is printed, and the scan
                    // broadcast and toast still follow.
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                            appFile.getAbsolutePath(), fileName,
                            "qrcode");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // 最后通知图库更新
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + appFile.getAbsolutePath())));
                MyToast.show(getContext(), "保存成功");
            }
        }
    }
}
