/*
 * One page of homework replies. Every field of a row is settable, so a reply can be built locally
 * and shown through TaskEvauateListAdapter.addData next to the rows of the page.
 */
package com.midalix.common_stu_tea.bean;

import java.util.List;

/**
 * desc : 作业评价列表（分页）
 */
public class TaskEvauateBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String avatar;
        private String userName;
        private String content;//文字或语音、图片地址
        /**
         * TaskEvauateListAdapter reads "VC" as voice and "IMG" as image, and any other value, null
         * included, as text.
         */
        private String msgType;
        /**
         * TaskEvauateListAdapter sets this as text exactly as it is, with no parsing.
         */
        private String createTime;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
