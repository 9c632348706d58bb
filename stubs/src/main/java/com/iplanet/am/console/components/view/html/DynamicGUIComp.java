/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.components.view.html;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.HtmlDisplayFieldBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Shows the DynamicGUI that is its value, one a tile. The form posts it as
 * "&lt;tiled view&gt;[i].&lt;name&gt;.name|type|syntax|readOnly|required|falseValue|status"
 * and its values as "...values", one a line.
 */
public class DynamicGUIComp extends HtmlDisplayFieldBase {
    public DynamicGUIComp(View parent, String name, Object value) {
        super(parent, name, value);
    }

    /**
     * The DynamicGUI posted for tile index of the tiled view qualifiedName, or null when
     * the request has none.
     */
    public static DynamicGUI createDynamicGUI(HttpServletRequest req, String qualifiedName,
            String name, int index) {
        String prefix = qualifiedName + "[" + index + "]." + name + ".";
        String attrName = req.getParameter(prefix + "name");
        if (attrName == null) {
            return null;
        }
        Set values = new HashSet();
        String[] posted = req.getParameterValues(prefix + "values");
        for (int i = 0; posted != null && i < posted.length; i++) {
            String[] lines = posted[i].split("\\r?\\n");
            for (int j = 0; j < lines.length; j++) {
                if (lines[j].trim().length() > 0) {
                    values.add(lines[j].trim());
                }
            }
        }
        String falseValue = req.getParameter(prefix + "falseValue");
        if (values.isEmpty() && falseValue != null) {
            values.add(falseValue);
        }
        DynamicGUI gui = new DynamicGUI(attrName, req.getParameter(prefix + "label"),
            "true".equals(req.getParameter(prefix + "required")),
            Integer.parseInt(req.getParameter(prefix + "type")),
            Integer.parseInt(req.getParameter(prefix + "syntax")), values);
        gui.setReadOnly("true".equals(req.getParameter(prefix + "readOnly")));
        gui.setStatusValue(req.getParameter(prefix + "status"));
        return gui;
    }

    protected void mapRequestValues(String[] values) {
        // posted through createDynamicGUI
    }

    protected void writeHtml(StringBuilder out) {
        DynamicGUI gui = (DynamicGUI) getValue();
        if (gui == null) {
            return;
        }
        String qn = getQualifiedName();
        hidden(out, qn + ".name", gui.getName());
        hidden(out, qn + ".label", gui.getLabel());
        hidden(out, qn + ".type", String.valueOf(gui.getType()));
        hidden(out, qn + ".syntax", String.valueOf(gui.getSyntax()));
        hidden(out, qn + ".readOnly", String.valueOf(gui.isReadOnly()));
        hidden(out, qn + ".required", String.valueOf(gui.isRequired()));
        if (gui.getStatusValue() != null) {
            hidden(out, qn + ".status", gui.getStatusValue());
        }
        out.append("<label>").append(escape(gui.getLabel())).append("</label> ");
        StringBuilder text = new StringBuilder();
        for (Iterator it = gui.getValues().iterator(); it.hasNext();) {
            text.append(it.next()).append(it.hasNext() ? "\n" : "");
        }
        String readOnly = gui.isReadOnly() ? " readonly" : "";
        if (gui.getTrueValue() != null) {
            hidden(out, qn + ".falseValue", gui.getFalseValue());
            out.append("<input type=\"checkbox\" name=\"").append(escape(qn + ".values"))
                .append("\" value=\"").append(escape(gui.getTrueValue())).append('"')
                .append(gui.getValues().contains(gui.getTrueValue()) ? " checked" : "")
                .append(gui.isReadOnly() ? " disabled" : "").append('>');
        } else if (gui.getType() == 0 && gui.getValues().size() <= 1) {
            String type = (gui.getSyntax() == 2 || gui.getSyntax() == 9) ? "password" : "text";
            out.append("<input type=\"").append(type).append("\" name=\"")
                .append(escape(qn + ".values")).append("\" value=\"")
                .append(escape(text)).append('"').append(readOnly).append('>');
        } else {
            out.append("<textarea name=\"").append(escape(qn + ".values")).append('"')
                .append(readOnly).append('>').append(escape(text)).append("</textarea>");
        }
    }

    private static void hidden(StringBuilder out, String name, String value) {
        out.append("<input type=\"hidden\" name=\"").append(escape(name)).append("\" value=\"")
            .append(escape(value)).append("\">");
    }
}
