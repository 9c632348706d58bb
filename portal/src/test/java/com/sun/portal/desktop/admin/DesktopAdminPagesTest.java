/*
 * Exercises the desktop admin pages over HTTP with an administrator session taken before each test
 * and ended after it. Each post goes to /dtadmin/ plus the page name. The form starts with
 * pageSession built from the page's state, such as the container path, and continues with the
 * page's fields and one button parameter that chooses the action. Results are checked in the
 * returned HTML: messages in the body, the property XML through ConsolePages.text, and list
 * options through ConsolePages.options.
 */
package com.sun.portal.desktop.admin;

import static com.sun.portal.test.ConsolePages.options;
import static com.sun.portal.test.ConsolePages.pageSession;
import static com.sun.portal.test.PortalServer.signIn;
import static com.sun.portal.test.ConsolePages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The desktop admin pages (/dtadmin) on the display profile of the war (containers MyFront
 * with Headlines and Bookmarks, MyTools with Notes), signed in as the administrator.
 */
public class DesktopAdminPagesTest {

    /**
     * The entry that every container list on these pages ends with, so each expected option list
     * ends with it too.
     */
    private static final String MARKER = BrowseContainerViewBean.END_MARKER;

    /**
     * The administrator's session from signIn, passed to every request these tests make.
     */
    private String admin;

    @Before
    public void signInAsAdministrator() throws Exception {
        admin = signIn("amadmin", "portaladmin");
    }

    @After
    public void signOut() {
        // Ends the session taken in the @Before method, so each test works with its own sign-in.
        PortalServer.signOut();
    }

    private PortalServer.Response post(String page, String form) throws Exception {
        // Posts the form to the named admin page under the administrator's session.
        return PortalServer.post("/dtadmin/" + page, form, admin);
    }

    @Test
    public void addsAPropertyOfEachTypeToAChannel() throws Exception {
        // Every field name below carries the AddProperty. prefix; this appends it for the first
        // field of each form.
        String session = pageSession("containerPath", "_root/MyFront/Bookmarks") + "&AddProperty.";
        // AddAnother keeps the add form open for another property. The later Finish returns the
        // channel's properties page, where all four additions are checked.
        assertTrue(post("AddProperty", session + "PropertyList=String&AddProperty.NameValue=color"
            + "&AddProperty.StringValue=blue&AddProperty.AddAnother=x").body.contains("color was added to Bookmarks."));
        post("AddProperty", session + "PropertyList=Integer&AddProperty.NameValue=rows&AddProperty.IntValue=12&AddProperty.AddAnother=x");
        post("AddProperty", session + "PropertyList=Boolean&AddProperty.NameValue=compact&AddProperty.BoolValue=true&AddProperty.AddAnother=x");
        // A collection added without a value shows up as an empty element.
        String properties = text(post("AddProperty", session + "PropertyList=Collection&AddProperty.NameValue=feeds&AddProperty.Finish=x"));
        assertTrue(properties, properties.contains("Properties of Bookmarks"));
        assertTrue(properties, properties.contains("<String name=\"color\" value=\"blue\"/>"));
        assertTrue(properties, properties.contains("<Integer name=\"rows\" value=\"12\"/>"));
        assertTrue(properties, properties.contains("<Boolean name=\"compact\" value=\"true\"/>"));
        assertTrue(properties, properties.contains("<Collection name=\"feeds\"/>"));
    }

    /** Into a collection; refused: no name, no integer, a name taken, a collection not there. */
    @Test
    public void addsPropertiesByTheRulesOfTheDisplayProfile() throws Exception {
        String session = pageSession("containerPath", "_root/MyFront") + "&AddProperty.";
        post("AddProperty", session + "PropertyList=Collection&AddProperty.NameValue=links&AddProperty.AddAnother=x");
        // collectionPath names a collection inside the container, with | separating the container
        // path from the collection name, so the next string property lands inside links.
        String inCollection = pageSession("containerPath", "_root/MyFront", "collectionPath", "_root/MyFront|links");
        String added = text(post("AddProperty", inCollection + "&AddProperty.PropertyList=String"
            + "&AddProperty.NameValue=home&AddProperty.StringValue=/portal&AddProperty.Finish=x"));
        assertTrue(added, added.contains("<Collection name=\"links\"><String name=\"home\" value=\"/portal\"/></Collection>"));

        // Each refusal is posted with AddAnother and is recognized by its message in the returned
        // page.
        assertTrue(post("AddProperty", session + "PropertyList=String&AddProperty.NameValue=&AddProperty.AddAnother=x")
            .body.contains("The property needs a name."));
        assertTrue(post("AddProperty", session + "PropertyList=Integer&AddProperty.NameValue=n&AddProperty.IntValue=ten&AddProperty.AddAnother=x")
            .body.contains("The value must be an integer."));
        // MyFront already has a property named title, so adding another one is refused.
        assertTrue(post("AddProperty", session + "PropertyList=String&AddProperty.NameValue=title&AddProperty.AddAnother=x")
            .body.contains("There is already a property named title"));
        String noCollection = pageSession("containerPath", "_root/MyFront", "collectionPath", "_root/MyFront|none");
        // A form with only the page session and no button is enough to report the missing
        // collection.
        assertTrue(post("AddProperty", noCollection).body.contains("There is no collection _root/MyFront|none"));
    }

