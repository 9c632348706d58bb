/*
 * Saves a profiler schedule on the subscriptions admin page and then deletes it. The changes are
 * checked in a crontab file in a temporary folder, which is reached through the crontab command
 * property that LinuxTask reads. The existing crontab line must stay in place through both steps.
 */
package com.sun.portal.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.search.SearchConsoleTest;
import com.sun.portal.subscriptions.admin.util.LinuxTask;
import com.sun.portal.test.PortalServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The subscriptions service page schedules the profiler's runs in the crontab (the crontab
 * stand-in of stubs/admin-tools, through the setting of LinuxTask) and removes them.
 */
public class SubscriptionsScheduleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String PAGE =
        "/subsadmin/SubscriptionsAdminService?ServiceName=SunPortalSubscriptionsService&Template=true&Location=o%3Dportal";

    @Test
    public void schedulesAndUnschedulesTheProfiler() throws Exception {
        // Begins with an unrelated entry so the test can show that saving and deleting leave it
        // alone.
        File crontab = new File(tmp.getRoot(), "crontab");
        Files.write(crontab.toPath(), "15 4 * * * /usr/bin/backup\n".getBytes("UTF-8"));
        // The value is the crontab script path, a space, then the file it edits. It is cleared in
        // finally so the setting does not leak into other tests.
        System.setProperty(LinuxTask.CRONTAB_PROPERTY,
            new File("stubs/admin-tools/crontab").getAbsolutePath() + " " + crontab);
        try {
            // Keeps only the name=value part of the session cookie.
            String admin = PortalServer.post("/login", "uid=amadmin&password=portaladmin")
                .connection.getHeaderField("Set-Cookie").split(";")[0];
            String page = PortalServer.get(PAGE, admin).body;
            String p = "SubscriptionsAdminService.StartProfiler.";
            // Resubmits the page's fields with a schedule of 02:30 on Monday and Thursday added.
            PortalServer.post("/subsadmin/SubscriptionsAdminService", SearchConsoleTest.form(page)
                + "&" + p + "HourList=2&" + p + "MinList=30&" + p + "MON=true&" + p + "THU=true"
                + "&SubscriptionsAdminService.btnSave=Save", admin);
            // The run-cs-cli path is resolved against the working directory.
            String root = new File("portal/target/search").getAbsolutePath();
            String scheduled = new String(Files.readAllBytes(crontab.toPath()), "UTF-8");
            // Monday and Thursday become cron days 1,4. The entry sits between marker lines after
            // the existing line.
            assertEquals("15 4 * * * /usr/bin/backup\n"
                + "# Subscriptions cron entries start here. Don't modify this section\n"
                + "# StartProfiler:o=portal\n"
                + "30 2 * * 1,4 " + root + "/run-cs-cli profiler run -o \"o=portal\"\n"
                + "# Subscriptions cron entries end here.\n", scheduled);

            page = PortalServer.get(PAGE, admin).body;
            // The reloaded page shows the saved days checked.
            assertTrue(page, page.contains("name=\"" + p + "THU\" value=\"true\" checked"));
            PortalServer.post("/subsadmin/SubscriptionsAdminService", SearchConsoleTest.form(page)
                + "&SubscriptionsAdminService.DeleteButton=Delete", admin);
            String removed = new String(Files.readAllBytes(crontab.toPath()), "UTF-8");
            // The whole marked block goes, and the earlier line stays first.
            assertFalse(removed, removed.contains("StartProfiler"));
            assertTrue(removed, removed.startsWith("15 4 * * * /usr/bin/backup\n"));
        } finally {
            System.clearProperty(LinuxTask.CRONTAB_PROPERTY);
        }
    }
}
