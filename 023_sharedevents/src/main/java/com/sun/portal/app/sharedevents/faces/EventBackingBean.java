/*
 * Backs a JSF page that creates, edits and deletes a single calendar event. The constructor reads
 * the event's uid and rid from the request parameters, or from the session keys EVENT_UID and
 * EVENT_RID when they are absent. With a uid it retrieves the event and copies each field into a
 * current value and an old* snapshot; without one it starts from defaults loaded through
 * EventModel. The page binds to the getters and setters. handleSave compares each current value
 * with its snapshot and sends only the changes to EventModel.insert, or sends every field when
 * creating, while handleDelete and handleCancel act on the same session keys and return navigation
 * outcomes.
 */
package com.sun.portal.app.sharedevents.faces;

import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.RecurrencePattern;
import com.sun.comclient.calendar.VEvent;
import com.sun.portal.app.sharedevents.models.EventModel;
import com.sun.portal.app.sharedevents.util.AppUtils;
import com.sun.portal.app.sharedevents.util.CalUserHelper;
import com.sun.portal.app.sharedevents.util.SharedConstants;
import com.sun.portal.log.common.PortalLogger;
import com.sun.web.ui.model.Option;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Keeps two copies of each editable field: the value bound to the form and an old* value captured
 * when the event was loaded. The private is*Changed methods compare each pair to decide what
 * handleSave writes.
 */
public class EventBackingBean implements java.io.Serializable{
    public static final String PROP_SAMPLE_PROPERTY = "sampleProperty";
    
    /**
     * Class name passed to logger.entering and logger.exiting in each traced method.
     */
    private String CLASS_NAME = "EventBackingBean";
    
    private String sampleProperty;
    private PropertyChangeSupport propertySupport;
    /**
     * showAlert, alertType, messageSummary and messageDetail together drive the page alert. A
     * failed retrieve, save or delete sets them, and handleSave clears showAlert at its start.
     */
    private boolean showAlert = false;
    /**
     * Set by retrieveEvent when the model's retrieve throws; the constructor then skips
     * loadEventData, so the form fields stay unloaded.
     */
    private boolean fetchFailed = false;
    /**
     * When true, getEventModel loads default field values into each new model. The constructor
     * clears it before calling getEventModel in edit mode, so no defaults fetch happens for an
     * existing event.
     */
    private boolean loadDefaults = true;
    private boolean editMode = false;
    /**
     * Chooses the recurrence modifier sent on save and delete: true gives "THIS_AND_ALL", false
     * gives "THIS_INSTANCE".
     */
    private boolean modifyAllInstances = false;
    /**
     * Set to true only by loadEventRepeatInterval. handleDelete passes the rid to the model only
     * when this flag is true.
     */
    private boolean isRecurring = false;
    /**
     * Cleared when retrieval fails, so the page can hide the event form and show the alert
     * instead.
     */
    private boolean renderEvent = true;
    private String pageTitle = null;
    private String alertType = "information";
    private String messageSummary = null;
    private String messageDetail = null;
    private String selectedType = "0";
    private String startDateStr = null;
    
    private String title =null;
    private String location = null;
    private String desc = null;
    /**
     * A null time or interval field means no value has been set yet; its getter then fills it from
     * the model's field lazily.
     */
    private String startHour = null;
    private String startMin = null;
    private String endHour = null;
    private String endMin = null;
    private String repeatInterval = null;
    /**
     * A non-empty uid marks edit mode and makes handleSave modify rather than create. rid, when
     * present, picks one instance of a recurring event.
     */
    private String uid = null;
    private String rid = null;
    
    /**
     * Snapshot taken by the load* methods. For a new event these stay null, so every non-empty
     * current value counts as changed.
     */
    private String oldStartDate = null;
    private String oldStartHour = null;
    private String oldStartMin = null;
    private String oldEndHour = null;
    private String oldEndMin = null;
    private String oldRepeatInterval = null;
    private String oldEventTitle = null;
    private String oldEventLocation = null;
    private String oldEventDesc = null;
    
    private ResourceBundle bundle = null;
    /**
     * Model built by the constructor through getEventModel; the lazy time and interval getters
     * read their fallback values from it.
     */
    private EventModel model = null;
    /**
     * Event returned by the model in retrieveEvent; the load* methods return early while it is
     * null.
     */
    private VEvent event = null;
    
    private FacesContext context = null;
    private ExternalContext extContext = null;
    
    /**
     * Start date of the event, taken from the start time converted into the user's time zone.
     */
    private Date startDate = null;
    
    /**
     * Static, so the option arrays are shared by every instance of the bean; each getter
     * overwrites its array on each call.
     */
    private static Option[] hourOptions = null;
    private static Option[] minOptions = null;
    private static Option[] recurrenceOptions = null;
        
