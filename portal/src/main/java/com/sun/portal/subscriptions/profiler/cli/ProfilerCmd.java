/*
 * Parses the profiler's command line and carries out its two subcommands, which meet through a
 * marker file in the temporary directory. The constructor checks the arguments against
 * getCLIPParser's definitions and keeps the organization, plus the user pattern and settings path
 * for run. run then either creates the marker (stop), or clears it, signs in as the administrator,
 * queues the matching users and starts the worker threads. It polls for the marker until the
 * profilers end, then signals the notification queue and waits for the notifiers.
 */
package com.sun.portal.subscriptions.profiler.cli;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.util.AdminUtils;
import com.iplanet.am.util.Debug;
import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.config.util.CLIPException;
import com.sun.portal.desktop.dp.cli.CLIPParser;
import com.sun.portal.subscriptions.profiler.NotificationQueue;
import com.sun.portal.subscriptions.profiler.NotificationWorker;
import com.sun.portal.subscriptions.profiler.ProfilerException;
import com.sun.portal.subscriptions.profiler.ProfilerWorker;
import com.sun.portal.subscriptions.profiler.UserQueue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The profiler command:
 * <pre>
 * Profiler run -o organization [-u name] [-c settings]
 * Profiler stop -o organization
 * </pre>
 * run profiles the users of the organization (those named, '*' matching any text) who have the subscriptions
 * service and a mail address: ProfilerWorkers fetch the page of the setting profilerProvider for
 * each, NotificationWorkers mail it. Settings (a properties file, default
 * config/profiler.properties): profilerProvider (a URL with a query string), profilerFrom, the
 * javax.mail settings (mail.smtp.host, mail.smtp.port), profilerThreads and notifierThreads
 * (default 2 each). It signs in as the administrator. stop ends the run of the organization
 * after the users being profiled.
 */
public class ProfilerCmd {

    public static Debug debug = Debug.getInstance(Profiler.LOG_FILENAME);

    public static final String RUN = "run";
    public static final String STOP = "stop";

    private CLIPParser clipp;
    private String[] args;
    private String subCommand;
    private String organization;
    private String user;
    private String config;

    public static CLIPParser getCLIPParser() {
        CLIPParser.Option org = new CLIPParser.Option("organization", "o", CLIPParser.REGULAR, null,
            "DN of the organization whose users are profiled");
        CLIPParser.Option[] runOptions = {
            org,
            new CLIPParser.Option("user", "u", CLIPParser.REGULAR, "",
                "name of the users to profile, '*' matching any text (default: every user)"),
            new CLIPParser.Option("config", "c", CLIPParser.REGULAR, "config/profiler.properties",
                "the profiler's settings")
        };
        CLIPParser.SubCommand[] subCmds = {
            new CLIPParser.SubCommand(RUN, runOptions, 0, 0,
                "mails the users of the organization their subscriptions page", ""),
            new CLIPParser.SubCommand(STOP, new CLIPParser.Option[] {org}, 0, 0,
                "stops the run of the organization", "")
        };
        return new CLIPParser(Profiler.COMMANDNAME, subCmds, "Subscriptions profiler");
    }

    public ProfilerCmd(CLIPParser clipp, String[] args) throws ProfilerException {
        this.clipp = clipp;
        this.args = args;
        try {
            clipp.verifyArguments(args);
            // On a help request subCommand stays null, and run prints the help instead.
            if (clipp.needsHelp(args)) return;
            subCommand = clipp.getSubCommand(args);
            Map options = clipp.getOptions(args);
            // Each option value comes as an array, and only its first element is used.
            organization = ((String[]) options.get("organization"))[0];
            if (RUN.equals(subCommand)) {
                // For stop, user and config stay null, and run never reads them on that path.
                user = ((String[]) options.get("user"))[0];
                config = ((String[]) options.get("config"))[0];
            }
        } catch (CLIPException e) {
            throw new ProfilerException("Invalid arguments", e);
        }
    }

    /** The file whose creation stops the run of the organization. */
    static File stopFile(String organization) {
        // Lowercases the DN and turns each character outside a-z and 0-9 into an underscore:
        // "o=Sales,dc=example" gives profiler-o_sales_dc_example.stop. The run and stop processes
        // must share java.io.tmpdir for the stop to reach the run.
        return new File(System.getProperty("java.io.tmpdir"),
            "profiler-" + organization.toLowerCase().replaceAll("[^a-z0-9]", "_") + ".stop");
    }

    public void run() throws ProfilerException {
        if (subCommand == null) {
            System.out.println(clipp.getHelp(args));
            return;
        }
        File stop = stopFile(organization);
        try {
            if (STOP.equals(subCommand)) {
                // If the marker already exists, createNewFile returns false, and one marker
                // remains.
                stop.createNewFile();
                return;
            }
            // Removes a marker left by an earlier stop, which would otherwise end this run at its
            // first poll.
            stop.delete();
            Properties props = new Properties();
            // A relative settings path resolves against the working directory.
            FileInputStream in = new FileInputStream(config);
            try {
                props.load(in);
            } finally {
                in.close();
            }

            String adminDN = AdminUtils.getAdminDN();
            String adminPwd = new String(AdminUtils.getAdminPassword(), "UTF-8");
            SSOToken token = SSOTokenManager.getInstance().createSSOToken(new AuthPrincipal(adminDN), adminPwd);
            AMStoreConnection con = new AMStoreConnection(token);
            // level 2: the users anywhere below the organization
            Set users = con.getOrganization(organization).searchUsers((user.length() > 0) ? user : "*", 2);
            // The queue is filled before any worker starts; an empty -u pattern was turned into
            // "*" above.
            UserQueue uq = new UserQueue();
            for (Iterator it = users.iterator(); it.hasNext();) {
                uq.put(it.next());
            }
            NotificationQueue nq = new NotificationQueue();
            // A value that is not an integer throws NumberFormatException, which is reported as a
            // ProfilerException; zero starts no threads of that kind.
            Thread[] profilers = new Thread[Integer.parseInt(props.getProperty("profilerThreads", "2"))];
            Thread[] notifiers = new Thread[Integer.parseInt(props.getProperty("notifierThreads", "2"))];
            for (int i = 0; i < profilers.length; i++) {
                profilers[i] = new Thread(new ProfilerWorker(con, token, adminDN, adminPwd, uq, nq, props, props));
                profilers[i].start();
            }
            for (int i = 0; i < notifiers.length; i++) {
                notifiers[i] = new Thread(new NotificationWorker(con, uq, nq, props, props));
                notifiers[i].start();
            }
            for (int i = 0; i < profilers.length; i++) {
                // Polls every 500 ms while the profiler lives. delete succeeds only while the
                // marker exists, so each stop is acted on once. Clearing the queue lets each
                // profiler finish its current user and then get null.
                while (profilers[i].isAlive()) {
                    if (stop.delete()) {
                        debug.message("Profiler: stopped for " + organization);
                        uq.clear();
                    }
                    profilers[i].join(500);
                }
            }
            // Called only once every profiler thread has ended; the notifier joins below have no
            // timeout.
            nq.setStatus(false);
            for (int i = 0; i < notifiers.length; i++) {
                notifiers[i].join();
            }
            // Counts the users found, including any dropped by a stop.
            debug.message("Profiler: profiled " + users.size() + " users of " + organization);
        } catch (Exception e) {
            // Any failure, including I/O, sign-in, number parsing or an interrupted join, is
            // wrapped with the subcommand and the organization.
            throw new ProfilerException("Profiler " + subCommand + " failed for " + organization, e);
        }
    }
}
