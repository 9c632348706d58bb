/*
 * Reuses the properties page for the display profile's root by dropping "containerPath" from the
 * page session before the inherited display reads it.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.jato.view.event.DisplayEvent;

/**
 * The properties of the display profile itself (its root).
 */
public class EditGlobalPropertiesViewBean extends EditPropertiesViewBean {

    public static final String PAGE_NAME = "EditGlobalProperties";

    public EditGlobalPropertiesViewBean() {
        super(PAGE_NAME);
    }

    public void beginDisplay(DisplayEvent event) {
        // Must come before super.beginDisplay, which passes this attribute to the model.
        removePageSessionAttribute("containerPath");
        super.beginDisplay(event);
    }
}
