/*
 * Loads the consumer's properties file and answers typed questions about it: log file names and
 * levels, SOAP debugging mode, tunnel mappings, the upload size limit, and which implementation
 * classes to load. init replaces the singleton and reloads the static Properties, then derives the
 * SOAP debug method and the tunnel map from them, so those two values stay fixed until the next
 * init. The getters read the shared properties directly and apply defaults or validation key by
 * key, so they all depend on init having loaded a file.
 */
package com.sun.portal.wsrp.consumer.common;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

public class  WSRPConsumerConfig {
    /**
     * Names the servlet context init parameter that holds the properties file path; it is not a
     * key inside the file.
     */
    public static final String PROPERTIESFILE = "wsrp.consumer.propertiesFile";

    public static final String LOG_FILENAME = "debugFile";
    public static final String LOGLEVEL_KEY = "debugLevel";

    public static final String SERVICE_DESC_LOG_FILENAME = "serviceDescLogFile";
    public static final String SERVICE_DESC_LOGLEVEL_KEY = "serviceDescLogLevel";
    public static final String PERF_LOGLEVEL_KEY = "perfLogLevel";

    public static final String SOAP_DEBUG_METHOD = "soapDebugMethod";

    public static final String MM_CLASSNAME = "mmClassname";
    public static final String PEM_CLASSNAME = "pemClassname";
    public static final String RSSM_CLASSNAME = "rssmClassname";
    public static final String ANON_SUPPORTS_INIT_COOKIE ="anonSupportsInitCookie";
    public static final String FILE_UPLOAD_MAX_SIZE = "fileUploadMaxSize"; 

    public static final String DEFAULT_MM_CLASSNAME = "com.sun.portal.wsrp.consumer.markup.impl.MarkupManagerImpl";
    public static final String DEFAULT_PEM_CLASSNAME = "com.sun.portal.wsrp.consumer.producermanager.impl.ProducerEntityManagerImpl";
    public static final String DEFAULT_RSSM_CLASSNAME = "com.sun.portal.wsrp.consumer.common.impl.StaticRemoteServiceStubManagerImpl";
    public static final String DEFAULT_SOAP_DUMP_FILENAME = "/tmp/psWSRPConsumerSOAPDump";

    /**
     * These are the values held by soapDebugMethod; only TUNNEL changes behaviour here, by forcing
     * the tunnel stub manager class.
     */
    public static final int SOAP_DEBUG_NONE = 0;
    public static final int SOAP_DEBUG_TUNNEL = 1;
    public static final int SOAP_DEBUG_DUMP = 2;

    public static final String SOAP_DUMP_FILENAME = "soapDumpFile";
    public static final String TUNNEL_PREFIX = "tunnel_";
    public static final String TUNNEL_RSSM_CLASSNAME = "com.sun.portal.wsrp.consumer.common.impl.TunnelRemoteServiceStubManagerImpl";

    /**
     * All three fields are static, so every instance shares them and each init overwrites them;
     * getInstance only provides access to them.
     */
    protected static Map tunnelMap = null;
    protected static int soapDebugMethod = SOAP_DEBUG_NONE;
    protected static Properties properties = null;

    protected static WSRPConsumerConfig config = null;

    protected WSRPConsumerConfig() {
    }

    public static void init(ServletContext sc) throws WSRPConsumerException {
        String propertiesFile = sc.getInitParameter(PROPERTIESFILE);
        init(propertiesFile);
    }

    public static void init(String filename) throws WSRPConsumerException {
        config = new WSRPConsumerConfig();

        // A null or empty name is rejected before any file access.
        if ((filename == null) || (filename.length() <= 0)) {
            throw new WSRPConsumerException("WSRPConsumerConfig.init(): properties file name not found.");
        }

        config.doInit(filename);
    }


    public static WSRPConsumerConfig getInstance() {
        return config;
    }

