package com.sun.portal.container;

/**
 * The window state of a channel: NORMAL, MINIMIZED, MAXIMIZED or another one named by its
 * container. States are equal when their names are, in any case.
 */
public class WindowState {

    public static final WindowState NORMAL = new WindowState("NORMAL");
    public static final WindowState MINIMIZED = new WindowState("MINIMIZED");
    public static final WindowState MAXIMIZED = new WindowState("MAXIMIZED");

    private String name;

    public WindowState(String name) {
        this.name = name.toUpperCase();
    }

    public String toString() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof WindowState && ((WindowState) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }
}
