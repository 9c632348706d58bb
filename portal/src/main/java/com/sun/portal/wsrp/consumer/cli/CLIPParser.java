package com.sun.portal.wsrp.consumer.cli;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Command-line parser of wcadmin: options "-x" or "--long", each taking a value or not, and the
 * operands (the words that are not options).
 */
class CLIPParser {

    /** short and long names of an option, and whether it takes a value */
    private List options = new ArrayList();

    void addOption(String shortName, String longName, boolean hasValue) {
        options.add(new Object[] {shortName, longName, Boolean.valueOf(hasValue)});
    }

    /**
     * The options given (long name to value, "true" for one without a value) and, under the key
     * "", the List of operands.
     */
    Map parse(String[] args) throws PEAException {
        Map parsed = new HashMap();
        List operands = new ArrayList();
        for (int i = 0; i < args.length; i++) {
            if (!args[i].startsWith("-")) {
                operands.add(args[i]);
                continue;
            }
            Object[] option = find(args[i]);
            if (option == null) {
                throw new PEAException("errorUnknownOption", new Object[] {args[i]});
            }
            String value = "true";
            if (((Boolean) option[2]).booleanValue()) {
                if (i == args.length - 1) {
                    throw new PEAException("errorNoValue", new Object[] {args[i]});
                }
                value = args[++i];
            }
            parsed.put(option[1], value);
        }
        parsed.put("", operands);
        return parsed;
    }

    private Object[] find(String arg) {
        for (int i = 0; i < options.size(); i++) {
            Object[] option = (Object[]) options.get(i);
            if (arg.equals("-" + option[0]) || arg.equals("--" + option[1])) {
                return option;
            }
        }
        return null;
    }
}
