/*
 * Drives ShowTimePortlet on the Pluto page through PlutoPage: view output, an edit that stores a
 * time zone preference, and help text.
 */
package com.sun.portal.showtimeportlet;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.portal.test.PlutoPage;

/** ShowTimePortlet on the Pluto page: view, edit (a time zone preference) and help modes. */
public class ShowTimePortletTest {

    /**
     * The portlet's name on the page; every click and submit uses it to find this portlet's
     * window.
     */
    private static final String NAME = "ShowTimePortlet";

    @Test
    public void viewShowsTheTimeInTheChosenZone() throws Exception {
        String view = PlutoPage.portlet(PlutoPage.PAGE, NAME);
        // (?s) lets .* cross lines. The view must name a zone, then show text with four digits in
        // a row, such as a year.
        assertTrue(view, view.matches("(?s).*Time zone [^:<]+: [^<]*\\d{4}.*"));
    }

    @Test
    public void editStoresTheTimeZone() throws Exception {
        String edit = PlutoPage.click(PlutoPage.portlet(PlutoPage.PAGE, NAME), NAME, "edit");
        // The form submit returns the view, which now uses the chosen zone.
        String view = PlutoPage.submit(edit, NAME, "TIMEZONE", "Asia/Tokyo");
        assertTrue(view, view.contains("Time zone Asia/Tokyo:") && view.contains("JST"));
        // Loading the page again shows that the preference was kept.
        assertTrue(PlutoPage.portlet(PlutoPage.PAGE, NAME).contains("Time zone Asia/Tokyo:"));
    }

    @Test
    public void helpNamesTheEditMode() throws Exception {
        String help = PlutoPage.click(PlutoPage.portlet(PlutoPage.PAGE, NAME), NAME, "help");
        assertTrue(help, help.contains("time zone chosen in edit mode"));
    }
}
