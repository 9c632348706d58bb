package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.am.console.components.view.html.ParentagePath;
import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.Button;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.ComboBox;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.desktop.admin.model.DisplayProfileModel;
import com.sun.portal.desktop.admin.model.DisplayProfileModelImpl;

import java.text.MessageFormat;

/**
 * <B>AddPropertyViewBean </B> is the view bean class for the
 * AddProperty.jsp page. <br>
 * This page accepts a property from the user and gives user the options
 * to <b>Add Another</b> or <b>Finish</b>. <br>
 * 
 */
public class AddPropertyViewBean extends AMViewBeanBase {

    /**
     * Page name.
     */
    public static final String PAGE_NAME = "AddProperty";

    public static final String DEFAULT_DISPLAY_URL = "/ps/dtadmin/AddProperty.jsp";

    // Child View Names
    public static final String DESKTOP_LINK_LABEL = "DesktopLinkLabel";

    public static final String DESKTOP_LINK = "DesktopLink";

    public static final String PAGE_TITLE = "PageTitle";

    public static final String CONTAINER_PATH_LABEL = "ContainerPathLabel";

    public static final String CONTAINER_PATH = "ContainerPath";

    public static final String COLLECTION_PATH_LABEL = "CollectionPathLabel";

    public static final String COLLECTION_PATH = "CollectionPath";

    public static final String PROPERTY_LIST_LABEL = "PropertyListLabel";

    public static final String PROPERTY_LIST = "PropertyList";

    public static final String TYPE_SELECTOR_BTN = "TypeSelectorBtn";

    public static final String NAME_LABEL = "NameLabel";

    public static final String CONDITION_LABEL = "ConditionLabel";    

    public static final String NAME_VALUE = "NameValue";

    public static final String VALUE_LABEL = "ValueLabel";    

    public static final String STRING_VALUE = "StringValue";    

    public static final String INT_VALUE = "IntValue";
    

    public static final String BOOL_VALUE = "BoolValue";

    public static final String REQ_FIELD_LABEL = "ReqFieldLabel";

    public static final String ADD_ANOTHER = "AddAnother";

    public static final String FINISH = "Finish";

    public static final String CANCEL = "Cancel";

  
    /**
     * Child component holding the message shown when the
     * property name is missing.
    */
    public static final String MISSING_NAME = "MissingNameMsg";

    /**
     * Child component holding the message shown when the
     * integer value is missing.
    */
    public static final String MISSING_INTEGER_VALUE = "MissingValueMsg";

    // I18N keys
    public static final String I18NKEY_DESKTOP_LINK_LABEL = "label.desktoplink";

    public static final String I18NKEY_PAGE_TITLE_GLOBAL 
                            = "addproperty.label.pagetitle.global";

    public static final String I18NKEY_PAGE_TITLE_CHANNEL 
                            = "addproperty.label.pagetitle.channel";

    public static final String I18NKEY_CONTAINER_PATH_LABEL =
        "label.containerPath";        

    public static final String I18NKEY_COLLECTION_PATH_LABEL =
        "label.collectionPath";        
    
    public static final String MESSAGE_BOX = "MessageBox";
    
    public static final String I18NKEY_PROPERTY_LIST_LABEL 
                            = "addproperty.label.propertytype";

    public static final String I18NKEY_NAME_LABEL 
                            = "addproperty.label.name";

    public static final String I18NKEY_CONDITION_LABEL 
                            = "addproperty.label.condition";

    public static final String I18NKEY_VALUE_LABEL 
                            = "addproperty.label.value";

    public static final String I18NKEY_GENERIC_ERROR 
                            = "addproperty.error.generic";

    public static final String I18NKEY_ADD_ANOTHER 
                            = "addproperty.button.addanother";

    public static final String I18NKEY_ADD_ANOTHER_MESSAGE 
                            = "addproperty.message.addanother";

    public static final String I18NKEY_FINISH
                            = "addproperty.button.finish";

    public static final String I18NKEY_CANCEL 
                            = "generic.button.cancel";

    public static final String I18NKEY_MISSING_NAME = 
        "addproperty.label.missing.name";

    public static final String I18NKEY_MISSING_INTEGER_VALUE = 
        "addproperty.label.missing.intvalue";

