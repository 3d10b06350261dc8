/*
 * All public methods are synchronized and drive one background thread, named wav-recorder, that
 * runs the PullTransport. The state lives in two fields: a non-null recordThread means audio is
 * being pulled, and a non-null outputStream without a thread means paused. Each pull uses a new
 * AudioRecord that is stopped, joined and released before the next one starts. The header is
 * written only after the stream is closed, so its sizes come from the finished file.
 */
package com.midalix.common_stu_tea.recorder;

import android.content.Context;
import android.media.AudioRecord;

import com.calvafen.common_base.util.LOG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * WAV 录音：startRecording 新建文件开始录，pause/resume 在同一文件里接着录，
 * stopRecording 结束并写入 44 字节的 WAV 头。停止后可再次 startRecording 重新录
 */
public class Recorder {
    private static final int HEADER_SIZE = 44;

    private final File file;
    private final AudioRecordConfig config;
    private final PullTransport pullTransport;

    private OutputStream outputStream;
    private AudioRecord audioRecord;
    private Thread recordThread;

    Recorder(File file, AudioRecordConfig config, PullTransport pullTransport) {
        this.file = file;
        this.config = config;
        this.pullTransport = pullTransport;
    }

    public synchronized void startRecording(Context context) {
        // Ends any earlier session first, so its thread and AudioRecord are released before the
        // file is reopened and truncated.
        stopRecording();
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            outputStream = new FileOutputStream(file);
            //先占位，停止时回填 WAV 头
            outputStream.write(new byte[HEADER_SIZE]);
        } catch (IOException e) {
            LOG.e("Recorder: " + e.getMessage());
            // On failure the stream is dropped, so a later resume or stop finds no session and
            // does nothing.
            closeStream();
            return;
        }
        startPulling();
    }

    public synchronized void pauseRecording() {
        stopPulling();
    }

    public synchronized void resumeRecording(Context context) {
        // Resumes only a paused session, meaning a stream is open and no thread is running; a
        // second resume is ignored.
        if (outputStream != null && recordThread == null) {
            startPulling();
        }
    }

    public synchronized void stopRecording() {
        stopPulling();
        if (outputStream != null) {
            closeStream();
            writeWavHeader();
        }
    }

    private void startPulling() {
        final int bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(), config.getAudioFormat());
        final AudioRecord record = new AudioRecord(config.getAudioSource(), config.getSampleRate(),
                config.getChannelConfig(), config.getAudioFormat(), bufferSize);
        // If the AudioRecord fails to initialize, it is released and no thread starts, so the
        // session stays paused with its placeholder header in the open stream.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            LOG.e("Recorder: AudioRecord not initialized");
            record.release();
            return;
        }
        record.startRecording();
        audioRecord = record;
        // The stream is copied to a local, so the thread writes to this session's stream even
        // after the field changes.
        final OutputStream out = outputStream;
        recordThread = new Thread(() -> {
            try {
                pullTransport.start(record, bufferSize, out);
            } catch (IOException e) {
                LOG.e("Recorder: " + e.getMessage());
            }
        }, "wav-recorder");
        recordThread.start();
    }

    private void stopPulling() {
        if (recordThread == null) {
            return;
        }
        pullTransport.stop();
        // Stopping the AudioRecord also ends the loop through its recording-state check, and join
        // waits for the last write before release.
        audioRecord.stop();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.release();
        audioRecord = null;
        recordThread = null;
    }

    private void closeStream() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            LOG.e("Recorder: " + e.getMessage());
        }
        outputStream = null;
    }

    private void writeWavHeader() {
        // The data size is everything after the placeholder; for example, 10 s of 44100 Hz mono
        // 16-bit audio is 882000 bytes, which gives a RIFF size of 882036 and a byteRate of 88200.
        long dataSize = file.length() - HEADER_SIZE;
        int channels = config.getChannels();
        int bitsPerSample = config.getBitsPerSample();
        int sampleRate = config.getSampleRate();
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] header = new byte[HEADER_SIZE];
            writeString(header, 0, "RIFF");
            writeInt(header, 4, (int) (dataSize + 36));
            writeString(header, 8, "WAVE");
            writeString(header, 12, "fmt ");
            writeInt(header, 16, 16);
            // Format code 1 means PCM; offset 32 holds the block align, which is 2 bytes per frame
            // for mono 16-bit.
            writeShort(header, 20, 1);
            writeShort(header, 22, channels);
            writeInt(header, 24, sampleRate);
            writeInt(header, 28, byteRate);
            writeShort(header, 32, channels * bitsPerSample / 8);
            writeShort(header, 34, bitsPerSample);
            writeString(header, 36, "data");
            writeInt(header, 40, (int) dataSize);
            raf.seek(0);
            raf.write(header);
        } catch (IOException e) {
            LOG.e("Recorder: " + e.getMessage());
        }
    }

    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int offset, int v) {
        // Little-endian, as WAV requires: 44100 (0xAC44) is stored as the bytes 44 AC 00 00.
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 3] = (byte) (v >> 24);
    }

    private static void writeShort(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
    }
}
