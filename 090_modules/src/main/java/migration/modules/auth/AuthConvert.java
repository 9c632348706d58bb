/*
 * Parses an XML component description file into a Component tree, then hands that tree a module
 * name to process. convert registers element names with a WebtopParser so that each tag is built
 * as the class it maps to, parses the file, and closes the stream. main loads the message bundle,
 * calls convert, and then calls ProcessAuthModule on the result; any failure in either step is
 * only printed.
 */
package migration.modules.auth;

import com.iplanet.portalserver.parser.WebtopParser;

import java.io.FileInputStream;
import java.util.Locale;
import java.util.ResourceBundle;

import migration.modules.ldap.Component;

public class AuthConvert {

    /**
     * Set only by main, so it stays null when convert is called directly.
     */
    static ResourceBundle bundle = null;

    /**
     * Names with and without the "iwt:" prefix map to the same classes, so either spelling yields
     * the same node type; the cast requires the root element to be one registered to Component,
     * and any other root throws ClassCastException.
     */
    static Component convert(String input) throws Exception {
        WebtopParser p = new WebtopParser();

        p.register("iwt:Component",         "migration.modules.ldap.Component");
        p.register("iwt:Att",               "migration.modules.ldap.Attribute");
        p.register("iwt:Priv",              "migration.modules.ldap.Privilege");
        p.register("Val",                   "migration.modules.ldap.List");
        p.register("Dlst",                  "migration.modules.ldap.List");
        p.register("Alst",                  "migration.modules.ldap.List");
        p.register("CVal",                  "migration.modules.ldap.List");
        p.register("Rperm",                 "migration.modules.ldap.List");
        p.register("Wperm",                 "migration.modules.ldap.List");
        p.register("iwt:Val",               "migration.modules.ldap.List");
        p.register("iwt:Dlst",              "migration.modules.ldap.List");
        p.register("iwt:Alst",              "migration.modules.ldap.List");
        p.register("iwt:CVal",              "migration.modules.ldap.List");
        p.register("iwt:Rperm",             "migration.modules.ldap.List");
        p.register("iwt:Wperm",             "migration.modules.ldap.List");

        // The unprefixed Component, Attribute and Privilege names map to psadmin classes, not to
        // the ldap classes used for the "iwt:" forms.
        p.register("Component",             "com.sun.portal.psadmin.AppComponent");
        p.register("Attributes",            "com.iplanet.portalserver.parser.GenericNode");
        p.register("Privileges",            "com.iplanet.portalserver.parser.GenericNode");
        p.register("Attribute",             "com.sun.portal.psadmin.AppAttribute");
        p.register("Privilege",             "com.sun.portal.psadmin.AppPrivilege");

        FileInputStream in = new FileInputStream(input);
        try {
            return (Component)p.parse(in);
        } finally {
            in.close();
        }
    }

    /**
     * Expects the input file path and then the module name; fewer than two arguments throw
     * ArrayIndexOutOfBoundsException before the try is reached.
     */
    public static void main(String[] args) {
        bundle = ResourceBundle.getBundle("psMigrationLdap", Locale.getDefault());
        String input = args[0];
        String moduleName = args[1];
        Component _component = null;
        try {
            _component = convert(input);
            _component.ProcessAuthModule(moduleName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
