package migration.modules.ldap;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * 
 * The export class is used to convert the component profile into XML format.
 * The file can be stored in this converted XML format.
 *
 */

public class Export {
    
    /**
     * Expects the LDIF input as args[0] and the XML output as args[1]. A missing argument is
     * caught below and reported as a write error.
     */
    public static void main(String[] args) throws Exception {
        try {
            String ldifFileName = args[0];
			String exportFileName = args[1];
            OutputStreamWriter jcSvcStream = new OutputStreamWriter(
                    new FileOutputStream(exportFileName), "UTF-8");
            Component comp = new Component();
            comp.getCompProfile("component", ldifFileName);
            jcSvcStream.write(comp.toXML(true));
            jcSvcStream.close();
            
        } catch (Exception e) {
            System.out.println("Error in writing to the specified file!");
            e.printStackTrace();
            throw e;
        }
    }
}
