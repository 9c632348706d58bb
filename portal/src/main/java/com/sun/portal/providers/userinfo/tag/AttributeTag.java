/*
 * Writes attributes of the signed-in user to the directory. init resolves the user from the
 * request's SSO token, and each set call writes one string attribute and stores it at once.
 */
package com.sun.portal.providers.userinfo.tag;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import javax.servlet.http.HttpServletRequest;

/**
 * Stores a directory attribute of the signed-in user: set(attribute, value).
 */
public class AttributeTag implements WriteTag {

    /**
     * Set by init, which must run before set.
     */
    private AMUser user = null;

    public void init(String attrName, HttpServletRequest request) throws TagException {
        try {
            SSOToken token = SSOTokenManager.getInstance().createSSOToken(request);
            user = new AMStoreConnection(token).getUser(token.getPrincipal().getName());
        } catch (SSOException e) {
            throw new TagWrapperException("AttributeTag.init():", e);
        }
    }

    public void set(String attr, String value) throws TagException {
        try {
            user.setStringAttribute(attr, value);
            // Each call stores on its own, so fields set earlier stay stored even if a later set
            // fails.
            user.store();
        } catch (AMException e) {
            throw new TagWrapperException("AttributeTag.set():", e);
        } catch (SSOException e) {
            throw new TagWrapperException("AttributeTag.set():", e);
        }
    }
}
