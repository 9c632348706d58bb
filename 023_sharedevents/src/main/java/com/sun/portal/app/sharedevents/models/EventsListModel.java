/*
 * Loads the event list for one calendar, the id given by AppUtils.getTargetCalendarId, by
 * configuring a new CalendarBaseModel and taking its result list. Callers set search mode and
 * search text, or the start and end dates, then call execute with null or the load context and
 * read the outcome with getEvents. In search mode the text becomes an ALL= filter for the search
 * context; otherwise the dates go to the time-range fetch. No calendar state is kept between
 * loads, since each load builds its own CalendarBaseModel.
 */
package com.sun.portal.app.sharedevents.models;

import com.sun.comclient.calendar.DateTime;
import com.sun.portal.app.sharedevents.util.AppUtils;
import com.sun.portal.app.sharedevents.util.SharedConstants;
import com.sun.portal.log.common.PortalLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventsListModel {

    private transient ArrayList _events = null;
    private transient ArrayList _calids = null;
    private transient DateTime _start = null;
    private transient DateTime _end = null;
    private transient boolean _searchMode = false;
    private transient DateTime _selectedDate = null;
    private transient String viewCtx = null;
    private transient String searchText = null;
    private CalendarBaseModel cbm = null;
    private HashMap calids = null;

    private String CLASS_NAME = "EventsListModel";
    private static Logger logger =
            PortalLogger.getLogger(EventsListModel.class);

    public EventsListModel() {
        logger.entering(CLASS_NAME, "EventsListModel()");
        logger.exiting(CLASS_NAME, "EventsListModel()");
    }
    /**
     * The argument only appears in the entry and exit log records.
     */
    public EventsListModel(String dumarg) {
        logger.entering(CLASS_NAME, "EventsListModel("+dumarg+")");
        logger.exiting(CLASS_NAME, "EventsListModel("+dumarg+")");
    }

    public ArrayList getEvents(){
        return _events;
    }
    /**
     * setEvents -- sets the list of events directly
     *
     * @param events list of events
     */
    public void setEvents(ArrayList events){
        // Replaced by the next load, which sets _events to the model's list or leaves it null on
        // failure.
        _events = events;
    }

    public void setContextStartDt(DateTime dt){
        _start = dt;
    }

    public void setContextEndDt(DateTime dt){
        _end = dt;
    }

    public void setViewContext(String viewContext) {
        viewCtx = viewContext;
    }

    public void setSearchMode(boolean value) {
        _searchMode = value;
    }

    public void setSearchFilter(String value) {
        searchText = value;
    }

    public void execute(String context) throws Exception {
        String opName = null;
        if(null != context){
            opName = context;
        }else{
            opName = SharedConstants.LOAD_EVENTS_CONTEXT;
        }
        // A null context means load; any other value than the load context throws, so no other
        // operation is reachable through execute.
        if(opName.equals(SharedConstants.LOAD_EVENTS_CONTEXT)) {
            try {
                fetchEvents();
            } catch (Exception e) {
                throw e;
            }
        }else {
            throw new Exception("Invalid Execution context");
        }
    }

    /* fetchEvents()
       Loads the events of the target calendar: in search mode the events matching
       the search text, otherwise the events between the context start and end dates.
    */
    private void fetchEvents() throws Exception{
        logger.entering(CLASS_NAME, "fetchEvents()");
        // Reset first so that a failed load leaves getEvents returning null rather than the
        // previous list.
        _events = null;
        // A new CalendarBaseModel for every load, so removeAllCalids below acts on an empty model
        // and only the target calid is queried.
        cbm = getCalendarBaseModel();

        try{
        if(null == viewCtx){
            // Defaults to the day view; in this class the value is only written to the FINE log.
            viewCtx = SharedConstants.VIEW_CTX_DAY;
        }
        cbm.removeAllCalids();
        String calid = null;
        try {
            calid = AppUtils.getTargetCalendarId();
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                StringBuffer msg = new StringBuffer();
                msg.append("Failed to obtain Calendar ID: ").append(e.getMessage());
                logger.log(Level.SEVERE, msg.toString());
            }
            throw e;
        }

        cbm.addCalid(calid);
        if (_searchMode) {

            if(logger.isLoggable(Level.FINE)){
                logger.log(Level.FINE, "In searchMode: Searching the events....");
            }

            // Blank or null text sets no filter, so the fresh model searches with its defaults, a
            // null filter and option -1. Example: the text lunch gives the filter ALL=lunch with
            // option 0.
            if((null != searchText) && (false == searchText.trim().equals(""))) {
                //construct the filter string
                String filter = "ALL=" + searchText;
                cbm.setComponentSearchFilter(filter);
                cbm.setComponentSearchOption(0);
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "Filter set to: " + filter);
                }
            }
            cbm.execute(SharedConstants.SEARCH_EVENTS_CONTEXT);
            // _events is the model's own result list, not a copy.
            _events = cbm.getAllEvents();
        } else {

            cbm.setStartTime(_start);
            cbm.setEndTime(_end);
            if(logger.isLoggable(Level.FINE)){
                logger.log(Level.FINE, "Fetching the events ....");
                logger.log(Level.FINE, "viewCtx: " + viewCtx);
                // With FINE logging enabled, a null start or end date throws NullPointerException
                // here, before the fetch runs.
                logger.log(Level.FINE, "start: " + _start.toISOString());
                logger.log(Level.FINE, "end: " + _end.toISOString());
            }
            String ctx = SharedConstants.FETCH_EVENTS_CONTEXT;
            cbm.execute(ctx);
            _events = cbm.getAllEvents();

        }
        } catch (Exception e) {
            if(logger.isLoggable(Level.SEVERE)){
                logger.log(Level.SEVERE, "Exception while fetching events: " + e);
            }
            throw e;
        }
        logger.exiting(CLASS_NAME, "fetchEvents()");
    } 

    private CalendarBaseModel getCalendarBaseModel(){
       // The string argument is ignored by CalendarBaseModel's constructor.
       return new CalendarBaseModel("eventsListModel");
    }
}
