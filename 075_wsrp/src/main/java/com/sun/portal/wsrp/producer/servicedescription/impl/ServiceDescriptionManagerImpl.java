/*
 * Builds the WSRP service description a producer returns to consumers, and edits the producer's
 * stored registration property descriptions. getServiceDescription reads the registration flag and
 * registration properties from the producer's directory entry. Unless a minimal answer is asked
 * for, it then describes each offered portlet from its display-profile channel properties and from
 * the portlet application's resource bundles. Every localized string produced on the way is
 * recorded through addResource into resourceListMap, and user category and custom profile item
 * descriptions are gathered into two more maps while portlets are described; these maps are read
 * only after all portlets are done, so the order of calls in getServiceDescription matters. The
 * registration model is parsed from directory XML on first use, cached, and written back whole
 * after each change.
 */
package com.sun.portal.wsrp.producer.servicedescription.impl;

import com.iplanet.am.util.Locale;
import com.iplanet.sso.SSOToken;
import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPCollection;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.desktop.dp.DPString;
import com.sun.portal.wsrp.WSRPException;
import com.sun.portal.wsrp.common.WSRPFactory;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescription;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyDescriptionType;
import com.sun.portal.wsrp.common.stubs.CookieProtocol;
import com.sun.portal.wsrp.common.stubs.Extension;
import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.ItemDescription;
import com.sun.portal.wsrp.common.stubs.LocalizedString;
import com.sun.portal.wsrp.common.stubs.MarkupType;
import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.PortletDescription;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.common.stubs.Resource;
import com.sun.portal.wsrp.common.stubs.ResourceList;
import com.sun.portal.wsrp.common.stubs.ResourceValue;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.producer.DPConnection;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.ISConstants;
import com.sun.portal.wsrp.producer.ProducerDN;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.ProducerRegistryManager;
import com.sun.portal.wsrp.producer.ProfileMapManager;
import com.sun.portal.wsrp.producer.servicedescription.ServiceDescriptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.portlet.PortletMode;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBException;

/**
 * One instance is tied to one producer key, request and token; the maps held in its fields are
 * rebuilt on every getServiceDescription call.
 */
public class ServiceDescriptionManagerImpl implements ServiceDescriptionManager, ISConstants {

	/**
	 * Every markup type advertises these three window states, whatever the portlet itself
	 * declares.
	 */
	private static final String [] STANDARD_WINDOW_STATES =
			{"wsrp:normal", "wsrp:minimized", "wsrp:maximized"
	};

	/**
	 * Base name of the producer's own resource bundle, used for category and profile item
	 * descriptions when no directory or display-profile text exists.
	 */
	private static final String SERVICE_DESCRIPTION_BASENAME =
			"WSRPProducerServiceDescription";

	/**
	 * Bundle keys used as the last fallback when no category-specific or item-specific text is
	 * found anywhere.
	 */
	private static final  String DEFAULT_USER_CATEGORY_DESCRIPTION =
			"defaultUserCategoryDescription";

	private static final String DEFAULT_CUSTOM_USER_PROFILE_ITEM_DESCRIPTION =
			"defaultCustomUserProfileItemDescription";

	/**
	 * Prefixed to a category to form both the item name and the bundle key; for example, category
	 * "staff" gives userCategoryDescription.staff.
	 */
	private static final String USER_CATEGORY_DESCRIPTION_PREFIX =
			"userCategoryDescription.";

	private static final String CUSTOM_USER_PROFILE_ITEM_DESCRIPTION_PREFIX =
			"customUserProfileItemDescription.";

	/**
	 * Resource-name prefixes: a portlet's title resource is the prefix plus the portlet name, for
	 * example portletTitle.Weather.
	 */
	private static final String SHORT_TITLE_RESPREFIX = "portletShortTitle.";
	private static final String TITLE_RESPREFIX = "portletTitle.";
	private static final String KEYWORDS_RESPREFIX = "portletKeywords.";

	/**
	 * Selectors passed to getResourceFromBundle and getResourceFromDP; any other value makes them
	 * throw.
	 */
	private static final short SHORT_TITLE = 0;
	private static final short TITLE = 1;

	/**
	 * Maps lower-cased portlet mode names to WSRP mode names; translateModes lower-cases its input
	 * before the lookup, so letter case in the display profile does not matter.
	 */
	private static final Map MODES_MAP = new HashMap();

	static {
		MODES_MAP.put(PortletMode.VIEW.toString().toLowerCase(),
				"wsrp:view".toLowerCase());
		MODES_MAP.put(PortletMode.EDIT.toString().toLowerCase(),
				"wsrp:edit".toLowerCase());
		MODES_MAP.put(PortletMode.HELP.toString().toLowerCase(),
				"wsrp:help".toLowerCase());
	}

	/**
	 * Splits an entity ID prefix at its first '|' into an application name and a portlet name; for
	 * example, "news|Headlines" gives appName "news" and name "Headlines". With no '|' or a null
	 * input, both parts stay null, which getPortletResourceMap treats as an error.
	 */
	private static class PortletEntityIDPrefix {

		private String appName = null;
		private String name = null;

		public PortletEntityIDPrefix(String entityIDPrefix) {
			if (entityIDPrefix == null) {
				return;
			}

			int i;
			if ((i = entityIDPrefix.indexOf('|')) == -1) {
				return;
			}
			appName = entityIDPrefix.substring(0, i);
			name = entityIDPrefix.substring(i + 1);
		}

		public String getAppName() {
			return appName;
		}

		public String getName() {
			return name;
		}

		public String toString() {
			return (new StringBuffer())
					.append("{ appName=").append(getAppName())
					.append(", name=").append(getName())
					.append(" }").toString();
		}

	}

	private String organization = null;
	private String instance = null;
	private String key = null;
	private HttpServletRequest req = null;
	private ServletContext sctx = null;
	private SSOToken token = null;
	private ISConnection isConnection = null;
	/**
	 * Cached registration model; it is loaded on first use and edited in place by the add and
	 * remove methods before being stored.
	 */
	private JAXBModelDescription jaxbRegistrationPropertyDescription = null;
	/**
	 * Maps each resource name to a set of ResourceValue. It is replaced with an empty map at the
	 * start of every getServiceDescription call, filled by each addResource call, and then turned
	 * into the ResourceList.
	 */
	private Map resourceListMap = null;
	/**
	 * Loaded lazily by getDPRoot and reused for the life of this instance.
	 */
	private DPRoot dpRoot = null;
	private ProfileMapManager profileMapManager = null;
	/**
	 * Maps each item name to its ItemDescription; created on first add and reset to null on every
	 * call, where null means nothing was found and yields a null array.
	 */
	private Map customUserProfileItemDescriptionsMap = null;
	private Map userCategoryDescriptionsMap = null;

