/*
 * JSP exception for the IM tags. Its message is built either from a fixed prefix table indexed by
 * the type constants, or from the message of a wrapped Throwable. The wrapped cause is kept in its
 * own field: toString puts its description first, and every printStackTrace overload prints its
 * trace after this exception's own.
 */
package com.sun.im.portal.taglib;

import java.io.PrintStream;
import java.io.PrintWriter;

import javax.servlet.jsp.JspException;

public class IMTaglibException extends JspException {
    
    /**
     * Each constant indexes exceptionMsg, so the values must stay 0 to 4 in the same order as the
     * prefixes; any other value makes the constructors throw ArrayIndexOutOfBoundsException.
     */
    public static final int INVALID_TAG_SEQUENCE = 0;
    public static final int INVALID_PROVIDER_TYPE = 1;
    public static final int INVALID_PARAMETER = 2;
    public static final int UNDEFINED_PARAMETER = 3;
    public static final int EMPTY_CONTEXT = 4;
    
    private static final String[] exceptionMsg = {
        "Invalid Tag Sequence : ",
        "Incompatible Provider : ",
        "Invalid Parameter : ",
        "Variable Undefined in Page Context : ",
        "Taglib Context is empty : ",
    };
    
    private Throwable wrapped = null;
    
    public IMTaglibException(String msg) {
        super(msg);
    }
    
    /**
     * For example UNDEFINED_PARAMETER with "group" gives "Variable Undefined in Page Context :
     * group".
     */
    public IMTaglibException(int type, String additionalMsg) {
        super(exceptionMsg[type] + additionalMsg);
    }
    
    public IMTaglibException(int type) {
        super(exceptionMsg[type]);
    }
    
    /**
     * The message is copied from the cause and is null when the cause has none.
     */
    public IMTaglibException(Throwable t) {
        super(t.getMessage());
        wrapped = t;
    }
    
    public IMTaglibException(Throwable t, String additionalMsg) {
        super(t.getMessage() + " - "+additionalMsg);
        wrapped = t;
    }
    
    public Throwable getWrapped() {
        return wrapped;
    }
    
    /**
     * The wrapped cause's description comes first and is followed directly by this exception's,
     * with no separator between them.
     */
    public String toString() {
        StringBuffer b = new StringBuffer();
        
        if(getWrapped() != null) {
            b.append(wrapped.toString());
        }
        b.append(super.toString());
        
        return b.toString();
    }
    
    public void printStackTrace() {
        super.printStackTrace();
        
        if(getWrapped() != null) {
            wrapped.printStackTrace();
        }
    }
    
    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
        
        if(getWrapped() != null) {
            wrapped.printStackTrace(s);
        }
    }
    
    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        
        if(getWrapped() != null) {
            wrapped.printStackTrace(s);
        }
    }
    
}
