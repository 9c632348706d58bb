package com.sun.portal.taskadmin.taglib;

import javax.servlet.jsp.JspException;

/**
 * A task admin tag failed: a code for the tag's own errors (0: not inside its obtain tag,
 * 1: a $variable not found, 2: a value missing), or the exception of the task admin.
 */
public class TaskAdminTaglibException extends JspException {

    private int code = -1;

    public TaskAdminTaglibException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public TaskAdminTaglibException(Throwable cause, String msg) {
        super(msg, cause);
    }

    /** The tag's error code; -1 when the task admin failed. */
    public int getCode() {
        return code;
    }
}