	/**
	 * Resolves the producer's organization and instance from the registry once, so every later
	 * directory lookup builds the same producer DN from them.
	 */
	public ServiceDescriptionManagerImpl(ServletContext sctx,
										 HttpServletRequest req,
										 SSOToken token,
										 String producerKey)
			throws ProducerException {
		ProducerRegistryManager prm = new ProducerRegistryManager(token);
		this.key = producerKey;
		organization = prm.getOrganization(producerKey);
		instance = prm.getInstance(producerKey);
		this.req = req;
		this.sctx = sctx;
		this.token = token;
		isConnection = new ISConnection(token);
		profileMapManager = new ProfileMapManager(token, producerKey);
	}

	public ServiceDescription getServiceDescription(GetServiceDescription
			getServiceDescription) throws OperationFailedFault {
		return getServiceDescription(getServiceDescription, false);
	}

	/**
	 * The minimal form still computes the registration flag, the registration properties and the
	 * resource list built from them. It leaves portlets, categories, profile items and the cookie
	 * protocol null.
	 */
	public ServiceDescription getServiceDescription(GetServiceDescription
			getServiceDescription, boolean minimal)
			throws OperationFailedFault {
		// The maps are reset here because they collect state across helper calls; without this a
		// second call would carry over the previous call's resources and descriptions.
		resourceListMap = new HashMap();
		customUserProfileItemDescriptionsMap = null;
		userCategoryDescriptionsMap = null;

		String [] desiredLocales = null;
		if (getServiceDescription != null) {
			desiredLocales = getServiceDescription.getDesiredLocales();
		}

		ServiceDescription sd = null;
		try {
			boolean requiresRegistration = getRequiresRegistration();
			// Called before the portlets are described, so its labels and hints enter the resource
			// list even in minimal mode.
			ModelDescription registrationPropertyDescription =
					getRegistrationPropertyDescription(desiredLocales);
			PortletDescription [] offeredPortlets = null;
			ItemDescription [] userCategoryDescriptions = null;
			ItemDescription [] customUserProfileItemDescriptions = null;
			ItemDescription [] customWindowStateDescriptions = null;
			ItemDescription [] customModeDescriptions = null;
			CookieProtocol requiresInitCookie = null;
			Extension [] extensions = null;

			if (! minimal) {
				// Must run before the two description getters below, because describing each
				// portlet is what fills the category and profile item maps they read.
				offeredPortlets = getOfferedPortlets(desiredLocales);
				userCategoryDescriptions = getUserCategoryDescriptions();
				customUserProfileItemDescriptions =
						getCustomUserProfileItemDescriptions();
				customWindowStateDescriptions =
						getCustomWindowStateDescriptions();
				customModeDescriptions = getCustomModeDescriptions();
				requiresInitCookie = getRequiresInitCookie();
			}

			// Built last because every helper above adds its strings to resourceListMap; the
			// locales list is then the set of languages found among those resources.
			ResourceList resourceList = getResourceList();
			String [] locales = getLocales(resourceList);
			sd = new ServiceDescription(
					requiresRegistration,
					offeredPortlets,
					userCategoryDescriptions,
					customUserProfileItemDescriptions,
					customWindowStateDescriptions,
					customModeDescriptions,
					requiresInitCookie,
					registrationPropertyDescription,
					locales,
					resourceList,
					extensions);
		} catch (ProducerException pe) {
			// Any producer failure is logged to standard error and reported to the consumer only
			// as a bare OperationFailedFault.
			pe.printStackTrace(System.err);
			throw new OperationFailedFault();
		}

		return sd;
	}

	/**
	 * Returns the desired locales in order with the default language appended, so the default
	 * ranks below every requested locale; for example, ["fr"] with default "en-US" gives [fr,
	 * en-US]. A null array gives just the default.
	 */
	private List getDesiredLocalesList(String [] desiredLocalesArray) {
		List desiredLocalesList = null;
		desiredLocalesList = new ArrayList();
		if (desiredLocalesArray != null) {
			desiredLocalesList.addAll(
					Arrays.asList(desiredLocalesArray));
		}

		desiredLocalesList.add(getDefaultLang());
		return desiredLocalesList;
	}

	/**
	 * Registration is required unless the directory attribute is exactly "false"; a missing value
	 * or any other text, such as "False", means true.
	 */
	private boolean getRequiresRegistration() throws ProducerException {
		String dn = ProducerDN.getProducerDN(organization, instance);
		String rr = isConnection.getStringAttribute(dn,
				"sunPortalWSRPProducerRequiresRegistration");
		if (rr == null) {
			return true;
		}

		if (rr.equals("false")) {
			return false;
		}

		return true;
	}

	/**
	 * Builds one description per name in the directory's offered-portlet set; the array order
	 * follows that set's iterator.
	 */
	private PortletDescription [] getOfferedPortlets(String [] desiredLocales)
			throws ProducerException {

		PortletDescription [] offeredPortlets = null;

		Set offeredPortletNames = getOfferedPortletNames();

		offeredPortlets =  new PortletDescription[offeredPortletNames.size()];

		int index = 0;
		for (Iterator i = offeredPortletNames.iterator(); i.hasNext(); ) {
			String name = (String)i.next();
			PortletDescription portletDescription =
					getPortletDescription(name, desiredLocales);
			offeredPortlets[index++] = portletDescription;
		}

		return offeredPortlets;
	}

	private PortletDescription getPortletDescription(String portletName,
													 String [] desiredLocales)
			throws ProducerException {

		// the portlet name is used as the WSRP portlet handle
		String portletHandle = portletName;

		MarkupType [] mt = getMarkupTypes(portletName);
		String groupID = null;
		LocalizedString description = getDescription(portletName,
				desiredLocales);
		LocalizedString shortTitle = getShortTitle(portletName,
				desiredLocales);
		LocalizedString title = getTitle(portletName,
				desiredLocales);
		LocalizedString displayName = getDisplayName(portletName,
				desiredLocales);
		LocalizedString [] keywords = getKeywords(portletName,
				desiredLocales);
		String [] userCategories = getUserCategories(portletName,
				desiredLocales);
		String [] userProfileItems = getUserProfileItems(portletName,
				desiredLocales);

		// Only the secure-markup flags come from the portlet's configuration: onlySecure mirrors
		// defaultMarkupSecure, and the remaining flags are fixed.
		Boolean usesMethodGet = Boolean.FALSE;
		Boolean defaultMarkupSecure = getDefaultSecureMarkup(portletName);
		Boolean onlySecure = defaultMarkupSecure;
		Boolean userContextStoredInSession = Boolean.FALSE;
		Boolean templatesStoredInSession = Boolean.FALSE;
		Boolean hasUserSpecificState = Boolean.TRUE;
		Boolean doesUrlTemplateProcessing = Boolean.TRUE;
		Extension [] extensions = null;

		PortletDescription pd =
				new PortletDescription(
						portletHandle,
						mt,
						groupID,
						description,
						shortTitle,
						title,
						displayName,
						keywords,
						userCategories,
						userProfileItems,
						usesMethodGet,
						defaultMarkupSecure,
						onlySecure,
						userContextStoredInSession,
						templatesStoredInSession,
						hasUserSpecificState,
						doesUrlTemplateProcessing,
						extensions);
		return pd;
	}

