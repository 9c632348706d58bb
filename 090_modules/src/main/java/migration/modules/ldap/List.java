package migration.modules.ldap;

import com.iplanet.portalserver.parser.ParseOutput;

import java.util.Hashtable;
import java.util.Vector;

public class List extends Element implements ParseOutput {
    public void process(String name, Vector content,
            Hashtable attributes, String pcdata ) {
        // Null text becomes "", so Privilege always reads a non-null pcdata.
        if (pcdata == null)
            pcdata = "";
        this.pcdata = pcdata;
        // These type codes must match the cases in Privilege.process: 3 Val, 4 Rperm, 5 Wperm, 7
        // Alst, 8 Dlst. CVal gets 6, which Privilege does not collect. Other names leave the type
        // unchanged.
        if (name.equals("Wperm") || name.equals("iwt:Wperm")) {
            type = 5;
        } else if (name.equals("Rperm") || name.equals("iwt:Rperm")) {
            type = 4;
        } else if (name.equals("Val") || name.equals("iwt:Val")) {
            type = 3;
        } else if (name.equals("CVal") || name.equals("iwt:CVal")) {
            type = 6;
        } else if (name.equals("Dlst") || name.equals("iwt:Dlst")) {
            type = 8;
        } else if (name.equals("Alst") || name.equals("iwt:Alst")) {
            type = 7;
        }
    }
}
