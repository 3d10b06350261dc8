// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib.v2.builder.UIData): the download URL and the texts of the update dialog.
package com.allenliu.versionchecklib.v2.builder;

/**
 * A mutable holder for the download URL, dialog title and dialog text; each setter returns this.
 */
public class UIData {

    private String downloadUrl;
    private String title;
    private String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
