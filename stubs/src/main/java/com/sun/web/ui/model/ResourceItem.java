/*
 * Stand-in for the JSF user-interface component library: an item (a file or a folder) that a
 * FileChooser lists, from its ResourceModel.
 */
package com.sun.web.ui.model;

public interface ResourceItem {

    /** The item's key in the list; the model finds the item by it. */
    String getItemKey();

    String getItemLabel();

    /** The object the item stands for. */
    Object getItemValue();

    boolean isItemDisabled();

    /** A folder. */
    boolean isContainerItem();
}
