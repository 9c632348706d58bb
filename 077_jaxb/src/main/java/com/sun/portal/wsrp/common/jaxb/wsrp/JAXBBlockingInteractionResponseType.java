package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * Defines return data from BlockingInteraction() call.
 * <p/>
 * <p>Java class for BlockingInteractionResponseType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="BlockingInteractionResponseType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://docs.oasis-open.org/wsrp/v1}InteractionResponseType">
 *       &lt;sequence>
 *         &lt;element ref="{http://docs.oasis-open.org/wsrp/v1}updateResponse" minOccurs="0"/>
 *         &lt;element name="redirectURL" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBBlockingInteractionResponseType {

    /**
     * Gets the value of the extensions property.
     *
     */
    List getExtensions();

    /**
     * Gets the value of the redirectURL property.
     *
     */
    String getRedirectURL();

    /**
     * Sets the value of the redirectURL property.
     *
     */
    void setRedirectURL(String value);

    /**
     * Gets the value of the updateResponse property.
     *
     */
    JAXBUpdateResponseType getUpdateResponse();

    /**
     * Sets the value of the updateResponse property.
     *
     */
    void setUpdateResponse(JAXBUpdateResponseType value);

}
