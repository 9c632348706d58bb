/*
 * Gives the monitoring commands their run order: gearUp validates the options, connect signs in
 * with --adminuser, the password file's first line and --host and wraps the connection in a
 * CommandClient, and disconnect closes it again. In between, getObjectNamePattern and the two
 * regular-expression getters build the filters, throwError turns a server error into a
 * CommandException, and voteForContinue asks the user before each MBean. The CommandClient is
 * per-command state, null before connect and after disconnect.
 */
package com.sun.portal.admin.cli.commands.monitoring;

import com.sun.enterprise.cli.framework.CLILogger;
import com.sun.enterprise.cli.framework.CommandException;
import com.sun.enterprise.cli.framework.CommandValidationException;
import com.sun.portal.admin.cli.commands.AdminBaseCommand;
import com.sun.portal.admin.common.util.AdminClientUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Base of the monitoring commands: the monitoring MBeans of the admin server are in the domain
 * com.sun.portal.monitoring; the options --object-name (an object name pattern), or --type and
 * --name-properties ("key=value,..."), pick them; an operand (a regular expression) filters
 * their names or attributes.
 */
public abstract class MonitoringBaseCommand extends AdminBaseCommand {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * One reader of System.in, shared by every command in the JVM and made at the first prompt, so
     * input already buffered for one answer is kept for the next.
     */
    private static BufferedReader console;

    /**
     * Null until connect succeeds and again after disconnect.
     */
    private CommandClient commandClient;

    protected void gearUp() throws CommandException, CommandValidationException {
        if (!validateOptions()) {
            throw new CommandValidationException(getLocalizedString("error.psadmin.option.validation.failed"));
        }
    }

    protected void connect(boolean verbose) throws CommandException {
        if (verbose) {
            CLILogger.getInstance().printMessage(getMessage("monitoring.connecting", new Object[] {getHost()}));
        }
        // The password file is read before signing in; a read or sign-in failure is thrown as a
        // CommandException, and commandClient keeps its old value.
        commandClient = new CommandClient(getMBeanServerConnection(getUserId(), getPassword(), getHost()));
    }

    protected void disconnect(boolean verbose) {
        if (verbose) {
            CLILogger.getInstance().printMessage(getMessage("monitoring.disconnecting", new Object[] {getHost()}));
        }
        closeMBeanServerConnection();
        // Cleared so that getCommandClient returns null once the connection is closed.
        commandClient = null;
    }

    protected CommandClient getCommandClient() {
        return commandClient;
    }

    /** The object name pattern given, else the monitoring MBeans of that type and name properties. */
    protected ObjectName getObjectNamePattern(String objectName, String type, String nameProperties)
            throws CommandException {
        String pattern = objectName;
        if (pattern == null) {
            // E.g. type "JVM" and name properties "name=Memory" give
            // com.sun.portal.monitoring:type=JVM,name=Memory,*, and neither gives
            // com.sun.portal.monitoring:*; the trailing "*" lets MBeans with further keys match
            // too.
            pattern = AdminClientUtil.MONITORING_DOMAIN + ":" + (type == null ? "" : "type=" + type + ",")
                + (nameProperties == null ? "" : nameProperties + ",") + "*";
        }
        try {
            return new ObjectName(pattern);
        } catch (MalformedObjectNameException e) {
            throw new CommandException(getMessage("monitoring.error.object.name", new Object[] {pattern}), e);
        }
    }

    /** The regular expression names must match; all names without one. */
    protected Pattern getMBeanNamePattern(String regExp) throws CommandException {
        return compile(regExp);
    }

    protected Pattern getAttributeNamePattern(String regExp) throws CommandException {
        return compile(regExp);
    }

    private Pattern compile(String regExp) throws CommandException {
        try {
            // Without an expression, ".*" matches every name.
            return Pattern.compile(regExp == null ? ".*" : regExp);
        } catch (PatternSyntaxException e) {
            throw new CommandException(getMessage("monitoring.error.regexp", new Object[] {regExp}), e);
        }
    }

    protected String getMessage(String key, Object[] tokens) {
        return getLocalizedString(key, tokens);
    }

    protected void throwError(Exception e) throws CommandException {
        // The server error's message fills token {0}, and the error stays attached as the cause.
        throw new CommandException(getMessage("monitoring.error.server", new Object[] {e.getMessage()}), e);
    }

    /** Asks on the console whether to go on with that MBean. */
    protected boolean voteForContinue(ObjectName objectName) throws CommandException {
        CLILogger.getInstance().printMessage(getMessage("monitoring.continue", new Object[] {objectName}));
        try {
            if (console == null) {
                console = new BufferedReader(new InputStreamReader(System.in));
            }
            String answer = console.readLine();
            // Only an answer that starts with "y" or "Y" after trimming counts as yes; end of
            // input gives no.
            return answer != null && answer.trim().toLowerCase().startsWith("y");
        } catch (IOException e) {
            throw new CommandException(e.getMessage(), e);
        }
    }
}