    protected void doInit(String filename) throws WSRPConsumerException {
        properties = new Properties();
        FileInputStream fis = null;

        try {
            // A missing file and a read error are both wrapped as WSRPConsumerException. The
            // finally block closes the stream in either case and ignores a failure to close.
            fis = new FileInputStream(filename);
            properties.load(fis);
        } catch (FileNotFoundException fnfe) {
            throw new WSRPConsumerException("WSRPConsumerConfig.doInit(): ", fnfe);
        } catch (IOException ioe) {
            throw new WSRPConsumerException("WSRPConsumerConfig.doInit(): ", ioe);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException cioe) {
                    // nothing more to do
                }
            }
        }

        // These run after loading because both read the new properties.
        soapDebugMethod = initSOAPDebugMethod();
        tunnelMap = initTunnelMap();
    }

    public String getDebugFilename() throws WSRPConsumerException {
        return properties.getProperty(LOG_FILENAME);
    }

    public int getDebugLevel() throws WSRPConsumerException {
        String level = properties.getProperty(LOGLEVEL_KEY);

        // Matching ignores case, so "warning" gives WARNING (2); any other name throws.
        if (level.equalsIgnoreCase("ERROR"))
            return WSRPConsumerDebug.ERROR;
        else if (level.equalsIgnoreCase("OFF"))
            return WSRPConsumerDebug.OFF;
        else if (level.equalsIgnoreCase("WARNING"))
            return WSRPConsumerDebug.WARNING;
        else if (level.equalsIgnoreCase("MESSAGE"))
            return WSRPConsumerDebug.MESSAGE;
        else
            throw new WSRPConsumerException("WSRPConsumerConfig.getDebugLevel(): invalid log level: " + level);
    }

    public String getServiceDescLogFilename() throws WSRPConsumerException {
        return properties.getProperty(SERVICE_DESC_LOG_FILENAME);
    }

    public int getServiceDescLogLevel() throws WSRPConsumerException {
        String level = properties.getProperty(SERVICE_DESC_LOGLEVEL_KEY);

        // Only OFF and MESSAGE are accepted for this log; ERROR or WARNING throw here even though
        // getDebugLevel accepts them.
        if (level.equalsIgnoreCase("OFF"))
            return WSRPConsumerDebug.OFF;
        else if (level.equalsIgnoreCase("MESSAGE"))
            return WSRPConsumerDebug.MESSAGE;
        else
            throw new WSRPConsumerException("WSRPConsumerConfig.getServiceDescLogLevel(): invalid log level: " + level);
    }

    public int getPerfLogLevel() throws WSRPConsumerException {
        String level = properties.getProperty(PERF_LOGLEVEL_KEY);

        // Unlike the other log levels, a missing or empty value is allowed here and means OFF.
        if ((level == null) || (level.length() == 0)) {
            return WSRPConsumerDebug.OFF;
        } else if (level.equalsIgnoreCase("OFF")) {
            return WSRPConsumerDebug.OFF;
        } else if (level.equalsIgnoreCase("MESSAGE")) {
            return WSRPConsumerDebug.MESSAGE;
        } else throw new WSRPConsumerException("WSRPConsumerConfig.getPerfLogLevel(): invalid log level: " + level);
    }

    protected int initSOAPDebugMethod() throws WSRPConsumerException {
        String soapDebugMethod = properties.getProperty(SOAP_DEBUG_METHOD);
        int method = SOAP_DEBUG_NONE;

        // The comparison is case-sensitive and a missing property falls through to
        // SOAP_DEBUG_NONE; only the exact value tunnel selects SOAP_DEBUG_TUNNEL.
        if ("tunnel".equals(soapDebugMethod))
            method = SOAP_DEBUG_TUNNEL;
        else if ("dump".equals(soapDebugMethod))
            method = SOAP_DEBUG_NONE;

        return method;
    }

    /**
     * Returns the value fixed at the last init, not a fresh read of the properties.
     */
    public int getSOAPDebugMethod() {
        return soapDebugMethod;
    }

    protected Map initTunnelMap() throws WSRPConsumerException {
        Map tMap = new HashMap();
        Enumeration i = properties.propertyNames();

        while (i.hasMoreElements()) {
            String key = (String) (i.nextElement());
            // Keeps keys that start with the prefix and have something after it, stored without
            // the prefix. For example, tunnel_foo=bar adds foo mapped to bar, while a bare tunnel_
            // key is skipped.
            if (key.startsWith(TUNNEL_PREFIX) &&
                    (key.length() > TUNNEL_PREFIX.length())) {
                String tunnelKey = key.substring(TUNNEL_PREFIX.length());

                tMap.put(tunnelKey, properties.getProperty(key));    
            }
        }

        return tMap;
    }

    public Map getTunnelMap() {
        return tunnelMap;
    }

    public String getSOAPDumpFilename() throws WSRPConsumerException {
        String filename = properties.getProperty(SOAP_DUMP_FILENAME);

        // Falls back to DEFAULT_SOAP_DUMP_FILENAME when the key is missing or empty.
        if ((filename == null) || (filename.length() <= 0)) {
            filename = DEFAULT_SOAP_DUMP_FILENAME;
        }

        return filename;
    }

    public boolean doesAnonSupportInitCookie() {
        String support = 
            properties.getProperty(WSRPConsumerConfig.ANON_SUPPORTS_INIT_COOKIE);

        // Only the exact lower-case string true enables this; TRUE, yes or a missing key all give
        // false.
        if (support != null 
                && support.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public int getFileUploadMaxSize(){
        String fileUploadSizeLimit = 
            properties.getProperty(WSRPConsumerConfig.FILE_UPLOAD_MAX_SIZE);
        if(fileUploadSizeLimit==null){
            // set the default limit to -1 indicating no size limit
            return -1;
        }
        // A non-numeric value such as 10MB also gives -1, while 1048576 is returned as is;
        // negative numbers pass through unchanged.
        try{
            return Integer.parseInt(fileUploadSizeLimit);
        } catch (NumberFormatException ex){
            return -1;
        }
    }
    

    public String getMarkupManagerClassname() {
        String mmClassname = 
            properties.getProperty(WSRPConsumerConfig.MM_CLASSNAME);

        // The default is used only when the key is absent; an empty value is returned as an empty
        // class name.
        if (mmClassname == null) {
            mmClassname = DEFAULT_MM_CLASSNAME;
        }

        return mmClassname;
    }

    public String getProducerEntityManagerClassname() {
        String pemClassname = 
            properties.getProperty(WSRPConsumerConfig.PEM_CLASSNAME);

        // Follows the same rule as the markup manager class: the default applies only when the key
        // is absent.
        if (pemClassname == null) {
            pemClassname = DEFAULT_PEM_CLASSNAME;
        }

        return pemClassname;
    }

    public String getRemoteServiceStubManagerClassname() throws WSRPConsumerException {
        String rssmClassname = null;

        // Tunnel debugging overrides any configured rssmClassname; otherwise the property is used,
        // and the default applies only when it is absent. For example, soapDebugMethod=tunnel with
        // rssmClassname set still yields TUNNEL_RSSM_CLASSNAME.
        if (getSOAPDebugMethod() == WSRPConsumerConfig.SOAP_DEBUG_TUNNEL ) {
            rssmClassname = TUNNEL_RSSM_CLASSNAME;
        } else {
            rssmClassname = properties.getProperty(WSRPConsumerConfig.RSSM_CLASSNAME);
        }

        if (rssmClassname == null) {
            rssmClassname = DEFAULT_RSSM_CLASSNAME;
        }
        
        return rssmClassname;
    }
}
