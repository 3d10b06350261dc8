/*
 * Maps a local path, URL or content URI to the top-level MIME type, the part before the slash. For
 * content URIs it asks the content resolver, and for anything else it looks the type up from the
 * file extension.
 */
package com.calvafen.common_base.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * 文件类型判断
 */
public class FileTypeUtils {

    /**
     * 文件的大类型："image"、"audio"、"video"、"text"、"application"，无法判断时返回 ""
     *
     * @param path 本地路径、网址或 content:// 地址
     */
    public static String fileType(Context context, String path) {
        if (path == null) {
            return "";
        }
        String mimeType;
        if (path.startsWith("content://")) {
            mimeType = context.getContentResolver().getType(Uri.parse(path));
        } else {
            // The query string is cut off before the last dot is searched, so "a.mp4?x=1" looks up
            // "mp4".
            int query = path.indexOf('?');
            String name = query == -1 ? path : path.substring(0, query);
            int dot = name.lastIndexOf('.');
            String extension = dot == -1 ? "" : name.substring(dot + 1).toLowerCase();
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        // A failed lookup or a type without a slash yields "".
        if (mimeType == null || !mimeType.contains("/")) {
            return "";
        }
        // For "image/png" this returns "image".
        return mimeType.substring(0, mimeType.indexOf('/'));
    }
}
