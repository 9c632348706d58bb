import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Builds help links and opens help windows for an applet. Relative help paths resolve under
 * /docs/<locale>/online_help/. Absolute URLs are used as given.
 */
public class AppHelp {

	private final String _IDENT = "AppHelp";
        private final boolean _debug = false;

	/**
	 * Locale to run in, based on the usual locales known to Java
	 */
        private String _locale = null;


	/** 
	 * Frame name of new help window
	 */
        private static String _TARGET = "wthelp";

	/** 
	 * Attributes of help window to open (used with window.open)
	 */
        private final int _WIDTH = 600;
        private final int _HEIGHT = 400;


        private final int _IDENT_HREF = 1;	// given HTML identifier is an href
        private final int _IDENT_REL = 2;	// given HTML identifier is relative

        /** 
	 * path to identify an HTML file (used with getHTMLHelpLink)
	 */
	public final int PATH_RELATIVE = 1;
	public final int PATH_ABSOLUTE = 2;

        public AppHelp(String locale) {
            _locale = locale;
        }


        private void debug(String msg) {
            if (_debug)
		System.err.println(_IDENT+" : "+msg);
	}

	
	// Get an HTML link for a local help file
	public String getHTMLHelpLink(String path, String linkName) {

		// Relative is the default, so path is taken as a file under the locale's online_help
		// directory.
		return getHTMLHelpLink(path, PATH_RELATIVE, linkName);

	}



	// get HTML link for any file - identify as a relative local file 
	// (under online_help dir for the locale) or an absolute URL
	public String getHTMLHelpLink(String path, int pathType, String linkName) {

	    try {
		String href = null;

		// prepend /docs/[locale]/online_help/ if this is a local, relative file
		if (pathType == PATH_RELATIVE) {
		    // With no applet the href is server-relative, e.g. locale "en" and "index.html" give
		    // "/docs/en/online_help/index.html".
		    href = getHref(null, path);
		}
		else {
		    href = path;
		}

		String jsOpen = getJSOnClick(href);
		jsOpen += "return false;";	// prevents the link itself from being followed

		// Neither href nor linkName is escaped, so both must be free of double quotes. href also
		// lands inside a single-quoted JavaScript string in jsOpen.
		String helpLink = "<A HREF=\""+href+"\" target=\""+_TARGET+"\"" + 
                                  " onClick=\""+jsOpen+"\">"+
				  linkName+"</a>";

		return helpLink;
		
	    } catch(Exception e) {

		e.printStackTrace();

		// Any failure yields null instead of a link, so callers must handle null.
		return null;

	    }

	}


// Construct the href for this relative help file

	public String getHref(Applet applet, String relative) throws MalformedURLException
	{

	    URL url;
	    String file = "/docs/"+_locale+"/online_help/"+relative;

	    if (applet == null) {

		return file;

	    } else {

		// applet's codebase URL
                url = applet.getCodeBase();

		String codeBase = url.toString();

	    // find the last occurrence of "://"; the first "/" after it ends the
	    // server part ("NNN" is the host and port)
	    // http://NNN/netfile
	    // https://NNN/netfile

	    int slashes = 0; int i=0;

	    while ((i = codeBase.indexOf("://", slashes + 1)) != -1) { slashes = i; }

	    // If no "/" follows the host, lastSlash is -1 and substring throws. appletOpenHelpWinRel
	    // catches and prints that.
	    int lastSlash = codeBase.indexOf("/", slashes + 3);
	    String docBase = codeBase.substring(0, lastSlash);

	    String href = docBase + file;

		return href;

	    }

	}


	private String getJSOnClick(String href) {

	    // Opens or reuses the window named by _TARGET, then focuses it. The link's target
	    // attribute names the same window.
	    String jsOpen = "javascript: var helpWin = window.open('" + href + "', '" + _TARGET +
		"', 'width=" + _WIDTH + ",height=" + _HEIGHT + "," +
		"hotkeys=no,status=no,resizable=yes," +
		"scrollbars=yes,toolbar=yes'); helpWin.focus();";

	    return jsOpen;

	}

	// try to open javascript window --  return null is failure
	private Object jsOpenHelpWin(Applet applet, String jsOpen) throws JSException {


	    Object result = null;
	    JSObject jsroot = JSObject.getWindow(applet);
	    result = jsroot.eval(jsOpen);
	    return result;

	}


	private void showDocument(Applet applet, String href)
	    throws MalformedURLException
	{

	    URL url; 

	    url = new URL (href);

	    applet.getAppletContext().showDocument(url, _TARGET);

	    return;

	}

	/**
	 * Opens a browser window containing a particular help file.
	 * We try first to open the window from javascript.  If that
	 * fails we just use applet.showDocument.
	 *
	 * @param applet Applet that is requesting the help file.
	 * It is used for both javascript and showDocument.
	 * @param href Full URI of the file to show src 
	 * @param jsOpen Javascript string to open the window
	 */
	private void appletOpenHelpWin(Applet applet, String href, String jsOpen) {

	    try {

		try {
		    
		    Object result = jsOpenHelpWin(applet, jsOpen);

		    // Only a null result from eval falls back to showDocument. Any other value counts as
		    // success.
		    if (result == null) {

			showDocument(applet, href);

		    }

		} catch (JSException jse) {

		    jse.printStackTrace();

		    // A MalformedURLException from either showDocument call is caught by the outer try.
		    showDocument(applet, href);

		}

	    } catch (MalformedURLException mue) {

		mue.printStackTrace();

	    }

	}

	private void appletOpenHelpWinRel (Applet applet, String relative) {

	    try {

		String href = getHref(applet, relative);

		String jsOpen = getJSOnClick(href);

		appletOpenHelpWin(applet, href, jsOpen);

	    } catch (Exception e) {

		e.printStackTrace();

	    }


	    return;

	}
	
	// open a URL in a new window (e.g. portal help files)
	public void appletOpenHelpWinHref (Applet applet, String href) {

	    try {

		String jsOpen = getJSOnClick(href);

		appletOpenHelpWin(applet, href, jsOpen);

	    } catch (Exception e) {

		e.printStackTrace();

	    }


	    return;

	}
	
	
	// try to open javascript help window 
	private void appletOpenHelpWin (Applet applet, String ident, int identType) {


	    // Any other identType is ignored and nothing opens.
	    if (identType == _IDENT_REL) {

		appletOpenHelpWinRel(applet, ident);

	    } else if (identType == _IDENT_HREF) {

		appletOpenHelpWinHref(applet, ident);

	    }

	    return;

	}


	/**
	 * Opens a help window 
	 * Determines whether href is local file or web page then calls appropriate wrapper
	 */
	public void appletOpenHelpWin(Applet applet, String ident) {
		
	    // Both "http" and "https" prefixes count as absolute. Any other ident, even one naming a
	    // file starting with "http", would be misread. ident must not be null.
	    if (ident.startsWith("http")) {
		appletOpenHelpWin(applet, ident, _IDENT_HREF);
	    } else {
		appletOpenHelpWin(applet, ident, _IDENT_REL);
	    }
	    
	}




}
