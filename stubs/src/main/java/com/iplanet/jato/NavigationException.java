/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

/**
 * Thrown when a page cannot be shown.
 */
public class NavigationException extends RuntimeException {
    public NavigationException(String message) {
        super(message);
    }

    public NavigationException(Throwable cause) {
        super(cause);
    }
}
