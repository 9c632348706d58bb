/*
 * Exercises NetletRule in two ways. The command-line program runs through run in a separate JVM,
 * which checks the exit code and returns what it printed. The static add and delete methods are
 * called in this JVM, and their effect is read straight from the organization's Netlet service
 * template. The administrator account reaches the child JVM as -D settings.
 */
package com.sun.im.portal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.test.JavaProgram;

import java.security.Principal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * NetletRule against the directory stand-in's data (amsdk-directory.ldif: o=portal has the rule
 * "im|..."), signed in as the administrator.
 */
public class NetletRuleTest {

    private static final String ADMIN = "uid=amadmin,ou=People,o=portal";

    /** The command line: each run is its own JVM, so each starts from the data file. */
    private static String run(int exit, String... args) throws Exception {
        // The -D settings give the child JVM the administrator account. copyOf and arraycopy build
        // one array with these settings followed by the command's own arguments.
        String[] jvm = {"-Dcom.sun.identity.authentication.super.user=" + ADMIN,
            "-Dcom.sun.identity.authentication.super.password=portaladmin"};
        String[] all = Arrays.copyOf(jvm, jvm.length + args.length);
        System.arraycopy(args, 0, all, jvm.length, args.length);
        JavaProgram p = JavaProgram.java(NetletRule.class.getName(), all);
        // The output is the assertion message, so a wrong exit code shows what the program
        // printed.
        assertEquals(p.output, exit, p.exitCode);
        return p.output;
    }

    @Test
    public void addsAndDeletesARuleAndShowsTheUsageForAWrongCommand() throws Exception {
        assertEquals("Netlet rule added.\n", run(0, "add", "o=portal", "chat|Chat|true|5000:chat:5000"));
        // The command word matches regardless of case, so DELETE works. An unknown word such as
        // remove prints the usage line and still exits 0, as a run with no arguments does.
        assertEquals("Netlet rule deleted.\n", run(0, "DELETE", "o=portal", "im"));
        assertEquals(" add|delete AdminDN password orgDN rule|ruleName\n", run(0, "remove", "o=portal", "im"));
        assertEquals(" add|delete AdminDN password orgDN rule|ruleName\n", run(0));
        // An organization that does not exist makes the program exit 1 with the directory
        // exception's text.
        assertTrue(run(1, "add", "o=nowhere", "chat|Chat").contains("AMException: no entry o=nowhere"));
    }

    /** Adding keeps the other rules; deleting removes the rule whose first field is the name, only. */
    @Test
    public void deleteRemovesOnlyTheRuleOfThatName() throws Exception {
        NetletRule.add(ADMIN, "portaladmin", "o=portal", "im2|Second|true|5001:h:5001");
        NetletRule.add(ADMIN, "portaladmin", "o=portal", "i|Third|true|5002:h:5002");
        NetletRule.delete(ADMIN, "portaladmin", "o=portal", "im2");
        // A name that matches no rule is accepted without an error and changes nothing.
        NetletRule.delete(ADMIN, "portaladmin", "o=portal", "nosuchrule");
        Set rules = new AMStoreConnection(SSOTokenManager.getInstance().createSSOToken(
            (Principal) () -> ADMIN, "portaladmin")).getOrganization("o=portal")
            .getTemplate(NetletRule.NETLET_SERVICE, 301).getAttribute(NetletRule.NETLET_RULE);
        // Removing im2 kept im and i, both prefixes of it, so delete matches the whole first field
        // and not a prefix.
        assertEquals(new HashSet(Arrays.asList("im|Instant Messaging|8088:localhost:8080|49999:localhost:49909",
                                               "i|Third|true|5002:h:5002")), rules);
        // Removes the remaining added rule, so later uses of this JVM's data see only the rule it
        // started with.
        NetletRule.delete(ADMIN, "portaladmin", "o=portal", "i");
    }
}
