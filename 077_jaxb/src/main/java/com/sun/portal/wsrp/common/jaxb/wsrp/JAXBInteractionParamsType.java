package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * This type defines the interaction data used for blocking calls.
 * <p/>
 * <p>Java class for InteractionParamsType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="InteractionParamsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="portletStateChange" type="{http://docs.oasis-open.org/wsrp/v1}LegalState"/>
 *         &lt;element name="interactionState" type="{http://docs.oasis-open.org/wsrp/v1/oasis-200304}StateType"/>
 *         &lt;element name="formParameters" type="{http://docs.oasis-open.org/wsrp/v1}ParameterType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="uploadContexts" type="{http://docs.oasis-open.org/wsrp/v1}UploadContextType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="extensions" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBInteractionParamsType {

    /**
     * Gets the value of the portletStateChange property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getPortletStateChange();

    /**
     * Sets the value of the portletStateChange property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setPortletStateChange(String value);

    /**
     * Gets the value of the interactionState property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getInteractionState();

    /**
     * Sets the value of the interactionState property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setInteractionState(String value);

    /**
     * Gets the value of the uploadContexts property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the uploadContexts property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUploadContexts().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBUploadContextType }
     */
    List getUploadContexts();

    /**
     * Gets the value of the extensions property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensions property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensions().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * {@link java.util.List }
     */
    List getExtensions();

    /**
     * Gets the value of the formParameters property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formParameters property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFormParameters().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBParameterType }
     */
    List getFormParameters();
}
