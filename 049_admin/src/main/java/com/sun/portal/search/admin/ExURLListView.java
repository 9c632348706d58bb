package com.sun.portal.search.admin;

import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TiledViewBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.search.robot.FilterLog;

import java.util.ArrayList;

/**
 * This class contains the definition of the view elements presented
 * in the FilteredURL list. It's a TiledView, where every Row represent 
 * a url in the Filter section.
 */
public class ExURLListView 
    extends TiledViewBase 
    implements TiledView {
    
    // View constants
    public static final String FILTEREDURL_TEXT = "FilteredURL";
                      
    /** filter log */
    private FilterLog flog = null;

    /** filtered URL */
    private ArrayList filteredURL = null;
    
    /**
     * Creates a view of the filtered URL list
     * @param parent reference to parent for the view
     * @param name name of the view
     */
    public ExURLListView(View parent, String name) {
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
     *container view, and NOT by ExURLListView.
     */
    protected void registerChildren() {
        registerChild(FILTEREDURL_TEXT, StaticTextField.class);
    }

    /**
     * This method instantiate the child when
     * enough information is present to construct its
     * value. kind of lazy initialization
     * Called by the runtime framework.
     * @param name the name of the child view
     * @return the child view
     */
    protected View createChild(String name) {
        if (name.equals(FILTEREDURL_TEXT)) {
            return new StaticTextField(this, FILTEREDURL_TEXT, "");
        }
        else {
            throw new IllegalArgumentException( "Invalid child name [" + name + "]" );
        }
    }

    /**
     * Called at the start of the display. It set the model&
     * reset the tile index
     * @param event the display event
     * @exception ModelControlException model control exception
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
	// Assumes this view sits in an ExcludedURLsViewBean, the source of the filter log.
	ExcludedURLsViewBean parent = (ExcludedURLsViewBean) this.getParentViewBean();
        flog = parent.getFilterLog();
        
        // With no filter log or no URL list, the size is not set and the model keeps whatever size
        // it had.
        if (flog != null) {
            filteredURL = flog.getFilteredURL();
            
            if (filteredURL != null) {
                // One tile per filtered URL; for example, 3 URLs give tiles 0, 1 and 2.
                getPrimaryModel().setSize(filteredURL.size());
            }
        }
        
        resetTileIndex();
    }

    /**
     * This method is called before every row is displayed. It fills
     * the row with the next filtered URL.
     * @return true to display this row
     * @exception ModelControlException model control exception
     */
    public boolean nextTile () throws ModelControlException {
        boolean movedToRow = super.nextTile();
        
        if (movedToRow) {
            int index = getTileIndex();
            // filteredURL is filled in beginDisplay, and each element is cast to String, so the
            // list must hold only strings.
            setDisplayFieldValue(FILTEREDURL_TEXT, (String) filteredURL.get(index));
        }
        
        return movedToRow;
    }
}
