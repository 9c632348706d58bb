package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Describes a consumer with settable name and agent Strings and a primitive boolean for method GET
 * support. It also holds Lists without setters for modes, window states, user scopes, custom
 * profile data, registration properties and extensions.
 */
public interface JAXBRegistrationDataType {


    public java.lang.String getConsumerAgent();

    public void setConsumerAgent(java.lang.String value);

    public java.util.List getConsumerUserScopes();

    public java.util.List getRegistrationProperties();

    public java.util.List getConsumerWindowStates();

    public java.util.List getExtensions();

    public boolean isMethodGetSupported();

    public void setMethodGetSupported(boolean value);

    public java.util.List getCustomUserProfileData();

    public java.lang.String getConsumerName();

    public void setConsumerName(java.lang.String value);

    public java.util.List getConsumerModes();


}
