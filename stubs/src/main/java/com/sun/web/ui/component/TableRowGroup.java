/*
 * Stand-in for the JSF user-interface component library: the rows of a table, one per row of
 * its data provider ("sourceData"); while a row is processed, its TableRowDataProvider (the
 * provider at that row) is the request attribute named by "sourceVar" (its var). Its children
 * are its columns (UIColumn).
 */
package com.sun.web.ui.component;

import com.sun.data.provider.RowKey;
import com.sun.data.provider.TableDataProvider;
import com.sun.data.provider.impl.TableRowDataProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class TableRowGroup extends UIData {

    public static final String COMPONENT_TYPE = "com.sun.web.ui.TableRowGroup";

    public TableRowGroup() {
        setRendererType(null);
    }

    public Object getValue() {
        TableDataProvider provider = getValueExpression("sourceData") == null ? null
            : (TableDataProvider) getValueExpression("sourceData").getValue(getFacesContext().getELContext());
        List<TableRowDataProvider> rows = new ArrayList<TableRowDataProvider>();
        if (provider != null) {
            for (RowKey key : provider.getRowKeys(provider.getRowCount(), null)) {
                rows.add(new TableRowDataProvider(provider, key));
            }
        }
        return rows;
    }

    public boolean getRendersChildren() {
        return true;
    }

    public void encodeBegin(FacesContext context) throws IOException {
        setRowIndex(-1);
        context.getResponseWriter().startElement("table", this);
        context.getResponseWriter().writeAttribute("id", getClientId(context), null);
    }

    public void encodeChildren(FacesContext context) throws IOException {
        ResponseWriter out = context.getResponseWriter();
        for (int i = 0; ; i++) {
            setRowIndex(i);
            if (!isRowAvailable()) {
                break;
            }
            out.startElement("tr", this);
            for (UIComponent column : getChildren()) {
                out.startElement("td", this);
                column.encodeAll(context);
                out.endElement("td");
            }
            out.endElement("tr");
        }
        setRowIndex(-1);
    }

    public void encodeEnd(FacesContext context) throws IOException {
        context.getResponseWriter().endElement("table");
    }
}
