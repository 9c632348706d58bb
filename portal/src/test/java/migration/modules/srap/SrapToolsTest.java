/*
 * Runs each remote-access migration tool on prepared input under "in" and checks what it writes
 * under "out". The checks read the XML back through the helpers inherited from MigrationTools:
 * values gives one attribute of every matching element and texts gives every matching element's
 * text, both in document order. Several tests first edit the inputs with write, then run the tool
 * again. Other tests call a tool without its arguments and check that the returned text holds its
 * usage message.
 */
package migration.modules.srap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

import com.iplanet.am.util.AMPasswordUtil;

import netscape.ldap.LDAPModification;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFModifyContent;
import netscape.ldap.util.LDIFRecord;

import migration.modules.MigrationTools;

/**
 * The remote-access converters (part 089): the older version's gateway XML and directory LDIF
 * (two domains sales and support, the role /sales/east, three users) to amAdmin request XML, and
 * the 6.0 NetFile settings to the same.
 */
public class SrapToolsTest extends MigrationTools {

    /**
     * The two domain DNs, in the order the tools are expected to write them.
     */
    private static final List<String> ORGS = Arrays.asList("o=sales,o=isp", "o=support,o=isp");

    /**
     * Drops repeats but keeps first-seen order, since a DN recurs once per request. For example,
     * [a, a, b] becomes [a, b].
     */
    private List<String> distinct(List<String> values) {
        return new ArrayList<String>(new LinkedHashSet<String>(values));
    }

    /**
     * With append, the text goes after the existing records and the file must already exist,
     * because APPEND comes without CREATE. Otherwise, the empty option set makes Files.write
     * create the file or truncate it.
     */
    private void write(String path, String text, boolean append) throws Exception {
        Files.write(file(path).toPath(), text.getBytes(StandardCharsets.UTF_8),
            append ? new StandardOpenOption[] {StandardOpenOption.APPEND} : new StandardOpenOption[0]);
    }

    @Test
    public void convertGatewayWritesTheGatewayProfile() throws Exception {
        // ConvertGateway takes ten positional arguments. The "/opt" one also shows up later in the
        // DTD path of the output.
        run(0, "migration.modules.srap.erproxy.ConvertGateway", "in/gateway.xml", "out/gateway.xml", "/opt",
            "report.log", "/portal", "example.com", "https://portal.example.com:443/portal",
            "https://portal.example.com/portal", "portal.example.com", "/amserver");
        // These lookups rely on each Attribute carrying exactly one Value, in the same order. That
        // way, the index of a name in names picks its value.
        List<String> names = values("out/gateway.xml", "Attribute", "name");
        List<String> values = texts("out/gateway.xml", "Value");
        assertEquals("8443", values.get(names.indexOf("sunPortalGatewayEProxyHTTPSPort")));
        assertEquals("portal.example.com:10555", values.get(names.indexOf("sunPortalGatewayNetletProxyHost")));
        // The input file does not exist, so the tool prints its usage instead of converting.
        String usage = run(1, "migration.modules.srap.erproxy.ConvertGateway", "in/none.xml", "out/x.xml",
            "/opt", "r", "/portal", "d", "f", "p", "h", "a");
        assertTrue(usage, usage.contains("Specify a valid input-file."));
    }

    @Test
    public void convertGatewayReadsTagsOverSeveralLinesAndLatin1TextAndNamesTheAdminDtd() throws Exception {
        // Reading and writing as ISO-8859-1 keeps every byte as it was, apart from the two edits.
        // These edits split an attribute tag over two lines and put a Latin-1 é into a host name.
        String xml = new String(Files.readAllBytes(file("in/gateway.xml").toPath()), StandardCharsets.ISO_8859_1);
        Files.write(file("in/gateway.xml").toPath(), xml.replace("<iwt:Att name=", "<iwt:Att\nname=")
            .replace("proxy.example.com", "proxy-\u00e9.example.com").getBytes(StandardCharsets.ISO_8859_1));
        run(0, "migration.modules.srap.erproxy.ConvertGateway", "in/gateway.xml", "out/gateway.xml", "/opt",
            "report.log", "/portal", "example.com", "https://portal.example.com:443/portal",
            "https://portal.example.com/portal", "portal.example.com", "/amserver");
        List<String> names = values("out/gateway.xml", "Attribute", "name");
        // The domain and the proxy host with its port are joined with "|". The é must come through
        // unchanged.
        assertEquals("example.com|proxy-\u00e9.example.com:8080",
            texts("out/gateway.xml", "Value").get(names.indexOf("sunPortalGatewayDomainsAndSubdomains")));
        // The DOCTYPE names amAdmin.dtd under the "/opt" install folder given to the tool.
        assertTrue(read("out/gateway.xml").contains("\"file:/opt/SUNWam/dtd/amAdmin.dtd\">"));
    }

