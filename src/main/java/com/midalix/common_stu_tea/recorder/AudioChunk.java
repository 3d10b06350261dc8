/*
 * Wraps one read from a recording buffer that the next read may overwrite, so only the first
 * length bytes of data belong to this chunk.
 */
package com.midalix.common_stu_tea.recorder;

import java.util.Arrays;

/**
 * 一次从 AudioRecord 读到的 PCM 数据
 */
public class AudioChunk {
    private final byte[] data;
    private final int length;

    public AudioChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /**
     * 本次读到的字节（小端 PCM），返回副本
     */
    public byte[] toBytes() {
        return Arrays.copyOf(data, length);
    }
}