    /** Creates a new instance of EventBackingBean */
    public EventBackingBean() {
        logger.entering(CLASS_NAME, "EventBackingBean()");
	// The request parameter map read below comes from this context.
	extContext = FacesContext.getCurrentInstance().getExternalContext();
        bundle = getResourceBundle();
        
        // Get the query parameters
        
        Map requestMap = extContext.getRequestParameterMap();
        String reqUid = null;
        String reqRid = null;
	
        if(requestMap != null){
					
            reqUid = (String)requestMap.get("uid");
	    reqRid = (String)requestMap.get("rid");
	
	    // A uid that differs from the one held in the session drops the stored EVENT_RID, so an
	    // rid left over from an earlier event is never paired with this uid. For example, a
	    // session holding uid A with an rid, then a request with uid B and no rid, leaves rid
	    // null.
	    if(reqUid != null && reqUid.length() >0){
		    if(!reqUid.equals(getSessionAttribute("EVENT_UID")))
			removeAttributeFromSession("EVENT_RID");
		    uid=reqUid;
		    setAttributeInSession("EVENT_UID", uid);
	    }
	    
	    // The literal string "null" is treated like a missing rid, so the session value, if any,
	    // is used instead.
	    if(reqRid != null && reqRid.length() > 0 && ! reqRid.equalsIgnoreCase("null")){
		    rid=reqRid;
		    setAttributeInSession("EVENT_RID",rid);
		    logger.log(Level.FINE,"RID: "+rid);
	    }else{
		reqRid=null;
	    }
        }
	
	// we get the event uid and rid from the session if they are null
	
	if(uid == null)
		uid = (String)getSessionAttribute("EVENT_UID");
	
	if(rid == null)
		rid =(String)getSessionAttribute("EVENT_RID");
	   
	// Order matters here: loadDefaults must be false before getEventModel runs, and loadEventData
	// runs only when retrieveEvent reported no failure.
	if(uid != null){
		loadDefaults=false;
		setEditMode(true);
		model = getEventModel();
		retrieveEvent();
		if(!fetchFailed)
			loadEventData();
		
	}else{
		// Create mode: the model carries default values, which the lazy getters show in the empty
		// form.
		model = getEventModel();
	}
		
	logger.exiting(CLASS_NAME,"EventBackingBean()");
	    
    }
		
    /**
     * The title is recomputed from the bundle on every call, based on edit mode, so a value passed
     * to setPageTitle is replaced on the next read.
     */
    public String getPageTitle(){
	
            if(getEditMode())
			pageTitle = bundle.getString("editEventPageTitle");
            else
			pageTitle = bundle.getString("createEventPageTitle");
		
		return pageTitle;
	
    }
	
    public void setPageTitle(String value){
	    pageTitle = value;
    }
    
    public boolean getShowAlert(){
        return showAlert;
    }
    
    public void setShowAlert(boolean showAlert){
        this.showAlert = showAlert;
    }
    
    public String getAlertType(){
        return alertType;
    }
    
    public void setAlertType(String value){
        this.alertType = value;
    }
    
    public String getMessageSummary(){
        return messageSummary;
    }
    
    public void setMessageSummary(String s){
        messageSummary = s;
    }
    
    public String getMessageDetail(){
        return messageDetail;
    }
    
    public void setMessageDetail(String s){
        messageDetail = s;
    }
    
    public Date getStartDate(){
        return startDate;
    }
    
    public void setStartDate(Date s){
        startDate = s;
    }
    
    public String getEventTitle(){
        return title;
    }
    
    public void setEventTitle(String value){
        title = value;
    }
    
    public String getEventLocation(){
        return location;
    }
    
    public void setEventLocation(String value){
        location = value;
    }
    
    public String getEventDesc(){
        return desc;
    }
    
    public void setEventDesc(String value){
        desc = value;
    }
    
    /**
     * Returns the cached value if the form or loadEventStartDateTime has set it. Otherwise it
     * reads the model's field once and caches it; startMin, endHour and endMin follow the same
     * pattern.
     */
    public String getStartHour(){
        if(startHour != null)
            return startHour;
        
        startHour = model.getStartHourField();
        return startHour;
    }
    
    public void setStartHour(String sh){
        startHour = sh;
    }
    
    public String getStartMin(){
        if(startMin != null)
            return startMin;
        
        startMin = model.getStartMinField();
        return startMin;
    }
    
    public void setStartMin(String sm){
        startMin = sm;
    }
    
    public String getEndHour(){
        if(endHour != null)
            return endHour;
        
        endHour = model.getEndHourField();
        return endHour;
    }
    
    public void setEndHour(String eh){
        endHour = eh;
    }
    
    public String getEndMin(){
        if(endMin != null)
            return endMin;
        
        endMin = model.getEndMinField();
        return endMin;
    }
    
    public void setEndMin(String em){
        endMin = em;
    }
    
    /**
     * For a loaded event, loadRecurrencePattern has usually set this already, including "Onetime"
     * when the event has no recurrence frequency. The model is read only when it has not.
     */
    public String getRepeatInterval(){
        if(repeatInterval != null)
            return repeatInterval;
        
        repeatInterval = model.getRepeatIntervalField();
        return repeatInterval;
    }
    
    public void setRepeatInterval(String repeatInterval){
        this.repeatInterval = repeatInterval;
    }
    
    /**
     * Builds a new model on each call; the local variable shadows the field. Defaults are
     * retrieved only while loadDefaults is true. A failed retrieve is logged and the model is
     * still returned, with whatever values it holds.
     */
    public EventModel getEventModel(){
        logger.entering(CLASS_NAME,"getEventModel()");
        EventModel model = new com.sun.portal.app.sharedevents.models.EventModel();
        
        if(!loadDefaults)
            return model;
        
        try{
            model.retrieve(SharedConstants.LOAD_EVENT_DEFAULTS_CONTEXT);
            
        }catch(Exception e1){
                logger.log(Level.WARNING,"Failed load default values for event: "+e1.getMessage());
        }
        
        logger.exiting(CLASS_NAME,"getEventModel()");
        return model;
    }
    
