package com.sun.portal.ubt.report.data;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * The actions the usage-tracking log records.
 */
public class UBTActions {

    private static final String[] PROVIDER_ACTIONS = {"content", "edit", "process", "maximize",
        "minimize", "normal", "remove", "detach", "attach", "help"};

    /** The actions on a channel (provider); a new set each call. */
    public static TreeSet getProviderValidSet() {
        return new TreeSet(Arrays.asList(PROVIDER_ACTIONS));
    }
}