    public static final String I18NKEY_DP_ROOT_NAME
        ="dp.root";

    public static final String I18NKEY_HELP_ANCHOR_TAG
        ="addproperty.help";

    public static final String I18NKEY_REQ_FIELD_LABEL 
        = "generic.requiredfield.label";
    
    /**
     * Property types and the types allowed inside a collection.
     */
    private final static String[] types = { "String", "Integer",
            "Boolean", "Collection", "Conditional Property" };

    /**
     * subTypes is types without the Conditional Property entry. The order of types is relied on:
     * the display methods below test entries by position (0 String, 1 Integer, 2 Boolean, 3
     * Collection, 4 Conditional Property). The same strings are both labels and values in the type
     * combo box, so the stored property type is always one of them.
     */
    private final static String[] subTypes = { "String", "Integer",
            "Boolean", "Collection" };
    
    // The model associated with this view bean.
    private DisplayProfileModel model = null;
    
    /**
     * Constructor function
     */
    public AddPropertyViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        // Children are registered here so createChild can build each one on first request.
        registerChildren();
    }
    
    /**
     * This method is used to register the child
     * components with the parents.
     * @see com.iplanet.am.console.base.AMViewBeanBase#registerChildren 
     */
    protected void registerChildren()
    {
        super.registerChildren();
        
        registerChild(DESKTOP_LINK_LABEL, StaticTextField.class);
        registerChild(DESKTOP_LINK, HREF.class);
        registerChild(PAGE_TITLE, StaticTextField.class);
        registerChild(CONTAINER_PATH_LABEL, StaticTextField.class);
        registerChild(CONTAINER_PATH, ParentagePath.class);
        registerChild(COLLECTION_PATH_LABEL, StaticTextField.class);
        registerChild(COLLECTION_PATH, ParentagePath.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(PROPERTY_LIST_LABEL, StaticTextField.class);
        registerChild(PROPERTY_LIST, ComboBox.class);
        registerChild(TYPE_SELECTOR_BTN, Button.class);
        registerChild(NAME_LABEL, StaticTextField.class);
        registerChild(CONDITION_LABEL, StaticTextField.class);
        registerChild(MISSING_NAME, StaticTextField.class);
        registerChild(NAME_VALUE, TextField.class);
        registerChild(VALUE_LABEL, StaticTextField.class);    
        registerChild(STRING_VALUE, TextField.class);    
        registerChild(MISSING_INTEGER_VALUE, StaticTextField.class);    
        registerChild(INT_VALUE, TextField.class);        
        registerChild(BOOL_VALUE, CheckBox.class);
        registerChild(REQ_FIELD_LABEL, StaticTextField.class);
        registerChild(ADD_ANOTHER, IPlanetButton.class);
        registerChild(FINISH, IPlanetButton.class);
        registerChild(CANCEL, IPlanetButton.class);
    }
    
    /**
     * Return a child view for a given child component name.
     * This method is used to return an instance of requested
     * child object.
     *
     * @param name a <code>String</code> containing the child object name.
     * @return View for the given child name.
     */
    protected View createChild(String name) {
        View child  = null;        
        if (name.equals(DESKTOP_LINK_LABEL)) {
            child = new StaticTextField(this, name, "");
        } else if (name.equals(DESKTOP_LINK)) {
            child = new HREF(this, name, "");
        } else if (name.equals(PAGE_TITLE)) {
            child = new StaticTextField(this, name, "");
        } else if (name.equals(CONTAINER_PATH_LABEL)) {
            child = new StaticTextField(this, name, "Container Path");
        } else if (name.equals(CONTAINER_PATH)) {
            child = new ParentagePath(this, name, "");
        } else if (name.equals(COLLECTION_PATH_LABEL)) {
            child = new StaticTextField(this, name, "");
        } else if (name.equals(COLLECTION_PATH)) {
            child = new ParentagePath(this, name, "");
        } else if (name.equals(MESSAGE_BOX)) {
            child = new MessageBox(this, name, "");
        } else if (name.equals(PROPERTY_LIST_LABEL)) {
            child = new StaticTextField(this, name, "Property Type");
        } else if (name.equals(PROPERTY_LIST)) {
            child = new ComboBox(this, name, "");
        } else if (name.equals(TYPE_SELECTOR_BTN)) {
            child = new Button(this, name, "");
        } else if (name.equals(NAME_LABEL)) {
            child = new StaticTextField(this, name, "Name");
        } else if (name.equals(CONDITION_LABEL)) {
            child = new StaticTextField(this, name, "");
        } else if (name.equals(MISSING_NAME))  {
            child = new StaticTextField(this, name, "");
        } else if (name.equals(NAME_VALUE)) {
            child = new TextField(this, name, "");    
        } else if (name.equals(VALUE_LABEL)) {
            child = new StaticTextField(this, name, "Value");
        } else if (name.equals(STRING_VALUE)) {
            child = new TextField(this, name, "");
        } else if (name.equals(MISSING_INTEGER_VALUE))  {
            child = new StaticTextField(this, name, "");
        } else if (name.equals(INT_VALUE)) {
            child = new TextField(this, name, "");                
        } else if(name.equals(BOOL_VALUE)) {
            child = new CheckBox(this, name, "true", "false", false);                
        } else if(name.equals(REQ_FIELD_LABEL)) {
            child = new StaticTextField(this, name, "");                        
        } else if(name.equals(ADD_ANOTHER)) {
            IPlanetButton button = new IPlanetButton(this, name, 
                    "Add Another");
            button.validate(true);
            child = button;                        
        } else if(name.equals(FINISH)) {
            IPlanetButton button = new IPlanetButton(this, name, "FINISH");
            button.validate(true);
            child = button;                        
        } else if(name.equals(CANCEL)) {
            child = new IPlanetButton(this, name, "Cancel");
        } else {
            child = super.createChild(name);
        }       
        return child;
    }
    
    /**
     * Sets the properties to child components.
     */
    public void beginDisplay(DisplayEvent event) {
        DisplayProfileModel m = (DisplayProfileModel) getModel();
        setChildValues(m);
        // The path is read from the page session, given to the model and written back as the model
        // holds it. The header built below uses the model's parentage path.
        m.setContainerPath(getContainerPath());
        setContainerPath(m.getContainerPath());
        try {
            // This can throw AMConsoleException. The error is then shown, the page is forwarded,
            // and CompleteRequestException stops the rest of the setup, so the labels and type
            // options below are not set on that pass.
            m.setCollectionPath(getCollectionPath());
        } catch (AMConsoleException e) {
            setCollectionPath(m.getCollectionPath());
            showMessage(0, "", e.getMessage());
            forwardTo();
            throw new CompleteRequestException();
        }
        setDisplayFieldValue(DESKTOP_LINK_LABEL, m.
                getLocalizedString(I18NKEY_DESKTOP_LINK_LABEL));
        if (m.isDisplayProfileRoot()) {
            setDisplayFieldValue(PAGE_TITLE, 
                    m.getLocalizedString(I18NKEY_PAGE_TITLE_GLOBAL));
        } else {
            setDisplayFieldValue(PAGE_TITLE, 
                    m.getLocalizedString(I18NKEY_PAGE_TITLE_CHANNEL));
        }
        setDisplayFieldValue(CONTAINER_PATH_LABEL, m.
                getLocalizedString(I18NKEY_CONTAINER_PATH_LABEL));

        // Container path
        setContainerPath(m);
        
        // Collection path
        setDisplayFieldValue(COLLECTION_PATH_LABEL, m.
                getLocalizedString(I18NKEY_COLLECTION_PATH_LABEL));
        setCollectionPath(m);
        
        setDisplayFieldValue(PROPERTY_LIST_LABEL, m.
                getLocalizedString(I18NKEY_PROPERTY_LIST_LABEL));
        setDisplayFieldValue(NAME_LABEL, m.
                getLocalizedString(I18NKEY_NAME_LABEL));
        setDisplayFieldValue(CONDITION_LABEL, m.
                getLocalizedString(I18NKEY_CONDITION_LABEL));
        setDisplayFieldValue(MISSING_NAME, m.
                getLocalizedString(I18NKEY_MISSING_NAME));
        setDisplayFieldValue(VALUE_LABEL, m.
                getLocalizedString(I18NKEY_VALUE_LABEL));
        setDisplayFieldValue(MISSING_INTEGER_VALUE, m.
                getLocalizedString(I18NKEY_MISSING_INTEGER_VALUE));
        setDisplayFieldValue(REQ_FIELD_LABEL, m.
                getLocalizedString(I18NKEY_REQ_FIELD_LABEL));
        setDisplayFieldValue(ADD_ANOTHER, m.
                getLocalizedString(I18NKEY_ADD_ANOTHER));
        setDisplayFieldValue(FINISH, m.
                getLocalizedString(I18NKEY_FINISH));
        setDisplayFieldValue(CANCEL, m.
                getLocalizedString(I18NKEY_CANCEL));
        
        setDisplayFieldValue("helpDocURL", m.getLocalizedString("help.toc"));        
        setDisplayFieldValue("helpAnchorTag", 
               m.getHelpUrl(m.getLocalizedString(I18NKEY_HELP_ANCHOR_TAG))); 

        // set type combo box options
        OptionList optList = null;
        // Inside a collection only subTypes is offered. The model, not a null check, decides
        // whether the stored path is a collection.
        if (m.isCollectionPath(getCollectionPath())) {
            // There is a collection path, so conditional properties
            // are not offered.
            optList = new OptionList(subTypes, subTypes);
        } else {
            optList = new OptionList(types, types);            
        }                
        ComboBox comp = (ComboBox) getDisplayField(PROPERTY_LIST);
        comp.setOptions(optList);
    }

    /**
     * Sets the container path header information
     */
    private void setContainerPath(DisplayProfileModel m) {
        String[] list = m.getParentagePath();
        OptionList optList = new OptionList();
        // list[0] always gets the root label whatever it holds, so getParentagePath must return at
        // least one entry. The other entries are labelled by their channel or container name.
        optList.add(m.getLocalizedString(I18NKEY_DP_ROOT_NAME), list[0]);
        for (int i = 1; i < list.length; i++) {
            optList.add(m.getChannelOrContainerFromPath(list[i]), list[i]);
        }
        ParentagePath comp = (ParentagePath) getDisplayField(CONTAINER_PATH);
        comp.setOptions(optList);
        comp.setEnable(true);
    }

    /**
     * This method is used to decide whether to display
     * the container path information block or not.
     * @return false if the display profile root is shown
     *         else true.
     */ 
    public boolean beginContainerPathBlockDisplay(ChildDisplayEvent event) {
        // The container path block is hidden at the display profile root.
        return !((DisplayProfileModel) getModel()).isDisplayProfileRoot();
    }

    /**
     * This method is used to decide whether to display
     * the horizontal ruler or not.
     * @return true if either the container path or the
     *          collection path block is displayed.
     */ 
    public boolean beginHorzRulerBlockDisplay(ChildDisplayEvent event) {
        // The rule is shown when either path block is shown.
        return beginContainerPathBlockDisplay(event) 
            || beginCollectionPathBlockDisplay(event);
    }

    /**
     * This method is used to decide whether to display
     * the collection path information block or not.
     * @return true if the desktop has collection path
     *         else false.
     */ 
    public boolean beginCollectionPathBlockDisplay(ChildDisplayEvent event) {
        String collectionPath = getCollectionPath();
        // The collection path block is hidden when no collection path is stored.
        return (collectionPath != null) && (collectionPath.length() != 0);
    }

    /**
     * Sets the Collection path header information
     */
    private void setCollectionPath(DisplayProfileModel m) {
        String[] list = m. getCollectionParentagePath();
        OptionList optList = new OptionList();
        int i = 0;
        // Unlike the container path, the collection path gets the root label only when its first
        // entry is exactly "_root". Otherwise every entry is labelled by name.
        if ("_root".equals(list[0])) {
            optList.add(m.getLocalizedString(I18NKEY_DP_ROOT_NAME), list[0]);
            i = 1;
        }
        for (; i < list.length; i++) {
            optList.add(m.getChannelOrContainerFromPath(list[i]), list[i]);
        }
        ParentagePath comp = 
            (ParentagePath) getDisplayField(COLLECTION_PATH);
        comp.setOptions(optList);
        comp.setEnable(true);
    }

    /**
     * This method is used to decide whether to display
     * the condition information or not.
     * @return true if the property type is Conditional
     *          else false
     */
    public boolean beginConditionLabelDisplay(ChildDisplayEvent event) {
        // A conditional property shows the condition label in place of the name label.
        return types[4].equals(getPropertyType());
    }

    /**
     * This method is used to decide whether to display
     * the name textfield or not.
     * @return false if the property type is Conditional
     *          else true
     */
    public boolean beginNameLabelDisplay(ChildDisplayEvent event) {
        return !types[4].equals(getPropertyType());
    }

    /**
     * This method is used to decide whether to display
     * the value textfield or not.
     * @return false if the property type is Collection
     *          else true
     */
    public boolean beginValueLabelDisplay(ChildDisplayEvent event) {
        // The value label is hidden only for a Collection, which has no value.
        return !types[3].equals(getPropertyType());
    }

    /**
     * This method is used to decide whether to display
     * the string value field or not.
     * @return true if no property type is selected or the type is
     *          string or conditional, else false
     */
    public boolean beginStringValueDisplay(ChildDisplayEvent event) {
        String propertyType = getPropertyType();
        // A null type means none is chosen yet, as after Cancel or a path change clears it. The
        // string field is shown by default then.
        return ((propertyType == null) 
            || types[0].equals(propertyType)
            || types[4].equals(propertyType));
    }

    /**
     * This method is used to decide whether to display
     * the string value as required or not.
     * @return true if the property type is Conditional
     *          else false
     */
    public boolean beginStringValueRequiredDisplay(ChildDisplayEvent event) {
        // A conditional property requires the string value.
        return types[4].equals(getPropertyType());
    }

    /**
     * This method is used to decide whether to display
     * the integer value as required or not.
     * @return true if the property type is integer
     *          else false
     */
    public boolean beginIntValueRequiredDisplay(ChildDisplayEvent event) {
        return types[1].equals(getPropertyType());
    }

    /**
     * This method is used to decide whether to display
     * the integer value box or not.
     * @return true if the property type is integer
     *          else false
     */
    public boolean beginIntValueDisplay(ChildDisplayEvent event) {
        return types[1].equals(getPropertyType());
    }

    /**
     * This method is used to decide whether to display
     * the boolean property type or not.
     * @return true if the property type is boolean
     *          else false
     */
    public boolean beginBoolValueDisplay(ChildDisplayEvent event) {
        return types[2].equals(getPropertyType());
    }

    /**
     * This method is used to decide whether to display
     * the collection name textfield or not.
     * @return true if the property type is collection
     *          else false
     */
    public boolean beginCollectionNameRequiredDisplay(ChildDisplayEvent event) {
        return types[3].equals(getPropertyType());
    }

    /**
     * Returns the display profile model object associated with this view bean.
     *
     * @return a model object associated with this view bean.
     */
    protected DisplayProfileModel getModel() {
        // The model is built once per view bean on first use, bound to the current request and
        // page session. All handlers here share it.
        if (model == null) {
            model = new DisplayProfileModelImpl(
                    getRequestContext().getRequest(), 
                    "psDesktopAdmin", getPageSessionAttributes());
        }
        return model;
    }

    /**
     * Handles onchange request from type selector combo box. When the
     * <b>PropertyList</b>  value is changed.
     *
     * @param event Request Invocation Event
     */
    public void handleTypeSelectorBtnRequest(RequestInvocationEvent event) {
        // The chosen type is kept in the page session so the display methods show the matching
        // fields when the page is rendered again.
        String propType = getDisplayFieldStringValue(PROPERTY_LIST);
        setPropertyType(propType);
        forwardTo();
    }

    /**
     * Handles add another request from the button <b>Add Another</b>. This will
     * add another property type.
     *
     * @param event Request Invocation Event
     */
    public void handleAddAnotherRequest(RequestInvocationEvent event) {
        addProperty();
        // Clear text fields
        setDisplayFieldValue(NAME_VALUE, "");
        setDisplayFieldValue(STRING_VALUE, "");
        setDisplayFieldValue(INT_VALUE, "");
        forwardTo();
    }

    /**
     * Handles request from the button <b>Finish</b>. 
     *
     * @param event Request Invocation Event
     */
    public void 
    handleFinishRequest(RequestInvocationEvent event) {
        // Add property
        addProperty();
        
        // Redirect to EditProperties page
        handleCancelRequest(event);
    }

    /**
     * Adds a property to the current container or collection and
     * shows a confirmation message.
     */
    private void addProperty() {
        DisplayProfileModel m = (DisplayProfileModel) getModel();
        
        // Get user inputs
        String propType = getDisplayFieldStringValue(PROPERTY_LIST);
        String name = getDisplayFieldStringValue(NAME_VALUE);
        name = (name == null) ? "" : name.trim();
        String value = null;
        // Each entry of types is matched by its string to the code passed to the model's
        // addProperty. If propType matches none of them, or an entry in types is renamed without
        // updating this chain, type stays -1 and value stays null when they reach the model.
        short type = -1;
        if (types[0].equals(propType)) {        
            type = 1;
            value = getDisplayFieldStringValue(STRING_VALUE);
            value = (value == null) ? "" : value.trim();
        } else if (types[1].equals(propType)) {
            type = 3;
            value = getDisplayFieldStringValue(INT_VALUE);
            value = (value == null) ? "" : value.trim();
        } else if (types[2].equals(propType)) {
            type = 4;
            value = getDisplayFieldStringValue(BOOL_VALUE);
        } else if (types[3].equals(propType)) {
            // A Collection carries no value, so value stays null for this type.
            type = 14;
        } else if (types[4].equals(propType)) {
            type = 16;
            // The conditional value is passed as entered. The String and Integer values above are
            // trimmed, and null is turned into "".
            value = getDisplayFieldStringValue(STRING_VALUE);
        }

        // The container path is set first and written back as the model reports it, then the
        // collection path. setCollectionPath can throw AMConsoleException, and addProperty and
        // store run only if it succeeds.
        try {
            // set the container and collection paths
            m.setContainerPath(getContainerPath());            
            setContainerPath(m.getContainerPath());
            m.setCollectionPath(getCollectionPath());
            String isAdvProperty = 
                (String)getPageSessionAttribute("isAddAdvProperty");
            // Only the exact string "true" passes the advanced flag. An absent attribute or any
            // other value passes false.
            if((isAdvProperty != null)&&(isAdvProperty.equals("true"))){
                m.addProperty(name, type, value, true);
            }else{            
                m.addProperty(name, type, value, false);
            }
            // The property is stored only after addProperty returns. An AMConsoleException from
            // either call goes to the catch below.
            m.store();

            // The message names the collection when one is set, otherwise the container.
            String path = (getCollectionPath() == null) 
                ? getContainerPath() : getCollectionPath();
            String addedTo = m.getChannelOrContainerFromPath(path);
            // conditional property
            if(type == 16)
                name = name + "-" + value;
            Object[] args = new Object[] { name, addedTo};
            String pattern = ((DisplayProfileModel)m).
                getLocalizedString(I18NKEY_ADD_ANOTHER_MESSAGE);
            // The pattern gets the property name as {0} and the target as {1}, and is formatted in
            // the user's locale.
            MessageFormat mf = new MessageFormat(pattern);
            mf.setLocale(((DisplayProfileModel)m).getUserLocale());
            String message = mf.format(args);
            // Type 2 is used after a successful add; the failure paths use 0.
            showMessage(2, "",message);
        } catch(AMConsoleException ace) {
            setCollectionPath(m.getCollectionPath());
            showMessage(0, "", ace.getMessage());
            forwardTo();
            throw new CompleteRequestException();
        }        
    }

    /**
     * Handles cancel request from the button <b>Cancel</b>. This will
     * redirect to EditProperties page.
     *
     * @param event Request Invocation Event
     */
    public void handleCancelRequest(RequestInvocationEvent event) {
        // The type is cleared so the next visit to this page starts with none chosen.
        setPropertyType(null);
        DisplayProfileModel m = (DisplayProfileModel) getModel();
        m.setContainerPath(getContainerPath());
        setContainerPath(m.getContainerPath());
        EditPropertiesViewBean vb;
        // At the display profile root the global properties page is used; otherwise the
        // container's properties page.
        if (m.isDisplayProfileRoot()) {
            vb = (EditGlobalPropertiesViewBean) 
                getViewBean(EditGlobalPropertiesViewBean.class);
        } else {
            vb = (EditPropertiesViewBean) 
                getViewBean(EditPropertiesViewBean.class);
        }
        // The page session, including the paths, is carried to the target page.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * Handles onchange request from combo box <b>ContainerPath</b>.
     *
     * @param event Request Invocation Event
     */
    public void handleContainerPathRequest(RequestInvocationEvent event) {
        // A new container makes the collection path and property type meaningless, so both are
        // dropped.
        setContainerPath((String) 
            getDisplayFieldStringValue(CONTAINER_PATH));
        setCollectionPath((String) null);
        setPropertyType(null);
        BrowseContainerViewBean vb = (BrowseContainerViewBean) 
                getViewBean(BrowseContainerViewBean.class);
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
        
    }

    /**
     * Handles onchange request from combo box <b>CollectionPath</b>.
     *
     * @param event Request Invocation Event
     */
    public void handleCollectionPathRequest(RequestInvocationEvent event) {
        String collectionPath = 
            (String) getDisplayFieldValue(COLLECTION_PATH);
        // A value without "|" counts as no collection, the same rule setCollectionPath applies.
        // The user then returns to the properties page.
        if ((collectionPath != null) 
                && (collectionPath.indexOf("|")
                    == -1)) {
            collectionPath = null;
        }
        setCollectionPath(collectionPath);
        handleCancelRequest(event);
    }

    /**
     * Handles request is called when the desktop link button is clicked.   
     * Clears the path and property type and re-directs to desktop admin service
     * or desktop admin user profile depending upon the object type.
     *
     * @param event Request Invocation Event
     */
    public void handleDesktopLinkRequest(RequestInvocationEvent event) {
        // All three page session values are cleared so the next visit starts from the top.
        setContainerPath((String) null);
        setCollectionPath((String) null);
        setPropertyType(null);
        // The target depends only on whether the page session holds the current-object attribute:
        // absent goes to the service page, present to the user profile page.
        ViewBean vb = 
            (getPageSessionAttribute(
            "com-iplanet-am-admin-user-current-object") == null) ?
            getViewBean(DesktopAdminServiceViewBean.class) :
            getViewBean(DesktopAdminUserProfileViewBean.class);
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());        
    }

    /**
     * Show message to the user. This may be a error, information,
     * or warning message.
     *
     * @param type of message box
     * @param title message box title
     * @param message which will be displayed to user
     */
    private void showMessage(int type, String title, String message) {
        MessageBox mb = 
            (MessageBox) getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        mb.setVisible(true);
    }

    /**
     * Sets container path in page session.
     *
     * @param path The containerPath.
     */
    private void setContainerPath(String path) {
        setPageSessionAttribute("containerPath", path);
    }

    /**
     * Retrieves container path from the page session.
     *
     * @return String containing <b>ContainerPath</b>.
     */
    private String getContainerPath() {
        return (String) getPageSessionAttribute(
                "containerPath");
    }

    /**
     * Sets collection path in page session.
     *
     * @param path The collectionPath.
     */
    private void setCollectionPath(String path) {
        // A path with no "|" separator is stored as null, so a stored collection path always
        // contains "|". For example, "a|b" is kept, while "a" clears the collection path.
        // getCollectionPath therefore returns null both when no collection was chosen and when a
        // one-segment path was passed in.
        if ((path != null) 
                && (path.indexOf("|") == -1)) {
            path = null;
        }
        setPageSessionAttribute("collectionPath", path);
    }
    
    /**
     * Retrieves collection path from page session.
     *
     * @return String containing <b>CollectionPath</b>.
     */
    private String getCollectionPath() {
        return (String) getPageSessionAttribute(
                "collectionPath");
    }

    /**
     * Sets property type in page session.
     *
     * @param type The propertyType.
     */
    private void setPropertyType(String type) {
        // null removes the attribute rather than storing null, so getPropertyType returns null
        // afterwards.
        if (type == null) {
            removePageSessionAttribute("propertyType");
        } else {
            setPageSessionAttribute("propertyType", type);
        }
    }
    
    /**
     * Retrieves property type from page session.
     *
     * @return String containing <b>PropertyType</b>.
     */
    private String getPropertyType() {
        return (String) getPageSessionAttribute(
                "propertyType");
    }
}
