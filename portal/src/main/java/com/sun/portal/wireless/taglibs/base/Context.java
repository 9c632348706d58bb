package com.sun.portal.wireless.taglibs.base;

/**
 * A context of one of the wireless tag libraries (mail, address book): what the tags of a
 * page work on, kept for the user's session. The context tag puts it in the page under its id.
 */
public interface Context {
}
