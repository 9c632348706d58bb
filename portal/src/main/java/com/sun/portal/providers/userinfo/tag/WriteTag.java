package com.sun.portal.providers.userinfo.tag;

import javax.servlet.http.HttpServletRequest;

/**
 * A tag that stores fields of the user-info channel's edit form for the signed-in user: init
 * with the first field's name and the request, then set with each field's name and value.
 */
public interface WriteTag {

    public void init(String attrName, HttpServletRequest request) throws TagException;

    public void set(String tag, String value) throws TagException;
}