    @Test
    public void gatewayConvertWritesAccessListsAndPolicies() throws Exception {
        // GatewayConvert takes an input folder and an output folder rather than files.
        run(0, "migration.modules.srap.ldap.GatewayConvert", "in", "out");
        assertEquals(ORGS, distinct(values("out/GatewayOrgAttrs.xml", "OrganizationRequests", "DN")));
        assertTrue(texts("out/GatewayOrgAttrs.xml", "Value").contains("http://kb.example.com/*"));
        assertEquals(Arrays.asList("o=east,o=sales,o=isp"),
            distinct(values("out/GatewayRoleAttrs.xml", "OrganizationRequests", "DN")));
        List<String> policies = values("out/GatewayPolicies.xml", "CreatePolicy", "createDN");
        // Besides one policy per domain, a policy is also created at the top organization o=isp.
        assertTrue(policies.toString(), policies.containsAll(ORGS) && policies.contains("o=isp"));
        String usage = run(1, "migration.modules.srap.ldap.GatewayConvert");
        assertTrue(usage, usage.contains("Input file to be converted not specified!"));
    }

    @Test
    public void theConvertersEscapeAnAmpersandInOrganizationNamesAndUrls() throws Exception {
        // The leading blank line ends the previous record in the appended LDIF, so the new domain
        // stands as a record of its own. The URL carries a query with "&".
        write("in/domain.ldif", "\ndn: ou=R&D,o=profiles\nobjectclass: top\nprofiletype: domain\nprofileid: /R&D\n"
            + "iwtUser-URLPrivList-pv-al-: http://kb.example.com/search?q=vpn&lang=en\n", true);
        write("in/role.ldif", "\ndn: cn=lab,ou=R&D,o=profiles\nobjectclass: top\nprofiletype: role\n"
            + "profileid: /R&D/lab\ncn: lab\nparent: /R&D\n", true);
        run(0, "migration.modules.srap.ldap.GatewayConvert", "in", "out");
        assertTrue(texts("out/GatewayOrgAttrs.xml", "Value").contains("http://kb.example.com/search?q=vpn&lang=en"));
        // The role cn=lab under ou=R&D maps to o=lab,o=R&D,o=isp. Its parent domain becomes an
        // organization under o=isp.
        assertTrue(values("out/GatewayRoleAttrs.xml", "OrganizationRequests", "DN").contains("o=lab,o=R&D,o=isp"));
        assertTrue(values("out/GatewayPolicies.xml", "CreatePolicy", "createDN").contains("o=R&D,o=isp"));
        for (String tool : new String[] {"NetletConvert", "NetfileConvert"}) {
            run(0, "migration.modules.srap.ldap." + tool, "in", "out");
            // "NetletConvert" gives "Netlet", which is the prefix of that tool's output files.
            String name = tool.replace("Convert", "");
            assertTrue(values("out/" + name + "OrgAttrs.xml", "OrganizationRequests", "DN").contains("o=R&D,o=isp"));
            assertTrue(values("out/" + name + "Policies.xml", "CreatePolicy", "createDN").contains("o=R&D,o=isp"));
        }
        run(0, "migration.modules.srap.ldap.CreateTemplates", "in", "out");
        assertTrue(values("out/authConfig.xml", "OrganizationRequests", "DN").contains("o=lab,o=R&D,o=isp"));
    }

    @Test
    public void netletConvertWritesRulesHostsAndTheOrganizationList() throws Exception {
        run(0, "migration.modules.srap.ldap.NetletConvert", "in", "out");
        List<String> values = texts("out/NetletOrgAttrs.xml", "Value");
        assertTrue(values.toString(), values.containsAll(Arrays.asList(
            "telnet|false|23|telnet.sales.example.com|23", "*.sales.example.com", "true")));
        // The organization list has the domains first and then the role. Each entry sits on its
        // own line and ends with a newline.
        assertEquals("o=sales,o=isp\no=support,o=isp\no=east,o=sales,o=isp\n", read("out/orgList"));
        assertTrue(values("out/NetletPolicies.xml", "CreateRole", "createDN").contains("Netlet Denied User Role"));
        String usage = run(1, "migration.modules.srap.ldap.NetletConvert");
        assertTrue(usage, usage.contains("Input file to be converted not specified!"));
    }

