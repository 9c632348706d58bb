/*
 * Stand-in for the JSF user-interface component library: what a FileChooser shows, the items
 * of one folder (the current one) that pass a filter.
 */
package com.sun.web.ui.model;

public interface ResourceModel {

    String getCurrentDir();

    void setCurrentDir(String dir);

    String getFilterValue();

    void setFilterValue(String filter);

    /** What separates folder names in a path, e.g. "/". */
    String getSeparatorString();

    /** The items of the current folder that pass the filter. */
    ResourceItem[] getItems();

    /** The item of the current folder with that key; null when there is none. */
    ResourceItem getResourceItem(String key);
}
