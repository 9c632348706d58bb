package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * This type defines the basic cache parameters an expiration based cache.
 * Defines the cache characteristics of a WSRP operation. This is a hint as to
 * how long the result of a producer operation can be cached and still be
 * deemed valid. This is a hint and should not be interpreted as a binding
 * contract. It is possible since WSRP is XML over HTTP (SOAP), that the
 * consumer will assign its own interpretation as to how to cache XML on the
 * client. Consumers may elect to ignore these hints from the server.The
 * interpretation of the values in this structure is based on the MIME
 * protocol, where: 0 indicates that this operation should not be cached by
 * the consumer. Note: since WSRP involves user manipulated form submissions,
 * normally caching will usually take place on the consumer even if this
 * value is 0. To ensure that no caching take place, use "must-no-cache", in
 * the consumer cacheHint attribute position. Thus, it will be possible to
 * differentiate between a workaround and a true no-cache hint. Greater than 0,
 * indicates the time in seconds to consider the result of this operation
 * valid. -1 indicates that the consumer will normally only invoke the
 * operation one time and the result does not need to be cached. -2 indicates
 * that the consumer may expect to always get the same result if it invokes
 * this operation any time during a session. If operations that are using the
 * Cookie (see above) do return results from the cache, then this value will
 * automatically cause the operation to be treated as a -2 operation. The
 * validateTag indicates a value that the consumer should use to treat the
 * rendering obtained from this operation as a validated one. Thus, if the
 * producer was to return a non-success status code 304 (e.g. "not modified"),
 * along with this tag the consumer can assume that the invocation was
 * successful and should treat the cached markup as stilll valid for the
 * specified duration.The userScope attribute indicates the cache scope of this
 * result. "user" means the information is specific to the user presently
 * associated with the invoked portlet instance and thus cannot be shared with
 * other users. "group" means that the information is specific to the
 * collection of users associated with the user category set being used for
 * this invocation. Normally, this would be "public", which means the
 * information is public to all users associated with the interaction.
 * <p/>
 * <p>Java class for CacheControlType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="CacheControlType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="expires" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="validateTag" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="userScope" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="extensions" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBCacheControlType {

    /**
     * Gets the value of the expires property.
     *
     */
    int getExpires();

    /**
     * Sets the value of the expires property.
     *
     */
    void setExpires(int value);

    /**
     * Gets the value of the validateTag property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getValidateTag();

    /**
     * Sets the value of the validateTag property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setValidateTag(String value);

    /**
     * Gets the value of the userScope property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getUserScope();

    /**
     * Sets the value of the userScope property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setUserScope(String value);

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

}
