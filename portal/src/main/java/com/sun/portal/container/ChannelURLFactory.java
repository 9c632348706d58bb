package com.sun.portal.container;

/**
 * Makes the URLs of one channel, for the page that shows it: channel URLs, the templates of its
 * render and action URLs (with {wsrp-...} variables) and the URL shown when a secure URL is asked
 * for over an insecure connection.
 */
public interface ChannelURLFactory {

    public ChannelURL createChannelURL();

    public String getRenderTemplate();

    public String getActionTemplate();

    public String getSecurityErrorURL();
}
