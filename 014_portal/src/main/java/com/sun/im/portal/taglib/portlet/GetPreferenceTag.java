/*
 * Produces the value of the portlet preference named by the required name attribute, or the
 * default attribute when that preference is absent.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;

import javax.portlet.PortletPreferences;
import javax.servlet.jsp.JspException;

public class GetPreferenceTag extends BaseIMTagSupport {

    private String mName, mDefault;

    public void setName(String name) {
	if (name != null && name.length() > 0) {
	    mName = name;
	}
    }

    public void setDefault(String defaultValue) {
	if (defaultValue != null && defaultValue.length() > 0) {
	    mDefault = defaultValue;
	}
    }

    public int doStartTag() throws JspException {
        if (mName == null) {
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, "name");
        }

	PortletPreferences pref = getPortletPrefs();
        String value;

        // Without a default, an absent preference gives an empty string; an empty default
        // attribute is ignored by the setter and acts the same.
        if (mDefault == null) {
            value = pref.getValue(mName, "");
        } else {
            value = pref.getValue(mName, mDefault);
        }

        processResult(value);

        return SKIP_BODY;
    }
}