    /**
     * Returns the fixed outcome "eventPage" for the navigation rules to resolve.
     */
    public String handleNavigation() {
	    logger.entering(CLASS_NAME,"handleNavigation()");
	    logger.exiting(CLASS_NAME,"handleNavigation()");
            return "eventPage";
    }
    
    
    /**
     * Returns "success" after a write or when nothing changed, and "failure" when the model's
     * insert throws.
     */
    public String handleSave(){
	    logger.entering(CLASS_NAME,"handleSave()");
            
            showAlert = false;
	    boolean modifyEvent = false;
	    String execContext = null;
            
            // The refresh flag is set before any work is done, so it is set even when the save
            // fails or changes nothing.
            setAttributeInSession("REFRESH_EVENT_TABLE_DATA","true");
            if(logger.isLoggable(Level.FINE)){
		logger.log(Level.FINE,"startHour: "+startHour);
		logger.log(Level.FINE,"startMin: "+startMin);
		logger.log(Level.FINE,"endHour: "+endHour);
		logger.log(Level.FINE,"endMin: "+endMin);
		logger.log(Level.FINE,"repeatInterval: "+repeatInterval);
		logger.log(Level.FINE,"title: "+title);
		logger.log(Level.FINE,"location: "+location);
		logger.log(Level.FINE,"desc: "+desc);		
            }
            // Check if modifying or creating new event
            if(uid != null && uid.length() > 0){
                logger.log(Level.FINE,"Modifying the event with UID: "+uid);
                modifyEvent=true;
            }
            
            boolean startDateChanged = false;
            boolean startHourChanged = false;
            boolean startMinChanged = false;
            boolean endHourChanged = false;
            boolean endMinChanged = false;
            boolean recurrenceChanged = false;
            boolean titleChanged = false;
            boolean locationChanged = false;
            boolean descChanged = false;
            
            // Change detection runs only when modifying. For a create, every flag stays false and
            // the block at 401 sends all fields.
            if(modifyEvent){
                execContext=SharedConstants.MODIFY_EVENT_CONTEXT;
                startDateChanged = isStartDateChanged();
                startHourChanged = isStartHourChanged();
                startMinChanged = isStartMinChanged();
                endHourChanged = isEndHourChanged();
                endMinChanged = isEndMinChanged();
                recurrenceChanged = isRecurrenceChanged();
                titleChanged = isTitleChanged();
                locationChanged = isLocationChanged();
                descChanged = isDescChanged();
            }
            // A fresh model with no defaults loaded, so it carries only the fields set below.
            EventModel model = new EventModel();
            
            
            if(modifyEvent){
                // With no field changed, no insert is made. The session keys are still cleared and
                // "success" is returned.
                if(startDateChanged || startHourChanged || startMinChanged || endMinChanged || endHourChanged || recurrenceChanged || titleChanged || locationChanged || descChanged){
                
                
                    // The five time fields travel together: if any one of them changed, all five
                    // are set, so the model gets a complete start and end. For example, changing
                    // only endMin from "00" to "30" still sends startDate, startHour, startMin and
                    // endHour.
                    if(startDateChanged || startHourChanged || startMinChanged || endHourChanged || endMinChanged){
                        model.setStartDate(startDate);
                        model.setStartHourField(startHour);
                        model.setStartMinField(startMin);
                        model.setEndHourField(endHour);
                        model.setEndMinField(endMin);
                    }
		    
		    // uid and rid are set on every modification; rid may be null for a non-recurring
		    // event.
		    model.setEventUID(uid);
		    model.setEventRID(rid);
		    
		    if(logger.isLoggable(Level.FINE))
		       logger.log(Level.FINE,"Modify All Instances? "+modifyAllInstances);
		    
		    if(getModifyAllInstances())
			model.setRecurrenceModifier("THIS_AND_ALL");
		    else
			model.setRecurrenceModifier("THIS_INSTANCE");
                    
                    // Besides the new interval, the model is told the recurrence changed, so it
                    // can tell a changed interval from an unchanged one.
                    if(recurrenceChanged){
                        model.setRecurrenceChanged(true);
                        model.setRepeatIntervalField(repeatInterval);
                    }
                    if(titleChanged)
                        model.setTitleField(title);
                        
                    if(locationChanged)
                        model.setLocationField(location);
                    
                    if(descChanged)
                        model.setDescField(desc);
		    
		    
                }else{
                    
                    // No modification done to the event
                    if(logger.isLoggable(Level.FINE))
                        logger.log(Level.FINE,"No Modifications done to the event!");
                        
                    logger.exiting(CLASS_NAME,"handleSave()");
		    removeAttributeFromSession("EVENT_UID");
		    removeAttributeFromSession("EVENT_RID");
                    return "success";
                }
            }
            
            // Creating an event sends every field under the add context, whether or not it is
            // empty.
            if(!modifyEvent){
		    execContext = SharedConstants.ADD_EVENT_CONTEXT;
		  
		    model.setStartDate(startDate);
		    model.setStartHourField(startHour);
                    model.setStartMinField(startMin);
                    model.setEndHourField(endHour);
                    model.setEndMinField(endMin);
		    model.setRepeatIntervalField(repeatInterval);
                    model.setTitleField(title);
                       
                    model.setLocationField(location);
                    
                    model.setDescField(desc);
            }
	    
	    boolean insertFailed = false;
            String msgDetailBundleKey = null;
            // execContext is the modify context or the add context chosen above. Any exception
            // marks the save as failed and picks a message key that depends on the mode.
            try{
	    model.insert(execContext);
	    }catch(Exception e1){
                    if(modifyEvent){
                        logger.log(Level.SEVERE,"Event Modification Failed: "+e1.getMessage());
                        msgDetailBundleKey="eventModifyFailMsgDetail";
                    }else{
                        logger.log(Level.SEVERE,"Event Creation Failed: "+e1.getMessage());
                        msgDetailBundleKey="eventCreateFailMsgDetail";
                    }
                    
                    insertFailed = true;
            }
            
            // The detail text comes from the chosen key, with unknownErrorMsgDetail used when that
            // text is empty.
            if(msgDetailBundleKey != null && msgDetailBundleKey.length() > 0){
                    messageDetail = bundle.getString(msgDetailBundleKey);
                    if(messageDetail == null || messageDetail.length() <= 0)
                    	messageDetail = bundle.getString("unknownErrorMsgDetail");
            }
            
            // On failure the session keys are left in place, so the next request still finds the
            // same event.
            if(insertFailed){
                    showAlert = true;
                    alertType = "error";
                    if(!modifyEvent)
                        messageSummary = bundle.getString("eventCreateFailSummary");
                    else
                        messageSummary = bundle.getString("eventModifyFailSummary");
                        
                    logger.exiting(CLASS_NAME,"handleSave()");
                    return "failure";
            }
	    
	    // Clearing the keys means the next visit without a uid parameter opens the page in create
	    // mode.
	    removeAttributeFromSession("EVENT_UID");
	    removeAttributeFromSession("EVENT_RID");
	    
            logger.exiting(CLASS_NAME,"handleSave()");
	    return "success";
    }
    
