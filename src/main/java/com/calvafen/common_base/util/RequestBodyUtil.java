/*
 * Builds OkHttp request bodies: a JSON body from a string, and multipart file parts, either plain
 * or wrapped in ProgressRequestBody. The progress body streams the file into OkHttp's sink in 8 KB
 * segments. It posts BaseObserver.onProgress to the main thread through a shared Handler each time
 * the whole percent changes. OkHttp calls contentType, contentLength and writeTo when it sends the
 * request.
 */
package com.calvafen.common_base.util;

import android.os.Handler;
import android.os.Looper;

import com.calvafen.common_base.base.BaseObserver;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 请求体构建
 */
public class RequestBodyUtil {
    /**
     * Bound to the main looper so progress callbacks reach UI code on the main thread, whatever
     * thread OkHttp writes on.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * json 字符串转请求体
     */
    public static RequestBody convertToRequestBodyJson(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 文件转表单上传的 Part
     *
     * @param partName 表单字段名
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String partName) {
        // The part's filename is the file's own name, and its content type is generic multipart.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }

    /**
     * 文件转表单上传的 Part，上传进度在主线程回调 observer.onProgress(总字节数, 已写字节数)
     *
     * @param partName  表单字段名
     * @param mediaType 文件类型，如 "audio/aac"
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String partName, String mediaType, BaseObserver observer) {
        RequestBody body = new ProgressRequestBody(file, MediaType.parse(mediaType), observer);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }

    private static class ProgressRequestBody extends RequestBody {
        private static final int SEGMENT_SIZE = 8 * 1024;
        private final File file;
        private final MediaType contentType;
        private final BaseObserver observer;

        ProgressRequestBody(File file, MediaType contentType, BaseObserver observer) {
            this.file = file;
            this.contentType = contentType;
            this.observer = observer;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            // This is the file size at the moment OkHttp asks, and writeTo uses the same value as
            // its total.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            int lastPercent = -1;
            // Reads straight into the sink's buffer and flushes after each segment, so the bytes
            // counted as written have already been passed on.
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                    sink.flush();
                    written += read;
                    // 百分比变化时才回调，避免频繁刷新界面
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    // With total 48,000 and written 12,000 the percent is 12,000 * 100 / 48,000 =
                    // 25. A later segment that still gives 25 posts nothing.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // A final copy is captured because the lambda runs later on the main
                        // thread while the loop keeps changing written.
                        final long bytesWritten = written;
                        MAIN_HANDLER.post(() -> observer.onProgress(total, bytesWritten));
                    }
                }
            }
        }
    }
}
