package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.wireless.taglibs.base.BaseBodyTagSupport;
import com.sun.portal.wireless.taglibs.base.Util;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;

/**
 * This class provides common functionality for forming URLs
 * used by &lt;psmau:url&gt; tag and &lt;psmau:formaction&gt; tag.
 */
public class UrlMaker extends BaseBodyTagSupport {

    /** The page to get **/
    protected String fileName = null;

    /** The component who should process the page **/
    protected String compName = null;

    /** The static URL parameters to include **/
    protected String staticParms = null;

    /** The dynamic URL parameters to include **/
    protected String dynamicParms = null;

    /** The path of the URL **/
    protected String path = null;

    /** Whether or not this URL should be compressed **/
    protected boolean compress = true;

    /** Whether or not this URL should include a session ID **/
    protected boolean includeSid = true;

    /** Whether to defer the URL lookup.  If this is true, the URL
     * points to the dispatcher servlet instead of being looked up
     * when the tag is processed.
     **/
    protected boolean deferLookup = false;

    /** The UtilContext, obtained lazily by getContext() and then
     * used by all other methods.
     **/
    protected UtilContext context = null;

    private static Logger logger = PortalLogger.getLogger(
        UrlMaker.class);

    /**
     * Get the UtilContext.
     *
     * @exception JspException if we can't get the context for any reason
     */
    protected void getContext() throws JspException {
        // The context is fetched once and reused until release clears it.
        if (context != null) {
            return;
        }

        try {
            this.context = UtilContext.getContext(pageContext);
        } catch (Exception e) {
            // Left null on failure, so the next call tries again.
            context = null;
            if (logger.isLoggable(Level.SEVERE)) {
                LogRecord rec = new LogRecord(Level.SEVERE,
                                              "PSMA_CSPWTU0002");
                rec.setThrown(e);
                Object params[] = { "getContext" };
                rec.setParameters(params);
                rec.setLoggerName(logger.getName());
                logger.log(rec);
            }
            throw new JspException(this.getClass().getName() +
                ".getContext() failed."); 
        }
    }

    /**
     * Process the start tag.
     */
    public int doStartTag() throws JspException {
        // addParm appends to these, so they are cleared on every start tag. Otherwise a reused tag
        // instance would carry parameters over from its last use.
        staticParms = null;
        dynamicParms = null;

        // Fetched before the body runs, because addParm may need context.
        getContext();

        return EVAL_BODY_BUFFERED;
    }

    /**
     * Compute the static or dynamic portion of this URL
     */
    protected String computeUrl(boolean staticParmsOnly) throws JspException {
        String finalUrl = fileName;
        String parms = null;

        getContext();

        // Static "a=1" plus dynamic "b=$(x)" gives "a=1&b=$(x)", or "a=1&amp;b=$(x)" when the
        // context asks for the entity.
        parms = staticParms;

        // Add the dynamic parms unless staticParmsOnly is true.
        // If staticParms is null, just use the dynamicParms; otherwise
        // join them with the separator chosen by the context.
        if (!staticParmsOnly && (dynamicParms != null)) {
            if (parms == null) {
                parms = dynamicParms;
            } else if (context.getUrlAmpEntity()) {
                parms += ("&amp;" + dynamicParms);
            } else {
                parms += ("&" + dynamicParms);
            }
        }

        try {
            // A set path takes precedence, and fileName and compName are then ignored.
            if (path != null) {
                finalUrl = context.getURL(path, parms);
            } else {
                finalUrl = context.getURL(pageContext, fileName, compName, parms);
            }
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                LogRecord rec = new LogRecord(Level.SEVERE,
                                              "PSMA_CSPWTU0002");
                rec.setThrown(e);
                Object params[] = { "computeUrl" };
                rec.setParameters(params);
                rec.setLoggerName(logger.getName());
                logger.log(rec);
            }
            throw new JspException(this.getClass().getName() +
                ".computeUrl() failed."); 
        }
        return finalUrl;
    }

    /**
     * Set the file to get
     */
    public void setFile(String file) {
	fileName = Util.evalAttribute(pageContext, file);
    }

    /**
     * Set whether or not to defer the URL lookup
     */
    public void setDeferLookup(String value) {
        // Only "true", in any case, gives true. Null or any other text gives false.
        deferLookup = Boolean.valueOf(value).booleanValue();

        if (logger.isLoggable(Level.FINEST)) {
            Object params[] = { "deferLookup", "" + deferLookup };
            logger.log(Level.FINEST, "PSMA_CSPWTU0001", params); 
        }
    }

    /**
     * Set the component who should process the page
     */
    public void setComp(String comp) {
	compName = Util.evalAttribute(pageContext, comp);
    }

    /**
     * Set the path of the URL.
     */
    public void setPath(String value) {
        path = Util.evalAttribute(pageContext, value);
    }

    /**
     * Set whether this URL should be compressed
     */
    public void setCompress(String value) {
        // Same parsing as setDeferLookup: anything but "true" turns compression off.
        compress = Boolean.valueOf(value).booleanValue();
    }

    /**
     * Set whether this URL should include a session ID
     */
    public void setIncludeSid(String value) {
        includeSid = Boolean.valueOf(value).booleanValue();
    }

    /**
     * compress, includeSid and deferLookup are not reset here and keep their last values.
     */
    public void release() {
	super.release();
	fileName = null;
	compName = null;
        path = null;
        context = null;
    }

    /**
     * Add a URL parameter.  Values starting with "$(" are treated as
     * dynamic parameters.
     */
    public void addParm(String name, String value, boolean urlAmpEntity) {
        // A value starting with "$(" is dynamic and kept apart from static parms. A null value
        // throws here. Name and value are appended without encoding.
        boolean isDynamic = (value.regionMatches(0, "$(", 0, 2));

        String parms;
        if (isDynamic) {
            parms = dynamicParms;
        } else {
            parms = staticParms;
        }

        // "&amp;" is used only when urlAmpEntity is set and the parms will not be compressed. That
        // is the case when a path is set, the value is dynamic, compression is off in the context,
        // or compress is false. Otherwise a plain "&" is used. The compressor is asked only when
        // path is null and the value is static, and then context must already be fetched.
        if (parms == null) {
            parms = name + "=" + value;
        } else if (urlAmpEntity &&
                   ((path != null) ||
                    isDynamic ||
                    !context.getCompressor().isCompressionEnabled() ||
                    !compress)) {
            parms += ("&amp;" + name + "=" + value);
        } else {
            parms += ("&" + name + "=" + value);
        }

        if (isDynamic) {
            dynamicParms = parms;
        } else {
            staticParms = parms;            
        }
    }

}
