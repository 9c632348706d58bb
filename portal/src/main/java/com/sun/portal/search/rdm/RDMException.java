package com.sun.portal.search.rdm;

/**
 * A failure of the search server's resource-description manager or of one of its databases.
 */
public class RDMException extends Exception {

    public RDMException(String msg) {
        super(msg);
    }

    public RDMException(Throwable t) {
        super(t);
    }

    public RDMException(String msg, Throwable t) {
        super(msg, t);
    }
}
