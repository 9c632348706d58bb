/*
 * Lists the producer's registration properties as read-only rows of name, description and the
 * value a new consumer registration gives each one. beginDisplay fetches the parallel name and
 * description arrays from the parent page's ProducerModel and sizes the row model to them.
 * nextTile then fills each row in turn, taking the value from the page session map
 * "regProperties", keyed by property name. beginDisplay has to run before the tiles are walked,
 * because nextTile reads the arrays it sets.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.AMTiledViewBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

import java.util.Map;

/**
 * The producer's registration properties with the values a new consumer registration gives them
 * (the page session's "regProperties", name to value), one row each: name, description, value.
 */
public class ReadOnlyRegistrationPropertyTiledView extends AMTiledViewBase {

    public static final String NAME = "Name";
    public static final String DESCRIPTION = "Description";
    public static final String VALUE = "Value";

    /**
     * Parallel arrays: descriptions[i] describes names[i]. They start empty, so a failed first
     * read gives zero rows.
     */
    private String[] names = new String[0];
    private String[] descriptions = new String[0];

    public ReadOnlyRegistrationPropertyTiledView(View parent, String name) {
        super(parent, name);
        setPrimaryModel((DatasetModel) getDefaultModel());
        registerChild(NAME, StaticTextField.class);
        registerChild(DESCRIPTION, StaticTextField.class);
        registerChild(VALUE, StaticTextField.class);
    }

    protected View createChild(String name) {
        if (name.equals(NAME) || name.equals(DESCRIPTION) || name.equals(VALUE)) {
            return new StaticTextField(this, name, "");
        }
        throw new IllegalArgumentException("Invalid child name " + name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        ProducerViewBean parent = (ProducerViewBean) getParentViewBean();
        ProducerModel m = parent.getModel();
        try {
            names = m.getRegistrationPropertyNames();
            descriptions = m.getRegistrationPropertyDescriptions();
        } catch (AMConsoleException e) {
            parent.showMessage(0, m.getLocalizedString("generic.title.error"), e.getMessage());
        }
        // One row per property name. If the read failed, the arrays kept from before (empty at
        // first) set the row count.
        getPrimaryModel().setSize(names.length);
        super.beginDisplay(event);
        // Rewinds so that the first nextTile fills row 0.
        resetTileIndex();
    }

    public boolean nextTile() throws ModelControlException {
        boolean moved = super.nextTile();
        int i = getTileIndex();
        // A row is filled only while its index lies inside the arrays.
        if (moved && i < names.length) {
            Map values = (Map) ((ProducerViewBean) getParentViewBean())
                .getPageSessionAttribute("regProperties");
            setDisplayFieldValue(NAME, names[i]);
            setDisplayFieldValue(DESCRIPTION, descriptions[i]);
            // Without a "regProperties" map, every row shows null. A name that the map lacks also
            // shows null.
            showValue(values == null ? null : values.get(names[i]));
        }
        return moved;
    }

    /** Shows the value the new registration gives the row's property. */
    protected void showValue(Object value) {
        setDisplayFieldValue(VALUE, value);
    }
}
