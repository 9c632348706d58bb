/*
 * Builds the launch URL for a mobile mail application and renders and saves that application's
 * preference pages inside the portal desktop edit flow. init wires in the mail provider and SSO
 * adapter and creates the configuration factories. prefsReqInit runs lazily from getAppPrefsEdit
 * and getAppHelperEditLink: it captures the container names from the request, checks that the mail
 * service is assigned to the user, and loads the app configuration, the per-user attribute context
 * and the MailViews handler. Rendering methods fill tag tables and expand provider templates;
 * processing methods write form values back to the stores and return a redirect URL to the desktop
 * edit page. Container names, the loaded configuration and the selected POP entry persist in
 * fields between requests, so processAppPrefsEdit relies on an earlier render having set them.
 */
package com.sun.portal.wireless.providers.mail;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.mobile.util.ContentUtils;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.providers.InvalidEditFormDataException;
import com.sun.portal.providers.ProviderEditUtility;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.providers.mail.MailApplicationHelper;
import com.sun.portal.providers.mail.MailProvider;
import com.sun.portal.wireless.providers.util.ProviderUtility;
import com.sun.portal.wireless.taglibs.dispatcher.Compressor;
import com.sun.ssoadapter.SSOAdapter;
import com.sun.ssoadapter.SSOAdapterSession;
import com.sun.ssoadapter.config.ClientAwareUserContext;
import com.sun.ssoadapter.config.Configuration;
import com.sun.ssoadapter.config.ConfigurationFactory;
import com.sun.ssoadapter.config.PSClientAwareContextFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.mail.Message;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MAJspMailAppHelper implements MailApplicationHelper {

    public MailProvider provider = null;
    public SSOAdapter ssoAdapter = null;
    /**
     * Stays null when the adapter cannot supply a token in init; prefsReqInit uses it to look up
     * the user's assigned services.
     */
    public SSOToken ssoToken = null;
    public Properties adapterProperties = null;
    /**
     * appConfigFactory reads and writes the mail app configuration that holds sentFolderCopy and
     * fromAddress; ssoConfigFactory reads and writes the user's SSO adapter configurations,
     * including the POP collection entries.
     */
    private ConfigurationFactory appConfigFactory = null;
    private ConfigurationFactory ssoConfigFactory = null;
    private PSClientAwareContextFactory saalContextFactory = null;
    /**
     * Holds the single serviceName entry added in init, which scopes every attribute read and
     * write made through saalContext.
     */
    private Map serviceMap = new HashMap();
    /**
     * Rebuilt from the current request on every prefsReqInit call, so attribute access uses the
     * session of the latest render request.
     */
    private ClientAwareUserContext saalContext = null;
    /**
     * Loaded once by prefsReqInit or getAppConfigString and then reused; processAppPrefsMainEdit
     * changes it in place and writes it back.
     */
    private Configuration appConfig = null;
    /**
     * Stays null when MailViews.init failed, so the next prefsReqInit tries to build it again.
     */
    private MailViews mailViewsHandler = null;
    /**
     * Taken from the first request that carries the provider and containerName parameters and kept
     * afterwards; every return URL embeds both values.
     */
    private String editContainer = null;
    private String container = null;
    /**
     * Name of the POP configuration last opened for editing; processAppPrefsPopEdit compares the
     * submitted name with it to detect a rename.
     */
    private String editPopSelected = null;
    /**
     * Error texts in the provider's locale, placed in the error parameter of return URLs.
     */
    private ResourceBundle bundle = null;
    protected String appName = ""; //Application name, passed as appPref
    private static Logger logger = PortalLogger.getLogger(MAJspMailAppHelper.class);
    /**
     * Number of predefined reply slots, named preset1 through preset9 in forms, templates and
     * stored values.
     */
    private static final int PREDEFINED_REPLIES_LENGTH = 9;

    /**
     * Must run before any other method, because every later call uses the factories, the service
     * map and the bundle set here.
     */
    public void init(MailProvider provider, SSOAdapter ssoAdapter) {
	this.provider = provider;
	this.ssoAdapter = ssoAdapter;
	// A token failure is logged and init continues with ssoToken still null.
	try {
	    ssoToken = ssoAdapter.getSSOToken();
	} catch (Exception e) {
	    logger.log(Level.INFO, "", e);
	}
			
	adapterProperties = ssoAdapter.getProperties();
	appConfigFactory = ConfigurationFactory.getInstance("SunMobileAppMailService", "sunMobileAppMailConfig", "sunConfigurationTemplates");
	ssoConfigFactory = ConfigurationFactory.getInstance("SunSSOAdapterService", "sunSSOAdapterConfigurations", "sunConfigurationTemplates");
	// This key tells the attribute context which service's attributes to read and write.
	serviceMap.put("serviceName", "SunMobileAppMailService");

	bundle = ResourceBundle.getBundle("MAJspMailAppHelper", provider.getProviderContext().getLocale());

    }

    private void prefsReqInit(HttpServletRequest req) throws Exception {
	// Each container name is only taken while still null, so a later request without these
	// parameters does not clear it.
	if ( editContainer == null ) {
	    editContainer = req.getParameter("provider");
	}
	if ( container == null ) {
	    container = req.getParameter("containerName");
	}

	// The service check and configuration lookup run once per helper; when they succeed, appConfig
	// is non-null and later calls skip this block.
	if (appConfig == null) {
	    //Check if Mail Service is assigned to the user, if not throw exception
	    AMStoreConnection amConn = new AMStoreConnection(ssoToken);
	    AMUser amUser = amConn.getUser(ssoToken.getPrincipal().toString());
	    Set assignedServices = amUser.getAssignedServices();
	    Iterator svcIter = assignedServices.iterator();
	    boolean found = false;
	    while( svcIter.hasNext() ) {
		String svcName = (String) svcIter.next();
		// Service names match case-insensitively, and the loop stops at the first match.
		if (svcName.equalsIgnoreCase("SunMobileAppMailService")) {
		    found = true;
		    break;
		}
	    }
	    if ( ! found ) {
		throw new Exception("SunMobileAppMailService service not assigned to user");
	    }

	    //Configuration name is the adapter name suffixed with the provider name
	    String configName = ssoAdapter.getName();
	    // The configuration name is the adapter name plus "_" and the provider name. Adapter
	    // "imap" with provider "MailProvider" gives "imap_MailProvider" with i = 4. If the adapter
	    // name already contains the suffix, i marks where it starts.
	    String nameSuffix = new StringBuffer().append("_").append(provider.getName()).toString();
	    int i = configName.indexOf(nameSuffix);
	    if ( i < 0 ) {
		i = configName.length();
		configName = new StringBuffer().append(configName).append(nameSuffix).toString();
	    }
	    // The suffixed name is tried first.
	    appConfig = appConfigFactory.readConfiguration(configName, true, new SSOAdapterSession(req));
	    if (appConfig == null) {
		//Fall back to the configuration named without the provider suffix
		appConfig = appConfigFactory.readConfiguration(configName.substring(0, i), true, new SSOAdapterSession(req));
		// A configuration found under the bare name is renamed to the suffixed name, so a later
		// write saves it under that name.
		if (appConfig != null) {
		    appConfig.setConfigurationName(configName);
		}
			
		// When neither name exists, an empty configuration with the "MA-MAIL-APP" description is
		// used; it reaches the store only when processAppPrefsMainEdit writes it.
		if (appConfig == null) {
		    appConfig = new Configuration();
		    appConfig.setConfigurationName(configName);
					appConfig.setConfigurationDescription("MA-MAIL-APP");
				}
			}
		}

		saalContextFactory = PSClientAwareContextFactory.getInstance();
		// Unlike appConfig, the user context is fetched again on every call.
		saalContext = saalContextFactory.getClientAwareUserContext(new SSOAdapterSession(req));
		try {
		    // MailViews is initialised once with the container names captured above; any failure
		    // is logged and leaves the handler null.
		    if ( mailViewsHandler == null ) {
			mailViewsHandler = new MailViews();
			mailViewsHandler.init(provider, container, editContainer, this, req);
		    }
		} catch (Exception e) {
		    mailViewsHandler = null;
		    logger.log(Level.INFO, "PSMA_CSPWPM0032", e);
		}	
	    }

	    /**
     * getStartURL
     *
     * Generates the application specific URL used to launch mail.
     *
     * @param mprov the mail provider
     * @param request the HttpServletRequest
     *
     * @return UrlStr application specific URL used to launch mail.
     */
    public String getStartURL(MailProvider mprov, HttpServletRequest request) {
	// The message argument is not used; the URL depends only on the adapter name and the request.
	return getApplicationURL( mprov, request );
    }

    private String getApplicationURL(MailProvider mprov, HttpServletRequest request) {
	String appURL=null;

	try {
	    //get SSO Token
	    SSOTokenManager tokenManager = SSOTokenManager.getInstance();
	    // The token comes from the incoming request, not from the ssoToken stored in init.
	    SSOToken token = tokenManager.createSSOToken(request);
	    
	    //Append mobileApp contextpath to appURL's
	    appURL = new StringBuffer().append("/jsp/default/launchMail.jsp?mi=")
		.append(ContentUtils.rfc2396Escape("", ssoAdapter.getName()))
		.toString();
	    // The relative launch path, with the escaped adapter name as the mi parameter, is
	    // compressed with the token's compressor before the servlet context path is prepended.
	    Compressor compressor = Compressor.getCompressor(token);
	    appURL = new StringBuffer().append(request.getContextPath())
		.append(compressor.compressURL(appURL))
		.toString();
	    // The token encodes the full path only after the context path has been added.
	    appURL = token.encodeURL(appURL);
	    return appURL;

	} catch (Exception e) {
	    logger.log(Level.INFO, "", e);
	}
	// Any failure while building the URL is logged and gives null.
	return null;
    }


    /**
     *
     * Should return URL to open a message directly - prepared for launch
     *
     * @param mprov provider providing the mail
     * @param request the HttpServletRequest
     * @param message the message to open

     * @return String represetning URL to open message directly
     */

     public String getMessageURL(MailProvider mprov, HttpServletRequest request, Message message) {
	// Always returns null, so no direct message link is offered.
	return null;
     }

    /**
     * Dispatches the rendering of the preference page. A failed prefsReqInit (service not
     * assigned, lookup errors) returns null at once.
     */
    public StringBuffer getAppPrefsEdit(MailProvider mprov, HttpServletRequest req, HttpServletResponse res) {
	StringBuffer edit = null;
	try {
	    prefsReqInit(req);
	} catch (Exception e) {
	    return null;
	}

	String viewMode = req.getParameter("viewmode");
	// A viewmode parameter hands the whole page to MailViews; an exception there is logged and
	// gives null.
	if ( viewMode != null ) {
	    try {
		edit = mailViewsHandler.getEdit(req, res);
	    } catch (Exception e) {
		logger.log(Level.INFO, "", e);
	    }
	} else {
	    String page = req.getParameter("page");
	
	    // Without a page parameter the main preference form is shown; AddPopConfig and
	    // EditPopConfig both end in "PopConfig".
	    if ( page == null ) {		
		edit = getAppPrefsMainEdit(mprov, req);
	    } else if ( page.endsWith("PopConfig") ) {
		edit = getAppPrefsPopEdit(mprov, req, page);
	    }
	}
	// A page value not ending in "PopConfig" returns null.
	return edit;
     }

    /**
     * Builds the main preference form: the POP configuration list, the signature, nine reply
     * slots, the sent-copy checkbox and the from address, merged into "ma-edit.template".
     */
    private StringBuffer getAppPrefsMainEdit(MailProvider mprov, HttpServletRequest req) {
	StringBuffer popOptions = new StringBuffer();
	StringBuffer htmlEdit = new StringBuffer();
	ProviderContext pc = mprov.getProviderContext();
	Hashtable tagTable = new Hashtable();
	Hashtable mailValuePairs = new Hashtable();

	try {
	    //POP Connection stuff 
	    Enumeration configEnum = ssoConfigFactory.getConfigurationNames(new SSOAdapterSession(req));
	    if ( configEnum != null ) {
		while (configEnum.hasMoreElements()) {
		    String configName = (String)configEnum.nextElement();
		    // The same table is reused for each option template, so it is cleared and refilled
		    // with presentation defaults each time.
		    mailValuePairs.clear();
		    try {
			ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), mailValuePairs);
		    } catch ( ProviderContextException pce ) {
			logger.log(Level.INFO, "", pce);
		    }
		    mailValuePairs.put("configName", configName);
		    try {
			Configuration configProps = ssoConfigFactory.readConfiguration(configName, true, new SSOAdapterSession(req));
			// Only configurations with protocol pop3 and description POP-COLLECTIONS become
			// options. Any error while reading or checking one, such as a missing protocol, skips
			// that entry through the empty catch.
			if (configProps.getProperty("protocol").equals("pop3") &&
				configProps.getConfigurationDescription().equals("POP-COLLECTIONS")) {			
			    popOptions.append(mprov.getTemplate("ma-edit-config-options.template", mailValuePairs));
			} 
		    } catch ( Exception ee ) {}
		}		
		// The popConfigs tag is set only when the name enumeration is non-null, even if no option
		// was added.
		tagTable.put("popConfigs", popOptions);
	    }

	    //Signature and predefined replies
	    String signature = getSAALStringAttribute(req, "sunMobileAppMailSignature");
	    // A signature that is missing or fails to read leaves the template tag unset.
	    if ( signature != null ) {
		tagTable.put("signature", signature);
	    }
	

	    // A failed or empty read is treated as no stored replies.
	    Set predefinedMsgs = getSAALAttribute(req, "sunMobileAppMailPredefinedReplies");
	    if ( predefinedMsgs == null ) {
		predefinedMsgs = new HashSet();
	    }
	    int size = predefinedMsgs.size();
	    int i = 0;
	    for ( Iterator j = predefinedMsgs.iterator(); j.hasNext(); ) {
		String predefinedMsgValuePair = (String) j.next();
		// A stored value "preset3=On my way" puts tag preset3 with text "On my way", split at the
		// first '='. A value without '=' blanks the slot numbered by its position in the set's
		// iteration order.
		if ( predefinedMsgValuePair.indexOf('=') != -1 ) {
		    String key = predefinedMsgValuePair.substring(0, predefinedMsgValuePair.indexOf('='));
		    String value = predefinedMsgValuePair.substring(predefinedMsgValuePair.indexOf('=')+1);
		    tagTable.put(key, value);
		} else {
		    String key = new StringBuffer().append("preset").append(i+1).toString();
		    tagTable.put(key, "");
		}
		i++;
	    }
	    // Slots after the stored count are blanked. With 3 stored values, preset4 through preset9
	    // are set to "".
	    if ( size < PREDEFINED_REPLIES_LENGTH ) {
		for ( i = size + 1; i <= PREDEFINED_REPLIES_LENGTH; i++ ) {
		    String key = new StringBuffer().append("preset").append(i).toString();
		    tagTable.put(key, "");
		}
	    }
	    //Sent Folder Copy
	    boolean sentFolderCopy = false;
	    String sentFolderCopyString = getAppConfigString(req, "sentFolderCopy");
	    if ( sentFolderCopyString != null ) {
		// Boolean parsing yields true only for "true" in any case; any other text means false.
		sentFolderCopy = new Boolean(sentFolderCopyString).booleanValue();
	    } 	
	
	    if ( sentFolderCopy ) {
		tagTable.put("sentFolderCopyChecked", "CHECKED");
		tagTable.put("sentFolderCopy", "true");
	    } else {
		tagTable.put("sentFolderCopyChecked", "");
		tagTable.put("sentFolderCopy", "false");
	    }

	    //From address
	    String fromAddress = getAppConfigString(req, "fromAddress");
	    if ( fromAddress != null ) {
		tagTable.put("fromAddress", fromAddress);
	    }

	    // Tells the template which helper the form posts back to; the value is this helper's
	    // appName.
	    tagTable.put("isAppHandler", getName());
	    try {
		// Presentation defaults are applied after all tags are in place.
		ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), tagTable);
	    } catch ( ProviderContextException pce ) {
		logger.log(Level.INFO, "", pce);
	    }
	    htmlEdit = mprov.getTemplate("ma-edit.template", tagTable);
	} catch ( Exception e) {
	    // Any failure while building the form is logged and gives null instead of a partial page.
	    logger.log(Level.INFO, "", e);
	    return null;
	}
	return htmlEdit;
    }

    /**
     * Renders the POP configuration form, blank for adding or filled from the stored configuration
     * for editing.
     */
    private StringBuffer getAppPrefsPopEdit(MailProvider mprov, HttpServletRequest request, String page) {
	StringBuffer htmlEdit = null;
	Hashtable mailValuePairs = new Hashtable();
	ProviderContext pc = mprov.getProviderContext();
	
	Configuration ssoConfigProps = null;
	
	try {
	    mailValuePairs.clear();
	    // The process tag becomes a hidden field, telling processAppPrefsEdit whether to add or
	    // edit.
	    mailValuePairs.put("isAppHandler", getName());

	    try {
		ProviderUtility.setDefaultPresentation( provider.getName(), provider.getProviderContext(), mailValuePairs);
	    } catch ( ProviderContextException pce ) {
		logger.log(Level.INFO, "", pce);
	    }

	    if ( page.equals("AddPopConfig") ) {
		mailValuePairs.put("process", "AddPop");
		// The add form starts with port 110, the standard POP3 port.
		mailValuePairs.put("port", "110");
		htmlEdit = mprov.getTemplate("ma-edit-pop-config.template", mailValuePairs);
		return htmlEdit;
	    } else {
		// Any other page ending in "PopConfig" is treated as an edit of the configuration named by
		// the selection parameter.
		mailValuePairs.put("process", "EditPop");
		//Get SSO attributes stored in back end
		String configName = (String) request.getParameter("selection");
		try {
		    // A failed read of the selected configuration logs and returns null.
		    ssoConfigProps = ssoConfigFactory.readConfiguration(configName, true, new SSOAdapterSession(request));
		} catch ( Exception e ) {
		    logger.log(Level.INFO, "", e);
		    return null;
		}
		// Remembered so that a later save under a different name removes this entry.
		editPopSelected = configName;
		if ( editPopSelected.indexOf('+') != -1 ) {
		    // A name containing '+' is URL-decoded, so '+' becomes a space, to match the name the
		    // form later submits.
		    editPopSelected = URLDecoder.decode(editPopSelected);
		}
		mailValuePairs.put("configName",configName);
		// Only non-null stored values fill the form; missing ones leave their tags unset.
		setTagtable(mailValuePairs,"host", ssoConfigProps,"host");
		setTagtable(mailValuePairs,"port",ssoConfigProps,"port");
		setTagtable(mailValuePairs,"uid",ssoConfigProps,"uid");
		setTagtable(mailValuePairs,"password",ssoConfigProps,"password");

		boolean popDelete = false;
		String popDeleteString = ssoConfigProps.getProperty("popDelete");
		if (popDeleteString != null) {
		    // Any value other than a case-insensitive "true" leaves the checkbox unchecked.
		    popDelete = new Boolean(popDeleteString).booleanValue();
		}
		
		if (popDelete) {
		    mailValuePairs.put("popDeleteChecked", "CHECKED");
		    mailValuePairs.put("popDelete", "true");
		} else {
		    mailValuePairs.put("popDeleteChecked", "");
		    mailValuePairs.put("popDelete", "false");
		}
		try {
		    // Presentation defaults are applied again after the configuration values have been
		    // added.
		    ProviderUtility.setDefaultPresentation( provider.getName(), provider.getProviderContext(), mailValuePairs);
    		} catch ( ProviderContextException pce ) {
		    logger.log(Level.INFO, "", pce);
		}
		htmlEdit = mprov.getTemplate("ma-edit-pop-config.template", mailValuePairs);
		return htmlEdit;
	    }
        } catch (Exception e) {
	    logger.log(Level.INFO, "", e);
	    return null;
	}
    }

    /**
     * Processes the edit information given by the user, based on the request
    * parameters.
    * @param mprov the mail provider
    * @param req the HttpServletRequest
    * @param res the HttpServletResponse
    * @return the URL to redirect to for showing the result of the edit. If returns
    * null, the user will remain in the same edit page.
    */

    public URL processAppPrefsEdit(MailProvider mprov, HttpServletRequest req, HttpServletResponse res) {
	
	// Handles the form post and chooses the redirect. finishURL returns to the container's edit
	// page; desktopURL adds appPref so the redirect comes back to this helper's pages. It relies
	// on editContainer and container having been set by an earlier prefsReqInit.
	URL finishURL = null;
	try {
	    URL url = null;

	    String desktopURL = mprov.getProviderContext().getDesktopURL(req);
	    desktopURL = new StringBuffer().append(desktopURL).append("?action=edit").toString();
	    desktopURL = new StringBuffer().append(desktopURL).append("&provider=").append(URLEncoder.encode(editContainer)).toString();
	    desktopURL = new StringBuffer().append(desktopURL).append("&targetprovider=").append(mprov.getName()).toString();
	    desktopURL = new StringBuffer().append(desktopURL).append("&containerName=").append(URLEncoder.encode(container)).toString();
	    finishURL = new URL(desktopURL);
	    // finishURL was built before this step, so it lacks the appPref parameter.
	    desktopURL = new StringBuffer().append(desktopURL).append("&appPref=").append(URLEncoder.encode(getName())).toString();
	
	    String process = req.getParameter("process");
	    try {
		String viewMode = req.getParameter("viewmode");
		// A viewmode post goes to MailViews, and its result is returned even when null.
		if ( viewMode != null ) {
		    try {
			url = mailViewsHandler.processEdit(req, res);
		    } catch (Exception e) {
			logger.log(Level.INFO, "", e);
		    }
		    return url;
		}
	
		if ( process != null ) {
		    // An add or edit POP submit returns its own result; a null result falls through to the
		    // button checks below.
		    if ( process.equals("AddPop") || process.equals("EditPop") ) {
			url = processAppPrefsPopEdit(mprov, req, res);
		    }
		    if ( url != null ) {
			return url;
		    }
		}
	
		// Buttons are checked in order, and the first parameter present decides. The Open* buttons
		// only redirect to another page of this helper without saving.
		if ( req.getParameter("OpenRules") != null ) {
		    desktopURL = new StringBuffer().append(desktopURL).append("&viewmode=Rules").toString();
		    url = new URL(desktopURL);
		} else if ( req.getParameter("OpenViews") != null ) {
		    desktopURL = new StringBuffer().append(desktopURL).append("&viewmode=Views").toString();
		    url = new URL(desktopURL);
		} else if ( req.getParameter("OpenDevice") != null ) {
		    desktopURL = new StringBuffer().append(desktopURL).append("&viewmode=Device").toString();
		    url = new URL(desktopURL);
		} else if ( req.getParameter("OpenAddPop") != null ) {
		    desktopURL = new StringBuffer().append(desktopURL).append("&page=AddPopConfig").toString();
		    url = new URL(desktopURL);
		} else if ( req.getParameter("OpenEditPop") != null ) {
		    // With no POP configuration selected, the edit button falls back to the add form.
		    if ( req.getParameter("popConfigs") != null ) {
			String popConfig = req.getParameter("popConfigs");
			desktopURL = new StringBuffer().append(desktopURL).append("&page=EditPopConfig&selection=").append(mprov.getProviderContext().encodeURLParameter(popConfig)).toString();
		    } else {
			desktopURL = new StringBuffer().append(desktopURL).append("&page=AddPopConfig").toString();
		    }
		    url = new URL(desktopURL);
		} else if ( req.getParameter("DeletePop") != null ) {
		    // DeletePop reaches the delete branch of processAppPrefsPopEdit because that branch
		    // runs when the process parameter is absent.
		    url = processAppPrefsPopEdit(mprov, req, res);
		} else {
		    // No button matched, so the main form is saved; that save returns null, which sends
		    // the user to finishURL.
		    url = processAppPrefsMainEdit(mprov, req, res);
		}
	    } catch (InvalidEditFormDataException ie) {
	    } catch ( Exception e ) {
		// Any other failure here logs and returns to the container edit page.
		logger.log(Level.INFO, "", e);
		return finishURL;
	    }
	    // A null result, including the one after an InvalidEditFormDataException, also falls back
	    // to finishURL.
	    if ( url == null) {
		url = finishURL;
	    }
	    return url;
	} catch ( Exception e ) {
	    logger.log(Level.INFO, "", e);
	    return finishURL;
	}
    }

    /**
     * Saves the main form. Replies and signature go to the user attribute context; sentFolderCopy
     * and fromAddress go to appConfig, which must already be loaded.
     */
    private URL processAppPrefsMainEdit(MailProvider mprov, HttpServletRequest req, HttpServletResponse res) {
	try {
	    setSAALStringAttribute(req, "sunMobileAppMailSignature", req.getParameter("signature") );
	    Vector predefinedReplies = new Vector();
	    // All nine slots are always written as "presetN=text". A missing parameter appends the
	    // literal text "null", since StringBuffer.append prints a null String that way.
	    for ( int i = 1; i <= PREDEFINED_REPLIES_LENGTH; i++) {
		String reply = req.getParameter(new StringBuffer().append("preset").append(i).toString());
		predefinedReplies.add(new StringBuffer().append("preset").append(i).append("=").append(reply).toString());
	    }
	    // The values are stored as a set; getAppPrefsMainEdit restores slot positions from the
	    // "presetN=" prefix, not from set order.
	    HashSet predefinedRepliesSet = new HashSet(predefinedReplies);
	    setSAALAttribute(req, "sunMobileAppMailPredefinedReplies", predefinedRepliesSet);	
	    String sentFolderCopy = req.getParameter("sentFolderCopy");
	    // A checkbox parameter is sent only when ticked, so its presence alone means true.
	    if ( sentFolderCopy != null ) {
		appConfig.setProperty("sentFolderCopy", "true");
	    } else {
		appConfig.setProperty("sentFolderCopy", "false");
	    }
	    String fromAddress = req.getParameter("fromAddress");
	    // A missing fromAddress leaves the stored value unchanged.
	    if ( fromAddress != null ) {
		appConfig.setProperty("fromAddress", fromAddress);
	    }
	    appConfigFactory.writeConfiguration(appConfig, new SSOAdapterSession(req));
	} catch ( Exception e ) {
	    logger.log(Level.INFO, "", e);
	}
	// Always null, including after a logged failure, so the caller redirects to finishURL.
	return null;
    }

    /**
     * Validates and saves an added or edited POP configuration, or deletes the selected one when
     * no process parameter is sent. Validation failures and store errors return to this helper's
     * page with a localized error.
     */
    private URL processAppPrefsPopEdit(MailProvider mprov, HttpServletRequest req, HttpServletResponse res) throws ProviderException {
	String process = req.getParameter("process");
	if (process != null) {
	    String configName = req.getParameter("configName");
	    // Name and host are required, but the port may be empty. An empty or missing port skips
	    // the check, and "abc" fails it.
	    if (configName == null || configName.length() == 0) {
		return getAppPrefsEditReturnURL(mprov, req, bundle.getString("MAJspMailAppHelper-noconfigname"));
	    }
	    String host = req.getParameter("host");
	    if (host == null || host.length() == 0) {
		return getAppPrefsEditReturnURL(mprov, req, bundle.getString("MAJspMailAppHelper-nohost"));
	    }
	    String portString = req.getParameter("port");
	    if (portString != null && portString.length() != 0) {
		try {    
		    // The parsed number is discarded; the port is stored as the submitted text.
		    Integer.parseInt(portString);
		} catch ( Exception e) {
		    String errMsg = bundle.getString("MAJspMailAppHelper-invalidPortNum");
		    return getAppPrefsEditReturnURL(mprov, req, errMsg);
		}
	    }
	    Configuration props;
	    try {
		// A read failure is treated the same as a missing configuration.
		props = ssoConfigFactory.readConfiguration(configName, true, new SSOAdapterSession(req));
	    } catch ( Exception e) {
		props = null;
	    }
	    if (props == null) {
		// If no configuration exists under this name, create a new one
		props = new Configuration();
		props.setConfigurationName(configName);
		// This description, together with protocol pop3 below, is what makes getAppPrefsMainEdit
		// list the entry.
		props.setConfigurationDescription("POP-COLLECTIONS");
	    }
	    props.setProperty("protocol","pop3");
	    // Fields missing from the request are removed from the configuration rather than kept.
	    setSSOProperty(props, "host", "host", req);
	    setSSOProperty(props, "port", "port", req);
	    setSSOProperty(props, "uid", "uid", req);
	    setSSOProperty(props, "password", "password", req);

    
	    if ( req.getParameter("popDelete") != null ) {
		props.setProperty("popDelete", "true");
	    } else {
		props.setProperty("popDelete", "false");
	    }

	    // Any process other than AddPop takes the edit path.
	    if ( process.equals("AddPop") ) {
		try {
		    ssoConfigFactory.writeConfiguration(props, new SSOAdapterSession(req));
		} catch (Exception e ) {
		    // Failed to write the configuration. Log an error.
		    if (logger.isLoggable(Level.INFO)) {
			LogRecord rec = new LogRecord(Level.INFO,"PSMA_CSPWPM0031");
			String[] param = { configName };
			rec.setParameters(param);
			rec.setThrown(e);
			rec.setLoggerName(logger.getName());
			logger.log(rec);
		    }
			
		    String errMsg = bundle.getString("MAJspMailAppHelper-addpopfail");
	
		    return getAppPrefsEditReturnURL(mprov, req, errMsg);
		}
	    } else {
		try {
		    // An unchanged name overwrites in place. A new name writes the new entry first and
		    // then removes the old one, so a failed write leaves the old entry intact.
		    if (configName.equals(editPopSelected)) {
			ssoConfigFactory.writeConfiguration(props, new SSOAdapterSession(req));
		    } else {
			ssoConfigFactory.writeConfiguration(props, new SSOAdapterSession(req));
			ssoConfigFactory.removeConfiguration(editPopSelected, new SSOAdapterSession(req));
		    }
		} catch (Exception e) {
		    if (logger.isLoggable(Level.INFO)) {
			LogRecord rec = new LogRecord(Level.INFO,"PSMA_CSPWPM0030");
			String[] param = { configName };
			rec.setParameters(param);
			rec.setThrown(e);
			rec.setLoggerName(logger.getName());
			logger.log(rec);
		    }
	    		String errMsg = bundle.getString("MAJspMailAppHelper-editpopfail");
	    		return getAppPrefsEditReturnURL(mprov, req, errMsg);
		}
	    }
	} else {
	    // Delete pop configuration
	    String selection = (String) req.getParameter("popConfigs");
	    try {
		// With no selection nothing is removed, and the success URL is returned.
		if (selection != null) {
		    ssoConfigFactory.removeConfiguration(selection, new SSOAdapterSession(req));
		}
		} catch (Exception e) {
		if (logger.isLoggable(Level.INFO)) {
		    LogRecord rec = new LogRecord(Level.INFO,"PSMA_CSPWPM0029");
		    String[] param = { selection };
		    rec.setParameters(param);
		    rec.setThrown(e);
		    rec.setLoggerName(logger.getName());
		    logger.log(rec);
		}
	    	String errMsg = bundle.getString("MAJspMailAppHelper-deletepopfail");	  
	    	return getAppPrefsEditReturnURL(mprov, req, errMsg);
    	    }
	}
	// Success returns to this helper's main preference page with no error parameter.
	return getAppPrefsEditReturnURL(mprov, req);
    }

    /**
     * Read failures give null so callers can skip the tag.
     */
    private String getSAALStringAttribute(HttpServletRequest req, String name) {
	try {
	    return saalContext.getStringAttribute(serviceMap, name);
	} catch ( Exception e ) {
	    return null;
	}
    }

    /**
     * Unlike the readers, the setters pass failures to the caller.
     */
    private void setSAALStringAttribute(HttpServletRequest req, String name, String value) throws Exception {
	saalContext.setStringAttribute(serviceMap, name, value);
    }

    private Set getSAALAttribute(HttpServletRequest req, String name) {
	try {
	    return saalContext.getAttribute(serviceMap, name);
	} catch ( Exception e ) {
	    return null;
	}
    }

    private void setSAALAttribute(HttpServletRequest req, String name, Set value) throws Exception {
	saalContext.setAttribute(serviceMap, name, value);
    }

    /**
     * Lazily loads appConfig under the bare adapter name, without the provider suffix used by
     * prefsReqInit; this path matters only when prefsReqInit has not set appConfig yet. A read
     * failure gives null for every name until a later call succeeds.
     */
    private String getAppConfigString(HttpServletRequest req, String name) {
	if (appConfig == null) {
	    try {
		appConfig = appConfigFactory.readConfiguration(ssoAdapter.getName(), true, new SSOAdapterSession(req));
		
		if (appConfig == null) {
		    appConfig = new Configuration();
		    appConfig.setConfigurationName(ssoAdapter.getName());
		    appConfig.setConfigurationDescription("MA-MAIL-APP");		    		    
		}
	    } catch ( Exception e ) {
		return null;
	    }
	}
	return appConfig.getProperty(name);
    }

    /**
     * Copies a configuration property into the tag table only when it is present.
     */
    private void setTagtable(Hashtable table,String tag,Configuration configProps,String prop) {
	String value = (String)configProps.getProperty(prop);
	if (value != null) {
	    table.put(tag,value);
	}
    }

    /**
     * A request without the parameter deletes the property from the configuration's underlying
     * map.
     */
    private void setSSOProperty(Configuration configProps, String prop, String param, HttpServletRequest request) {
	String value = (String)request.getParameter(param);
	if (value != null) {
	    configProps.setProperty(prop, value);
	} else {
	    configProps.getHashMap().remove(prop);
	}
    }
	
    /**
     * Builds the container's edit page URL without appPref; a malformed URL is logged and gives
     * null.
     */
    private URL getEditReturnURL(MailProvider mprov, HttpServletRequest request) {
	String desktopURL = mprov.getProviderContext().getDesktopURL(request);
	desktopURL = new StringBuffer().append(desktopURL).append("?action=edit").toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&provider=").append(URLEncoder.encode(editContainer)).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&targetprovider=").append(mprov.getName()).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&containerName=").append(URLEncoder.encode(container)).toString();
			
	URL url=null;
	try {
	    url = new URL(desktopURL);
	} catch (MalformedURLException e) {
	    logger.log(Level.INFO, "", e);
	}

	return url;
    }

    /**
     * Same as getEditReturnURL plus appPref, so the redirect shows this helper's main preference
     * page.
     */
    private URL getAppPrefsEditReturnURL (MailProvider mprov, HttpServletRequest request) {
	String desktopURL = mprov.getProviderContext().getDesktopURL(request);
	desktopURL = new StringBuffer().append(desktopURL).append("?action=edit").toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&provider=").append(URLEncoder.encode(editContainer)).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&targetprovider=").append(mprov.getName()).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&containerName=").append(URLEncoder.encode(container)).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&appPref=").append(URLEncoder.encode(getName())).toString();

	URL url=null;
	try {
	    url = new URL(desktopURL);
	} catch (MalformedURLException e) {
	    logger.log(Level.INFO, "", e);
	}

	return url;
    }

    private URL getEditReturnURL(MailProvider mprov, HttpServletRequest request, String errMsg) {
	String desktopURL = mprov.getProviderContext().getDesktopURL(request);
	desktopURL = new StringBuffer().append(desktopURL).append("?action=edit").toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&provider=").append(URLEncoder.encode(editContainer)).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&targetprovider=").append(mprov.getName()).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&containerName=").append(URLEncoder.encode(container)).toString();
	// The error text is appended as given, without URL encoding, and a malformed URL silently
	// gives null.
	desktopURL = new StringBuffer().append(desktopURL).append("&error=").append(errMsg).toString();
			
	URL url=null;
	try {
	    url = new URL(desktopURL);
	} catch (MalformedURLException e) {}	

	return url;
    }

    private URL getAppPrefsEditReturnURL(MailProvider mprov, HttpServletRequest request, String errMsg) {
	String desktopURL = mprov.getProviderContext().getDesktopURL(request);
	desktopURL = new StringBuffer().append(desktopURL).append("?action=edit").toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&provider=").append(URLEncoder.encode(editContainer)).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&targetprovider=").append(mprov.getName()).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&containerName=").append(URLEncoder.encode(container)).toString();
	desktopURL = new StringBuffer().append(desktopURL).append("&appPref=").append(URLEncoder.encode(getName())).toString();
	// The error text is URL-encoded, so spaces and symbols in localized messages survive as one
	// parameter.
	desktopURL = new StringBuffer().append(desktopURL).append("&error=").append(URLEncoder.encode(errMsg)).toString();

	URL url=null;
	try {
	    url = new URL(desktopURL);
	} catch (MalformedURLException e) {}
	return url; 
    }

    /**
     * Returns the HTML link into this helper's preferences, or "" when prefsReqInit or the desktop
     * URL lookup fails, so no link is shown.
     */
    public String getAppHelperEditLink(HttpServletRequest req, ProviderContext pc ) {

	try {
	    prefsReqInit(req);
	} catch (Exception e) {
	    return "";
	}

	Hashtable      tagTable          = new Hashtable ();
	StringBuffer   link              = new StringBuffer();
	
	try {
	    link.append(pc.getDesktopURL(req));
	} catch ( Exception e ) {
	    return "";
	}
	link.append("?action=edit&provider=");
	// The provider and containerName values are read again from this request and encoded; appPref
	// is appended without encoding.
	link.append(encodeLinkParameter(pc, ProviderEditUtility.getRequestParameter("provider", req)));
	link.append(new StringBuffer().append("&targetprovider=").append(provider.getName()).toString());
	link.append("&containerName=");
	link.append(encodeLinkParameter(pc, ProviderEditUtility.getRequestParameter("containerName", req)));
	link.append(new StringBuffer().append("&appPref=").append(getName()).toString());

	tagTable.put("editLink",link.toString()); 

	String content = null;
	try {
	    ProviderUtility.setDefaultPresentation( provider.getName(), provider.getProviderContext(), tagTable);
	} catch ( ProviderContextException pce ) {
	    logger.log(Level.INFO, "", pce);
	}
	try {
	    // The font face comes from the provider's fontFace1 property, defaulting to "Sans-serif".
	    String fontTag = pc.getStringProperty(provider.getName(), "fontFace1", "Sans-serif");
	    tagTable.put("iwtDesktop-fontFace1", fontTag);
	    content = (pc.getTemplate(provider.getName(), "ma-edit-link.template", tagTable)).toString(); 
	    if ( logger.isLoggable(Level.FINEST) ) {
		String[] param  = { "content" , content.toString() };
		logger.log(Level.FINEST, "PSMA_CSPWPM0001", param);
	    }
	} catch (Exception e) {
	    logger.log(Level.INFO,"PSMA_CSPWPM0028", e);
	    // A template failure is logged and the link becomes "".
	    content = "";
	}
	logger.log(Level.FINEST, "PSMA_CSPWPM0027" , content.toString() );		
	return content;
    }

    /**
     * Null passes through unencoded; appending it to the link writes the text "null".
     */
    private String encodeLinkParameter(ProviderContext pc, String value) {
	if (value == null) {
	    return null;
	}
	return pc.encodeURLParameter(value);
    }

    /**
     * The name set here becomes the appPref value in every return URL and the isAppHandler tag in
     * forms.
     */
    public void setName(String name) {
	this.appName = name;
    }

    public String getName() {
	return appName;
    }
}
