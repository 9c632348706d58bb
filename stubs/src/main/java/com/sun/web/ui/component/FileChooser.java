/*
 * Stand-in for the JSF user-interface component library: a file chooser. It shows the folder
 * of its ResourceModel named in its "look in" field (typing another folder there and sending
 * the form opens it) and, in its Listbox, that folder's items (only the folders, when it is
 * a folder chooser); the item picked in the list is its selected value.
 */
package com.sun.web.ui.component;

import com.sun.web.ui.model.ResourceModel;

import java.io.IOException;
import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class FileChooser extends UIComponentBase {

    public static final String COMPONENT_TYPE = "com.sun.web.ui.FileChooser";

    private ResourceModel model;
    private boolean fileAndFolderChooser = true;
    private boolean folderChooser;

    public FileChooser() {
        setRendererType(null);
    }

    public String getFamily() {
        return COMPONENT_TYPE;
    }

    public ResourceModel getModel() {
        if (model == null && getValueExpression("model") != null) {
            model = (ResourceModel) getValueExpression("model").getValue(getFacesContext().getELContext());
        }
        return model;
    }

    public void setModel(ResourceModel model) {
        this.model = model;
    }

    public boolean isFileAndFolderChooser() {
        return fileAndFolderChooser;
    }

    public void setFileAndFolderChooser(boolean b) {
        fileAndFolderChooser = b;
    }

    public boolean isFolderChooser() {
        return folderChooser;
    }

    public void setFolderChooser(boolean b) {
        folderChooser = b;
    }

    /** The list of the folder's items; its value is the picked item. */
    public Listbox getListComponent() {
        if (getChildCount() == 0) {
            Listbox list = new Listbox();
            list.setId("list");
            getChildren().add(list);
        }
        return (Listbox) getChildren().get(0);
    }

    public void setSelected(Object selected) {
        getListComponent().setSelected(selected);
    }

    /** "selected" is the list's value. */
    public void setValueExpression(String name, ValueExpression expression) {
        if (name.equals("selected")) {
            getListComponent().setValueExpression("value", expression);
        } else {
            super.setValueExpression(name, expression);
        }
    }

    public void decode(FacesContext context) {
        Map params = context.getExternalContext().getRequestParameterMap();
        String dir = (String) params.get(getClientId(context) + ":lookin");
        if (dir != null && dir.length() > 0 && !dir.equals(getModel().getCurrentDir())) {
            getModel().setCurrentDir(dir);
        }
    }

    public boolean getRendersChildren() {
        return true;
    }

    public void encodeBegin(FacesContext context) throws IOException {
        getListComponent();
        ResponseWriter out = context.getResponseWriter();
        out.startElement("div", this);
        out.writeAttribute("id", getClientId(context), null);
        out.write("Look in: ");
        out.startElement("input", this);
        out.writeAttribute("type", "text", null);
        out.writeAttribute("name", getClientId(context) + ":lookin", null);
        out.writeAttribute("value", getModel().getCurrentDir(), null);
        out.endElement("input");
    }

    public void encodeChildren(FacesContext context) throws IOException {
        getListComponent().encodeAll(context);
    }

    public void encodeEnd(FacesContext context) throws IOException {
        context.getResponseWriter().endElement("div");
    }

    public Object saveState(FacesContext context) {
        return new Object[] {super.saveState(context), model, fileAndFolderChooser, folderChooser};
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] s = (Object[]) state;
        super.restoreState(context, s[0]);
        model = (ResourceModel) s[1];
        fileAndFolderChooser = (Boolean) s[2];
        folderChooser = (Boolean) s[3];
    }
}
