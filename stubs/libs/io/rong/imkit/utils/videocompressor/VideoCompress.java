// Stand-in for the RongCloud IMKit video compressor (io.rong.imkit.utils.videocompressor.VideoCompress): no encoder here, the video is copied unchanged.
package io.rong.imkit.utils.videocompressor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    private VideoCompress() {
    }

    /**
     * Copies srcPath to destPath on a worker thread; the listener is called on the main thread:
     * onStart, onProgress in steps of 10 percent, then onSuccess, or onFail if the source cannot
     * be read or the copy cannot be written.
     */
    public static void compressVideo(Context context, String srcPath, String destPath, CompressListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(listener::onStart);
        new Thread(() -> {
            File src = new File(srcPath);
            boolean success = false;
            if (src.isFile()) {
                long total = Math.max(1, src.length());
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buffer = new byte[64 * 1024];
                    long copied = 0;
                    int lastStep = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        copied += read;
                        int step = (int) (copied * 10 / total);
                        if (step > lastStep) {
                            lastStep = step;
                            float percent = step * 10f;
                            mainHandler.post(() -> listener.onProgress(percent));
                        }
                    }
                    success = true;
                } catch (IOException e) {
                    new File(destPath).delete();
                }
            }
            mainHandler.post(success ? listener::onSuccess : listener::onFail);
        }, "VideoCompress").start();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
