/*
 * Merges a downloaded server package into the local package, using the host → relative path →
 * RequestResource maps cached in BridgeResourceCaches. For each host in the server map, every
 * local file of that host is first marked for deletion. Each server file is then copied over or
 * into the local tree and unmarked. Next, the server resource.json becomes the local config, the
 * still-marked files are deleted and the server folder is removed. Local hosts absent from the
 * server map are left untouched.
 */
package com.cyvirel.baseframework.websource.impl;

import android.util.Log;

import com.cyvirel.baseframework.websource.constant.Constant;
import com.cyvirel.baseframework.websource.interfaces.IMergeResFile;
import com.cyvirel.baseframework.websource.model.RequestResource;
import com.cyvirel.baseframework.websource.utils.BridgeResourceCaches;
import com.cyvirel.baseframework.websource.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class MergeResFile implements IMergeResFile {
    @Override
    public boolean mergeResFile() throws Exception{
        //1.读取本地文件夹下面文件路径。
        //2.读取服务端文件夹下面文件路径。
        //3.以服务端文件夹为主
        //新建文件资源包的集合，将本地文件资源包的集合的key存入到删除的key集合中
        //遍历服务端文件夹下面文件
        //  1.检查文件资源包是否存在本地文件夹中。
        //      1.1.存在的话，覆盖本地。有删除的key集合中移除
        //      1.2.不存在。添加至本地。
        //执行步骤如下：
        Log.d("webVieCache","开始合并资源包");
        BridgeResourceCaches mBridgeResourceCaches = BridgeResourceCaches.INSTANCES;
        Map<String, Map<String, RequestResource>> mapLocalHost = mBridgeResourceCaches.getMapLocalHost();
        Map<String, Map<String, RequestResource>> mapServerHost = mBridgeResourceCaches.getMapServerHost();
        FileInputStream fis = null;
        // Used as a set of full paths; keys are built the same way as checkPath below, so remove()
        // matches them exactly.
        Map<String,String> mapLocalNeedDel = new HashMap<>();
        //获取文件路径
        String sdcardPath = FileUtils.INSTANCE.getSDPath();
        for (Map.Entry<String, Map<String, RequestResource>> hostServerEntry : mapServerHost.entrySet()) {
            String host = hostServerEntry.getKey();
            Log.d("webVieCache","本地服务端资源包hostServerEntry::"+host);
            Map<String, RequestResource> localResEntry = mapLocalHost.get(host);
            if (localResEntry != null && localResEntry.size() > 0) {
                for (Map.Entry<String, RequestResource> entry : localResEntry.entrySet()) {
                    //本地文件路径
                    String resFullPath =sdcardPath+ Constant.LOCAL_FOLDER_ROOT_CONTENT_PATH+ File.separator + host+File.separator+entry.getKey();
                    // Marked for deletion until a server file with the same host and relative path
                    // unmarks it.
                    mapLocalNeedDel.put(resFullPath, resFullPath);
                }
            }

            for (Map.Entry<String, RequestResource> serverResEntry : hostServerEntry.getValue().entrySet()) {
                String resPath = serverResEntry.getKey();
                //合并资源包
                String localContentPath = Constant.LOCAL_FOLDER_ROOT_CONTENT_PATH +File.separator + host;
                String checkPath =sdcardPath+localContentPath + File.separator + resPath;
                String targetPath =sdcardPath+ Constant.SERVER_FOLDER_ROOT_CONTENT_PATH+File.separator+ host +File.separator+ resPath;
                Log.d("webVieCache","目标文件::"+targetPath);
                if (new File(checkPath).exists()) {
                    Log.d("webVieCache","覆盖旧文件::"+checkPath);
                    // The existing local file is overwritten in place with the server copy.
                    FileUtils.INSTANCE.fileChannelCopy(new File(targetPath), new File(checkPath));
                } else {
                    try {
                        Log.d("webVieCache","添加新文件::");
                        fis = new FileInputStream(new File(targetPath));
                        FileUtils.INSTANCE.inputSD(localContentPath,resPath,fis);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrowing aborts the merge before the config copy, the deletions and
                        // the server-folder cleanup, so partially copied files remain.
                        throw e;
                    }
                }

                // Unmarked in both branches, so every file the server package contains survives
                // the deletion pass.
                mapLocalNeedDel.remove(checkPath);
            }

        }
        // 将服务端的resource.json复制到本地
        File resource = new File(sdcardPath+File.separator+Constant.SERVER_FOLDER_ROOT_CONTENT_PATH+File.separator+"resource.json");
        // The server package's resource.json becomes the local config, so the next
        // CheckLocalResAction reports the merged version.
        File copyResource = new File(sdcardPath + File.separator+Constant.LOCAL_FOLDER_ROOT_CONTENT_CONFIGURE_PATH);
        FileUtils.INSTANCE.fileChannelCopy(resource,copyResource);
        // 删除本地文件夹下面服务端没有的文件资源包
        for (Map.Entry<String, String> deleteEntry : mapLocalNeedDel.entrySet()) {
            // Only local files of hosts present in the server package that the server no longer
            // lists are removed here.
            FileUtils.INSTANCE.deleteFile(deleteEntry.getKey().toString());
            Log.e("webVieCache","删除文件：："+deleteEntry.getKey().toString());
        }
        // 循环结束后删除服务器路径对应文件下的所有文件
        FileUtils.INSTANCE.delete(new File(sdcardPath + Constant.SERVER_FOLDER_ROOT_PATH));
        // This is reached only after every step, including deleting the server folder, has
        // succeeded; failures surface as exceptions rather than as false.
        return true;
    }


}
