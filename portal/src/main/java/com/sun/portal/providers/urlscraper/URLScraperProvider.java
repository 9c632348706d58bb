package com.sun.portal.providers.urlscraper;

import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A channel that shows the document at its "url" property (http, https or file; a relative
 * one is read against the desktop's URL), fetched within its "timeout" property (seconds).
 * When that time runs out the content is the bundle's "timeout" text.
 */
public class URLScraperProvider extends ProfileProviderAdapter {

    private HttpServletRequest request = null;

    public void init(String name, HttpServletRequest req) throws ProviderException {
        super.init(name, req);
        request = req;
    }

    public String getURL() throws ProviderException {
        String url = getStringProperty("url");
        try {
            return new URL(new URL(getProviderContext().getDesktopURL(request)), url).toString();
        } catch (MalformedURLException e) {
            throw new ProviderException("URLScraperProvider.getURL(): " + url, e);
        }
    }

    /**
     * The document, decoded by the charset of its content type, else the one the document
     * names (getContentEncodingFromContentBytes), else UTF-8.
     */
    public StringBuffer getContent(HttpServletRequest request, HttpServletResponse response)
        throws ProviderException {
        String url = getURL();
        try {
            URLConnection c = new URL(url).openConnection();
            int timeout = getIntegerProperty("timeout") * 1000;
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            InputStream in = c.getInputStream();
            try {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    data.write(b, 0, n);
                }
            } finally {
                in.close();
            }
            String encoding = charset(c.getContentType());
            if (encoding == null) {
                encoding = getContentEncodingFromContentBytes(data.toByteArray());
            }
            return new StringBuffer(data.toString(encoding == null ? "UTF-8" : encoding));
        } catch (SocketTimeoutException e) {
            getProviderContext().debugError("URLScraperProvider.getContent(): " + url, e);
            return new StringBuffer(getResourceBundle().getString("timeout"));
        } catch (IOException e) {
            throw new ProviderException("URLScraperProvider.getContent(): " + url, e);
        }
    }

    /** The charset an HTML document names in its first 1000 bytes ("charset=..."); else null. */
    protected String getContentEncodingFromContentBytes(byte[] data) {
        return charset(new String(data, 0, Math.min(data.length, 1000)));
    }

    private static String charset(String text) {
        int i = text == null ? -1 : text.toLowerCase().indexOf("charset=");
        if (i == -1) {
            return null;
        }
        i += 8;
        while (i < text.length() && "\"'".indexOf(text.charAt(i)) != -1) {
            i++;
        }
        int end = i;
        while (end < text.length() && " \"';>".indexOf(text.charAt(end)) == -1) {
            end++;
        }
        return end > i ? text.substring(i, end) : null;
    }

    /** The file at that path; null when there is no such file. */
    protected File getFile(String path) {
        File file = new File(path);
        return file.isFile() ? file : null;
    }
}
