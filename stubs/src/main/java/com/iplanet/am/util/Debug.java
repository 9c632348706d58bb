/*
 * Stand-in for the identity server's client SDK: a named debug log. Levels: 0 off, 1 error,
 * 2 warning, 3 message; the setting "com.iplanet.services.debug.level" gives the starting
 * level (a number or off/error/warning/message; default error). Lines go to the file of the
 * log's name in the directory that "com.iplanet.services.debug.directory" names, else to stderr.
 */
package com.iplanet.am.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Debug {

    private static final String[] LEVELS = {"off", "error", "warning", "message"};
    private static final Map<String, Debug> instances = new HashMap<String, Debug>();

    private final String name;
    private volatile int level;
    private PrintStream out;

    private Debug(String name) {
        this.name = name;
        String l = SystemProperties.get("com.iplanet.services.debug.level", "error");
        level = 1;
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i].equalsIgnoreCase(l) || String.valueOf(i).equals(l)) {
                level = i;
            }
        }
    }

    public static synchronized Debug getInstance(String name) {
        Debug d = instances.get(name);
        if (d == null) {
            d = new Debug(name);
            instances.put(name, d);
        }
        return d;
    }

    public void setDebug(int level) {
        this.level = level;
    }

    public int getState() {
        return level;
    }

    public boolean messageEnabled() {
        return level >= 3;
    }

    public boolean warningEnabled() {
        return level >= 2;
    }

    public void message(String msg) {
        message(msg, null);
    }

    public void message(String msg, Throwable t) {
        write(3, msg, t);
    }

    public void warning(String msg) {
        warning(msg, null);
    }

    public void warning(String msg, Throwable t) {
        write(2, msg, t);
    }

    public void error(String msg) {
        error(msg, null);
    }

    public void error(String msg, Throwable t) {
        write(1, msg, t);
    }

    private synchronized void write(int at, String msg, Throwable t) {
        if (level < at) {
            return;
        }
        if (out == null) {
            out = open();
        }
        out.println(new Date() + " " + name + " " + LEVELS[at] + ": " + msg);
        if (t != null) {
            t.printStackTrace(out);
        }
        out.flush();
    }

    private PrintStream open() {
        String dir = SystemProperties.get("com.iplanet.services.debug.directory");
        if (dir != null) {
            try {
                new File(dir).mkdirs();
                return new PrintStream(new FileOutputStream(new File(dir, name), true), true, "UTF-8");
            } catch (IOException e) {
                System.err.println("debug " + name + ": " + e + "; writing to stderr");
            }
        }
        return System.err;
    }
}
