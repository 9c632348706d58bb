/*
 * Stand-in for the JSF user-interface component library: the JSP tag of the Checkbox
 * ("selected": its value; "selectedValue": its value when ticked).
 */
package com.sun.web.ui.component;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

public class CheckboxTag extends UIComponentELTag {

    private ValueExpression selected;
    private ValueExpression selectedValue;

    public void setSelected(ValueExpression selected) {
        this.selected = selected;
    }

    public void setSelectedValue(ValueExpression selectedValue) {
        this.selectedValue = selectedValue;
    }

    public String getComponentType() {
        return Checkbox.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return null;
    }

    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("value", selected);
        component.setValueExpression("selectedValue", selectedValue);
    }
}