    public String handleDelete(){
	    logger.entering(CLASS_NAME,"handleDelete()");
	    boolean insertFailed = false;
	    
	    // Flag the event table data for refresh
	    setAttributeInSession("REFRESH_EVENT_TABLE_DATA","true");
	    // In edit mode loadDefaults is false, so this model gets no default values.
	    EventModel model = getEventModel();
	    
	    // A uid is required; without one the method falls through to the error alert at the end.
	    if(uid != null && uid.length() > 0){
		    model.setEventUID(uid);
		    
		    if(getModifyAllInstances())
			model.setRecurrenceModifier("THIS_AND_ALL");
		    else
			model.setRecurrenceModifier("THIS_INSTANCE");
			
		    // The rid is sent only for a recurring event with a non-empty rid, so a non-recurring
		    // event is deleted by its uid alone.
		    if(getIsRecurring()){
			    if(logger.isLoggable(Level.FINE))
				logger.log(Level.FINE,"Event is recurring. RID: "+rid);
                        
			    if(rid != null && rid.length() > 0)
				model.setEventRID(rid);
		    }else{
			if(logger.isLoggable(Level.FINE))
			    logger.log(Level.FINE,"Event is not recurring");
		    }
		    
		    try{
			    // Deletion goes through the same insert call as saving, with the delete context
			    // choosing the action.
			    model.insert(SharedConstants.DELETE_EVENT_CONTEXT);
			    
		    }catch(Exception e){
			    logger.log(Level.SEVERE,"Failed to delete event: "+e.getMessage());
			    insertFailed=true;
		    }
		    
		    // On failure the session keys stay set and "failure" is returned with an error alert.
		    if(insertFailed){
			    showAlert = true;
			    alertType = "error";
			    messageSummary = bundle.getString("eventDeleteFailSummary");
			    messageDetail=bundle.getString("eventFailMsgDetail1");
			    logger.log(Level.SEVERE,"No UID specified for the event to delete!");
			    
			    logger.exiting(CLASS_NAME,"handleDelete()");
			    return "failure";
		    }
		    
		    removeAttributeFromSession("EVENT_UID");
		    removeAttributeFromSession("EVENT_RID");
		    
		    logger.exiting(CLASS_NAME,"handleDelete()");
		    return "success";
	    }
	    
	    // Reached only when uid is null or empty.
	    showAlert = true;
	    alertType = "error";
	    messageSummary = bundle.getString("eventDeleteFailSummary");
	    messageDetail=bundle.getString("eventDeleteFailMsgDetail");
	    logger.log(Level.SEVERE,"No UID specified for the event to delete!");
	    
	    logger.exiting(CLASS_NAME,"handleDelete()");
	    
	    return "failure";	    
	    
    }
    
    /**
     * Clears the event identity so a later visit starts in create mode, then returns the
     * "cancelEvent" outcome.
     */
    public String handleCancel(){
	    logger.entering(CLASS_NAME,"handleCancel()");
	    removeAttributeFromSession("EVENT_UID");
	    removeAttributeFromSession("EVENT_RID");
	    logger.exiting(CLASS_NAME,"handleCancel()");
	    return "cancelEvent";
	    
    }
    
