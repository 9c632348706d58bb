/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.service.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModel;
import com.iplanet.am.console.components.view.html.DynamicGUI;

import java.util.Map;

/**
 * The attributes of one service, a section a schema type (0 global, 1 organization,
 * 2 dynamic, 3 user), a row an attribute.
 */
public interface SMDataModel extends AMModel {
    int getSize(int type);

    /**
     * Makes row the current one of section type; false when there is no such row.
     */
    boolean setCurrentRow(int type, int row);

    String getAttrName();

    DynamicGUI getDynamicGUI();

    void store(int type, Map values) throws AMConsoleException;

    void deleteTemplate() throws AMConsoleException;
}
