/*
 * Holds the four AudioRecord settings and derives from them the channel count and the sample width
 * that the WAV header needs.
 */
package com.midalix.common_stu_tea.recorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * 录音参数：麦克风、44100Hz、单声道、16 位 PCM
 */
public class AudioRecordConfig {
    private final int audioSource;
    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;

    public AudioRecordConfig() {
        this(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public AudioRecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    /**
     * Any channel mask other than CHANNEL_IN_STEREO counts as one channel, so the default config
     * gives 1.
     */
    public int getChannels() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    /**
     * Any encoding other than 8-bit PCM counts as 16 bits; with the defaults, 44100 Hz × 1 channel
     * × 16 / 8 gives a rate of 88200 bytes per second.
     */
    public int getBitsPerSample() {
        return audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
