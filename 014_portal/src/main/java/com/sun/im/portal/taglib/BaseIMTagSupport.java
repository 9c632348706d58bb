/*
 * Shared base for the IM JSP tags: subclasses compute a value in doStartTag and pass it to
 * processResult, which either stores it under the id attribute in the chosen scope or prints it to
 * the page. Parameters beginning with "$" name page-context attributes and are resolved through
 * findAttribute. The channel's IMProvider is read from the page attribute "JSPProvider" and
 * supplies the collaboration session, username and token. Secure mode and the two secure ports are
 * cached as page attributes, so on a given page the user's netlet rule is read only when neither
 * port attribute is set yet.
 */
package com.sun.im.portal.taglib;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.im.portal.provider.IMProvider;
import com.sun.im.portal.util.NetletRule;
import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.portal.providers.jsp.JSPProvider;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

public class BaseIMTagSupport extends TagSupport {
 // Special prefix for parameter name if it is to treated as a context variable
    private static final String VARIABLE_PREFIX = "$";
    private static final String SECURE_MODE = "secureMode";

    private static final String SECURE_DOWNLOAD_PORT = "secureDownloadPort";
    private static final String SECURE_PORT = "securePort";

    /**
     * Attribute name for the result; while it is null, processResult writes the result to the page
     * output instead.
     */
    protected String mId = null;
    /**
     * Scope used together with mId; it stays PAGE_SCOPE unless setScope receives a recognized
     * name.
     */
    protected int mScope = PageContext.PAGE_SCOPE;
    
    public void setId (String id) {
        if (id != null && id.length() > 0)
            mId = id;
    }
    
    /**
     * Matching ignores case, so "Session" selects SESSION_SCOPE; null or any unknown word such as
     * "global" leaves the current scope unchanged.
     */
    public void setScope (String s) {
        if (s != null) {
            if (s.equalsIgnoreCase("request"))
                mScope = PageContext.REQUEST_SCOPE;
            else if (s.equalsIgnoreCase("session"))
                mScope = PageContext.SESSION_SCOPE;
            else if (s.equalsIgnoreCase("application"))
                mScope = PageContext.APPLICATION_SCOPE;
        }
    }
 
    
    protected void processResult(Object result) throws IMTaglibException {        
        if (mId != null) {
            // A null result removes the attribute, so no value from an earlier call with the same
            // id stays behind.
            if (result != null)
                pageContext.setAttribute(mId, result, mScope);
            else
                pageContext.removeAttribute(mId, mScope);
        }
        else {
            try {
                // With no id the value's string form is written to the page; a null result prints
                // "null".
                pageContext.getOut().print(result);
            } catch (IOException e) {
                throw new IMTaglibException(e);
            }
        }
    }
    
    protected boolean isContextVariable(String parameter) {
        if (parameter != null)
            return parameter.startsWith(VARIABLE_PREFIX);
        
        return false;
    }
    
