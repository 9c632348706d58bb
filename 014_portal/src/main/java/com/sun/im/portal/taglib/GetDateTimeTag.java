/*
 * Formats the current time with a MessageFormat pattern taken from the format attribute. It uses
 * the provider context's locale and the user's "preferredtimezone" attribute when that is set, and
 * otherwise the server's default zone. The date is passed as argument 0, so the pattern refers to
 * it as {0}.
 */
package com.sun.im.portal.taglib;

import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.jsp.JSPProvider;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.servlet.jsp.JspException;

public class GetDateTimeTag extends BaseIMTagSupport {
    private String mFormat;
    
    public GetDateTimeTag() {
    }
    
    public void setFormat(String f) {
        if (f != null && f.length() > 0)
            mFormat = f;
    }
    
    /**
      * Creates a new date and formats the string according
      * to the format string set by the setFormat method.
      * 
      * @return tag processing instruction
      */    
    public int doStartTag() throws JspException {
        // A format is required, and the tag fails before doing any work without one.
        if (mFormat == null)
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, "format");
        
        try {
            // Get the current date and time
            Date d = new Date();
            
            String tz = null;
            
            TimeZone timezone = TimeZone.getDefault();
            JSPProvider jp = getProvider();
            ProviderContext pc = jp.getProviderContext();
            tz = pc.getStringAttribute("preferredtimezone");
            if ( tz != null && tz.length() > 0){
               // TimeZone.getTimeZone returns GMT for an ID it does not recognise instead of
               // failing.
               timezone = TimeZone.getTimeZone( tz );
            }
            
            MessageFormat mf = new MessageFormat("");
            // The locale must be set before applyPattern, because the subformats are created for
            // the locale in effect when the pattern is parsed.
            mf.setLocale(pc.getLocale());
            mf.applyPattern(mFormat);
            Object[] formats = mf.getFormats();
            // Subformats built from the pattern start in the default zone, so each DateFormat
            // among them is switched to the chosen zone; "{0,time,short}" then shows local time in
            // preferredtimezone.
            for ( int i = 0 ; i < formats.length ; i++) {
                if ( formats[i] instanceof DateFormat) {
                    ((DateFormat)formats[i]).setTimeZone(timezone);
                }
            }
            
            String msg = mf.format(new Object[] {d}, new StringBuffer(), (FieldPosition)null).toString();
            
            processResult(msg);
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
        return SKIP_BODY;
    }
    
}
