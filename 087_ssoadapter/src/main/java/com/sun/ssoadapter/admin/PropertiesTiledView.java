package com.sun.ssoadapter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.service.SMDataView;
import com.iplanet.am.util.Debug;
import com.iplanet.jato.RequestContext;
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
import com.iplanet.jato.view.html.TextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;
import com.sun.ssoadapter.config.Configuration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The PropertiesTiledView is a SMDataView for properties of a configuration.<p>
 *
 */
public class PropertiesTiledView extends SMDataView
{
    /**
     * Names of the per-row children; createChild matches on exactly these strings, so each one
     * must agree with its registerChild entry.
     */
    public static final String PROPERTY_CHECKBOX  = "PropertyCheckbox";
    public static final String PROPERTY_NAME    = "PropertyName";
    public static final String PROPERTY_VALUE    = "PropertyValue";
    public static final String HIDDEN_PROPERTY_NAME    = "PropertyHiddenName";
    public static final String HREF_PROPERTY_TYPE = "HrefPropertyType";
    public static final String CONFIG_NAME_KEY = "configName";

    /**
     * 0 = default, 1 = merge and 2 = encoded properties of the current configuration; 3 = merge
     * properties of the template named by its description.
     */
    protected int viewType = 0;
    private Configuration config = null;
    private String[] props = null;
    private String[] encodedProps = null;
    private boolean removeClientType = true;
    /**
     * At most 200 rows are rendered at once.
     */
    private static final int MAX_DISPLAY_TILES = 200; 
    public static Debug debug = Debug.getInstance("ssoAdapterAdmin");

    public PropertiesTiledView(View parent, String name, int type) {
        super(parent, name, type);
        viewType = type;
        setMaxDisplayTiles(MAX_DISPLAY_TILES);
        setPrimaryModel((DatasetModel)getDefaultModel());
        registerChildren();
    }

    // register all children
    protected void registerChildren() {
        registerChild(PROPERTY_CHECKBOX, CheckBox.class);
        registerChild(PROPERTY_NAME, StaticTextField.class);
        registerChild(HREF_PROPERTY_TYPE, HREF.class);
        registerChild(PROPERTY_VALUE, TextField.class);
        registerChild(HIDDEN_PROPERTY_NAME, HiddenField.class);
    }

    // create child display objects based on their names
    protected View createChild(String name) {

        View child = null;

        debug.message("PropertiesTiledView.createChild(): name="+name);
        if (name.equals(PROPERTY_CHECKBOX))
            child = new CheckBox(this, PROPERTY_CHECKBOX,"true", "false", false);
        else if (name.equals(PROPERTY_NAME))
            child = new StaticTextField(this, PROPERTY_NAME, "");
        else if (name.equals(HREF_PROPERTY_TYPE))
            child = new HREF(this, HREF_PROPERTY_TYPE, "");
        else if (name.equals(HIDDEN_PROPERTY_NAME))
            child = new HiddenField(this, HIDDEN_PROPERTY_NAME, "");
        else if (name.equals(PROPERTY_VALUE))
            child = new TextField(this, PROPERTY_VALUE, "");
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
        // This view reads both the current configuration and its template from this model.
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();
        config = sdm.getCurrentConfiguration();

        if (viewType == 0) {
            props = config.getPropertyArray("default");
        } else if (viewType == 1) {
            props = config.getPropertyArray("merge");
        } else if (viewType == 2) {
            props = config.getPropertyArray("encoded");
        } else if (viewType == 3) {
            String desc = config.getConfigurationDescription();
            Configuration configDesc = sdm.getConfigurationTemplate(desc, true);
            props = configDesc.getPropertyArray("merge");
        }

        // An empty or null array leaves the tiled view with zero rows, so nextTile never indexes
        // props.
        if (props != null && props.length > 0) {
            debug.message("setting primary model size to " + props.length);
            getPrimaryModel().setSize(props.length);
        } else {
            debug.message("setting primary model size to 0");
            getPrimaryModel().setSize(0);
        }
        debug.message("PropertiesTiledView.beginDisplay(): viewType=" + viewType);
        debug.message("PropertiesTiledView.beginDisplay(): props array contents\n");
        if (props != null) {
            for ( int i = 0; i < props.length; i++ ) {
                debug.message(props[i]);
            }
        }

        // Carries the configuration name on every property link; handleHrefPropertyTypeRequest
        // reads it back as a request parameter.
        HREF hrefType = (HREF)getChild(HREF_PROPERTY_TYPE);
        hrefType.addExtraValue(CONFIG_NAME_KEY, config.getConfigurationName());
    }

