/*
 * Loads two resource-package configurations from device storage into the shared
 * BridgeResourceCaches singleton: first the server package config, then the local package config.
 * Each config JSON is parsed into a ResourceInfo and flattened into a two-level map: host to
 * (request path to RequestResource). If the local config file is missing, the local content folder
 * is deleted, recreated and filled by unzipping the server zip before the local config is read.
 * The two stages run in separate try blocks, so a failure in one sets only its own cache map to
 * null and does not stop the other stage.
 */
package com.cyvirel.baseframework.websource.impl;

import android.util.Log;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.websource.constant.Constant;
import com.cyvirel.baseframework.websource.interfaces.IResModelCovert;
import com.cyvirel.baseframework.websource.model.InterceptHostRes;
import com.cyvirel.baseframework.websource.model.RequestResource;
import com.cyvirel.baseframework.websource.model.ResourceInfo;
import com.cyvirel.baseframework.websource.utils.BridgeResourceCaches;
import com.cyvirel.baseframework.websource.utils.CommonHyBirdControlCenter;
import com.cyvirel.baseframework.websource.utils.FileUtils;
import com.cyvirel.baseframework.websource.utils.HyBirdUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 配置资源包信息
 */
public class ResModelCovert implements IResModelCovert {


    /**
     * CommonInterceptRequestResource reads the local host map and business directory stored here;
     * a second call replaces both the server and local maps.
     */
    @Override
    public void onResModelCovert() {
        Log.d("webVieCache", "配置资源包信息：ResModelCovert");
        try {
            File file = new File(FileUtils.INSTANCE.getSDPath() + Constant.SERVER_FOLDER_ROOT_CONTENT_CONFIGURE_PATH);
            // A missing server config sets the server host map to null rather than leaving an
            // earlier value in place.
            if (!file.exists()) {
                BridgeResourceCaches.INSTANCES.setMapServerHost(null);
                Log.d("webVieCache", "本地服务器资源包不存在::" + FileUtils.INSTANCE.getSDPath() + Constant.SERVER_FOLDER_ROOT_CONTENT_CONFIGURE_PATH);
            } else {
                String path = FileUtils.INSTANCE.getSDPath() + Constant.SERVER_FOLDER_ROOT_CONTENT_CONFIGURE_PATH;
                Log.d("webVieCache", "设置本地服务器资源包信息位置：" + path);
                // Any IO or parse error from here on jumps to the catch, which also nulls the
                // server host map.
                String jsonStr = HyBirdUtils.INSTANCE.parseJsonStr(new FileInputStream(path));
                ResourceInfo resourceInfo = JsonUtils.parseJson(jsonStr, ResourceInfo.class);
                Map<String, Map<String, RequestResource>> mapServiceHost = new HashMap<>();
                for (InterceptHostRes interceptHostRes : resourceInfo.getInterceptRequestResourceList()) {
                    // A host with an empty request list keeps a null inner map, and the loop below
                    // then does not iterate, so no put runs on null. For example, host a with
                    // paths p1 and p2 and host b with none give {a: {p1, p2}, b: null}; a repeated
                    // path under one host keeps the last entry.
                    Map<String, RequestResource> mapRequestResource = null;
                    if (interceptHostRes.getRequestResource().size() > 0) {
                        mapRequestResource = new HashMap<>();
                    }
                    for (RequestResource requestResource : interceptHostRes.getRequestResource()) {
                        mapRequestResource.put(requestResource.getPath(), requestResource);
                    }
                    // A host listed twice replaces the earlier host's inner map.
                    mapServiceHost.put(interceptHostRes.getHost(), mapRequestResource);
                }
                BridgeResourceCaches.INSTANCES.setMapServerHost(mapServiceHost);
                Log.d("webVieCache", "设置本地服务器资源包信息");
            }

        } catch (Exception e) {
            e.printStackTrace();
            BridgeResourceCaches.INSTANCES.setMapServerHost(null);

        }
        // 当前资源包配置信息目录
        try {
            File file = new File(FileUtils.INSTANCE.getSDPath() + Constant.LOCAL_FOLDER_ROOT_CONTENT_CONFIGURE_PATH);
            if (!file.exists()) {
                Log.e("webVieCache", "不存在本地资源文件直接用服务器资源文件覆盖");
                // 首先删除存在的资源包文件
                FileUtils.INSTANCE.delete(new File(FileUtils.INSTANCE.getSDPath() + Constant.LOCAL_FOLDER_ROOT_CONTENT_PATH));
                // The local content folder is wiped and recreated so the unzip below fills an
                // empty directory.
                FileUtils.INSTANCE.isExitsPath(FileUtils.INSTANCE.getSDPath() + Constant.LOCAL_FOLDER_ROOT_CONTENT_PATH);
                String path = FileUtils.INSTANCE.getSDPath() + File.separator + Constant.SERVER_FOLDER_ROOT_PATH + File.separator + "hybird_res.zip";

                // The unzip result is only logged; the config read below runs either way and
                // throws into the catch if the file is still absent.
                boolean result = CommonHyBirdControlCenter.INSTANCE.getIDecompression().unZip(new FileInputStream(path), FileUtils.INSTANCE.getSDPath() + Constant.LOCAL_FOLDER_ROOT_CONTENT_PATH);
                Log.e("webVieCache", "服务器资源包解压" + result);
            } else {
                Log.d("webVieCache", "存在本地资源文件");
            }

            String jsonStr = HyBirdUtils.INSTANCE.parseJsonStr(new FileInputStream(FileUtils.INSTANCE.getSDPath() + File.separator + Constant.LOCAL_FOLDER_ROOT_CONTENT_CONFIGURE_PATH));
            Log.d("webVieCache", "localJsonStr" + jsonStr);

            ResourceInfo resourceInfo = JsonUtils.parseJson(jsonStr, ResourceInfo.class);
            // Only the first host entry's business directory is stored; an empty list makes get(0)
            // throw, so the catch nulls the local map and the business directory is not set.
            BridgeResourceCaches.INSTANCES.setBusinessDir(resourceInfo.getInterceptRequestResourceList().get(0).getBusinessDir());


            // Built the same way as the server map above, with null inner maps for hosts that list
            // no paths.
            Map<String, Map<String, RequestResource>> map = new HashMap<>();
            for (InterceptHostRes interceptHostRes : resourceInfo.getInterceptRequestResourceList()) {
                Map<String, RequestResource> mapRequestResource = null;
                if (interceptHostRes.getRequestResource().size() > 0) {
                    mapRequestResource = new HashMap<>();
                }
                for (RequestResource requestResource : interceptHostRes.getRequestResource()) {
                    mapRequestResource.put(requestResource.getPath(), requestResource);
                }
                map.put(interceptHostRes.getHost(), mapRequestResource);
            }
            BridgeResourceCaches.INSTANCES.setMapLocalHost(map);

            Log.d("cut", "存储的mapLocalHost的长度：" + map.size());
        } catch (Exception e) {
            e.printStackTrace();
            // With a null local map, the interceptor finds no host entry and returns null for
            // every request.
            BridgeResourceCaches.INSTANCES.setMapLocalHost(null);
        }

    }
}
