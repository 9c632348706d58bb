/*
 * Forwards a port over JSSE to the gateway's SSL port, and checks that NetletJSSEWrapper.init
 * fails when a key store type is set without its password.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.sun.portal.netlet.crypt.jsse.NetletJSSEWrapper;

/** Over JSSE to the gateway's SSL port, with a key store made at test time. */
public class NetletJsseTest {

    @Test
    public void forwardsAPortOverJsse() throws Exception {
        NetletFixture.start("portwarning", "false");
        // Creates the key pair and points javax.net.ssl.trustStore at it before the page opens.
        NetletFixture.startSecure();
        NetletFixture.openPage(true);
        assertEquals("over ssl", NetletFixture.echo("over ssl"));
    }

    @Test
    public void initFailsWithAKeyStoreTypeButNoPassword() throws Exception {
        System.setProperty("javax.net.ssl.keyStoreType", "pkcs12");
        try {
            new NetletJSSEWrapper().init(false);
            fail("init returned without an SSL context");
        } catch (Exception e) {
            // no javax.net.ssl.keyStorePassword
        } finally {
            // Cleared in finally so that later tests in the same JVM do not see the key store
            // type.
            System.clearProperty("javax.net.ssl.keyStoreType");
        }
    }
}
