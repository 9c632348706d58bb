/*
 * Mutable holder with no checks or copying: booleans start false and strings and lists null until
 * set. Each list setter keeps the caller's own list and its getter hands back that same list, so a
 * change made through either side shows in the other.
 */
package com.sun.portal.wsrp.producer.portlets.beans;

import java.util.List;

/**
 * A producer's details in the producer-admin portlet.
 */
public class ProducerBean {

    private String producerKey;
    /**
     * False until set, so a bean filled without it reports the producer as disabled.
     */
    private boolean enabled;
    /**
     * Kept as given; it is not parsed or checked as a URL.
     */
    private String wsdlURL;
    private String version;
    /**
     * Also false until set, which reads as registration not required.
     */
    private boolean registrationRequired;
    private boolean inbandRegistrationSupported;
    /**
     * A class name as text; nothing here checks that it names a loadable class.
     */
    private String registrationValidatorClass;
    /**
     * Raw list: its element type is neither declared nor checked.
     */
    private List publishedPortlets;
    /**
     * Kept separate from the published portlets; nothing here stops the same portlet being in
     * both.
     */
    private List unpublishedPortlets;
    private List registrationPropertyDescriptions;

    public String getProducerKey() {
        return producerKey;
    }

    public void setProducerKey(String producerKey) {
        this.producerKey = producerKey;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getWsdlURL() {
        return wsdlURL;
    }

    public void setWsdlURL(String wsdlURL) {
        this.wsdlURL = wsdlURL;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isRegistrationRequired() {
        return registrationRequired;
    }

    public void setRegistrationRequired(boolean registrationRequired) {
        this.registrationRequired = registrationRequired;
    }

    public boolean isInbandRegistrationSupported() {
        return inbandRegistrationSupported;
    }

    public void setInbandRegistrationSupported(boolean inbandRegistrationSupported) {
        this.inbandRegistrationSupported = inbandRegistrationSupported;
    }

    public String getRegistrationValidatorClass() {
        return registrationValidatorClass;
    }

    public void setRegistrationValidatorClass(String registrationValidatorClass) {
        this.registrationValidatorClass = registrationValidatorClass;
    }

    public List getPublishedPortlets() {
        return publishedPortlets;
    }

    public void setPublishedPortlets(List publishedPortlets) {
        this.publishedPortlets = publishedPortlets;
    }

    public List getUnpublishedPortlets() {
        return unpublishedPortlets;
    }

    public void setUnpublishedPortlets(List unpublishedPortlets) {
        this.unpublishedPortlets = unpublishedPortlets;
    }

    public List getRegistrationPropertyDescriptions() {
        return registrationPropertyDescriptions;
    }

    public void setRegistrationPropertyDescriptions(List registrationPropertyDescriptions) {
        this.registrationPropertyDescriptions = registrationPropertyDescriptions;
    }
}