    /**
     * Called by the constructor only when uid is not null. It asks the model for the event by uid,
     * and by rid when non-empty, and sets fetchFailed and the error alert if the retrieve throws.
     */
    private void retrieveEvent(){
	    if(uid != null && uid.length() > 0){
	    }else{
		    renderEvent=false;
		    showAlert=true;
		    alertType="error";
		    messageSummary=bundle.getString("eventRetrieveFailSummary");
		    messageDetail = bundle.getString("eventFailMsgDetail1");
	    } 
	    StringBuffer errMessage = new StringBuffer(uid);
	    
	    EventModel model = new EventModel();
	    model.setEventUID(uid);
	    
	    if(rid != null && rid.length() > 0)
		model.setEventRID(rid);
	    
	    try{
		    model.retrieve(SharedConstants.LOAD_EVENT_CONTEXT);
	    }catch(Exception e1){
		    fetchFailed=true;
	    }
	    
	    // The event is read from the model even after a failed retrieve; the load* methods return
	    // early when it is null.
	    event = model.getCurrentEvent();
	    
	    if(fetchFailed){
		    renderEvent=false;
		    showAlert=true;
		    alertType="error";
		    messageSummary=bundle.getString("eventRetrieveFailSummary");
		    messageDetail = bundle.getString("eventFailMsgDetail1");
		    return ;
	    }
    }
    
    /**
     * Each step returns on its own when the event or its value is missing. loadEventRepeatInterval
     * sets isRecurring before mapping the recurrence rule.
     */
    private void loadEventData(){
	    loadEventStartDateTime();
	    loadEventEndTime();
	    loadEventRepeatInterval();
	    loadEventTitle();
	    loadEventLocation();
	    loadEventDescription();
    }
    
    /**
     * Converts the event's start time into the user's time zone by rebuilding a DateTime from its
     * ISO string. Any failure returns early and leaves startDate, startHour and startMin null, so
     * the lazy getters fall back to the model.
     */
    private void loadEventStartDateTime(){
            DateTime dt = null;
            DateTime userDt = null;
	    if(event == null)
		    return;
		    
            String tzStr = CalUserHelper.getUserTimeZone();
            TimeZone tz = TimeZone.getTimeZone(tzStr);
	    
	    try{
	    dt = event.getStartTime();
		    if(dt != null)
			userDt = new DateTime(dt.toISOString(),tz);
	    }catch(Exception e){
		    logger.log(Level.WARNING,"loadEventStartDateTime() Failed to obtain DateTime for user: "+e.getMessage());
		    userDt= null;
	    }
	    if(userDt == null)
		    return;
	    String dtFormat = CalUserHelper.getUserDateFormat();
	    
	    startDate = userDt.getTime();
	    // Formatted with the user's date format and "/" as the separator, the same formatting
	    // isStartDateChanged uses, so the two dates compare as strings.
	    oldStartDate=AppUtils.getDisplayableDate(userDt,dtFormat,"/");
	    if(logger.isLoggable(Level.FINE))
		    logger.log(Level.FINE,"startDate as per user's TZ: "+startDate);
		    
	    // Hours and minutes are taken in 24-hour form; the same strings become the snapshot that
	    // the change checks compare against.
	    startHour = AppUtils.getHoursValue(userDt,"24");
	    oldStartHour=startHour;
	    
	    startMin = AppUtils.getMinutesValue(userDt,"24");
	    oldStartMin=startMin;
	
    }
    
    /**
     * Converts the end time into the user's time zone as the start is converted. Only the end hour
     * and minute are kept, and any exception returns quietly with them unset.
     */
    private void loadEventEndTime(){
            DateTime dt = null;
            DateTime userDt = null;
	    
	    if(event == null)
		    return;
	    
            String tzStr = CalUserHelper.getUserTimeZone();
            TimeZone tz = TimeZone.getTimeZone(tzStr);
	    
	    try{
	    dt = event.getEndTime();
		    if(dt != null)
			userDt = new DateTime(dt.toISOString(),tz);
	    }catch(Exception e){
		    userDt= null;
	    }
	    if(userDt == null)
		    return;
	    
	    endHour = AppUtils.getHoursValue(userDt,"24");
	    oldEndHour=endHour;
	    
	    endMin = AppUtils.getMinutesValue(userDt,"24");
	    oldEndMin=endMin;
    }
    
    /**
     * An exception from getSummary is ignored. The snapshot is still copied from title, so the
     * current and old values start out equal; location and description follow the same pattern.
     */
    private void loadEventTitle(){
	    
	    if(event == null)
		    return;
	    try{
		    title=event.getSummary();	    
	    }catch(Exception e){
		    
	    }
	    
	    oldEventTitle = title;
    }
    
    private void loadEventLocation(){
	    if(event == null)
		    return;
	    
	    try{
		    location=event.getLocation();
	    }catch(Exception e){
		    
	    }
	    
	    oldEventLocation = location;
    }
    
    private void loadEventDescription(){
	    if(event == null)
		    return;
	    
	    try{
		    desc=event.getDescription();
	    }catch(Exception e){
		    
	    }
	    
	    oldEventDesc = desc;
    }
    
    /**
     * isRecurring is only ever set to true here, and an exception while checking is ignored before
     * the recurrence rule is mapped.
     */
    private void loadEventRepeatInterval(){
            if(event == null)
		    return;
	    
	    try{
		    if(event.isRecurring())
			    isRecurring=true;
	    
	    }catch(Exception e){
		    
	    }
		    
	    loadRecurrencePattern();
	    
	}
	
