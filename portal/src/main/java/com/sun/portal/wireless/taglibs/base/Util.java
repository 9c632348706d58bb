package com.sun.portal.wireless.taglibs.base;

import com.sun.portal.log.common.PortalLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.jsp.PageContext;

/**
 * Helpers of the wireless tag libraries: logging, and the evaluation of tag attributes that
 * hold an expression (${...}) against the page.
 */
public class Util {

    private static Logger logger = PortalLogger.getLogger(Util.class);

    public static void logWarning(String msg) {
        logger.log(Level.WARNING, msg);
    }

    public static void logWarning(String msg, Throwable t) {
        logger.log(Level.WARNING, msg, t);
    }

    public static void logError(String msg, Throwable t) {
        logger.log(Level.SEVERE, msg, t);
    }

    /**
     * The attribute's value with its expressions evaluated against the page; a value without
     * "${" (or null) as it is. A value that can't be evaluated is kept as it is, with a warning.
     */
    public static String evalAttribute(PageContext pageContext, String value) {
        if (value == null || value.indexOf("${") == -1) {
            return value;
        }
        try {
            return (String) pageContext.getExpressionEvaluator().evaluate(value, String.class,
                pageContext.getVariableResolver(), null);
        } catch (Exception e) {
            logWarning("Util.evalAttribute(): " + value, e);
            return value;
        }
    }
}