    @Test
    public void theDenyPoliciesNameTheDeniedRoleAsARoleSubject() throws Exception {
        for (String name : new String[] {"Netlet", "Netfile"}) {
            run(0, "migration.modules.srap.ldap." + name + "Convert", "in", "out");
            List<String> types = values("out/" + name + "Policies.xml", "Subject", "type");
            List<String> subjects = texts("out/" + name + "Policies.xml", "Subject");
            // types and subjects pair up by index, which relies on every Subject carrying a type
            // attribute. The domain itself is an Organization subject, while the denied-user role
            // is an LDAPRoles subject.
            assertEquals("Organization", types.get(subjects.indexOf("o=sales,o=isp")));
            assertTrue(subjects.toString(), subjects.contains("cn=" + name + " Denied User Role,o=sales,o=isp"));
            assertEquals("LDAPRoles", types.get(subjects.indexOf("cn=" + name + " Denied User Role,o=sales,o=isp")));
        }
    }

    @Test
    public void netfileConvertWritesTheNetFileSettings() throws Exception {
        run(0, "migration.modules.srap.ldap.NetfileConvert", "in", "out");
        assertEquals(ORGS, distinct(values("out/NetfileOrgAttrs.xml", "OrganizationRequests", "DN")));
        List<String> names = values("out/NetfileOrgAttrs.xml", "Attribute", "name");
        List<String> values = texts("out/NetfileOrgAttrs.xml", "Value");
        assertEquals("/var/tmp/sales", values.get(names.indexOf("sunPortalNetFileTempDir")));
        assertTrue(values.toString(), values.get(names.indexOf("sunPortalNetFileCommonHostData"))
            .startsWith("machine_name=fs1\nmachine_type=NFS\n"));
        // A missing input folder still finishes normally. The error names the first file it tried,
        // domain.ldif.
        String out = run(0, "migration.modules.srap.ldap.NetfileConvert", "none", "out2");
        assertTrue(out, out.contains("Error:java.io.FileNotFoundException: none/domain.ldif"));
    }

    @Test
    public void netfileUtilPrintsTheSampleHostsInTheNewForm() throws Exception {
        // NetfileUtil needs no arguments and prints its built-in sample hosts in the
        // key=value-per-line form.
        String out = run(0, "migration.modules.srap.ldap.NetfileUtil");
        assertTrue(out, out.contains("machine_name=fileserv8\nmachine_type=WIN\n"));
        assertTrue(out, out.contains("machine_name=fileserv10\nmachine_type=NT\nmachine_encoding=Unicode(UTF-8)\n"
            + "machine_domain=sampledomain\n"));
    }

    @Test
    public void createTemplatesWritesAPolicyTemplateForEveryOrganization() throws Exception {
        run(0, "migration.modules.srap.ldap.CreateTemplates", "in", "out");
        // Templates come in the order o=isp, then the two domains, then the role.
        assertEquals(Arrays.asList("o=isp", "o=sales,o=isp", "o=support,o=isp", "o=east,o=sales,o=isp"),
            distinct(values("out/authConfig.xml", "OrganizationRequests", "DN")));
        String usage = run(1, "migration.modules.srap.ldap.CreateTemplates");
        assertTrue(usage, usage.contains("Input file to be converted not specified!"));
    }

