/*
 * Stand-in for the application server's command-line framework: a command with the name it
 * was called by, its options (--name value, or --name for a boolean option) and operands.
 * CLIMain creates it from the command line.
 */
package com.sun.enterprise.cli.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Command {

    private String name;
    private final Map<String, String> options = new HashMap<String, String>();
    private final List<String> operands = new ArrayList<String>();
    private Set<String> required;

    public abstract void runCommand() throws CommandException, CommandValidationException;

    public String getName() {
        return name;
    }

    /** The option's value; null when it was not given. */
    public String getOption(String optionName) {
        return options.get(optionName);
    }

    /** True when the boolean option was given (or given the value "true"). */
    public boolean getBooleanOption(String optionName) {
        return Boolean.parseBoolean(options.get(optionName));
    }

    /** The operands; null when there are none. */
    public String[] getOperandValues() {
        return operands.isEmpty() ? null : operands.toArray(new String[operands.size()]);
    }

    /** Checks that every required option of the command was given. */
    public boolean validateOptions() throws CommandValidationException {
        for (String option : required) {
            if (options.get(option) == null) {
                throw new CommandValidationException("Missing required option: --" + option);
            }
        }
        return true;
    }

    void init(String name, Map<String, String> options, List<String> operands, Set<String> required) {
        this.name = name;
        this.options.putAll(options);
        this.operands.addAll(operands);
        this.required = required;
    }
}
