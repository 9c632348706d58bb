package com.sun.portal.search.rdm;

import com.sun.portal.search.soif.AVPair;
import com.sun.portal.search.soif.SOIF;


/**
 * The resource-description schema (schema.rdm): one SOIF whose attributes describe columns, one
 * value a column at the column's index; "soif-attribute" names the RD attribute of the column.
 */
public class RDMSchema {

    public static final String SOIF_ATTRIBUTE = "soif-attribute";

    private SOIF soif;

    public RDMSchema(SOIF soif) {
        this.soif = soif;
    }

    public SOIF getSOIF() {
        return soif;
    }

    /** Highest column index. */
    public int getMaxIndex() {
        AVPair av = soif.getAVPair(SOIF_ATTRIBUTE);
        return (av == null) ? -1 : av.getMaxIndex();
    }

    /** Index of the column of the RD attribute (any case), -1 when none. */
    public int getColumnNumber(String name) {
        for (int i = 0; i <= getMaxIndex(); i++) {
            if (name.equalsIgnoreCase(getSOIFAttribute(i))) return i;
        }
        return -1;
    }

    /** The value of a column descriptor (e.g. "edit-attribute") for the RD attribute. */
    public String getValue(String name, String descriptor) {
        int i = getColumnNumber(name);
        return (i < 0) ? null : soif.getValue(descriptor, i);
    }

    /** Removes the column of the RD attribute, all its descriptors. */
    public void deleteColumn(String name) {
        int i = getColumnNumber(name);
        if (i < 0) return;
        Object[] attrs = soif.getAttributes().toArray();
        for (int a = 0; a < attrs.length; a++) {
            soif.remove((String) attrs[a], i);
        }
    }

    private String get(String descriptor, int i) {
        return soif.getValue(descriptor, i);
    }

    private void set(String descriptor, int i, String value) {
        soif.insert(descriptor, value, i);
    }

    public String getSOIFAttribute(int i) { return get(SOIF_ATTRIBUTE, i); }
    public void setSOIFAttribute(int i, String v) { set(SOIF_ATTRIBUTE, i, v); }
    public String getIsInternal(int i) { return get("is-internal", i); }
    public void setIsInternal(int i, String v) { set("is-internal", i, v); }
    public String getDataType(int i) { return get("data-type", i); }
    public void setDataType(int i, String v) { set("data-type", i, v); }
    public void setAliases(int i, String v) { set("aliases", i, v); }
    public void setIsAlertable(int i, String v) { set("is-alertable", i, v); }
    public void setDescription(int i, String v) { set("description", i, v); }
    public void setTableName(int i, String v) { set("table-name", i, v); }
    public void setColumnName(int i, String v) { set("column-name", i, v); }
    public void setSysTableName(int i, String v) { set("sys-table-name", i, v); }
    public void setSysColumnName(int i, String v) { set("sys-column-name", i, v); }
    public void setInRoot(int i, String v) { set("in-root", i, v); }
    public void setIndexAttribute(int i, String v) { set("index-attribute", i, v); }
}
