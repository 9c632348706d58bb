package com.sun.portal.rewriter.rom.html;

import com.sun.portal.rewriter.rom.DataRule;

/**
 * Rewrites a parameter of the applets that an Applet names.
 */
public class AppletRule extends DataRule {
    private final Applet applet;

    public AppletRule(Applet applet) {
        this.applet = applet;
    }

    /**
     * An Applet element, with the non-null fields as its attributes; empty without an applet.
     */
    public String toXML() {
        return applet == null ? "" : element("Applet", new String[] {
                "name", applet.name,
                "param", applet.param,
                "excludeFlag", applet.excludeFlag,
                "source", applet.source});
    }
}
