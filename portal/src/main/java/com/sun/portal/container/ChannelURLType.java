package com.sun.portal.container;

/**
 * What a channel URL leads to: the channel's markup (RENDER), an action on it (ACTION) or one of
 * its resources (RESOURCE).
 */
public class ChannelURLType {

    public static final ChannelURLType RENDER = new ChannelURLType("RENDER");
    public static final ChannelURLType ACTION = new ChannelURLType("ACTION");
    public static final ChannelURLType RESOURCE = new ChannelURLType("RESOURCE");

    private String name;

    private ChannelURLType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
