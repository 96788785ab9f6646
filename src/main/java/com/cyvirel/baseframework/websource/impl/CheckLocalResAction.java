/*
 * Reads the on-device resource config file, parses it into a ResourceInfo, stores that in
 * CommonHyBirdControlCenter and returns its version string. When the file is missing, the stored
 * local info is cleared and null is returned. When the file is empty or reading fails, the stored
 * info is left as it was and null is returned. CheckNewResAction later reads the stored info to
 * decide which package version to report to the server.
 */
package com.cyvirel.baseframework.websource.impl;

import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.websource.constant.Constant;
import com.cyvirel.baseframework.websource.interfaces.ICheckLocalResAction;
import com.cyvirel.baseframework.websource.model.ResourceInfo;
import com.cyvirel.baseframework.websource.utils.CommonHyBirdControlCenter;
import com.cyvirel.baseframework.websource.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 检查本地资源包
 */
public class CheckLocalResAction implements ICheckLocalResAction {

    @Override
    public String checkLocalRes() {
        // Stays null unless the file is non-empty and parses to a non-null ResourceInfo, so
        // callers must accept null as meaning no usable local package.
        String version = null;
        File localJsonFile = new File(FileUtils.INSTANCE.getSDPath() + Constant.LOCAL_FOLDER_ROOT_CONTENT_CONFIGURE_PATH);
        Log.d("webVieCache", "CheckLocalResAction的localJsonFile::" + localJsonFile.toString());
        if (!localJsonFile.exists()) {
            // Clearing this means a later CheckNewResAction call sends no packageVersion
            // parameter.
            CommonHyBirdControlCenter.INSTANCE.setLocalResourceInfo(null);
        } else {
            BufferedReader bufReader = null;
            try {
                String result = "";
                InputStreamReader inputReader = new InputStreamReader(new FileInputStream(
                        localJsonFile));
                bufReader = new BufferedReader(inputReader);
                String line;
                while ((line = bufReader.readLine()) != null) {
                    // Lines are joined without separators; JSON treats newlines as whitespace, so
                    // the parsed content is unchanged.
                    result +=line;
                }

                // An empty file skips the setter, so any previously stored local info stays in
                // place.
                if (!TextUtils.isEmpty(result)) {
                    ResourceInfo mLocalResourceInfo = JsonUtils.parseJson(result, ResourceInfo.class);
                    // The parse result is stored even when it is null, and in that case the
                    // returned version stays null.
                    CommonHyBirdControlCenter.INSTANCE.setLocalResourceInfo(mLocalResourceInfo);
                    if (mLocalResourceInfo != null) version = mLocalResourceInfo.getVersion();
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the BufferedReader also closes the wrapped InputStreamReader and
                // FileInputStream, on both the success and the IOException paths.
                if (bufReader != null) {
                    try {
                        bufReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return version;
    }
}
