/*
 * Carries the single url returned for an uploaded file.
 */
package com.midalix.common_stu_tea.bean;

//文件上传结果
public class FileUploadBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
