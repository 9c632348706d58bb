package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.wsrp.common.stubs.CacheControl;
import com.sun.portal.wsrp.common.stubs.MarkupParams;

/**
 * Markup the consumer caches, as the producer's cache control allows: for how long (seconds
 * from now; -1 forever), for whom, and the tag the producer can tell it is still good by. The
 * markup parameters it was made with say which request it answers.
 */
public class CacheEntry {

    private MarkupContent markupContent;
    private CacheControl cacheControl;
    private MarkupParams markupParams;
    private long created = System.currentTimeMillis();

    public CacheEntry(MarkupContent markupContent, CacheControl cacheControl,
                      MarkupParams markupParams) {
        this.markupContent = markupContent;
        this.cacheControl = cacheControl;
        this.markupParams = markupParams;
    }

    public MarkupContent getMarkupContent() {
        return markupContent;
    }

    public MarkupParams getMarkupParams() {
        return markupParams;
    }

    public String getUserScope() {
        return cacheControl.getUserScope();
    }

    public String getValidateTag() {
        return cacheControl.getValidateTag();
    }

    public boolean isValid() {
        int expires = cacheControl.getExpires();
        return expires == -1 || System.currentTimeMillis() < created + expires * 1000L;
    }
}