	/**
	 * The display-profile root is fetched for the organization only once and reused for every
	 * channel lookup by this instance.
	 */
	private DPRoot getDPRoot() throws ProducerException {
		if (dpRoot == null) {
			DPConnection dpc = new DPConnection(req);
			dpRoot = dpc.getDPRoot(organization);
		}

		return dpRoot;
	}

	/**
	 * Each portlet name is used as a display-profile channel name. The channel must exist and its
	 * provider name must contain "__Portlet__", otherwise a ProducerException stops the whole
	 * description.
	 */
	private DPChannel getDPChannel(String channelName)
			throws ProducerException {
		DPRoot dpr = getDPRoot();
		DPChannel dpch = dpr.getChannel(channelName);
		if (dpch == null) {
			throw new ProducerException(
					"could not get dp channel for " +
							"channelName=" + channelName);
		}

		if (dpch.getProviderName().indexOf("__Portlet__") == -1) {
			throw new ProducerException(
					"was not a portlet channel " +
							"channelName=" + channelName);
		}

		return dpch;
	}

	/**
	 * Returns null when the channel has no such collection property, but throws if the property
	 * exists and yields no map, so callers can treat null as simply absent.
	 */
	private Map getDPCollectionProperty(String channelName,
										String key) throws ProducerException {

		DPChannel dpch = getDPChannel(channelName);
		DPCollection dpCollection =
				dpch.getProperties().getCollection(key);

		if (dpCollection == null) {
			return null;
		}

		Map c = dpCollection.getCollectionValue();
		if (c == null) {
			throw new ProducerException(
					"could not convert to collection value " +
							"channelName=" + channelName +
							", key=" + key);
		}

		return c;
	}

	/**
	 * Null means the property is absent; a property that is present but has no string value is an
	 * error.
	 */
	private String getDPStringProperty(String channelName,
									   String key) throws ProducerException {

		DPChannel dpch = getDPChannel(channelName);
		DPString dpString = dpch.getProperties().getString(key);

		if (dpString == null) {
			return null;
		}

		String s = dpString.getStringValue();
		if (s == null) {
			throw new ProducerException(
					"could not get supportedLocalesMap " +
							"for channelName=" + channelName);
		}

		return s;
	}

	private MarkupType [] getMarkupTypes(String portletName)
			throws ProducerException {
		return (MarkupType [])
				getMarkupTypesSet(portletName)
						.toArray(new MarkupType[0]);
	}

	/**
	 * One MarkupType is built per MIME-type key of the channel's "supportsMap". Each value there
	 * is a map keyed by portlet mode name, and only those keys are used, as WSRP modes. Locales
	 * come from the keys of "supportedLocalesMap" and stay null when that property is missing,
	 * while a missing supportsMap is an error.
	 */
	private Set getMarkupTypesSet(String portletName)
			throws ProducerException {

		Set markupTypes =  new HashSet();

		String [] locales = null;
		Map supportedLocalesMap =
				(Map)getDPCollectionProperty(portletName,
						"supportedLocalesMap");
		if (supportedLocalesMap != null) {
			locales = (String [])
					supportedLocalesMap.keySet().toArray(new String[0]);
		}

		Map supportsMap =
				(Map)getDPCollectionProperty(portletName, "supportsMap");

		if (supportsMap == null) {
			throw new ProducerException(
					"no supports map found in portletName=" +
							portletName);
		}

		for (Iterator i = supportsMap.keySet().iterator(); i.hasNext(); ) {
			String mimeType = (String)i.next();
			Map m = (Map)supportsMap.get(mimeType);
			Set s = m.keySet();
			Set wsrpModesSet = translateModes(s);
			String [] modes = (String [])
					wsrpModesSet.toArray(new String[0]);

			MarkupType mt = new MarkupType(
					mimeType,
					modes,
					STANDARD_WINDOW_STATES,
					locales,
					null);
			markupTypes.add(mt);
		}

		return markupTypes;
	}

	/**
	 * Lower-cases each portlet mode and maps it through MODES_MAP; unknown modes are logged and
	 * dropped, and wsrp:view is always added. For example, {"VIEW", "config"} yields {"wsrp:view"}
	 * with an error logged for config. A null set returns null.
	 */
	private static Set translateModes(Set portletModes) {
		if (portletModes == null) {
			return null;
		}

		Set wsrpModes = new HashSet();

		for (Iterator i = portletModes.iterator(); i.hasNext(); ) {
			String portletMode =
					((String)i.next()).toLowerCase();
			String wsrpMode =
					(String)MODES_MAP.get(portletMode);

			if (wsrpMode == null) {
				ISConnection.debug.error(
						"ServiceDescriptionManagerImpl.translateModes():" +
								" no mapping from" +
								" portletMode=" + portletMode +
								", ignoring");
				continue;
			}

			wsrpModes.add(wsrpMode);
		}

		// the VIEW mode is always supported
		if (! wsrpModes.contains("wsrp:view")) {
			wsrpModes.add("wsrp:view".toLowerCase());
		}

		return wsrpModes;
	}

	/**
	 * Picks one description from the channel's "descriptionMap" (language to text) while adding
	 * every considered entry to the resource list. When locales are requested, languages that are
	 * neither requested nor the default are skipped, and the one earliest in the ranked list wins.
	 * For example, requested [fr, en] with map keys en then fr first takes en at index 1, then fr
	 * at index 0 replaces it.
	 */
	private LocalizedString getDescription(String portletName,
										   String [] desiredLocales)
			throws ProducerException {

		Map descriptionMap =
				(Map)getDPCollectionProperty(portletName, "descriptionMap");
		if (descriptionMap == null) {
			return null;
		}

		List desiredLocalesList = getDesiredLocalesList(desiredLocales);

		int topIndex = -1;
		LocalizedString topLS = null;
		for (Iterator i = descriptionMap.keySet().iterator(); i.hasNext(); ) {

			String lang = (String)i.next();
			int index;
			// With no requested locales nothing is skipped, and index stays -1 for every language
			// other than the default.
			if (((index = desiredLocalesList.indexOf(lang)) == -1) &&
					(desiredLocales != null) && (desiredLocales.length > 0)) {
				continue;
			}

			String desc = (String)descriptionMap.get(lang);
			LocalizedString ls = new LocalizedString(
					lang,
					"portletDescription." + portletName,
					desc);
			addResource(ls);
			// A topIndex of -1 means nothing ranked is held yet, so the next entry always takes
			// the slot; after that, only a ranked entry with a lower index replaces it.
			if ((topIndex == -1) || ((index != -1) && (index < topIndex))) {
				topIndex = index;
				topLS = ls;
			}
		}

		return topLS;
	}

	/**
	 * Prefers the portlet application's resource bundle and falls back to the channel's
	 * "shortTitle" string in the default language.
	 */
	private LocalizedString getShortTitle(String portletName,
										  String [] desiredLocales)
			throws ProducerException {

		LocalizedString ls = getResourceFromBundle(
				SHORT_TITLE,
				portletName,
				desiredLocales);

		if (ls == null) {
			ls = getResourceFromDP(SHORT_TITLE, portletName);
		}

		return ls;
	}

