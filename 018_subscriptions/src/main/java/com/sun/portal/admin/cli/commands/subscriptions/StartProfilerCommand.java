/*
 * Starts the portal profiler remotely. After option validation it reads the organization and
 * username options and builds the MBean path from the portal and domain ids. It then opens a JMX
 * connection with the caller's credentials and invokes the startProfiler operation on the profiler
 * resource MBean. Each failure is logged at SEVERE and rethrown as a CommandException carrying a
 * localized message, and the connection is closed in the finally block whatever the outcome.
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

public class StartProfilerCommand extends GenericCommand {
  public Logger logger = getLogger();
  
  public static final String cmdName = "StartProfilerCommand";
  
  /**
   * Filled from the organization option at the start of runCommand and sent as the second
   * operation argument.
   */
  String organization = null;
  
  /**
   * Filled from the username option and sent as the third argument to startProfiler.
   */
  String username = null;
  
  /**
   * Adds no checks of its own; the base class alone decides whether the options are acceptable.
   */
  public boolean validateOptions() throws CommandValidationException {
    return super.validateOptions();
  }
  
  public void runCommand() throws CommandException, CommandValidationException {
    // Validation has to pass before any option is read or any connection is opened.
    if (!validateOptions())
      throw new CommandValidationException(
          getLocalizedString("error.psadmin.option.validation.failed")); 
    this.organization = getOption("organization");
    this.username = getOption("username");
    try {
      // Each addFirst inserts at the front, so the finished list reads Profiler, portal id, domain
      // id, the reverse of the insertion order.
      LinkedList<String> path = new LinkedList();
      path.addFirst(getDomainId());
      path.addFirst(getPortalId());
      path.addFirst("Profiler");
      MBeanServerConnection msc = getMBeanServerConnection(getUserId(), 
          getPassword(), getHost());
      ObjectName objName = AdminClientUtil.getResourceMBeanObjectName("PortalDomain.Portal.Profiler", path);
      // Order matters: portal id, organization, username, then the administrator's user id and
      // password, matching the five String entries of the signature.
      Object[] params = { getPortalId(), this.organization, this.username, getUserId(), getPassword() };
      // JMX uses this signature to select the operation, so it must keep the same length and order
      // as params.
      String[] signature = { "java.lang.String", "java.lang.String", "java.lang.String", 
          "java.lang.String", "java.lang.String" };
      msc.invoke(objName, "startProfiler", params, signature);
    } catch (InstanceNotFoundException ie) {
      this.logger.logp(Level.SEVERE, "StartProfilerCommand", 
          "StartProfilerCommand", ie.getMessage());
      throw new CommandException(
          getLocalizedString("error.psadmin.mbean.instance.not.found", 
            new Object[] { "startProfiler" }), ie);
    } catch (MBeanException me) {
      this.logger.logp(Level.SEVERE, "StartProfilerCommand", 
          "StartProfilerCommand", me.getMessage());
      throw new CommandException(
          getLocalizedString("error.psadmin.jmx.invoke", new Object[] { "startProfiler" }), me);
    } catch (ReflectionException re) {
      this.logger.logp(Level.SEVERE, "StartProfilerCommand", 
          "StartProfilerCommand", re.getMessage());
      throw new CommandException(
          getLocalizedString("error.psadmin.mbean.reflection.error", 
            new Object[] { "startProfiler" }), re);
    } catch (CommandException ce) {
      this.logger.logp(Level.SEVERE, "StartProfilerCommand", 
          "StartProfilerCommand", ce.getMessage());
      throw ce;
    } catch (Exception ex) {
      this.logger.logp(Level.SEVERE, "StartProfilerCommand", 
          "StartProfilerCommand", ex.getMessage());
      throw new CommandException(
          getLocalizedString("error.psadmin.command.failed"));
    } finally {
      // Runs on success and on every failure path, so the connection is released even when invoke
      // throws.
      closeMBeanServerConnection();
    } 
  }
}
