/*
 * Converts the attribute map returned by a producer MBean's listAttributes into a ProducerBean.
 * Each recognised attribute value is a List: single settings take its first element, and boolean
 * settings parse that element with Boolean.valueOf. Portlet lists and property descriptions are
 * passed to the bean whole.
 */
package com.sun.portal.wsrp.producer.portlets.handlers;

import com.sun.portal.wsrp.producer.portlets.beans.ProducerBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProducerHandlerUtil {

    /**
     * The key always comes from producerId, not from the map. A null or empty map yields a bean
     * with only the key set, and unrecognised attribute names are skipped. Boolean.valueOf gives
     * true only for "true" in any case: "TRUE" becomes true, while "yes" or null becomes false. An
     * empty list throws IndexOutOfBoundsException.
     */
    public static ProducerBean constructBean(Map attributes, String producerId) {
        ProducerBean bean = new ProducerBean();
        bean.setProducerKey(producerId);
        if(attributes != null && !attributes.isEmpty()) {
            Iterator iter = attributes.keySet().iterator();
            while(iter.hasNext()){
                String attributeName = (String)iter.next();
                Object value = attributes.get(attributeName);
                if(attributeName.equals("Enabled")) {
                    List enabled = (List)value;
                    boolean isEnabled = (Boolean.valueOf(
                            (String)enabled.get(0))).booleanValue();
                    bean.setEnabled(isEnabled);
                } else if(attributeName.equals("WSDL_URL")) {
                    bean.setWsdlURL(((String)((List)value).get(0)));
                } else if(attributeName.equals("Version")) {
                    bean.setVersion(((String)((List)value).get(0)));
                } else if(attributeName.equals("RegistrationRequired")) {
                    List regRequired = (List)value;
                    boolean registrationRequired =
                      (Boolean.valueOf((String)regRequired.get(0))).booleanValue();
                    bean.setRegistrationRequired(registrationRequired);
                } else if(attributeName.equals("InBandRegistrationSupported")) {
                    List inband = (List)value;
                    boolean inbandRegSupported =
                        (Boolean.valueOf(
                        (String)inband.get(0))).booleanValue();
                    bean.setInbandRegistrationSupported(inbandRegSupported);
                } else if(attributeName.equals("RegistrationValidatorClassName")) {
                    bean.setRegistrationValidatorClass(((String)((List)value).get(0)));
                } else if(attributeName.equals("PublishedPortlets")) {
                    bean.setPublishedPortlets((List)value);
                } else if(attributeName.equals("UnpublishedPortlets")) {
                    bean.setUnpublishedPortlets((List)value);
                } else if(attributeName.equals("RegistrationPropertyDescription")) {
                    bean.setRegistrationPropertyDescriptions((List)value);
                }
            }
        }
        return bean;
    }
}