    @Test
    public void srapAttrsRewritesTheUsersWithReencryptedHostData() throws Exception {
        // The last argument is given as "7" here and as "4" in the NetFile-only test.
        run(0, "migration.modules.srap.ldap.SrapAttrs", "in/users.ldif", "out/users.ldif", "7");
        List<String> dns = new ArrayList<String>();
        for (String line : read("out/users.ldif").split("\n")) {
            if (line.startsWith("dn:")) {
                // substring(3) drops only the "dn:" prefix, so the expected DNs carry no leading
                // space. This matches the "dn:uid=..." form checked in flat mode.
                dns.add(line.substring(3));
            }
        }
        assertEquals(Arrays.asList("uid=jdoe,ou=People,o=east,o=sales,o=isp",
            "uid=asmith,ou=People,o=support,o=isp", "uid=mlee,ou=People,o=sales,o=isp"), distinct(dns));
        // Outside flat mode, the denied role is named in the user's role organization, o=east.
        assertTrue(read("out/users.ldif").contains("nsRoleDN: cn=Netlet Denied User Role,o=east,o=sales,o=isp"));
        // The host data is written encrypted. hostShare decrypts it to show that the original
        // password survived.
        assertTrue(hostShare().contains("machine_password=nfspw\n"));
        String usage = run(1, "migration.modules.srap.ldap.SrapAttrs");
        assertTrue(usage, usage.contains("Input file to be converted not specified!"));
    }

    @Test
    public void srapAttrsKeepsAnEqualsSignInAHostPassword() throws Exception {
        // Rewrites the whole file, not appending, so that each password reads "nfs=pw". The
        // converter must split each key=value only at the first "=".
        write("in/users.ldif", read("in/users.ldif").replace("password=nfspw", "password=nfs=pw"), false);
        run(0, "migration.modules.srap.ldap.SrapAttrs", "in/users.ldif", "out/users.ldif", "7");
        String share = hostShare();
        assertTrue(share, share.contains("machine_password=nfs=pw\n") && share.contains("share_password=nfs=pw\n"));
    }

    @Test
    public void srapAttrsWithOnlyNetFileAddsItsObjectClassInARecordOfItsOwn() throws Exception {
        run(0, "migration.modules.srap.ldap.SrapAttrs", "in/users.ldif", "out/users.ldif", "4");
        List<String> adds = new ArrayList<String>();
        // Parsing the output with the LDAP SDK's LDIF reader proves it is well-formed LDIF.
        LDIF ldif = new LDIF(file("out/users.ldif").getPath());
        for (LDIFRecord record = ldif.nextRecord(); record != null; record = ldif.nextRecord()) {
            // The cast requires every record to be modify content, so a record of another kind
            // would fail here.
            for (LDAPModification mod : ((LDIFModifyContent) record.getContent()).getModifications()) {
                // Each modification becomes "name: v1,v2". For example, the object class add reads
                // "objectclass: sunPortalNetFileService".
                adds.add(mod.getAttribute().getName() + ": " + String.join(",", mod.getAttribute().getStringValueArray()));
            }
        }
        assertTrue(adds.toString(), adds.contains("objectclass: sunPortalNetFileService"));
        assertTrue(adds.toString(), adds.contains("nsroledn: cn=Netlet Denied User Role,o=east,o=sales,o=isp"));
        // No attribute named changetype may appear, meaning the change type was not parsed as an
        // attribute value.
        assertFalse(adds.toString(), adds.toString().contains("changetype"));
    }

    @Test
    public void srapAttrsInFlatModeNamesTheDeniedRoleInTheUsersOrganization() throws Exception {
        // The -DFLAT=y option comes before the file arguments.
        run(0, "migration.modules.srap.ldap.SrapAttrs", "-DFLAT=y", "in/users.ldif", "out/users.ldif", "7");
        String out = read("out/users.ldif");
        assertTrue(out, out.contains("nsRoleDN: cn=Netlet Denied User Role,o=sales,o=isp\n"));
        // In flat mode the user records still keep their own DNs.
        assertTrue(out, out.contains("dn:uid=mlee,ou=People,o=sales,o=isp"));
    }

    @Test
    public void netfileMigrateWritesTheOrganizationSettings() throws Exception {
        // NetfileMigrate takes one LDIF file and one output XML file.
        run(0, "migration_is60.modules.srap.netfile.NetfileMigrate", "in/netfile-orgs.ldif", "out/orgs.xml");
        assertEquals(ORGS, distinct(values("out/orgs.xml", "OrganizationRequests", "DN")));
        // Only the three settings found in the input are written, in input order.
        assertEquals(Arrays.asList("/var/tmp/sales", "UTF-8", "/etc/mime.types"), texts("out/orgs.xml", "Value"));
        // With a missing argument, the usage is printed but the tool still finishes normally.
        String usage = run(0, "migration_is60.modules.srap.netfile.NetfileMigrate", "in/netfile-orgs.ldif");
        assertTrue(usage, usage.contains("Usage : <input ldiff file> , <output xml file>"));
    }

