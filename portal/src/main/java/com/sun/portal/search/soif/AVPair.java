package com.sun.portal.search.soif;

import java.util.ArrayList;
import java.util.List;

/**
 * One attribute of a SOIF and its values, by index (0 first); an index may be left empty.
 */
public class AVPair {

    private String attribute;
    private List values = new ArrayList();

    public AVPair(String attribute) {
        this.attribute = attribute;
    }

    public String getAttribute() {
        return attribute;
    }

    /** The value at the index, or null. */
    public String getValue(int index) {
        return (index >= 0 && index < values.size()) ? (String) values.get(index) : null;
    }

    /** Highest index that holds a value, -1 when none does. */
    public int getMaxIndex() {
        for (int i = values.size() - 1; i >= 0; i--) {
            if (values.get(i) != null) return i;
        }
        return -1;
    }

    /** Sets the value at the index; a null value empties it. */
    public void insert(String value, int index) {
        while (values.size() <= index) values.add(null);
        values.set(index, value);
    }
}
