package com.sun.portal.rewriter.admin.mbeans;

/**
 * Checked exception holding a message, a cause or both. Rewriter never throws it and reports
 * failures through PSMBeanException keys.
 */
public class RewriterMBeanException extends java.lang.Exception {

    /**
     * Creates a new instance of <code>RewriterMBeanException</code> without detail message.
     */
    public RewriterMBeanException() {
    }


    /**
     * Constructs an instance of <code>RewriterMBeanException</code> with the specified detail message.
     * @param msg the detail message.
     */
    public RewriterMBeanException(String msg) {
        super(msg);
    }

    /**
    * Constructs and instance of <code>RewriterMBeanException</code> with specified
    * detail message and the cause.
    * @param msg detail message.
    * @param cause the cause for this exception
    */
    public RewriterMBeanException(String msg,Throwable cause){
        super(msg,cause);
    }

    /**
     * Constructs and instance of RewriterMBeanException with the cause.
     * @param cause - the cause for this exception
     */
    public RewriterMBeanException(Throwable cause){
        // As with Exception, the detail message comes from the cause's toString when the cause is
        // non-null.
        super(cause);
    }
}
