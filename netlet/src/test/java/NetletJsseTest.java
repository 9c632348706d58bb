import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Over JSSE to the gateway's SSL port, with a key store made at test time. */
public class NetletJsseTest {

    @Test
    public void forwardsAPortOverJsse() throws Exception {
        NetletFixture.start("portwarning", "false");
        NetletFixture.startSecure();
        NetletFixture.openPage(true);
        assertEquals("over ssl", NetletFixture.echo("over ssl"));
    }
}
