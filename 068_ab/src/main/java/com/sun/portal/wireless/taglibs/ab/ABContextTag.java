package com.sun.portal.wireless.taglibs.ab;

import com.sun.portal.wireless.taglibs.base.Context;
import com.sun.portal.wireless.taglibs.base.ContextTag;

public class ABContextTag extends ContextTag {

    /**
     * The config name and SSO adapter name are computed for this page before ABContext.getContext
     * is called.
     */
    public Context findContext() throws Exception {

        String configNameKey = "abcontextconfigName";
        String ssoAdapterKey = "abcontextssoAdapter";
        // compute properties and ssoadapter name, for the given pagecontext, and the given web app config.
        computeConfigName (this.pageContext, configNameKey, ssoAdapterKey, "AB-TYPE");

        return ABContext.getContext(this.pageContext);
    }
}
