package com.sun.portal.app.sharedevents.util;

/** The shared-events application's contexts of its models, and the choices of its event page. */
public class SharedConstants {

    // CalendarBaseModel.execute
    public static final String FETCH_EVENTS_CONTEXT = "fetchEvents";
    public static final String FETCH_EVENT_BY_ID_CONTEXT = "fetchEventById";
    public static final String SEARCH_EVENTS_CONTEXT = "searchEvents";

    // EventsListModel.execute
    public static final String LOAD_EVENTS_CONTEXT = "loadEvents";
    public static final String VIEW_CTX_DAY = "VIEW_CTX_DAY";

    // EventModel.retrieve and insert
    public static final String LOAD_EVENT_DEFAULTS_CONTEXT = "loadEventDefaults";
    public static final String LOAD_EVENT_CONTEXT = "loadEvent";
    public static final String ADD_EVENT_CONTEXT = "addEvent";
    public static final String MODIFY_EVENT_CONTEXT = "modifyEvent";
    public static final String DELETE_EVENT_CONTEXT = "deleteEvent";

    /** The hours of the event page's menus (labels: bundle key NAME + "HoursLabel"). */
    public static final String[] hoursIn24HourFormatNames = {
        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
        "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    /** The minutes of the event page's menus. */
    public static final String[] minutesIn24HourFormatValues = {"00", "15", "30", "45"};

    /** How an event repeats (labels: bundle key "repeatInterval" + VALUE + "Label"). */
    public static final String[] repeatIntervalVal = {
        "Onetime", "Daily", "Weekly", "MonWedFri", "TueThu", "MonTueWedThuFri", "SatSun", "Monthly"};
}