	/**
	 * Maps the event's first recurrence rule to a repeat interval value.
	 */
	private void loadRecurrencePattern(){
		
		if(event == null)
			return;
		
		RecurrencePattern[] rPats = null;
		
		try{
			// Rules are fetched only for a recurring event. Otherwise rPats stays null, freq stays
			// null, and the interval becomes "Onetime".
			if(event.isRecurring()){
				rPats = event.getRecurrenceRules();
			}
		}catch(Exception e1){
			
                     logger.log(Level.WARNING,"Failed to obtain recurrence pattern");
                     rPats = null;
		}
            
				
		String freq = null;
		String byday = null;
                // Only the first recurrence rule is read; any others are ignored.
                if(rPats != null && rPats.length > 0){
                    freq = rPats[0].getFrequency();
                    byday = rPats[0].getByDay();
                        
                    if(logger.isLoggable(Level.FINE)){
                        logger.log(Level.FINE,"Event Frequency: "+freq);
                        logger.log(Level.FINE,"Event BYDAY: "+byday);
                    }
                }
                    
                    // Frequencies are matched case-insensitively. A frequency other than these
                    // four leaves repeatInterval and oldRepeatInterval as they were.
                    if(freq != null){
                    
                        if(freq.equalsIgnoreCase("Hourly")){
                            repeatInterval="Hourly";
                            oldRepeatInterval=repeatInterval;
                        }else if(freq.equalsIgnoreCase("Daily")){
                            repeatInterval="Daily";
                            oldRepeatInterval=repeatInterval;
                        }else if(freq.equalsIgnoreCase("Monthly")){
                            repeatInterval="Monthly";
                            oldRepeatInterval=repeatInterval;
                        }else if(freq.equalsIgnoreCase("Weekly")){
                            
                            // BYDAY must match one of these lists exactly, including the order of
                            // the days. For example, "tu,th" maps to "TueThu", while "TH,TU" or
                            // "MO,WE" falls back to "Weekly".
                            if(byday != null){
                                if(byday.equalsIgnoreCase("MO,WE,FR")){
                                    repeatInterval="MonWedFri";
                                    oldRepeatInterval=repeatInterval;
                                }else if(byday.equalsIgnoreCase("TU,TH")){
                                    repeatInterval="TueThu";
                                    oldRepeatInterval=repeatInterval;
                                }else if(byday.equalsIgnoreCase("SA,SU")){
                                    repeatInterval="SatSun";
                                    oldRepeatInterval=repeatInterval;
                                }else if(byday.equalsIgnoreCase("MO,TU,WE,TH,FR")){
                                    repeatInterval="MonTueWedThuFri";
                                    oldRepeatInterval=repeatInterval;
                                }else{
                                    repeatInterval = "Weekly";
                                    oldRepeatInterval=repeatInterval;
                                }
                            }else{
                                repeatInterval = "Weekly";
                                oldRepeatInterval=repeatInterval;
                            }
                        }
                    }else{
                        repeatInterval = "Onetime";
                        oldRepeatInterval = repeatInterval;
                    }
		    
		    if(logger.isLoggable(Level.FINE))
			    logger.log(Level.FINE,"Repeat Interval: "+repeatInterval);
		    
	}
	
	/**
	 * Read by getPageTitle to choose between the edit title and the create title.
	 */
	public boolean getEditMode(){
		return editMode;
	}
	
	public void setEditMode(boolean editMode){
		this.editMode = editMode;
	}
	
	/**
    * Gets the option to modify all instances or the this instance
    */
    public boolean getModifyAllInstances(){
            logger.entering(CLASS_NAME,"getModifyAllInstances()");
            logger.exiting(CLASS_NAME,"getModifyAllInstances()");
            return modifyAllInstances;
    }

    /**
    * Sets the value indicating whether to modify all instances of a recurring event or just one instance
    * @param modifyAllInstances
    */
    public void setModifyAllInstances(boolean modifyAllInstances){
            logger.entering(CLASS_NAME,"setModifyAllInstances()");
            this.modifyAllInstances = modifyAllInstances;
            if(logger.isLoggable(Level.FINE))
                logger.log(Level.FINE,"Modify All Instances? "+modifyAllInstances);
            logger.exiting(CLASS_NAME,"setModifyAllInstances()");
    }
    
    /**
     * Each old* property holds the snapshot that the change checks in handleSave compare against;
     * a setter replaces that snapshot.
     */
    public String getOldStartDate() {
        return oldStartDate;
    }

    public void setOldStartDate(String oldStartDate) {
        this.oldStartDate = oldStartDate;
    }

    public String getOldStartHour() {
        return oldStartHour;
    }

    public void setOldStartHour(String oldStartHour) {
        this.oldStartHour = oldStartHour;
    }

    public String getOldStartMin() {
        return oldStartMin;
    }

    public void setOldStartMin(String oldStartMin) {
        this.oldStartMin = oldStartMin;
    }

    public String getOldEndHour() {
        return oldEndHour;
    }

    public void setOldEndHour(String oldEndHour) {
        this.oldEndHour = oldEndHour;
    }

    public String getOldEndMin() {
        return oldEndMin;
    }

    public void setOldEndMin(String oldEndMin) {
        this.oldEndMin = oldEndMin;
    }

