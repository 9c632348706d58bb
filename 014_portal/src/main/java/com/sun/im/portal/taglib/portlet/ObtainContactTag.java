/*
 * Resolves the contact attribute, which must name a context variable, into a TaglibContact when
 * the tag starts, then evaluates the body; the resolved object stays readable through
 * getTaglibContact.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;

import javax.servlet.jsp.JspException;

public class ObtainContactTag extends BaseIMTagSupport {
    private String mContact;
    private TaglibContact tlContact;

    public ObtainContactTag() {
    }

    public void setContact(String contact) {
        // Null or empty values are ignored, so mContact keeps any earlier value or stays null,
        // which doStartTag rejects as an undefined parameter.
        if (contact != null && contact.length() > 0)
            mContact = contact;
    }

    public int doStartTag() throws JspException {
        if (mContact == null)
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER,
                                        "contact");

        if (!isContextVariable(mContact))
            throw new IMTaglibException(IMTaglibException.INVALID_PARAMETER,
                                        mContact);

        // The cast throws ClassCastException if the resolved variable holds a non-null object of
        // another type.
        tlContact =
                (TaglibContact)resolveParameter(mContact);
        return EVAL_BODY_INCLUDE;
    }

    public TaglibContact getTaglibContact() {
        return tlContact;
    }
}