	/**
	 * Reads the channel string "title" for TITLE and "shortTitle" for SHORT_TITLE, labels it with
	 * the default language, and also registers it as a resource.
	 */
	private LocalizedString getResourceFromDP(short type,
											  String portletName)
			throws ProducerException {

		String resPrefix = null;
		switch (type) {
			case SHORT_TITLE:
				resPrefix = SHORT_TITLE_RESPREFIX;
				break;
			case TITLE:
				resPrefix = TITLE_RESPREFIX;
				break;
			default:
				throw new ProducerException("unknown type=" + type);
		}

		String s = getDPStringProperty(portletName,
				(type == TITLE) ? "title" : "shortTitle");

		if (s == null) {
			return null;
		}

		LocalizedString ls = new LocalizedString(
				getDefaultLang(),
				resPrefix + portletName,
				s);
		addResource(ls);
		return ls;
	}

	/**
	 * portletResourceMap maps locale strings to ResourceBundles. With requested locales, they are
	 * walked from last to first and each bundle holding the key overwrites the result, so the
	 * earliest requested locale with the key wins while all of them are registered. Without
	 * requested locales, every bundle is registered but only the one keyed by the default locale
	 * is returned; if there is none, null sends the caller to the display profile.
	 */
	private LocalizedString getResourceFromBundle(short type,
												  String portletName,
												  String [] desiredLocales)
			throws ProducerException {

		Map portletResourceMap =
				getPortletResourceMap(portletName);
		if (portletResourceMap == null) {
			return null;
		}

		String resPrefix = null;
		String rbKey = null;
		switch (type) {
			case SHORT_TITLE:
				resPrefix = SHORT_TITLE_RESPREFIX;
				rbKey = "javax.portlet.short-title";
				break;
			case TITLE:
				resPrefix = TITLE_RESPREFIX;
				rbKey = "javax.portlet.title";
				break;
			default:
				throw new ProducerException("unknown type=" + type);
		}

		LocalizedString localizedString = null;
		if ((desiredLocales != null) && (desiredLocales.length > 0)) {
			for (int i = desiredLocales.length - 1; i >= 0; i--) {

				ResourceBundle rb =
						(ResourceBundle)
								portletResourceMap.get(desiredLocales[i]);

				if (rb != null) {
					String s = null;
					try {
						// getString throws when the key is absent; that case is treated like a
						// null value and the locale is skipped.
						s = rb.getString(rbKey);
					} catch (MissingResourceException mre) {
					}

					if (s != null) {
						// The bundle was looked up with the requested string as given, but the
						// language stored here is converted to the hyphen form.
						LocalizedString ls = new LocalizedString(
								toXMLLang(desiredLocales[i]),
								resPrefix + portletName,
								s);
						localizedString = ls;
						addResource(ls);
					}
				}
			}
		} else { //desiredLocales is null or length == 0
			String defaultLocale = getDefaultLocale();
			for (Iterator i = portletResourceMap.keySet().iterator();
				 i.hasNext();) {

				String locale = (String)i.next();
				ResourceBundle rb =
						(ResourceBundle)portletResourceMap.get(locale);

				if (rb == null) {
					continue;
				}

				String s = null;
				try {
					s = rb.getString(rbKey);
				} catch (MissingResourceException mre) {
				}
				if (s == null) {
					continue;
				}

				LocalizedString ls = new LocalizedString(
						toXMLLang(locale),
						resPrefix + portletName,
						s);
				addResource(ls);
				if (locale.equals(defaultLocale)) {
					localizedString = ls;
				}
			}
		}

		return localizedString;
	}

	/**
	 * Finds the portlet's application from the channel's "entityIDPrefix", prefixes it with "/" to
	 * get the context path, and reads the "portlet_resources" attribute there, keyed by portlet
	 * name. Missing prefix parts or a missing application context throw. A missing attribute or
	 * portlet entry returns null, which makes the title and keyword lookups fall back to the
	 * display profile.
	 */
	private Map getPortletResourceMap(String portletName)
			throws ProducerException {

		String entityIDPrefix = getDPStringProperty(
				portletName,
				"entityIDPrefix");
		if (entityIDPrefix == null) {
			throw new ProducerException(
					"could not get entity id prefix " +
							"for portletName=" + portletName);
		}

		PortletEntityIDPrefix peidp =
				new PortletEntityIDPrefix(entityIDPrefix);

		String appName = peidp.getAppName();
		if (appName == null) {
			throw new ProducerException(
					"could not get app name " +
							"portletName=" + portletName);
		}
		appName = "/" + appName;

		String name = peidp.getName();
		if (name == null) {
			throw new ProducerException(
					"could not get name " +
							"portletName=" + portletName);
		}

		// ServletContext.getContext returns null for an unknown path or when the container
		// restricts cross-context access; both end in an exception here.
		ServletContext appContext = sctx.getContext(appName);
		if (appContext == null) {
			throw new ProducerException(
					"could not get app context for " +
							" portletName=" + portletName +
							", appName=" + appName);
		}

		Map resourcesMap = (Map)appContext.getAttribute("portlet_resources");
		if (resourcesMap == null) {
			return null;
		}

		Map portletMap = (Map)resourcesMap.get(portletName);
		if (portletMap == null) {
			return null;
		}

		return portletMap;
	}

	private LocalizedString getTitle(String portletName,
									 String [] desiredLocales)
			throws ProducerException {

		LocalizedString ls = getResourceFromBundle(
				TITLE,
				portletName,
				desiredLocales);

		if (ls == null) {
			ls = getResourceFromDP(TITLE, portletName);
		}

		return ls;
	}

	/**
	 * Same selection rule as getDescription, but over "displayNameMap", with resources named
	 * portletDisplayName.<portlet>.
	 */
	private LocalizedString getDisplayName(String portletName,
										   String [] desiredLocales)
			throws ProducerException {

		Map displayNameMap = (Map)getDPCollectionProperty(portletName,
				"displayNameMap");

		if (displayNameMap == null) {
			return null;
		}

		List desiredLocalesList = getDesiredLocalesList(desiredLocales);

		int topIndex = -1;
		LocalizedString topLS = null;
		for (Iterator i = displayNameMap.keySet().iterator(); i.hasNext(); ) {

			String lang = (String)i.next();
			int index;
			if (((index = desiredLocalesList.indexOf(lang)) == -1) &&
					(desiredLocales != null) && (desiredLocales.length > 0)) {
				continue;
			}

			String desc = (String)displayNameMap.get(lang);
			LocalizedString ls = new LocalizedString(
					lang,
					"portletDisplayName." + portletName,
					desc);
			addResource(ls);
			if ((topIndex == -1) || ((index != -1) && (index < topIndex))) {
				topIndex = index;
				topLS = ls;
			}
		}

		return topLS;
	}

	/**
	 * Bundle keywords take precedence; the channel's "keywords" collection is used only when the
	 * bundle path yields nothing.
	 */
	private LocalizedString [] getKeywords(String portletName,
										   String [] desiredLocales)
			throws ProducerException {

		LocalizedString [] kws =
				getKeywordsFromResource(portletName, desiredLocales);

		if (kws == null) {
			kws = getKeywordsFromDP(portletName);
		}

		return kws;
	}

