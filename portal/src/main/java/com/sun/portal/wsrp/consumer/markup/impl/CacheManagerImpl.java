/*
 * Keeps cached markup in one static synchronized map shared by every instance, keyed by user ID,
 * producer ID and channel instance key. A lookup returns the stored entry only when its mode,
 * window state and navigational state equal the request's, with nulls matching nulls; otherwise it
 * returns null, and the mismatched entry stays until it is replaced or invalidated. Expiry is not
 * checked here; CacheEntry.isValid reports it.
 */
package com.sun.portal.wsrp.consumer.markup.impl;

import com.sun.portal.container.ContainerRequest;
import com.sun.portal.wsrp.common.stubs.MarkupParams;
import com.sun.portal.wsrp.consumer.markup.CacheEntry;
import com.sun.portal.wsrp.consumer.markup.CacheManager;
import com.sun.portal.wsrp.consumer.markup.MarkupConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One cache entry per user, producer and channel, in memory. An entry answers only a request
 * for the same mode, window state and navigational state.
 */
public class CacheManagerImpl implements CacheManager {

    private static Map cache = Collections.synchronizedMap(new HashMap());

    public CacheEntry getCacheEntry(MarkupConfig markupConfig, ContainerRequest request,
                                    MarkupParams markupParams) {
        CacheEntry entry = (CacheEntry) cache.get(getKey(markupConfig, request));
        if (entry == null) {
            return null;
        }
        MarkupParams cached = entry.getMarkupParams();
        return equal(cached.getMode(), markupParams.getMode())
            && equal(cached.getWindowState(), markupParams.getWindowState())
            && equal(cached.getNavigationalState(), markupParams.getNavigationalState())
            ? entry : null;
    }

    public void putCacheEntry(MarkupConfig markupConfig, ContainerRequest request, CacheEntry entry) {
        cache.put(getKey(markupConfig, request), entry);
    }

    public void invalidateCacheEntry(MarkupConfig markupConfig, ContainerRequest request) {
        cache.remove(getKey(markupConfig, request));
    }

    /**
     * The parts are joined with "|": user "u1", producer "p1" and channel "c1" give "u1|p1|c1".
     */
    private static String getKey(MarkupConfig markupConfig, ContainerRequest request) {
        return request.getUserID() + "|" + markupConfig.getProducerEntityId() + "|"
            + markupConfig.getPortletInstanceKey();
    }

    /**
     * Null-safe equality: two nulls match, while a null and a value do not.
     */
    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
