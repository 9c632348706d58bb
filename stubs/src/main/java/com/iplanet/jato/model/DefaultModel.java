/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of named values kept in memory; the model of every field not bound to another.
 */
public class DefaultModel implements DatasetModel {
    private final List rows = new ArrayList();
    private int size = 0;
    private int location = 0;

    private Map row() {
        while (rows.size() <= location) {
            rows.add(new HashMap());
        }
        return (Map) rows.get(location);
    }

    public boolean hasValue(String name) {
        return row().containsKey(name);
    }

    public Object getValue(String name) {
        return row().get(name);
    }

    public void setValue(String name, Object value) {
        row().put(name, value);
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
