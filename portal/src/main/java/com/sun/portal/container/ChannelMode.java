package com.sun.portal.container;

/**
 * The mode of a channel: VIEW, EDIT, HELP or another one named by its container. Modes are
 * equal when their names are, in any case.
 */
public class ChannelMode {

    public static final ChannelMode VIEW = new ChannelMode("VIEW");
    public static final ChannelMode EDIT = new ChannelMode("EDIT");
    public static final ChannelMode HELP = new ChannelMode("HELP");

    private String name;

    public ChannelMode(String name) {
        this.name = name.toUpperCase();
    }

    public String toString() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof ChannelMode && ((ChannelMode) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }
}
