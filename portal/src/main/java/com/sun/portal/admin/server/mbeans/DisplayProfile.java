package com.sun.portal.admin.server.mbeans;

import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.desktop.dp.xml.XMLDPRoot;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The display profile the desktop reads (its file: setting
 * com.sun.portal.admin.server.displayProfile, default the web application's
 * portal/src/main/webapp/WEB-INF/display-profile.xml, named from the directory the admin server
 * starts in). The desktop keeps one display profile for every DN; it reads the file when it
 * starts.
 */
public class DisplayProfile implements DisplayProfileMBean {

    public static final String FILE = "com.sun.portal.admin.server.displayProfile";

    private static Logger logger = Logger.getLogger(DisplayProfile.class.getName());

    private File file() {
        return new File(System.getProperty(FILE, "portal/src/main/webapp/WEB-INF/display-profile.xml"));
    }

    public synchronized String getDPDocument(String dn) throws PSMBeanException {
        try {
            return file().isFile() ? new String(Files.readAllBytes(file().toPath()), "UTF-8") : "";
        } catch (IOException e) {
            throw new PSMBeanException("error.dp.io", e.getMessage(), e);
        }
    }

    public synchronized void setDPDocument(String dn, String document) throws PSMBeanException {
        try {
            byte[] bytes = document.getBytes("UTF-8");
            if (bytes.length > 0) {
                try {
                    new XMLDPRoot(new ByteArrayInputStream(bytes));
                } catch (Exception e) {
                    throw new PSMBeanException("error.dp.invalid", e.getMessage(), e);
                }
            }
            Files.write(file().toPath(), bytes);
            logger.log(Level.INFO, "display profile of " + dn + " written to " + file());
        } catch (IOException e) {
            throw new PSMBeanException("error.dp.io", e.getMessage(), e);
        }
    }
}
