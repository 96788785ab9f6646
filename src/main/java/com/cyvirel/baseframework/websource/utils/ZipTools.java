/*
 * Unpacks a zip stream into a destination directory through the single INSTANCE. Each entry name
 * is appended to the destination path, and entries whose canonical path falls outside that
 * directory are skipped. Directory entries are created, and file entries are copied through one
 * shared buffer. Any IOException stops the extraction and makes unZip return false, but files
 * already written stay on disk.
 */
package com.cyvirel.baseframework.websource.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public enum ZipTools {
    INSTANCE;

    private int size = 1024;

    public boolean unZip(InputStream dataSource, String mDestPath) {
        boolean isSuc = true;
        try {
            // The trailing separator lets entry names be appended directly, e.g. '/data/out' and
            // 'a/b.txt' give '/data/out/a/b.txt'.
            if (!mDestPath.endsWith(File.separator)) {
                mDestPath = mDestPath + File.separator;
            }
            int readedBytes;
            File destFile;
            FileOutputStream fileOut;
            // One buffer of size bytes is reused for every entry in the archive.
            byte[] buf = new byte[size];
            ZipInputStream zipIn = new ZipInputStream(dataSource);
            ZipEntry zipEntry;
            while ((zipEntry = zipIn.getNextEntry()) != null) {
                destFile = new File(mDestPath + zipEntry.getName());
                // skip entries that would be written outside the destination directory
                if (!destFile.getCanonicalPath().startsWith(new File(mDestPath).getCanonicalPath() + File.separator)) {
                    zipIn.closeEntry();
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    boolean result = destFile.mkdirs();
                    Log.e("39", result + "");
                } else {
                    File dir = destFile.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // An existing file at the same path is overwritten.
                    fileOut = new FileOutputStream(destFile);
                    try {
                        // read returns -1 at the end of the current entry, not the whole archive,
                        // and closeEntry then moves on to the next entry.
                        while ((readedBytes = zipIn.read(buf)) > 0) {
                            fileOut.write(buf, 0, readedBytes);
                        }
                    } finally {
                        fileOut.close();
                    }
                }
                zipIn.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            isSuc = false;
        }
        return isSuc;
    }
}
