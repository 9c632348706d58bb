package com.sun.portal.search.admin;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.search.admin.model.DbStatModel;

import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DbStatViewBean is the ViewBean for the database statistics page.
 * This ViewBean contains the TiledView for the list of databases.
 */
public class DbStatViewBean extends CSViewBeanBase {

    public static final String DEFAULT_DISPLAY_URL = "/ps/searchadmin/DbStat.jsp";
    
    public static final String PAGE_NAME = "DbStat";


    // All view child constants
    public static final String DBSTAT_LIST_DB_VIEW    = "DbStatListDBView";
    
    // Statics STATEs properties
    private static Properties stateProperties = new Properties();

    /** The admin message properties */
    private static ResourceBundle adminMsgs;

    /** The database statistics model */
    private DbStatModel dbStatModel = null;
 
    /** Obtain a handle to standard log facility */
    private static Logger debugLogger = PortalLogger.getLogger(DbStatViewBean.class);

    static {
         // Get the resource bundle
        try {
            // If the bundle is missing, adminMsgs stays null and only a log entry records it.
            // Class loading still completes.
            adminMsgs = ResourceBundle.getBundle("searchadminmsgs");
        } catch (MissingResourceException mrex) {
            debugLogger.log(Level.INFO, "PSSH_CSPSA0014", "searchadminmsgs");
        }
    }

    /**
     * default constructor
     */
    public DbStatViewBean() {
        // PAGE_NAME is the name this view bean is registered under in the base class.
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }


    /**
     * This method registers all view children.
     */
    protected void registerChildren()  {
        // Children for ListDB  view
        registerChild(DBSTAT_LIST_DB_VIEW, DbStatListDBView.class);
    }

    /**
     * This method creaets given child
     *
     * @param name name of the child to created
     * @return View object for the given name
     */
    protected View createChild(String name)    {
        // Children the base class can create are returned first. Only names it does not know fall
        // through to this page's own children.
        View child = super.createChild(name);
	if (child != null)
	    return child;

	if (name.equals(DBSTAT_LIST_DB_VIEW)) {
	    child = new DbStatListDBView(this, DBSTAT_LIST_DB_VIEW);
	    if( child == null )
		debugLogger.finer("PSSH_CSPSA0035");
        } else {
            debugLogger.log(Level.INFO, "PSSH_CSPSA0002", name);
            // Unregistered names fail at once instead of returning null.
            throw new IllegalArgumentException("Invalid child name [" + name + "]");
        }
        return child;
    }

    /**
     * Returns jsp url
     *
     * @return jsp url
     */
    public String getDisplayURL() {
        // Always returns the fixed JSP path, whatever setDefaultDisplayURL was given.
        return DEFAULT_DISPLAY_URL;
    }

    /**
     * This method is called for beginDisplay and before display
     * event is handled
     *
     * @param  event  request invocation event for the beginDisplay
     */
    public void beginDisplay(DisplayEvent event) { 
        // This override sets only the page encoding before the page renders.
        setPageEncoding();
    }
}
