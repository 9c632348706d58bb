/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.View;

public class HiddenField extends HtmlDisplayFieldBase {
    public HiddenField(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public HiddenField(View parent, Model model, String name, String boundName,
            Object value, String extraHtml) {
        super(parent, model, name, boundName, value, extraHtml);
    }

    protected void writeHtml(StringBuilder out) {
        writeInput(out, "hidden", stringValue(), false);
    }
}
