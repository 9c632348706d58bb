package com.sun.portal.wsrp.consumer.producermanager;

import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;

import java.net.URL;
import java.util.Map;

/**
 * A producer as the consumer knows it: its ID and name, its WSDL URL, its status, its service
 * description (and when it was read), the consumer's registration with it, and which of the
 * consumer's roles (values) each of its user categories (keys) stands for.
 */
public class ProducerEntity {

    private String id;
    private String name;
    private URL url;
    private ProducerEntityStatus status;
    private ServiceDescription serviceDescription;
    private long serviceDescriptionLastModified;
    private RegistrationContext registrationContext;
    private RegistrationData registrationData;
    private Map userCategoryMapping;

    public ProducerEntity(String id, String name, URL url, ProducerEntityStatus status,
                          ServiceDescription serviceDescription, long serviceDescriptionLastModified,
                          RegistrationContext registrationContext,
                          RegistrationData registrationData, Map userCategoryMapping) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.status = status;
        this.serviceDescription = serviceDescription;
        this.serviceDescriptionLastModified = serviceDescriptionLastModified;
        this.registrationContext = registrationContext;
        this.registrationData = registrationData;
        this.userCategoryMapping = userCategoryMapping;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public URL getURL() {
        return url;
    }

    public ProducerEntityStatus getStatus() {
        return status;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public long getServiceDescriptionLastModified() {
        return serviceDescriptionLastModified;
    }

    /** Null while the consumer is not registered. */
    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    public RegistrationData getRegistrationData() {
        return registrationData;
    }

    public Map getUserCategoryMapping() {
        return userCategoryMapping;
    }
}
