/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

/**
 * A view with a value: text, check box, list, button, ...
 */
public interface DisplayField extends View {
    Object getValue();

    void setValue(Object value);
}
