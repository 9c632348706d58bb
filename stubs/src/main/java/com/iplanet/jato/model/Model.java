/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.model;

/**
 * Named values that display fields are bound to.
 */
public interface Model {
    Object getValue(String name);

    void setValue(String name, Object value);
}
