/*
 * Sends event data to one portlet window at a time through the page helper and checks the view
 * rendered after the event is handled. Each send starts from the page itself.
 */
package com.sun.portal.portlet.ipc1;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.portal.test.PlutoPage;

/** The IPC pair on the Pluto page: events sent to their windows reach handleEvent, then the view. */
public class IpcPortletsTest {

    private static String send(String name, String data) throws Exception {
        return PlutoPage.submit(PlutoPage.portlet(PlutoPage.PAGE, name), name, "eventData", data);
    }

    @Test
    public void showsThePricePageAboveOrUpTo500() throws Exception {
        // The boundary is exclusive: 501 is reported as above 500, while 500 itself falls into the
        // up-to case.
        String above = send("ipcportlet", "501");
        assertTrue(above, above.contains("Price 501: above 500"));
        String upTo = send("ipcportlet", "500");
        assertTrue(upTo, upTo.contains("Price 500: up to 500"));
    }

    @Test
    public void listsTheBooksOfTheKeyword() throws Exception {
        String list = send("listportlet", "java");
        assertTrue(list, list.contains("Books on java:") && list.contains("<li>Head First Java</li>")
            && list.contains("<li>Effective Java Programming Language Guide</li>"));
    }

    @Test
    public void listsNoBooksForAnUnknownKeyword() throws Exception {
        String list = send("listportlet", "Cobol");
        // An unknown keyword still renders the heading, followed by an empty list with no items.
        assertTrue(list, list.contains("<p>Books on Cobol:</p>\n<ul></ul>"));
    }
}
