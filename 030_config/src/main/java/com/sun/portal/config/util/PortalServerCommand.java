package com.sun.portal.config.util;

import com.sun.portal.config.ConfigurationContext;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * PortalServerCommand performs the specified sub commands and options
 * on the command line.
 */
class PortalServerCommand {

    /**
     * Top-level command names and sub command names share one namespace. "deploy" and "undeploy"
     * are both a command and a sub command, and parse tells them apart by the static command.
     */
    protected static final String DEPLOY = "deploy";
    protected static final String REDEPLOY = "redeploy";
    protected static final String UNDEPLOY = "undeploy";
    protected static final String MULTISERVERINSTANCE = "multiserverinstance";
    protected static final String MULTISERVERINSTANCE_CREATE = "create";
    protected static final String MULTISERVERINSTANCE_DELETE = "delete";
    protected static final String PDEPLOY = "pdeploy";
    protected static final String PUNDEPLOY = "pundeploy";
    protected static final String PAR = "par";

    /**
     * Internal sub command codes. subcmd stays -1 when nothing matched, which runCommand turns
     * into errorInvalidSubCmd.
     */
    protected static final int SUBCMD_DEPLOY = 1;
    protected static final int SUBCMD_REDEPLOY = 2;
    protected static final int SUBCMD_UNDEPLOY = 3;
    protected static final int SUBCMD_MULTISERVERINSTANCE_CREATE = 4;
    protected static final int SUBCMD_MULTISERVERINSTANCE_DELETE = 5;
    protected static final int SUBCMD_PDEPLOY = 6;
    protected static final int SUBCMD_PUNDEPLOY = 7;
    protected static final int SUBCMD_PAR_EXPORT = 8;
    protected static final int SUBCMD_PAR_DESCRIBE = 9;
    protected static final int SUBCMD_PAR_CONTAINERS = 10;
    protected static final int SUBCMD_PAR_IMPORT = 11;
    protected static final int SUBCMD_PAR_VERSION = 12;

    /**
     * Option keys looked up in the map returned by CLIPParser.getOptions.
     */
    protected static final String PASSWORD = "deploy_admin_password";
    protected static final String INSTANCE = "instance";
    protected static final String URI = "uri";
    protected static final String PORT = "port";
    protected static final String MODE = "mode";

    /**
     * Default value given to the instance option. When parse sees it, it substitutes
     * context.getDeployInstance().
     */
    protected static final String OPT_DEFAULT = "*";

    // Get the current Locale as default
    protected static final String LOCALE_DEFAULT = Locale.getDefault().toString();

    // Set from the arguments
    protected int subcmd = -1;
    protected String uri = null;
    protected String password = null;
    protected String instance = null;
    protected String port = null;
    protected String mode = null;  // pdeploy mode (deploy or undeploy) or par sub command

    // Set within the main
    protected static String command = null; // need to keep the header of the command here in the process
    /**
     * Holds the untouched argument array, command header included. The pdeploy and par branches of
     * runCommand strip it again from here, because the constructor only sees the already stripped
     * copy.
     */
    protected static String[] globalArgs = null; // need to keep the arguments of the command

    // Default locale
    protected static final String RESOURCE_BASE = "PSCommands"; // for the messages
    /**
     * Loaded once at class initialisation for the default locale. A missing PSCommands bundle
     * fails the class load before main runs.
     */
    protected static ResourceBundle rb =
            PropertyResourceBundle.getBundle(RESOURCE_BASE,
            Locale.getDefault());

    // Helper
    PortalServerTasks PSTasks;
    ConfigurationContext context;

    /**
     * Instantiate a PortalServerCommand object; if the parser is null, do a
     * local parsing; this is ONLY for pdeploy or par which does not
     * need CLIPParser.
     */
    PortalServerCommand(CLIPParser parser, String[] args) throws Exception {

        // On Windows the configuration directory is the parent of the working directory; elsewhere
        // it is the PS_CONFIG_DIR system property, by default a fixed path.
        String configDir = null;
        if (Util.is_windows()) {
            String context_dir = System.getProperty("user.dir");
            configDir = new StringBuffer().append(context_dir).append(
                    "/..").toString();  // user.dir contains the bin directory


        } else {
            configDir = System.getProperty("PS_CONFIG_DIR", "/etc/opt/SUNWps");
        }
        context = new ConfigurationContext(configDir);

        // Built before parse, because parse and localParse read the PSTasks.PAR_* names.
        PSTasks = new PortalServerTasks(context);

        // Parse the arguments
        parse(parser, args);
    }

