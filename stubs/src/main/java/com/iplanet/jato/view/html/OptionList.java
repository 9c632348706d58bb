/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels and values of the choices of a list, combo box or radio group.
 */
public class OptionList {
    private final List labels = new ArrayList();
    private final List values = new ArrayList();

    public OptionList() {
    }

    public OptionList(String[] labels, String[] values) {
        for (int i = 0; labels != null && i < labels.length; i++) {
            add(labels[i], values[i]);
        }
    }

    public void add(String label, String value) {
        labels.add(label);
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    public String getLabel(int index) {
        return (String) labels.get(index);
    }

    public String getValue(int index) {
        return (String) values.get(index);
    }
}
