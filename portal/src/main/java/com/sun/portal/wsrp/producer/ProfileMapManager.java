package com.sun.portal.wsrp.producer;

import com.iplanet.sso.SSOToken;
import com.sun.portal.wsrp.common.jaxb.producer.AttributeMappingType;
import com.sun.portal.wsrp.common.jaxb.producer.ObjectFactory;
import com.sun.portal.wsrp.common.jaxb.producer.ProfileMap;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Which WSRP user profile item (e.g. "name/given") a portlet user attribute (e.g.
 * "user.name.given") is: the &lt;ProfileMap&gt; document of the producer service's global
 * attribute PROFILE_MAP, one &lt;AttributeMapping&gt; (&lt;Portlet&gt;, &lt;WSRP&gt;) each.
 */
public class ProfileMapManager implements ISConstants {

    private Map portletMap = new HashMap();

    public ProfileMapManager(SSOToken token, String producerKey) throws ProducerException {
        String xml = new ISConnection(token).getGlobalStringAttribute(PRODUCER_SERVICE, PROFILE_MAP);
        if (xml == null || xml.trim().length() == 0) {
            return;
        }
        try {
            ProfileMap map = (ProfileMap) new ObjectFactory().createUnmarshaller()
                .unmarshal(new StringReader(xml));
            for (Iterator i = map.getAttributeMapping().iterator(); i.hasNext(); ) {
                AttributeMappingType m = (AttributeMappingType) i.next();
                portletMap.put(m.getPortlet(), m.getWSRP());
            }
        } catch (JAXBException e) {
            throw new ProducerException("could not read the profile map", e);
        }
    }

    /** Portlet user attribute name to WSRP user profile item name. */
    public Map getPortletMap() {
        return portletMap;
    }
}
