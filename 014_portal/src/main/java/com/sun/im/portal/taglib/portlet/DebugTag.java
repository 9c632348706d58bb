/*
 * Writes the message attribute to the named Debug log when that log has message output enabled;
 * the tag produces no result of its own.
 */
package com.sun.im.portal.taglib.portlet;

import com.iplanet.am.util.Debug;
import com.sun.im.portal.taglib.IMTaglibException;

import javax.servlet.jsp.JspException;

public class DebugTag extends BaseIMTagSupport {

    private String logFile = "IMArchiveDisplay.log";
    private String message = "";

    /**
     * Null or empty attributes are ignored, so the defaults above stay in force.
     */
    public void setLogFile(String file) {
        if (file != null && file.length() > 0) {
            logFile = file;
        }
    }

    public String getLogFile() {
        return logFile;
    }

    public void setMessage(String newMessage) {
        if (newMessage != null && newMessage.length() > 0) {
            message = newMessage;
        }
    }

    public String getMessage() {
        return message;
    }

    /**
     * Any failure while getting or writing the log is rethrown as IMTaglibException.
     */
    public int doStartTag() throws JspException {
        try {
            Debug debug = Debug.getInstance(logFile);
            if (debug.messageEnabled()) {
                debug.message(message);
            }
            return SKIP_BODY;
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }
}
