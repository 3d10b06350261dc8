/*
 * Static file helpers with no shared state: app and Downloads directory paths, single-file delete
 * and size, an extension from a base64 data header, copying an OkHttp response body to disk, and a
 * view intent that shares a file through a FileProvider. Each call stands alone. Write failures
 * are logged through LOG rather than thrown.
 */
package com.calvafen.common_base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;

/**
 * 文件工具，返回的目录路径末尾不带分隔符
 */
public class FileUtils {

    /**
     * 应用内部文件目录
     */
    public static String getFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 应用缓存目录
     */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * 公共下载目录下的子目录，不存在时创建
     *
     * @param dirName 子目录名
     */
    public static String getPublicDirectory(String dirName) {
        // The subfolder sits under the public Downloads directory. mkdirs also creates missing
        // parents, and the path is returned either way.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Only regular files are deleted, so a directory or a missing path is left alone without
        // error.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 文件大小（字节），不存在时为 0
     */
    public static long getFileSizes(File file) {
        return file.exists() ? file.length() : 0;
    }

    /**
     * base64 头部（如 "data:image/png;base64"）对应的文件后缀，未知类型返回 null
     */
    public static String getBase64Type(String header) {
        if (header == null || !header.startsWith("data:")) {
            return null;
        }
        // Without a ';' the rest of the header is the MIME type. "data:image/png;base64" gives
        // "image/png", which MimeTypeMap maps to "png".
        int end = header.indexOf(';');
        String mimeType = header.substring("data:".length(), end == -1 ? header.length() : end);
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    /**
     * 下载内容写入 path/fileName
     *
     * @return 是否写入成功
     */
    public static boolean writeFileToSDCard(ResponseBody body, String path, String fileName) {
        File dir = new File(path);
        // The target directory must already exist or be creatable. Otherwise the body is never
        // read and false is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Try-with-resources closes both streams, also when a read or write throws.
        try (InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // Copies in 8 KB chunks and writes only the len bytes that each read returned.
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LOG.e("writeFileToSDCard: " + e.getMessage());
            return false;
        }
    }

    /**
     * 用其他应用打开文件，文件不存在时返回 null
     * （需在 AndroidManifest 中声明 authorities 为 "包名.fileprovider" 的 FileProvider）
     */
    public static Intent startIntent(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        // The read grant lets the receiving app open the content URI. NEW_TASK allows starting it
        // from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
