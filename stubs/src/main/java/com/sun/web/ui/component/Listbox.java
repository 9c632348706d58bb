/*
 * Stand-in for the JSF user-interface component library: the list of a FileChooser, one
 * option per item of its model's current folder (key and label); its value is the picked item.
 */
package com.sun.web.ui.component;

import com.sun.web.ui.model.ResourceItem;
import com.sun.web.ui.model.ResourceModel;

import java.io.IOException;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class Listbox extends UIInput {

    public Listbox() {
        setRendererType(null);
    }

    public void setSelected(Object selected) {
        setValue(selected);
    }

    /**
     * The options here come only from the parent FileChooser's model, and a Listbox outside a
     * FileChooser fails on this cast, unlike the library's Listbox, which lists its own items
     * property.
     */
    private FileChooser getChooser() {
        return (FileChooser) getParent();
    }

    public void decode(FacesContext context) {
        String key = context.getExternalContext().getRequestParameterMap().get(getClientId(context));
        setSubmittedValue(key == null ? "" : key);
    }

    protected Object getConvertedValue(FacesContext context, Object submitted) {
        String key = (String) submitted;
        return key.length() == 0 ? null : getChooser().getModel().getResourceItem(key);
    }

    public void encodeEnd(FacesContext context) throws IOException {
        ResourceModel model = getChooser().getModel();
        Object selected = getValue();
        ResponseWriter out = context.getResponseWriter();
        out.startElement("select", this);
        out.writeAttribute("name", getClientId(context), null);
        out.writeAttribute("size", "10", null);
        for (ResourceItem item : model.getItems()) {
            if (getChooser().isFileAndFolderChooser() || item.isContainerItem()) {
                out.startElement("option", this);
                out.writeAttribute("value", item.getItemKey(), null);
                if (item.equals(selected)) {
                    out.writeAttribute("selected", "selected", null);
                }
                if (item.isItemDisabled()) {
                    out.writeAttribute("disabled", "disabled", null);
                }
                out.writeText(item.getItemLabel(), null);
                out.endElement("option");
            }
        }
        out.endElement("select");
    }
}
