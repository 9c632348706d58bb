/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.view.View;

public class ListBox extends SelectableGroupImpl {
    private boolean multiSelect = false;

    public ListBox(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    protected boolean isMultiple() {
        return multiSelect;
    }
}
