/*
 * Joins up to eight message attributes into one line and writes it to the class logger at the
 * configured level, which defaults to FINEST. Each setter evaluates its value through the
 * inherited evalAttribute before storing it. doStartTag reads whatever the setters left, and
 * release resets every field, including the level, so a reused instance starts empty.
 */
package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.wireless.taglibs.base.BeanSupport;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;

/**
 * This class implements the &lt;psmau:log&gt; tag
 *
 */

public class LogTag extends BeanSupport {

    private static Logger logger = PortalLogger.getLogger(
        LogTag.class);

    /**
     * Kept in step with level by setLevel; getLevel returns this string rather than the parsed
     * Level.
     */
    String levelStr = "FINEST";

    Level level = Level.FINEST;

    String msg1 = null;
    String msg2 = null;
    String msg3 = null;
    String msg4 = null;
    String msg5 = null;
    String msg6 = null;
    String msg7 = null;
    String msg8 = null;

    /**
     * Process the start tag.
     */
    public int doStartTag() throws JspException {

        // Starting from "" means a message is logged even when no msg attribute is set. Each
        // message after msg1 is prefixed with a space, so msg1 null and msg2 "x" gives " x", while
        // msg1 "a", msg2 null and msg3 "b" gives "a b".
        String message = "";

        if (msg1 != null) {
            message += msg1;
        }
        if (msg2 != null) {
            message += (" " + msg2);
        }
        if (msg3 != null) {
            message += (" " + msg3);
        }
        if (msg4 != null) {
            message += (" " + msg4);
        }
        if (msg5 != null) {
            message += (" " + msg5);
        }
        if (msg6 != null) {
            message += (" " + msg6);
        }
        if (msg7 != null) {
            message += (" " + msg7);
        }
        if (msg8 != null) {
            message += (" " + msg8);
        }

        logger.log(level, message);
        // The tag body is never evaluated.
        return SKIP_BODY;
    }

    public String getLevel() {
        return levelStr;
    }
    public void setLevel(String level) {
        // The string is stored before parsing, so if Level.parse rejects it with
        // IllegalArgumentException, levelStr holds the new text while level keeps its previous
        // value.
        levelStr = level;
        this.level = Level.parse(levelStr);
    }

    public void setMsg1(String msg) {
        msg1 = evalAttribute(msg);
    }
    public void setMsg2(String msg) {
        msg2 = evalAttribute(msg);
    }
    public void setMsg3(String msg) {
        msg3 = evalAttribute(msg);
    }
    public void setMsg4(String msg) {
        msg4 = evalAttribute(msg);
    }
    public void setMsg5(String msg) {
        msg5 = evalAttribute(msg);
    }
    public void setMsg6(String msg) {
        msg6 = evalAttribute(msg);
    }
    public void setMsg7(String msg) {
        msg7 = evalAttribute(msg);
    }
    public void setMsg8(String msg) {
        msg8 = evalAttribute(msg);
    }

    /**
     * Clears all attribute state so a pooled instance does not carry messages or a level into its
     * next use.
     */
    public void release() {
        super.release();
	msg1 = null;
	msg2 = null;
	msg3 = null;
	msg4 = null;
	msg5 = null;
	msg6 = null;
	msg7 = null;
	msg8 = null;
	level = null;
	levelStr = null;
    }

}