    public String getOldRepeatInterval() {
        return oldRepeatInterval;
    }

    public void setOldRepeatInterval(String oldRepeatInterval) {
        this.oldRepeatInterval = oldRepeatInterval;
    }

    public String getOldEventTitle() {
        return oldEventTitle;
    }

    public void setOldEventTitle(String oldEventTitle) {
        this.oldEventTitle = oldEventTitle;
    }

    public String getOldEventLocation() {
        return oldEventLocation;
    }

    public void setOldEventLocation(String oldEventLocation) {
        this.oldEventLocation = oldEventLocation;
    }

    public String getOldEventDesc() {
        return oldEventDesc;
    }

    public void setOldEventDesc(String oldEventDesc) {
        this.oldEventDesc = oldEventDesc;
    }
    
    public String getEventUID() {
        return uid;
    }

        /**
         * A non-empty uid set here makes handleSave modify and handleDelete act on that event.
         */
        public void setEventUID(String eventUID) {
        logger.entering(CLASS_NAME,"setEventUID()");
        uid=eventUID;
        
        logger.exiting(CLASS_NAME,"setEventUID()");
    }
        
        public String getEventRID() {
        return rid;
    }

    public void setEventRID(String eventRID) {
        rid=eventRID;
    }
    
    
        
        public boolean getIsRecurring() {
        return isRecurring;
    }

        public void setIsRecurring(boolean isRecurring) {
        this.isRecurring = isRecurring;
    }
    
    
    
    /**
     * Formats startDate in the user's time zone with the same format as oldStartDate, then
     * compares the two case-insensitively. If the DateTime cannot be built, the date counts as
     * unchanged. A null startDate counts as changed only when the old date is non-empty.
     */
    private boolean isStartDateChanged(){
        
        boolean change = false;
        String tzStr = CalUserHelper.getUserTimeZone();
        TimeZone tz = TimeZone.getTimeZone(tzStr);
        String dtFormat = CalUserHelper.getUserDateFormat();
        
        if(startDate != null){
            
            
            DateTime userDt = null;
            try{
                userDt = new DateTime(tz);
            }catch(Exception e1){
                logger.log(Level.SEVERE,"Failed to Obtain start date");
                return false;
                
            }
            userDt.setTime(startDate);
            String startDtStr = AppUtils.getDisplayableDate(userDt,dtFormat,"/");
            logger.log(Level.FINE,"startDate: "+startDtStr);
            
            if(oldStartDate != null){
                if(oldStartDate.equalsIgnoreCase(startDtStr))
                    change = false;
                else
                    change = true;
            }else{
                change = true;
            }
            
        }else{
            if(oldStartDate != null && oldStartDate.length() > 0)
                change = true;
            else
                change = false;
        }
        
        return change;
        
    }
    