    /**
     * Parse the arguments using the CLIPParser client.
     */
    private void parse(CLIPParser parser, String[] args) throws Exception {

        String subCommand = null;
        Map options = null;
        // Local parsing leaves options null. That is only harmless because the option blocks below
        // run only for sub command codes that come from a parser.
        if (parser == null) { // local parsing ONLY for pdeploy and par commands!

            subCommand = localParse(args);

        } else {

            // Help goes through error() and ends the process with status 0. For pdeploy and par it
            // is suppressed and parsing continues.
            if (parser.needsHelp(args)) {
                // Display the help for the command
                boolean showHelp = true;
                if (PDEPLOY.equals(command) || PAR.equals(command)) {
                    // Special handling for pdeploy and par commands!
                    showHelp = false;
                }

                if (showHelp == true) {
                    error(parser.getHelp(args));
                    System.exit(0);
                }
            }

            // CLIPException is rewrapped with its localized message so that main prints it and
            // exits with status 1.
            try {
                options = parser.getOptions(args);
            } catch (CLIPException e) {
                throw new Exception(e.getLocalizedMessage());
            }

            try {
                parser.verifyArguments(args);
            } catch (CLIPException e) {
                throw new Exception(e.getLocalizedMessage());
            }

            try {
                subCommand = parser.getSubCommand(args);
                System.out.println("Sub Command:" + subCommand);
            } catch (CLIPException e) {
                throw new Exception(e.getLocalizedMessage());
            }
        }

        // Determine the sub command
        if (subCommand.equals(DEPLOY)) {
            // The same word maps to a different code depending on the command, e.g. "pdeploy
            // deploy" gives SUBCMD_PDEPLOY with mode "deploy". Any other command leaves subcmd at
            // -1.
            if (DEPLOY.equals(command)) {
                subcmd = SUBCMD_DEPLOY;
            } else if (PDEPLOY.equals(command)) { // pdeploy deploy
                subcmd = SUBCMD_PDEPLOY;
                mode = DEPLOY;
            }
        } else if (subCommand.equals(REDEPLOY)) {
            subcmd = SUBCMD_REDEPLOY;
        } else if (subCommand.equals(UNDEPLOY)) {
            if (UNDEPLOY.equals(command)) {
                subcmd = SUBCMD_UNDEPLOY;
            } else if (PDEPLOY.equals(command)) { // pdeploy undeploy
                subcmd = SUBCMD_PUNDEPLOY;
                mode = UNDEPLOY;
            }
        } else if (subCommand.equals(MULTISERVERINSTANCE_CREATE)) {
            subcmd = SUBCMD_MULTISERVERINSTANCE_CREATE;
        } else if (subCommand.equals(MULTISERVERINSTANCE_DELETE)) {
            subcmd = SUBCMD_MULTISERVERINSTANCE_DELETE;
        } else if (PSTasks.PAR_EXPORT.equals(subCommand)) {
            subcmd = SUBCMD_PAR_EXPORT;
            // For par, mode carries the sub command name that runCommand strips from globalArgs
            // and passes to PSTasks.par.
            mode = subCommand; // also store the par sub command in mode
        } else if (PSTasks.PAR_DESCRIBE.equals(subCommand)) {
            subcmd = SUBCMD_PAR_DESCRIBE;
            mode = subCommand; // also store the par sub command in mode
        } else if (PSTasks.PAR_CONTAINERS.equals(subCommand)) {
            subcmd = SUBCMD_PAR_CONTAINERS;
            mode = subCommand; // also store the par sub command in mode
        } else if (PSTasks.PAR_IMPORT.equals(subCommand)) {
            subcmd = SUBCMD_PAR_IMPORT;
            mode = subCommand; // also store the par sub command in mode
        } else if (PSTasks.PAR_VERSION.equals(subCommand)) {
            subcmd = SUBCMD_PAR_VERSION;
            mode = subCommand; // also store the par sub command in mode
        }

        // Options
        if (subcmd == SUBCMD_DEPLOY) {
            // Deploy Portal Server
            password = ((String[]) options.get(PASSWORD))[0];
            // Each option value is a String array and only its first element is used.
            uri = ((String[]) options.get(URI))[0];
            instance = ((String[]) options.get(INSTANCE))[0];
            // "*" is the parser default, so an absent instance option resolves to the configured
            // deploy instance.
            if (instance.equals(OPT_DEFAULT)) {
                instance = context.getDeployInstance();
            }
        }

        // Options
        if (subcmd == SUBCMD_REDEPLOY) {
            // Redeploy Portal Server
            password = ((String[]) options.get(PASSWORD))[0];
            instance = ((String[]) options.get(INSTANCE))[0];
            if (instance.equals(OPT_DEFAULT)) {
                instance = context.getDeployInstance();
            }
        }

        // Options
        if (subcmd == SUBCMD_UNDEPLOY) {
            // Undeploy Portal Server
            password = ((String[]) options.get(PASSWORD))[0];
            instance = ((String[]) options.get(INSTANCE))[0];
            if (instance.equals(OPT_DEFAULT)) {
                instance = context.getDeployInstance();
            }
        }
        // Create has no default instance, so no "*" substitution is done here.
        if (subcmd == SUBCMD_MULTISERVERINSTANCE_CREATE) {
            // Create multiserver instance
            password = ((String[]) options.get(PASSWORD))[0];
            instance = ((String[]) options.get(INSTANCE))[0];
            port = ((String[]) options.get(PORT))[0];
        }

        if (subcmd == SUBCMD_MULTISERVERINSTANCE_DELETE) {
            // Delete multiserver instance
            password = ((String[]) options.get(PASSWORD))[0];
            instance = ((String[]) options.get(INSTANCE))[0];
        }

    }