	/**
	 * Mirrors getResourceFromBundle for the "javax.portlet.keywords" key. With requested locales,
	 * the earliest one holding the key supplies the returned array; otherwise only the default
	 * locale's bundle does. Every list found is registered either way.
	 */
	private LocalizedString [] getKeywordsFromResource(String portletName,
													   String [] desiredLocales)
			throws ProducerException {

		Map portletResourceMap =
				getPortletResourceMap(portletName);
		if (portletResourceMap == null) {
			return null;
		}

		String resPrefix = null;
		String rbKey = null;
		resPrefix = KEYWORDS_RESPREFIX;
		rbKey = "javax.portlet.keywords";

		LocalizedString [] keywords = null;

		if ((desiredLocales != null) && (desiredLocales.length > 0)) {
			for (int i = desiredLocales.length - 1; i >= 0; i--) {

				ResourceBundle rb =
						(ResourceBundle)
								portletResourceMap.get(desiredLocales[i]);

				if (rb != null) {
					String s = null;
					try {
						s = rb.getString(rbKey);
					} catch (MissingResourceException mre) {
					}

					if (s != null) {
						// The requested locale is passed as given and converted to the hyphen form
						// inside keywordsToLocalizedStrings.
						LocalizedString [] lss =
								keywordsToLocalizedStrings(
										portletName,
										s,
										desiredLocales[i]);
						keywords = lss;
						addResource(lss);
					}
				}
			}
		} else { //desiredLocales is null or length == 0
			String defaultLocale = getDefaultLocale();
			for (Iterator i = portletResourceMap.keySet().iterator();
				 i.hasNext();) {

				String locale = (String)i.next();
				ResourceBundle rb =
						(ResourceBundle)portletResourceMap.get(locale);

				if (rb == null) {
					continue;
				}

				String s = null;
				try {
					s = rb.getString(rbKey);
				} catch (MissingResourceException mre) {
				}
				if (s == null) {
					continue;
				}

				LocalizedString [] lss = keywordsToLocalizedStrings(
						portletName,
						s,
						locale);
				addResource(lss);
				if (locale.equals(defaultLocale)) {
					keywords = lss;
				}
			}
		}

		return keywords;
	}

	/**
	 * Splits a comma-separated list, trims each token, and gives each keyword its own resource
	 * name. For example, "news, sports" for portlet P in "en_US" gives two strings in "en-US",
	 * named portletKeywords.P.news and portletKeywords.P.sports. Null or empty input returns null.
	 */
	private static LocalizedString []
	keywordsToLocalizedStrings(String portletName,
							   String keywords,
							   String locale) {

		if ((keywords == null) || (keywords.length() == 0)) {
			return null;
		}

		List keywordList = new ArrayList();

		String lang = toXMLLang(locale);
		StringTokenizer st =
				new StringTokenizer(keywords, ",");

		while (st.hasMoreTokens()) {
			String kw = st.nextToken();
			kw = kw.trim();
			LocalizedString ls =
					new LocalizedString(
							lang,
							KEYWORDS_RESPREFIX
									+ portletName
									+ '.'
									+ kw,
							kw
					);

			keywordList.add(ls);
		}

		return (LocalizedString [])
				keywordList.toArray(new LocalizedString[0]);
	}

	/**
	 * The collection's keys are the keywords themselves, all labeled with the default language;
	 * the array is sized from the key set before it is filled.
	 */
	private LocalizedString [] getKeywordsFromDP(String portletName)
			throws ProducerException {

		Map keywordMap = (Map)getDPCollectionProperty(portletName,
				"keywords");
		if (keywordMap == null) {
			return null;
		}

		LocalizedString [] keywords =
				new LocalizedString[keywordMap.keySet().size()];

		int j = 0;

		for (Iterator i = keywordMap.keySet().iterator(); i.hasNext(); ) {
			String kw = (String)i.next();
			LocalizedString ls = new LocalizedString(
					getDefaultLang(),
					"portletKeyword." + portletName + "." + kw,
					kw);
			keywords[j++] = ls;
			addResource(ls);
		}

		return keywords;
	}

	/**
	 * Categories are the keys of the channel's "roleMap". Each must resolve to a description
	 * through the fallback chain in getUserCategoryDescription, or the whole request fails. Each
	 * description found is registered and recorded for the service-level category list.
	 */
	private String [] getUserCategories(String portletName,
										String [] desiredLocales)
			throws ProducerException {
		String [] userCategories = null;
		Set userCategoriesSet =
				getUserCategoriesSet(portletName);

		if (userCategoriesSet != null) {
			for (Iterator i = userCategoriesSet.iterator(); i.hasNext(); ) {
				String category = (String)i.next();
				String itemName = "userCategoryDescription." + category;
				LocalizedString description =
						getUserCategoryDescription(
								portletName,
								itemName,
								category,
								desiredLocales);

				if (description == null) {
					throw new ProducerException(
							"could not get description for category=" +
									category +
									", portletName=" + portletName);
				}

				addResource(description);
				// Recorded by resource name, so a category used by several portlets ends up as a
				// single ItemDescription, the last one recorded.
				addUserCategoryItemDescription(description);
			}

			userCategories =
					(String [])
							userCategoriesSet.toArray(new String[0]);
		}

		return userCategories;
	}

	private Set getUserCategoriesSet(String portletName)
			throws ProducerException {
		Set userCategories = null;
		Map roleMap = (Map)getDPCollectionProperty(portletName,
				"roleMap");
		if (roleMap != null) {
			userCategories = roleMap.keySet();
		}

		return userCategories;
	}

	/**
	 * Union of the categories of all offered portlets; it is null only when the offered set itself
	 * is null.
	 */
	private Set getUserCategoriesSet()
			throws ProducerException {

		Set offeredPortletNames = getOfferedPortletNames();
		Set userCategories = null;
		if (offeredPortletNames != null) {
			userCategories = new HashSet();
			for (Iterator i = offeredPortletNames.iterator(); i.hasNext();) {
				String name = (String)i.next();
				Set ucs = getUserCategoriesSet(name);
				if (ucs != null) {
					userCategories.addAll(ucs);
				}
			}
		}

		return userCategories;
	}

