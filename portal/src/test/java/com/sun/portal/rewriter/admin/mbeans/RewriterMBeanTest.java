/*
 * Starts the admin server in this JVM once per class, connects to it over JMX as the administrator
 * and looks up the rewriter MBean's name. The tests then call its operations by name with one
 * String argument or none. Successful operations return Boolean.TRUE or the data asked for;
 * refused ones throw, and error() unwraps the PSMBeanException so tests can check its error key
 * and tokens. Rule sets stored here stay in the server, and each test that stores one also removes
 * it.
 */
package com.sun.portal.rewriter.admin.mbeans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.portal.admin.AdminCommandsTest;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.common.util.AdminClientUtil;

import java.util.Arrays;
import java.util.Set;

import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Rewriter MBean in the admin server (started in this JVM), over JMX, on the rule sets of
 * the directory stand-in.
 */
public class RewriterMBeanTest {

    private static JMXConnector connector;
    private static MBeanServerConnection server;
    private static ObjectName rewriter;

    @BeforeClass
    public static void connect() throws Exception {
        // The server must be running before connect can reach it; the connection and the object
        // name are then shared by all tests.
        AdminCommandsTest.startAdminServer();
        connector = AdminClientUtil.connect("localhost", "amadmin", "portaladmin");
        server = connector.getMBeanServerConnection();
        rewriter = AdminClientUtil.getResourceMBeanObjectName("PortalDomain.Rewriter",
            Arrays.asList("rewriter", "defaultDomain"));
    }

    @AfterClass
    public static void close() throws Exception {
        connector.close();
    }

    private static Object call(String operation, String argument) throws Exception {
        // A null argument selects the no-parameter form. Otherwise the signature array must name
        // java.lang.String for the MBean server to match the operation.
        return argument == null ? server.invoke(rewriter, operation, new Object[0], new String[0])
            : server.invoke(rewriter, operation, new Object[] {argument}, new String[] {"java.lang.String"});
    }

    /** The PSMBeanException the operation fails with. */
    private static PSMBeanException error(String operation, String argument) throws Exception {
        try {
            call(operation, argument);
        } catch (MBeanException e) {
            // An exception thrown inside the MBean reaches the client wrapped in MBeanException. A
            // cause of another type would fail the cast with ClassCastException.
            return (PSMBeanException) e.getTargetException();
        }
        fail(operation + " did not fail");
        // Not reached, since fail throws; the return lets every path of the method return a value.
        return null;
    }

    private static String ruleSet(String id, String rules) {
        return "<RuleSet id=\"" + id + "\"><HTMLRules>" + rules + "</HTMLRules><JSRules/><XMLRules/></RuleSet>";
    }

    @Test
    public void listsDisplaysStoresAndRemovesARuleSet() throws Exception {
        assertTrue(((Set) call("listRules", null)).contains("default_ruleset"));
        assertEquals(Boolean.TRUE, call("storeRule", ruleSet("jmx_ruleset", "")));
        assertTrue(((Set) call("listRules", null)).contains("jmx_ruleset"));
        // displayRule gives back the stored XML unchanged, so the comparison is exact.
        assertEquals(ruleSet("jmx_ruleset", ""), call("displayRule", "jmx_ruleset"));

        String changed = ruleSet("jmx_ruleset", "<Attribute name=\"href\"/>");
        assertEquals(Boolean.TRUE, call("setRule", changed));
        assertEquals(changed, call("displayRule", "jmx_ruleset"));

        assertEquals(Boolean.TRUE, call("removeRule", "jmx_ruleset"));
        assertFalse(((Set) call("listRules", null)).contains("jmx_ruleset"));
    }

    /** Each refusal with its error key (and the parser's line and column for malformed XML). */
    @Test
    public void storesARuleSetThatNamesItsDtd() throws Exception {
        // A DOCTYPE naming the RuleSet DTD ahead of the root element is accepted; the set is
        // removed again afterwards.
        assertEquals(Boolean.TRUE, call("storeRule", "<!DOCTYPE RuleSet SYSTEM \"RuleSet.dtd\">" + ruleSet("dtd_ruleset", "")));
        assertEquals(Boolean.TRUE, call("removeRule", "dtd_ruleset"));
    }

    @Test
    public void refusesWithTheErrorKeys() throws Exception {
        assertEquals("psadmin.error.rewriter.alreadyexists", error("storeRule", ruleSet("default_ruleset", "")).getErrorKey());
        assertEquals("psadmin.error.rewriter.xmlcontentinvalid", error("storeRule", "  ").getErrorKey());
        PSMBeanException malformed = error("storeRule", "<RuleSet id=\"x\">\n<HTMLRules></RuleSet>");
        assertEquals("psadmin.error.rewriter.saxparseerr.msg", malformed.getErrorKey());
        assertEquals("2", malformed.getTokens()[0]);
        PSMBeanException noID = error("storeRule", "<RuleSet><HTMLRules/></RuleSet>");
        assertEquals("psadmin.error.rewriter.invalididerr.msg", noID.getErrorKey());
        // A root without an id is refused with a single token, the empty string.
        assertArrayEquals(new Object[] {""}, noID.getTokens());
        assertEquals("psadmin.error.rewriter.doesntexists", error("setRule", ruleSet("no_ruleset", "")).getErrorKey());
        assertEquals("psadmin.error.rewriter.doesntexists", error("displayRule", "no_ruleset").getErrorKey());
        assertEquals("psadmin.error.rewriter.doesntexists", error("removeRule", "no_ruleset").getErrorKey());
    }
}
