package com.sun.portal.test;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs a command-line program (a main class, or a script) in a process of its own, with the README's
 * class path, as a user runs it from the shell.
 */
public final class JavaProgram {

    public final int exitCode;
    public final String output;

    private JavaProgram(int exitCode, String output) {
        this.exitCode = exitCode;
        this.output = output;
    }

    /**
     * java -cp README's [jvmOptions] mainClass args; jvmOptions are the entries that start with "-D".
     */
    public static JavaProgram java(String mainClass, String... args) throws Exception {
        return exec(command(mainClass, args));
    }

    /**
     * Starts a program that runs until stopped (a server), as java does, and returns once a
     * line of its output starts with ready; fails with its output when it ends or hangs before
     * (a minute). It is stopped when the test JVM ends.
     */
    public static Process start(String ready, String mainClass, String... args) throws Exception {
        Process p = new ProcessBuilder(command(mainClass, args)).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        StringBuffer out = new StringBuffer();
        CountDownLatch started = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null;) {
                    out.append(line).append('\n');
                    if (line.startsWith(ready)) {
                        started.countDown();
                    }
                }
            } catch (IOException e) {
                // the program was stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
        long end = System.currentTimeMillis() + 60000;
        while (!started.await(1, TimeUnit.SECONDS)) {
            if (!p.isAlive() || System.currentTimeMillis() > end) {
                p.destroy();
                reader.join(1000);
                throw new IllegalStateException(mainClass + " did not start:\n" + out);
            }
        }
        return p;
    }

    /**
     * The README's class path for command lines: portal/target/classes, then the libraries the
     * build lists in portal/target/classpath.txt.
     */
    public static String readmeClassPath() throws Exception {
        return "portal/target/classes" + File.pathSeparator
            + new String(Files.readAllBytes(Paths.get("portal/target/classpath.txt")), "UTF-8").trim();
    }

    /** Runs a script (its path, then its arguments) as the shell does. */
    public static JavaProgram script(String... command) throws Exception {
        return exec(Arrays.asList(command));
    }

    private static List<String> command(String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        cmd.add("-cp");
        cmd.add(readmeClassPath());
        List<String> rest = new ArrayList<>();
        for (String a : args) {
            (a.startsWith("-D") && rest.isEmpty() ? cmd : rest).add(a);
        }
        cmd.add(mainClass);
        cmd.addAll(rest);
        return cmd;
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
