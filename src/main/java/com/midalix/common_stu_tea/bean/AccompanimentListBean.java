/*
 * Holds one page of accompaniment rows. getRows returns the held list itself, so every reader sees
 * any change made to it.
 */
package com.midalix.common_stu_tea.bean;

import java.util.List;

/**
 * desc : 伴奏列表（分页）
 */
public class AccompanimentListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String name;
        private String url;
        private String type;//PERSON 个人上传，COMMON 公共
        /**
         * speed is kept as a String, not as a number.
         */
        private String speed;
        /**
         * play is the only field with a setter, so it is the one state on a row that the client
         * can change.
         */
        private boolean play;//本地播放状态

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getSpeed() {
            return speed;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
