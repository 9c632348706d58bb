package com.sun.portal.community;

/**
 * The name of a community, as the community service and its applications pass it around
 * (e.g. the portlet preference "ps.communityId").
 */
public class CommunityId {

    private final String id;

    public CommunityId(String id) {
        if (id == null || id.length() == 0) {
            throw new IllegalArgumentException("no community id");
        }
        this.id = id;
    }

    public String toString() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof CommunityId && ((CommunityId) o).id.equals(id);
    }

    public int hashCode() {
        return id.hashCode();
    }
}
