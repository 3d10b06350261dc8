// Stand-in for the RongCloud IMKit extension registry (io.rong.imkit.conversation.extension.RongExtensionManager): the installed input panel configuration.
package io.rong.imkit.conversation.extension;

/**
 * Process-wide holder of the input panel configuration, a DefaultExtensionConfig until
 * setExtensionConfig replaces it.
 */
public class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private IExtensionConfig extensionConfig = new DefaultExtensionConfig();

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(IExtensionConfig config) {
        extensionConfig = config;
    }

    public IExtensionConfig getExtensionConfig() {
        return extensionConfig;
    }
}
