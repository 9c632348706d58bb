/*
 * Stand-in for the JSF user-interface component library: the JSP tag of the Upload
 * component; its attribute uploadedFile is the value expression that gets the file.
 */
package com.sun.web.ui.component;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

public class UploadTag extends UIComponentELTag {

    private ValueExpression uploadedFile;

    public void setUploadedFile(ValueExpression uploadedFile) {
        this.uploadedFile = uploadedFile;
    }

    public String getComponentType() {
        return Upload.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return null;
    }

    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        if (uploadedFile != null) {
            component.setValueExpression("value", uploadedFile);
        }
    }
}
