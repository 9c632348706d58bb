/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.View;

public class TextField extends HtmlDisplayFieldBase {
    public TextField(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public TextField(View parent, String name, Object value, String extraHtml) {
        super(parent, null, name, name, value, extraHtml);
    }

    public TextField(View parent, Model model, String name, String boundName,
            Object value, String extraHtml) {
        super(parent, model, name, boundName, value, extraHtml);
    }

    protected void writeHtml(StringBuilder out) {
        writeInput(out, "text", stringValue(), false);
    }
}
