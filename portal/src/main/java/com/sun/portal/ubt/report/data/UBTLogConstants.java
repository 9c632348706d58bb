package com.sun.portal.ubt.report.data;

/**
 * The usage-tracking (UBT) log: one event a line, its fields separated by commas (CSV), in the
 * order of FIELDS; an empty field is no value.
 */
public class UBTLogConstants {

    public static final String[] FIELDS = {"timestamp", "eventID", "userID", "componentName",
        "containerName", "channelName", "action", "mode", "targetProvider", "entityID", "exPortalLink"};

    /** A channel or container was rendered; the event ID may carry a suffix. */
    public static final String EVENT_PROVIDER_RENDER = "PROVIDER_RENDER";
    public static final String EVENT_USER_CLICK_CHN = "USER_CLICK_CHANNEL";
    public static final String EVENT_USER_CLICK_EX_LINK = "USER_CLICK_EXTERNAL_LINK";
    public static final String EVENT_PROCESS_EDIT = "PROCESS_EDIT";
    public static final String EVENT_PORTLET_ACTION = "PORTLET_ACTION";

    public static final String MODE_EDIT = "edit";

    public static final String ACTION_EDIT = "edit";
    public static final String ACTION_PROCESS = "process";
}
