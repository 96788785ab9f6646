/*
 * Runs the startup check of the resource package bundled in assets. It reads the preset config
 * from assets, compares its version with the local one through ICompareResVersion, and when that
 * returns true copies the asset folder "hybird_res" over the local content path. In both
 * comparison branches onResModelCovert is called. The finally block then always starts the server
 * check in CheckNewResAction, even after an exception or when the preset config is empty.
 */
package com.cyvirel.baseframework.websource.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.websource.constant.Constant;
import com.cyvirel.baseframework.websource.interfaces.ICheckLocalResAction;
import com.cyvirel.baseframework.websource.interfaces.ICheckNewResAction;
import com.cyvirel.baseframework.websource.interfaces.ICheckPresetResAction;
import com.cyvirel.baseframework.websource.interfaces.ICompareResVersion;
import com.cyvirel.baseframework.websource.model.ResourceInfo;
import com.cyvirel.baseframework.websource.utils.CommonHyBirdControlCenter;
import com.cyvirel.baseframework.websource.utils.FileUtils;
import com.cyvirel.baseframework.websource.utils.HyBirdUtils;

public class CheckPresetResAction implements ICheckPresetResAction {

    private ICompareResVersion mICompareResVersion;
    private ICheckLocalResAction mICheckLocalResAction;
    private ICheckNewResAction mICheckNewResAction;

    @Override
    public void checkPresetRes(Context mContext) {
        /**
         * 比较预设置包与本地资源包的版本，
         * 预设置包更高时将其拷贝到本地资源包地址中，
         * 最后检查是否有更新资源包。
         */
        mICompareResVersion = CommonHyBirdControlCenter.INSTANCE.getICompareResVersion();
        mICheckLocalResAction = CommonHyBirdControlCenter.INSTANCE.getICheckLocalResAction();
        mICheckNewResAction = CommonHyBirdControlCenter.INSTANCE.getICheckNewResAction();
        try {
            // If the asset cannot be opened, the exception is caught below and only the server
            // check runs.
            String result = HyBirdUtils.INSTANCE.parseJsonStr(mContext.getAssets().open(Constant.PRESET_FOLDER_CONFIGURE_PATH));
            Log.d("webVieCache", "获取Assets文件json::" + result);
            if (!TextUtils.isEmpty(result)) {
                ResourceInfo mPresetResourceInfo = JsonUtils.parseJson(result, ResourceInfo.class);
                // checkLocalRes re-reads the local file and refreshes the stored local info as a
                // side effect; a null preset parse result makes getVersion throw here, which ends
                // in the catch and finally blocks.
                boolean compareResult = mICompareResVersion.onResultCompare(mICheckLocalResAction.checkLocalRes(), mPresetResourceInfo.getVersion());
                Log.d("webVieCache", "本地包信息::version" + mICheckLocalResAction.checkLocalRes());
                Log.d("webVieCache", "预置包信息::version" + mPresetResourceInfo.getVersion());

                if (mPresetResourceInfo != null && compareResult) {
                    Log.d("webVieCache", "版本比较后，预置包更高");
                    //复制
                    String path = FileUtils.INSTANCE.getSDPath() + Constant.LOCAL_FOLDER_ROOT_CONTENT_PATH;
                    String assetDir = "hybird_res";
                    FileUtils.INSTANCE.copyFilesAssets(mContext, assetDir, path);
                    CommonHyBirdControlCenter.INSTANCE.getIResModelCovert().onResModelCovert();
                    // Re-reads the config that was just copied, so the local version stored for
                    // checkNewRes in finally is the preset's version and not the old one.
                    mICheckLocalResAction.checkLocalRes();

                } else {
                    Log.d("webVieCache", "版本比较后，本地包更高");
                    // A false comparison, including when the local version is equal or higher,
                    // keeps the existing local files.
                    CommonHyBirdControlCenter.INSTANCE.getIResModelCovert().onResModelCovert();
                }
            } else {
                Log.d("webVieCache", "无预置包，本地包更高");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
             // Runs on every path, so the server update check always follows the preset check.
             mICheckNewResAction.checkNewRes();
        }
    }
}
