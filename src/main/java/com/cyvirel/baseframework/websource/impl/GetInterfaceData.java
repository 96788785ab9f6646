/*
 * Caches interface responses as local files and builds the paths used for them. getInterfaceData
 * fetches a URI on a background pool and writes the raw bytes to localTargetRes only when the JSON
 * field "state" equals 0. getFilePath builds that target path from a host and a file name under
 * the local content root. getCutPath strips a business-directory or leading-slash prefix from a
 * request path.
 */
package com.cyvirel.baseframework.websource.impl;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.websource.constant.Constant;
import com.cyvirel.baseframework.websource.interfaces.IGetInterfaceData;
import com.cyvirel.baseframework.websource.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class GetInterfaceData implements IGetInterfaceData {
    /**
     * Created lazily on the first call and then reused for all later fetches.
     */
    private ExecutorService eService;
    @Override
    public void getInterfaceData(final String localTargetRes, final Uri uri){
        if (eService == null) {
            eService = Executors.newCachedThreadPool();
        }

        // 执行异步任务下载文件
        eService.execute(new Runnable() {
            @Override
            public void run() {
                // Locking on the interned path string serializes writes to the same file across
                // tasks, while different paths still run in parallel.
                synchronized (localTargetRes.intern()) {
                    try {

                        File file = new File(localTargetRes);
                            URL mUri = new URL(uri.toString());
                            URLConnection connection = mUri.openConnection();
                            InputStream  uristream = connection.getInputStream();
                            // The bytes are kept so that exactly what was parsed is also what gets
                            // written to disk.
                            byte [] jsonBytes = FileUtils.streamToJson(uristream);
                            String json = new String(jsonBytes);
                            JSONObject jsonObj = new JSONObject(json);
                            // If "state" is not an Integer, for example the string "0", the cast
                            // throws, and the exception is logged with no file written.
                            if(((Integer) jsonObj.get("state")).intValue() == 0) {
                                Log.w("cut", "Request写接口请求数据::"+localTargetRes);
                                // 如果目标文件已经存在，则删除。产生覆盖旧文件的效果
                                if(file.exists()) {
                                    // The old file is deleted before writing, so a successful
                                    // response fully replaces it.
                                    file.delete();
                                }
                                InputStream jsonStream = new ByteArrayInputStream(jsonBytes);
                                FileUtils.INSTANCE.createFlieInputSD(localTargetRes,jsonStream);

                            }else {

                                Log.w("cut", "Request写接口请求数据失败::"+jsonObj.get("msg"));
                            }
                    } catch (Exception e) {
                        Log.e("cut", "Request写接口请求数据异常::"+e);
                        e.printStackTrace();
                    }
                }
            }
        });

    }
    @Override
    public String getFilePath(String Authority,String fileName){

        // Example: Authority "a.com" and fileName "api/x.json" give SD path +
        // LOCAL_FOLDER_ROOT_CONTENT_PATH + "/a.com/api/x.json".
        String command = Authority+ File.separator +fileName;
        String localTargetRes = FileUtils.INSTANCE.getSDPath() +Constant.LOCAL_FOLDER_ROOT_CONTENT_PATH+File.separator+command;
        Log.d("cut","Request  替换的文件：："+localTargetRes);


        return localTargetRes;
    }
    @Override
    public String getCutPath(String path,String businessDir){
        //先切割取出businessDir开头
        if(!TextUtils.isEmpty(businessDir) && path.contains(businessDir)) {
            int returnIndex = path.indexOf(businessDir);
            // Math.min keeps the start index within range when businessDir ends the path, for
            // example "/biz" becomes "".
            String returnPath = path.substring(Math.min(returnIndex + businessDir.length()+1, path.length()), path.length());
            path = returnPath;
            Log.d("cut", "Request  businessDir开头切割后的path：："+path);
            //切割取出以 / 开头
        }else if(path.startsWith("/")){
            // Only one leading slash is removed, and only when businessDir did not match.
            String returnPath = path.substring(1, path.length());
            path = returnPath;
            Log.d("cut", "Request  /开头切割后的path：："+path);
        }
        return path;
    }
}
