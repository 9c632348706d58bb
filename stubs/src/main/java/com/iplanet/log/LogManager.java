/*
 * Stand-in for the identity server's client SDK: writes records to named logs for a
 * signed-in user: one line each (time, user DN, message), appended to the file of the log's
 * name in the directory that the setting "com.iplanet.services.log.directory" names, else
 * written to stderr.
 */
package com.iplanet.log;

import com.iplanet.am.util.SystemProperties;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;

public class LogManager {

    private final String user;

    public LogManager(SSOToken token) throws SSOException {
        user = token.getPrincipal().getName();
    }

    /** Makes the log's file when logs go to a directory. */
    public void create(String logName) throws LogException {
        File f = file(logName);
        try {
            if (f != null) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
        } catch (IOException e) {
            throw new LogException("cannot create log " + logName, e);
        }
    }

    public void write(LogRecord record, String logName) throws LogException {
        String line = new Date() + " " + user + " " + record.getMessage();
        File f = file(logName);
        if (f == null) {
            System.err.println(logName + ": " + line);
            return;
        }
        synchronized (LogManager.class) {
            try {
                Writer w = new OutputStreamWriter(new FileOutputStream(f, true), "UTF-8");
                try {
                    w.write(line + System.getProperty("line.separator"));
                } finally {
                    w.close();
                }
            } catch (IOException e) {
                throw new LogException("cannot write log " + logName, e);
            }
        }
    }

    private static File file(String logName) {
        String dir = SystemProperties.get("com.iplanet.services.log.directory");
        return dir == null ? null : new File(dir, logName);
    }
}
