/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;

/**
 * A display field written as HTML, with extra attributes for its tag.
 */
public class HtmlDisplayFieldBase extends DisplayFieldImpl {
    private String extraHtml;

    public HtmlDisplayFieldBase(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public HtmlDisplayFieldBase(View parent, Model model, String name, String boundName,
            Object value, String extraHtml) {
        super(parent, model, name, boundName, value);
        this.extraHtml = extraHtml;
    }

    public String getExtraHtml() {
        return extraHtml;
    }

    public void setExtraHtml(String extraHtml) {
        this.extraHtml = extraHtml;
    }

    /**
     * Writes an input tag of this field.
     */
    protected void writeInput(StringBuilder out, String type, Object value, boolean checked) {
        out.append("<input type=\"").append(type).append("\" name=\"")
            .append(escape(getQualifiedName())).append("\" value=\"").append(escape(value))
            .append('"');
        if (checked) {
            out.append(" checked");
        }
        if (extraHtml != null) {
            out.append(' ').append(extraHtml);
        }
        out.append('>');
    }

    /**
     * Tells the module servlet that this field posts nothing when it is empty.
     */
    protected void writeEmptyMarker(StringBuilder out) {
        out.append("<input type=\"hidden\" name=\"jato.empty\" value=\"")
            .append(escape(getQualifiedName())).append("\">");
    }
}
