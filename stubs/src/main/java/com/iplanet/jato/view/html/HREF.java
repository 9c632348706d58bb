/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link carrying a value; following it posts the page and calls handle&lt;Name&gt;Request of
 * its container. Written as a submit button showing the value.
 */
public class HREF extends HtmlDisplayFieldBase {
    private final Map extraValues = new LinkedHashMap();

    public HREF(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public HREF(View parent, Model model, String name, String boundName,
            Object value, String extraHtml) {
        super(parent, model, name, boundName, value, extraHtml);
    }

    /**
     * A request parameter that following the link posts too.
     */
    public void addExtraValue(String name, Object value) {
        extraValues.put(name, value);
    }

    protected boolean isCommand() {
        return true;
    }

    protected void writeHtml(StringBuilder out) {
        out.append("<button type=\"submit\" name=\"").append(escape(getQualifiedName()))
            .append("\" value=\"").append(escape(stringValue())).append("\">")
            .append(escape(stringValue())).append("</button>");
        for (Object o : extraValues.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            out.append("<input type=\"hidden\" name=\"").append(escape(e.getKey()))
                .append("\" value=\"").append(escape(e.getValue())).append("\">");
        }
    }
}
