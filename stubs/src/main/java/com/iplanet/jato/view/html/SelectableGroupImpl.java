/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * A field whose value is chosen among options; written as a select list.
 */
public class SelectableGroupImpl extends HtmlDisplayFieldBase {
    private OptionList options = new OptionList();

    public SelectableGroupImpl(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public SelectableGroupImpl(View parent, Model model, String name, String boundName,
            Object value, String extraHtml) {
        super(parent, model, name, boundName, value, extraHtml);
    }

    public OptionList getOptions() {
        return options;
    }

    public void setOptions(OptionList options) {
        this.options = (options == null) ? new OptionList() : options;
    }

    protected boolean isMultiple() {
        return false;
    }

    protected void writeHtml(StringBuilder out) {
        List chosen = Arrays.asList(getValues());
        writeEmptyMarker(out);
        out.append("<select name=\"").append(escape(getQualifiedName())).append('"');
        if (isMultiple()) {
            out.append(" multiple");
        }
        if (getExtraHtml() != null) {
            out.append(' ').append(getExtraHtml());
        }
        out.append('>');
        for (int i = 0; i < options.size(); i++) {
            out.append("<option value=\"").append(escape(options.getValue(i))).append('"');
            if (chosen.contains(options.getValue(i))) {
                out.append(" selected");
            }
            out.append('>').append(escape(options.getLabel(i))).append("</option>");
        }
        out.append("</select>");
    }
}