    /**
     * This method is invoked before each tile (row) is displayed.
     * This implementation handles the case when a tile is modifiable
     * (view type is edit).
     */
    public boolean nextTile()
        throws ModelControlException
    {
        // Important to call the super class method in any implementation
        boolean movedToRow = super.nextTile();

        // Set the current row in the primary model to the specified value
        // In many cases, this should be looked up as a hidden field value
        // if the name of the selected row cannot be guaranteed to be the
        // same after doing the render/callback cycle.
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();
        // Runs for every call, including the one past the last row, before movedToRow is checked.
        sdm.setCurrentRow(viewType, getTileIndex());

        Configuration conf = sdm.getCurrentConfiguration();
        String confName = conf.getConfigurationName();
        String confDesc = conf.getConfigurationDescription();
        debug.message("PTV.nextTile(): config name="+confName);
        debug.message("PTV.nextTile(): config desc="+confDesc);
        String[] encProps = null;
        // A configuration with no description is top level and lists its own masked properties;
        // otherwise the list comes from its template.
        if (confDesc == null) { // top level config
            encProps = conf.getPropertyArray("encoded");
        } else {
            Configuration template = sdm.getConfigurationTemplate(confDesc, true);
            encProps = template.getPropertyArray("encoded");
        }
        ArrayList encodedProps = null;
        if (encProps != null) {
            encodedProps = new ArrayList(Arrays.asList(encProps));
        } else {
            debug.message("PTV.nextTile(): encProps is null.");
        }

        // Check if the primary model was able to move to the
        // specified tile 
        // If yes, then use the value in the primary model to
        // set the values of fields in the current tile
        if (movedToRow) {

            // set the values of all the children to be correct from
            // the model
            String property = props[getTileIndex()];
            if (property != null && property.length() > 0) {
                debug.message("PropertiesTiledView.nextTile(): property="+property);
                setDisplayFieldValue(PROPERTY_NAME, property);
                setDisplayFieldValue(HIDDEN_PROPERTY_NAME, property);
                setDisplayFieldValue(HREF_PROPERTY_TYPE, property);
                
                // Only types 0 and 3 fill the value field. For type 3, the names come from the
                // template but the values come from the current configuration.
                if ((viewType == 0) || 
                    (viewType == 3)) {

                    String value = config.getProperty(property, "");
                    int pos = value.indexOf("|");
                    // check if value is in "clienttype | value" format
                    // and remove clienttype
                    if ((removeClientType == true) && (pos > 0)){
                        value = value.substring(pos+1, value.length());
                    }

                    // Masking keeps the length: "abc" is shown as "***".
                    if ((encodedProps != null) && encodedProps.contains(property)) {
                        StringBuffer encodedString = new StringBuffer();
                        for (int i = 0; i<value.length(); i++){
                            encodedString.append("*");
                        }
                        debug.message("PropertiesTiledView.nextTile(): property value=" +
                                        encodedString.toString());
                        setDisplayFieldValue(PROPERTY_VALUE, encodedString.toString());
                    } else {
                        debug.message("PropertiesTiledView.nextTile(): property value=" + value);
                        setDisplayFieldValue(PROPERTY_VALUE, value);
                    }
                }
            }
        }
        return movedToRow;
    }

    /**
     * Handles the HREF request event for a property type.
     * @param event a request invocation event.
     * @throws ModelControlException
     */
    public void handleHrefPropertyTypeRequest(RequestInvocationEvent event)
        throws ModelControlException
    {
        // Puts the primary model on the clicked row before that row's property name is read below.
        int tileNum =
            ((TiledViewRequestInvocationEvent)event).getTileNumber();
        getPrimaryModel().setLocation(tileNum);

        RequestContext rc = getRequestContext();
        String configName = rc.getRequest().getParameter(CONFIG_NAME_KEY);
        debug.message("--------------||||||||||||||||||||----------");
        debug.message("config name=" + configName);
        debug.message("property=" + (String)getDisplayFieldValue(HREF_PROPERTY_TYPE));
        debug.message("view type=" + viewType);

        PropertyPickTypeViewBean vb =
            (PropertyPickTypeViewBean)getViewBean(PropertyPickTypeViewBean.class);
        vb.setCurrentConfigTemplateName(configName);
        vb.setCurrentPropertyName((String)
                        getDisplayFieldValue(HREF_PROPERTY_TYPE));
        // The view type is passed on as text, for example "3".
        vb.setCurrentPropertyType(Integer.toString(viewType));
        AMViewBeanBase avb = (AMViewBeanBase)getParentViewBean();
        // The page session must be copied into the target before forwarding, or it is lost on the
        // next page.
        avb.passPgSessionMap (vb);
        vb.forwardTo(getRequestContext());

    }

}
