/*
 * Runs the Netlet proxy's postinstall_NLP and remove_NLP scripts from the product directory's lib
 * folder; the other phases do nothing. init must run first because it sets psDir, which both
 * script paths are built from, and it fails if that directory is missing.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.Util;

public class NetletProxy_SunOS_scripts implements ConfigurationInterface,
                                           ConfigurationConstants {
    private String name = "Netlet Proxy";
    private ConfigurationContext context;
    /**
     * Set by init from the Netlet base directory and the product directory name; null until then.
     */
    private String psDir;

    public NetletProxy_SunOS_scripts(ConfigurationContext context) {
        this.context = context;
    }

    public void init() throws ConfigurationException {

        psDir = context.getNLPBaseDir() + "/" + context.getPSProductDir();

        if (!Util.directoryExists(psDir)) {
            throw new ConfigurationException(psDir + " doesn't exist.");
        }


    }

    public void postinstall() throws ConfigurationException {

        try {
            Util.debug("Running postinstall_NLP");
            Util.runCommandLine(psDir + "/lib/postinstall_NLP");
        } catch (Exception e) {
            // Any failure is rethrown carrying only the exception's toString text.
            throw new ConfigurationException(e.toString());
        }

    }

    public void isconfig() throws ConfigurationException {
    }

    public void config() throws ConfigurationException {
    }

    public void special() throws ConfigurationException {
    }

    public void scrubds() throws ConfigurationException {
    }

    public void remove() throws ConfigurationException {

        try {
            Util.debug("Running remove_NLP");
            Util.runCommandLine(psDir + "/lib/remove_NLP");
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
    }
}
