/*
 * Builds and serves the task table for one page: the constructor takes a task-list session bean
 * and a user session bean from TaskBeanFactory and wraps them in a TaskListModel. It also creates
 * the actions and selection helpers with a reference back to itself. Tasks are loaded lazily:
 * getDataProvider asks the model for tasks only when the list session holds no provider, then
 * stores the result there, so the cache outlives a single request. Navigation and filter changes
 * clear that cache through setRefreshData, so the next render fetches again. The view context
 * string in the list session ("VIEW_CTX_DAY", "VIEW_CTX_WEEK" or "VIEW_CTX_MONTH") picks both the
 * heading format and the step size for moving forward or back.
 */
package com.sun.portal.app.sharedtasks.faces.beans;

import com.sun.comclient.calendar.DateTime;
import com.sun.data.provider.impl.ObjectArrayDataProvider;
import com.sun.portal.app.sharedtasks.faces.models.TaskListModel;
import com.sun.portal.app.sharedtasks.util.CalTaskListItem;
import com.sun.portal.app.sharedtasks.util.SharedTaskException;
import com.sun.portal.app.sharedtasks.util.TaskBeanFactory;
import com.sun.portal.log.common.PortalLogger;
import com.sun.web.ui.model.Option;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TaskTableContainer 
{

  private TaskListModel model = null;
  private TaskTableActions actions = null;
  private TaskTableSelect select = null;
  private String message = null;
  private TaskListSessionBackingBean listSession = null;
  private TaskUserSessionBackingBean userSession = null;
  
  private TaskListBackingBean parent = null;
  
  private static Logger logger = PortalLogger.getLogger(TaskTableContainer.class);
  
  private static final String VIEW_CONTEXT_DATE_HYPHEN = " - ";
  private static final String VIEW_CONTEXT_DATE_COMMA = ", ";

  /**
   * The session beans are fetched before the model and actions are built because both take them as
   * arguments; actions and select receive this container, so they read the same cached data
   * provider.
   */
  public TaskTableContainer(TaskListBackingBean parent) {
    this.parent = parent;
    this.listSession = (TaskListSessionBackingBean)TaskBeanFactory.getBean("TaskListSessionBean");
    this.userSession = (TaskUserSessionBackingBean)TaskBeanFactory.getBean(TaskUserSessionBackingBean.BEAN_NAME);
    this.model =  new TaskListModel(listSession, userSession);
    this.actions = new TaskTableActions(this.userSession, this);
    this.select = new TaskTableSelect(this);
   
  }

  public TaskListBackingBean getParent() {
      return this.parent;
  }
  
  public String getMessage() {
      return message;
  }
  
  public void setMessage(String message) {
      this.message = message;
  }

   /**
    * Setting the session's provider to null is the only signal getDataProvider uses to call the
    * model again; until this runs, every request reuses the stored task array.
    */
   public void setRefreshData() {
       this.listSession.setDataProvider(null);
  }
  
   public TaskListModel getModel() {
    return model;
  }
  
  public void setModel(TaskListModel model) {
      this.model = model;
  }
  
  public TaskTableActions getActions() {
      return actions;
  }
  
  /**
   * Returns the cached provider, or builds one from model.retrieve() when none is stored. On a
   * SharedTaskException the error is logged and passed to the parent bean, nothing is stored, and
   * the method returns null; the next call then tries to retrieve again.
   */
  public ObjectArrayDataProvider getDataProvider() {
    if(logger.isLoggable(Level.FINEST)) {
        logger.finest("Entered getDataProvider()");
    }
    
    if (listSession.getDataProvider() == null) {
       if(logger.isLoggable(Level.FINEST)) {
           logger.finest("Retrieving tasks");
       }
      
       try {
           CalTaskListItem[] tasks = model.retrieve();
           listSession.setDataProvider(new ObjectArrayDataProvider(tasks));
       }
       catch(SharedTaskException se) {
           logger.log(Level.SEVERE, "Error retrieving tasks", se);
           parent.setException(se);
       }
    }

    return listSession.getDataProvider();    
  }
  
  public TaskTableSelect getSelect() {
      return select;
  }

  /**
   * Builds the heading as a localized label followed by the formatted view date, with the date
   * patterns read from the user's bundle. Week view shows "start - end, year", and the year comes
   * from the view date rather than from the end date. A context other than the three known ones
   * yields an empty string.
   */
  public String getViewContextDate()
  {
      StringBuffer viewContextDate = new StringBuffer();
      ResourceBundle bundle = userSession.getResourceBundle();
      Locale cLocale = userSession.getLocale();
      
      if(listSession.getViewContext().equals("VIEW_CTX_DAY")) {
          String DayFormat = bundle.getString("tasklist_table_day_format");
          viewContextDate.append(bundle.getString("tasklist_table_view_day"));
        
          SimpleDateFormat formatter = new SimpleDateFormat(DayFormat, cLocale);
          viewContextDate.append(formatter.format(listSession.getViewDateTime().getTime()));          
      } 
      else if(listSession.getViewContext().equals("VIEW_CTX_WEEK")) {
          String WeekFormat = bundle.getString("tasklist_table_week_format");
          viewContextDate.append(bundle.getString("tasklist_table_view_week"));
        
          SimpleDateFormat formatter = new SimpleDateFormat(WeekFormat, cLocale);
          DateTime contextStartDate = listSession.getContextStartDateTime();
          viewContextDate.append(formatter.format(contextStartDate.getTime()));
          viewContextDate.append(VIEW_CONTEXT_DATE_HYPHEN);
          DateTime contextEndDate = listSession.getContextEndDateTime();
          viewContextDate.append(formatter.format(contextEndDate.getTime()));
          viewContextDate.append(VIEW_CONTEXT_DATE_COMMA).append(listSession.getViewDateTime().getYear());
      } 
      else if (listSession.getViewContext().equals("VIEW_CTX_MONTH")) {
          String MonthFormat = bundle.getString("tasklist_table_month_format");
          viewContextDate.append(bundle.getString("tasklist_table_view_month"));
          SimpleDateFormat formatter = new SimpleDateFormat(MonthFormat, cLocale);
          viewContextDate.append(formatter.format(listSession.getViewDateTime().getTime()));
      }

      return viewContextDate.toString();
  }
  

  /**
   * The cache is cleared before the date moves so the next render fetches tasks for the new
   * period. The view DateTime is changed in place, and Calendar-field addition carries over month
   * and year boundaries. An unknown context only clears the cache.
   */
  public void goNextViewContext()
  {
      setRefreshData();
      if (listSession.getViewContext().equals("VIEW_CTX_DAY")) {               
          listSession.getViewDateTime().add(Calendar.DATE, 1);
      } 
      else if (listSession.getViewContext().equals("VIEW_CTX_WEEK")) {            
          listSession.getViewDateTime().add(Calendar.WEEK_OF_YEAR, 1);
      } 
      else if (listSession.getViewContext().equals("VIEW_CTX_MONTH")) {            
          listSession.getViewDateTime().add(Calendar.MONTH, 1);
      }
  }
  
  /**
   * Same as goNextViewContext but steps one day, week or month back; the cache is likewise cleared
   * even when the context matches none of the three.
   */
  public void goPreviousViewContext()
  {
      setRefreshData();
      if (listSession.getViewContext().equals("VIEW_CTX_DAY")) {                
          listSession.getViewDateTime().add(Calendar.DATE, -1);
      } 
      else if (listSession.getViewContext().equals("VIEW_CTX_WEEK")) {            
          listSession.getViewDateTime().add(Calendar.WEEK_OF_YEAR, -1);
      } 
      else if (listSession.getViewContext().equals("VIEW_CTX_MONTH")) {
          listSession.getViewDateTime().add(Calendar.MONTH, -1);
      }
  }
  

  /**
   * Option values are the filter keys that getFilterText returns, and the labels come from the
   * user's bundle; a new array is built on each call.
   */
  public Option[] getFilterOptions() {
      ResourceBundle bundle = userSession.getResourceBundle();        
      Option[] filterOptions = { 
      new Option("FILTER_ALL_TASKS", bundle.getString("tasklist_table_filter_alltasks")),
      new Option("FILTER_INCOMPLETE_TASKS", bundle.getString("tasklist_table_filter_incompletetasks")),
      new Option("FILTER_COMPLETED_TASKS", bundle.getString("tasklist_table_filter_completedtasks"))
      };
      return filterOptions;
  }
  
  /**
   * Returns the raw filter key held in the list session, not its localized label.
   */
  public String getFilterText() {
       String filter = listSession.getStatusFilter();
       return filter;          
  }
  
  public TaskListSessionBackingBean getListSession()
  {
      return listSession;
  }
  
  /**
   * Only drops the cached provider; the next getDataProvider call retrieves tasks using whatever
   * status filter the list session holds at that time.
   */
  public void applyFilter() {
      setRefreshData();      
  }
  
}
