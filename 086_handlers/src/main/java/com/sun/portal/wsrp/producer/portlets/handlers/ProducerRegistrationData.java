/*
 * Holds a producer's name and the registration Properties that ProducerHandlerRemote.create sends
 * to the manager's createProducer operation. Each setter writes one fixed property key, with
 * booleans stored as the strings "true" or "false".
 */
package com.sun.portal.wsrp.producer.portlets.handlers;

import java.util.Properties;

public class ProducerRegistrationData {

    private String name;
    private Properties registrationProperties;

    /**
     * Both registration flags start as "true" and can be overridden later through their setters.
     */
    public ProducerRegistrationData(String name) {
        this.name = name;
        registrationProperties = new Properties ();
        //by default set registration required and in band registration
        //supported to true
        setRegistrationRequired(true);
        setInBandRegistrationSupported(true);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live Properties field, so later setter calls change the object that an earlier
     * caller already holds.
     */
    public Properties getRegistrationProperties() {
        return registrationProperties;
    }

    public void setRegistrationRequired(boolean isRequired) {
        registrationProperties.setProperty("RegistrationRequired",
                                    Boolean.toString(isRequired));
    }

    public void setInBandRegistrationSupported(boolean isSupported) {
        registrationProperties.setProperty("InBandRegistrationSupported",
                                    Boolean.toString(isSupported));
    }

    /**
     * The key wraps the property name in brackets; for example, name email and description
     * "Contact address" store RegistrationPropertyDescriptions[email] = Contact address. Calling
     * it again with the same name replaces the earlier description.
     */
    public void setRegistrationProperty(String regPropertyName,
                                    String regPropertyDesc) {
        registrationProperties.setProperty(
                          new StringBuffer()
                          .append("RegistrationPropertyDescriptions[")
                          .append(regPropertyName)
                          .append("]")
                          .toString(),
                          regPropertyDesc);
    }

    public void setVersion(String version) {
        registrationProperties.setProperty("Version", version);
    }
}
