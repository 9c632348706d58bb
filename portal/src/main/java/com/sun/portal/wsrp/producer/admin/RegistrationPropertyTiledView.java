/*
 * Rows of the new producer wizard's registration properties, each with a check box, a name and a
 * description. beginDisplay reads the page session map "registrationPropertyDescriptions"
 * (property name to description), keeps its keys as the row order and sizes the row model to
 * match. nextTile fills each row and sets the check box's checked value to that row's property
 * name, so a checked box submits the name. With no map in the page session there are no rows.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.AMTiledViewBase;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBeanBase;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.StaticTextField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The registration properties of the new producer wizard, one row each: a check box (checked: the
 * property's name), its name and its description, from the page session's
 * "registrationPropertyDescriptions" (name to description).
 */
public class RegistrationPropertyTiledView extends AMTiledViewBase {

    public static final String CHECKBOX = "CheckBox";
    public static final String NAME = "Name";
    public static final String DESCRIPTION = "Description";

    /**
     * Row order follows the map's key set in its own iteration order, copied once per display.
     */
    private List names = new ArrayList();
    private Map descriptions = null;

    public RegistrationPropertyTiledView(View parent, String name) {
        super(parent, name);
        setPrimaryModel((DatasetModel) getDefaultModel());
        registerChild(CHECKBOX, CheckBox.class);
        registerChild(NAME, StaticTextField.class);
        registerChild(DESCRIPTION, StaticTextField.class);
    }

    protected View createChild(String name) {
        if (name.equals(CHECKBOX)) {
            // The box starts unchecked with "true" as its checked value, which nextTile replaces
            // with each row's property name. An unchecked box submits "false".
            return new CheckBox(this, CHECKBOX, "true", "false", false);
        } else if (name.equals(NAME) || name.equals(DESCRIPTION)) {
            return new StaticTextField(this, name, "");
        }
        throw new IllegalArgumentException("Invalid child name " + name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        descriptions = (Map) ((ViewBeanBase) getParentViewBean())
            .getPageSessionAttribute("registrationPropertyDescriptions");
        names = descriptions == null ? new ArrayList() : new ArrayList(descriptions.keySet());
        getPrimaryModel().setSize(names.size());
        super.beginDisplay(event);
        // Rewinds so that nextTile starts at the first name.
        resetTileIndex();
    }

    public boolean nextTile() throws ModelControlException {
        boolean moved = super.nextTile();
        // descriptions is non-null here, because a null map leaves names empty and this check then
        // fails.
        if (moved && getTileIndex() < names.size()) {
            String name = (String) names.get(getTileIndex());
            ((CheckBox) getDisplayField(CHECKBOX)).setCheckedValue(name);
            setDisplayFieldValue(NAME, name);
            setDisplayFieldValue(DESCRIPTION, descriptions.get(name));
        }
        return moved;
    }
}
