/*
 * Static helpers for a cache path, a recursive delete and a stream-to-file copy. The root path is
 * a static field set through the INSTANCE method setSDPath, so one call changes it for every
 * caller.
 */
package com.ea.net.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写。缓存根目录可用 INSTANCE.setSDPath 指定，默认为 java.io.tmpdir（Android 上为应用缓存目录）
 */
public class FileUtils {

    public static final FileUtils INSTANCE = new FileUtils();

    private static String sdPath;

    public void setSDPath(String path) {
        sdPath = path;
    }

    public static File getDiskCacheDir(String name) {
        // Until setSDPath is called with a non-null path, the java.io.tmpdir property gives the
        // root.
        String root = sdPath != null ? sdPath : System.getProperty("java.io.tmpdir");
        return new File(root, name);
    }

    /**
     * 删除文件或整个目录
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            // Children are deleted first, because File.delete fails on a non-empty directory;
            // failures are ignored, so some files can remain.
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static Boolean writeFile(InputStream in, String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(new File(folder, name));
        } catch (IOException e) {
            // If the output file can't be opened, the input is closed before the error is
            // rethrown; every path through this method closes the input.
            in.close();
            throw e;
        }
        return writeFile(in, out);
    }

    /**
     * 写完后关闭两个流
     */
    public static Boolean writeFile(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // Returns true or throws; a read or write error propagates after the finally block
            // closes both streams.
            return true;
        } finally {
            in.close();
            out.close();
        }
    }
}
