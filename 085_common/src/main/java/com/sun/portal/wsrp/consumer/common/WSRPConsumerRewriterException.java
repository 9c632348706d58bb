package com.sun.portal.wsrp.consumer.common;

/**
 * This class defines all the exceptions that may happen during the Consumer
 * Content Rewriter.
 */
public class WSRPConsumerRewriterException extends WSRPConsumerException {


    /** Create a new WSRPConsumerRewriterException */
    public WSRPConsumerRewriterException(String msg) {
        // Thrown by the rewriter for unterminated wsrp_rewrite? tokens and for render or action
        // URLs without a channel URL factory.
        super(msg);
    }

    /** Create a new WSRPConsumerRewriterException with the nested exception */
    public WSRPConsumerRewriterException(String msg, Throwable t) {
        super(msg, t);
    }
}
