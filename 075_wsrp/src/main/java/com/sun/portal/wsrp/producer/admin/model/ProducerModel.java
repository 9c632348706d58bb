/*
 * Declares the console model for one producer: its enabled flag, whether consumers must register
 * and may register in band, the registration validator class name, which portlets are published,
 * its consumer registrations keyed by handle, and the registration property names and descriptions
 * it asks for. Setters and registration operations can throw AMConsoleException, while the plain
 * getters cannot.
 */
package com.sun.portal.wsrp.producer.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModel;

import java.util.Map;
import java.util.Set;

public interface ProducerModel extends AMModel {
    public String getHelpAnchorTag(String name);

    public String getWSDLURL();

    public boolean isEnabled();

    public void setEnabled(boolean enabled) throws AMConsoleException;
    
    public boolean isRegistrationRequired();

    public void setRegistrationRequired(boolean requiresRegistration) throws AMConsoleException;
    
    public boolean isInBandRegistrationSupported();

    public void setInBandRegistrationSupported(boolean supportsInBandRegistration) throws AMConsoleException;

    public String getRegistrationValidatorClassName();

    public void setRegistrationValidatorClassName(String className) throws AMConsoleException;

    /**
     * Unpublished and published portlet names are read separately, and only the published set can
     * be written.
     */
    public String[] getUnpublishedPortlets();

    public String[] getPublishedPortlets();

    public void setPublishedPortlets(String[] portlets) throws AMConsoleException;

    /**
     * Consumer handles, names and statuses are returned as three separate arrays.
     */
    public String[] getConsumerRegistrationHandles() throws AMConsoleException;

    public String[] getConsumerNames() throws AMConsoleException;

    public boolean[] getConsumerRegistrationStatuses() throws AMConsoleException;

    public void removeConsumerRegistrations(Set handles) throws AMConsoleException;

    public String[] getRegistrationPropertyNames() throws AMConsoleException;

    public String[] getRegistrationPropertyDescriptions() throws AMConsoleException;

    public void removeRegistrationProperties(String[] names) throws AMConsoleException;

    public void addRegistrationProperty(String name, String description) throws AMConsoleException;

    /**
     * Creates a registration from the consumer details; the handle used by the lookups below is
     * not passed in here.
     */
    public void addConsumerRegistration(boolean enabled, String consumerName, String consumerAgent, boolean methodGetSupported, Map properties) throws AMConsoleException;

    /**
     * Each lookup below reads one attribute of the registration named by its handle.
     */
    public String getConsumerName(String handle) throws AMConsoleException;

    public boolean isRegistrationEnabled(String handle) throws AMConsoleException;

    public String getConsumerAgent(String handle) throws AMConsoleException;

    public boolean isMethodGetSupported(String handle) throws AMConsoleException;

    public Set getConsumerModes(String handle) throws AMConsoleException;

    public Set getConsumerWindowStates(String handle) throws AMConsoleException;

    public Set getConsumerUserScopes(String handle) throws AMConsoleException;

    public Set getCustomUserProfileData(String handle) throws AMConsoleException;

    public String[] getRegistrationPropertyValues(String handle) throws AMConsoleException;

    /**
     * Takes every editable attribute of the registration in one call, identified by its handle.
     */
    public void modifyConsumerRegistration(String handle,
      boolean enabled, String consumerName,  String consumerAgent,
      boolean methodGetSupported, Set modes, Set windowStates, Set userScopes,
      Set customUserProfileData, Map properties) throws AMConsoleException;
}