    /**
     * For "$contact" this returns the "contact" attribute found through findAttribute, which
     * searches page, request, session and then application scope; a missing attribute throws
     * UNDEFINED_PARAMETER, and any other string, or null, is returned unchanged.
     */
    protected Object resolveParameter(String parameter) throws IMTaglibException {
        if (isContextVariable(parameter)) {
            String variableName = parameter.substring(VARIABLE_PREFIX.length());
            Object obj = pageContext.findAttribute(variableName);
            if (obj == null)
                throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, variableName);
            return obj;
        }
        else
            return parameter;
    } 
    
    /**
     * Strips the "$" prefix without any lookup, so "$x" gives "x"; other strings are returned as
     * given.
     */
    protected String getVariable(String parameter) {
        if (isContextVariable(parameter)) {
            return parameter.substring(VARIABLE_PREFIX.length());
        }
        else
            return parameter;
    } 


    
    // convenience method to access the provider of this channel
    protected IMProvider getProvider() {
        return (IMProvider) pageContext.getAttribute("JSPProvider"); 
    }
     
    protected CollaborationSession getCollaborationSession() 
        throws IMTaglibException, CollaborationException {
        try {
	    return getProvider().getCollaborationSession((HttpServletRequest) pageContext.getRequest()); 
	} catch(CollaborationException ce) {
	    // CollaborationException passes through unchanged so callers can handle it apart from
	    // other failures, which become IMTaglibException.
	    throw ce;
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }
    
    public String getUsername() throws IMTaglibException {
        try {
	    return getProvider().getUsername(); 
	} catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }
    
    public String getToken() throws IMTaglibException {
    
        try {
	    return getProvider().getToken((HttpServletRequest) pageContext.getRequest()); 
	} catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }

    /**
     * The answer is cached as a page attribute, so later calls on the same page do not read the
     * request again.
     */
    protected boolean getSecureMode() throws IMTaglibException {
	Object sm;
	if ((sm = pageContext.getAttribute(SECURE_MODE)) != null)
	    return ((Boolean) sm).booleanValue();
 
 	try {
	    HttpServletRequest request = (HttpServletRequest)
		pageContext.getRequest();
	    String secure = request.getParameter("secure");
	    // Only the exact value "yes" enables secure mode; "YES", "true" or a missing parameter all
	    // give false.
	    if (secure != null && secure.equals("yes")) {
		pageContext.setAttribute(SECURE_MODE, Boolean.TRUE);
		return true;
	    }
	    pageContext.setAttribute(SECURE_MODE, Boolean.FALSE);
	    return false;
	} catch (Exception e) {
	    throw new IMTaglibException(e);
	}
    }

    protected String getSecureDownloadPort() throws IMTaglibException {
	Object v;
	if ((v = pageContext.getAttribute(SECURE_DOWNLOAD_PORT)) != null) {
	    return (String) v;
	}

	// Sets both port attributes as a side effect and throws if the rule cannot be read, so the
	// lookup below runs only after both were stored.
	getIMNetletRule();

	return (String) pageContext.getAttribute(SECURE_DOWNLOAD_PORT);
    }

    protected String getSecureIMPort() throws IMTaglibException {
	Object v;
	if ((v = pageContext.getAttribute(SECURE_PORT)) != null) {
	    return (String) v;
	}

	getIMNetletRule();

	return (String) pageContext.getAttribute(SECURE_PORT);
    }
    
    

    /**
     * Builds an SSO token from the request, reads the user's netlet rules and takes the first one
     * starting with the channel's netletRule property plus "|". Fields are separated by "|": the
     * third is either "true", meaning the user's default port attribute is used, or text whose
     * part before ":" is the download port; the part before ":" in the fourth field is the IM
     * port. For example "r|a|7000:b|9000:c" gives download port 7000 and IM port 9000.
     */
    private void getIMNetletRule() throws IMTaglibException {
	try {
	    String secureIMPort = "";
	    String secureDownloadPort = "";

	    SSOToken token = SSOTokenManager.getInstance().createSSOToken(
		(HttpServletRequest) pageContext.getRequest());
	    AMStoreConnection connection = new AMStoreConnection(token);
	    AMUser user =
		connection.getUser(token.getPrincipal().getName());


	    Set rules = user.getAttribute(NetletRule.NETLET_RULE);
	    JSPProvider p = getProvider();
	    String ruleName = p.getStringProperty("netletRule");
	    // The trailing "|" stops a rule named "im" from matching a rule named "im2".
	    String rulePrefix = ruleName + "|";
	    String strRule = "";
	    boolean found = false;
	    for (Iterator i = rules.iterator(); i.hasNext(); ) {
		strRule = (String) i.next();
		if (strRule.startsWith(rulePrefix)) {
		    found = true;
		    break;
		}
	    }

	    // This exception is caught by the handler below and wrapped in a second IMTaglibException.
	    if (!found) {
		throw new IMTaglibException(
		    "Undefined netletRule (" + ruleName + ") in channel " +
		    p.getName());
	    }

	    StringTokenizer st =
		new StringTokenizer(strRule, "|");
	    // Too few fields make nextToken throw NoSuchElementException, which is also wrapped in
	    // IMTaglibException.
	    st.nextToken();  // skip the rule name
	    st.nextToken();  // skip the second field
	    String downloadinfo = st.nextToken();
	    if (downloadinfo.equals("true")) {
		secureDownloadPort =
		    user.getStringAttribute(NetletRule.NETLET_DEFAULT_PORT);
	    } else {
		StringTokenizer st1 = new StringTokenizer(downloadinfo,
		    ":");
		secureDownloadPort = st1.nextToken();
	    }
	    String ruleinfo = st.nextToken();
	    StringTokenizer st2 = new StringTokenizer(ruleinfo,
		":");
	    secureIMPort = st2.nextToken();
	
	    // Both values are stored in page scope, where getSecureIMPort and getSecureDownloadPort
	    // look first on later calls.
	    pageContext.setAttribute(SECURE_PORT, secureIMPort);
	    pageContext.setAttribute(SECURE_DOWNLOAD_PORT, secureDownloadPort);
	    return;
	} catch (Exception e) {
	    throw new IMTaglibException(e);
	}
    }
 
    /**
     * Ignores case, so "TRUE" and "True" give true; null or any other text gives false.
     */
    static boolean toBoolean(String name) {
	return (name != null && name.toLowerCase().equals("true"));
    }
}
