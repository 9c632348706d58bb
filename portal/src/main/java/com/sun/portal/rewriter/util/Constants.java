package com.sun.portal.rewriter.util;

/**
 * Constants shared by the rewriter's classes.
 */
public interface Constants {

    String[] EMPTY_STRING_ARRAY = new String[0];
}
