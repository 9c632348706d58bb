/** The proxy refused the credentials sent (HTTP 407 again). */
public class ProxyAuthFailedException extends Exception {
}