	/**
	 * The values of the channel's "userInfoMap" are the portlet's user attribute names. Each one
	 * the producer's profile map translates is reported by its WSRP name. Any other is reported by
	 * its own name and must have a custom item description, or the request fails. An absent or
	 * empty map returns null.
	 */
	private String [] getUserProfileItems(String portletName,
										  String [] desiredLocales)
			throws ProducerException {

		Map m = (Map)getDPCollectionProperty(portletName, "userInfoMap");
		if (m == null) {
			return null;
		}

		List upis = null;

		if ((m != null) && (m.size() > 0)) {
			upis = new ArrayList();
			Collection portletNames = m.values();

			Map portletMap = profileMapManager.getPortletMap();
			for (Iterator i = portletNames.iterator(); i.hasNext(); ) {
				String pn = (String)i.next();
				String wsrpName = (String)portletMap.get(pn);
				if (wsrpName == null) {
					String itemName =
							CUSTOM_USER_PROFILE_ITEM_DESCRIPTION_PREFIX +
									pn;
					LocalizedString description =
							getCustomUserProfileItemDescription(
									portletName,
									itemName,
									pn,
									desiredLocales);

					if (description == null) {
						throw new ProducerException(
								"could not get description for" +
										" custom user profile item" +
										" pn=" + pn +
										", portletName=" + portletName);
					}

					addResource(description);
					addCustomUserProfileItemDescription(description);
					upis.add(pn);
				} else {
					upis.add(wsrpName);
				}
			}
		}

		if (upis == null) {
			return null;
		} else {
			return (String [])upis.toArray(new String[0]);
		}
	}

	/**
	 * Keyed by resource name, so a repeated item overwrites the earlier entry, leaving one
	 * ItemDescription per item name.
	 */
	private void
	addCustomUserProfileItemDescription(LocalizedString cupid) {
		ItemDescription id = new ItemDescription(
				cupid.getResourceName(),
				cupid,
				null);
		if (customUserProfileItemDescriptionsMap == null) {
			customUserProfileItemDescriptionsMap = new HashMap();
		}
		customUserProfileItemDescriptionsMap.put(
				cupid.getResourceName(),
				id);
	}

	private void
	addUserCategoryItemDescription(LocalizedString ucd) {
		ItemDescription id = new ItemDescription(
				ucd.getResourceName(),
				ucd,
				null);
		if (userCategoryDescriptionsMap == null) {
			userCategoryDescriptionsMap = new HashMap();
		}
		userCategoryDescriptionsMap.put(
				ucd.getResourceName(),
				id);
	}

	/**
	 * Logs the current call stack by throwing and catching an exception; nothing is rethrown.
	 */
	private static void debugStackTrace() {
		try {
			throw new Exception("*** trace ***");
		} catch (Exception e) {
			ISConnection.debug.error("*** trace ***", e);
		}
	}

	/**
	 * Tries the channel's "userInfoDescriptions" map first, then the producer bundle key
	 * customUserProfileItemDescription.<attribute>, then the bundle's generic default. The first
	 * non-null result wins, and every source uses itemName as the resource name.
	 */
	private LocalizedString
	getCustomUserProfileItemDescription(String portletName,
										String itemName,
										String portletUserAttribute,
										String [] desiredLocales)
			throws ProducerException {

		LocalizedString description = null;
		Map upiDescriptions = (Map)getDPCollectionProperty(
				portletName,
				"userInfoDescriptions");
		description = getDescriptionFromDPMap(
				itemName,
				upiDescriptions,
				portletUserAttribute,
				desiredLocales);

		if (description == null) {
			String resourceKey =
					CUSTOM_USER_PROFILE_ITEM_DESCRIPTION_PREFIX +
							portletUserAttribute;
			description = getDescriptionFromResourceBundle(
					itemName,
					resourceKey,
					desiredLocales);
		}

		if (description == null) {
			String resourceKey =
					DEFAULT_CUSTOM_USER_PROFILE_ITEM_DESCRIPTION;
			description = getDescriptionFromResourceBundle(
					itemName,
					resourceKey,
					desiredLocales);
		}

		return description;
	}

	/**
	 * Markup is marked secure only when the channel's "transportGuarantee" is CONFIDENTIAL or
	 * INTEGRAL; an absent or any other value gives false.
	 */
	private Boolean getDefaultSecureMarkup(String portletName)
			throws ProducerException {
		String tg = getDPStringProperty(portletName,
				"transportGuarantee");
		if ((tg != null) &&
				(tg.equals("CONFIDENTIAL") || tg.equals("INTEGRAL"))) {
			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}
	}

	/**
	 * Reads the map filled while portlets were described, so it returns null unless
	 * getOfferedPortlets ran earlier in the same call and found categories.
	 */
	protected ItemDescription [] getUserCategoryDescriptions()
			throws ProducerException {
		if (userCategoryDescriptionsMap == null) {
			return null;
		}

		return (ItemDescription [])
				userCategoryDescriptionsMap.values()
						.toArray(new ItemDescription[0]);
	}

	/**
	 * Java form of the default locale, with underscores; getDefaultLang gives the same value in
	 * XML form.
	 */
	private String getDefaultLocale() {
		String l = Locale.getDefaultLocale().toString();
		return l;
	}

	private String getDefaultLang() {
		String l = toXMLLang(getDefaultLocale());
		return l;
	}

	/**
	 * For example, "en_US" becomes "en-US"; toJavaLocaleString does the reverse.
	 */
	private static String toXMLLang(String javaLang) {
		return javaLang.replace('_', '-');
	}

	private static String toJavaLocaleString(String xmlLang) {
		return xmlLang.replace('-', '_');
	}

	/**
	 * m maps an item name to a map of language to text. Without requested locales, only the
	 * default language is tried. With them, the loop does not stop at a match, so the last
	 * requested locale present wins; for example, requested [fr, de] with both present yields the
	 * de text. Returns null when m, the item's map or a matching text is missing.
	 */
	private LocalizedString getDescriptionFromDPMap(String itemName,
													Map m,
													String name,
													String [] desiredLocales)
			throws ProducerException {
		String desc = null;
		String lang = null;
		if (m != null) {
			Map descriptions = (Map)m.get(name);

			if (descriptions != null) {
				if ((desiredLocales == null) || (desiredLocales.length <= 0)) {
					lang = getDefaultLang();
					desc = (String)descriptions.get(lang);
				} else {
					for (int i = 0; i < desiredLocales.length; i++) {
						if (descriptions.containsKey(desiredLocales[i])) {
							lang = desiredLocales[i];
							desc = (String)descriptions.get(lang);
						}
					}
				}
			}
		}

		if (desc == null) {
			return null;
		}

		LocalizedString description =
				new LocalizedString(lang, itemName, desc);
		return description;
	}

	/**
	 * Looks the key up in the producer's own bundle. Without requested locales the default locale
	 * is used; otherwise the requested locales are tried in order, and the first whose bundle and
	 * key both resolve is returned, labeled with that requested locale. ResourceBundle.getBundle
	 * falls back to parent and default-locale bundles, so a locale with no bundle of its own may
	 * still be answered under its requested label.
	 */
	private LocalizedString getDescriptionFromResourceBundle(String itemName,
															 String key,
															 String [] desiredLocales) {

		LocalizedString description = null;
		if ((desiredLocales == null) || (desiredLocales.length <= 0)) {
			String localeString = getDefaultLocale();
			java.util.Locale locale = Locale.getLocale(localeString);

			ResourceBundle rb = null;
			try {
				rb = ResourceBundle.getBundle(SERVICE_DESCRIPTION_BASENAME,
						locale);
				if (rb != null) {
					String desc = rb.getString(key);
					description =
							new LocalizedString(getDefaultLang(),
									itemName,
									desc);
				}
			} catch (MissingResourceException me) {
			}
		} else {

			for (int i = 0; i < desiredLocales.length; i++) {
				String localeString =
						toJavaLocaleString(desiredLocales[i]);

				java.util.Locale locale = Locale.getLocale(localeString);

				ResourceBundle rb = null;
				try {
					rb = ResourceBundle.getBundle(SERVICE_DESCRIPTION_BASENAME,
							locale);
					if (rb != null) {
						// MissingResourceException, whether from a missing bundle or a missing
						// key, skips to the next locale instead of reaching the break.
						String desc = rb.getString(key);
						description =
								new LocalizedString(desiredLocales[i],
										itemName,
										desc);
						break;
					}
				} catch (MissingResourceException me) {
				}
			}
		}

		return description;
	}

