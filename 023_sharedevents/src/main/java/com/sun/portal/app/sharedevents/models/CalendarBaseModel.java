/*
 * Keeps an ordered list of calendar ids and, on execute, opens each calendar through the store
 * from CalUserHelper. It holds the opened objects in a map keyed by calid and appends fetched or
 * searched events to one result list that getAllEvents returns. Callers add ids, set the time
 * range, search filter or uid and rid, then call execute with a context that picks time-range
 * fetch, fetch by id or search; each of these first clears the earlier results and map. addEvent,
 * modifyEvent and deleteEvent act only on the calendar whose id is first in the list, opening it
 * anew on each call. Calendar library failures are mostly logged at SEVERE and rethrown as plain
 * Exception with a shorter message.
 */
package com.sun.portal.app.sharedevents.models;

import com.sun.comclient.calendar.CalendarComponent;
import com.sun.comclient.calendar.CalendarException;
import com.sun.comclient.calendar.CalendarSession;
import com.sun.comclient.calendar.CalendarStore;
import com.sun.comclient.calendar.CalendarStoreException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.ICalendar;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.VEvent;
import com.sun.comclient.calendar.socs.SOCSCalendar;
import com.sun.portal.app.sharedevents.util.CalUserHelper;
import com.sun.portal.app.sharedevents.util.SharedConstants;
import com.sun.portal.log.common.PortalLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CalendarBaseModel {
    
    private ArrayList typeEvents = null;
    private ArrayList typeTodos = null;
    /**
     * Order matters: index 0 is the calendar used by addEvent, modifyEvent, deleteEvent and fetch
     * by id. Null until the first addCalid, and set back to null by removeCalid when the last id
     * goes, whereas removeAllCalids leaves an empty list; loadCalendar throws in the first state
     * but simply does nothing in the second.
     */
    private ArrayList calids = null;
    /**
     * Passed unchanged to searchEvents by the search context; null unless setComponentSearchFilter
     * was called.
     */
    private String componentSearchFilter = null;
    /**
     * Starts at -1 and is passed unchanged to searchEvents, so a search run without setting it
     * sends -1.
     */
    private int componentSearchOption = -1;
    /**
     * Read only by the fetch-by-id context, together with componentRid; both are null if never set
     * and are passed on as null.
     */
    private String componentUid = null;
    private String componentRid = null;
    private String _userId = null;
    private String eventsFilter = null;
    /**
     * Created lazily by execute and then reused: each execution clears and refills the same list
     * object, so a list obtained earlier from getAllEvents is emptied by the next execute. Null
     * until the first recognised context runs.
     */
    private ArrayList allEvents = null;
    private ArrayList allTodos = null;
    /**
     * Maps calid to its opened ICalendar; a calid whose load failed maps to null, which get cannot
     * tell apart from a calid that is absent. Cleared at the start of every execute context.
     */
    private HashMap calendars = null;  
    /**
     * start and end are handed unchecked to fetchComponents and searchEvents, so a null range
     * reaches the calendar library as null.
     */
    private DateTime start = null;
    private DateTime end = null;
    private DateTime contextDate = null;
    private DateTime currentDate = null;
    private TimeZone timezone = null;

    private String CLASS_NAME = "CalendarBaseModel";
    private static Logger logger =
            PortalLogger.getLogger(CalendarBaseModel.class);

    public CalendarBaseModel(){
    }

    /**
     * The argument is ignored; this constructor leaves every field at its declared default, like
     * the no-argument one.
     */
    public CalendarBaseModel(String dumArg){
    }
    
    public DateTime getStartTime(){
        return start;
    }
     
    public void setStartTime(DateTime starttime){
        start = starttime;
    }
    

    public DateTime getEndTime(){
        return end;
    }
    
    public void setEndTime(DateTime endtime){
        end = endtime;
    }   
   
    public void setComponentUID(String uid){
        componentUid = uid;
    }

    public void setComponentRID(String rid){
        componentRid = rid;
    }

    public void setComponentSearchFilter(String filter){
        componentSearchFilter = filter;
    }

    public void setComponentSearchOption(int searchOpt){
        componentSearchOption = searchOpt;
    }
    
    public ArrayList getAllEvents(){
        return allEvents;
    }

    public ArrayList getAllTodos(){
        return allTodos;
    }

    /**
     * returns the time zone set on this model
     */
    public TimeZone getTimeZone(){
        return timezone;
    }

    /**
     *  Opens each calendar that has been added to calids and stores it in
     *  calendars under its calid. A calendar that fails to open is stored as null.
     */
    public void loadCalendar() throws Exception{
        int size = 0;
        ICalendar cal=null;

        // Only a null list is rejected; a list emptied by removeAllCalids passes this test and the
        // loop below runs zero times.
        if(calids == null){
            throw new Exception("calids list is empty!");
        }
        // The execute paths and the event edits call getCalStore with false; this method is the
        // only caller here that passes true.
        CalendarStore calstore = CalUserHelper.getCalStore(true);

        size = calids.size();
        // The map is not cleared here, so entries from earlier loads or executions stay next to
        // the new ones, and a repeated calid overwrites its own entry.
        if(calendars == null){
            calendars = new HashMap();
        }

        for (int i=0; i<size; i++) {
            try {
            cal = calstore.openCalendar((String) calids.get(i));
            // Called for its effect; the returned properties are discarded, but a failure here
            // skips the put below and records the calid as null instead.
            cal.getCalProps();
            calendars.put(calids.get(i), cal);
            }catch(CalendarStoreException cse){
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("loadCalendar Failed with CalendarStoreException: Unable to get ICalendar object: ").append(cse);
                    logger.log(Level.SEVERE, msg.toString());
                }
                calendars.put(calids.get(i), null);                
            }catch(OperationNotSupportedException onse){
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("loadCalendar Failed with OperationNotSupportedException: ").append(onse);
                    logger.log(Level.SEVERE, msg.toString());
                }
                calendars.put(calids.get(i), null);                                
            }catch(CalendarException ce){
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("loadCalendar Failed with CalendarException: ").append(ce);
                    logger.log(Level.SEVERE, msg.toString());
                }
                calendars.put(calids.get(i), null);                                
            }
        }
    }
    
    /**
     *
     *@param newcalid - a new calid added to calendar model
     */
    public void addCalid(String newcalid){
        if(calids == null){
            calids = new ArrayList();
        }
        // Duplicates are kept; a repeated calid is loaded and queried once per occurrence by the
        // fetch and search paths, so its events are appended that many times.
        calids.add(newcalid);
    }

    /**
     *
     *@param calIdList - ArrayList of calIDs
     */
    public void addCalid(ArrayList calIdList){
        if(calids == null){
            calids = new ArrayList();
        }
        // Appends in the given order after any ids already present; a null argument makes addAll
        // throw NullPointerException.
        calids.addAll(calIdList);
    }
    
    /**
     * remove Calid from calids; calids becomes null once it is empty
     *@param calid   -- calid
     */
    public void removeCalid(String calid) {
        if(calids == null) { return; }
        int size = calids.size();

        // Removes only the first equal entry; when the list exists, a null calid throws
        // NullPointerException from equals.
        for (int i=0; i<size; i++){
            if (calid.equals((String) calids.get(i))) {
                calids.remove(i);
                size--;
                break;
            }
        }
        // size counts what is left: with [a, b], removing a leaves 1 and keeps the list, then
        // removing b leaves 0 and sets calids to null. An already empty list with no match also
        // becomes null here.
        if(size == 0){
            calids = null;
        }
    }

    public void removeAllCalids(){
        if(calids != null){
            // Clears but keeps the list object, unlike removeCalid, so calids is empty rather than
            // null afterwards.
            calids.clear();
        }
    }
      
    /** execute can be invoked to fetch all the events/components in a time period.
     *
     * step 1: Check if the context is for fetch/search, add an empty list to allEvents if needed.
     * step 2: Invoke fetch/search based on the context.
     */

    public void execute(String context) throws Exception {
        String operationName = null;

        // A null context is treated as the time-range fetch.
        if (context != null) {
            operationName = context;
        }else{
            operationName = SharedConstants.FETCH_EVENTS_CONTEXT;
        }  

        // Each branch creates allEvents before dispatch because the private methods only clear it
        // and add to it. A context matching none of the three does nothing: no exception, and
        // results from an earlier run stay in place.
        if(operationName.equals(SharedConstants.FETCH_EVENTS_CONTEXT)){
            if(allEvents == null){
                allEvents = new ArrayList();
            }
            executeFetchEvents();
        }else if(operationName.equals(SharedConstants.FETCH_EVENT_BY_ID_CONTEXT)){
            if(allEvents == null){
                allEvents = new ArrayList();
            }
            // Passes whatever uid and rid were set earlier, null included.
            executeFetchEventById(componentUid,componentRid);
        }else if(operationName.equals(SharedConstants.SEARCH_EVENTS_CONTEXT)){
            if(allEvents == null){
                allEvents = new ArrayList();
            }
            executeSearchEvents();
        }
    }

    /**
     * add an event into the first calendar in calids
     *@param newevent -- new cal event added.
     */
    public void addEvent(VEvent newevent, boolean notify) throws Exception {
        try{
            CalendarStore calstore = null;
            try {
                calstore = CalUserHelper.getCalStore(false);
            } catch (Exception e) {
                if (logger.isLoggable(Level.SEVERE)) {
                    StringBuffer msg = new StringBuffer();
                    msg.append("Failed to obtain CalendarStore: ").append(e.getMessage());
                    logger.log(Level.SEVERE, msg.toString());
                }
                // This rethrow is still inside the outer try, so the handlers below catch it and
                // replace it with their own message.
                throw e;
            }
            ICalendar cal = null;
            // With calids null this line throws NullPointerException; that and the empty-list
            // exception both reach the final catch, which swaps in the generic message.
            if(calids.isEmpty()){
                throw new Exception("Empty calid list");
            }
            // Only index 0 is used; later calids are ignored, and the calendar is opened from the
            // store on each call rather than taken from the calendars map.
            cal =  (ICalendar) calstore.openCalendar((String)calids.get(0));
            cal.addEvent(newevent, notify);
        }catch (CalendarException ce){
            // error 40: double booked
            if(40 == ce.getError()){
                String msg = "Add Event Failed with CalendarException(DOUBLE_BOOKED_ERROR";
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer logMsg = new StringBuffer();
                    logMsg.append(msg).append(": Error Number: ").append(ce.getError());
                    logger.log(Level.SEVERE, logMsg.toString());
                }
                throw new Exception(msg);
            }else{
                String msg = "Add Event Failed with CalendarException";
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer logMsg = new StringBuffer();
                    logMsg.append(msg).append(": Error Number: ").append(ce.getError());
                    logger.log(Level.SEVERE, logMsg.toString());
                }
                throw new Exception(msg);
            }
        }catch (CalendarStoreException cse){
            String msg = "Add Event Failed with CalendarStoreException: Unable to get ICalendar object";
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer logMsg = new StringBuffer();
                logMsg.append(msg).append(": Error Number: ").append(cse.getError());
                logger.log(Level.SEVERE, logMsg.toString());
            }
            throw new Exception(msg);
        }catch (Exception e){
            // Anything not matched above, including the empty-list exception and a store failure
            // rethrown from the inner catch, ends here; the caller sees only this message and the
            // cause is kept only in the log.
            String msg = "Add Event Failed with Exception";
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer logMsg = new StringBuffer();
                logMsg.append(msg).append(": ").append(e);
                logger.log(Level.SEVERE, logMsg.toString());
            }
            throw new Exception(msg);
        }
     }

    /**
     * modifyEvent --> Modify's the event in the first calendar in calids.
     * @param event - the modified event
     * @param modifier - scope of the modification passed to the calendar
     */
    public void modifyEvent(VEvent event, String modifier, boolean notify) throws Exception {
        try{
            CalendarStore calstore = null;
            // Unlike addEvent, a failure to get the store is not logged on its own; it goes
            // straight to the handlers below.
            calstore =  CalUserHelper.getCalStore(false);
            ICalendar cal = null;
            if(calids.isEmpty()){
                throw new Exception("Empty calid list");
            }
            cal =  (ICalendar) calstore.openCalendar((String)calids.get(0));

            // modifier and notify are passed unchanged to the calendar, which decides what they
            // mean.
            cal.modifyEvent(event, modifier, notify);
        }catch (CalendarException ce){
            // error 40: double booked
            if(40 == ce.getError()){
                // Failures here use the same message strings as addEvent, so a caller matching on
                // text sees Add Event wording for a failed modify as well.
                String msg = "Add Event Failed with CalendarException(DOUBLE_BOOKED_ERROR";
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer logMsg = new StringBuffer();
                    logMsg.append(msg).append(": ").append(ce);
                    logger.log(Level.SEVERE, logMsg.toString());
                }
                throw new Exception(msg);
            }else{
                String msg = "Add Event Failed with CalendarException";
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer logMsg = new StringBuffer();
                    logMsg.append(msg).append(": ").append(ce);
                    logger.log(Level.SEVERE, logMsg.toString());
                }
                throw new Exception(msg);
            }
        }catch (CalendarStoreException cse){
            String msg = "Add Event Failed with CalendarStoreException: Unable to get ICalendar object";
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer logMsg = new StringBuffer();
                logMsg.append(msg).append(": ").append(cse);
                logger.log(Level.SEVERE, logMsg.toString());
            }
            throw new Exception(msg);
        }catch (Exception e){
            String msg = "Add Event Failed with Exception";
            if(logger.isLoggable(Level.SEVERE)){
               StringBuffer logMsg = new StringBuffer();
               logMsg.append(msg).append(": ").append(e);
               logger.log(Level.SEVERE, logMsg.toString());
            }
            throw new Exception(msg);
        }
    }

    /**
     * delete the event in the first calendar in calids.
     *@param event -- Cal event
     *@param modifier -- scope of the deletion passed to the calendar
     *@param notify
     */
    public void deleteEvent(VEvent event, String modifier, boolean notify) throws Exception {
 
        try {
            CalendarStore calstore = CalUserHelper.getCalStore(false);
            ICalendar cal=null;
            // There is no general catch in this method, so this exception, and a
            // NullPointerException from a null calids, reach the caller unchanged; only the two
            // calendar exception types are converted.
            if(calids.isEmpty()){
                throw new Exception("Calid List is empty!");
            }
            cal = calstore.openCalendar((String)calids.get(0));
            cal.deleteEvent(event, modifier, notify);
        }catch(CalendarException ce){
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("Delete Event Failed with CalendarException: ").append(ce);
                logger.log(Level.SEVERE, msg.toString());
            }
            throw new Exception("Event Deleteion Failed!");
        } catch (CalendarStoreException cse) {
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("Delete Event Failed with CalendarStoreException: Unable to get ICalendar object: ").append(cse);
                logger.log(Level.SEVERE, msg.toString());
            }
            throw new Exception("Event Deletion Failed. Invalid Calendar!");
        } 
    }

    public void setTimeZone(TimeZone TZ){
        timezone = TZ;
    }

    /** executeFetchEventById - fetches the event with the given uid/rid from the first calendar
     */
    private void executeFetchEventById(String uid, String rid) throws Exception{
        Properties parsingProperties = new Properties();
        ICalendar cal = null;

        try{
            CalendarStore calstore = CalUserHelper.getCalStore(false);
            // Earlier results and the calendar map are cleared before the calid check, so even a
            // failing call leaves allEvents empty.
            removeCalendarData();
             if(calids.isEmpty()){
                logger.log(Level.SEVERE,"CalId is not set");
                throw new Exception("No calid is set!");
            }else{
                 // A calendar that fails to load leaves cal null; the method then returns normally
                 // with allEvents empty and nothing thrown.
                 if(loadViewContextCalendar(calstore, (String)calids.get(0))){
                     cal = (ICalendar) calendars.get((String)calids.get(0));
                 }
            }

            //request compressed events
            parsingProperties.put("cal.socs.compressed","true");

            if(cal != null){
                // The cast needs the store to return a SOCSCalendar; any other ICalendar raises
                // ClassCastException, which the final catch rethrows with its message.
                SOCSCalendar socsCal =  (SOCSCalendar)cal;
                // Only element 0 of the result is kept; an empty array throws
                // ArrayIndexOutOfBoundsException, which the final catch turns into a plain
                // Exception.
                VEvent[] events = socsCal.fetchEvents(uid, rid, "THIS_INSTANCE",
                                                            parsingProperties);
                //add event to allEvents array list
                allEvents.add((VEvent)events[0]);
                // Closed through the calendar object here, whereas loadViewContextCalendar closes
                // by calid.
                calstore.closeCalendar(cal);
            }
        }catch(CalendarStoreException cse){
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("executeFetchEventById Failed with CalendarStoreException: Unable to get ICalendar object: ").append(cse);
                logger.log(Level.SEVERE, msg.toString());
            }
            throw new Exception("Invalid calid");
        }catch(CalendarException ce){
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("Calendar Exception: ").append(ce);
                logger.log(Level.SEVERE, msg.toString());
            }
            throw new Exception("Fetch Event Failed!");
        }catch (OperationNotSupportedException onse) {
            if(logger.isLoggable(Level.SEVERE)){
                logger.log(Level.SEVERE, "OperationNotSupported Exception");
            }
            throw new Exception("OperationNotSupported Exception: " + onse.getMessage());
        }catch(Exception e){
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("Unable to get Store object: ").append(e);
                    logger.log(Level.SEVERE, msg.toString());
                }
                throw new Exception(e.getMessage());
        }
    }

    /**
     * loadViewContextCalendar - loads the calendar object for calid into calendars
     */
    private boolean loadViewContextCalendar(CalendarStore calstore, String calid){
        // A null calid returns false before the map is created or touched.
        if(null == calid){
            return false;
        }
        if(calendars == null){
            calendars = new HashMap();
        }
        boolean calendarLoaded = false;
        if(calendarLoaded == false){
            try {
                if(logger.isLoggable(Level.FINE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("Loading calendar: ").append(calid);
                    logger.fine(msg.toString());
                }
                ICalendar cal = calstore.openCalendar(calid);
                // Called for its effect; a failure here, in openCalendar or in closeCalendar sends
                // control to a catch that stores null for the calid and returns false.
                cal.getCalProps();
                calendars.put(calid, cal);
                // Set before closeCalendar, so true is returned only when open, getCalProps and
                // close all succeed; a throw from the close resets it and replaces the stored
                // object with null.
                calendarLoaded = true;
                calstore.closeCalendar(calid);
            } catch (CalendarStoreException cse) {
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("loadViewContextCalendar Failed with CalendarStoreException: Unable to get ICalendar object: ").append(cse);
                    logger.log(Level.SEVERE, msg.toString());
                }
                calendars.put(calid, null);
                calendarLoaded = false;
            } catch (OperationNotSupportedException onse) {
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("loadViewContextCalendar Failed with OperationNotSupportedException: ").append(onse);
                    logger.log(Level.SEVERE, msg.toString());
                }
                calendars.put(calid, null);
                calendarLoaded = false;
            } catch (CalendarException ce) {
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("loadViewContextCalendar Failed with CalendarException: ").append(ce);
                    logger.log(Level.SEVERE, msg.toString());
                }
                calendars.put(calid, null);
                calendarLoaded = false;
            } catch (Exception uwce) {
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("loadViewContextCalendar Failed with Exception: ").append(uwce);
                    logger.log(Level.SEVERE, msg.toString());
                }
                calendars.put(calid, null);
                calendarLoaded = false;
            }
        // Logged after failed loads too, since it runs after the catch blocks.
        if(logger.isLoggable(Level.FINE)){
            StringBuffer msg = new StringBuffer();
            msg.append("Loaded Calendar: ").append(calid);
            logger.fine(msg.toString());
        }
        return calendarLoaded;
       }
       return calendarLoaded;

    }

    /**
     * executeFetchEvents ---> fetches the events between start and end from all calendars in calids
     *
     */
    private void executeFetchEvents() throws Exception {
        ICalendar cal = null;
        Properties parsingProperties = new Properties();
        try{
            // Earlier results and loaded calendars are dropped first, so allEvents holds only this
            // run's components; the cleared list is the same object earlier callers may still
            // hold.
            removeCalendarData();
            CalendarStore calstore = CalUserHelper.getCalStore(false);
            if(logger.isLoggable(Level.FINE)){
                CalendarSession calSess = calstore.getSession();
                StringBuffer msg = new StringBuffer();
                msg.append("CalendarStore created for: ").append(calSess.toString());
                logger.fine(msg.toString());
            }
            //load cal objects for the calids
            if(calids != null && !calids.isEmpty()){
                for(int i=0; i < calids.size(); i++){
                    // First pass loads every calid into the map; the second pass detects failed
                    // loads by their null entries, not by this result.
                    if(loadViewContextCalendar(calstore, (String)calids.get(i))){
                    }
                }
            }
            //fetch the events from each loaded calendar
            if(calids != null && !calids.isEmpty()){
                for(int j=0; j < calids.size(); j++){
                    cal = null;
                    CalendarComponent[] calcomponents = null;
                    // A calid whose load failed is skipped silently; the method only throws for
                    // missing calids when the list is null or empty.
                    cal = (ICalendar) calendars.get((String)calids.get(j));
                    //check for nullity of cal
                    if(cal != null){
                        if(logger.isLoggable(Level.FINE)){
                            StringBuffer msg = new StringBuffer();
                            msg.append("Fetching Events from calendar:  ").append(cal.getCalID());
                            logger.fine(msg.toString());
                        }
                        //pass start, end dates and component type 1
                        calcomponents = cal.fetchComponents(start, end, 1);
                        if(calcomponents != null){
                            for (int k = 0; k < calcomponents.length; k++){
                                // Components are appended in calid order; if fetchComponents
                                // throws for a later calendar, those already added stay in
                                // allEvents while the exception propagates.
                                allEvents.add(calcomponents[k]);
                            }
                        }
                    }
                }
            }else{
                logger.log(Level.SEVERE,"CalId is not set");
                // Caught by the final catch below and rethrown with the same message, after being
                // logged twice.
                throw new Exception("Empty calid list!");
            }
        }catch(CalendarStoreException cse){
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("executeFetchEvents Failed with CalendarStoreException: Unable to get ICalendar object: ").append(cse.getMessage());
                logger.log(Level.SEVERE, msg.toString());
            }
            // Only the message is carried on; the original exception and its error number are not
            // attached to the new one.
            throw new Exception(cse.getMessage());
        }catch(CalendarException ce){
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("Calendar Exception: ").append(ce.getMessage());
                logger.log(Level.SEVERE, msg.toString());
            }
            throw new Exception("Fetch Failed: " + ce.getMessage());
        }catch(Exception uwce){
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("Unable to get Store object: ").append(uwce.getMessage());
                    logger.log(Level.SEVERE, msg.toString());
                }
            throw new Exception(uwce.getMessage());
        }
    }

    /*
     * Clears the events, todos and loaded calendars of a previous execution.
     */
    private void removeCalendarData(){
        // Lists and map are cleared in place rather than replaced, so references taken earlier
        // from getAllEvents or getAllTodos see them emptied.
        if(allEvents != null){
            allEvents.clear();
        }
        if(allTodos != null){
            allTodos.clear();
        }
        if(calendars != null){
            calendars.clear();
        }
   }


    /**
     * method executeSearchEvents --> searches all calendars in calids with the component search filter
     *
     */ 
    private void executeSearchEvents() throws Exception {
        SOCSCalendar cal = null;
        Properties parsingProperties = new Properties();
        try{
            removeCalendarData();
            CalendarStore calstore = CalUserHelper.getCalStore(false);
            if(calids != null && !calids.isEmpty()){
                for(int i=0; i < calids.size(); i++){
                // First pass loads every calid into the map; failures show up as null entries that
                // the second pass skips.
                if(loadViewContextCalendar(calstore, (String)calids.get(i))){
                }
               }
            }
            //search each loaded calendar
            if(calids != null && !calids.isEmpty()){
                for(int j=0; j < calids.size(); j++){
                    cal = null;
                    CalendarComponent[] calcomponents = null;
                    // The map entry is cast to SOCSCalendar, so every loaded calendar must be of
                    // that type or the cast throws.
                    cal =  (SOCSCalendar) calendars.get((String)calids.get(j));
                    //check for nullity of cal
                    if(cal != null){
                        // Filter and option go through as last set, null and -1 if never set,
                        // together with start, end and an empty Properties.
                        calcomponents = cal.searchEvents(start, end, componentSearchFilter, componentSearchOption,
                                                                                       parsingProperties);
                        if(calcomponents != null){
                            for (int k = 0; k < calcomponents.length; k++){
                                allEvents.add(calcomponents[k]);
                            }
                        }
                        //close the calendar after searching
                        calstore.closeCalendar(cal);
                    }
                }
            }else{
                logger.log(Level.SEVERE,"CalId is not set");
                // Caught by the final catch below and rethrown with the same message.
                throw new Exception("No Calendar specified!");
            }
        }catch(CalendarStoreException cse){
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("executeFetchEvents Failed with CalendarStoreException: Unable to get ICalendar object: ").append(cse);
                logger.log(Level.SEVERE, msg.toString());
            }
            // The message names an invalid calendar even when the store itself could not be
            // obtained, since both arrive as CalendarStoreException.
            throw new Exception("Invalid Calendar Specified! " + cse.getMessage());
        }catch(OperationNotSupportedException onse){
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("OperationNotSupported Exception: ").append(onse);
                    logger.log(Level.SEVERE, msg.toString());
                }
            throw new Exception("Fetch Failed: " + onse.getMessage());
        }catch(CalendarException ce){
            if(logger.isLoggable(Level.SEVERE)){
                StringBuffer msg = new StringBuffer();
                msg.append("Calendar Exception: ").append(ce);
                logger.log(Level.SEVERE, msg.toString());
            }
            throw new Exception("Fetch Failed: " + ce.getMessage());
        }catch(Exception e){
                if(logger.isLoggable(Level.SEVERE)){
                    StringBuffer msg = new StringBuffer();
                    msg.append("Unable to get Store object: ").append(e);
                    logger.log(Level.SEVERE, msg.toString());
                }
            throw new Exception(e.getMessage());
        }
    }
}
