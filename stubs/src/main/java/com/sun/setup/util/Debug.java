// Stand-in for the installer's setup debug log (a host program's class): named instances share one
// level, "error" or "message"; errors go to standard error, messages to standard output when enabled.
package com.sun.setup.util;

import java.util.HashMap;
import java.util.Map;

public class Debug {

    private static final Map<String, Debug> instances = new HashMap<String, Debug>();
    private static boolean messages = false;

    private final String name;

    private Debug(String name) {
        this.name = name;
    }

    public static synchronized Debug getInstance(String name) {
        Debug d = instances.get(name);
        if (d == null) {
            d = new Debug(name);
            instances.put(name, d);
        }
        return d;
    }

    public static void setDebug(String level) {
        messages = "message".equals(level);
    }

    public boolean messageEnabled() {
        return messages;
    }

    public void error(String msg) {
        System.err.println(name + ": " + msg);
    }

    public void message(String msg) {
        if (messages) {
            System.out.println(name + ": " + msg);
        }
    }
}
