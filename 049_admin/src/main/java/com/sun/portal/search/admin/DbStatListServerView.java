package com.sun.portal.search.admin;

import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.RequestHandlingTiledViewBase;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.search.admin.model.DbStatModelImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each tile shows one server link and its RD counter. Values are read in order from the model
 * owned by the parent DbStatListDBView.
 */
public class DbStatListServerView extends RequestHandlingTiledViewBase implements TiledView, RequestHandler {

    private static Logger debugLogger = PortalLogger.getLogger(DbStatListServerView.class);

    public static final String DBSTAT_SERVER_HREF    = "DbStatServerHref";
    public static final String DBSTAT_SERVER_NB_RD   = "DbStatServerNbRd";

    public DbStatListServerView(View parent, String name) {
	super(parent, name);
	try {
	    // Caps the list at 1000 rows, so servers past that count are not shown. A failure here is
	    // only logged, so the view is still built.
	    setMaxDisplayTiles(1000);
	    registerChildren();
	} catch (Exception e) {
	    debugLogger.log(Level.INFO, "PSSH_CSPSA0010", e.getMessage());
	}
    }


    /**
     * This method is called to register children
     * of this view
     */
    protected void registerChildren() {
	registerChild(DBSTAT_SERVER_HREF, StaticTextField.class);
	registerChild(DBSTAT_SERVER_NB_RD, StaticTextField.class);
    }


    /**
     * This method is called by the framework JATO to
     * instantiate child on demand
     *
     * @param  name    name of the child
     *
     * @return View obejct for the given name
     */
    protected View createChild(String name) {
	if (name.equals(DBSTAT_SERVER_HREF)) {
	    StaticTextField child = new StaticTextField(this, 
							DBSTAT_SERVER_HREF, "http://www.gnu.org:80");
	    if( child == null )
	       debugLogger.finer("PSSH_CSPSA0033");
	    return child;
	} else if (name.equals(DBSTAT_SERVER_NB_RD)) {
	    StaticTextField child = new StaticTextField(this, 
							DBSTAT_SERVER_NB_RD, "2");
	    if( child == null )
	       debugLogger.finer("PSSH_CSPSA0034");
	    return child;
	} else {
	    debugLogger.log(Level.INFO, "PSSH_CSPSA0002", name);
	    throw new IllegalArgumentException("Invalid child name [" 
					       + name + "]");
	}
    }


    /*
     * This method gets called at the begining of the Tiled View
     * display
     *
     * @param event  requst invovation event for the beginDisplay
     *
     * @exception ModelControlException if we can not access the model
     */
    public void beginDisplay(DisplayEvent event) 
	throws ModelControlException { 

	DbStatModelImpl dbModel = getDbStatModel(); 
	setPrimaryModel(dbModel);
  
        if (getPrimaryModel()==null) {
	    debugLogger.info("PSSH_CSPSA0023");
	    throw new ModelControlException("DbStatModel Primary model is null");
	}
	try {
 	    // The model size sets how many tiles the framework walks. It is set before
 	    // super.beginDisplay so the count applies to this display.
 	    getPrimaryModel().setSize(dbModel.nbServers());
	    super.beginDisplay(event);
	    // reset	
	    resetTileIndex();
	    // Rewinds the model's server cursor so each display starts again at the first server. Any
	    // exception in this block is logged and not rethrown, so the page still renders.
	    dbModel.resetServers();

	} catch (Exception e) {
	    debugLogger.log(Level.INFO, "PSSH_CSPSA0010", e.getMessage());
	}
    }
    
    /** 
     * This method is called before every row is displayed. It fills
     * the row with the next server link and its RD counter.
     * 
     * @return true to display this row, false otherwise
     */
    public boolean nextTile() 
	throws ModelControlException {
	boolean movedToRow;
	DbStatModelImpl dbModel = null;

	try {
	    // parent bean's job
	    movedToRow = super.nextTile();

	    if (!movedToRow)
		return movedToRow;

	    // check in the Model for a remaining server
	    dbModel = getDbStatModel();
	    // Ends the rows early if the model has fewer servers left than there are tiles.
	    if (!dbModel.hasMoreServer())
		return false;

	    // set the server hyperlink
	    String serverHref = dbModel.nextServerHref();
	    // The href is read before the RD counter, giving one pair per tile.
	    setDisplayFieldValue(DBSTAT_SERVER_HREF, 
				 serverHref);
	    
	    // set the RD counter value
	    String rdCounter = dbModel.nextServerRDCounter();
	    setDisplayFieldValue(DBSTAT_SERVER_NB_RD, 
				 rdCounter);
	} catch (Exception e) {
	    debugLogger.log(Level.INFO, "PSSH_CSPSA0010", e.getMessage());
	    // Any failure ends the listing at this row instead of propagating.
	    return false;
	}
	return true;
    }

    public DbStatModelImpl getDbStatModel() 
    {
	// Assumes the parent is a DbStatListDBView; any other parent throws ClassCastException.
	DbStatListDBView dbView = (DbStatListDBView) getParent();
	return (dbView.getDbStatModel());
    }
}
