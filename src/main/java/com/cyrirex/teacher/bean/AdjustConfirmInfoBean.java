/*
 * Holds the result of a batch reschedule check as three lists of sessions, normal, revise and
 * failed, all sharing the NormalBean shape. Each session carries its id, class date, start and end
 * time, plus adjustStatus. Once entries from the three lists are merged into one, adjustStatus is
 * the only field left that tells which group an entry came from.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

/**
 * 批量调课检查结果
 */
public class AdjustConfirmInfoBean {

    /**
     * All three lists stay null until set; nothing here initializes them, so readers must handle
     * null.
     */
    private List<NormalBean> normal;
    private List<NormalBean> revise;
    private List<NormalBean> failed;

    public List<NormalBean> getNormal() {
        return normal;
    }

    public void setNormal(List<NormalBean> normal) {
        this.normal = normal;
    }

    public List<NormalBean> getRevise() {
        return revise;
    }

    public void setRevise(List<NormalBean> revise) {
        this.revise = revise;
    }

    public List<NormalBean> getFailed() {
        return failed;
    }

    public void setFailed(List<NormalBean> failed) {
        this.failed = failed;
    }

    /**
     * One shape serves all three lists. Date and times are plain strings, so any comparison or
     * arithmetic needs parsing by the caller.
     */
    public static class NormalBean {

        private String id;
        private String classDate;
        private String startClassTime;
        private String endClassTime;
        /**
         * An int that is 0 until set, which is none of the three local group values.
         */
        private int adjustStatus;//本地分组 1 正常 2 冲突 3 失败

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassDate() {
            return classDate;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public String getStartClassTime() {
            return startClassTime;
        }

        public void setStartClassTime(String startClassTime) {
            this.startClassTime = startClassTime;
        }

        public String getEndClassTime() {
            return endClassTime;
        }

        public void setEndClassTime(String endClassTime) {
            this.endClassTime = endClassTime;
        }

        public int getAdjustStatus() {
            return adjustStatus;
        }

        public void setAdjustStatus(int adjustStatus) {
            this.adjustStatus = adjustStatus;
        }
    }
}
