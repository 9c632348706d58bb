/*
 * Builds the URLs that portlets write into markup for a WSRP consumer. createChannelURL hands out
 * inner ProducerChannelURL objects that collect a type, mode, window state, parameters and a
 * secure flag. Only their toString turns these into text: it picks a template through getTemplate
 * and fills it from the factory's base parameters plus the URL's own values. When no template
 * applies, it writes a rewrite token instead and sets the factory-wide requiresConsumerRewriting
 * flag, which no code here clears.
 */
package com.sun.portal.wsrp.producer.markup.impl;

import com.iplanet.am.util.Debug;
import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.ChannelURL;
import com.sun.portal.container.ChannelURLFactory;
import com.sun.portal.container.ChannelURLType;
import com.sun.portal.container.WindowState;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.window.util.Util;
import com.sun.portal.wsrp.common.WSRPSpecKeys;
import com.sun.portal.wsrp.common.WSRPToContainerMap;
import com.sun.portal.wsrp.common.stubs.Templates;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The URLs a portlet writes for a consumer. With the consumer's template for the URL's type
 * (else its default template; for a secure URL the secure ones) the URL is the template with its
 * {wsrp-...} variables filled in (URL-encoded; unknown ones left empty): the URL's type, mode and
 * window state, its parameters as navigational state (render) or interaction state (action),
 * wsrp-secureURL=true if secure, and the base parameters (user context key, portlet handle,
 * portlet instance key, session ID). Without a template it is a wsrp_rewrite token that the
 * consumer rewrites.
 */
public class ProducerChannelURLFactory implements ChannelURLFactory {

    private ProviderContext pc;
    private Templates templates;
    /**
     * Shared by every URL of this factory. toString copies it before adding a URL's own entries,
     * so one URL's values never reach another's.
     */
    private Map baseParamMap;
    private Debug debug;
    private boolean requiresConsumerRewriting = false;

    public ProducerChannelURLFactory(ProviderContext pc, Templates templates, Map baseParamMap,
                                     Debug debug) {
        this.pc = pc;
        this.templates = templates;
        this.baseParamMap = baseParamMap;
        this.debug = debug;
    }

    public ChannelURL createChannelURL() {
        return new ProducerChannelURL();
    }

    /** True once a URL was written as a rewrite token. */
    public boolean requiresConsumerRewriting() {
        return requiresConsumerRewriting;
    }

    public String getRenderTemplate() {
        return templates == null ? null : templates.getRenderTemplate();
    }

    public String getActionTemplate() {
        return templates == null ? null : templates.getBlockingActionTemplate();
    }

    /**
     * The secure default template serves as the security error URL; without templates this is
     * null.
     */
    public String getSecurityErrorURL() {
        return templates == null ? null : templates.getSecureDefaultTemplate();
    }

    private String getTemplate(ChannelURLType type, boolean secure) {
        if (templates == null) {
            return null;
        }
        // Secure URLs look only at secure templates. A secure action URL with no secure action
        // template falls back to the secure default template, never to the plain action template.
        if (secure) {
            String template = type == ChannelURLType.ACTION ? templates.getSecureBlockingActionTemplate()
                : type == ChannelURLType.RESOURCE ? templates.getSecureResourceTemplate()
                : templates.getSecureRenderTemplate();
            return template != null ? template : templates.getSecureDefaultTemplate();
        }
        // Any type other than action or resource, render included, takes the render template. A
        // resource URL without a resource template gets the default template, or null if that is
        // missing too.
        String template = type == ChannelURLType.ACTION ? templates.getBlockingActionTemplate()
            : type == ChannelURLType.RESOURCE ? templates.getResourceTemplate()
            : templates.getRenderTemplate();
        return template != null ? template : templates.getDefaultTemplate();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private class ProducerChannelURL implements ChannelURL {

        /**
         * A URL whose type is never set is a render URL.
         */
        private ChannelURLType type = ChannelURLType.RENDER;
        private ChannelMode mode;
        private WindowState state;
        /**
         * Starts as an empty map rather than null, so toString can call isEmpty on it.
         */
        private Map parameters = Collections.EMPTY_MAP;
        private boolean secure;

        public void setURLType(ChannelURLType type) {
            this.type = type;
        }

        public void setChannelMode(ChannelMode mode) {
            this.mode = mode;
        }

        public void setWindowState(WindowState state) {
            this.state = state;
        }

        public void setParameters(Map parameters) {
            this.parameters = parameters;
        }

        public void setSecure(boolean secure) {
            this.secure = secure;
        }

        public String toString() {
            Map values = new HashMap(baseParamMap);
            values.put(WSRPSpecKeys.URL_TYPE, WSRPToContainerMap.mapURLTypeToWSRP(type));
            values.put(WSRPSpecKeys.MODE, WSRPToContainerMap.mapChannelModeToWSRP(mode));
            values.put(WSRPSpecKeys.WINDOW_STATE, WSRPToContainerMap.mapWindowStateToWSRP(state));
            // Empty parameters give null, which the template fill turns into an empty variable and
            // the rewrite token leaves out.
            String paramState = parameters.isEmpty() ? null : encode(Util.getStringFromMap(parameters));
            // Parameters travel in only one variable, chosen by type: interaction state for action
            // URLs, navigational state for all others.
            values.put(type == ChannelURLType.ACTION ? WSRPSpecKeys.INTERACTION_STATE
                       : WSRPSpecKeys.NAVIGATIONAL_STATE, paramState);
            values.put(WSRPSpecKeys.SECURE_URL, secure ? "true" : null);

            String template = getTemplate(type, secure);
            String url;
            if (template != null) {
                StringBuffer b = new StringBuffer(template);
                // Each pass finds the next "{", reads the name up to the following "}" and
                // replaces the whole {name} with the encoded value. An unknown name or a null
                // value puts nothing in its place. i then moves past the inserted text, so it is
                // never scanned again. A "{" without a closing "}" ends the scan and leaves the
                // rest of the template unchanged.
                for (int i = b.indexOf("{"); i != -1; i = b.indexOf("{", i)) {
                    int end = b.indexOf("}", i);
                    if (end == -1) {
                        break;
                    }
                    Object value = values.get(b.substring(i + 1, end));
                    String s = value == null ? "" : encode(value.toString());
                    b.replace(i, end + 1, s);
                    i += s.length();
                }
                url = b.toString();
            } else {
                requiresConsumerRewriting = true;
                StringBuffer b = new StringBuffer("wsrp_rewrite?");
                // Only these six keys can go into the token, in this order, and only those that
                // have a value; base parameters are never part of it. The separator is empty
                // before the first pair and "&" before each later one, and the whole ends with
                // "/wsrp_rewrite".
                String[] keys = {WSRPSpecKeys.URL_TYPE, WSRPSpecKeys.MODE, WSRPSpecKeys.WINDOW_STATE,
                                 WSRPSpecKeys.NAVIGATIONAL_STATE, WSRPSpecKeys.INTERACTION_STATE,
                                 WSRPSpecKeys.SECURE_URL};
                String separator = "";
                for (int i = 0; i < keys.length; i++) {
                    if (values.get(keys[i]) != null) {
                        b.append(separator).append(keys[i]).append('=')
                            .append(encode((String) values.get(keys[i])));
                        separator = "&";
                    }
                }
                url = b.append("/wsrp_rewrite").toString();
            }
            // The message string is built only when debug messages are on.
            if (debug.messageEnabled()) {
                debug.message("ProducerChannelURLFactory: url=" + url);
            }
            return url;
        }
    }
}