	/**
	 * Tries four sources in order: the directory attribute "iplanet-am-role-description", read
	 * with the category as the entry name and labeled with the default language; then the
	 * channel's "roleDescriptions" map; then the producer bundle key for the category; and finally
	 * the bundle's default category text.
	 */
	private LocalizedString getUserCategoryDescription(String portletName,
													   String itemName,
													   String category,
													   String [] desiredLocales)
			throws ProducerException {

		LocalizedString description = null;
		String desc = isConnection.getStringAttribute(
				category,
				"iplanet-am-role-description");
		if (desc != null) {
			description = new LocalizedString(getDefaultLang(), itemName, desc);
		}

		if (description == null) {
			Map ucds = (Map)getDPCollectionProperty(
					portletName,
					"roleDescriptions");
			description = getDescriptionFromDPMap(
					itemName,
					ucds,
					category,
					desiredLocales);
		}

		if (description == null) {
			String resourceKey =
					USER_CATEGORY_DESCRIPTION_PREFIX + category;
			description = getDescriptionFromResourceBundle(
					itemName,
					resourceKey,
					desiredLocales);
		}

		if (description == null) {
			String resourceKey =
					DEFAULT_USER_CATEGORY_DESCRIPTION;
			description = getDescriptionFromResourceBundle(
					itemName,
					resourceKey,
					desiredLocales);
		}

		return description;
	}

	/**
	 * Adds each element in turn; a null array is ignored.
	 */
	private void addResource(LocalizedString
									 [] lss) {
		if (lss == null) {
			return;
		}
		for (int i = 0; i < lss.length; i++) {
			addResource(lss[i]);
		}
	}

	/**
	 * Groups values by resource name, adding a value only when no existing one has the same
	 * language and text, as checked field by field by containsResource.
	 */
	private void addResource(LocalizedString ls) {
		ResourceValue rv = new ResourceValue(
				ls.getLang(),
				ls.getValue(),
				null);

		String resourceName = ls.getResourceName();
		Set resources = (Set)resourceListMap.get(resourceName);
		if (resources == null) {
			resources = new HashSet();
			resourceListMap.put(resourceName, resources);
		}

		if (! containsResource(resources, rv)) {
			resources.add(rv);
		}
	}

	/**
	 * Registers both the label and the hint under the property's name, so one resource can hold
	 * label and hint values side by side; each is deduplicated by language and text.
	 */
	private void addResource(PropertyDescription pd) {

		LocalizedString label = pd.getLabel();
		if (label != null) {
			ResourceValue rv = new ResourceValue(
					label.getLang(),
					label.getValue(),
					null);

			String resourceName = pd.getName();
			Set resources = (Set)resourceListMap.get(resourceName);
			if (resources == null) {
				resources = new HashSet();
				resourceListMap.put(resourceName, resources);
			}

			if (! containsResource(resources, rv)) {
				resources.add(rv);
			}
		}

		LocalizedString hint = pd.getHint();
		if (hint != null) {
			ResourceValue rv = new ResourceValue(
					hint.getLang(),
					hint.getValue(),
					null);

			String resourceName = pd.getName();
			Set resources = (Set)resourceListMap.get(resourceName);
			if (resources == null) {
				resources = new HashSet();
				resourceListMap.put(resourceName, resources);
			}

			if (! containsResource(resources, rv)) {
				resources.add(rv);
			}
		}
	}

	private ItemDescription []
	getCustomUserProfileItemDescriptions() {
		if (customUserProfileItemDescriptionsMap == null) {
			return null;
		}

		return (ItemDescription [])
				customUserProfileItemDescriptionsMap.values()
						.toArray(new ItemDescription[0]);
	}

	/**
	 * No custom window states or modes are declared, so these entries stay null in the
	 * description.
	 */
	private ItemDescription [] getCustomWindowStateDescriptions() {
		return null;
	}

	private ItemDescription [] getCustomModeDescriptions() {
		return null;
	}

	/**
	 * Consumers are always told that an init cookie is required per user.
	 */
	private CookieProtocol getRequiresInitCookie() {
		return CookieProtocol.fromValue("perUser");
	}

	/**
	 * Converts the cached registration model and keeps one PropertyDescription per name: the one
	 * whose label language ranks earliest in the desired list, where the default language comes
	 * last. When locales are requested, a description whose label or hint language is outside that
	 * list is dropped before ranking. Kept descriptions have their label and hint registered as
	 * resources.
	 */
	protected ModelDescription
	getRegistrationPropertyDescription(String [] desiredLocalesArray)
			throws ProducerException {
		JAXBModelDescription jaxbRPD =
				getJAXBRegistrationPropertyDescription();
		ModelDescription md = WSRPFactory.getModelDescription(jaxbRPD);

		List desiredLocales = getDesiredLocalesList(desiredLocalesArray);
		Map pdMap = new HashMap();
		Map pdLangIndexMap = new HashMap();
		LocalizedString hint = null;
		LocalizedString label = null;
		PropertyDescription mappedPD;
		String name = null;
		int pdLangIndex;

		PropertyDescription [] pds = md.getPropertyDescriptions();

		PropertyDescription pd = null;
		for (int i = 0; i < pds.length; i++) {

			pd = pds[i];
			String pdLang = null;

			if (desiredLocalesArray != null) {

				label = pd.getLabel();
				String labelLang = null;
				if (label != null) {
					labelLang = label.getLang();
					if (! desiredLocales.contains(labelLang)) {
						continue;
					}
				}

				hint = pd.getHint();
				String hintLang = null;
				if (hint != null) {
					hintLang = hint.getLang();
					if (! desiredLocales.contains(hintLang)) {
						continue;
					}
				}

				addResource(pd);
			} else {
				addResource(pd);
			}

			name = pd.getName();
			mappedPD = (PropertyDescription)pdMap.get(name);

			pdLang = null;
			label = pd.getLabel();
			if (label != null) {
				pdLang = label.getLang();
			}

			// An unlabeled description ranks last with MAX_VALUE, so any labeled one in a listed
			// language replaces it. For example, desired [de] with default en gives the list [de,
			// en], and labels en then de for "email" keep de.
			if (pdLang == null) {
				pdLangIndex = Integer.MAX_VALUE;
			} else {
				pdLangIndex = desiredLocales.indexOf(pdLang);
			}

			if (mappedPD == null) {
				// An index of -1, meaning a language outside the list, can only occur when no
				// locales were requested, and such a description is never kept.
				if (pdLangIndex != -1) {
					pdMap.put(name, pd);
				}
			} else {
				String mappedPDLang = null;
				label = mappedPD.getLabel();
				if (label != null) {
					mappedPDLang = label.getLang();
				}

				int mappedPDLangIndex;
				if (mappedPDLang == null) {
					mappedPDLangIndex = Integer.MAX_VALUE;
				} else {
					mappedPDLangIndex = desiredLocales.indexOf(mappedPDLang);
				}

				if ((pdLangIndex != -1) && (pdLangIndex < mappedPDLangIndex)) {
					pdMap.put(name, pd);
				}
			}
		}

		PropertyDescription [] prunedPDs = (PropertyDescription [])
				pdMap.values().toArray(new PropertyDescription[0]);

		// The result order follows the HashMap's values, not the stored order.
		return new ModelDescription(prunedPDs, null, null);
	}