    /**
     * Parse the arguments; this is for pdeploy and par commands.
     */
    protected String localParse(String[] args) throws Exception {

        // args here already lacks the command header, so args[0] is the sub command. The match is
        // case-sensitive, unlike the header check in processArgs.
        boolean validCommand = false;
        String subCmd = null;

        // Check the additional arguments
        if (args != null && args.length != 0) {
            validCommand = true;
            subCmd = args[0];
        }

        // Relies on main having set the static command before construction. Any command other than
        // pdeploy or par is rejected.
        if (PDEPLOY.equals(command)) {

            if (subCmd != null && (DEPLOY.equals(subCmd) || UNDEPLOY.equals(subCmd))) {
                validCommand = true;
            } else {
                validCommand = false;
            }

            if (!validCommand) {
                throw new Exception(getLocalizedString("errorInvalidPdeployCmd"));
            }
        } else if (PAR.equals(command)) {

            if (subCmd != null && (PSTasks.PAR_EXPORT.equals(subCmd) || PSTasks.PAR_DESCRIBE.equals(subCmd)
                    || PSTasks.PAR_CONTAINERS.equals(subCmd) || PSTasks.PAR_IMPORT.equals(subCmd)
                    || PSTasks.PAR_VERSION.equals(subCmd))) {
                validCommand = true;
            } else {
                validCommand = false;
            }

            if (!validCommand) {
                throw new Exception(getLocalizedString("errorInvalidParCmd"));
            }
        } else {
            throw new Exception(getLocalizedString("errorInvalidSubCmd"));
        }

        return subCmd;
    }

