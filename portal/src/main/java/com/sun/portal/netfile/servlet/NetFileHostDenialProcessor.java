package com.sun.portal.netfile.servlet;

/**
 * The host allow and deny rules (java1.NetFileHostDenialProcessor), under the name this
 * package's classes use.
 */
public class NetFileHostDenialProcessor
        extends com.sun.portal.netfile.servlet.java1.NetFileHostDenialProcessor {
}
