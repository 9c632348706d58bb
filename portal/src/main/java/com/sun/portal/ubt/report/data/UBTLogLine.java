package com.sun.portal.ubt.report.data;

/**
 * One line of the usage-tracking log (fields in the order of UBTLogConstants.FIELDS).
 */
public class UBTLogLine {

    private final String[] fields;

    public UBTLogLine(String[] fields) {
        this.fields = fields;
    }

    /** The field at that position; null when it is empty or missing. */
    private String field(int i) {
        return i < fields.length && fields[i].length() > 0 ? fields[i] : null;
    }

    public String getTimestamp() {
        return field(0);
    }

    public String getEventID() {
        return field(1);
    }

    public String getUserID() {
        return field(2);
    }

    public String getComponentName() {
        return field(3);
    }

    public String getContainerName() {
        return field(4);
    }

    public String getChannelName() {
        return field(5);
    }

    public String getAction() {
        return field(6);
    }

    public String getMode() {
        return field(7);
    }

    public String getTargetProvider() {
        return field(8);
    }

    public String getEntityID() {
        return field(9);
    }

    public String getExPortalLink() {
        return field(10);
    }
}
