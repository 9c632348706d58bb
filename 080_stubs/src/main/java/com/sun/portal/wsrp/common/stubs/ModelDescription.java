/*
 * Plain bean that holds the property descriptions, model types and extensions of a model
 * description. Getters return the stored references as they are, and setters store the caller's
 * arrays without copying them, so changes made later through either reference are visible through
 * the other.
 */
package com.sun.portal.wsrp.common.stubs;

public class ModelDescription {

    protected com.sun.portal.wsrp.common.stubs.PropertyDescription[] propertyDescriptions;
    protected com.sun.portal.wsrp.common.stubs.ModelTypes modelTypes;
    protected com.sun.portal.wsrp.common.stubs.Extension[] extensions;

    public ModelDescription() {
    }

    /**
     * Stores the three arguments as given. Any of them may be null; nothing here checks them.
     */
    public ModelDescription(com.sun.portal.wsrp.common.stubs.PropertyDescription[] _propertyDescriptions, com.sun.portal.wsrp.common.stubs.ModelTypes _modelTypes, com.sun.portal.wsrp.common.stubs.Extension[] _extensions) {
        this.propertyDescriptions = _propertyDescriptions;
        this.modelTypes = _modelTypes;
        this.extensions = _extensions;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public com.sun.portal.wsrp.common.stubs.PropertyDescription[] getPropertyDescriptions() {
        return propertyDescriptions;
    }

    public void setPropertyDescriptions(com.sun.portal.wsrp.common.stubs.PropertyDescription[] _propertyDescriptions) {
        this.propertyDescriptions = _propertyDescriptions;
    }

    public com.sun.portal.wsrp.common.stubs.ModelTypes getModelTypes() {
        return modelTypes;
    }

    public void setModelTypes(com.sun.portal.wsrp.common.stubs.ModelTypes _modelTypes) {
        this.modelTypes = _modelTypes;
    }

    public com.sun.portal.wsrp.common.stubs.Extension[] getExtensions() {
        return extensions;
    }

    public void setExtensions(com.sun.portal.wsrp.common.stubs.Extension[] _extensions) {
        this.extensions = _extensions;
    }
}
