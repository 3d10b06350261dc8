/*
 * Wraps a list of notice rows, each holding an id, title, cover image reference and content,
 * readable from outside only through getters.
 */
package com.cyrirex.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessNoticeBean implements Serializable {

    /**
     * Nothing here assigns rows, so getRows returns null on a fresh instance.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private int id;
        private String title;
        private String coverImage;//顶部的图片
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public RowsBean(String title) {
            this.title = title;
        }

        public RowsBean() {
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
