/*
 * Moves PCM data from a started AudioRecord into an output stream on the calling thread, with an
 * optional listener for each read. Default keeps reading until stop clears its flag or the
 * recorder leaves the recording state.
 */
package com.midalix.common_stu_tea.recorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 从 AudioRecord 循环读取数据写入输出流，每读到一段回调一次
 */
public interface PullTransport {

    /**
     * 在录音线程里执行，直到 stop() 或 AudioRecord 停止
     */
    void start(AudioRecord audioRecord, int bufferSize, OutputStream outputStream) throws IOException;

    void stop();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    class Default implements PullTransport {
        /**
         * volatile, because stop() is called from a different thread than the loop that reads this
         * flag.
         */
        private volatile boolean pull;
        private OnAudioChunkPulledListener onAudioChunkPulledListener;

        public Default setOnAudioChunkPulledListener(OnAudioChunkPulledListener onAudioChunkPulledListener) {
            this.onAudioChunkPulledListener = onAudioChunkPulledListener;
            return this;
        }

        @Override
        public void start(AudioRecord audioRecord, int bufferSize, OutputStream outputStream) throws IOException {
            pull = true;
            byte[] buffer = new byte[bufferSize];
            while (pull && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Reads of zero bytes and negative error codes are skipped, and the loop tries
                // again.
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                    if (onAudioChunkPulledListener != null) {
                        // The chunk shares the buffer that the next read overwrites, so a listener
                        // that keeps data must call toBytes.
                        onAudioChunkPulledListener.onAudioChunkPulled(new AudioChunk(buffer, read));
                    }
                }
            }
        }

        @Override
        public void stop() {
            pull = false;
        }
    }
}
