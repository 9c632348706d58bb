/*
 * Stand-in for the JSF user-interface component library: a file field. Its value is the
 * UploadedFile that UploadFilter read from the request.
 */
package com.sun.web.ui.component;

import java.io.IOException;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class Upload extends UIInput {

    public static final String COMPONENT_TYPE = "com.sun.web.ui.Upload";

    public Upload() {
        setRendererType(null);
    }

    public String getFamily() {
        return COMPONENT_TYPE;
    }

    public void decode(FacesContext context) {
        // The request's attributes, of a servlet or a portlet request
        setSubmittedValue(context.getExternalContext().getRequestMap().get(
            UploadFilter.FILE_ATTRIBUTE + getClientId(context)));
    }

    public void encodeEnd(FacesContext context) throws IOException {
        ResponseWriter out = context.getResponseWriter();
        out.startElement("input", this);
        out.writeAttribute("type", "file", null);
        out.writeAttribute("id", getClientId(context), null);
        out.writeAttribute("name", getClientId(context), null);
        out.endElement("input");
    }
}
