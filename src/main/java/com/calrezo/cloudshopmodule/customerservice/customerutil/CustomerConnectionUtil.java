/*
 * Downloads an image URL into a byte array with one blocking HTTP GET.
 */
package com.calrezo.cloudshopmodule.customerservice.customerutil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片的字节.
 */
public class CustomerConnectionUtil {

    /**
     * Returns null for any status other than 200 and lets network errors propagate. Because it
     * blocks, call it off the main thread.
     */
    public static byte[] getImage(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only the connect phase is limited, to 5 seconds.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // Closed even when a read throws.
                in.close();
            }
            return out.toByteArray();
        } finally {
            // Runs on every exit, including the null return and thrown exceptions.
            conn.disconnect();
        }
    }
}