    /**
     * The rule shared by all the field checks: a non-empty current value is changed when the old
     * value is null or differs ignoring case, and an empty or null current value is changed only
     * when the old value is non-empty. For example, old "09" and new "10" gives true, old null and
     * new "" gives false, and old "09" and new null gives true.
     */
    private boolean isStartHourChanged(){
        
        boolean change = false;
        if(startHour != null && startHour.length() > 0){
            if(oldStartHour != null){
                if(oldStartHour.equalsIgnoreCase(startHour))
                change = false;
                else
                change = true;
            }else{
                change=true;
            }
        }else{
            if(oldStartHour != null && oldStartHour.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
    
    private boolean isStartMinChanged(){
        boolean change = false;
        if(startMin != null && startMin.length() > 0){
            if(oldStartMin != null){
                if(oldStartMin.equalsIgnoreCase(startMin))
                change = false;
                else
                change = true;
            }else{
                change=true;
            }
        }else{
            if(oldStartMin != null && oldStartMin.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
    
    private boolean isEndMinChanged(){
        boolean change = false;
        
        if(endMin != null && endMin.length() > 0){
            if(oldEndMin != null){
                if(oldEndMin.equalsIgnoreCase(endMin))
                  change = false;
                else
                  change = true;
            }else{
                change=true;
            }
        }else{
            if(oldEndMin != null && oldEndMin.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
    
    private boolean isEndHourChanged(){
        boolean change = false;
        
        if(endHour != null && endHour.length() > 0){
            if(oldEndHour != null){
                if(oldEndHour.equalsIgnoreCase(endHour))
                  change = false;
                else
                  change = true;
            }else{
                change=true;
            }
        }else{
            if(oldEndHour != null && oldEndHour.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
    
    /**
     * Same rule as the hour check, so switching the interval from "Daily" to "Weekly" is a change,
     * while "daily" against "Daily" is not.
     */
    private boolean isRecurrenceChanged(){
        boolean change = false;
        
        if(repeatInterval != null && repeatInterval.length() > 0){
            if(oldRepeatInterval != null){
                if(oldRepeatInterval.equalsIgnoreCase(repeatInterval))
                  change = false;
                else
                  change = true;
            }else{
                change=true;
            }
        }else{
            if(oldRepeatInterval != null && oldRepeatInterval.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
    
    /**
     * Because the comparison ignores case, editing only the letter case of a title, such as
     * "Meeting" to "meeting", is not a change and is not saved.
     */
    private boolean isTitleChanged(){
        boolean change = false;
        
        if(title != null && title.length() > 0){
            if(oldEventTitle != null){
                if(oldEventTitle.equalsIgnoreCase(title))
                  change = false;
                else
                  change = true;
            }else{
                change=true;
            }
        }else{
            if(oldEventTitle != null && oldEventTitle.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
    
    /**
     * Same rule applied to the location, with the same case-insensitive comparison.
     */
    private boolean isLocationChanged(){
        boolean change = false;
        
        if(location != null && location.length() > 0){
            if(oldEventLocation != null){
                if(oldEventLocation.equalsIgnoreCase(location))
                  change = false;
                else
                  change = true;
            }else{
                change=true;
            }
        }else{
            if(oldEventLocation != null && oldEventLocation.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
    
    /**
     * Same rule applied to the description; clearing a non-empty description counts as a change.
     */
    private boolean isDescChanged(){
        boolean change = false;
        
        if(desc != null && desc.length() > 0){
            if(oldEventDesc != null){
                if(oldEventDesc.equalsIgnoreCase(desc))
                  change = false;
                else
                  change = true;
            }else{
                change=true;
            }
        }else{
            if(oldEventDesc != null && oldEventDesc.length() > 0)
                change=true;
            else
                change=false;
        }
        
        return change;
    }
        
    public boolean isRenderEvent() {
        return renderEvent;
    }

    public void setRenderEvent(boolean renderEvent) {
        this.renderEvent = renderEvent;
    }
    

    /**
     * The bundle behind every label, page title and alert message in this bean.
     */
    private ResourceBundle getResourceBundle(){
        return AppUtils.getResourceBundle();
       
    }
    
    /**
     * Rebuilds the list on every call into a new array, then keeps it in a static field shared by
     * all instances of the bean. Each option's value is the hour name, and its label comes from
     * the bundle key name + "HoursLabel".
     */
    public Option[] getHourOptions(){
	
	    Option[] options= new Option[SharedConstants.hoursIn24HourFormatNames.length];
            String dispOption;
            
            for(int i=0; i< SharedConstants.hoursIn24HourFormatNames.length; i++){
		    // The label key is the hour name followed by "HoursLabel". A null label leaves that
		    // slot of the array null.
		    dispOption = bundle.getString(SharedConstants.hoursIn24HourFormatNames[i]+"HoursLabel");
                if(dispOption != null)
                    options[i]=new Option(SharedConstants.hoursIn24HourFormatNames[i],dispOption);
            }
	    
	    hourOptions = options;
	    return options;
	    
    }
    
    public void setHourOptions(Option[] aHourOptions){
            hourOptions=aHourOptions;
    }
    
        
        
    /**
     * Rebuilt on every call into a new array, then kept in a shared static field. Each minute
     * value serves as both the option value and its label.
     */
    public Option[] getMinOptions(){
        
            Option[] options= new Option[SharedConstants.minutesIn24HourFormatValues.length];
            String dispOption;
            
            for(int i=0; i< SharedConstants.minutesIn24HourFormatValues.length; i++){
                // The label is read only for the null check; a null result leaves that slot null.
                dispOption = bundle.getString(SharedConstants.minutesIn24HourFormatValues[i]+"MinutesLabel");
                if(dispOption != null)
                    options[i]=new Option(SharedConstants.minutesIn24HourFormatValues[i],SharedConstants.minutesIn24HourFormatValues[i]);
            }
	    
            minOptions = options;
            return options;
    }
    
    public void setMinOptions(Option[] aMinOptions){
            minOptions=aMinOptions;
    }
    
    /**
     * Builds a new array on each call and also keeps it in the shared static field. For a value v,
     * the label key is "repeatInterval" + v + "Label", and v is used as the option value.
     */
    public Option[] getRecurrenceOptions(){
        
            Option[] options= new Option[SharedConstants.repeatIntervalVal.length];
            String dispOption;
            
            for(int i=0; i< SharedConstants.repeatIntervalVal.length; i++){
                    dispOption = bundle.getString("repeatInterval"+SharedConstants.repeatIntervalVal[i]+"Label");
                if(dispOption != null)
                    options[i]=new Option(SharedConstants.repeatIntervalVal[i],dispOption);
            }
	    
            recurrenceOptions = options;
            return options;
    }
    
    public void setRecurrenceOptions(Option[] aRecurrenceOptions){
            recurrenceOptions=aRecurrenceOptions;
    }


    
    
    /**
     * The external context is fetched again from the current FacesContext on each call, because a
     * JSF ExternalContext belongs to a single request.
     */
    private void removeAttributeFromSession(String attr){
    	extContext = FacesContext.getCurrentInstance().getExternalContext();
	
    	 extContext.getSessionMap().remove(attr);
	
    }
	
    private void setAttributeInSession(String attr, String value){
    
         extContext = FacesContext.getCurrentInstance().getExternalContext();
	
         // A null name or value does nothing, so this method cannot clear a key; removing one goes
         // through removeAttributeFromSession.
         if(attr != null && value != null)
        	extContext.getSessionMap().put(attr, value);
	
    }
	
    private Object getSessionAttribute(String attr){
    
         extContext = FacesContext.getCurrentInstance().getExternalContext();
	
	 return extContext.getSessionMap().get(attr);
	
    }
      
        /**
         * Static, so it is set up when the class loads even though it is declared after the
         * constructor that uses it.
         */
        private static Logger logger = PortalLogger.getLogger(EventBackingBean.class);

}
