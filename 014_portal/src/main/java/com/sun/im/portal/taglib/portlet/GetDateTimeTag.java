/*
 * Formats the current time with the required format attribute as a MessageFormat pattern. It uses
 * the request's locale and the timezone from the portlet user info, and falls back to the system
 * defaults when either is missing.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.portlet.RenderRequest;
import javax.servlet.jsp.JspException;

public class GetDateTimeTag extends BaseIMTagSupport {

    private String mFormat;

    public void setFormat(String format) {
       if (format != null && format.length() > 0) {
	    mFormat = format;
	}
    }

    public int doStartTag() throws JspException {
        if (mFormat == null) {
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, "format");
        } 

	Date d = new Date(); 

	RenderRequest rReq = getRenderRequest();
	
	// Get the user's locale. If null, get the system's default locale.
	Locale locale = rReq.getLocale();
	if( locale == null) {
	   // Default to system's locale if no locale provided 
        	locale = Locale.getDefault();
	}

	TimeZone timezone;
	Map uiMap = (Map)rReq.getAttribute( "javax.portlet.userinfo");
        if( ((uiMap != null) && (uiMap.containsKey("timezone"))) ) {
	   // An unknown timezone ID gives GMT from TimeZone.getTimeZone rather than an error.
	   String timezoneStr = (String)uiMap.get("timezone");
	   // See java.util.TimeZone.getTimeZone method.
	   timezone = TimeZone.getTimeZone(timezoneStr); 
	}
	else {
		timezone = TimeZone.getDefault(); 
	}
	
	MessageFormat mf = new MessageFormat("");
	// The locale is set before applyPattern because the subformats are built when the pattern is
	// parsed.
	mf.setLocale(locale); 

	mf.applyPattern(mFormat);
	Object[] formats = mf.getFormats();
	// Only date and time subformats take the user's timezone; number and choice subformats are
	// left unchanged.
	for( int i=0; i< formats.length; i++) {
	  if( formats[i] instanceof DateFormat ) {
	   ((DateFormat)formats[i]).setTimeZone(timezone);
	  } 
	} 
	// The current date is argument {0}; for example the pattern "{0,date,long} {0,time,short}"
	// prints both parts.
	String msg = mf.format( new Object[] { d }, new StringBuffer (), null).toString();
        processResult(msg);

	return SKIP_BODY;
    }
}
