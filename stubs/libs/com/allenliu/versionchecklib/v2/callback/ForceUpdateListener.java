// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib.v2.callback): called when a forced update is refused.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
