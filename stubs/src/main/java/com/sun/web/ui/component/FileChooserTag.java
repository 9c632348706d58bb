/*
 * Stand-in for the JSF user-interface component library: the JSP tag of the FileChooser;
 * "model" is its ResourceModel, "selected" the value expression of the picked item.
 */
package com.sun.web.ui.component;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

public class FileChooserTag extends UIComponentELTag {

    private ValueExpression model;
    private ValueExpression selected;

    public void setModel(ValueExpression model) {
        this.model = model;
    }

    public void setSelected(ValueExpression selected) {
        this.selected = selected;
    }

    public String getComponentType() {
        return FileChooser.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return null;
    }

    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        if (model != null) {
            component.setValueExpression("model", model);
        }
        if (selected != null) {
            component.setValueExpression("selected", selected);
        }
    }
}
