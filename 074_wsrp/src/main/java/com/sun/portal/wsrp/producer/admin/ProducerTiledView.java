/*
 * Renders the rows of the producer list: one tile per producer, with a checkbox, the name, an
 * enabled or disabled label and an edit link. The model comes from the parent
 * ListProducersViewBean. Producer names and statuses are fetched from it once and kept in two
 * parallel arrays. beginDisplay sizes the primary dataset model to the number of names, and
 * nextTile then fills each row from the arrays. Clicking a row's link forwards to the general tab
 * page with that producer's name in the page session.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.AMTiledViewBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.event.TiledViewRequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;

public class ProducerTiledView extends AMTiledViewBase {

    public static final String PRODUCER_CHECKBOX = "ProducerCheckBox";

    public static final String PRODUCER_NAME = "ProducerName";

    public static final String ENABLED_LABEL = "EnabledLabel";

    public static final String PRODUCER_HREF = "ProducerHref";

    public static final String EDIT_LABEL = "EditLabel";

    // Constants
    public static final String I18NKEY_ENABLED_LABEL = "generic.label.enabled";

    public static final String I18NKEY_DISABLED_LABEL = "generic.label.disabled";

    public static final String I18NKEY_EDIT_LABEL = "generic.label.edit";

    public static final String I18NKEY_ERROR_TITLE = "generic.title.error";

    // Instance variables
    private ProducerManagerModel model = null;

    /**
     * Indexed by tile number, parallel to producerStatuses. It stays null until a fetch succeeds,
     * so a failed fetch is retried on the next getProducers call.
     */
    private String[] producerNames = null;

    private boolean[] producerStatuses = null;
    
    static Class checkBoxClass;
    
    static Class staticTextFieldClass;
    
    static Class hrefClass;
    
    static Class generalTabViewBeanClass;

    /**
     * The primary model's size, set in beginDisplay, decides how many tiles are rendered.
     */
    public ProducerTiledView(View parent, String name) {
        super(parent, name);
        setPrimaryModel((DatasetModel) getDefaultModel());
        registerChildren();
    }

    /**
     * Register all Child objects
     */
    protected void registerChildren() {
        registerChild(PRODUCER_CHECKBOX,(checkBoxClass == null)?
		(checkBoxClass = classForName("com.iplanet.jato.view.html.CheckBox")):checkBoxClass);
        registerChild(PRODUCER_NAME,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
        registerChild(ENABLED_LABEL,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
        registerChild(PRODUCER_HREF,(hrefClass == null)?
		(hrefClass = classForName("com.iplanet.jato.view.html.HREF")):hrefClass);
        registerChild(EDIT_LABEL,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
    }

    /**
     * Create all child objects.
     */
    protected View createChild(String name) {
        // The checkbox starts unchecked with "true"/"false" values. nextTile replaces the checked
        // value with the producer name, so a checked row submits that name.
        if (name.equals(PRODUCER_CHECKBOX)) {
            return new CheckBox(this, PRODUCER_CHECKBOX, Boolean.TRUE
                    .toString(), Boolean.FALSE.toString(), false);
        } else if (name.equals(PRODUCER_NAME)) {
            return new StaticTextField(this, PRODUCER_NAME, "");
        } else if (name.equals(ENABLED_LABEL)) {
            return new StaticTextField(this, ENABLED_LABEL, "");
        } else if (name.equals(PRODUCER_HREF)) {
            return new HREF(this, PRODUCER_HREF, "");
        } else if (name.equals(EDIT_LABEL)) {
            return new StaticTextField(this, EDIT_LABEL, "");
        }

        // Unlike the page bean, there is no base-class fallback; an unregistered name fails
        // immediately.
        throw new IllegalArgumentException("Invalid child name " + name);
    }

    /**
     * Set child display values.
     * 
     * @param event
     *            Display Event
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        // Producers must be fetched before sizing. If the name fetch failed, the size is left as
        // it was.
        getProducers();

        if (producerNames != null) {
            getPrimaryModel().setSize(producerNames.length);
        }

        super.beginDisplay(event);
        // Resets the tile position after the base display so that the first nextTile call lands on
        // the first row.
        resetTileIndex();
    }

    public boolean nextTile() throws ModelControlException {
        boolean movedToRow = super.nextTile();
        // Cheap once both arrays are loaded; it only refetches an array that is still null.
        getProducers();

        int index = getTileIndex();

        // A row is filled only when both arrays reach its index. For example, with 3 names but 2
        // statuses, the third tile is moved to but its fields stay unset.
        if (movedToRow && producerNames != null
                && index < producerNames.length && producerStatuses != null
                && index < producerStatuses.length) {

            // Set producer name in check box
            String producerName = producerNames[index];
            CheckBox checkBox = (CheckBox) getDisplayField(PRODUCER_CHECKBOX);
            if (checkBox != null) {
                checkBox.setCheckedValue(producerName);
            }

            // Set producer name in producer name label
            setDisplayFieldValue(PRODUCER_NAME, producerName);

            // Set producer status in enabled label
            ProducerManagerModel m = (ProducerManagerModel) getModel();
            // For example, a status of true shows the "generic.label.enabled" text and false shows
            // the "generic.label.disabled" text.
            String enabledLabel = producerStatuses[index] ? m
                    .getLocalizedString(I18NKEY_ENABLED_LABEL) : m
                    .getLocalizedString(I18NKEY_DISABLED_LABEL);
            setDisplayFieldValue(ENABLED_LABEL, enabledLabel);

            // Set producer name in the href
            setDisplayFieldValue(PRODUCER_HREF, producerName);

            // Set localized text in edit label
            setDisplayFieldValue(EDIT_LABEL, m
                    .getLocalizedString(I18NKEY_EDIT_LABEL));
        }

        return movedToRow;
    }

    /**
     * Producer href request handler.
     */
    public void handleProducerHrefRequest(RequestInvocationEvent event)
            throws ModelControlException {
        // The tile number of the clicked link. Moving the model to it makes the following
        // getDisplayFieldValue read that row's producer name.
        int index = ((TiledViewRequestInvocationEvent) event).getTileNumber();

        // Set the index in the model
        getPrimaryModel().setLocation(index);

        // Get producer name from the href
        String producer = (String) getDisplayFieldValue(PRODUCER_HREF);

        // Forward to General Tab view bean
        ViewBean vb = getViewBean(generalTabViewBeanClass == null ? 
            (generalTabViewBeanClass = classForName("com.sun.portal.wsrp.producer.admin.GeneralTabViewBean"))
                : generalTabViewBeanClass);
        ((ListProducersViewBean) getParentViewBean()).passPgSessionMap(vb);

        // Remove current tab attribute
        vb.removePageSessionAttribute("currentTab");
        // Set producer name in page session
        vb.setPageSessionAttribute("producerName",
                producer);
        // The target page gets the parent's page session with currentTab removed and producerName
        // set, so the target page receives the clicked producer without a currentTab value.
        vb.forwardTo(getRequestContext());
    }

    /**
     * Gets ProducerManagerModel from the parent view bean
     * 
     * @return ProducerManagerModel
     */
    protected ProducerManagerModel getModel() {
        // Borrowed from the parent on first call and cached. The cast requires the parent view
        // bean to be a ListProducersViewBean.
        if (model == null) {
            model = ((ListProducersViewBean) getParentViewBean()).getModel();
        }
        return model;
    }

    /**
     * Fetches names and statuses independently. On AMConsoleException, it shows the exception
     * message in the parent's message box with type 0 and a localized error title, and leaves that
     * array null.
     */
    protected void getProducers() {
        ListProducersViewBean vb = (ListProducersViewBean) getParentViewBean();
        if (producerNames == null) {
            try {
                ProducerManagerModel m = (ProducerManagerModel) getModel();
                producerNames = m.getProducerNames();
            } catch (AMConsoleException e) {
                vb.showMessage(0, model
                        .getLocalizedString(I18NKEY_ERROR_TITLE), e
                        .getMessage());
            }
        }
        if (producerStatuses == null) {
            try {
                producerStatuses = getModel().getProducerStatuses();
            } catch (AMConsoleException e) {
                vb.showMessage(0, model
                        .getLocalizedString(I18NKEY_ERROR_TITLE), e
                        .getMessage());
            }
        }
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so the lazy class lookups above
     * need no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
