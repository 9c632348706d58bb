/*
 * Supplies the gateway settings used when migrating from IPS3 to IPS6. getIPS3AttributeMappings
 * turns each IPS3 gateway attribute name into an int index. getIPS6InstAttributes uses that same
 * index as the key for the IPS6 counterpart, built with its default value list, so a caller can go
 * from an old name to the new attribute through the shared constants. getIPS6NewInstAttributes
 * returns, as an ordered list, the IPS6 attributes that carry no index at all and so get only
 * defaults. Each call builds new maps and lists, and the path defaults read DEPLOY_URI and
 * IDSAME_AMSERVER at the moment of the call.
 */
package migration.modules.srap.erproxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/*
 * MigrationCrawler
 * Class to for default values for Gateway
 */
public class GatewayElements {

	/**
	 * Prefix for the portal paths in the non-authenticated URL list; it is public and not final,
	 * so a new value takes effect only in maps built after it is set, e.g. "/portal" yields
	 * "/portal/images".
	 */
	public static String DEPLOY_URI = "/portal";
	/**
	 * Prefix for the server paths in the same list, read at call time in the same way, giving
	 * "/amserver/images" by default.
	 */
	public static String IDSAME_AMSERVER = "/amserver";
	/**
	 * Index constants used as keys by both maps; the values are not contiguous, as no constant
	 * takes 14, 16, 19, 22 or 24, so code must refer to them by name rather than loop over a
	 * numeric range.
	 */
	public static final int ALLOW_40BIT_BROWSER = 0;
	public static final int TRANSLATE_ALL = 1;
	public static final int CERTIFICATE_ENABLED_LIST = 2;
	public static final int DO_BASIC_AUTHENTICATION = 3;
	public static final int FORWARD_COOKIE_URL = 4;
	public static final int COOKIE_MANAGAEMENT = 5;
	public static final int USE_PROXY = 6;
	public static final int USE_WEBPROXY_URL = 7;
	public static final int DONT_USE_WEBPROXY_URL = 8;
	public static final int DOMAINS_AND_SUBDOMAINS = 9;
	/**
	 * EPROXY_PORT and EPROXY_PROTOCOL have IPS3 names in the source map but no entry in the map
	 * from getIPS6InstAttributes, so looking either index up there returns null.
	 */
	public static final int EPROXY_PORT = 10;
	public static final int EPROXY_PROTOCOL = 11;
	public static final int NON_AUTHENTICATED_URL_PATHS = 12;
	public static final int USE_HTTP_PROXY = 13;
	public static final int USE_NETLET_PROXY = 15;
	public static final int LOGGING_ENABLED = 17;
	public static final int RPROXY_PORT_TIMEOUT = 18;
	public static final int MAX_THREAD_POOL_SIZE = 20;
	public static final int BLOCKED_SOCKET_TIMEOUT = 21;
	public static final int EPROXY_CONN_QUEUE = 23;
	public static final int MIMETYPE_TRANSLATOR_CLASS = 25;

