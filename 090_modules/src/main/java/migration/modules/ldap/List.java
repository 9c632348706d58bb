/*
 * Gives a parsed list element its text and a type code, which Privilege.process reads to file the
 * text into the matching list. Tags with and without the iwt: prefix map to the same code.
 */
package migration.modules.ldap;

import com.iplanet.portalserver.parser.ParseOutput;

import java.util.Hashtable;
import java.util.Vector;

public class List extends Element implements ParseOutput {
    public void process(String name, Vector content,
            Hashtable attributes, String pcdata ) {
        if (pcdata == null)
            pcdata = "";
        this.pcdata = pcdata;
        // A tag matching none of these names leaves type as it was.
        if (name.equals("Wperm") || name.equals("iwt:Wperm")) {
            type = WRITEPERM_I;
        } else if (name.equals("Rperm") || name.equals("iwt:Rperm")) {
            type = READPERM_I;
        } else if (name.equals("Val") || name.equals("iwt:Val")) {
            type = VALUE_I;
        } else if (name.equals("CVal") || name.equals("iwt:CVal")) {
            type = CHOICELST_I;
        } else if (name.equals("Dlst") || name.equals("iwt:Dlst")) {
            type = DENYLST_I;
        } else if (name.equals("Alst") || name.equals("iwt:Alst")) {
            type = ALLOWLST_I;
        }
    }
}
