package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.wsrp.common.stubs.UserContext;

/**
 * The user as the consumer describes it to a producer.
 */
public interface UserContextManager {

    /** Null for a user nobody signed in as. */
    public UserContext getUserContext(MarkupConfig markupConfig, ContainerRequest request)
        throws ContainerException;

    /** Whether markup cached for the user in this session is still the current user's. */
    public boolean isUserContextCacheValid(MarkupConfig markupConfig, ContainerRequest request)
        throws ContainerException;
}