	/**
	 * Returns a new map from each of the 21 IPS3 gateway attribute names to its boxed index, e.g.
	 * "iwtGateway-EProxyPort" maps to 10; names must match exactly, as String keys compare
	 * case-sensitively, and an unknown name yields null.
	 */
	public static HashMap getIPS3AttributeMappings() {
        /**
         * This HashMap is used to map the Server Attributes of IPS3 to their index
         * for retrieval using a index of enumerated type,rather than using the name of the
         * attribute.Such a mapping is required,since in case of GW Server Attributes
         * in IPS3,the names of the attributes in IPS3 are different from the
         * corresponding GW Server Attributes in IPS6,and the values of corresponding
         * attributes in IPS3 will be used to generate values for the equivalent GW
         * attributes in IPS6.
         */
        HashMap sourcemap = new HashMap();
        // The IPS3 and IPS6 names for one index differ, e.g. iwtGateway-Allow40bitBrowser pairs
        // with sunPortalGatewayAllow40BitConnections, which is why the pairing runs through the
        // index and not through the name.
        sourcemap.put("iwtGateway-Allow40bitBrowser",new Integer(ALLOW_40BIT_BROWSER));
        sourcemap.put("iwtGateway-TranslateAll",new Integer(TRANSLATE_ALL));
        sourcemap.put("iwtGateway-certificateEnabledList",new Integer(CERTIFICATE_ENABLED_LIST));
        sourcemap.put("iwtGateway-DoBasicAuthentication",new Integer(DO_BASIC_AUTHENTICATION));
        sourcemap.put("iwtGateway-ForwardCookieURL",new Integer(FORWARD_COOKIE_URL));
        sourcemap.put("iwtGateway-cookieManagement",new Integer(COOKIE_MANAGAEMENT));
        sourcemap.put("iwtGateway-UseProxy",new Integer(USE_PROXY));
        sourcemap.put("iwtGateway-UseWebProxyURL",new Integer(USE_WEBPROXY_URL));
        sourcemap.put("iwtGateway-DontUseWebProxyURL",new Integer(DONT_USE_WEBPROXY_URL));
        sourcemap.put("iwtGateway-DomainsAndSubdomains",new Integer(DOMAINS_AND_SUBDOMAINS));
        sourcemap.put("iwtGateway-EProxyPort",new Integer(EPROXY_PORT));
        sourcemap.put("iwtGateway-EProxyProtocol",new Integer(EPROXY_PROTOCOL));
        sourcemap.put("iwtGateway-NonAuthenticatedURLPaths",new Integer(NON_AUTHENTICATED_URL_PATHS));
        sourcemap.put("iwtGateway-UseHTTPProxy",new Integer(USE_HTTP_PROXY));
        sourcemap.put("iwtGateway-UseNetletProxy",new Integer(USE_NETLET_PROXY));
        sourcemap.put("iwtGateway-LoggingEnabled",new Integer(LOGGING_ENABLED));
        sourcemap.put("iwtGateway-RProxyPortTimeout",new Integer(RPROXY_PORT_TIMEOUT));
        sourcemap.put("iwtGateway-MaxThreadPoolSize",new Integer(MAX_THREAD_POOL_SIZE));
        sourcemap.put("iwtGateway-BlockedSocketTimeout",new Integer(BLOCKED_SOCKET_TIMEOUT));
        sourcemap.put("iwtGateway-EproxyConnQueue",new Integer(EPROXY_CONN_QUEUE));
        sourcemap.put("iwtGateway-MimeTypeTranslatorClass",new Integer(MIMETYPE_TRANSLATOR_CLASS));
        return sourcemap;
    }

