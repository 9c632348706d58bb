package com.sun.portal.admin.cli.commands;

import com.sun.enterprise.cli.framework.Command;
import com.sun.enterprise.cli.framework.CommandException;
import com.sun.portal.admin.common.util.AdminClientUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;

/**
 * Base of the admin commands (psadmin): the options every command takes (--adminuser, the
 * directory user that signs in to the admin server; --passwordfile, a file whose first line is
 * that user's password; --host, default localhost; --domain, default defaultDomain), the
 * connection to the admin server, and the messages of the bundle PSAdminMessages.
 */
public abstract class AdminBaseCommand extends Command {

    public static final String OPT_ADMIN_USER = "adminuser";
    public static final String OPT_PASSWORD_FILE = "passwordfile";
    public static final String OPT_HOST = "host";
    public static final String OPT_DOMAIN = "domain";
    public static final String DEFAULT_DOMAIN = "defaultDomain";

    private static final ResourceBundle messages =
        ResourceBundle.getBundle("com.sun.portal.admin.cli.commands.PSAdminMessages");

    protected Logger logger = Logger.getLogger(getClass().getName());

    private JMXConnector connector;

    public String getUserId() {
        return getOption(OPT_ADMIN_USER);
    }

    public String getPassword() throws CommandException {
        String file = getOption(OPT_PASSWORD_FILE);
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                String password = in.readLine();
                return password == null ? "" : password;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new CommandException(getLocalizedString("error.psadmin.password.file", new Object[] {file}), e);
        }
    }

    public String getHost() {
        String host = getOption(OPT_HOST);
        return host == null ? "localhost" : host;
    }

    public String getDomainId() {
        String domain = getOption(OPT_DOMAIN);
        return domain == null ? DEFAULT_DOMAIN : domain;
    }

    /** Signs in to the admin server; the connection stays open until closeMBeanServerConnection. */
    public MBeanServerConnection getMBeanServerConnection(String user, String password, String host)
            throws CommandException {
        try {
            connector = AdminClientUtil.connect(host, user, password);
            return connector.getMBeanServerConnection();
        } catch (IOException e) {
            throw new CommandException(getLocalizedString("error.psadmin.connect", new Object[] {host}), e);
        } catch (SecurityException e) {
            throw new CommandException(getLocalizedString("error.psadmin.signin", new Object[] {user}), e);
        }
    }

    /** Closes the connection opened last. */
    public void closeMBeanServerConnection() {
        if (connector != null) {
            try {
                connector.close();
            } catch (IOException e) {
                // the server is gone: nothing left to close
            }
            connector = null;
        }
    }

    public String getLocalizedString(String key) {
        return getLocalizedString(key, null);
    }

    /** The message of that key with its {0}, {1}, ... filled in; the key itself when there is none. */
    public String getLocalizedString(String key, Object[] tokens) {
        String message;
        try {
            message = messages.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
        return tokens == null ? message : MessageFormat.format(message, tokens);
    }
}
