/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

/**
 * Thrown when the response has already been written; the module servlet then ends the request.
 */
public class CompleteRequestException extends RuntimeException {
    public CompleteRequestException() {
        super();
    }
}
