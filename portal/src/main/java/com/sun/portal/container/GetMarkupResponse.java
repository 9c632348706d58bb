package com.sun.portal.container;

/**
 * A channel's markup, its title and how long (seconds, 0: not cached) it may be cached.
 */
public interface GetMarkupResponse extends ContainerResponse {

    public StringBuffer getMarkup();

    public void setMarkup(StringBuffer markup);

    public String getTitle();

    public void setTitle(String title);

    public int getExpiration();

    public void setExpiration(int expiration);
}
