package com.sun.portal.config;

import com.sun.portal.config.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.StringTokenizer;

/**
 * Configures the components listed in COMPONENTS_TO_CONFIGURE of the bootstrap properties
 * (component names separated by commas, e.g. "Portal Server,Netlet Proxy"):
 * <code>java com.sun.portal.config.Configurator &lt;bootstrapdir&gt; &lt;phase&gt;...</code>
 * <br>
 * Each component is initialized, then runs the given phases of ConfigurationInterface in order
 * (postinstall, isconfig, config, special, scrubds, remove). Its class is
 * component.&lt;Name&gt;_&lt;OS&gt;: _Windows on Windows, _SunOS_scripts on Linux, _SunOS on
 * Solaris, or _SunOS_scripts there when no _SunOS class exists. The Windows Netlet and Rewriter
 * Proxy classes take the bootstrap directory.
 */
public class Configurator implements ConfigurationConstants {

    private static final String[][] CLASS_NAMES = {
        {COMP_BASE, "PortalServer"},
        {COMP_SAMPLE_PORTAL, "SamplePortal"},
        {COMP_SRA, "SRA"},
        {COMP_SAMPLE_SRA, "SampleSRA"},
        {COMP_GATEWAY, "Gateway"},
        {COMP_NETLET_PROXY, "NetletProxy"},
        {COMP_REWRITER_PROXY, "RewriterProxy"},
        {COMP_WIRELESS, "Wireless"},
        {COMP_YAHOO, "Yahoo"}
    };

    /**
     * Creates the configurator of the named component for this operating system.
     */
    static ConfigurationInterface getComponent(String component, ConfigurationContext context,
        String bootStrapDir) throws Exception {
        String className = null;
        for (int i = 0; i < CLASS_NAMES.length; i++) {
            if (CLASS_NAMES[i][0].equals(component)) {
                className = "com.sun.portal.config.component." + CLASS_NAMES[i][1];
            }
        }
        if (className == null) {
            throw new ConfigurationException("Unknown component: " + component);
        }
        String[] suffixes = Util.is_windows() ? new String[] {"_Windows", ""}
                          : Util.is_linux() ? new String[] {"_SunOS_scripts"}
                          : new String[] {"_SunOS", "_SunOS_scripts"};
        for (int i = 0; i < suffixes.length; i++) {
            Class c;
            try {
                c = Class.forName(className + suffixes[i]);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (suffixes[i].length() == 0) {
                return (ConfigurationInterface) c.getConstructor(String.class).newInstance(bootStrapDir);
            }
            return (ConfigurationInterface) c.getConstructor(ConfigurationContext.class).newInstance(context);
        }
        throw new ConfigurationException(component + " can not be configured on " + System.getProperty("os.name"));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("Usage: Configurator <bootstrapdir> [postinstall|isconfig|config|special|scrubds|remove]...");
            System.exit(1);
        }
        ConfigurationContext context = new ConfigurationContext(args[0]);
        StringTokenizer components = new StringTokenizer(context.getProperty(COMPONENTS_TO_CONFIGURE, ""), ",");
        try {
            while (components.hasMoreTokens()) {
                String component = components.nextToken().trim();
                System.out.println("Configuring " + component);
                ConfigurationInterface ci = getComponent(component, context, args[0]);
                ci.init();
                for (int i = 1; i < args.length; i++) {
                    Util.debug(component + ": " + args[i]);
                    ConfigurationInterface.class.getMethod(args[i]).invoke(ci);
                }
            }
        } catch (InvocationTargetException e) {
            System.out.println(e.getCause().getMessage());
            System.exit(1);
        } catch (ConfigurationException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }
}
