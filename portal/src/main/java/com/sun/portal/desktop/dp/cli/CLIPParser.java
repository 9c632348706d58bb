package com.sun.portal.desktop.dp.cli;

/**
 * The command-line parser of the display-profile and subscriptions tools: the one of
 * com.sun.portal.config.util (same options, sub commands and CLIPException).
 */
public class CLIPParser extends com.sun.portal.config.util.CLIPParser {

    public CLIPParser(String commandName, SubCommand[] subCmds, String commandHelp) {
        super(commandName, subCmds, commandHelp);
    }

    public CLIPParser(String commandName, Option[] options, int minOperandsNo, int maxOperandsNo,
                      String commandHelp, String operandsHelp) {
        super(commandName, options, minOperandsNo, maxOperandsNo, commandHelp, operandsHelp);
    }
}
