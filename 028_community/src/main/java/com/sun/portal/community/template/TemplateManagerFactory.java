/*
 * Holds one static factory instance that a subclass registers through setInstance and callers then
 * fetch to obtain a TemplateManager.
 */
package com.sun.portal.community.template;

public abstract class TemplateManagerFactory {

    // Instance to this TemplateManagerFactory
    protected static TemplateManagerFactory _tmFactory = null;

    public static TemplateManagerFactory getInstance() {
        // Throws IllegalStateException until an instance has been registered, and again if null
        // was registered.
        if (_tmFactory == null) {
          throw new IllegalStateException("factory unavailable");
        }
        return _tmFactory;
    }

    protected static void setInstance(TemplateManagerFactory tmFactory) {
        _tmFactory = tmFactory;
    }

    public abstract TemplateManager getTemplateManager()
    throws TemplateException;

}
