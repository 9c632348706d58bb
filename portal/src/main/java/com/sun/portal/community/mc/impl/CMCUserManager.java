package com.sun.portal.community.mc.impl;

import com.sun.portal.community.mc.CMCUser;

/** A user's view merged over all contributor types (CMCUserImpl). */
public interface CMCUserManager extends CMCUser {
}
