/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.model;

public class ModelControlException extends Exception {
    public ModelControlException() {
        super();
    }

    public ModelControlException(String message) {
        super(message);
    }

    public ModelControlException(Throwable cause) {
        super(cause);
    }
}