    @Test
    public void netfileDynamicMigrationKeepsTheValidHostsOfAnOrganizationAndAUser() throws Exception {
        run(0, "migration_is60.modules.srap.netfile.NetfileDynamicMigration", "in/netfile-hosts.ldif",
            "out/hosts.xml");
        // Organization hosts go into an organization request, and user hosts go into a ModifyUser
        // request.
        assertEquals(Arrays.asList("o=sales,o=isp"), values("out/hosts.xml", "OrganizationRequests", "DN"));
        assertEquals(Arrays.asList("uid=jdoe,ou=People,o=sales,o=isp"),
            values("out/hosts.xml", "ModifyUser", "modifyDN"));
        List<String> hosts = texts("out/hosts.xml", "Value");
        // Only the two valid host sets are kept. The old host does not appear anywhere in the
        // output.
        assertEquals(2, hosts.size());
        assertTrue(hosts.get(1), hosts.get(1).startsWith("machine_name=winbox\n"));
        assertFalse(read("out/hosts.xml").contains("machine_name=old"));
        String usage = run(0, "migration_is60.modules.srap.netfile.NetfileDynamicMigration");
        assertTrue(usage, usage.contains("Usage : <input ldiff file> , <output xml file>"));
    }

    @Test
    public void netfileMigrateKeepsAccentsAndAmpersands() throws Exception {
        // The DN and the value mix "&", an accented letter and a CJK character. All of them must
        // be kept through the XML.
        write("in/o.ldif", "dn: ou=srapNetFileService,ou=services,o=R&D,o=isp\nobjectclass: top\n"
            + "sunkeyvalue: sunPortalNetFileTempDir=/var/tmp/caf\u00e9-\u65e5&co\n", false);
        run(0, "migration_is60.modules.srap.netfile.NetfileMigrate", "in/o.ldif", "out/o.xml");
        assertEquals(Arrays.asList("o=R&D,o=isp"), values("out/o.xml", "OrganizationRequests", "DN"));
        assertEquals(Arrays.asList("/var/tmp/caf\u00e9-\u65e5&co"), texts("out/o.xml", "Value"));
    }

    @Test
    public void netfileDynamicMigrationWritesTheHostsOfARole() throws Exception {
        // The first line "note" comes before the host keys. The password holds "&" and "<".
        String hosts = "note\nmachine_name=fs2\nmachine_type=NFS\nmachine_encoding=Unicode (UTF-8)\n"
            + "machine_user_name=guest\nshare_name=/export\nshare_password=a&b<c\n";
        // The "::" form marks the value as base64, so the raw UTF-8 bytes go in encoded.
        write("in/r.ldif", "dn: cn=lab,o=sales,o=isp\nobjectclass: top\nsunPortalNetFileCommonHostData:: "
            + Base64.getEncoder().encodeToString(hosts.getBytes(StandardCharsets.UTF_8)) + "\n", false);
        run(0, "migration_is60.modules.srap.netfile.NetfileDynamicMigration", "in/r.ldif", "out/r.xml");
        // A role's hosts go into a Dynamic service template.
        assertEquals(Arrays.asList("Dynamic"), values("out/r.xml", "ModifyServiceTemplate", "schemaType"));
        // The converted value ends with the password itself, without a trailing newline. Its "&"
        // and "<" read back unchanged.
        assertTrue(texts("out/r.xml", "Value").get(0).endsWith("\nshare_password=a&b<c"));
    }

    /** The NetFile host data of the last user SrapAttrs wrote, decrypted. */
    private String hostShare() throws Exception {
        String share = null;
        for (String line : read("out/users.ldif").split("\n")) {
            // When several users have host data, the last matching line wins.
            if (line.startsWith("sunPortalNetFileHostTypePassShare::")) {
                // The prefix "sunPortalNetFileHostTypePassShare::" is 35 characters long, so this
                // decodes everything after it. Any space after "::" would make the base64 decoder
                // throw.
                share = new String(Base64.getDecoder().decode(line.substring(35)), "UTF-8");
            }
        }
        // The decoded text is still encrypted, and AMPasswordUtil decrypts it back to the
        // key=value host lines.
        return AMPasswordUtil.decrypt(share);
    }
}
