/*
 * Empties the internal cache, the external cache when present and the image cache folder, while
 * keeping the folders themselves.
 */
package com.elterel.sheducloud.util;

import android.content.Context;

import com.elterel.sheducloud.app.AppConstants;

import java.io.File;

/**
 * 缓存清理
 */
public class FileUtils {

    /**
     * 清除应用内部缓存、外部缓存和图片缓存文件夹中的文件
     */
    public static void clearAppCache(Context context) {
        deleteFolder(context, context.getCacheDir().getPath());
        // getExternalCacheDir returns null when external storage is not available, so that folder
        // is skipped.
        if (context.getExternalCacheDir() != null) {
            deleteFolder(context, context.getExternalCacheDir().getPath());
        }
        deleteFolder(context, AppConstants.CACHE_DIR);
    }

    /**
     * 删除文件夹里的内容，文件夹本身保留
     */
    public static void deleteFolder(Context context, String path) {
        File[] files = new File(path).listFiles();
        // listFiles returns null when the path is missing or is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Empties a subfolder before deleting it, because File.delete fails on a folder
                // that still has files in it.
                deleteFolder(context, file.getPath());
            }
            file.delete();
        }
    }
}
