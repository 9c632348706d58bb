/*
 * Stand-in for the JSF user-interface component library: a check box; ticked, its value
 * ("selected") is its "selectedValue", else null.
 */
package com.sun.web.ui.component;

import java.io.IOException;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class Checkbox extends UIInput {

    public static final String COMPONENT_TYPE = "com.sun.web.ui.Checkbox";

    /**
     * Renders itself with no renderer, unlike the library's Checkbox, which a separate renderer
     * class draws.
     */
    public Checkbox() {
        setRendererType(null);
    }

    public String getFamily() {
        return COMPONENT_TYPE;
    }

    private Object getSelectedValue() {
        return getValueExpression("selectedValue").getValue(getFacesContext().getELContext());
    }

    public void decode(FacesContext context) {
        boolean ticked = context.getExternalContext().getRequestParameterMap().containsKey(getClientId(context));
        setSubmittedValue(ticked ? "true" : "");
    }

    protected Object getConvertedValue(FacesContext context, Object submitted) {
        return "true".equals(submitted) ? getSelectedValue() : null;
    }

    public void encodeEnd(FacesContext context) throws IOException {
        ResponseWriter out = context.getResponseWriter();
        out.startElement("input", this);
        out.writeAttribute("type", "checkbox", null);
        out.writeAttribute("name", getClientId(context), null);
        out.writeAttribute("value", "true", null);
        Object value = getValue();
        if (value != null && value.equals(getSelectedValue())) {
            out.writeAttribute("checked", "checked", null);
        }
        out.endElement("input");
    }
}
