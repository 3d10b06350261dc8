// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib.v2.AllenVersionChecker): entry point that hands out download builders.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder currentBuilder;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** Skips the version request: shows the dialog for uiData and downloads its URL. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** The mission last started with executeMission, shown by VersionDialogActivity. */
    public DownloadBuilder getCurrentBuilder() {
        return currentBuilder;
    }

    public void setCurrentBuilder(DownloadBuilder builder) {
        currentBuilder = builder;
    }
}
