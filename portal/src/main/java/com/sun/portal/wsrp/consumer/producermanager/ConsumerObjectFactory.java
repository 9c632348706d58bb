/*
 * A singleton that unmarshals a MultiValueMap XML document with the JAXB object factory and turns
 * it into a map from each key to a LinkedHashSet of its values, kept in document order. Parse
 * failures, or a root element of another type, are reported as WSRPConsumerException.
 */
package com.sun.portal.wsrp.consumer.producermanager;

import com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMap;
import com.sun.portal.wsrp.common.jaxb.consumer.MultiValuePairType;
import com.sun.portal.wsrp.common.jaxb.consumer.ObjectFactory;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Reads the consumer's XML documents: a &lt;MultiValueMap&gt; (each &lt;values&gt; a
 * &lt;key&gt; with its &lt;values&gt;) as a map of each key to the set of its values.
 */
public class ConsumerObjectFactory {

    /**
     * Made lazily by the synchronized getInstance and shared after that.
     */
    private static ConsumerObjectFactory instance = null;

    /**
     * Each getMap call creates a new unmarshaller from this factory.
     */
    private ObjectFactory objectFactory = new ObjectFactory();

    public static synchronized ConsumerObjectFactory getInstance() throws WSRPConsumerException {
        if (instance == null) {
            instance = new ConsumerObjectFactory();
        }
        return instance;
    }

    public Map getMap(String xml) throws WSRPConsumerException {
        try {
            MultiValueMap mvm = (MultiValueMap) objectFactory.createUnmarshaller()
                .unmarshal(new StringReader(xml));
            Map map = new HashMap();
            for (Iterator i = mvm.getValues().iterator(); i.hasNext(); ) {
                MultiValuePairType pair = (MultiValuePairType) i.next();
                // A repeated key replaces the earlier entry, so only the last pair's values
                // remain; a value repeated within one pair is kept once by the set.
                map.put(pair.getKey(), new LinkedHashSet(pair.getValues()));
            }
            return map;
        } catch (JAXBException e) {
            throw new WSRPConsumerException("could not read the map " + xml, e);
        } catch (ClassCastException e) {
            // The unmarshalled root may be another element type, and the cast to MultiValueMap
            // then fails here.
            throw new WSRPConsumerException("not a MultiValueMap: " + xml, e);
        }
    }
}
