/*
 * Backs the desktop admin page that lists the channels and containers under the current container
 * of a display profile, and lets an administrator add, delete and reassign them. The constructor
 * registers every named child, and createChild builds each one when it is first needed.
 * beginDisplay copies the page-session container path into a lazily created DisplayProfileModel,
 * then fills the labels, the parentage path and three list boxes from that model. The
 * begin...Display methods decide which blocks of the page appear, mostly from the model's child
 * counts and permission checks. The handle...Request methods either change the model and redisplay
 * this page through forwardTo, or pass the page-session map to another view bean and forward
 * there, with the containerPath page-session attribute as the state they share.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.am.console.components.view.html.ParentagePath;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.Button;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.ListBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.SelectableGroupImpl;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.admin.model.DisplayProfileModel;
import com.sun.portal.desktop.admin.model.DisplayProfileModelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * This view-bean is responsible for displaying the list of channels and
 * containers beneath a container in the display profile of the current subject.
 * The list of containers and channels are organized as tiled views, each of
 * which holds the list of containers and channels beneath the current
 * container. This view-bean also manages the maintenance operations of adding
 * and deleting containers and channels. It also supports managing the
 * subscribed and unsubscribed channels and containers beneath the current
 * container, by moving channels from one list to the other.
 */
public class BrowseContainerViewBean extends AMViewBeanBase {
    /**
     * Name of this page, passed to the superclass constructor.
     */
    public static final String PAGE_NAME = "BrowseContainer";
    
    /**
     * JSP used to render the page, set as the default display URL in the constructor.
     */
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/dtadmin/BrowseContainer.jsp";

    /**
     * Child names for the static heading labels, each filled in beginDisplay with a localized
     * string looked up through the model.
     */
    public static final String LABEL_CONTAINERS = "ContainersLabel";

    public static final String LABEL_CHANNELS = "ChannelsLabel";

    public static final String LABEL_AVAILABLE = "AvailableLabel";

    public static final String LABEL_SELECTED = "SelectedLabel";
    
    /**
     * Child name of the ParentagePath component; setParentagePath fills its options and
     * handleParentagePathRequest reads its value back.
     */
    public static final String DP_PARENTAGEPATH = "ParentagePath";
    
    /** Indicate Exceptions in the current Model. */
    public static final String MESSAGE_BOX = "MessageBox";
    
    /** StaticTextField for Global properties label*/
    public static final String GLOBAL_PROPS_LABEL = "GlobalProps";
    /** HREF for  Edit label*/
    public static final String HREF_EDIT = "EditGlobal";
    /** StaticTextField for edit linklabel*/
    public static final String EDIT_LABEL = "EditLabel";
    
    /** Container Tiled View Name */
    public static final String CONTAINER_TILEDVIEW = "ContainerTiledView";
    
    /** Channel Tiled View Name */
    public static final String CHANNEL_TILEDVIEW = "ChannelTiledView";
    
    /** This name corresponds to the desktop url label */
    public final static String DESKTOP_LINK_LABEL = "DesktopLinkLabel";
    
    /** This name corresponds to the desktop url link */
    public final static String DESKTOP_LINK = "DesktopLink";
    
    /** Name used by the view for the value that is placed on the page's title bar. */
    public final static String PAGE_TITLE = "PageTitle";

    /**
     * Label for the block controlled by beginNoContainersBlockDisplay; its localized text is set
     * in beginDisplay, as is the text of the no-channels label below.
     */
    public static final String NO_CONTAINERS_LABEL = "NoContainersLabel";

    public static final String NO_CHANNELS_LABEL = "NoChannelsLabel";
    
    /** Text Label for channel administration text label. */
    public static final String ADMIN_LABEL = "AdminLabel";
    
    /** Text Label for the add action. */
    public static final String ADD_LABEL = "AddLabel";
    
    /** Text Label for the remove action. */
    public static final String REMOVE_LABEL = "RemoveLabel";
    
    /** Button to add a container */
    public static final String ADD_CONTAINER_BUTTON= "AddContainerButton";

    /** Button to delete a container */
    public static final String DELETE_CONTAINER_BUTTON= "DeleteContainerButton";

    /** Button to add a channel */
    public static final String ADD_BUTTON = "AddButton";

    /** Button to delete a channel */
    public static final String DELETE_BUTTON= "DeleteButton";

    /** Button leading to the Yahoo view bean */
    public static final String YAHOO_BUTTON= "YahooButton";

    /** Button to save changes */
    public static final String SAVE_BUTTON = "SaveButton";
    
    /** Reset button to discard changes */
    public static final String RESET_BUTTON = "ResetButton";
    
    /** Label for the container path */
    public static final String CONTAINER_PATH_LABEL = "containerPathLabel";
    
    public static final String NAME_LABEL = "NameLabel";
    
    public static final String ACTION_LABEL = "ActionLabel";
    
    public static final String EXISTING_LABEL = "ExistingLabel";

    /**
     * Child names of the three list boxes. beginDisplay fills each one from the model's existing,
     * available and selected channel arrays, and handleSaveButtonRequest reads the available and
     * selected lists back.
     */
    public static final String EXISTING_LIST = "ExistingList";

    public static final String AVAILABLE_LIST = "AvailableList";

    public static final String SELECTED_LIST = "SelectedList";

    /**
     * Appended as the final option of every list box filled in beginDisplay;
     * handleSaveButtonRequest drops the final value of each list it reads back, which matches this
     * trailing entry.
     */
    public static final String END_MARKER= "__________________________________";

