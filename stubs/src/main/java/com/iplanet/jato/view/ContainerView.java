/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.event.DisplayEvent;

/**
 * A view holding named children, created on first use.
 */
public interface ContainerView extends View {
    View getChild(String name);

    String[] getChildNames();

    DisplayField getDisplayField(String name);

    Object getDisplayFieldValue(String name);

    void setDisplayFieldValue(String name, Object value);

    String getDisplayFieldStringValue(String name);

    void beginDisplay(DisplayEvent event) throws ModelControlException;
}