    @Test
    public void browsesAContainer() throws Exception {
        // A get with no page session shows the root, whose rows 0 and 1 are MyFront and MyTools.
        PortalServer.Response root = PortalServer.get("/dtadmin/BrowseContainer", admin);
        assertTrue(root.body, root.body.contains("ContainerTiledView[0].ChannelName\">MyFront<"));
        assertTrue(root.body.contains("ContainerTiledView[1].ChannelName\">MyTools<"));

        // Open on row 0 of the container view opens MyFront.
        String front = post("BrowseContainer", pageSession() + "&BrowseContainer.ContainerTiledView[0].BrowseContainer=Open").body;
        assertTrue(front, front.contains("ChannelTiledView[0].ChannelName\">Headlines<"));
        assertTrue(front.contains("ChannelTiledView[1].ChannelName\">Bookmarks<"));
        // The existing list holds the channels in display order, followed by the marker.
        assertEquals(Arrays.asList("Headlines", "Bookmarks", MARKER), options(front, "BrowseContainer.ExistingList"));
    }

    @Test
    public void addsAndRemovesAChannel() throws Exception {
        String tools = pageSession("containerPath", "_root/MyTools");
        // The Add button on the container page leads to the page for adding a channel to that
        // container.
        assertTrue(post("BrowseContainer", tools + "&BrowseContainer.AddButton=Add").body.contains("Add a channel to MyTools"));

        // With isAddingContainer set to false, the new entry is a channel with the XMLProvider.
        String added = post("AddChannel", pageSession("containerPath", "_root/MyTools", "isAddingContainer", Boolean.FALSE)
            + "&AddChannel.NameValue=Clock&AddChannel.ProviderList=XMLProvider&AddChannel.AddButton=Add").body;
        assertTrue(added, added.contains("ChannelTiledView[1].ChannelName\">Clock<"));
        assertEquals(Arrays.asList("Notes", "Clock", MARKER), options(added, "BrowseContainer.AvailableList"));

        // The checkbox of row 1 names Clock, and Delete removes it from both the tiled view and
        // the available list.
        String removed = post("BrowseContainer", tools + "&BrowseContainer.ChannelTiledView[1].ChannelCheckBox=Clock"
            + "&BrowseContainer.DeleteButton=Delete").body;
        assertFalse(removed, removed.contains(">Clock<"));
        assertEquals(Arrays.asList("Notes", MARKER), options(removed, "BrowseContainer.AvailableList"));
    }

    @Test
    public void savesAndResetsTheChannelLists() throws Exception {
        String front = pageSession("containerPath", "_root/MyFront") + "&BrowseContainer.AvailableList=Headlines"
            + "&BrowseContainer.AvailableList=Bookmarks&BrowseContainer.AvailableList=" + MARKER;
        // Saves with all three entries selected, and the selected list comes back in the same
        // order.
        String saved = post("BrowseContainer", front + "&BrowseContainer.SelectedList=Headlines"
            + "&BrowseContainer.SelectedList=Bookmarks&BrowseContainer.SelectedList=" + MARKER + "&BrowseContainer.SaveButton=Save").body;
        assertEquals(Arrays.asList("Headlines", "Bookmarks", MARKER), options(saved, "BrowseContainer.SelectedList"));

        // Reset, posted with only the marker selected, brings the selected list back to Headlines,
        // Bookmarks and the marker.
        String reset = post("BrowseContainer", front + "&BrowseContainer.SelectedList=" + MARKER
            + "&BrowseContainer.ResetButton=Reset").body;
        assertEquals(Arrays.asList("Headlines", "Bookmarks", MARKER), options(reset, "BrowseContainer.SelectedList"));
    }

    @Test
    public void showsTheDesktopAttributesOfAUser() throws Exception {
        // The user is chosen by DN through the current-object entry of the page session.
        String page = PortalServer.get("/dtadmin/DesktopAdminUserProfile?"
            + pageSession("com-iplanet-am-admin-user-current-object", "uid=mary,ou=People,o=portal"), admin).body;
        // The desktop attributes keep a fixed index order: the default channel at 0 and the
        // desktop type at 2.
        assertTrue(page, page.contains("<label>Desktop type</label> <input type=\"text\" name=\"DesktopAdminUserProfile.DesktopAttributes[2].ccActionValue.values\" value=\"developer\""));
        assertTrue(page, page.contains("<label>Default channel</label> <input type=\"text\" name=\"DesktopAdminUserProfile.DesktopAttributes[0].ccActionValue.values\" value=\"MyFront\""));
        // This page does not show a field for the user's own display profile.
        assertFalse(page, page.contains("<label>Display profile of the user</label>"));
    }
}
