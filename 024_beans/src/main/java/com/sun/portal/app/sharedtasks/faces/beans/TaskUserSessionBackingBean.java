/*
 * Per-user helpers that read everything from the current FacesContext on each call and keep no
 * instance state. They give the community calendar, the user's time zone, the locale, and the
 * localized resource bundle. getResourceBundle builds on getLocale. Calendar service failures are
 * turned into SharedTaskException with the key "error_calendar".
 */
package com.sun.portal.app.sharedtasks.faces.beans;

import com.sun.comclient.calendar.CalendarStore;
import com.sun.comclient.calendar.CalendarStoreException;
import com.sun.comclient.calendar.ICalendar;
import com.sun.portal.app.calendarcommon.calendar.SharedCalendarUtils;
import com.sun.portal.app.calendarcommon.calendar.SharedCalendarUtilsFactory;
import com.sun.portal.app.calendarcommon.common.SharedServicesException;
import com.sun.portal.app.sharedtasks.util.SharedTaskException;
import com.sun.portal.log.common.PortalLogger;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.portlet.PortletRequest;

public class TaskUserSessionBackingBean 
{
  public static final String BEAN_NAME = "TaskUserSessionBean";
  
  private static Logger logger =
        PortalLogger.getLogger(TaskUserSessionBackingBean.class);
    
    /**
     * Gets a proxy calendar store and the community calendar ID from SharedCalendarUtils, then
     * opens that calendar anew on each call. Both service and store exceptions become a
     * SharedTaskException with the same key, with the original kept as the cause.
     */
    public ICalendar getCalendar() throws SharedTaskException
    {
        ICalendar communityCalendar = null;
        
        FacesContext fc = FacesContext.getCurrentInstance();
        fc.getExternalContext();
        try {            
            SharedCalendarUtils sharedCalUtils = SharedCalendarUtilsFactory.getSharedCalendarUtils(fc);
            CalendarStore calstore = sharedCalUtils.getProxyCalendarStore(fc);
            String commCalId = sharedCalUtils.getCommunityCalendarID(fc);

            communityCalendar = calstore.openCalendar(commCalId);
            
        } catch(SharedServicesException e1) {            
            throw new SharedTaskException("error_calendar", e1);
        } catch(CalendarStoreException e1) {            
            throw new SharedTaskException("error_calendar", e1);
        }
        
        return communityCalendar;
    }
    
  /**
   * Reads the "timezone" entry from the portlet USER_INFO map. It falls back to the JVM default
   * when the request is not a PortletRequest, has no user info, or has no such entry. Per
   * java.util.TimeZone, an unrecognized ID yields GMT rather than null, so that case does not fall
   * back.
   */
  public TimeZone getTimeZone()
  { 
    TimeZone timeZone = null;
    
    FacesContext context = FacesContext.getCurrentInstance();
    ExternalContext extContext = context.getExternalContext();
    Object req = extContext.getRequest();
    
    PortletRequest pReq = null;
    if (req instanceof PortletRequest) {
        pReq = (PortletRequest) req;
        Map userInfo = (Map)pReq.getAttribute(PortletRequest.USER_INFO);
        if (userInfo != null) {
            String timeZoneId = (String)userInfo.get("timezone");
            if (timeZoneId != null) {
                timeZone = TimeZone.getTimeZone(timeZoneId);
            }
        }
    }
    
    timeZone = (timeZone==null) ? TimeZone.getDefault() : timeZone;

    logger.fine(new StringBuffer().append("Retrieved user timezone [").
                    append(timeZone.getID()).append("]").toString());
    
    return timeZone;
  }
    
  /**
   * Uses the request's locale, or the JVM default when the request gives none.
   */
  public Locale getLocale()
  {        
    FacesContext context = FacesContext.getCurrentInstance();        
    ExternalContext extContext = context.getExternalContext();
    Locale locale = extContext.getRequestLocale();
    
    if (locale == null) {
      locale = Locale.getDefault();
    }    

    return locale;
  }
  
  /**
   * Standard ResourceBundle lookup falls back from the user's locale to more general ones; a
   * missing base bundle raises MissingResourceException.
   */
  public ResourceBundle getResourceBundle()
  {
      return ResourceBundle.getBundle("com.sun.portal.app.sharedtasks.bundle.sharedtasks", getLocale());
  }
  
}