    /**
     * Resource keys looked up through the model's getLocalizedString in beginDisplay.
     */
    public static final String I18NKEY_GLOBAL_PROPS_LABEL = "browsecontainer.label.globalproperties";
    
    public static final String I18NKEY_EDIT_LABEL = "browsechanneltiledview.link.edit";

    public static final String I18NKEY_CONTAINERS_LABEL =
        "browsecontainer.label.containers";

    public static final String I18NKEY_CHANNELS_LABEL =
        "browsecontainer.label.channels";

    public static final String I18NKEY_EXISTING_LABEL =
        "browsecontainer.label.existing";

    public static final String I18NKEY_AVAILABLE_LABEL =
        "browsecontainer.label.available";

    public static final String I18NKEY_SELECTED_LABEL =
        "browsecontainer.label.selected";
    
    public static final String I18NKEY_NAME_LABEL =
        "browsecontainer.label.name";
        
    public static final String I18NKEY_ACTION_LABEL =
        "browsecontainer.label.action";
    public static final String I18NKEY_NO_CONTAINERS_LABEL =
        "browsecontainer.label.nocontainers";
    public static final String I18NKEY_NO_CHANNELS_LABEL =
        "browsecontainer.label.nochannels";

    /**
     * This key is used for both add buttons and for ADD_LABEL, so all three show the same text;
     * the delete key likewise serves both delete buttons.
     */
    public static final String I18NKEY_ADD_BUTTON =
        "browsecontainer.button.add";
    
    public static final String I18NKEY_DELETE_BUTTON =
        "browsecontainer.button.delete";
    
    public static final String I18NKEY_SAVE_BUTTON =
        "browsecontainer.button.save";
    
    public static final String I18NKEY_RESET_BUTTON =
        "browsecontainer.button.reset";
    
    public static final String I18NKEY_REMOVE_LABEL = 
        "browsecontainer.label.remove";
        
    public static final String I18NKEY_ADMIN_LABEL = 
        "browsecontainer.label.channeladmin";

    public static final String I18NKEY_DESKTOP_LINK_LABEL =
    "label.desktoplink";
    
    public static final String I18NKEY_PAGE_TITLE = "browsecontainer.label.pagetitle";
    
    public static final String I18NKEY_CONTAINER_PATH_LABEL = "label.containerPath";

    // Used to get access to localized strings.
    public static final String I18NKEY_GENERIC_ERROR_TITLE =
        "generic.error.title";
    
    /**
     * Message shown by handleYahooButtonRequest when the model returns no view bean class.
     */
    public static final String I18NKEY_IMPORT_ERROR =
        "browsecontainer.error.import";
    
    /**
     * Created on first use by getModel and kept for the life of this view bean instance; every
     * other method reaches the model through getModel, never through this field.
     */
    private DisplayProfileModel model = null;
    
