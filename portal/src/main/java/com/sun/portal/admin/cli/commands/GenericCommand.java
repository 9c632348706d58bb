package com.sun.portal.admin.cli.commands;

import java.util.logging.Logger;

/**
 * An admin command that acts on one portal: the option --portal names it.
 */
public abstract class GenericCommand extends AdminBaseCommand {

    public static final String OPT_PORTAL = "portal";

    public Logger getLogger() {
        return logger;
    }

    public String getPortalId() {
        return getOption(OPT_PORTAL);
    }
}
