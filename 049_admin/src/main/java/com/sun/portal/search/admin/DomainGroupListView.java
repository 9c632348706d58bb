package com.sun.portal.search.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.model.ModelExecutionContext;
import com.iplanet.jato.model.ModelExecutionContextBase;
import com.iplanet.jato.view.RequestHandlingTiledViewBase;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.event.TiledViewRequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.search.admin.model.DomainGroupListModel;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains the definition of the view elements presented in the
 * Domain list. It's a TiledView, where every Row represent a domain rule.
 */
public class DomainGroupListView 
    extends RequestHandlingTiledViewBase 
    implements TiledView,  RequestHandler {
    
    // View constants
    public static final String DOMAIN_TEXT = "DomainAlias";
    public static final String DEL_DOMAIN_BUTTON = "DelDomain";
    public static final String DEL_CHECKBOX = "Delete";

    /**
     * Public and assigned from outside this class; it stays null until then. It is passed to the
     * model on retrieve.
     */
    public String rulesetID = null;
    
    /** The debug logger */
    private static Logger debugLogger = PortalLogger.getLogger(DomainGroupListView.class);

    /**
     * Creates a view of the domain list
     * @param parent reference to parent for the view
     * @param name name of the view
     */
    public DomainGroupListView(View parent, String name) {
        super(parent, name);
        // The primary model is given by class here; beginDisplay refuses to render without it.
        setPrimaryModelClass(DomainGroupListModel.class);
        registerChildren();
    }

    /**
     * This method registers with the container view all the view
     * elemetns that this component relies upon. These
     * elemtns will be instantiated on demand by the
     *container view, and NOT by DomainGroupListView.
     */
    protected void registerChildren() {
        registerChild(DOMAIN_TEXT, TextField.class);
        registerChild(DEL_DOMAIN_BUTTON, IPlanetButton.class);
        registerChild(DEL_CHECKBOX, CheckBox.class);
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
        // Assumes the parent view bean is a CSViewBeanBase, which supplies the localized delete
        // label.
        CSViewBeanBase pvb = (CSViewBeanBase) getParentViewBean();
        if (name.equals(DOMAIN_TEXT)) {
            // The text field and the checkbox bind to the request's DomainGroupListModel, using
            // the child name as the bound field name.
            TextField child = new TextField (this, getModel(), DOMAIN_TEXT, DOMAIN_TEXT, "", null);
            return (View) child;
        } else if (name.equals(DEL_CHECKBOX)) {
            // Submits "true" when ticked and "false" otherwise; it starts unticked.
            return (View) (new CheckBox(this, getModel(), DEL_CHECKBOX, DEL_CHECKBOX, "true", "false", false, null));
        } else if (name.equals(DEL_DOMAIN_BUTTON)) {
            return (View) new IPlanetButton(this, DEL_DOMAIN_BUTTON, pvb.getLocalizedString("delete.text"));
        } else
            throw new IllegalArgumentException("Invalid child name: "+name);
    }

    /**
     * Called at the start of the display. It set the model&
     * reset the tile index
     * @param event the display event
     * @exception ModelControlException model control exception
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        DomainGroupListModel model = (DomainGroupListModel) this.getPrimaryModel();
        if (model == null) {
            debugLogger.finer("PSSH_CSPSA0023");
            throw new ModelControlException ("Primary model is null");
        }
        
        super.beginDisplay(event);
        // Reset after super.beginDisplay so the iteration starts at the first domain row.
        resetTileIndex();
    }

    /**
     * Called to decide whether the delete domain button will be displayed
     * @param event the display event
     * @return whether to show the delete domain button
     * @exception ModelControlException model control exception
     */
    public boolean beginDelDomainDisplay (ChildDisplayEvent event) throws ModelControlException {
        // Delete domain button must not be shown if there is
        // only one domain presented.
        return getModel().getSize() > 1; 
    }
    
    /**
     * Return the model associated with this view. It use
     * RequestContext to locate the model.
     * @return the model for this view
     */
    public DomainGroupListModel getModel() {
        // Every call goes through the request's model manager, so all children and handlers here
        // reach the model it returns.
        return (DomainGroupListModel) getRequestContext().getModelManager().getModel(DomainGroupListModel.class);
    }

    /**
     * Get the database web-activated model.
     * @param modelType Type of model to return. This indicates the
     * life of operation of this model under the implementation
     * of aggregate read.
     * @return the models that corresponds to the given model type
     */
    public Model[] getWebActionModels(int modelType) {
        DomainGroupListModel model = getModel();
        
        // Types 0 to 3 mean default, retrieve, update and delete. Any other value gets an empty
        // array, so no model takes part.
        switch (modelType) {
            case 0: // default model
                debugLogger.finer("PSSH_CSPSA0036");
                // On the default path the ruleset ID is applied only until handleDelDomainRequest
                // marks the list as retrieved. After a delete, the model's ID is left as it is.
                if (getParentViewBean().getPageSessionAttribute("retrieved") == null) {
                    model.setID(rulesetID);
                }
                return new Model[] { model };
            case 1: // retrieve
                debugLogger.finer("PSSH_CSPSA0037");
                // A retrieve always applies rulesetID, even after a delete.
                model.setID(rulesetID);
                
                return new Model[] { model };
            case 2: // update
                debugLogger.finer("PSSH_CSPSA0039");
                return new Model[] { model };
            case 3: // delete
                debugLogger.finer("PSSH_CSPSA0038");
                return new Model[] { model };
        }
        
        return new Model[0];
    }

    /**
     * Handle the event after the Delete has been pressed
     * @param event the request invocation event
     * @exception ModelControlException  model control exception
     */
    public void handleDelDomainRequest (RequestInvocationEvent event) throws ModelControlException {
        // Mark the list as already retrieved
        getParentViewBean().setPageSessionAttribute("retrieved", "true");
        
        DomainGroupListModel model = getModel();
        TiledViewRequestInvocationEvent tiledEvent = (TiledViewRequestInvocationEvent)event;
        int selRow = tiledEvent.getTileNumber();
        // The tile number is the row whose delete button was pressed; that index is passed to the
        // model before the delete runs.
        model.setDelIndex(selRow);
        
        try {
            ModelExecutionContext modExe = new ModelExecutionContextBase ("delete");
            // A failed delete is only logged, and the page is still redisplayed below.
            executeAutoDeletingModels(modExe);
        } catch (ModelControlException e) {
            debugLogger.log(Level.INFO, "PSSH_CSPSA0010", e.getMessage());
        }
        
        ViewBean viewBean = this.getParentViewBean();
        // Redisplays the same page, now showing the list after the delete.
        viewBean.forwardTo(getRequestContext());
    }
}
