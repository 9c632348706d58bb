/*
 * A JATO tiled view that shows one tile per DynamicGUI attribute of a user's desktop profile and
 * reads the submitted attribute values back. The parent view bean must set the DynamicGUI list and
 * the attribute-info map before display. beginDisplay sizes the primary model to that list, and
 * nextTile binds the current DynamicGUI into the CC_ACTION_VALUE component after adjusting its
 * required and read-only flags. The begin…Display handlers choose, per tile, between the generic
 * attribute editor and the display-profile links with their servlet URLs. On submit,
 * processAttributes rebuilds DynamicGUIs from the request, fills the value and status maps and
 * hands both to the model.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModel;
import com.iplanet.am.console.components.view.html.DynamicGUI;
import com.iplanet.am.console.components.view.html.DynamicGUIComp;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.util.Encoder;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.RequestHandlingTiledViewBase;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TiledViewBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBase;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.ViewBeanBase;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.admin.model.DesktopAdminUserProfileModel;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * The two handle…Request methods follow the JATO handle<Child>Request naming for the
 * DP_EDIT_BUTTON and CHANNEL_WIZARD_LINK children, and each forwards to another view bean carrying
 * the page session.
 */
public class DesktopAdminUserProfileTiledView extends
        RequestHandlingTiledViewBase implements TiledView, RequestHandler {

    // Tiled View Elements
    public static final String CC_ACTION_VALUE = "ccActionValue";

    public static final String ATTR_LABEL = "attrLabel";

    public static final String DP_EDIT_BUTTON = "dpEditButton";

    public static final String DP_UPLOAD_URL = "dpUploadURL";

    public static final String DP_DOWNLOAD_URL = "dpDownloadURL";

    public static final String DP_UPLOAD_LINK_LABEL = "dpUploadLinkLabel";

    public static final String DP_DOWNLOAD_LINK_LABEL = "dpDownloadLinkLabel";

    public static final String CHANNEL_WIZARD_LINK = "channelWizardLink";

    public static final String CHANNEL_WIZARD_LINK_LABEL = "channelWizardLinkLabel";

    /**
     * Resource Name for dpEditXML
     */
    public static final String I18NKEY_DP_EDIT_BUTTON_LABEL =
            "label.dpEditXML";

    /**
     * Resource Name for channelWizard
     */
    public static final String I18NKEY_CHANNEL_WIZARD_LINK_LABEL =
            "label.channelWizardLink";

    /**
     * Resource Name for uploadDpXML
     */
    public static final String I18NKEY_DP_UPLOAD_LINK_LABEL =
            "label.dpUploadLink";

    /**
     * Resource Name for downloadDpXML
     */
    public static final String I18NKEY_DP_DOWNLOAD_LINK_LABEL =
            "label.dpDownloadLink";

    /**
     * Object to store all the viewable attributes of schema
     */
    protected List dynamicGUIs = null;

    /**
     * Attribute info (service name and service type) keyed by attribute name.
     */
    protected Map mapAttrInfo = new HashMap();

    /**
     * Created lazily and reused, and the same instance is passed to the model. It is keyed by
     * attribute name, or by "iPlanetEncryptedPassword" plus the name for syntax 2 and 9.
     */
    private Map attrValues = null;

    /**
     * Keyed by attribute name. It holds every non-empty status string, including the skip value
     * whose attribute value is then left out of attrValues.
     */
    private Map attrStatus = null;

    public DesktopAdminUserProfileTiledView(View parent, String name) {
        super(parent, name);
        // beginDisplay takes the tile count from this model's size, so it must be a DatasetModel.
        setPrimaryModel((DatasetModel) getDefaultModel());

        registerChildren();
    }

    /**
     * Every name registered here needs a matching branch in createChild, or creating that child
     * throws IllegalArgumentException.
     */
    protected void registerChildren() {
        registerChild(CC_ACTION_VALUE, DynamicGUIComp.class);
        registerChild(ATTR_LABEL, StaticTextField.class);

        registerChild(DP_EDIT_BUTTON, IPlanetButton.class);
        registerChild(DP_UPLOAD_URL, StaticTextField.class);
        registerChild(DP_DOWNLOAD_URL, StaticTextField.class);

        registerChild(DP_UPLOAD_LINK_LABEL, StaticTextField.class);
        registerChild(DP_DOWNLOAD_LINK_LABEL, StaticTextField.class);

        registerChild(CHANNEL_WIZARD_LINK, HREF.class);
        registerChild(CHANNEL_WIZARD_LINK_LABEL, StaticTextField.class);
    }

    protected View createChild(String name) {
        if (name.equals(ATTR_LABEL)) {
            return new StaticTextField(this, ATTR_LABEL, "");
        } else if (name.equals(DP_EDIT_BUTTON)) {
            return new IPlanetButton(this, DP_EDIT_BUTTON, "");
        } else if (name.equals(CC_ACTION_VALUE)) {
            return new DynamicGUIComp(this, CC_ACTION_VALUE, null);
        } else if (name.equals(DP_UPLOAD_URL)) {
            return new StaticTextField(this, DP_UPLOAD_URL, "");
        } else if (name.equals(DP_DOWNLOAD_URL)) {
            return new StaticTextField(this, DP_DOWNLOAD_URL, "");
        } else if (name.equals(DP_UPLOAD_LINK_LABEL)) {
            return new StaticTextField(this, DP_UPLOAD_LINK_LABEL, "");
        } else if (name.equals(DP_DOWNLOAD_LINK_LABEL)) {
            return new StaticTextField(
                    this, DP_DOWNLOAD_LINK_LABEL, "");
        } else if (name.equals(CHANNEL_WIZARD_LINK)) {
            return new HREF(this, CHANNEL_WIZARD_LINK, "");
        } else if (name.equals(CHANNEL_WIZARD_LINK_LABEL)) {
            return new StaticTextField(
                    this, CHANNEL_WIZARD_LINK_LABEL, "");
        } else {
            // Reached for any name that createChild does not recognise.
            throw new IllegalArgumentException("Invalid child name " + name);
        }
    }

    /**
     * This method will be called at the begnning of display. We will do
     * additional initialization of attribute fields.
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        if (getPrimaryModel() == null) {
            throw new ModelControlException("Primary model is null");
        }
        // One tile per DynamicGUI. With no list set there are zero tiles, so nextTile and the
        // display handlers never index into a null list.
        if (dynamicGUIs != null) {
            getPrimaryModel().setSize(dynamicGUIs.size());
        } else {
            getPrimaryModel().setSize(0);
        }
        super.beginDisplay(event);
        // Rewinds the tile index so the render loop's first nextTile lands on tile 0.
        resetTileIndex();
    }

    /**
     * Looks up the model for the current HTTP request. The display handlers below instead call the
     * no-argument getModel on the parent.
     */
    private DesktopAdminUserProfileModel getModel() {
        DesktopAdminUserProfileViewBean parentVB =
                (DesktopAdminUserProfileViewBean) getParentViewBean();
        RequestContext rc = getRequestContext();
        return parentVB.getModel(rc.getRequest());

    }

    /**
     * Overridden parent method to set up the component of the current tile
     */
    public boolean nextTile() throws ModelControlException {
        boolean movedToRow = super.nextTile();

        // The tile index matches the model row just moved to, so it also selects the DynamicGUI
        // for this tile.
        if (movedToRow) {
            DesktopAdminUserProfileModel model = getModel();
            DynamicGUIComp dgc = (DynamicGUIComp) getChild(CC_ACTION_VALUE);
            DynamicGUI dg = (DynamicGUI) dynamicGUIs.get(getTileIndex());
            AMViewBeanBase parentViewBean =
                    (AMViewBeanBase) getParentViewBean();

            int type = dg.getType();
            int syntax = dg.getSyntax();

            // For type 0 with syntax 2 or 9, the syntaxes processAttributes stores under the
            // "iPlanetEncryptedPassword" prefix, the field is marked required only when it already
            // has values.
            if ((type == 0)
                    && ((syntax == 2) || (syntax == 9))) {
                Set values = dg.getValues();
                if (values != null && values.size() > 0) {
                    dg.setRequired(true);
                    dg
                            .setRequiredMessage(model
                                    .getRequiredMessage());
                }
            } else if ((syntax == 6) || (syntax == 7)) {
                // special values
                String attrName = dg.getName();
                // mapAttrInfo holds {service name, service type}. The page session keys are
                // shared, so a later syntax 6 or 7 tile overwrites an earlier one's entries.
                // processAttributes skips these syntaxes.
                String[] info = (String[]) mapAttrInfo
                        .get(attrName);
                if (info != null) {
                    parentViewBean.setPageSessionAttribute("dgSvcName", info[0]);
                    parentViewBean
                            .setPageSessionAttribute("dgAttrName", attrName);
                    parentViewBean.setPageSessionAttribute("dgSvcType",
                            info[1]);

                }
            }

            // When the model auto-generates cn, the field becomes read-only and optional.
            // processAttributes skips any DynamicGUI that reports itself read-only.
            if (dg.getName().equals("cn")) {
                if (((AMModel) model).getAutoGenerateCN()) {
                    dg.setReadOnly(true);
                    dg.setRequired(false);
                }
            }
            // Set last so the component renders the DynamicGUI with every flag change above
            // applied.
            dgc.setValue(dg);
        }
        return movedToRow;
    }

    /**
     * Returns true only on the tile for "sunPortalDesktopDpDocumentUser" when that attribute is
     * writable, and as a side effect fills that tile's labels and display-profile URLs. On any
     * other tile, false hides the child and nothing is set.
     */
    public boolean beginChannelWizardDisplay(ChildDisplayEvent event)
            throws ModelControlException {
        DesktopAdminUserProfileViewBean parentVB = 
            (DesktopAdminUserProfileViewBean) getParentViewBean();
        DesktopAdminUserProfileModel m = parentVB.getModel();
        boolean isUserDisplayProfile = false;
        DynamicGUI dynamicGUI = (DynamicGUI) dynamicGUIs.get(getTileIndex());
        String attrName = dynamicGUI.getName();

        if (attrName.equals("sunPortalDesktopDpDocumentUser")
                && !m.isAttrReadOnly(0, attrName)) {
            isUserDisplayProfile = true;

            // Get character encoding
            String pgEncoding =
                    (String) parentVB
                            .getDisplayFieldValue("gx_charset");
            String locationDN = ((AMModel) m).getLocationDN();
            String svcName = "SunPortalDesktopService";
            String encodedLocStr = "";
            String encodedSvcName = "";
            String encodedUserDN = null;
            try {
                // Each value is encoded from its bytes in the page charset. If that charset is
                // unsupported, the exception is swallowed and the encoded strings keep their
                // initial values.
                encodedLocStr = Encoder.encode(locationDN.getBytes(pgEncoding));
                encodedSvcName = Encoder.encode(svcName.getBytes(pgEncoding));
                encodedUserDN =
                        Encoder.encode(m.getCurrentUserDN().getBytes(pgEncoding));
            } catch (UnsupportedEncodingException uee) {
            }

            String reqURI =
                    getRequestContext().getRequest().getRequestURI();
            // Keeps the URI up to the second slash. For example, "/console/a/b" has its second '/'
            // at index 8, giving "/console". A URI with no second slash makes indexOf return -1,
            // and substring then throws StringIndexOutOfBoundsException.
            StringBuffer url = new StringBuffer(reqURI.substring(0, reqURI
                            .indexOf('/', 1)));
            // The query carries the charset, service name, location DN, isTemplate=false,
            // SchemaType=3 and the user DN. The download URL adds "&action=getDP", while the
            // upload URL is this base unchanged.
            url.append("/DPServlet?").append("gx_charset").append("=").append(
                            pgEncoding).append("&SvcName=").append(
                            encodedSvcName).append("&LocDN=").append(
                            encodedLocStr).append("&isTemplate=false").append(
                            "&SchemaType=").append(3)
                    .append("&userDN=").append(encodedUserDN);

            // These literal keys match the I18NKEY_… constants declared above.
            setDisplayFieldValue(DP_EDIT_BUTTON, ((AMModel) m)
                    .getLocalizedString("label.dpEditXML"));
            setDisplayFieldValue(
                    DP_DOWNLOAD_LINK_LABEL,
                    ((AMModel) m)
                            .getLocalizedString("label.dpDownloadLink"));
            setDisplayFieldValue(DP_UPLOAD_LINK_LABEL, ((AMModel) m)
                    .getLocalizedString("label.dpUploadLink"));
            setDisplayFieldValue(DP_DOWNLOAD_URL, url.toString()
                    + "&action=getDP");
            setDisplayFieldValue(DP_UPLOAD_URL, url.toString());
            setDisplayFieldValue(ATTR_LABEL, dynamicGUI.getLabel());
            setDisplayFieldValue(CHANNEL_WIZARD_LINK_LABEL,
                    ((AMModel) m)
                            .getLocalizedString("label.channelWizardLink"));
        }
        return isUserDisplayProfile;
    }

    /**
     * Shows the generic editor unless the attribute is a writable "sunPortalDesktopDpDocument…"
     * attribute, which the links block handles instead. A read-only display-profile attribute or a
     * null name still gets the generic editor. In every case the caller must be allowed to view
     * these attributes.
     */
    public boolean beginCcActionValueDisplay(ChildDisplayEvent event)
            throws ModelControlException {
        DesktopAdminUserProfileViewBean parentVB = 
            (DesktopAdminUserProfileViewBean) getParentViewBean();
        DesktopAdminUserProfileModel m = parentVB.getModel();
        boolean dprofile = false;
        DynamicGUI dg = (DynamicGUI) dynamicGUIs.get(getTileIndex());
        String attrName = dg.getName();

        if ((attrName != null)
                && m.isAttrReadOnly(0, attrName)) {
            dprofile = false;
        } else if ((attrName != null)
                && attrName.startsWith("sunPortalDesktopDpDocument")) {
            dprofile = true;
        }
        return !dprofile && m.canViewDTAttributes();
    }

    /**
     * The whole display-profile links block depends only on the same view permission.
     */
    public boolean beginDpLinksBlockDisplay(ChildDisplayEvent event) {
        DesktopAdminUserProfileViewBean parentVB = 
            (DesktopAdminUserProfileViewBean) getParentViewBean();
        DesktopAdminUserProfileModel m = parentVB.getModel();
        return m.canViewDTAttributes();
    }

    /**
     * This method will be called when "dpEditButton" is pressed.
     * 
     * @param event
     *            RequestInvocationEvent
     */
    public void handleDpEditButtonRequest(RequestInvocationEvent event) {
        // The service name must be in the page session before passPgSessionMap copies it into the
        // target view bean.
        AMViewBeanBase parent =
                (AMViewBeanBase) getParentViewBean();

        // Pass service name
        parent.setPageSessionAttribute(
                "com.iplanet.am.console.service.svcName",
                "SunPortalDesktopService");

        // Create the new Display Profile Page ViewBean
        ViewBean vb =
                getViewBean(EditDisplayProfileViewBean.class);
        parent.passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * This method will be called when "channelWizardLink" is pressed.
     * 
     * @param event
     *            RequestInvocationEvent
     */
    public void handleChannelWizardLinkRequest(RequestInvocationEvent event) {
        // Forwards to the container browser, passing along the current page session attributes.
        ViewBean targetView = getViewBean(
            BrowseContainerViewBean.class);
        ((AMViewBeanBase) getParentViewBean())
                .passPgSessionMap(targetView);
        targetView.forwardTo(getRequestContext());
    }

    /**
     * Sets the list of viewable Dynamic GUI components.
     * 
     * @param list
     *            List of Dynamic GUI components to be displayed.
     */
    public void setDynamicGUIs(List list) {
        // Stored by reference and must be set before beginDisplay, because the tile count and
        // every per-tile lookup index into it.
        dynamicGUIs = list;
    }

    /**
     * Sets the map of attribute info to be used internally by view
     * 
     * @param map
     *            to setAttrInfo
     */
    public void setAttrInfo(Map map) {
        // Replaces the initial empty map with the caller's. nextTile reads it for syntax 6 and 7
        // tiles.
        mapAttrInfo = map;
    }

    /**
     * Reads the html page request and populates the attribute tables.
     * 
     * @exception AMConsoleException
     *                for date value errors.
     */
    public void processAttributes() throws AMConsoleException {
        // Both maps are reused across calls and never cleared, so entries from an earlier call
        // stay unless a later call overwrites them.
        if (attrValues == null) {
            attrValues = new HashMap();
        }
        if (attrStatus == null) {
            attrStatus = new HashMap();
        }
        HttpServletRequest req = getRequestContext().getRequest();
        String qualifiedName = getQualifiedName();
        int count = 0;
        DesktopAdminUserProfileViewBean parentVB = 
            (DesktopAdminUserProfileViewBean) getParentViewBean();
        DesktopAdminUserProfileModel model = parentVB
                .getModel(getRequestContext().getRequest());
        String dateFormatError = null;
        DynamicGUI dg;
        // Rebuilds components from the request at indexes 0, 1, 2, …, because count is
        // post-incremented. The loop stops at the first index with no submitted component, so a
        // gap ends collection early.
        while ((dg = DynamicGUIComp.createDynamicGUI(req,
                qualifiedName, CC_ACTION_VALUE, count++))!=null) {
            int syntax = dg.getSyntax();

            // Ignore specially handled values
            if ((syntax == 6) || (syntax == 7) || dg.isReadOnly()) {
                continue;
            }

            String attrName = dg.getName();
            String statusValue = dg.getStatusValue();
            // The status is recorded before the skip check, so a skipped attribute still reports
            // its status while its value is left out.
            if ((statusValue != null) && (statusValue.length() != 0)) {
                attrStatus.put(attrName, statusValue);
                // Ignore skipped values
                if (statusValue.equals(model.getSkipValue())) {
                    continue;
                }
            }

            Set dgValues = dg.getValues();
            if ((dgValues == null) || (dgValues.size() == 0)) {
                // A null or empty value set is normalised to an empty set, so the attribute is
                // still written with no values rather than omitted.
                dgValues = Collections.EMPTY_SET;
            }
            if (syntax == 4) {
                // If a date fails to convert, the message is kept and the loop goes on with the
                // unconverted values. Only the last failure's message is reported.
                try {
                    dgValues = model.getDateInDefaultLocale(dgValues);
                } catch (AMConsoleException ace) {
                    dateFormatError = ace.getMessage();
                }
            } else if ((syntax == 9) || (syntax == 2)) {
                // For example, a field named "userPassword" is stored under
                // "iPlanetEncryptedPassworduserPassword".
                attrName = "iPlanetEncryptedPassword" + dg.getName();
            }
            attrValues.put(attrName, dgValues);
        }

        // Set the values in the model
        model.setAttributeValues(attrValues);
        model.setAttributeStatus(attrStatus);
        // The exception is raised only after the model already holds both maps, so the values
        // collected are not lost on a date error.
        if ((dateFormatError != null) && (dateFormatError.length() != 0)) {
            throw new AMConsoleException(dateFormatError);
        }
    }

    /**
     * Gets the new attribute values for the user.
     * 
     * @return Map of new attribute values
     */
    public Map getAttrValues() {
        // Returns an empty map before processAttributes runs. Because the map is reused, that same
        // instance is the one processAttributes later fills.
        if (attrValues == null) {
            attrValues = new HashMap(0);
        }
        return attrValues;
    }

    /**
     * Gets the new attribute status for the user.
     * 
     * @return Map of new attribute status.
     */
    public Map getAttrStatus() {
        // Like getAttrValues, this returns the lazily created instance that processAttributes
        // fills and passes to the model.
        if (attrStatus == null) {
            attrStatus = new HashMap(0);
        }
        return attrStatus;
    }
}
