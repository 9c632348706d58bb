package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds a String handle, a byte array of state, and an extensions List that has no setter.
 */
public interface JAXBPortletContextType {


    public java.lang.String getPortletHandle();

    public void setPortletHandle(java.lang.String value);

    public byte[] getPortletState();

    public void setPortletState(byte[] value);

    public java.util.List getExtensions();


}
