/*
 * Writes the message attribute to the named debug log when message-level output is enabled for
 * that log, and produces nothing on the page.
 */
package com.sun.im.portal.taglib;

import com.iplanet.am.util.Debug;

import javax.servlet.jsp.JspException;

public class DebugTag extends BaseIMTagSupport {
    
    /**
     * These defaults stay in effect when an attribute is null or empty, because the setters ignore
     * such values.
     */
    private String logFile = "IMArchiveDisplay.log";
    
    private String message = "";
    
    public DebugTag() {
    }
    
    public void setLogFile(String file) {
        if (file != null && file.length() > 0)
            logFile = file;
    }
    
    public String getLogFile() {
        return logFile;
    }
    
    public void setMessage(String m) {
        if (m != null && m.length() > 0)
            message = m;
    }
    
    public String getMessage() {
        return message;
    }
    
    
    public int doStartTag() throws JspException {
        try {
            
            // Any failure in getting or writing the log is rethrown as IMTaglibException.
            Debug debug = Debug.getInstance(logFile);
            if (debug.messageEnabled())
                debug.message(message);
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
        return SKIP_BODY;
    }
    
}