    /**
     * Run the command specified.
     *
     * @throws <code>Exception</code> exception, please use the error message
     * 	       for display during the failure (if any); if there is
     *         no exception, then it has succeeded.
     */
    protected void runCommand() throws Exception {

        // -1 or any unknown code reaches default and throws errorInvalidSubCmd.
        switch (subcmd) {

            // The password is handed over as a JVM-wide system property rather than an argument,
            // so it has to be set before each task call.
            case SUBCMD_DEPLOY:
                // Deploy Portal Server
                System.setProperty("DEPLOY_ADMIN_PASSWORD", password);
                PSTasks.deploy(instance, uri);
                break;

            case SUBCMD_REDEPLOY:
                // ReDeploy Portal Server
                System.setProperty("DEPLOY_ADMIN_PASSWORD", password);
                PSTasks.redeploy(instance);
                break;

            case SUBCMD_UNDEPLOY:
                // Undeploy Portal Server
                System.setProperty("DEPLOY_ADMIN_PASSWORD", password);
                PSTasks.undeploy(instance);
                break;

            case SUBCMD_MULTISERVERINSTANCE_CREATE:
                // Create Multiserver instance
                System.setProperty("DEPLOY_ADMIN_PASSWORD", password);
                PSTasks.createMultiServerInstance(instance, port);
                break;

            case SUBCMD_MULTISERVERINSTANCE_DELETE:
                // Delete Multiserver instance
                System.setProperty("DEPLOY_ADMIN_PASSWORD", password);
                PSTasks.deleteMultiServerInstance(instance);
                break;

            // Two stripping passes over the full argument list, e.g. ["pdeploy","deploy","-x","a"]
            // becomes ["deploy","-x","a"] and then ["-x","a"]. Either pass throws if the expected
            // header is missing.
            case SUBCMD_PDEPLOY:
            case SUBCMD_PUNDEPLOY:

                // Process the arguments
                String[] commandArgs = processArgs(PDEPLOY, globalArgs);
                // Strip the sub command from the processed arguments
                String[] deployArgs = processArgs(mode, commandArgs);

                // PDEPLOY DEPLOY or PDEPLOY UNDEPLOY
                PSTasks.pdeploy(mode, deployArgs);  // only subcommand - argument1 argument2 ...

                break;

            // Same two-pass stripping as pdeploy, e.g. ["par","export","f"] gives ["f"] for
            // PSTasks.par("export", ...).
            case SUBCMD_PAR_EXPORT:
            case SUBCMD_PAR_DESCRIBE:
            case SUBCMD_PAR_CONTAINERS:
            case SUBCMD_PAR_IMPORT:
            case SUBCMD_PAR_VERSION:

                // Process the arguments
                String[] parArgs = processArgs(PAR, globalArgs);
                // Strip the sub command from the processed arguments
                String[] parModeArgs = processArgs(mode, parArgs);

                // PAR EXPORT or PAR IMPORT, etc
                PSTasks.par(mode, parModeArgs);  // only subcommand - argument1 argument2 ...
                break;

            default:
                throw new Exception(getLocalizedString("errorInvalidSubCmd"));

        } // switch
    }

