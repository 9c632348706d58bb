/*
 * Runs each profile migration tool through MigrationTools.run on the copied inputs and checks its
 * output by element attributes, element texts, LDIF DNs or plain text. Several tests first replace
 * or add an input with write, to give a tool a case the shared inputs lack, such as a malformed
 * role file or a single-valued attribute. Some tools read what others wrote: Users reads the LDIF
 * that DecryptPassword writes, and AppendUserInfo reads out/userDNs.ldif, which the Users run
 * leaves. Several tests also run a tool with a missing input or no arguments and check its exit
 * status and printed message.
 */
package migration.modules.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

import com.iplanet.am.util.AMPasswordUtil;

import migration.modules.MigrationTools;

/**
 * The profile converters (part 090): the older version's domain, role, component and rules XML,
 * its directory LDIF (two domains sales and support, the role /sales/east, three users) and its
 * profile server (the stand-in over in/profiles.txt) to amAdmin request XML, service schemas,
 * user LDIF and a rewriter rule set.
 */
public class ProfileToolsTest extends MigrationTools {

    /**
     * run moves -D arguments ahead of the main class, so this becomes a system property; "in" is
     * relative and resolves inside the temporary folder the tool runs in.
     */
    private static final String IMPORT = "-DIMPORT_DIR=in";

    /**
     * A sorted copy makes assertions independent of the order in which a tool walks its input
     * folders.
     */
    private List<String> sorted(List<String> values) {
        List<String> sorted = new ArrayList<String>(values);
        Collections.sort(sorted);
        return sorted;
    }

    /** The DNs of an LDIF file's records, written "dn:" or "dn: ". */
    private List<String> dns(String path) throws Exception {
        List<String> dns = new ArrayList<String>();
        // Lines are split on \n only; "dn: uid=x" and "dn:uid=x" both yield "uid=x" after dropping
        // three characters and trimming, in file order.
        for (String line : read(path).split("\n")) {
            if (line.startsWith("dn:")) {
                dns.add(line.substring(3).trim());
            }
        }
        return dns;
    }

