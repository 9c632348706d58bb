/*
 * Shows the configuration template names of the model's current location as a tiled list, one tile
 * per name, each with a checkbox, a name label, a hidden copy of the name and an edit link.
 * beginDisplay fetches the names from the model and sizes the primary dataset model to match. The
 * framework then calls nextTile once per row, which fills that tile's fields from the fetched
 * list, so beginDisplay must run first. Clicking an edit link forwards to the template properties
 * page with that tile's name, and showMessage fills the message box at the top of the page.
 */
package com.sun.ssoadapter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.am.console.service.SMDataView;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.am.util.Debug;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.event.TiledViewRequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.HiddenField;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;

import java.util.List;

public class SSOAdapterServiceTemplateView extends SMDataView {

    public static final String TEMPLATE_CHECKBOX =
        "TemplateCheckbox";
    public static final String TEMPLATE_LABEL_NAME = "TemplateLabelName";
    public static final String TEMPLATE_HIDDEN_NAME = "TemplateHiddenName";
    public static final String TEMPLATE_HREF_EDIT = "TemplateHrefEdit";
    public static final String TEMPLATE_HREF_EDIT_LABEL =
        "generic.label.editlink";

    /**
     * The view type given to the constructor, handed back to the model in nextTile so it knows
     * which view's current row is being set.
     */
    protected int viewType = 0;

    // Maximum # of tiles to be displayed
    private static final int MAX_DISPLAY_TILES = 200;
    /**
     * Status message box used by showMessage.
     */
    public static final String MESSAGE_BOX = "MessageBox";
    /**
     * Template names fetched in beginDisplay and indexed by tile number in nextTile; it stays null
     * until the first beginDisplay.
     */
    private List templateNames = null;
    public static Debug debug = Debug.getInstance("ssoAdapterAdmin");

    /**
      * Constructor.
      * @param parent reference to parent view
      * @param name of the view
      * @param type view type
      */
    public SSOAdapterServiceTemplateView(View parent,
              String name, int type) {

        super(parent, name, type);
        viewType = type;
        // Caps the list at 200 tiles, and the primary model is set before the children are
        // registered.
        setMaxDisplayTiles(MAX_DISPLAY_TILES);
        setPrimaryModel((DatasetModel)getDefaultModel());
        registerChildren();
    }

    protected void registerChildren() {
        registerChild(TEMPLATE_CHECKBOX, CheckBox.class);
        registerChild(TEMPLATE_LABEL_NAME, StaticTextField.class);
        registerChild(TEMPLATE_HIDDEN_NAME, HiddenField.class);
        registerChild(TEMPLATE_HREF_EDIT, HREF.class);
        registerChild(TEMPLATE_HREF_EDIT_LABEL, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
    }

    protected View createChild(String name) {
        View child = null;

        if (name.equals(TEMPLATE_CHECKBOX)) {
            child = new CheckBox(this, TEMPLATE_CHECKBOX, "true", "false",
                                 false);
        } else if (name.equals(TEMPLATE_LABEL_NAME)) {
            child = new StaticTextField(this, TEMPLATE_LABEL_NAME, "");
        } else if (name.equals(TEMPLATE_HIDDEN_NAME)) {
            child = new HiddenField(this, TEMPLATE_HIDDEN_NAME, "");
        } else if (name.equals(MESSAGE_BOX)) {
            // Returns at once rather than through child; the effect is the same.
            return new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(TEMPLATE_HREF_EDIT)) {
            child = new HREF(this, TEMPLATE_HREF_EDIT, "");
        } else if (name.equals(TEMPLATE_HREF_EDIT_LABEL)) {
            child = new StaticTextField(this, TEMPLATE_HREF_EDIT_LABEL, "");
        } else {
            // Unknown names go to the superclass, which handles its own children.
            child = super.createChild(name);
        }
        return child;
    }

    /**
      * Display event handler.
      * @param event display event
      */
    public void beginDisplay(DisplayEvent event)
             throws ModelControlException {
        super.beginDisplay(event);
        // Restarts tile iteration so each render begins at the first row.
        resetTileIndex();

        if (getPrimaryModel() == null) {
           throw new ModelControlException("primary model is null");
        }
        // Obtain the configuration template names for
        //  the realm(organization)
        SSOAdapterModelImpl sdm =
            (SSOAdapterModelImpl)getModel();

        debug.message("location dn=" + sdm.getLocationDN());
        // Both branches below set the size to the list size; for example three names give a size
        // of 3 and tiles 0 to 2, while an empty list gives size 0 and no tiles.
        templateNames = sdm.getConfigurationTemplateNames();
        if (templateNames.size() > 0) {
             debug.message("setting primary model size to " + templateNames.size());
             getPrimaryModel().setSize(templateNames.size());
        } else {
             debug.message("setting primary model size to 0");
             getPrimaryModel().setSize(0);
        }

    }

    public boolean nextTile()
        throws ModelControlException {
        // The model's current row is set to the tile index even when no further row exists.
        boolean movedToRow = super.nextTile();
        SMDataModel sdm = getModel();
        sdm.setCurrentRow(viewType, getTileIndex());

        if (movedToRow) {
            // The tile index is used directly as the list index, which holds because beginDisplay
            // sized the model to this list.
            String template =
                (String) templateNames.get(getTileIndex());
            // A null or empty name leaves this tile's fields unset.
            if ((template != null) && (template.length() > 0)) {
                setDisplayFieldValue(TEMPLATE_LABEL_NAME, template);
                setDisplayFieldValue(TEMPLATE_HIDDEN_NAME, template);
                // The link's value is the template name itself, which the edit handler reads back.
                setDisplayFieldValue(TEMPLATE_HREF_EDIT, template);
                setDisplayFieldValue(TEMPLATE_HREF_EDIT_LABEL,
                    sdm.getLocalizedString(TEMPLATE_HREF_EDIT_LABEL));
            }
        }
        return movedToRow;
    }

    public void handleTemplateHrefEditRequest(
         RequestInvocationEvent event)
        throws ModelControlException {

        // Expects a tiled event, so this handler is only reached from a link inside a tile.
        int tileNum = ((TiledViewRequestInvocationEvent)event).
            getTileNumber();
        // Set the DatasetModel location
        getPrimaryModel().setLocation(tileNum);
        EditTemplatePropertiesViewBean vb =
            (EditTemplatePropertiesViewBean) getViewBean(
                EditTemplatePropertiesViewBean.class);
        vb.setCurrentConfigTemplate((String)getDisplayFieldValue(
            TEMPLATE_HREF_EDIT));
        ((AMViewBeanBase)getParentViewBean()).passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());

    }
    /**
    * Shows status message on top of page.
    */
    public void showMessage(int type, String title,
        String message) {
        debug.message("AddTemplateViewBean.showMessage(): " +
            title + ", " + message);
        MessageBox mb =(MessageBox)getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        // Enabling the box is what makes the message show; type, title and text alone are not
        // enough.
        mb.setEnabled(true);
    }

}
