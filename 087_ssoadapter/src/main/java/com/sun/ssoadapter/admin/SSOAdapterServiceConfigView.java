package com.sun.ssoadapter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.service.SMDataView;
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
import com.sun.ssoadapter.config.Configuration;

import java.util.List;

/**
 * The SSOAdapterServiceConfigView is a SMDataView for SSOAdapter configurations.<p>
 *
 */
public class SSOAdapterServiceConfigView extends SMDataView
{
    /**
     * Names of the per-row children; createChild matches on exactly these strings.
     */
    public static final String CONFIG_CHECKBOX  = "ConfigCheckbox";
    public static final String CONFIG_LABEL_NAME    = "ConfigLabelName";
    public static final String CONFIG_HIDDEN_NAME    = "ConfigHiddenName";
    public static final String CONFIG_HREF_EDIT = "ConfigHrefEdit";
    /**
     * This is used both as a child name and as the resource key looked up in nextTile.
     */
    public static final String CONFIG_HREF_EDIT_LABEL = "generic.label.editlink";
    public static final String TEMPLATE_LABEL_NAME = "TemplateLabelName";

    /**
     * 3 lists user configurations; any other value lists all configurations.
     */
    protected int viewType = 0;
    private static final int MAX_DISPLAY_TILES = 200; 
    private List configurations = null;

    public SSOAdapterServiceConfigView(View parent, String name, int type) {
        super(parent, name, type);
        viewType = type;
        setMaxDisplayTiles(MAX_DISPLAY_TILES);
        setPrimaryModel((DatasetModel)getDefaultModel());
        registerChildren();
    }

    // register all children
    protected void registerChildren() {
        registerChild(CONFIG_CHECKBOX, CheckBox.class);
        registerChild(CONFIG_LABEL_NAME, StaticTextField.class);
        registerChild(CONFIG_HIDDEN_NAME, HiddenField.class);
        registerChild(CONFIG_HREF_EDIT, HREF.class);
        registerChild(CONFIG_HREF_EDIT_LABEL, StaticTextField.class);
        registerChild(TEMPLATE_LABEL_NAME, StaticTextField.class);
    }

    // create child display objects based on their names
    protected View createChild(String name) {

        View child = null;

        if (name.equals(CONFIG_CHECKBOX))
            child = new CheckBox(this, CONFIG_CHECKBOX, "true", "false", false);
        else if (name.equals(CONFIG_LABEL_NAME))
            child = new StaticTextField(this, CONFIG_LABEL_NAME, "");
        else if (name.equals(TEMPLATE_LABEL_NAME))
            child = new StaticTextField(this, TEMPLATE_LABEL_NAME, "");
        else if (name.equals(CONFIG_HIDDEN_NAME))
            child = new HiddenField(this, CONFIG_HIDDEN_NAME, "");
        else if (name.equals(CONFIG_HREF_EDIT))
            child = new HREF(this, CONFIG_HREF_EDIT, "");
        else if (name.equals(CONFIG_HREF_EDIT_LABEL))
            child = new StaticTextField(this, CONFIG_HREF_EDIT_LABEL, "");
        else
            child = super.createChild(name);

        return child;
    }

    /**
     * This method is used to populated dynamic data to the view
     */
    public void beginDisplay(DisplayEvent event)
        throws ModelControlException
    {
        super.beginDisplay(event);
        // Important to remember to always do this!
        resetTileIndex();
        if (getPrimaryModel() == null) {
            throw new ModelControlException("primary model is null");
        }
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();
        if (viewType == 3) {
            configurations = sdm.getUserConfigurations();
        } else {
            configurations = sdm.getConfigurations();
        }
        // With no configurations the view gets zero rows, so nextTile never calls
        // configurations.get.
        if (configurations.size() > 0) {
            getPrimaryModel().setSize(configurations.size());
        } else {
            getPrimaryModel().setSize(0);
        }
    }

    /**
     * This method is invoked before each tile (row) is displayed
     * and fills in the fields of the configuration shown in it.
     */
    public boolean nextTile()
        throws ModelControlException
    {
        // Important to call the super class method in any implementation
        boolean movedToRow = super.nextTile();

        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();

        // Check if the primary model was able to move to the
        // specified tile 
        // If yes, then use the value in the primary model to
        // set the values of fields in the current tile
        if (movedToRow) {

            // The row index maps directly to the list position loaded in beginDisplay.
            Configuration config =
                (Configuration)configurations.get (getTileIndex());
            String name = config.getConfigurationName();
            String desc = config.getConfigurationDescription();
            // A configuration without a name leaves its row's fields unset. The description may be
            // null and is shown as it is.
            if ( name != null && name.length() > 0 ) {
                setDisplayFieldValue(CONFIG_LABEL_NAME, name);
                setDisplayFieldValue(TEMPLATE_LABEL_NAME, desc);
                setDisplayFieldValue(CONFIG_HIDDEN_NAME, name);
                // The edit link's value is the configuration name; handleConfigHrefEditRequest
                // reads it back to choose what to edit.
                setDisplayFieldValue(CONFIG_HREF_EDIT, name);
                setDisplayFieldValue(CONFIG_HREF_EDIT_LABEL, sdm.getLocalizedString(CONFIG_HREF_EDIT_LABEL));
            }
        }
        
        return movedToRow;
    }

    /**
     * Handles the HREF request event for edit configuration.
     * @param event a request invocation event.
     * @throws ModelControlException
     */
    public void handleConfigHrefEditRequest(RequestInvocationEvent event)
        throws ModelControlException
    {
        int tileNum =
            ((TiledViewRequestInvocationEvent)event).getTileNumber();
        // Puts the primary model on the clicked row before its link value is read.
        getPrimaryModel().setLocation(tileNum);

        AMViewBeanBase pvb = (AMViewBeanBase)getParentViewBean();
        EditConfigPropertiesViewBean vb =
            (EditConfigPropertiesViewBean)getViewBean(EditConfigPropertiesViewBean.class);
        vb.setCurrentConfigName((String)
                        getDisplayFieldValue(CONFIG_HREF_EDIT));

        if (viewType == 3) {
            // This must be set on the parent before passPgSessionMap, so that it is copied into
            // the target view bean.
            pvb.setPageSessionAttribute("com.iplanet.am.console.service.svcName",
                "SunSSOAdapterService");
            vb.isUserLevel(true);
        }
        pvb.passPgSessionMap (vb);
        vb.forwardTo(getRequestContext()); 
    }

}