    /**
     * Build the command line parser for the given command; returns null
     * for commands that are parsed locally.
     */
    protected static CLIPParser getCLIPParser(String cmd) throws CLIPException {

        // Stays null for pdeploy and par, which tells the constructor to parse locally.
        CLIPParser parser = null;

        // The deploy parser also hosts "redeploy", so redeploy is only reachable as "deploy
        // redeploy".
        if (DEPLOY.equals(cmd)) {
            // ------------------- DEPLOY -------------------
            CLIPParser.Option deployOptions[] = {
                new CLIPParser.Option(PASSWORD,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optPassword")), // Description

                new CLIPParser.Option(URI,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optURI")), // Description

                new CLIPParser.Option(INSTANCE,
                null, // Alias
                CLIPParser.REGULAR, // Required
                OPT_DEFAULT, // Default
                getLocalizedString("optInstance")) // Description
            };
            // "deploy" Sub Command
            CLIPParser.SubCommand deployCmd =
                    new CLIPParser.SubCommand(DEPLOY,
                    deployOptions,
                    0, // min
                    1, // max
                    getLocalizedString("optDeploy"),
                    getLocalizedString("helpDeploy"));



            // ------------------- REDEPLOY -------------------
            CLIPParser.Option redeployOptions[] = {
                new CLIPParser.Option(PASSWORD,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optPassword")), // Description

                new CLIPParser.Option(INSTANCE,
                null, // Alias
                CLIPParser.REGULAR, // Required
                OPT_DEFAULT, // Default
                getLocalizedString("optInstance")) // Description
            };
            // "redeploy" Sub Command
            CLIPParser.SubCommand reDeployCmd =
                    new CLIPParser.SubCommand(REDEPLOY,
                    redeployOptions,
                    0, // min
                    1, // max
                    getLocalizedString("optRedeploy"),
                    getLocalizedString("helpRedeploy"));



            // Array of SubCommands
            CLIPParser.SubCommand subCommands[] = {deployCmd, reDeployCmd};

            // parser <DEPLOY> <DEPLOY|REDEPLOY>
            parser = new CLIPParser(DEPLOY,
                    subCommands,
                    getLocalizedString("helpCmdDeploy"));

        // ------------------- UNDEPLOY -------------------
        } else if (UNDEPLOY.equals(cmd)) {

            // The sub command has the same name as the command. main does not strip the header for
            // undeploy, so "undeploy" itself is read as the sub command.
            CLIPParser.Option undeployOptions[] = {
                new CLIPParser.Option(PASSWORD,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optPassword")), // Description

                new CLIPParser.Option(INSTANCE,
                null, // Alias
                CLIPParser.REGULAR, // Required
                OPT_DEFAULT, // Default
                getLocalizedString("optInstance")) // Description
            };
            // "undeploy" Sub Command
            CLIPParser.SubCommand undeployCmd =
                    new CLIPParser.SubCommand(UNDEPLOY,
                    undeployOptions,
                    0, // min
                    1, // max
                    getLocalizedString("optUndeploy"),
                    getLocalizedString("helpUndeploy"));



            // Array of SubCommands
            CLIPParser.SubCommand subCommands[] = {undeployCmd};

            // parser <UNDEPLOY> <UNDEPLOY>
            parser = new CLIPParser(UNDEPLOY,
                    subCommands,
                    getLocalizedString("helpCmdUndeploy"));



            // ----------------- MULTISERVERINSTANCE -----------------
        } else if (MULTISERVERINSTANCE.equals(cmd)) {

            // Create requires an explicit instance (no default), while delete below defaults it to
            // "*".
            CLIPParser.Option createOptions[] = {
                new CLIPParser.Option(PASSWORD,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optPassword")), // Description

                new CLIPParser.Option(INSTANCE,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optInstance")), // Description

                new CLIPParser.Option(PORT,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optPort")) // Description
            };
            // "create" Sub Command
            CLIPParser.SubCommand createCmd =
                    new CLIPParser.SubCommand(MULTISERVERINSTANCE_CREATE,
                    createOptions,
                    0, // min
                    1, // max
                    getLocalizedString("optMultiServerInstanceCreate"),
                    getLocalizedString("helpMultiServerInstanceCreate"));



            // Add all options required for delete



            CLIPParser.Option deleteOptions[] = {
                new CLIPParser.Option(PASSWORD,
                null, // Alias
                CLIPParser.REGULAR, // Required
                null, // No default
                getLocalizedString("optPassword")), // Description

                new CLIPParser.Option(INSTANCE,
                null, // Alias
                CLIPParser.REGULAR, // Required
                OPT_DEFAULT, // Default
                getLocalizedString("optInstance")) // Description
            };
            // "delete" Sub Command
            CLIPParser.SubCommand deleteCmd =
                    new CLIPParser.SubCommand(MULTISERVERINSTANCE_DELETE,
                    deleteOptions,
                    0, // min
                    1, // max
                    getLocalizedString("optMultiServerInstanceDelete"),
                    getLocalizedString("helpMultiServerInstanceDelete"));



            // Array of SubCommands
            CLIPParser.SubCommand subCommands[] = {createCmd, deleteCmd};

            // parser <MULTISERVERINSTANCE> <CREATE|DELETE>
            parser = new CLIPParser(MULTISERVERINSTANCE,
                    subCommands,
                    getLocalizedString("helpCmdMultiServerInstance"));



        } else if (PDEPLOY.equals(cmd)) {

            // Do the local parsing

            parser = null;


        } else if (PAR.equals(cmd)) {

            // Do the local parsing

            parser = null;


        } // PAR

        return parser;
    }

    /**
     * Get the command from the arguments.
     */
    protected static String getCommand(String[] args) throws Exception {

        // Only the five known command names pass. Leading and trailing blanks and letter case are
        // ignored, and the result is always lower case.
        String cmd = null;

        if (args == null || args.length == 0) {
            throw new Exception(getLocalizedString("errorInvalidSubCmd"));
        } else if (args[0] == null || "".equals(args[0].trim())) {
            throw new Exception(getLocalizedString("errorInvalidSubCmd"));
        } else {
            // Later comparisons against the constants are exact, so the lower-cased form is what
            // gets stored in command.
            cmd = args[0].trim().toLowerCase(); // make it lower case
        }

        if (!DEPLOY.equals(cmd) && // deploy
                !UNDEPLOY.equals(cmd) && // undeploy
                !MULTISERVERINSTANCE.equals(cmd) && // multiserverinstance
                !PDEPLOY.equals(cmd) && // pdeploy
                !PAR.equals(cmd)) { // par
            throw new Exception(getLocalizedString("errorInvalidSubCmd"));
        }

        return cmd;
    }

    /**
     * Process the arguments.
     *
     * @param command Command that is processed
     * @param args full list of arguments, starting with the command
     * @throws <code>Exception</code>
     * @return list of arguments without the command.
     */
    protected static String[] processArgs(String command, String[] args) throws Exception {

        // Is this a valid header?

        if (args == null || args.length == 0 || args[0] == null) {
            throw new Exception(getLocalizedString("errorInvalidSubCmd"));
        } else if (command == null || !command.equalsIgnoreCase(args[0])) {
            throw new Exception(getLocalizedString("errorInvalidSubCmd"));
        }

        // Construct another argument list without the command
        String[] processedArgs = new String[args.length - 1];
        // Copies everything after the header. A one-element array yields an empty array, not an
        // error.
        for (int i = 0; i < args.length - 1; i++) {
            processedArgs[i] = args[i + 1];
        }

        return processedArgs;
    }

    /**
     * Print error message.
     */
    protected static void error(String message) {

        // Errors and debug output both go to standard output, prefixed by a localized label.
        System.out.println(getLocalizedString("errorPSCommand") + message);
    }

    /**
     * Print debug message.
     */
    protected static void debug(String message) {

        System.out.println(getLocalizedString("dbgMsg") + message);
    }

    /**
     * Get the localized message for the key.
     */
    protected static String getLocalizedString(String key) {

        // ResourceBundle.getString throws MissingResourceException for an unknown key, which
        // reaches main as a failure.
        String value = rb.getString(key);

        return value;
    }

    /**
     * Get the localized message for the key with arguments.
     */
    protected static String getLocalizedString(String key, Object[] args) {

        // Without arguments the text is returned as is, so quotes and braces are not treated as
        // MessageFormat syntax.
        if (args == null || args.length <= 0) { // args == null; just in case
            return rb.getString(key);
        }

        MessageFormat format = new MessageFormat("");
        // Formats numbers and dates with the bundle's locale, which may differ from the default
        // when a fallback bundle was loaded.
        format.setLocale(rb.getLocale());

        format.applyPattern(rb.getString(key));
        return format.format(args);
    }

    /**
     * Entry point into the PortalServerCommand
     */
    public static void main(String[] args) {

        // Stored before any stripping. runCommand needs the header still present for pdeploy and
        // par.
        globalArgs = args; // keep the global arguments

        CLIPParser parser = null;

        try {

            // Must be set before the constructor runs, because parse and localParse read the
            // static command.
            command = getCommand(args); // store in the global variable

            if (!command.equals(UNDEPLOY)) { // undeploy keeps its header as the sub command
                args = processArgs(command, args); // process the arguments
            }

            parser = getCLIPParser(command);

            // Run the command by doing some required initialization
            (new PortalServerCommand(parser, args)).runCommand();

            // Exit status is 0 on success and 1 on any exception, after printing its message.
            System.exit(0);
        } catch (Exception e) {
            error(e.getMessage());
            System.exit(1);
        }
    }
}
