/*
 * Stand-in for the browser's Java plug-in: the error a JavaScript call raises (see JSObject).
 */
package netscape.javascript;

public class JSException extends RuntimeException {

    public JSException() {
    }

    public JSException(String message) {
        super(message);
    }
}
