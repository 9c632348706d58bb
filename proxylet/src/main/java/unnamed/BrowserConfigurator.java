package unnamed;

import com.sun.portal.proxylet.client.common.ClientConfig;
import com.sun.portal.proxylet.client.common.ProxyletContext;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sets the browser to the local proxy, first noting the browser's own proxy (ClientConfig): the
 * browser's connection type holds the flags given for direct, proxy and automatic configuration;
 * a proxy ("host:port") is noted when only the proxy flag is set.
 */
public class BrowserConfigurator {

    private static void noteBrowserProxy(long direct, long proxy, long auto, String connectionType,
            String proxyServer) {
        long type = 0;
        try {
            type = Long.parseLong(connectionType.trim());
        } catch (RuntimeException e) {
            // unknown: direct
        }
        boolean viaProxy = (type & proxy) != 0 && (type & (direct | auto)) == 0;
        ClientConfig.setProxy(viaProxy ? proxyServer : null);
    }

    /** Netscape and Mozilla: writes the proxy auto-configuration file for the local proxy; its URL. */
    public static String configure(long direct, long proxy, long auto, Component host,
            String connectionType, String autoConfigURL, String proxyInfo) throws IOException {
        noteBrowserProxy(direct, proxy, auto, connectionType, proxyInfo);
        File pac = new File(ProxyletContext.getConfigFilePath());
        FileOutputStream out = new FileOutputStream(pac);
        out.write(("function FindProxyForURL(url, host) {\n  return \"PROXY 127.0.0.1:"
            + ProxyletContext.getLocalPort() + "\";\n}\n").getBytes("UTF-8"));
        out.close();
        return pac.toURI().toString();
    }

    /** Internet Explorer: the proxy server setting for the local proxy. */
    public static String buildProxySettings(long direct, long proxy, long auto, Component host,
            String connectionType, String autoConfigURL, String proxyServer) {
        noteBrowserProxy(direct, proxy, auto, connectionType, proxyServer);
        return "127.0.0.1:" + ProxyletContext.getProxyPort();
    }

    /** Java Web Start's folder. */
    public static String getJwsDirectory(String browserInfo) {
        return System.getProperty("user.home") + File.separator + ".javaws" + File.separator;
    }
}