    /**
     * Returns a new map from index to the object that SRAPUtil.getSRAPInstAttribute builds from an
     * IPS6 name and its default values; it holds 19 entries, one for each index constant except
     * EPROXY_PORT and EPROXY_PROTOCOL.
     */
    public static HashMap getIPS6InstAttributes() {
        /**
         * This method constructs an HashMap for storing the values of the Gateway
         * service attributes of IPS6.
         */
        HashMap destmap = new HashMap();
        // Each value is a list of strings even for a single flag, so a default like "true" sits in
        // a one-element list; trimToSize only shrinks spare capacity and leaves the contents as
        // they are.
        ArrayList allow40BitConnections = new ArrayList();
        allow40BitConnections.add("true");
        allow40BitConnections.trimToSize();
        // The keys are fresh Integer objects, but Integer compares by value, so a get with any
        // Integer or autoboxed int equal to ALLOW_40BIT_BROWSER finds this entry.
        destmap.put(new Integer(ALLOW_40BIT_BROWSER),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayAllow40BitConnections",allow40BitConnections));
        ArrayList translateAll = new ArrayList();
        translateAll.add("false");
        translateAll.trimToSize();
        destmap.put(new Integer(TRANSLATE_ALL),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayTranslateAll",translateAll));
        ArrayList certificateEnabledList = new ArrayList();
        // An empty list gives the attribute no default value; the cookie URL, proxy, web proxy and
        // domain attributes below are built the same way.
        destmap.put(new Integer(CERTIFICATE_ENABLED_LIST),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayCertificateEnabledList",certificateEnabledList));
        ArrayList sunGWDoBasicAuthentication = new ArrayList();
        sunGWDoBasicAuthentication.add("true");
        sunGWDoBasicAuthentication.trimToSize();
        destmap.put(new Integer(DO_BASIC_AUTHENTICATION),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayDoBasicAuthentication",sunGWDoBasicAuthentication));
        ArrayList forwardCookieURL = new ArrayList();
        destmap.put(new Integer(FORWARD_COOKIE_URL),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayForwardCookieURL",forwardCookieURL));
        ArrayList cookieManagement = new ArrayList();
        cookieManagement.add("false");
        cookieManagement.trimToSize();
        destmap.put(new Integer(COOKIE_MANAGAEMENT),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayCookieManagement",cookieManagement));
        ArrayList useProxy = new ArrayList();
        destmap.put(new Integer(USE_PROXY),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayUseProxy",useProxy));
        ArrayList webProxyURL = new ArrayList();
        destmap.put(new Integer(USE_WEBPROXY_URL),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayUseWebProxyURL",webProxyURL));
        ArrayList dontUseWebProxyURL = new ArrayList();
        destmap.put(new Integer(DONT_USE_WEBPROXY_URL),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayDontUseWebProxyURL",dontUseWebProxyURL));
        ArrayList domainsAndSubDomains = new ArrayList();
        destmap.put(new Integer(DOMAINS_AND_SUBDOMAINS),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayDomainsAndSubdomains",domainsAndSubDomains));
        ArrayList nonAuthURLPaths = new ArrayList();
        // Paths are built by concatenation when the method runs, so with the defaults this entry
        // is "/amserver/images", and a changed IDSAME_AMSERVER shows up only in maps built after
        // the change.
        nonAuthURLPaths.add(IDSAME_AMSERVER + "/images");
        nonAuthURLPaths.add(IDSAME_AMSERVER + "/login_images");
        nonAuthURLPaths.add(IDSAME_AMSERVER + "/js");
        nonAuthURLPaths.add(IDSAME_AMSERVER + "/css");
        nonAuthURLPaths.add(IDSAME_AMSERVER + "/console/images");
        nonAuthURLPaths.add(IDSAME_AMSERVER + "/console/css");
        nonAuthURLPaths.add(IDSAME_AMSERVER + "/console/js");
        // The portal paths follow the same pattern with DEPLOY_URI, e.g. "/portal/desktop/css";
        // the finished list holds 17 paths, seven server ones then ten portal ones, in insertion
        // order.
        nonAuthURLPaths.add(DEPLOY_URI + "/images");
        nonAuthURLPaths.add(DEPLOY_URI + "/ipsdtSampleRSS/images");
        nonAuthURLPaths.add(DEPLOY_URI + "/searchadmin/images");
        nonAuthURLPaths.add(DEPLOY_URI + "/compass/images");
        nonAuthURLPaths.add(DEPLOY_URI + "/netmail/images");
        nonAuthURLPaths.add(DEPLOY_URI + "/desktop/images");
        nonAuthURLPaths.add(DEPLOY_URI + "/desktop/tabs/images");
        nonAuthURLPaths.add(DEPLOY_URI + "/netfile");
        nonAuthURLPaths.add(DEPLOY_URI + "/desktop/css");
        nonAuthURLPaths.add(DEPLOY_URI + "/console/images");
        nonAuthURLPaths.trimToSize();
        // The whole 17-path list becomes the value of this one attribute.
        destmap.put(new Integer(NON_AUTHENTICATED_URL_PATHS),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayNonAuthenticatedURLPath",nonAuthURLPaths));
        ArrayList useHTTPProxy = new ArrayList();
        useHTTPProxy.add("false");
        useHTTPProxy.trimToSize();
        destmap.put(new Integer(USE_HTTP_PROXY),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayUseHTTPProxy",useHTTPProxy));
        ArrayList useNetletProxy = new ArrayList();
        useNetletProxy.add("false");
        useNetletProxy.trimToSize();
        destmap.put(new Integer(USE_NETLET_PROXY),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayUseNetletProxy",useNetletProxy));
        ArrayList loggingEnabled = new ArrayList();
        loggingEnabled.add("false");
        loggingEnabled.trimToSize();
        destmap.put(new Integer(LOGGING_ENABLED),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayLoggingEnabled",loggingEnabled));
        ArrayList rproxyPortTimeout = new ArrayList();
        // Numeric settings are stored as strings, not numbers, so whatever reads them has to parse
        // them.
        rproxyPortTimeout.add("120000");
        rproxyPortTimeout.trimToSize();
        destmap.put(new Integer(RPROXY_PORT_TIMEOUT),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayRProxyPortTimeout",rproxyPortTimeout));
        ArrayList maxThreadPoolSize = new ArrayList();
        maxThreadPoolSize.add("200");
        maxThreadPoolSize.trimToSize();
        destmap.put(new Integer(MAX_THREAD_POOL_SIZE),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayMaxThreadPoolSize",maxThreadPoolSize));
        ArrayList blockedSocketTimeout = new ArrayList();
        blockedSocketTimeout.add("200000");
        blockedSocketTimeout.trimToSize();
        destmap.put(new Integer(BLOCKED_SOCKET_TIMEOUT),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayBlockedSocketTimeout",blockedSocketTimeout));
        ArrayList eProxyConnectionQueue = new ArrayList();
        eProxyConnectionQueue.add("50");
        eProxyConnectionQueue.trimToSize();
        destmap.put(new Integer(EPROXY_CONN_QUEUE),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyConnectionQueue",eProxyConnectionQueue));
        ArrayList mimeTypeTranslatorClass = new ArrayList();
        // Each entry pairs a type name with a semicolon-separated list of MIME types after the
        // equals sign, e.g. HTML covers text/html, text/htm and text/x-component.
        mimeTypeTranslatorClass.add("HTML=text/html;text/htm;text/x-component");
        mimeTypeTranslatorClass.add("JAVASCRIPT=application/x-javascript");
        mimeTypeTranslatorClass.add("WML=text/wml");
        mimeTypeTranslatorClass.add("XML=text/xml");
        destmap.put(new Integer(MIMETYPE_TRANSLATOR_CLASS),SRAPUtil.getSRAPInstAttribute("sunPortalGatewayMIMEMap",mimeTypeTranslatorClass));
        return destmap;
    }

    /**
     * Returns a new list of attribute objects for IPS6 gateway settings that have no index
     * constant and so no IPS3 source; each gets the fixed default written below, and callers
     * receive them in the order they are added.
     */
    public static ArrayList getIPS6NewInstAttributes() {
       /**
        * Adding only those server attributes of Gateway service,that are new in IPS6,and
        * do not have corresponding values in IPS3.
        */
       Vector newAttribs = new Vector();

       // No entry here has a key, so a caller finds a given attribute only by scanning the
       // returned list and reading each name.
       ArrayList netletLoggingEnabled = new ArrayList();
       netletLoggingEnabled.add("false");
       netletLoggingEnabled.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayNetletLoggingEnabled",netletLoggingEnabled));
       ArrayList enableSSLv2 = new ArrayList();
       enableSSLv2.add("false");
       enableSSLv2.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnableSSLv2",enableSSLv2));
       ArrayList enableIndividualCipherSelectionMode = new ArrayList();
       enableIndividualCipherSelectionMode.add("false");
       enableIndividualCipherSelectionMode.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnableIndividualCipherSelectionMode",
                                                            enableIndividualCipherSelectionMode));

       // Three cipher lists follow, one per protocol, all built through the variable
       // enabledCiphers; this first one holds five SSL2 names.
       ArrayList enabledCiphers = new ArrayList();
       enabledCiphers.add("SSL2_RC2_128_CBC_WITH_MD5");
       enabledCiphers.add("SSL2_RC4_128_WITH_MD5");
       enabledCiphers.add("SSL2_RC2_128_CBC_EXPORT40_WITH_MD5");
       enabledCiphers.add("SSL2_RC4_128_EXPORT40_WITH_MD5");
       enabledCiphers.add("SSL2_DES_64_CBC_WITH_MD5");

       enabledCiphers.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnabledSSL2CipherList",enabledCiphers));

       // A new list is made rather than clearing the old one, so the SSL2 list already handed to
       // SRAPUtil is not touched by the SSL3 entries added next, whatever that call keeps.
       enabledCiphers = new ArrayList();

        enabledCiphers.add("SSL3_RSA_WITH_3DES_EDE_CBC_SHA");
	enabledCiphers.add("SSL3_RSA_WITH_RC4_128_MD5");
	enabledCiphers.add("SSL3_RSA_WITH_RC4_128_SHA");
	enabledCiphers.add("SSL3_RSA_EXPORT_WITH_RC4_40_MD5");
	enabledCiphers.add("SSL3_RSA_EXPORT_WITH_RC2_CBC_40_MD5");
	enabledCiphers.add("SSL3_RSA_WITH_DES_CBC_SHA");
	enabledCiphers.add("SSL3_RSA_WITH_NULL_MD5");
       enabledCiphers.trimToSize();
        newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnabledSSL3CipherList",enabledCiphers));

       // Again a fresh list, so the seven SSL3 ciphers stay apart from the two TLS ciphers added
       // here.
       enabledCiphers = new ArrayList();
        enabledCiphers.add("TLS_RSA_EXPORT1024_WITH_DES_CBC_SHA");
        enabledCiphers.add("TLS_RSA_EXPORT1024_WITH_RC4_56_SHA");
        enabledCiphers.trimToSize();
        newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnabledTLSCipherList",enabledCiphers));

       ArrayList enableEProxyPerSessionLogging = new ArrayList();
       enableEProxyPerSessionLogging.add("false");
       enableEProxyPerSessionLogging.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyPerSessionLogging",enableEProxyPerSessionLogging));

       ArrayList EProxyDetailedPerSessionLogging = new ArrayList();
       EProxyDetailedPerSessionLogging.add("false");
       EProxyDetailedPerSessionLogging.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyDetailedPerSessionLogging",EProxyDetailedPerSessionLogging));

       ArrayList keepAliveConnections = new ArrayList();
       keepAliveConnections.add("true");
       keepAliveConnections.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyDoKeepAlive",keepAliveConnections));

       // Like the other numbers in this class, the keep-alive settings are strings: "50", "20" and
       // "10" for the timeout, grace timeout and maximum connection attributes in turn.
       ArrayList s = new ArrayList();
       s.add("50");
       s.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyKeepAliveConnectionTimeout",s));

       ArrayList timeOut = new ArrayList();
       timeOut.add("20");
       timeOut.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyKeepAliveConnectionGraceTimeout",timeOut));

       ArrayList timeOut1 = new ArrayList();
       timeOut1.add("10");
       timeOut1.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyKeepAliveMaxConnection",timeOut1));

       ArrayList timeOut2 = new ArrayList();
       timeOut2.add("true");
       timeOut2.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEProxyEnable",timeOut2));

       // Attributes built from an empty list, as here and in the next three, get no default value;
       // trimToSize on an empty list changes nothing visible.
       ArrayList timeOut3 = new ArrayList();
       timeOut3.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayDefaultDomainAndSubdomains",timeOut3));

       ArrayList timeOut4 = new ArrayList();
       timeOut4.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayDomainsAndRulesets",timeOut4));

       ArrayList timeOut6 = new ArrayList();
       timeOut6.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayPortalServerList",timeOut6));

       ArrayList timeOut5 = new ArrayList();
       timeOut5.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayPortalServerList",timeOut5));

       ArrayList enableSSLv31 = new ArrayList();
       enableSSLv31.add("true");
       enableSSLv31.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnableSSLv3",enableSSLv31));

       ArrayList enableNull_ciphers = enableNull_ciphers = new ArrayList();
        enableNull_ciphers.add("false");
        enableNull_ciphers.trimToSize();
        newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayDisableNull",enableNull_ciphers));

       ArrayList enableMIMEGuessing1 = new ArrayList();
       enableMIMEGuessing1.add("false");
       enableMIMEGuessing1.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnableMIMEGuessing",enableMIMEGuessing1));

       ArrayList enableMIMEGuessing2 = new ArrayList();
       enableMIMEGuessing2.add("false");
       enableMIMEGuessing2.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnableMIMEGuessing",enableMIMEGuessing2));

       ArrayList netletProxyTunnel = new ArrayList();
       // Each entry maps a parser name to semicolon-separated file patterns after the equals sign,
       // e.g. JAVASCRIPT to *.js and CSS to *.css.
       netletProxyTunnel.add("HTML=*.html;*.htm;*.htc;*.jsp;*.cgi;");
       netletProxyTunnel.add("JAVASCRIPT=*.js");
       netletProxyTunnel.add("CSS=*.css");
       netletProxyTunnel.add("XML=*.xml");
       netletProxyTunnel.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayParserToURIMap",netletProxyTunnel));

       ArrayList obfEnable = new ArrayList();
       obfEnable.add("false");
       obfEnable.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnableObfuscation",obfEnable));

       ArrayList secret = new ArrayList();
       secret.add("SECRET_KEY");
       secret.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayObfuscationSecretKey",secret));

       ArrayList consistentProtocol = new ArrayList();
       consistentProtocol.add("false");
       consistentProtocol.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayUseConsistentProtocolForGateway",consistentProtocol));


       ArrayList timeOut7 = new ArrayList();
       timeOut7.add("false");
       timeOut7.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayEnableCookieManager",timeOut7));

       ArrayList timeOut8 = new ArrayList();
       timeOut8.add("false");
       timeOut8.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayMapForceURLSession",timeOut8));

       ArrayList timeOut9 = new ArrayList();
       timeOut9.add("false");
       timeOut9.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayPACFileEnabled",timeOut9));

       ArrayList timeOut10 = new ArrayList();
       timeOut10.add("false");
       timeOut10.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayMarkCookiesSecure",timeOut10));

       ArrayList timeOut11 = new ArrayList();
       timeOut11.add("false");
       timeOut11.trimToSize();
       newAttribs.addElement(SRAPUtil.getSRAPInstAttribute("sunPortalGatewayNetletProxyTunnel",timeOut11));


       // trimToSize on the Vector only drops spare capacity before the copy; the ArrayList
       // constructor then copies the elements in Vector order.
       newAttribs.trimToSize();
       ArrayList list = new ArrayList(newAttribs);
       return list;
    }
}
