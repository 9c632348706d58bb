/*
 * Supplies the mail context for a tag: the inherited computeConfigName runs first with
 * mail-specific keys and a service type, then the MailContext for the same page is returned.
 */
package com.sun.portal.wireless.taglibs.mail;

import com.sun.portal.wireless.taglibs.base.Context;
import com.sun.portal.wireless.taglibs.base.ContextTag;

public class MailContextTag extends ContextTag {
    /*
     * Find the mail Context
     * @return a MailContext object
     */
    public Context findContext() throws Exception {
    	String ssoAdapterName = "mailcontextssoAdapter";
    	String configNameKey = "mailcontextconfigName";
        String stype = "MAIL-TYPE";
        // Runs before MailContext.getContext, and both use the same pageContext.
        computeConfigName(pageContext, configNameKey, ssoAdapterName, stype);
        return MailContext.getContext(pageContext);
    }
}
