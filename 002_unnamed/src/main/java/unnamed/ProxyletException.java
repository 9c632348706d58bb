/*
 * Checked exception type with an optional message and package-private constructors.
 */
package unnamed;

class ProxyletException extends Exception {
	ProxyletException() { super(); }
	ProxyletException(String msg) { super(msg); }
}
