package com.sun.portal.config.tasks;

import com.sun.portal.config.context.DebugContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the output or the error stream of a child process line by line into the debug log, so
 * that the child never blocks on a full pipe.
 */
public class ProcessStreamReader extends Thread {

    private InputStream is = null;
    private Boolean isErrorStream = null;

    public ProcessStreamReader(InputStream is, Boolean isErrorStream) {
        this.is = is;
        this.isErrorStream = isErrorStream;
    }

    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = in.readLine()) != null) {
                if (isErrorStream.booleanValue()) {
                    DebugContext.error(line);
                } else {
                    DebugContext.message(line);
                }
            }
            in.close();
        } catch (IOException ex) {
            DebugContext.message("Child process stream closed: " + ex.getMessage());
        }
    }
}
