/*
 * Downloads a URL synchronously into dir/fileName, creating the directory if needed. It returns 0
 * on success and -1 on any failure, including a non-200 response or an exception.
 */
package com.cyvirel.offline.weboffline.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到指定目录（同步，需在子线程调用）
 */
public enum HttpDownLoader {
    INSTANCES;

    /**
     * @return 0 成功，-1 失败
     */
    public int downLoadFile(String url, String dir, String fileName) {
        HttpURLConnection connection = null;
        try {
            File folder = new File(dir);
            // A missing folder that cannot be created fails before any network work.
            if (!folder.exists() && !folder.mkdirs()) {
                return -1;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 15-second connect and read limits bound how long the calling thread blocks.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            File file = new File(folder, fileName);
            InputStream in = connection.getInputStream();
            // FileOutputStream replaces any existing file of the same name.
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            return 0;
        } catch (Exception e) {
            return -1;
        } finally {
            // The connection is disconnected on every path, whether the download succeeds or
            // fails.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
