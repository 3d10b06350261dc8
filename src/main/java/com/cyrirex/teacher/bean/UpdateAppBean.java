/*
 * Carries update information: version text, a description, an encoded download address and a
 * force-update flag, each behind a plain getter and setter.
 */
package com.cyrirex.teacher.bean;

/**
 * 版本信息，downloadUrl 为 Base64 编码
 */
public class UpdateAppBean {

    private String version;
    private String description;
    private String downloadUrl;
    private boolean isForceUpdate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored text as is. No decoding happens here, so callers must decode it before
     * using it as an address.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
