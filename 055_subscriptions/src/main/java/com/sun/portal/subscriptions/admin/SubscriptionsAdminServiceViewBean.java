/*
 * Admin console page for the subscriptions service, with static text children and two ScheduleView
 * children for the start and stop profiler schedules. The data model is built lazily. getModel
 * takes the location from the request or the page session, creates a
 * SubscriptionsAdminServiceModelImpl for the current service and calls initData on it. If there is
 * no service name or initData fails, the request goes to a message page and ends. The save, reset
 * and delete handlers act on both schedule children only when a template is being edited, then
 * show this page again.
 */
package com.sun.portal.subscriptions.admin;

import com.iplanet.am.console.base.AMMessageViewBean;
import com.iplanet.am.console.components.view.html.DynamicGUI;
import com.iplanet.am.console.service.SMDataViewBean;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.subscriptions.admin.model.SubscriptionsAdminServiceModelImpl;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * model stays null until beginDisplay or getModel runs. Later calls on the same bean reuse it, so
 * the location read on that first call is the one the model keeps.
 */
public class SubscriptionsAdminServiceViewBean extends SMDataViewBean {

    public static final String PAGE_NAME = "SubscriptionsAdminService";
    public static final String DEFAULT_DISPLAY_URL = "/ps/subsadmin/SubscriptionsAdminService.jsp";

    public static final String CHILD_TITLE = "title";
    
    public static final String CHILD_SUBS_DESCRIPTION = "subs.description";
    public static final String CHILD_NB_CATEGORY_LBL = "subs.label.category";
    public static final String CHILD_NB_CATEGORY = "nb_category";
    public static final String CHILD_NB_DISCUSSION_LBL = "subs.label.discussion";
    public static final String CHILD_NB_DISCUSSION = "nb_discussion";
    public static final String CHILD_NB_SAVED_SEARCH_LBL = "subs.label.savedSearch";
    public static final String CHILD_NB_SAVED_SEARCH = "nb_saved_search";

    public static final String CHILD_PROF_DESCRIPTION = "prof.description";    
    /**
     * These names are used both to register the two ScheduleView children and to name them when
     * createChild builds them.
     */
    public static final String START_VIEW = "StartProfiler";
    public static final String STOP_VIEW = "StopProfiler";
    
    public static final String CLASS_NAME = "SubscriptionsAdminServiceViewBean.";
    public static final String GET_MODEL = CLASS_NAME + "getModel(): ";
    
    public DynamicGUI startProfDynGUI = null;
    public DynamicGUI stopProfDynGUI = null;
        
    private static ResourceBundle rb = null;

    public SMDataModel model = null;
    public String organization = null;

        /**
         * The default display URL and the child registrations must be in place before the page is
         * displayed. This page's children are registered here, at construction time.
         */
        public SubscriptionsAdminServiceViewBean(){
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * This page's five children are registered before the superclass ones. Every name registered
     * here has a matching branch in createChild.
     */
    public void registerChildren() {	
        registerChild(CHILD_TITLE, StaticTextField.class);  
	registerChild(CHILD_SUBS_DESCRIPTION, StaticTextField.class);
        registerChild(CHILD_PROF_DESCRIPTION, StaticTextField.class);
	registerChild(START_VIEW, ScheduleView.class); 
	registerChild(STOP_VIEW, ScheduleView.class);        
        super.registerChildren();
    }    
    
    /**
     * The three text children read their text from getLocalizedString once, at creation. If model
     * is still null at that point, getLocalizedString hits an exception and falls back, so the
     * child shows its raw key, for example "title".
     */
    protected com.iplanet.jato.view.View createChild(String name) {        
        if (name.equals(CHILD_PROF_DESCRIPTION)){
            View child = new StaticTextField(this, CHILD_PROF_DESCRIPTION, 
                getLocalizedString(CHILD_PROF_DESCRIPTION));
            return child;
        }else if (name.equals(CHILD_SUBS_DESCRIPTION)){
            View child = new StaticTextField(this, CHILD_SUBS_DESCRIPTION,
                getLocalizedString(CHILD_SUBS_DESCRIPTION));
            return child;
       }else if (name.equals(START_VIEW)){
            ScheduleView child = new ScheduleView(this, START_VIEW);
            return child;
        }else if (name.equals(STOP_VIEW)){
            ScheduleView child = new ScheduleView(this, STOP_VIEW);
            return child;
        }else if (name.equals(CHILD_TITLE)){
            View child = new StaticTextField(this, CHILD_TITLE, 
                getLocalizedString(CHILD_TITLE));
            return child;
        }else {
            // Names not handled above are logged at error level and then built by the superclass.
            // This includes any children the superclass registered itself.
            SubscriptionsAdminConstants.debug.error("SubscriptionsAdminServiceViewBean.createChild("+name+")");
            return super.createChild(name);
        }
    }
    
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        // The model is resolved before the superclass display runs, so a missing service or a
        // failed initData sends the user to the message page instead of a partly built display.
        model = (SMDataModel)getModel();
        super.beginDisplay(event);
    }
    
