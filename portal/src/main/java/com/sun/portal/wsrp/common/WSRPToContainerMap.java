/*
 * Translates between WSRP names and container objects in both directions. Towards the container, a
 * leading "wsrp:" is removed and the rest is wrapped. Towards WSRP, a name is prefixed and
 * lowercased only when it is a standard value. The list and array forms apply the single-value
 * mapping to each element in order.
 */
package com.sun.portal.wsrp.common;

import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.ChannelURLType;
import com.sun.portal.container.WindowState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Maps WSRP modes ("wsrp:view"), window states ("wsrp:normal") and URL types ("render",
 * "blockingAction", "resource") to the container's and back. A WSRP name has the "wsrp:" prefix
 * only for the standard values; a null or empty name maps to null.
 */
public class WSRPToContainerMap {

    private static final String PREFIX = "wsrp:";

    /**
     * The standard names are lowercase because toWSRP compares the lowercased name against them.
     */
    private static final List STANDARD_MODES = Arrays.asList(new String[] {"view", "edit", "help", "preview"});

    private static final List STANDARD_STATES = Arrays.asList(new String[] {"normal", "minimized", "maximized", "solo"});

    public static ChannelMode mapChannelModeToContainer(String wsrpMode) {
        // For example, "wsrp:edit" gives ChannelMode("edit"), while a custom "myMode" keeps its
        // name.
        return wsrpMode == null || wsrpMode.length() == 0 ? null : new ChannelMode(strip(wsrpMode));
    }

    public static List mapChannelModeToContainer(String[] wsrpModes) {
        List modes = new ArrayList();
        // A null array gives an empty list; a null or empty element adds a null entry.
        for (int i = 0; wsrpModes != null && i < wsrpModes.length; i++) {
            modes.add(mapChannelModeToContainer(wsrpModes[i]));
        }
        return modes;
    }

    public static String mapChannelModeToWSRP(ChannelMode mode) {
        return mode == null ? null : toWSRP(mode.toString(), STANDARD_MODES);
    }

    public static String[] mapChannelModeToWSRP(List modes) {
        // The list must not be null; the array has the same size and order, and each element must
        // be a ChannelMode.
        String[] wsrpModes = new String[modes.size()];
        int i = 0;
        for (Iterator it = modes.iterator(); it.hasNext(); ) {
            wsrpModes[i++] = mapChannelModeToWSRP((ChannelMode) it.next());
        }
        return wsrpModes;
    }

    public static WindowState mapWindowStateToContainer(String wsrpState) {
        return wsrpState == null || wsrpState.length() == 0 ? null : new WindowState(strip(wsrpState));
    }

    public static List mapWindowStateToContainer(String[] wsrpStates) {
        List states = new ArrayList();
        for (int i = 0; wsrpStates != null && i < wsrpStates.length; i++) {
            states.add(mapWindowStateToContainer(wsrpStates[i]));
        }
        return states;
    }

    public static String mapWindowStateToWSRP(WindowState state) {
        return state == null ? null : toWSRP(state.toString(), STANDARD_STATES);
    }

    public static String[] mapWindowStateToWSRP(List states) {
        String[] wsrpStates = new String[states.size()];
        int i = 0;
        for (Iterator it = states.iterator(); it.hasNext(); ) {
            wsrpStates[i++] = mapWindowStateToWSRP((WindowState) it.next());
        }
        return wsrpStates;
    }

    /** "blockingAction" is an action URL, "resource" a resource URL, anything else a render URL. */
    public static ChannelURLType mapURLTypeToContainer(String wsrpURLType) {
        // A null or unknown type falls through to RENDER.
        if ("blockingAction".equals(wsrpURLType)) {
            return ChannelURLType.ACTION;
        } else if ("resource".equals(wsrpURLType)) {
            return ChannelURLType.RESOURCE;
        }
        return ChannelURLType.RENDER;
    }

    public static String mapURLTypeToWSRP(ChannelURLType type) {
        if (type == ChannelURLType.ACTION) {
            return "blockingAction";
        } else if (type == ChannelURLType.RESOURCE) {
            return "resource";
        }
        return "render";
    }

    /**
     * For example, "VIEW" becomes "wsrp:view", while a custom "MyMode" is returned unchanged,
     * keeping its case.
     */
    private static String toWSRP(String name, List standard) {
        String lower = name.toLowerCase();
        return standard.contains(lower) ? PREFIX + lower : name;
    }

    /**
     * Only a leading prefix in exact case is removed, so "WSRP:view" stays whole.
     */
    private static String strip(String name) {
        return name.startsWith(PREFIX) ? name.substring(PREFIX.length()) : name;
    }
}
