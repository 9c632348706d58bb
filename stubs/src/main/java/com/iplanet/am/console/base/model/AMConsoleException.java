/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import java.util.Collections;
import java.util.List;

/**
 * An error of a console model, with one message or a list of them.
 */
public class AMConsoleException extends Exception {
    private final List errors;

    public AMConsoleException(String message) {
        super(message);
        errors = Collections.singletonList(message);
    }

    public AMConsoleException(List errors) {
        super(errors.isEmpty() ? null : String.valueOf(errors.get(0)));
        this.errors = errors;
    }

    public List getErrors() {
        return errors;
    }
}
