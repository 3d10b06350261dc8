/*
 * Evaluation scores held as four read-only ints. A field that is never filled stays 0, which the
 * getters cannot tell apart from a real zero score.
 */
package com.midalix.common_stu_tea.bean;

//评测结果
public class AccompanyBean {
    private int score;
    private int integrity;//完整度
    private int cadence;//节奏
    private int intonation;//音准

    public int getScore() {
        return score;
    }

    public int getIntegrity() {
        return integrity;
    }

    public int getCadence() {
        return cadence;
    }

    public int getIntonation() {
        return intonation;
    }
}
