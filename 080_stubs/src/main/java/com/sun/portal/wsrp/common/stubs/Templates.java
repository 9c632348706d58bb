/*
 * Holds eight template strings, four plain and four secure variants, plus an array of extensions,
 * as a bean with one getter and one setter per field. Nothing is validated or copied: every setter
 * stores its argument as given and every getter returns the stored reference, so any field may be
 * null.
 */
package com.sun.portal.wsrp.common.stubs;

public class Templates  { 
    /**
     * The fields are protected, so subclasses can read and write them directly as well as through
     * the accessors.
     */
    protected String defaultTemplate;
    protected String blockingActionTemplate;
    protected String renderTemplate;
    protected String resourceTemplate;
    protected String secureDefaultTemplate;
    protected String secureBlockingActionTemplate;
    protected String secureRenderTemplate;
    protected String secureResourceTemplate;
    protected Extension[] extensions;
    
    /**
     * Leaves every field null, including extensions, until the setters fill them in one at a time.
     */
    public Templates() { 
    }
    
    /**
     * Assigns each argument to the field of the same name. The extensions array is kept by
     * reference, so later changes to the caller's array show through getExtensions.
     */
    public Templates(String defaultTemplate, String blockingActionTemplate, String renderTemplate, String resourceTemplate, String secureDefaultTemplate, String secureBlockingActionTemplate, String secureRenderTemplate, String secureResourceTemplate, Extension[] extensions) { 
        this.defaultTemplate = defaultTemplate;
        this.blockingActionTemplate = blockingActionTemplate;
        this.renderTemplate = renderTemplate;
        this.resourceTemplate = resourceTemplate;
        this.secureDefaultTemplate = secureDefaultTemplate;
        this.secureBlockingActionTemplate = secureBlockingActionTemplate;
        this.secureRenderTemplate = secureRenderTemplate;
        this.secureResourceTemplate = secureResourceTemplate;
        this.extensions = extensions;
    }
    
    public String getDefaultTemplate() { 
        return defaultTemplate;
    }
    
    public void setDefaultTemplate(String defaultTemplate) { 
        this.defaultTemplate = defaultTemplate;
    }
    
    public String getBlockingActionTemplate() { 
        return blockingActionTemplate;
    }
    
    public void setBlockingActionTemplate(String blockingActionTemplate) { 
        this.blockingActionTemplate = blockingActionTemplate;
    }
    
    public String getRenderTemplate() { 
        return renderTemplate;
    }
    
    public void setRenderTemplate(String renderTemplate) { 
        this.renderTemplate = renderTemplate;
    }
    
    public String getResourceTemplate() { 
        return resourceTemplate;
    }
    
    public void setResourceTemplate(String resourceTemplate) { 
        this.resourceTemplate = resourceTemplate;
    }
    
    public String getSecureDefaultTemplate() { 
        return secureDefaultTemplate;
    }
    
    public void setSecureDefaultTemplate(String secureDefaultTemplate) { 
        this.secureDefaultTemplate = secureDefaultTemplate;
    }
    
    public String getSecureBlockingActionTemplate() { 
        return secureBlockingActionTemplate;
    }
    
    public void setSecureBlockingActionTemplate(String secureBlockingActionTemplate) { 
        this.secureBlockingActionTemplate = secureBlockingActionTemplate;
    }
    
    public String getSecureRenderTemplate() { 
        return secureRenderTemplate;
    }
    
    public void setSecureRenderTemplate(String secureRenderTemplate) { 
        this.secureRenderTemplate = secureRenderTemplate;
    }
    
    public String getSecureResourceTemplate() { 
        return secureResourceTemplate;
    }
    
    public void setSecureResourceTemplate(String secureResourceTemplate) { 
        this.secureResourceTemplate = secureResourceTemplate;
    }
    
    /**
     * Returns the stored array itself, so changing its entries changes this object's state. The
     * value is null when extensions was never set.
     */
    public Extension[] getExtensions() { 
        return extensions;
    }
    
    public void setExtensions(Extension[] extensions) { 
        this.extensions = extensions;
    }
}
