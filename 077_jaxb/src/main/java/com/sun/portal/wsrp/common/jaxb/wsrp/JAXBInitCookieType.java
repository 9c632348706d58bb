package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * <p/>
 * The initCookie() call is used to initialize the producer's cookie
 * support. The method is used to determine whether the producer supports
 * the producer cookie protocol described in this specification. The method
 * may also be used to return a producer cookie string that will be
 * passed to other consumer producer interactions. Thus, this methods allows
 * the consumer to deal with producer requirements related to maintaining
 * state (cookies). If a producer requires a state cookie, they MUST fail
 * the initCookie() call is the consumer does not supply an indication that
 * they support the cookie protocol.
 * <p/>
 * <p>Java class for InitCookieType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="InitCookieType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationContext" type="{http://docs.oasis-open.org/wsrp/v1}RegistrationContextType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBInitCookieType {

    /**
     * Gets the value of the registrationContext property.
     *
     * @return possible object is
     *         {@link JAXBRegistrationContextType }
     */
    JAXBRegistrationContextType getRegistrationContext();

    /**
     * Sets the value of the registrationContext property.
     *
     * @param value allowed object is
     *              {@link JAXBRegistrationContextType }
     */
    void setRegistrationContext(JAXBRegistrationContextType value);

}
