package com.sun.portal.search.admin;

import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.RequestHandlingTiledViewBase;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.event.TiledViewRequestInvocationEvent;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.search.robot.FilterLog;

/**
 * This class contains the definition of the view elements presented
 * in the Reasons list. It's a TiledView, where every Row represent 
 * a link in the Filter section.
 */
public class ExReasonListView 
    extends RequestHandlingTiledViewBase 
    implements TiledView,  RequestHandler {
    
    // View constants
    public static final String TOTAL_TEXT = "SubTotal";
    public static final String REASON_HREF = "ReasonLink";
    public static final String REASON_TEXT = "ReasonText";

    /** Reasons */
    private String[] reasons = null;

    /** FilterLog */
    private FilterLog flog = null;

    /** Selected Index */
    private int selectedIndex = -1;
    
    /**
     * Creates a view of the Reason list
     * @param parent reference to parent for this view
     * @param name name of the view
     */
    public ExReasonListView(View parent, String name) {
        super(parent, name);
        // The default dataset model serves only as a row counter; beginDisplay sets its size from
        // the filter log.
        setPrimaryModel((DatasetModel) this.getDefaultModel());
        registerChildren();
    }

    /**
     * This method registers with the container view all the view
     * elemetns that this component relies upon. These
     * elemtns will be instantiated on demand by the
     * container view, and NOT by ExReasonListView.
     */
    protected void registerChildren() {
        registerChild (REASON_HREF, HREF.class);
        registerChild (TOTAL_TEXT, StaticTextField.class);
        registerChild (REASON_TEXT, StaticTextField.class);
    }

    /**
     * This method instantiate the child when
     * enough information is present to construct its
     * value. kind of lazy initialization
     * Called by the runtime framework.
     * @param name the name of the child view
     * @return the child view
     */
    protected View createChild (String name) {
        if (name.equals(TOTAL_TEXT)) {	
            return new StaticTextField (this, TOTAL_TEXT, "");
        } else if (name.equals(REASON_HREF)) {
            return new HREF (this, REASON_HREF, "");
        } else if (name.equals(REASON_TEXT)) {
            return new StaticTextField (this, REASON_TEXT, "");
        } else {
            throw new IllegalArgumentException( "Invalid child name [" + name + "]" );
        }
    }

    /**
     * Called at the start of the display. It set the model&
     * reset the tile index
     * @param event the display event
     * @exception ModelControlException model control exception
     */
    public void beginDisplay (DisplayEvent event) throws ModelControlException {
	// Assumes this view sits in an ExcludedURLsViewBean, the source of the filter log.
	ExcludedURLsViewBean parent = (ExcludedURLsViewBean) this.getParentViewBean();
        flog = parent.getFilterLog();
        
        // With no filter log or no reasons, the size is not set and the model keeps whatever size
        // it had.
        if (flog != null) {
            reasons = flog.getReasons();
            
            if (reasons != null)
                getPrimaryModel().setSize(reasons.length);
        }
        
        // Rewinds so the first tile shows reason 0.
        resetTileIndex();
    }

    /**
     * This method is called before every row is displayed. It fills
     * the row with the reason link, its text and its subtotal.
     * @return true to display this row
     * @exception ModelControlException model control exception
     */
    public boolean nextTile() throws ModelControlException {
        boolean movedToRow = super.nextTile();
        
        if (movedToRow) {
            int index = getTileIndex();
            // The link's value is the row index, which comes back as the tile number when the link
            // is clicked.
            setDisplayFieldValue(REASON_HREF, index);
            // reasons and flog are filled in beginDisplay, so this relies on beginDisplay having
            // run first in the same request.
            setDisplayFieldValue(REASON_TEXT, reasons[index]);
            setDisplayFieldValue(TOTAL_TEXT, flog.getReasonSubTotal(reasons[index]));
        }
            
        return movedToRow;
    }

    /**
     * Handle the event after a reason link has been clicked.
     * @param event the request invocation event
     * @exception ModelControlException model control exception
     */
    public void handleReasonLinkRequest (RequestInvocationEvent event) throws ModelControlException {
        TiledViewRequestInvocationEvent tiledEvent = (TiledViewRequestInvocationEvent)event;
        // The clicked row is stored before forwarding, so the parent page can read it through
        // getSelectedIndex while redisplaying.
        selectedIndex = tiledEvent.getTileNumber();
        ViewBean pvb = this.getParentViewBean();
        pvb.forwardTo(getRequestContext());
    }

    /**
     * Get selected index
     * @return the selected index
     */
    public int getSelectedIndex() {
        // -1 until a reason link has been clicked.
        return selectedIndex;
    }
}
