/*
 * Stops the portal profiler through JMX, following the same steps as the start command. It
 * validates options, reads the organization option, addresses the profiler resource MBean by the
 * path Profiler, portal id, domain id, and invokes stopProfiler with four String arguments.
 * Failures are logged at SEVERE with the exception attached and rethrown as localized
 * CommandExceptions. The finally block closes the connection on every exit path.
 */
package com.sun.portal.admin.cli.commands.subscriptions;

import com.sun.enterprise.cli.framework.CommandException;
import com.sun.enterprise.cli.framework.CommandValidationException;
import com.sun.portal.admin.cli.commands.GenericCommand;
import com.sun.portal.admin.common.util.AdminClientUtil;

import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class StopProfilerCommand extends GenericCommand {
  public Logger logger = getLogger();
  
  public static final String cmdName = "StopProfilerCommand";
  
  /**
   * Filled from the organization option in runCommand and sent as the second operation argument.
   */
  String organization = null;
  
  public boolean validateOptions() throws CommandValidationException {
    return super.validateOptions();
  }
  
  public void runCommand() throws CommandException, CommandValidationException {
    // Options must validate before anything is read or any connection is made.
    if (!validateOptions())
      throw new CommandValidationException(
          getLocalizedString("error.psadmin.option.validation.failed")); 
    this.organization = getOption("organization");
    String result = null;
    try {
      // Same front insertion as when starting, so the list ends as Profiler, portal id, domain id.
      LinkedList<String> path = new LinkedList();
      path.addFirst(getDomainId());
      path.addFirst(getPortalId());
      path.addFirst("Profiler");
      MBeanServerConnection msc = getMBeanServerConnection(getUserId(), 
          getPassword(), getHost());
      ObjectName objName = AdminClientUtil.getResourceMBeanObjectName("PortalDomain.Portal.Profiler", path);
      // Unlike startProfiler there is no username argument: portal id, organization, then the
      // administrator's user id and password.
      Object[] params = { getPortalId(), this.organization, getUserId(), getPassword() };
      // Four String types, kept in step with the four params so JMX resolves the stopProfiler
      // operation.
      String[] signature = { "java.lang.String", "java.lang.String", "java.lang.String", 
          "java.lang.String" };
      // The cast expects the operation to return a String or null; any other type raises a
      // ClassCastException, which the general Exception handler turns into the generic failure
      // message.
      result = (String)msc.invoke(objName, "stopProfiler", params, signature);
    } catch (InstanceNotFoundException ie) {
      this.logger.logp(Level.SEVERE, "StopProfilerCommand", "cmdName", 
          ie.getMessage(), ie);
      throw new CommandException(
          getLocalizedString("error.psadmin.mbean.instance.not.found", 
            new Object[] { "stopProfiler" }), ie);
    } catch (MBeanException me) {
      this.logger.logp(Level.SEVERE, "StopProfilerCommand", "cmdName", 
          me.getMessage(), me);
      throw new CommandException(
          getLocalizedString("error.psadmin.jmx.invoke", new Object[] { "stopProfiler" }), me);
    } catch (ReflectionException re) {
      this.logger.logp(Level.SEVERE, "StopProfilerCommand", "cmdName", 
          re.getMessage(), re);
      throw new CommandException(
          getLocalizedString("error.psadmin.mbean.reflection.error", 
            new Object[] { "stopProfiler" }), re);
    } catch (CommandException ce) {
      // A CommandException from inside the try is logged and rethrown as is, so the general
      // handler below does not replace its message.
      this.logger.logp(Level.SEVERE, "StopProfilerCommand", "cmdName", 
          ce.getMessage(), ce);
      throw ce;
    } catch (Exception ex) {
      ex.printStackTrace();
      this.logger.logp(Level.SEVERE, "StopProfilerCommand", "cmdName", 
          ex.getMessage(), ex);
      throw new CommandException(
          getLocalizedString("error.psadmin.command.failed"));
    } finally {
      // Releases the connection whether invoke succeeded or any handler above threw.
      closeMBeanServerConnection();
    } 
  }
}
