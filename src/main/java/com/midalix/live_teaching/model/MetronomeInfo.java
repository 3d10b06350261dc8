/*
 * Immutable metronome settings. sendImPlayMidiMessage copies rate, customType and volume into the
 * playMidi command; to change a setting, store a new instance.
 */
package com.midalix.live_teaching.model;

/**
 * 节拍器设置：速度、节拍（customType 0-4 对应 1/4、2/4、3/4、4/4、6/8）、音量
 */
public class MetronomeInfo {

    private int rate;
    private int customType;
    private int volume;

    public MetronomeInfo(int rate, int customType, int volume) {
        this.rate = rate;
        this.customType = customType;
        this.volume = volume;
    }

    public int getRate() {
        return rate;
    }

    public int getCustomType() {
        return customType;
    }

    public int getVolume() {
        return volume;
    }
}
