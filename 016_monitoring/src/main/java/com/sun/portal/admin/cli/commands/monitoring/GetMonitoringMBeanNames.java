/*
 * Implements a monitoring CLI command that lists the object names of MBeans matching an
 * object-name pattern, then filters them by a regular expression on each name's string form.
 * runCommand reads the options into CLIInput, connects, builds the list in getMBeanNames and
 * prints it, and disconnects in a finally block only once connect has returned.
 */
package com.sun.portal.admin.cli.commands.monitoring;

import com.sun.enterprise.cli.framework.CLILogger;
import com.sun.enterprise.cli.framework.CommandException;
import com.sun.enterprise.cli.framework.CommandValidationException;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class GetMonitoringMBeanNames extends MonitoringBaseCommand {
    /**
     * Holds the options, read once at construction. Only the first operand is used, as the
     * MBean-name regex, and it stays null when there are no operands.
     */
    private class CLIInput {
        public String nameProperties = null;
        public String objectName = null;
        public String type = null;
        public boolean verbose;
        public String mBeanNameRegExp = null;

        CLIInput() {
            nameProperties = getOption("name-properties");
            objectName = getOption("object-name");
            type = getOption("type");
            verbose = getBooleanOption("verbose");

            String[] operandValues = getOperandValues();

            if (operandValues != null) {
                mBeanNameRegExp = operandValues[0];
            }
        }
    }

    /**
     * Queries the server with the object-name pattern, then keeps only the names whose toString
     * matches the regex in full, one name per line.
     */
    private String getMBeanNames(CLIInput cliInput)
        throws CommandException {
        StringBuffer sb = new StringBuffer();
        ObjectName onPattern = getObjectNamePattern(cliInput.objectName,
						    cliInput.type,
						    cliInput.nameProperties);
	Pattern mBeanNamePattern = getMBeanNamePattern(cliInput.mBeanNameRegExp);

        if (cliInput.verbose) {
            CLILogger.getInstance().printMessage(getMessage("monitoring.querying.mbean.object.names.with.pattern", new Object[] {onPattern}));
            CLILogger.getInstance().printMessage(getMessage("monitoring.filtering.mbean.object.names.with.pattern", new Object[] {mBeanNamePattern}));
	}

	Set objectNames = null;

	try {
	    objectNames = getCommandClient().queryNames(onPattern, null);
	} catch (ReflectionException re) {
            throwError(re);
	} catch (IOException ioe) {
            throwError(ioe);
	} catch (InstanceNotFoundException infe) {
            throwError(infe);
	} catch (MBeanException mbe) {
            throwError(mbe);
	}

	// An empty query gives a localized message; but when names are found and none match the regex,
	// the result is an empty string.
	if (objectNames.isEmpty()) {
	    sb.append(getMessage("monitoring.no.mbeans.found", null));
	} else {
	    Iterator iterator = objectNames.iterator();

	    while (iterator.hasNext()) {
		ObjectName on = (ObjectName) iterator.next();
		Matcher matcher = mBeanNamePattern.matcher(on.toString());

		if (matcher.matches()) {
		    // Puts a separator before every kept name except the first.
		    if (sb.length() != 0) {
			sb.append(LINE_SEPARATOR);
		    }

		    sb.append(on);
		}
	    }
	}

        return sb.toString();
    }

    /**
     * Echoes the raw option values in verbose mode only, before connecting.
     */
    private void printCLIInput(CLIInput cliInput) {
        if (cliInput.verbose) {
            CLILogger.getInstance().printMessage(getMessage("monitoring.mbean.object.name.pattern", new Object[] {cliInput.objectName}));
            CLILogger.getInstance().printMessage(getMessage("monitoring.mbean.type", new Object[] {cliInput.type}));
            CLILogger.getInstance().printMessage(getMessage("monitoring.mbean.name.properties", new Object[] {cliInput.nameProperties}));
            CLILogger.getInstance().printMessage(getMessage("monitoring.mbean.name.regexp", new Object[] {cliInput.mBeanNameRegExp}));
        }
    }

    /**
     * connected is set only after connect returns, so the finally block disconnects just an
     * established connection, and cliInput is always set by then.
     */
    public void runCommand()
        throws CommandValidationException, CommandException {
        CLIInput cliInput = null;
        Boolean connected = Boolean.FALSE;

        try {
	    gearUp();
            cliInput = new CLIInput();
            printCLIInput(cliInput);
            connect(cliInput.verbose);
            connected = Boolean.valueOf(true);
            String output = getMBeanNames(cliInput);
            CLILogger.getInstance().printMessage(output);
        } finally {
            if (connected.booleanValue()) {
                disconnect(cliInput.verbose);
            }
        }
    }
}