	/**
	 * Collects the distinct languages across all resource values; null when there is no resource
	 * list.
	 */
	protected String [] getLocales(ResourceList resourceList) {
		String [] locales = null;
		if (resourceList != null) {
			Set langs = new HashSet();
			Resource [] resources = resourceList.getResources();
			for (int i = 0; i < resources.length; i++) {
				Resource resource = resources[i];
				ResourceValue [] resourceValues = resource.getValues();
				for (int j = 0; j < resourceValues.length; j++) {
					ResourceValue resourceValue = resourceValues[j];
					String lang = resourceValue.getLang();
					langs.add(lang);
				}
			}
			locales = (String [])langs.toArray(new String[0]);
		}

		return locales;
	}

	/**
	 * Turns resourceListMap into the wire structure, one Resource per name; returns null rather
	 * than an empty list when nothing was added.
	 */
	protected ResourceList getResourceList() {
		ResourceList rl = null;

		int size = resourceListMap.keySet().size();
		if (size > 0) {
			Resource [] rs = new Resource[size];

			int index = 0;
			for (Iterator i = resourceListMap.keySet().iterator(); i.hasNext(); ) {
				String resourceName = (String)i.next();
				Set resourceSet = (Set)resourceListMap.get(resourceName);
				ResourceValue [] rvs = (ResourceValue [])
						resourceSet.toArray(new ResourceValue[0]);

				Resource r = new Resource(resourceName, rvs, null);
				rs[index++] = r;
			}

			rl = new ResourceList(rs, null);
		}

		return rl;
	}

	/**
	 * The offered set is read from the producer's directory entry on each call rather than cached.
	 */
	public Set getOfferedPortletNames() throws ProducerException {
		String producerDN = ProducerDN.getProducerDN(organization,
				instance);
		return isConnection.getAttribute(producerDN,
				"sunPortalWSRPProducerOfferedPortlets");
	}

	/**
	 * Replaces the stored set as a whole.
	 */
	public void setOfferedPortletNames(Set names) throws ProducerException {
		String producerDN = ProducerDN.getProducerDN(organization,
				instance);
		isConnection.setAttribute(producerDN,
				"sunPortalWSRPProducerOfferedPortlets",
				names);
	}

	/**
	 * Converts the description to its JAXB form, appends it to the cached model, and writes the
	 * whole model back to the directory.
	 */
	public void addRegistrationPropertyDescription(PropertyDescription pd)
			throws ProducerException {
		JAXBPropertyDescriptionType jaxbPD = null;
		try {
			jaxbPD = WSRPFactory.getInstance().
					getJAXBPropertyDescription(pd);
		} catch (WSRPException we) {
			throw new ProducerException(we);
		}

		getJAXBRegistrationPropertyDescription().getPropertyDescriptions().
				add(jaxbPD);
		storeJAXBRegistrationPropertyDescription();
	}

	public void removeRegistrationPropertyDescriptions(Set names)
			throws ProducerException {
		// Matches are collected first and removed in a second pass, because removing from the live
		// list inside its own iterator loop would typically throw ConcurrentModificationException.
		Set toRemove = new HashSet();
		for (Iterator i = getJAXBRegistrationPropertyDescription().getPropertyDescriptions().
				iterator(); i.hasNext(); ) {
			JAXBPropertyDescriptionType jaxbPD =
					(JAXBPropertyDescriptionType)i.next();
			if (names.contains(jaxbPD.getName())) {
				toRemove.add(jaxbPD);
			}
		}

		for (Iterator i = toRemove.iterator(); i.hasNext(); ) {
			JAXBPropertyDescriptionType jaxbPD =
					(JAXBPropertyDescriptionType)i.next();
			getJAXBRegistrationPropertyDescription().getPropertyDescriptions().
					remove(jaxbPD);
		}

		// The model is stored even when no name matched.
		storeJAXBRegistrationPropertyDescription();
	}

	/**
	 * Synchronized so that concurrent first uses on one instance parse the directory XML once; an
	 * empty or missing attribute starts from a new empty model.
	 */
	private
	synchronized JAXBModelDescription getJAXBRegistrationPropertyDescription()
			throws ProducerException {
		if (jaxbRegistrationPropertyDescription == null) {
			String dn =
					ProducerDN.getProducerDN(organization, instance);
			String xml = isConnection.getStringAttribute(
					dn,
					"sunPortalWSRPProducerRegistrationPropertyDescription");

			try {
				if ((xml != null) && (xml.length() > 0)) {
					jaxbRegistrationPropertyDescription =
							WSRPFactory.getInstance().
									getJAXBModelDescription(xml);
				} else {
					jaxbRegistrationPropertyDescription =
							WSRPFactory.getInstance().
									getObjectFactory().
									createJAXBModelDescription();
				}
			} catch (WSRPException we) {
				throw new ProducerException(we);
			} catch (JAXBException je) {
				throw new ProducerException(je);
			}
		}

		return jaxbRegistrationPropertyDescription;
	}

	/**
	 * Serializes the cached model, loading it first if needed, and overwrites the directory
	 * attribute with the result.
	 */
	private void storeJAXBRegistrationPropertyDescription()
			throws ProducerException {
		String s = null;
		try {
			s = WSRPFactory.getInstance().
					getJAXBXML(getJAXBRegistrationPropertyDescription(), true);
		} catch (WSRPException we) {
			throw new ProducerException(we);
		}

		String dn = ProducerDN.getProducerDN(organization, instance);
		isConnection.setStringAttribute(
				dn,
				"sunPortalWSRPProducerRegistrationPropertyDescription",
				s);
	}

	/**
	 * Linear scan comparing the language and value strings, returning true at the first match.
	 */
	public boolean containsResource(Set resources, ResourceValue resourceValue) {
		boolean rtn = false;
		for (Iterator i = resources.iterator(); i.hasNext();) {
			ResourceValue rv = (ResourceValue) i.next();
			if (rv.getLang().equals(resourceValue.getLang()) && rv.getValue().equals(resourceValue.getValue())) {
				rtn = true;
				break;
			}
		}


		return rtn;
	}

}