    /** Writes the text, in UTF-8, to the file of the temporary folder. */
    private void write(String path, String text) throws Exception {
        // Parent folders such as in/role/sales are created first; an existing file is overwritten,
        // which is how tests change the shared inputs.
        file(path).getParentFile().mkdirs();
        Files.write(file(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void convertWritesAllDomainsAndAComponentSchema() throws Exception {
        run(0, "migration.modules.ldap.Convert", IMPORT, "allDomains", "in/domain", "out/domains.xml");
        assertEquals(Arrays.asList("sales", "support"),
            sorted(values("out/domains.xml", "CreateSubOrganization", "createDN")));
        List<String> roles = values("out/domains.xml", "RoleRequests", "DN");
        // Each domain gets a container default template role, checked here for support.
        assertTrue(roles.toString(), roles.contains("cn=ContainerDefaultTemplateRole,o=support,o=isp"));
        run(0, "migration.modules.ldap.Convert", IMPORT, "component", "in/iwtAuthLdap.xml", "out/schema.xml");
        // The component's privilege, execute, is listed after its attributes; compare AuthConvert
        // at 492, which lists the attributes only.
        assertEquals(Arrays.asList("iwtAuthLdap-server", "iwtAuthLdap-searchScope", "iwtAuthLdap-baseDN",
            "iwtAuthLdap-execute"), values("out/schema.xml", "AttributeSchema", "name"));
        String error = run(1, "migration.modules.ldap.Convert", IMPORT, "allDomains", "in/none", "out/x.xml");
        assertTrue(error, error.contains("Need to specify the name of the directory"));
    }

    @Test
    public void schemaOfAComponentWithoutBundleOrIndexIsWellFormed() throws Exception {
        // A component without resB and without an index; values parses the output as XML, so
        // output that is not well-formed fails the test with an exception.
        write("in/plain.xml", "<iwt:Component name=\"iwtPlain\" ver=\"1.0\">"
            + "<iwt:Att name=\"iwtPlain-host\" type=\"string\" userConfigurable=\"false\"><Val>localhost</Val></iwt:Att>"
            + "</iwt:Component>");
        run(0, "migration.modules.ldap.Convert", IMPORT, "component", "in/plain.xml", "out/schema.xml");
        assertEquals(Arrays.asList("iwtPlain-host"), values("out/schema.xml", "AttributeSchema", "name"));
        assertEquals(Arrays.asList("localhost"), texts("out/schema.xml", "Value"));
        run(0, "migration.modules.auth.AuthConvert", "in/plain.xml", "out/module.xml");
        assertEquals(Arrays.asList("iwtPlain-host"), values("out/module.xml", "AttributeSchema", "name"));
        assertEquals(Arrays.asList("localhost"), texts("out/module.xml", "Value"));
    }

    @Test
    public void schemaOfAComponentWithOnlyPrivilegesIsWellFormed() throws Exception {
        write("in/run.xml", "<iwt:Component name=\"iwtRun\" resB=\"iwtRun\" ver=\"1.0\">"
            + "<iwt:Priv name=\"iwtRun-execute\" type=\"boolean\" val=\"true\"/></iwt:Component>");
        run(0, "migration.modules.ldap.Convert", IMPORT, "component", "in/run.xml", "out/schema.xml");
        assertEquals(Arrays.asList("iwtRun"), values("out/schema.xml", "Service", "name"));
        assertEquals(Arrays.asList("iwtRun-execute"), values("out/schema.xml", "AttributeSchema", "name"));
    }

    @Test
    public void flatConvertWritesEveryPlainPrivilegeWithItsValue() throws Exception {
        // Three privileges: a boolean, a list whose value holds an escaped ampersand, and a
        // non-ASCII value that checks UTF-8 output.
        write("in/role/sales/north.xml", "<iwt:Priv name=\"iwtNetMail-access\" type=\"boolean\" val=\"true\"/>"
            + "<iwt:Priv name=\"NetFileHost\" type=\"list\"><Val>http://files/?a=1&amp;b=2</Val></iwt:Priv>"
            + "<iwt:Priv name=\"Office\" type=\"list\"><Val>Z\u00fcrich</Val></iwt:Priv>");
        run(0, "migration.modules.ldap.FlatConvert", IMPORT, "allRoles", "in/role", "out/flat.xml");
        List<String> names = values("out/flat.xml", "Attribute", "name");
        // List privileges come out as attributes named with the -pv-ac- suffix.
        assertTrue(names.toString(), names.contains("NetFileHost-pv-ac-") && names.contains("Office-pv-ac-"));
        List<String> texts = texts("out/flat.xml", "Value");
        // The parsed text must read "a=1&b=2"; output that escaped the ampersand twice would read
        // "&amp;" here.
        assertTrue(texts.toString(), texts.contains("http://files/?a=1&b=2") && texts.contains("Z\u00fcrich"));
    }

    @Test
    public void convertNamesEachPairOfARolePrivilegeByItsAttribute() throws Exception {
        run(0, "migration.modules.ldap.Convert", IMPORT, "allRoles", "in/role", "out/roles.xml");
        // Sets ignore order and repeats: the shared role files must yield exactly these two
        // attribute names.
        assertEquals(new TreeSet<String>(Arrays.asList("NetMailAccess-pv-ac-", "NetMailAccess-pv-tp-")),
            new TreeSet<String>(values("out/roles.xml", "Attribute", "name")));
    }

    @Test
    public void roleConvertersKeepTheOtherRolesOfAMalformedRoleFile() throws Exception {
        // The Priv element is never closed, so the file is not well-formed XML.
        write("in/role/sales/broken.xml", "<iwt:Priv name=\"NetMailAccess\" type=\"boolean\" val=\"true\">");
        // The broken role is still expected among the created roles, next to east and west.
        List<String> all = Arrays.asList("broken,o=sales", "east,o=sales", "west,o=sales");
        run(0, "migration.modules.ldap.FlatConvert", IMPORT, "allRoles", "in/role", "out/flat.xml");
        assertEquals(all, sorted(values("out/flat.xml", "CreateRole", "createDN")));
        // The output folder is made first, since run creates only out.
        new File(dir, "out/xml/role").mkdirs();
        run(0, "migration.modules.ldap.RoleConvert", IMPORT, "allRoles", "in/role", "out/xml/role/roles.xml");
        assertEquals(all, sorted(values("out/xml/role/roles.xml", "CreateSubOrganization", "createDN")));
        run(0, "migration.modules.ldap.Convert", IMPORT, "allRoles", "in/role", "out/roles.xml");
        assertEquals(3, values("out/roles.xml", "CreateRole", "createDN").size());
    }

    @Test
    public void convertWritesTheRadiusAndSafeWordSettingsOfADomain() throws Exception {
        // The secret holds escaped & and <; reading it back as "s3&cr<t" shows it was escaped once
        // in the output.
        write("in/auth/acme.xml",
            "<iwt:Att name=\"iwtAuthRadius-secret\" type=\"string\" userConfigurable=\"false\"><Val>s3&amp;cr&lt;t</Val></iwt:Att>"
            + "<iwt:Att name=\"iwtAuthSafeWord-systemName\" type=\"string\" userConfigurable=\"false\"><Val>SW</Val></iwt:Att>");
        run(0, "migration.modules.ldap.Convert", IMPORT, "allDomains", "in/auth", "out/acme.xml");
        assertTrue(texts("out/acme.xml", "Value").contains("s3&cr<t"));
        assertTrue(texts("out/acme.xml", "Service_Name").contains("iPlanetAMAuthSafeWordService"));
    }

    @Test
    public void domainAttrsGoesOnAfterASingleValuedApplicationAttribute() throws Exception {
        // iwtUser-timezone-at has one value, iwtDesktop-type-at has two; the output must hold only
        // "default", not the "0" before it.
        write("in/single/application.ldif", "dn: ou=iwtPlatform,o=profiles\nobjectclass: top\n"
            + "profiletype: application\nprofileid: /component/iwtPlatform\niwtUser-timezone-at: 0\n"
            + "iwtDesktop-type-at: 0\niwtDesktop-type-at: default\n");
        // The domain and role LDIF files are copied so in/single is a complete input folder.
        Files.copy(file("in/domain.ldif").toPath(), file("in/single/domain.ldif").toPath());
        Files.copy(file("in/role.ldif").toPath(), file("in/single/role.ldif").toPath());
        run(0, "migration.modules.ldap.DomainAttrs", IMPORT, "in/single", "out");
        assertEquals(Arrays.asList("default"), texts("out/desktopDefaultType.xml", "Value"));
    }

    @Test
    public void roleConvertWritesTheRolesAsSubOrganizations() throws Exception {
        new File(dir, "out/xml/role").mkdirs();
        run(0, "migration.modules.ldap.RoleConvert", IMPORT, "allRoles", "in/role", "out/xml/role/roles.xml");
        // Without the broken file from 423 the shared inputs give two roles.
        assertEquals(Arrays.asList("east,o=sales", "west,o=sales"),
            sorted(values("out/xml/role/roles.xml", "CreateSubOrganization", "createDN")));
        // In role mode a file that does not exist exits with status 1.
        String error = run(1, "migration.modules.ldap.RoleConvert", IMPORT, "role", "in/role/sales/none.xml",
            "out/xml/role/none.xml");
        assertTrue(error, error.contains("Specific role filename to be given."));
    }

    @Test
    public void flatConvertWritesTheRolesWithTheirPrivileges() throws Exception {
        run(0, "migration.modules.ldap.FlatConvert", IMPORT, "allRoles", "in/role", "out/flat.xml");
        assertEquals(Arrays.asList("east,o=sales", "west,o=sales"),
            sorted(values("out/flat.xml", "CreateRole", "createDN")));
        // The TreeSet removes repeated DNs, as several requests may name the same role.
        assertEquals(Arrays.asList("cn=east,o=sales,o=isp", "cn=west,o=sales,o=isp"),
            new ArrayList<String>(new TreeSet<String>(values("out/flat.xml", "RoleRequests", "DN"))));
        assertTrue(texts("out/flat.xml", "Value").contains("true"));
        String error = run(1, "migration.modules.ldap.FlatConvert", IMPORT, "allRoles", "in/none", "out/x.xml");
        assertTrue(error, error.contains("Need to specify the name of the directory"));
    }

    @Test
    public void domainAttrsWritesTheDesktopSettingsOfTheDomains() throws Exception {
        run(0, "migration.modules.ldap.DomainAttrs", IMPORT, "in", "out");
        List<String> orgs = values("out/desktopOrgAttrs.xml", "OrganizationRequests", "DN");
        assertTrue(orgs.toString(), orgs.contains("o=sales,o=isp") && orgs.contains("o=support,o=isp"));
        assertTrue(texts("out/desktopOrgAttrs.xml", "Value").containsAll(Arrays.asList("sales", "support")));
        assertTrue(texts("out/desktopDefaultType.xml", "Value").contains("default"));
        // With no arguments the tool prints its usage and exits 1.
        String usage = run(1, "migration.modules.ldap.DomainAttrs", IMPORT);
        assertTrue(usage, usage.contains("Input file to be converted not specified!"));
    }

    @Test
    public void authConvertWritesTheModuleSchema() throws Exception {
        run(0, "migration.modules.auth.AuthConvert", "in/iwtAuthLdap.xml", "out/schema.xml");
        assertEquals(Arrays.asList("iwtAuthLdap-server", "iwtAuthLdap-searchScope", "iwtAuthLdap-baseDN"),
            values("out/schema.xml", "AttributeSchema", "name"));
        // The module schema has exactly one Organization element.
        assertEquals(1, values("out/schema.xml", "Organization", "name").size());
        // A missing input still exits 0; the tool prints the exception and writes no output file.
        String out = run(0, "migration.modules.auth.AuthConvert", "in/none.xml", "out/none.xml");
        assertTrue(out, out.contains("java.io.FileNotFoundException: in/none.xml"));
        assertFalse(file("out/none.xml").exists());
    }

    @Test
    public void decryptPasswordWritesThePasswordsInBase64() throws Exception {
        run(0, "migration.modules.ldap.DecryptPassword", "in/users.ldif", "out/clear.ldif");
        // Records keep their order from the input.
        assertEquals(Arrays.asList("uid=jdoe,ou=sales,o=profiles", "uid=asmith,ou=support,o=profiles",
            "uid=mlee,ou=sales,o=profiles"), dns("out/clear.ldif"));
        String clear = read("out/clear.ldif");
        // Values are compared in their base64 form, each followed by a newline.
        assertTrue(clear, clear.contains("iwtAuthMembership-password-at: am9obnB3\n"));
        assertTrue(clear, clear.contains("iwtUser-IMAPPassword-at: aW1hcHB3\n"));
        String usage = run(1, "migration.modules.ldap.DecryptPassword");
        assertTrue(usage, usage.contains("Input file to be converted not specified!"));
    }

    @Test
    public void decryptPasswordAndUsersGoOnAfterASingleValuedPassword() throws Exception {
        // Removing one line leaves that record's password attribute with a single value; both
        // tools must still write all three records.
        write("in/users.ldif", read("in/users.ldif").replace("iwtAuthMembership-password-at: annpw\n", ""));
        run(0, "migration.modules.ldap.DecryptPassword", "in/users.ldif", "out/clear.ldif");
        assertEquals(Arrays.asList("uid=jdoe,ou=sales,o=profiles", "uid=asmith,ou=support,o=profiles",
            "uid=mlee,ou=sales,o=profiles"), dns("out/clear.ldif"));
        assertTrue(read("out/clear.ldif").contains("iwtAuthMembership-password-at: am9obnB3\n"));
        run(0, "migration.modules.ldap.Users", "-DLDIFDIR=out", "-DOUTPUTDIR=out", "out/clear.ldif", "out/users.ldif");
        // Users moves each DN to ou=People under its organization in o=isp; the first user lands
        // under o=east,o=sales.
        assertEquals(Arrays.asList("uid=jdoe,ou=People,o=east,o=sales,o=isp", "uid=asmith,ou=People,o=support,o=isp",
            "uid=mlee,ou=People,o=sales,o=isp"), dns("out/users.ldif"));
    }

    @Test
    public void usersWritesTheUsersInTheNewSchema() throws Exception {
        run(0, "migration.modules.ldap.DecryptPassword", "in/users.ldif", "out/clear.ldif");
        run(0, "migration.modules.ldap.Users", "-DLDIFDIR=out", "-DOUTPUTDIR=out", "out/clear.ldif", "out/users.ldif");
        assertEquals(Arrays.asList("uid=jdoe,ou=People,o=east,o=sales,o=isp", "uid=asmith,ou=People,o=support,o=isp",
            "uid=mlee,ou=People,o=sales,o=isp"), dns("out/users.ldif"));
        String users = read("out/users.ldif");
        // cn is built from the name attributes, and the password is written in clear as
        // userPassword; neither line has a space after the colon.
        assertTrue(users, users.contains("\ncn:John Doe\n") && users.contains("\nuserPassword:johnpw\n"));
        assertTrue(users, users.contains("<Value>com.sun.identity.authentication.modules.radius.RADIUS REQUIRED "));
        // 29 is the length of "sunPortalNetmailIMAPPassword:"; the value runs to the next newline
        // and must decrypt with AMPasswordUtil, so it is stored encrypted.
        String imap = users.substring(users.indexOf("sunPortalNetmailIMAPPassword:") + 29);
        assertEquals("imappw", AMPasswordUtil.decrypt(imap.substring(0, imap.indexOf('\n'))));
        String usage = run(1, "migration.modules.ldap.Users");
        assertTrue(usage, usage.contains("Input file to be converted not specified!"));
    }

    @Test
    public void usersBuildsTheCnOfAFirstNameBeforeTheLastName() throws Exception {
        String last = "iwtUserInfoProvider-lastName-at: 0\niwtUserInfoProvider-lastName-at: Lee\n";
        // The last-name lines are moved after the first-name line of the same record; cn must
        // still put the first name first.
        write("in/users.ldif", read("in/users.ldif").replace(last, "").replace(
            "iwtUserInfoProvider-firstName-at: Mary\n", "iwtUserInfoProvider-firstName-at: Mary\n" + last));
        run(0, "migration.modules.ldap.DecryptPassword", "in/users.ldif", "out/clear.ldif");
        run(0, "migration.modules.ldap.Users", "-DLDIFDIR=out", "-DOUTPUTDIR=out", "out/clear.ldif", "out/users.ldif");
        assertTrue(read("out/users.ldif").contains("\ncn:Mary Lee\n"));
    }

    /**
     * As the README runs them: DomainAttrs lists sales, which signs in at AMConfig's directory
     * host; Users lists its user without a password of her own; AppendUserInfo gives her the one
     * of the older LDAP directory.
     */
    @Test
    public void appendUserInfoAddsThePasswordsOfTheListedUsers() throws Exception {
        run(0, "migration.modules.ldap.DomainAttrs", IMPORT, "in", "out");
        run(0, "migration.modules.ldap.DecryptPassword", "in/users.ldif", "out/clear.ldif");
        run(0, "migration.modules.ldap.Users", "-DLDIFDIR=out", "-DOUTPUTDIR=out", "out/clear.ldif", "out/users.ldif");
        // Exactly one DN is listed, ending with a newline.
        assertEquals("uid=mlee,ou=People,o=sales,o=isp\n", read("out/userDNs.ldif"));
        run(0, "migration.modules.ldap.AppendUserInfo", "-DLDIFDIR=out", "in/LDAP_USERS.ldif", "out/passwords.ldif");
        assertEquals(Arrays.asList("uid=mlee,ou=People,o=sales,o=isp"), dns("out/passwords.ldif"));
        // The hashed password is copied as found in LDAP_USERS.ldif and written as an add of
        // userPassword.
        assertTrue(read("out/passwords.ldif").contains(
            "add:userPassword\nuserPassword:{SSHA}eY6gj1yEBVH0TahlYEHo7/dNDzdrM1lxOXZUeg==\n"));
        // A missing input exits 0 and prints the exception after "Error:".
        String out = run(0, "migration.modules.ldap.AppendUserInfo", "-DLDIFDIR=out", "in/none.ldif", "out/x.ldif");
        assertTrue(out, out.contains("Error:java.io.FileNotFoundException: in/none.ldif"));
    }

    @Test
    public void appendUserInfoGoesOnAfterADnLineWithoutUid() throws Exception {
        // The first listed DN has no uid; the tool must skip it and still write the record for the
        // second.
        write("out/userDNs.ldif", "o=isp\nuid=mlee,ou=People,o=sales,o=isp\n");
        run(0, "migration.modules.ldap.AppendUserInfo", "-DLDIFDIR=out", "in/LDAP_USERS.ldif", "out/passwords.ldif");
        assertEquals(Arrays.asList("uid=mlee,ou=People,o=sales,o=isp"), dns("out/passwords.ldif"));
    }

    @Test
    public void exportWritesAComponentOfTheProfileServer() throws Exception {
        // The profile server reads its profiles from the file this system property names.
        String profiles = "-Dcom.iplanet.portalserver.profile.file=in/profiles.txt";
        run(0, "migration.modules.ldap.Export", profiles, "iwtDesktop", "out/iwtDesktop.xml");
        assertEquals(Arrays.asList("iwtDesktop"), values("out/iwtDesktop.xml", "iwt:Component", "resB"));
        assertEquals(Arrays.asList("iwtDesktop-type", "iwtDesktop-channels"),
            values("out/iwtDesktop.xml", "iwt:Att", "name"));
        assertEquals(Arrays.asList("true"), values("out/iwtDesktop.xml", "iwt:Priv", "val"));
        // An unknown component exits 1 with both messages.
        String out = run(1, "migration.modules.ldap.Export", profiles, "iwtNone", "out/none.xml");
        assertTrue(out, out.contains("Error in writing to the specified file!"));
        assertTrue(out, out.contains("No such profile"));
    }

    @Test
    public void exportEscapesTheDescriptionOfAnAttribute() throws Exception {
        // The description holds & and quotes; reading it back through the parser checks they were
        // escaped exactly once.
        write("in/desc.txt", "profileid: /component/iwtDesk\nprofiletype: application\n"
            + "iwtDesk-type-at: default\niwtDesk-type-at-tp-: string\niwtDesk-type-at-dsc-: Type & \"layout\"\n");
        run(0, "migration.modules.ldap.Export", "-Dcom.iplanet.portalserver.profile.file=in/desc.txt", "iwtDesk",
            "out/iwtDesk.xml");
        assertEquals(Arrays.asList("Type & \"layout\""), values("out/iwtDesk.xml", "iwt:Att", "desc"));
    }

    @Test
    public void convertRulesWritesTheRuleSet() throws Exception {
        run(0, "migration.modules.rules.ConvertRules", "in/iwtRewriter.xml", "out/ruleset.xml");
        assertEquals(Arrays.asList("idsruleset"), values("out/ruleset.xml", "RuleSet", "id"));
        assertEquals(Arrays.asList("NetMail.class", "SServer.class"), values("out/ruleset.xml", "Applet", "name"));
        // Attribute types come in rule file order, repeats included.
        assertEquals(Arrays.asList("URL", "URL", "DJS"), values("out/ruleset.xml", "Attribute", "type"));
        assertEquals(Arrays.asList("location.href", "self.location"), values("out/ruleset.xml", "Variable", "name"));
        assertEquals(Arrays.asList("1"), values("out/ruleset.xml", "Function", "indices"));
        String error = run(1, "migration.modules.rules.ConvertRules", "in/none.xml", "out/none.xml");
        assertTrue(error, error.contains("Error in creating the ruleset"));
    }

    @Test
    public void authMapTestFindsModulesIgnoringCase() throws Exception {
        // With no arguments the tool prints its lookups: a key given in another case finds the
        // RADIUS module, and an unknown key gives null.
        String out = run(0, "migration.modules.ldap.AuthMapTest");
        assertTrue(out, out.contains("case insensitive key get: com.sun.identity.authentication.modules.radius.RADIUS"));
        assertTrue(out, out.contains("case insensitive nonexistant key get: null"));
    }
}
