/*
 * Keeps the markup, title and cache time a container writes. The markup starts as an empty buffer,
 * which a container may append to through getMarkup or replace with setMarkup.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.GetMarkupResponse;

/**
 * The markup a container gives, kept for its caller.
 */
public class GetMarkupResponseImpl extends ContainerResponseImpl implements GetMarkupResponse {

    private StringBuffer markup = new StringBuffer();
    /**
     * Null until setTitle is called.
     */
    private String title;
    /**
     * Defaults to 0, which the interface defines as not cached.
     */
    private int expiration;

    public StringBuffer getMarkup() {
        return markup;
    }

    public void setMarkup(StringBuffer markup) {
        this.markup = markup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }
}
