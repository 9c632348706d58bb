package com.sun.portal.test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a command-line program (a main class, or a script) in a JVM of its own, with the tests'
 * class path, as a user runs it from the shell.
 */
public final class JavaProgram {

    public final int exitCode;
    public final String output;

    private JavaProgram(int exitCode, String output) {
        this.exitCode = exitCode;
        this.output = output;
    }

    /** java [jvmOptions] mainClass args; jvmOptions are the entries that start with "-D". */
    public static JavaProgram java(String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        List<String> rest = new ArrayList<>();
        for (String a : args) {
            (a.startsWith("-D") && rest.isEmpty() ? cmd : rest).add(a);
        }
        cmd.add(mainClass);
        cmd.addAll(rest);
        return exec(cmd);
    }

    /** The command as it is. */
    public static JavaProgram exec(String... command) throws Exception {
        return exec(Arrays.asList(command));
    }

    private static JavaProgram exec(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0;) {
                out.write(b, 0, n);
            }
        }
        return new JavaProgram(p.waitFor(), out.toString("UTF-8"));
    }
}
