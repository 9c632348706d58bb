/*
 * Declares the markup parameters a caller reads and writes. Window state, mode, navigational
 * state, validate tag and client data each have a get/set pair, while the multi-valued entries
 * come back as java.util.List with no setter. isSecureClientCommunication returns a primitive
 * boolean, so this interface cannot express an absent value for it.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

public interface JAXBMarkupParamsType {


    public java.util.List getValidNewWindowStates();

    public java.lang.String getWindowState();

    public void setWindowState(java.lang.String value);

    public boolean isSecureClientCommunication();

    public void setSecureClientCommunication(boolean value);

    public java.lang.String getValidateTag();

    public void setValidateTag(java.lang.String value);

    public java.util.List getMimeTypes();

    public java.util.List getValidNewModes();

    public java.util.List getMarkupCharacterSets();

    public java.util.List getExtensions();

    public java.lang.String getNavigationalState();

    public void setNavigationalState(java.lang.String value);

    public java.lang.String getMode();

    public void setMode(java.lang.String value);

    public java.util.List getLocales();

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientDataType getClientData();

    public void setClientData(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientDataType value);


}
