/*
 * Asks the server whether a newer resource package exists, and acts as the callback for its own
 * HTTP request. The request sends the platform name, plus the local package version when
 * CheckLocalResAction has stored one. A response with a packageDownloadUrl starts
 * HyBirdDownLoadZipService with the parsed ResPackageInfo. Without that URL, the local package is
 * treated as current and the server download folder is removed. Every other outcome (a non-zero
 * state, a null header, an exception or a network failure) calls onResModelCovert, so the page
 * still proceeds with whatever local package exists.
 */
package com.cyvirel.baseframework.websource.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.jsbridge.untils.BridgeControlCenter;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.websource.constant.Constant;
import com.cyvirel.baseframework.websource.interfaces.ICheckNewResAction;
import com.cyvirel.baseframework.websource.interfaces.IDecompression;
import com.cyvirel.baseframework.websource.interfaces.IDownLoadRes;
import com.cyvirel.baseframework.websource.model.ResPackageInfo;
import com.cyvirel.baseframework.websource.model.ResourceInfo;
import com.cyvirel.baseframework.websource.service.HyBirdDownLoadZipService;
import com.cyvirel.baseframework.websource.utils.BridgeResourceCaches;
import com.cyvirel.baseframework.websource.utils.CommonHyBirdControlCenter;
import com.cyvirel.baseframework.websource.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 检查是否有新版本资源包
 */
public class CheckNewResAction implements ICheckNewResAction, HttpConnectionCallBack {

    private IDownLoadRes mIDownLoadRes;
    private IDecompression mIDecompression;

    @Override
    public void checkNewRes() {
        Log.d("webVieCache", "开始请求服务器资源包");
        mIDownLoadRes = CommonHyBirdControlCenter.INSTANCE.getIDownLoadRes();
        mIDecompression = CommonHyBirdControlCenter.INSTANCE.getIDecompression();
        //调用接口检查是否有新版本资源包
        Map<String, String> params = new HashMap<String, String>();
        ResourceInfo mLocalResourceInfo = CommonHyBirdControlCenter.INSTANCE.getLocalResourceInfo();
        Log.d("webVieCache", "检查新版本需要获取的mLocalResourceInfo：" + mLocalResourceInfo);
        // Used only for the log line below; the request parameter is read from mLocalResourceInfo
        // directly.
        String packageVersion = "";
        if (mLocalResourceInfo != null && !TextUtils.isEmpty(mLocalResourceInfo.getVersion())) {
            packageVersion = mLocalResourceInfo.getVersion();
        }
        // Without a stored local version, the request carries only platformName.
        if (mLocalResourceInfo != null && !TextUtils.isEmpty(mLocalResourceInfo.getVersion())) {
            params.put("packageVersion", mLocalResourceInfo.getVersion());
            Log.d("webVieCache", "接口请求版本号：" + packageVersion);
        }
        params.put("platformName", BridgeResourceCaches.INSTANCES.getPlatformName());
        String api = "/yms/packages/getNewestPackage";

        // Passing this as the callback routes the response to onSuccess or onFailure below.
        HttpConnection mHttpConnection = new HttpConnection(this,new HttpRequestModel(""));
        mHttpConnection.request(30000,1,api,params, ApiConstants.HOST_WAP_API_KEY);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Only header state 0 is treated as a valid answer; a null header or any other state falls
        // back to the local package.
        if(headerModel!=null && headerModel.getState()== 0){
            try {

                Log.d("webVieCache", "请求服务器资源包成功");
                ResPackageInfo mResPackageInfo = new ResPackageInfo();
                // Keys missing from the response leave the matching fields unset, so an answer
                // without packageDownloadUrl takes the no-update branch.
                if (jsonObject.has("newestVersion")) mResPackageInfo.setNewestVersion(jsonObject.getString("newestVersion"));
                if (jsonObject.has("packageDownloadUrl")) mResPackageInfo.setDownloadUrl(jsonObject.getString("packageDownloadUrl"));
                if (jsonObject.has("fullDownloadUrl")) mResPackageInfo.setFullDownloadUrl(jsonObject.getString("fullDownloadUrl"));
                // Only packageDownloadUrl decides whether to download; fullDownloadUrl is just
                // carried along to the service.
                if (!TextUtils.isEmpty(mResPackageInfo.getDownloadUrl())) {
                    Log.d("webVieCache", "接口返回DownloadUrl便直接下载覆盖本地");
                    Intent intent = new Intent();
                    intent.setClass(BridgeControlCenter.INSTANCE.getContext(), HyBirdDownLoadZipService.class);
                    // putExtra with a custom object requires ResPackageInfo to be Serializable or
                    // Parcelable for this call to compile.
                    intent.putExtra("mResPackageInfo",mResPackageInfo);
                    BridgeControlCenter.INSTANCE.getContext().startService(intent);

                } else {
                    Log.d("webVieCache", "接口返回表示本地资源包已是最新，可直接使用");
                    CommonHyBirdControlCenter.INSTANCE.getIResModelCovert().onResModelCovert();
                    // No merge will follow, so leftover files from an earlier download in the
                    // server folder are removed.
                    FileUtils.INSTANCE.delete(new File(FileUtils.INSTANCE.getSDPath()+ Constant.SERVER_FOLDER_ROOT_PATH));
                }

            } catch (Exception e) {
                // Any exception here, such as a null jsonObject or a failure to start the service,
                // still lets the page load from the local package.
                e.printStackTrace();
                CommonHyBirdControlCenter.INSTANCE.getIResModelCovert().onResModelCovert();
            }
        } else {
            CommonHyBirdControlCenter.INSTANCE.getIResModelCovert().onResModelCovert();
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // A network failure is handled like a no-update answer, except that the server folder is
        // not deleted.
        CommonHyBirdControlCenter.INSTANCE.getIResModelCovert().onResModelCovert();
        Log.d("webVieCache", "请求服务器资源包失败");
    }
}
