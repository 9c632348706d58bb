package com.sun.portal.rewriter.rom.html;

/**
 * The applet (name) whose parameter (param) an applet rule rewrites, on the pages that source
 * matches; excludeFlag as the rule text gave it.
 */
public class Applet {
    final String name;
    final String param;
    final String excludeFlag;
    final String source;

    public Applet(String name, String param, String excludeFlag, String source) {
        this.name = name;
        this.param = param;
        this.excludeFlag = excludeFlag;
        this.source = source;
    }
}
