package com.sun.portal.proxylet.client.common;

/**
 * Internet Explorer's proxy settings through the RegX OCX control (RegX.dll), Windows only: the
 * methods are those of its native JNI library, regxwrapper.dll, which is loaded when there is one.
 */
public class regxwrapper {

    private static regxwrapper instance;

    static {
        try {
            System.loadLibrary("regxwrapper");
        } catch (Throwable e) {
            ProxyletLog.debug("no native library regxwrapper: " + e.getMessage());
        }
    }

    public static synchronized regxwrapper getInstance() {
        if (instance == null) {
            instance = new regxwrapper();
        }
        return instance;
    }

    /** Copies the named resource (the OCX) from the jar to the temporary folder: its path. */
    public String extractResource(String name) throws Exception {
        return NativeBrowserLoader.getInstance().extractResource(name);
    }

    public native boolean InitInstance();

    public native boolean UninitInstance();

    public native boolean Register(String ocxPath);

    public native boolean Unregister(String ocxPath);

    public native boolean ReadSettings();

    public native boolean updateSettings(String proxyServer);

    public native boolean restoreSettings(String autoConfigURL, long connectionType);

    public native String getAutoConfigURL();

    public native long getConnectionType();

    public native String getProxyServer();
}
