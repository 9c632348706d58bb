/*
 * Stand-in for the JSF user-interface component library: an option of a list or menu, its
 * value and label (a JSF select item, so standard select components take it).
 */
package com.sun.web.ui.model;

import javax.faces.model.SelectItem;

public class Option extends SelectItem {

    public Option(Object value, String label) {
        super(value, label);
    }
}
