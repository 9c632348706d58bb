/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.components.view.html;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.SelectableGroupImpl;

/**
 * A selected list and an available list to move entries between; its values are the
 * selected list's. Written as one multiple choice holding both lists, the selected entries
 * chosen.
 */
public class SelectableList extends SelectableGroupImpl {
    private OptionList available = new OptionList();
    private String addBtnLabel;
    private String addAllBtnLabel;
    private String removeBtnLabel;
    private String removeAllBtnLabel;
    private String availableListLabel;
    private String selectedListLabel;

    public SelectableList(View parent, String name, Object value) {
        super(parent, name, value);
    }

    /**
     * The selected list; its values become the field's values.
     */
    public void setOptions(OptionList options) {
        super.setOptions(options);
        String[] values = new String[getOptions().size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getOptions().getValue(i);
        }
        setValue(values);
    }

    public void setAvailableList(OptionList options) {
        available = (options == null) ? new OptionList() : options;
    }

    public void setAvailableListLabel(String label) {
        availableListLabel = label;
    }

    public void setSelectedListLabel(String label) {
        selectedListLabel = label;
    }

    public void setAddBtnLabel(String label) {
        addBtnLabel = label;
    }

    public void setAddAllBtnLabel(String label) {
        addAllBtnLabel = label;
    }

    public void setRemoveBtnLabel(String label) {
        removeBtnLabel = label;
    }

    public void setRemoveAllBtnLabel(String label) {
        removeAllBtnLabel = label;
    }

    protected boolean isMultiple() {
        return true;
    }

    protected void writeHtml(StringBuilder out) {
        OptionList both = new OptionList();
        for (int i = 0; i < getOptions().size(); i++) {
            both.add(getOptions().getLabel(i), getOptions().getValue(i));
        }
        for (int i = 0; i < available.size(); i++) {
            both.add(available.getLabel(i), available.getValue(i));
        }
        OptionList selected = getOptions();
        super.setOptions(both);
        out.append("<label>").append(escape(selectedListLabel)).append("</label> ");
        super.writeHtml(out);
        super.setOptions(selected);
    }
}
