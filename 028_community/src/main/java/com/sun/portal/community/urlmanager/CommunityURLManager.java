/*
 * Declares URL builders driven by the servlet request: one per community id, plus the home and
 * creation pages.
 */
package com.sun.portal.community.urlmanager;

import com.sun.portal.community.CommunityException;
import com.sun.portal.community.CommunityId;

import javax.servlet.http.HttpServletRequest;

public interface CommunityURLManager {

    /**
     * Only this lookup declares CommunityException.
     */
    public String getCommunityURL(HttpServletRequest request, CommunityId communityId)
    throws CommunityException;

    public String getCommunityHomeURL(HttpServletRequest request);

    public String getCommunityCreateURL(HttpServletRequest request);

}
