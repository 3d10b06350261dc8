/*
 * Turns a Uri returned by a file picker into a local path. A file Uri gives its path directly, a
 * content Uri is copied into the cache directory under the provider's display name, and any other
 * scheme returns null. getDisplayName supplies that name, and the Uri's last path segment is the
 * fallback.
 */
package com.midalix.common_stu_tea.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.LOG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择文件返回的 Uri 转成本地文件路径
 */
public class FileInfoUtils {

    /**
     * file:// 直接取路径；content:// 按原文件名复制到缓存目录后返回副本路径。失败返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = getDisplayName(context, uri);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the last path component, so a/b.mp4 becomes b.mp4 and the copy is
        // written directly in the cache directory.
        name = new File(name).getName();
        // No unique suffix is added, so a later copy with the same name overwrites an earlier one.
        File file = new File(FileUtils.getCacheDir(context), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Any IO failure while opening or copying is logged and reported as a null path.
            LOG.e("FileInfoUtils: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Only the first column of the first row is read; a null cursor or an empty result
            // gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
