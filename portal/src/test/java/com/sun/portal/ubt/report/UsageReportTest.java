/*
 * Feeds usage-tracking lines through a MinerCollection into several miners at once and compares
 * each miner's collected maps by their string forms. The first test reads a log resource from the
 * test class path. It then turns the portlet miner into a PortletDataSource table and a table of
 * contents. The second test parses inline CSV to show which lines the miners drop. Because the
 * comparisons use toString, they also fix the order in which the keys come out.
 */
package com.sun.portal.ubt.report;

import static org.junit.Assert.assertEquals;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.file.derived.PortletDataSource;
import com.sun.portal.ubt.report.data.file.parser.CSVParser;
import com.sun.portal.ubt.report.data.file.raw.ChannelRenderMiner;
import com.sun.portal.ubt.report.data.file.raw.ChannelWiseActionsMiner;
import com.sun.portal.ubt.report.data.file.raw.ContainerRenderMiner;
import com.sun.portal.ubt.report.data.file.raw.ContainerWiseActionsMiner;
import com.sun.portal.ubt.report.data.file.raw.ExternalLinkAccessMiner;
import com.sun.portal.ubt.report.data.file.raw.PortletActionsMiner;
import com.sun.portal.ubt.report.view.toc.PortletRenderToc;
import com.sun.portal.ubt.report.view.toc.TOCBean;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 060: a usage-tracking log of ours (ubt/usage.log) mined into the report's tables.
 */
public class UsageReportTest {

    @Test
    public void mineAUsageLogIntoTheReportTables() throws Exception {
        // All miners are registered before mine is called; ExternalLinkAccessMiner is added
        // without a local variable, so its results are never checked.
        MinerCollection miners = new MinerCollection();
        ChannelRenderMiner renders = new ChannelRenderMiner();
        ChannelWiseActionsMiner actions = new ChannelWiseActionsMiner();
        ContainerWiseActionsMiner customizations = new ContainerWiseActionsMiner();
        PortletActionsMiner portlets = new PortletActionsMiner();
        miners.add(renders);
        miners.add(actions);
        miners.add(customizations);
        miners.add(portlets);
        miners.add(new ExternalLinkAccessMiner());
        miners.mine(new CSVParser(new InputStreamReader(
            getClass().getClassLoader().getResourceAsStream("ubt/usage.log"), "UTF-8")));

        // Render counts nest container, then channel, then user; action counts nest container,
        // then channel, then action name.
        assertEquals("{MyFrontPage={NewsList={alice=1}}}", renders.getData().toString());
        assertEquals("{MyFrontPage={NewsList={maximize=2}}}", actions.getData().toString());
        // Customization results are keyed first by Intentions or Successful, then by container
        // with a count.
        assertEquals("{Intentions={MyFrontPage=1}, Successful={MyFrontPage=1}}", customizations.getData().toString());

        PortletDataSource table = new PortletDataSource(portlets);
        // Each row is portlet, user, count; here a portlet with two users gives two rows.
        assertEquals("[[InvoicePortlet, alice, 1], [ShowTimePortlet, alice, 2], [ShowTimePortlet, bob, 1]]",
            Arrays.deepToString(table.getData()));
        List<String> toc = new ArrayList<String>();
        // getToc gives untyped entries, hence the casts; each entry becomes its heading level and
        // text, with level 0 for a section and 1 for an entry under it.
        for (Object entry : new PortletRenderToc(table).getToc()) {
            toc.add(((TOCBean) entry).getHeadingType() + " " + ((TOCBean) entry).getHeadingText());
        }
        assertEquals(Arrays.asList("0 Portlet-wise render details", "1 InvoicePortlet", "1 ShowTimePortlet",
            "0 Summary", "1 Portlet Popularity"), toc);
    }

    @Test
    public void skipsLinesWithoutAnEventOrAUser() throws Exception {
        MinerCollection miners = new MinerCollection();
        ContainerRenderMiner containers = new ContainerRenderMiner();
        ChannelRenderMiner renders = new ChannelRenderMiner();
        PortletActionsMiner portlets = new PortletActionsMiner();
        miners.add(containers);
        miners.add(renders);
        miners.add(portlets);
        // Fields are comma-separated, with the event second and the user third; the first line has
        // no event and the second has no user.
        miners.mine(new CSVParser(new StringReader(
            "2024-03-01 09:00:00,,alice,desktop,,MyFrontPage,content,,,,\n"
            + "2024-03-01 09:01:00,PORTLET_ACTION,,portlet,,,,,,ShowTimePortlet,\n"
            + "2024-03-01 09:02:00,PROVIDER_RENDER,alice,desktop,,MyFrontPage,content,,,,\n"
            + "2024-03-01 09:03:00,PORTLET_ACTION,bob,portlet,,,,,,ShowTimePortlet,\n")));

        // Only the third line, with both an event and a user, is recorded, keyed by container with
        // its timestamp.
        assertEquals("{MyFrontPage=[2024-03-01 09:02:00]}", containers.getData().toString());
        assertEquals("{}", renders.getData().toString());
        // Of the two PORTLET_ACTION lines, only the one with a user is kept.
        assertEquals("{ShowTimePortlet={bob=[2024-03-01 09:03:00]}}", portlets.getData().toString());
    }
}
