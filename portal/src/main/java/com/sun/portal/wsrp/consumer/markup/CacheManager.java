package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.container.ContainerRequest;
import com.sun.portal.wsrp.common.stubs.MarkupParams;

/**
 * The markup the consumer caches, per channel and user.
 */
public interface CacheManager {

    /** The entry of the request's channel and user made with the same markup parameters; else null. */
    public CacheEntry getCacheEntry(MarkupConfig markupConfig, ContainerRequest request,
                                    MarkupParams markupParams);

    public void putCacheEntry(MarkupConfig markupConfig, ContainerRequest request, CacheEntry entry);

    public void invalidateCacheEntry(MarkupConfig markupConfig, ContainerRequest request);
}
