/*
 * Stand-in for the application server's command-line framework: the launcher.
 *
 *   java com.sun.enterprise.cli.framework.CLIMain COMMAND [--option value | --flag]... [operand]...
 *
 * The commands are listed in the class-path resource CLIDescriptor.properties, one line each:
 *   COMMAND = command class | required options | boolean options
 * (options separated by spaces). A boolean option takes no value. Prints the command's output,
 * or the error on standard error; exit status 0, or 1 when the command failed.
 */
package com.sun.enterprise.cli.framework;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class CLIMain {

    public static final String DESCRIPTOR = "CLIDescriptor.properties";

    public static void main(String[] args) {
        System.exit(run(args));
    }

    /** Runs the command line; the exit status. */
    public static int run(String[] args) {
        try {
            if (args.length == 0) {
                throw new CommandValidationException("Usage: CLIMain COMMAND [--option value]... [operand]...");
            }
            Properties descriptor = new Properties();
            InputStream in = CLIMain.class.getClassLoader().getResourceAsStream(DESCRIPTOR);
            if (in != null) {
                descriptor.load(in);
                in.close();
            }
            String line = descriptor.getProperty(args[0]);
            if (line == null) {
                throw new CommandValidationException("Unknown command: " + args[0]);
            }
            String[] parts = (line + "| | ").split("\\|");
            Set<String> required = words(parts[1]);
            Set<String> flags = words(parts[2]);
            Map<String, String> options = new HashMap<String, String>();
            List<String> operands = new ArrayList<String>();
            for (int i = 1; i < args.length; i++) {
                if (args[i].startsWith("--") && operands.isEmpty()) {
                    String option = args[i].substring(2);
                    if (flags.contains(option)) {
                        options.put(option, "true");
                    } else if (i + 1 < args.length) {
                        options.put(option, args[++i]);
                    } else {
                        throw new CommandValidationException("Option --" + option + " needs a value");
                    }
                } else {
                    operands.add(args[i]);
                }
            }
            Command command = (Command) Class.forName(parts[0].trim()).getDeclaredConstructor().newInstance();
            command.init(args[0], options, operands, required);
            command.runCommand();
            return 0;
        } catch (CommandException e) {
            CLILogger.getInstance().printError(e.getMessage());
        } catch (CommandValidationException e) {
            CLILogger.getInstance().printError(e.getMessage());
        } catch (ReflectiveOperationException e) {
            CLILogger.getInstance().printError("Cannot create the command: " + e);
        } catch (java.io.IOException e) {
            CLILogger.getInstance().printError("Cannot read " + DESCRIPTOR + ": " + e);
        }
        return 1;
    }

    private static Set<String> words(String s) {
        Set<String> set = new HashSet<String>(Arrays.asList(s.trim().split("\\s+")));
        set.remove("");
        return set;
    }
}