    /**
     * Constructs BrowseContainerViewBean instance
     */
    public BrowseContainerViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        // Children are registered last, after the superclass and the display URL are set up, so
        // later lookups by name in beginDisplay and the handlers find them.
        registerChildren();
    }
    
    /**
     * Registers the display field for the page
     * This method overrides registerChildren in AMViewBeanBase
     */
    protected void registerChildren() {
        // Registers the superclass's children first, then pairs each name that createChild handles
        // with its view class.
        super.registerChildren();
        // Each class is loaded once through loadClass and cached in a static field, and every
        // later registration, in this or any other instance, reuses the cached Class. For example,
        // the first StaticTextField registration loads the class and the following ones read
        // staticTextFieldClass.
        registerChild(GLOBAL_PROPS_LABEL,  
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);
        registerChild(HREF_EDIT,  
                hrefClass == null ? 
                        (hrefClass = 
                                loadClass("com.iplanet.jato.view.html.HREF")) 
                                : hrefClass);
        registerChild(EDIT_LABEL, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);
        registerChild(MESSAGE_BOX, 
                messageBoxClass == null ? 
                        (messageBoxClass = 
                                loadClass("com.iplanet.am.console.components.view.html.MessageBox")) 
                                : messageBoxClass);
        registerChild(LABEL_CONTAINERS, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);
        registerChild(LABEL_CHANNELS, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);
        registerChild(LABEL_AVAILABLE, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);
        registerChild(LABEL_SELECTED, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);
        registerChild(NO_CONTAINERS_LABEL, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);
        registerChild(NO_CHANNELS_LABEL, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);        
        registerChild(NAME_LABEL, staticTextFieldClass == null ? 
                                (staticTextFieldClass = 
                                loadClass
                                ("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);

        registerChild(ACTION_LABEL, staticTextFieldClass == null ? 
                                (staticTextFieldClass =
                                loadClass
                                ("com.iplanet.jato.view.html.StaticTextField"))
                                 : staticTextFieldClass);

        registerChild(DP_PARENTAGEPATH, 
                parentagePathClass == null ? 
                        (parentagePathClass = 
                                loadClass("com.iplanet.am.console.components.view.html.ParentagePath")) 
                                : parentagePathClass);
        // The two tiled views are classes of this package; the delete handlers read a check box
        // from each of their tiles.
        registerChild(CONTAINER_TILEDVIEW, 
                browseContainerTiledViewClass == null ? 
                        (browseContainerTiledViewClass = 
                                loadClass("com.sun.portal.desktop.admin.BrowseContainerTiledView")) 
                                : browseContainerTiledViewClass);
        registerChild(CHANNEL_TILEDVIEW, 
                browseChannelTiledViewClass == null ? 
                        (browseChannelTiledViewClass = 
                                loadClass("com.sun.portal.desktop.admin.BrowseChannelTiledView")) 
                                : browseChannelTiledViewClass);
        registerChild(DESKTOP_LINK_LABEL,
                staticTextFieldClass== null ? 
                        (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                                : staticTextFieldClass);

        registerChild(DESKTOP_LINK, hrefClass == null ? 
                        (hrefClass = loadClass("com.iplanet.jato.view.html.HREF")) 
                        : hrefClass);
        
        registerChild(PAGE_TITLE, staticTextFieldClass == null ? 
                            (staticTextFieldClass = 
                                loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                            : staticTextFieldClass);
        
        registerChild(ADD_CONTAINER_BUTTON, 
                buttonClass == null ? 
                        (buttonClass = loadClass("com.iplanet.jato.view.html.Button")) 
                        : buttonClass);
        registerChild(DELETE_CONTAINER_BUTTON, 
                buttonClass == null ? 
                        (buttonClass = loadClass("com.iplanet.jato.view.html.Button")) 
                        : buttonClass);
        registerChild(ADD_BUTTON, 
                buttonClass == null ? 
                        (buttonClass = loadClass("com.iplanet.jato.view.html.Button")) 
                        : buttonClass);
        registerChild(DELETE_BUTTON, 
                buttonClass == null ? 
                        (buttonClass = loadClass("com.iplanet.jato.view.html.Button")) 
                        : buttonClass);
        registerChild(YAHOO_BUTTON, 
                buttonClass == null ? 
                        (buttonClass = loadClass("com.iplanet.jato.view.html.Button")) 
                        : buttonClass); 
        // Save and Reset are registered as IPlanetButton, whereas the other buttons use the plain
        // Button class.
        registerChild(SAVE_BUTTON, 
                iPlanetButtonClass == null ? 
                        (iPlanetButtonClass = 
                                loadClass("com.iplanet.am.console.components.view.html.IPlanetButton")) 
                                : iPlanetButtonClass); 
        registerChild(RESET_BUTTON, 
                iPlanetButtonClass == null ? 
                        (iPlanetButtonClass = 
                                loadClass("com.iplanet.am.console.components.view.html.IPlanetButton")) 
                                : iPlanetButtonClass); 
            
        registerChild(ADMIN_LABEL, 
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                        : staticTextFieldClass);
        registerChild(ADD_LABEL,
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                        : staticTextFieldClass);
        registerChild(REMOVE_LABEL,
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                        : staticTextFieldClass);
        
        registerChild(CONTAINER_PATH_LABEL,
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                        : staticTextFieldClass);
        
        registerChild(EXISTING_LABEL,
                staticTextFieldClass == null ? 
                        (staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField")) 
                        : staticTextFieldClass);
        
        registerChild(EXISTING_LIST,
                listBoxClass == null ? 
                        (listBoxClass = loadClass("com.iplanet.jato.view.html.ListBox")) 
                        : listBoxClass);
        
        registerChild(AVAILABLE_LIST,
                listBoxClass == null ? 
                        (listBoxClass = loadClass("com.iplanet.jato.view.html.ListBox")) 
                        : listBoxClass);
        
        registerChild(SELECTED_LIST,
                listBoxClass == null ?
                        (listBoxClass = loadClass("com.iplanet.jato.view.html.ListBox"))
                        : listBoxClass);
    }
    
    /**
     * Constructs the child view object for the specified component name.
     */
    protected View createChild(String name) {
        View child = null;
        
        // Each registered name maps to a new component whose parent is this view bean. The empty
        // initial value is replaced in beginDisplay for most of the labels and buttons.
        if (name.equals(GLOBAL_PROPS_LABEL)) {
            return new StaticTextField(this, GLOBAL_PROPS_LABEL, "");
        } else if (name.equals(HREF_EDIT)) { 
            return new HREF(this,HREF_EDIT,"");
        } else if (name.equals(EDIT_LABEL)) {
            return new StaticTextField(this, EDIT_LABEL, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(LABEL_CONTAINERS)) {
            return new StaticTextField(this, LABEL_CONTAINERS, "");
        } else if (name.equals(LABEL_CHANNELS)) {
            return new StaticTextField(this, LABEL_CHANNELS, "");
        } else if (name.equals(LABEL_AVAILABLE)) {
            return new StaticTextField(this, LABEL_AVAILABLE, "");
        } else if (name.equals(LABEL_SELECTED)) {
            return new StaticTextField(this, LABEL_SELECTED, "");
        } else if (name.equals(NO_CONTAINERS_LABEL)) {
            return new StaticTextField(this, NO_CONTAINERS_LABEL, "");
        } else if (name.equals(NO_CHANNELS_LABEL)) {
            return new StaticTextField(this, NO_CHANNELS_LABEL, "");
        } else if (name.equals(NAME_LABEL)) {
            return new StaticTextField(this, NAME_LABEL, "");
        } else if (name.equals(ACTION_LABEL)) {
            return new StaticTextField(this, ACTION_LABEL, "");
        } else if(name.equals(DP_PARENTAGEPATH)) {
            return new ParentagePath(this, DP_PARENTAGEPATH, "");
        } else if(name.equals(CONTAINER_TILEDVIEW)) {
            return new BrowseContainerTiledView(this, CONTAINER_TILEDVIEW);
        } else if(name.equals(CHANNEL_TILEDVIEW)) {
            return new BrowseChannelTiledView(this, CHANNEL_TILEDVIEW);
        } else if(name.equals(DESKTOP_LINK_LABEL)) {             
            return new StaticTextField(this, DESKTOP_LINK_LABEL, "");
        } else if (name.equals(DESKTOP_LINK)) {
             return new HREF(this, DESKTOP_LINK, "");
        } else if (name.equals(PAGE_TITLE)) {
            return new StaticTextField(this, PAGE_TITLE, "");
        } else if (name.equals(ADD_CONTAINER_BUTTON)) {
            return new Button(this, ADD_CONTAINER_BUTTON, "");
        } else if (name.equals(DELETE_CONTAINER_BUTTON)) {
            return new Button(this, DELETE_CONTAINER_BUTTON, "");
        } else if (name.equals(ADD_BUTTON)) {
            return new Button(this, ADD_BUTTON, "");
        } else if (name.equals(DELETE_BUTTON)) {
            return new Button(this, DELETE_BUTTON, "");
        } else if (name.equals(YAHOO_BUTTON)) {                   
            return new Button(this, YAHOO_BUTTON, "");
        } else if(name.equals(SAVE_BUTTON)){
            // Only the Save button has validate(true) called on it before it is returned.
            IPlanetButton b = new IPlanetButton(this,SAVE_BUTTON,"Save");
            b.validate(true);    
            return b;
        
        } else if(name.equals(RESET_BUTTON)){
            return new IPlanetButton(this,RESET_BUTTON,"RESET");
        } else if(name.equals(CONTAINER_PATH_LABEL)) {
            return new StaticTextField(this, CONTAINER_PATH_LABEL, "");
        } else if(name.equals(ADMIN_LABEL)) {
            return new StaticTextField(this, ADMIN_LABEL, "");
        } else if(name.equals(ADD_LABEL)) {
            return new StaticTextField(this, ADD_LABEL, "");
        } else if(name.equals(REMOVE_LABEL)) {
            return new StaticTextField(this, REMOVE_LABEL, "");
        } else if(name.equals(EXISTING_LABEL)) {
            // Starts with the text Existing, which beginDisplay replaces with the localized label.
            return new StaticTextField(this, EXISTING_LABEL, "Existing");
        } else if(name.equals(EXISTING_LIST)) { 
            return new ListBox(this, EXISTING_LIST, "");
        } else if(name.equals(AVAILABLE_LIST)) {
            return new ListBox(this, AVAILABLE_LIST, "");
        } else if(name.equals(SELECTED_LIST)) {
            return new ListBox(this, SELECTED_LIST, "");
        } else {
            // Names not handled here fall through to the superclass, which creates its own
            // children.
            return (View) super.createChild(name);
        }
        
    }
    
    /**
     * Fills the labels, the parentage path and the channel lists of the page
     * before it is displayed.
     * 
     * @param event
     *            Display event
     */
    public void beginDisplay(DisplayEvent event) {        
        // The model is given the container path from the page session before any of its data is
        // read, because every later call in this method reads from the model.
        DisplayProfileModel m = getModel();
        m.setContainerPath(getContainerPath());
        // Writes back whatever path the model now reports, so the page session and the model agree
        // for later requests; if the session had no path yet, this stores the model's answer.
        setContainerPath(m.getContainerPath());
        setParentagePath(m);
        // The inherited setChildValues runs before the labels below are set from localized
        // strings.
        setChildValues(m);
        setDisplayFieldValue(GLOBAL_PROPS_LABEL,m.getLocalizedString(I18NKEY_GLOBAL_PROPS_LABEL));
        setDisplayFieldValue(EDIT_LABEL,m.getLocalizedString(I18NKEY_EDIT_LABEL));
        setDisplayFieldValue(LABEL_CONTAINERS,
            m.getLocalizedString(I18NKEY_CONTAINERS_LABEL));
        setDisplayFieldValue(LABEL_CHANNELS,
                m.getLocalizedString(I18NKEY_CHANNELS_LABEL));
        setDisplayFieldValue(LABEL_AVAILABLE,
                m.getLocalizedString(I18NKEY_AVAILABLE_LABEL));
        setDisplayFieldValue(LABEL_SELECTED,
                m.getLocalizedString(I18NKEY_SELECTED_LABEL));
        setDisplayFieldValue(NO_CONTAINERS_LABEL,
                m.getLocalizedString(I18NKEY_NO_CONTAINERS_LABEL));
        setDisplayFieldValue(NO_CHANNELS_LABEL,
                m.getLocalizedString(I18NKEY_NO_CHANNELS_LABEL));        
        setDisplayFieldValue(NAME_LABEL,
                m.getLocalizedString(I18NKEY_NAME_LABEL));
        setDisplayFieldValue(ACTION_LABEL,
                m.getLocalizedString(I18NKEY_ACTION_LABEL));
        setDisplayFieldValue(ADD_CONTAINER_BUTTON,
                m.getLocalizedString(I18NKEY_ADD_BUTTON));
        setDisplayFieldValue(DELETE_CONTAINER_BUTTON,
                m.getLocalizedString(I18NKEY_DELETE_BUTTON));
        setDisplayFieldValue(ADD_BUTTON,
                m.getLocalizedString(I18NKEY_ADD_BUTTON));
        setDisplayFieldValue(DELETE_BUTTON,
                m.getLocalizedString(I18NKEY_DELETE_BUTTON));
        setDisplayFieldValue(SAVE_BUTTON,
		m.getLocalizedString(I18NKEY_SAVE_BUTTON));
        setDisplayFieldValue(RESET_BUTTON,
                m.getLocalizedString(I18NKEY_RESET_BUTTON));
        setDisplayFieldValue(ADMIN_LABEL,
                m.getLocalizedString(I18NKEY_ADMIN_LABEL));
        setDisplayFieldValue(EXISTING_LABEL,
                m.getLocalizedString(I18NKEY_EXISTING_LABEL));
        // ADD_LABEL reuses the add-button key rather than a key of its own.
        setDisplayFieldValue(ADD_LABEL,
                m.getLocalizedString(I18NKEY_ADD_BUTTON));
        setDisplayFieldValue(REMOVE_LABEL,
                m.getLocalizedString(I18NKEY_REMOVE_LABEL));        
        setDisplayFieldValue(DESKTOP_LINK_LABEL,m.getLocalizedString(I18NKEY_DESKTOP_LINK_LABEL));  
        setDisplayFieldValue(PAGE_TITLE,m.getLocalizedString(I18NKEY_PAGE_TITLE));     
        setDisplayFieldValue(CONTAINER_PATH_LABEL, 
                m.getLocalizedString(I18NKEY_CONTAINER_PATH_LABEL));

        String[] channels = null;
        String[] options = null;
        OptionList optionList = null;
        
        // Each of the three lists is built the same way: the model's array is copied into an array
        // one slot longer, END_MARKER fills the last slot, and that array serves as both labels
        // and values. For example, existing channels {a, b} give options {a, b, END_MARKER}, and
        // an empty array gives just {END_MARKER}.
        channels = m.getExistingChannels();
        options = new String[channels.length + 1];
        for (int i = 0; i < channels.length; i++) {
            options[i] = (String) channels[i];
        }
        options[channels.length] = END_MARKER;
        // Because labels and values are the same strings, a value read back from a list is the
        // channel name itself.
        optionList = new OptionList(options, options);
     
        ListBox existing = (ListBox)getDisplayField(EXISTING_LIST);
        ((SelectableGroupImpl)existing).setOptions(optionList);
     
        // Same construction for the available list.
        channels = m.getAvailableChannels();
        options = new String[channels.length+1];
        for (int i = 0; i < channels.length; i++) {
            options[i] = (String) channels[i];
        }
        options[channels.length] = END_MARKER;
        ListBox available = (ListBox)getDisplayField(AVAILABLE_LIST);
        optionList = new OptionList(options, options);
     
        ((SelectableGroupImpl)available).setOptions(optionList);
        
        // Same construction for the selected list; handleSaveButtonRequest later reads this list
        // and the available list back.
        channels = m.getSelectedChannels();
        options = new String[channels.length + 1];
        for (int i = 0; i < channels.length; i++) {
            options[i] = (String) channels[i];
        }
        options[channels.length] = END_MARKER;
        ListBox selected = (ListBox)getDisplayField(SELECTED_LIST);
        optionList = new OptionList(options, options);
     
        ((SelectableGroupImpl)selected).setOptions(optionList);
    }
    
    /**
     * Virtual Display Method
     * returns true or false based on 
     * If current user has add Or Delete Permissions on channels and containers
     * 
     * @param event -
     *            ChildDisplayEventInstance
     * @return boolean
     */
    public boolean beginAddAndDeleteContainerButtonBlockDisplay(ChildDisplayEvent event){
    	// The container add/delete block appears when either of its buttons would appear; with ||
    	// the delete check runs only when adding is not allowed.
    	return (beginAddContainerButtonBlockDisplay(event) || beginDeleteContainerButtonDisplay(event));
    }

    
   /**
    * Virtual Display Method
    * returns true or false based on 
    * If current user has addChannels Permissions on child Container(s)
    * 
    * @param event
    *            ChildDisplayEventInstance
    * @return boolean
    */
   public boolean beginAddContainerButtonBlockDisplay(ChildDisplayEvent event)
	{
	   // Adding a container uses the same canAddChannels check as adding a channel.
	   return (beginAddButtonBlockDisplay(event));	
	}
    
    /**
     * Virtual Display Method
     * returns true or false based on 
     * If current user has deleteChannels Permissions on child Container(s)
     * 
     * 
     * @param event
     *            ChildDisplayEventInstance
     * @return boolean
     */
   public boolean beginDeleteContainerButtonDisplay(ChildDisplayEvent event)
   {
       // True only when the current container has at least one child container and the model's
       // canAddChannels returns true; the count check runs first, so the permission call is
       // skipped for an empty container.
       return !beginNoContainersBlockDisplay(event) && getModel().canAddChannels();   
   } 
 
   /**
    * Virtual Display Method
    * returns true or false based on 
    * If current container has no containers 
    * If true Creates a Block
    * Othrewise hides the Block
    * 
    * @param event
    *            ChildDisplayEventInstance
    * @return boolean
    */   
   public boolean beginNoContainersBlockDisplay(ChildDisplayEvent event)
   {
       // Asks the model for the child containers on every call; true when the returned array is
       // empty.
       return (getModel().getContainers().length == 0);   
   } 
   
   
   /**
    * Virtual Display Method
    * returns true or false based on 
    * If current user has add Or Delete Permissions on channels and containers
    * 
    * @param event -
    *            ChildDisplayEventInstance
    * @return boolean
    */
   public boolean beginAddAndDeleteButtonBlockDisplay(ChildDisplayEvent event){
   	// Same pattern as the container block, applied to channels.
   	return (beginAddButtonBlockDisplay(event) || beginDeleteButtonDisplay(event));
   }

   
  /**
   * Virtual Display Method
   * returns true or false based on 
   * If current user has addChannels Permissions on child Container(s)
   * 
   * @param event
   *            ChildDisplayEventInstance
   * @return boolean
   */
  public boolean beginAddButtonBlockDisplay(ChildDisplayEvent event)
  {
      // Delegates straight to the model's permission check.
      return getModel().canAddChannels();   
  } 
   
   /**
    * Virtual Display Method
    * returns true or false based on 
    * If current user has deleteChannels Permissions on child Container(s)
    * 
    * 
    * @param event
    *            ChildDisplayEventInstance
    * @return boolean
    */
  public boolean beginDeleteButtonDisplay(ChildDisplayEvent event)
  {
      // Mirrors beginDeleteContainerButtonDisplay, using the channel count instead of the
      // container count.
      return !beginNoChannelsBlockDisplay(event) && getModel().canAddChannels();   
  } 

  /**
   * Virtual Display Method
   * returns true or false based on 
   * whether the model wants the Yahoo button to be shown,
   * and sets its label if so
   * 
   * @param event
   *            ChildDisplayEventInstance
   * @return boolean
   */
  public boolean beginYahooButtonDisplay(ChildDisplayEvent event)
  {
      DisplayProfileModel m = getModel();
      // The label is set only when the button will be shown, so the model is not asked for it
      // otherwise.
      boolean show = m.showYahoo();
      if(show) {
          setDisplayFieldValue(YAHOO_BUTTON,
                  m.getYahooBtnLabel());
      }
      return show;   
  } 
    
    /**
     * Virtual Display Method
     * returns true or false based on 
     * If current container has no channels 
     * If true Creates a Block
     * Othrewise hides the Block
     * 
     * @param event
     *            ChildDisplayEventInstance
     * @return boolean
     */   
    public boolean beginNoChannelsBlockDisplay(ChildDisplayEvent event)
    {
        // An empty channel array shows the no-channels block and, through
        // beginDeleteButtonDisplay, hides the delete button.
        return (getModel().getChannels().length == 0);   
    } 
    
    /**
     * Virtual Display Method
     * returns true or false based on 
     * if the current container is the root then do not display
     * this part of the page.  Users can not add new channels
     * to the root container.
     * @param event
     *            ChildDisplayEventInstance
     * @return boolean
     */
    public boolean beginAdminBlockDisplay(ChildDisplayEvent event) {
        // Hidden at the display-profile root and shown everywhere else.
        return !getModel().isDisplayProfileRoot();   
    }
    /**
     * Virtual Display Method
     * returns true or false based on 
     * if the current container is the root then display it.
     * Global Properties  label for root container...
     * @param event
     *            ChildDisplayEventInstance
     * @return boolean
     */   
    public boolean beginGlobalBlockDisplay(ChildDisplayEvent event){
        // canViewDTAttributes is called on DisplayProfileModelImpl, so this cast requires getModel
        // to return that class, which the getModel here does.
        DisplayProfileModelImpl m = (DisplayProfileModelImpl) getModel();
        // Both conditions must hold: the page is at the root and canViewDTAttributes returns true.
        return (m.isDisplayProfileRoot() && m.canViewDTAttributes());    
    }

    /**
     * Sets the parentage path options for the page.
     * 
     * @param m
     *            An instance of DisplayProfileModel
     */
    private void setParentagePath(DisplayProfileModel m) {
        // Each path entry becomes one option: the label is the result of
        // getChannelOrContainerFromPath and the value is the full entry, so the value stored as
        // the container path is a path and not its label.
        String[] list = m.getParentagePath();
        OptionList optList = new OptionList();
        for (int i = 0; i < list.length; i++) {
            optList
                    .add(getModel().getChannelOrContainerFromPath(list[i]),
                            list[i]);
            
        }
        ParentagePath comp = (ParentagePath) getDisplayField(
                                    DP_PARENTAGEPATH);
        comp.setOptions(optList);
    }

    /**
     * getModel Method
     * 
     * @return DPModel
     */    
    protected DisplayProfileModel getModel(){
        // The first call builds the model from the current request, the string psDesktopAdmin and
        // the page-session attributes; later calls return the same instance.
        if (model == null){
            model = new DisplayProfileModelImpl(
                            getRequestContext().getRequest(),
                            "psDesktopAdmin",getPageSessionAttributes()
                        );
        
        }
        return model;
    }
    
    public void handleParentagePathRequest(RequestInvocationEvent event){
        // Stores the path chosen in the parentage path component as the current container and
        // redisplays this page, whose beginDisplay then loads that container.
        String parentagePath =
            (String)getDisplayFieldValue(DP_PARENTAGEPATH);
        setContainerPath(parentagePath);
        forwardTo();
    }
    
    /**
     * handleAddContainerButtonRequest Method
     * 
     * @param event
     *            RequestInvocationEvent
     */    
    public void handleAddContainerButtonRequest(RequestInvocationEvent event){
        // Stored in the page session before it is passed to AddChannelViewBean;
        // handleAddButtonRequest sets the same attribute to FALSE, and that value is the only
        // difference between the two handlers.
        setPageSessionAttribute("isAddingContainer",
          Boolean.TRUE);        
        AddChannelViewBean vb = (AddChannelViewBean) getViewBean(
                addChannelViewBeanClass == null ? 
                        (addChannelViewBeanClass = 
                                loadClass("com.sun.portal.desktop.admin.AddChannelViewBean")) 
                                : addChannelViewBeanClass);

        
        // The page-session map is passed to the target view bean before control is forwarded to
        // it.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
    
    /**
     * handleDeleteContainerButtonRequest Method
     * 
     * @param event
     *            RequestInvocationEvent
     * @exception ModelControlException
     *                if an error occurred while using the model
     */    
    public void handleDeleteContainerButtonRequest(RequestInvocationEvent event)
            throws ModelControlException {
       // Collects the values of the checked boxes in the container tiled view, removes them
       // through the model and redisplays. If nothing is checked, deleteChannels returns at once
       // and only the redisplay happens.
       List toDelete = getChannelListToDelete(CONTAINER_TILEDVIEW);
        deleteChannels(toDelete);
        forwardTo();
    }

    /**
     * handleAddButtonRequest Method
     * 
     * @param event
     *            RequestInvocationEvent
     */    
    public void handleAddButtonRequest(RequestInvocationEvent event){
        
       // Same as the container handler except that the flag is FALSE.
       setPageSessionAttribute("isAddingContainer",
                Boolean.FALSE);        
        
        AddChannelViewBean vb = (AddChannelViewBean) 
        getViewBean(addChannelViewBeanClass == null ? 
                (addChannelViewBeanClass = 
                loadClass("com.sun.portal.desktop.admin.AddChannelViewBean")) 
                : addChannelViewBeanClass);
        
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
    
    /**
     * handleDeleteButtonRequest Method
     * 
     * @param event
     *            RequestInvocationEvent
     * @exception ModelControlException
     *                if an error occurred while using the model
     */    
    public void handleDeleteButtonRequest(RequestInvocationEvent event)
        throws ModelControlException {
        // Same as the container delete handler, but reads the channel tiled view.
        List toDelete = getChannelListToDelete(CHANNEL_TILEDVIEW);
        deleteChannels(toDelete);
        forwardTo();
    }
    
    /**
     * Removes the selected channels from the existing channels
     * @param toDelete
     *           List containing the channel names to be removed
     */
    private void deleteChannels(List toDelete){
        
        // With nothing to delete, the method returns before the model is changed or stored.
        if (toDelete == null || toDelete.isEmpty()){
            return;
        }
        // Delete from the Model
        int size = toDelete.size();
        // Copies the raw List into a String array for the model; each element must be a String or
        // the cast fails.
        String[] deleteArray = new String[size];
        for(int i = 0; i<size;i++){
            deleteArray[i] = (String) toDelete.get(i);
        }
        DisplayProfileModel m = getModel();
        // Resets the model to the page-session container before removing, so the removal applies
        // to the container this page shows; store then saves the change.
        m.setContainerPath(getContainerPath());
        m.removeChannels(deleteArray);
        m.store();
    }
    /**
     * Returns a list of channels / containers to be deleted.
     * @param tileView
     *            Tileview Name
     * @return List of containers/ channels
     */
    private List getChannelListToDelete(String tileView) 
    throws ModelControlException {
            
        // Both tiled views are read through the BrowseChannelTiledView type, and tiles are visited
        // by index up to getNumTiles.
        BrowseChannelTiledView tView = (BrowseChannelTiledView) getChild(tileView);
        int childTiles = tView.getNumTiles();
               
        ArrayList channelsToBeDeleted = new ArrayList();
        for (int i = 0; i < childTiles; i++) {
            // Each tile holds a check box named ChannelCheckBox. A box whose value differs from
            // its unchecked value is ticked, and that value is the name to delete; for example,
            // three tiles with only the second ticked give a one-element list.
            CheckBox  cb = (CheckBox)tView.getChild("ChannelCheckBox",i);
            
            // A tile without the check box is skipped.
            if  (cb != null) {
                String chkBoxValue = (String)cb.getValue();
                if (!chkBoxValue.equals(cb.getUncheckedValue())) {
                    channelsToBeDeleted.add(chkBoxValue);
                }                
            }
        }
        return  channelsToBeDeleted;
    }
    /**
     * Globalproperties Request Handling Method
     * @param event
     *            RequestInvocationEvent
     */

    public void handleEditGlobalRequest(RequestInvocationEvent event){
        // Opens the global properties page after passing it the page-session map.
        EditGlobalPropertiesViewBean vb = (EditGlobalPropertiesViewBean) 
        getViewBean(
                editGlobalPropertiesViewBeanClass == null ? 
                        (editGlobalPropertiesViewBeanClass = 
                                loadClass("com.sun.portal.desktop.admin.EditGlobalPropertiesViewBean")) 
                                : editGlobalPropertiesViewBeanClass);
        
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
    
    /**
     * handleSaveButtonRequest
     * @param event
     *            RequestInvocationEvent
     */

    public void handleSaveButtonRequest(RequestInvocationEvent event){
        // Points the model at the current container before the two lists are applied to it.
        DisplayProfileModel m = getModel();
        m.setContainerPath(getContainerPath());
        ListBox availableList = (ListBox)getDisplayField(AVAILABLE_LIST);
        Object[]  available = ((DisplayFieldImpl) availableList).getValues();
        ListBox selectedList = (ListBox)getDisplayField(SELECTED_LIST);
        Object[]  selected = ((DisplayFieldImpl) selectedList).getValues();
        // A list holding a single value is treated as empty and passed on as null. Otherwise the
        // final value is dropped and the rest are copied, so {x, y, END_MARKER} becomes {x, y},
        // matching the marker that beginDisplay appends last.
        available = available.length == 1 ? null: available;
        selected = selected.length == 1 ? null: selected;
        String[] aChannels = null;
        String[] sChannels = null;
        if (available != null){
        	aChannels = new String[available.length-1];
            for(int i = 0; i<aChannels.length;i++){
           		aChannels[i] = (String)available [i];
            }
        }
        if (selected != null){
        	sChannels = new String[selected.length-1];
            for(int i = 0; i<sChannels.length;i++){
           		sChannels[i] = (String)selected[i];
            	}
       	}
        // Either argument may be null here, meaning that list held only one value.
        m.setAvailableAndSelected(aChannels,sChannels);
        // Saves the change, then redisplays so that beginDisplay rebuilds all three lists from the
        // model.
        m.store();
		forwardTo();
    }
    
     /**
     * handleResetButtonRequest
     * @param event
     *            RequestInvocationEvent
     */

    public void handleResetButtonRequest(RequestInvocationEvent event){
       // Discards unsaved list moves simply by redisplaying; nothing is stored, so beginDisplay
       // rebuilds the page from the model.
       forwardTo();
    }
    
    /**
     * handleDesktopLinkRequest
     * @param event
     *            RequestInvocationEvent
     */

    public void handleDesktopLinkRequest(RequestInvocationEvent event){
        // reset container path
        setContainerPath(null);
        // The target depends on the page-session attribute checked below: without a current user
        // object the service view bean is used, and with one the user profile view bean is used.
        Class c;
        // Back to profile/service!
        if (getPageSessionAttribute(
                "com-iplanet-am-admin-user-current-object") == null) {
            c = desktopAdminServiceViewBeanClass == null ? 
                    (desktopAdminServiceViewBeanClass = 
                            loadClass("com.sun.portal.desktop.admin.DesktopAdminServiceViewBean")) 
                            : desktopAdminServiceViewBeanClass;
        } else {
            c = desktopAdminUserProfileViewBeanClass == null ? 
                    (desktopAdminUserProfileViewBeanClass = 
                            loadClass("com.sun.portal.desktop.admin.DesktopAdminUserProfileViewBean")) 
                            : desktopAdminUserProfileViewBeanClass;
        }
        
        // The page-session map, now with containerPath set to null, is passed to the chosen page
        // before forwarding.
        ViewBean vb = getViewBean(c);

        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * handleYahooButtonRequest
     * @param event
     *            RequestInvocationEvent
     */

    public void handleYahooButtonRequest(RequestInvocationEvent event){
        DisplayProfileModel m = getModel();
        // The model supplies the target class. When it returns null, an error box is shown on this
        // page instead of leaving it.
        Class clazz = m.getYahooViewBeanClass();
        if (clazz == null){
            showMessage(0,
                m.getLocalizedString(I18NKEY_GENERIC_ERROR_TITLE),
                m.getLocalizedString(I18NKEY_IMPORT_ERROR));
            // The message box is made visible before forwardTo, so it appears on the redisplayed
            // page.
            forwardTo();
        } else {
            ViewBean vb = getViewBean(clazz);
            passPgSessionMap(vb);
            vb.forwardTo(getRequestContext());
        }      
    }    
    /**
     * Shows the messagebox on the display page.
     * @param type
     *            Message type
     * @param title
     *            Message title
     * @param message
     *            Message text
     */
    protected void showMessage(int type, String title, String message) {
        // Fills the MESSAGE_BOX child with the given type, title and text, then makes it visible.
        MessageBox mb = (MessageBox) getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        mb.setVisible(true);
    }
    /**
    * Sets the container path in the page session.
    * 
    * @param path
    *            Container path
    */
    public void setContainerPath(String path) {
        // containerPath is the page-session key shared with getContainerPath, beginDisplay,
        // deleteChannels and the save handler; passing null clears it.
        setPageSessionAttribute("containerPath", path);
    }

    /**
    * Returns the container path from the page session.
    * 
    * @return Container path
    */
    public String getContainerPath() {
        // Returns null when no path has been stored yet.
        return (String) getPageSessionAttribute(
                               "containerPath"
                       );
    }


    /**
     * Class objects cached by the lazy ternaries above. Each is null until first loaded and is
     * shared by all instances because it is static.
     */
    static Class staticTextFieldClass;
    static Class hrefClass;
    static Class messageBoxClass;
    static Class parentagePathClass;
    static Class browseContainerTiledViewClass;
    static Class browseChannelTiledViewClass;
    static Class buttonClass;
    static Class iPlanetButtonClass;
    static Class listBoxClass;
    static Class addChannelViewBeanClass;
    static Class editGlobalPropertiesViewBeanClass;
    static Class desktopAdminServiceViewBeanClass;
    static Class desktopAdminUserProfileViewBeanClass;

    /** Load class */
    static Class loadClass(String className) {
        try {
            // Turns a missing class into NoClassDefFoundError, an Error, so callers need no
            // checked-exception handling and a missing class ends the request.
            return Class.forName(className);
        }
        catch (ClassNotFoundException detail) {
            throw new NoClassDefFoundError(detail.getMessage());
        }
    }

}
