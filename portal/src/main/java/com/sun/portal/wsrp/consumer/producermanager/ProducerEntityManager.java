package com.sun.portal.wsrp.consumer.producermanager;

import com.iplanet.sso.SSOToken;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;

import java.net.URL;
import java.util.Map;
import java.util.Set;

/**
 * The producers the consumer of one organization knows, and the consumer's own settings there
 * (its name, the registration data new registrations start from).
 */
public interface ProducerEntityManager {

    /** Called once by the factory: the consumer's organization and the caller's token. */
    public void init(String organizationDN, SSOToken token) throws WSRPConsumerException;

    public Set getProducerEntityIds() throws WSRPConsumerException;

    /** Null when there is no producer of that ID. */
    public ProducerEntity getProducerEntity(String id) throws WSRPConsumerException;

    /** Whether the producer of the WSDL offers its registration interface. */
    public boolean isInbandRegistrationSupported(URL url) throws WSRPConsumerException;

    /** Deregisters the consumer from the producer, when it is registered, then forgets it. */
    public void removeProducerEntity(String id) throws WSRPConsumerException;

    /** Forgets the producer, registered or not. */
    public void eliminateProducerEntity(String id) throws WSRPConsumerException;

    public void setName(String id, String name) throws WSRPConsumerException;

    /** The producer's WSDL URL. */
    public void setURL(String id, URL url) throws WSRPConsumerException;

    public void setStatus(String id, ProducerEntityStatus status) throws WSRPConsumerException;

    /** Reads the producer's service description again. */
    public void updateServiceDescription(String id) throws WSRPConsumerException;

    /** Registers with the producer, or changes the registration when there is one. */
    public void modifyRegistration(String id, RegistrationData registrationData)
        throws WSRPConsumerException;

    public void setUserCategoryMapping(String id, Map mapping) throws WSRPConsumerException;

    public String getConsumerName() throws WSRPConsumerException;

    public void setConsumerName(String name) throws WSRPConsumerException;

    public RegistrationData getDefaultRegistrationData() throws WSRPConsumerException;

    public void setDefaultRegistrationData(RegistrationData registrationData)
        throws WSRPConsumerException;
}
