/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.View;

/**
 * A link carrying a value; following it posts the page and calls handle&lt;Name&gt;Request of
 * its container. Written as a submit button showing the value.
 */
public class HREF extends HtmlDisplayFieldBase {
    public HREF(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public HREF(View parent, Model model, String name, String boundName,
            Object value, String extraHtml) {
        super(parent, model, name, boundName, value, extraHtml);
    }

    protected boolean isCommand() {
        return true;
    }

    protected void writeHtml(StringBuilder out) {
        out.append("<button type=\"submit\" name=\"").append(escape(getQualifiedName()))
            .append("\" value=\"").append(escape(stringValue())).append("\">")
            .append(escape(stringValue())).append("</button>");
    }
}
