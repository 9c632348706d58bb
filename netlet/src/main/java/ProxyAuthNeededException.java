/** The proxy asks for credentials (HTTP 407) and none were sent. */
public class ProxyAuthNeededException extends Exception {
}
