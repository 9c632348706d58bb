package com.sun.portal.providers;

import com.sun.portal.providers.context.ProviderContextException;

import java.util.Hashtable;

/**
 * A provider that also reads the user's profile (directory attributes) and fills the
 * channel's templates.
 */
public abstract class ProfileProviderAdapter extends ProviderAdapter {

    /** The channel's template file with its [tag:NAME] tokens replaced from the table. */
    public StringBuffer getTemplate(String file, Hashtable tags) throws ProviderException {
        try {
            return getProviderContext().getTemplate(getName(), file, tags);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProfileProviderAdapter.getTemplate(): ", e);
        }
    }

    /** A directory attribute of the user ("" when unset); null when nobody is signed in. */
    public String getStringAttribute(String name) {
        return getProviderContext().getStringAttribute(name);
    }
}
