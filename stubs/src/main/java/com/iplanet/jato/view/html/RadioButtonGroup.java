/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.view.View;

public class RadioButtonGroup extends SelectableGroupImpl {
    public RadioButtonGroup(View parent, String name, Object value) {
        super(parent, name, value);
    }

    protected void writeHtml(StringBuilder out) {
        OptionList options = getOptions();
        String value = stringValue();
        for (int i = 0; i < options.size(); i++) {
            writeInput(out, "radio", options.getValue(i), options.getValue(i).equals(value));
            out.append(escape(options.getLabel(i))).append(' ');
        }
    }
}