    /**
     * The superclass save runs first. The two schedule children are stored only when isTemplate()
     * is true; otherwise only the superclass save happens.
     */
    public void handleBtnSaveRequest(RequestInvocationEvent event)
        throws ModelControlException {	
        super.handleBtnSaveRequest(event);
        
        if (isTemplate()) {
            ScheduleView child = (ScheduleView)getChild(START_VIEW);
            child.store();        	
            child = (ScheduleView)getChild(STOP_VIEW);
            child.store();        	
            
        }
        // After any of the three actions the same page is shown again.
        forwardTo();        
    }    

    /**
     * Here the order is the reverse of save: the schedule children are reset before the superclass
     * reset runs.
     */
    public void handleBtnResetRequest(RequestInvocationEvent event)
        throws ModelControlException {	    

        if (isTemplate()) {
            ScheduleView child = (ScheduleView)getChild(START_VIEW);
            child.reset();        	
            child = (ScheduleView)getChild(STOP_VIEW);
            child.reset();        	
        }
        
        super.handleBtnResetRequest(event);
    	forwardTo();        
    }

    /**
     * As with reset, the schedule children are deleted before the superclass delete handler runs,
     * and only for templates.
     */
    public void handleDeleteButtonRequest(RequestInvocationEvent event)
        throws ModelControlException {	    

        if (isTemplate()) {
            ScheduleView child = (ScheduleView)getChild(START_VIEW);
            child.delete();
            child = (ScheduleView)getChild(STOP_VIEW);
            child.delete();
        }
        
        super.handleDeleteButtonRequest(event);
    	forwardTo();        
    }
    
    /**
     * Returns the cached model. On the first call it builds one, or else forwards to the message
     * page and throws, so any value it returns is non-null.
     */
    public SMDataModel getModel() {
        
        if (model == null) {
            HttpServletRequest req = getRequestContext().getRequest();

            // A "Location" request parameter wins and is saved in the page session. Later requests
            // without the parameter reuse the stored value, which may still be null.
            String locationDN = req.getParameter("Location");
            if (locationDN != null) {
                setPageSessionAttribute("com-iplanet-am-console-location-dn", locationDN);
	    } else {
                locationDN = (String)getPageSessionAttribute("com-iplanet-am-console-location-dn");
            }

            String svcName = getServiceName();
            // A null or empty service name leaves model null. The next check then sends the user
            // to the error page.
            if (svcName != null && svcName.length() > 0)  {
                model = new SubscriptionsAdminServiceModelImpl(req, "subscriptionsAdmin",
                    getPageSessionAttributes(), svcName, isTemplate());
            }            
            if ((svcName == null) || (model == null)) {
                AMMessageViewBean vb = (AMMessageViewBean)getViewBean(AMMessageViewBean.class);
                vb.setTitle("Error - ");
                vb.setMessage("An error occurred while processing this request. Please contact your administrator.");
                vb.forwardTo(getRequestContext());
                // Thrown after the message page has been forwarded, so the caller stops handling
                // this request.
                throw new CompleteRequestException();
            }
            
            // A failure here is logged, the model is discarded and the request goes to the error page.
            try {
                ((SubscriptionsAdminServiceModelImpl)model).initData(locationDN); 
            }catch(Exception e) {
                SubscriptionsAdminConstants.debug.error("SubscriptionsAdminServiceViewBean.failed to initialise subscription model data: " + e);
                // model is cleared so that a failed model is never returned or cached.
                model = null;
                AMMessageViewBean vb = (AMMessageViewBean)getViewBean(AMMessageViewBean.class);
                vb.setTitle("Error - ");
                vb.setMessage("An error occurred while processing this request. Please contact your administrator.");
                vb.forwardTo(getRequestContext());
                throw new CompleteRequestException();
            }            
        }
        return (SMDataModel)model;        
    }

    
    /**
     * On a MissingResourceException, or any other exception, the key itself is returned. For
     * example, a missing "subs.description" entry shows as "subs.description".
     */
    public String getLocalizedString(String key){ 
	String rs = null;
	try {
            rs = model.getLocalizedString(key);
       }catch(MissingResourceException mre) {
            SubscriptionsAdminConstants.debug.error("SubscriptionsAdminServiceViewBean.Subscription resource File "
                + "subscriptionsAdmin" + " is Missing");
            rs = key;
       }catch(Exception e) {
            SubscriptionsAdminConstants.debug.error("SubscriptionsAdminServiceViewBean.key " + key + 
                " is missing in Subscription resource File " + "subscriptionsAdmin");
            rs = key;
        }
        return rs;
    }
}
