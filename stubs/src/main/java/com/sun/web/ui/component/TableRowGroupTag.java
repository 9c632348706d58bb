/*
 * Stand-in for the JSF user-interface component library: the JSP tag of the TableRowGroup
 * ("sourceData": its data provider; "sourceVar": the row's request attribute).
 */
package com.sun.web.ui.component;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.webapp.UIComponentELTag;

public class TableRowGroupTag extends UIComponentELTag {

    private ValueExpression sourceData;
    private String sourceVar;

    public void setSourceData(ValueExpression sourceData) {
        this.sourceData = sourceData;
    }

    public void setSourceVar(String sourceVar) {
        this.sourceVar = sourceVar;
    }

    public String getComponentType() {
        return TableRowGroup.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return null;
    }

    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("sourceData", sourceData);
        ((UIData) component).setVar(sourceVar);
    }
}
