/*
 * Adds a container channel through the add-channel model, which is built on an administrator
 * request, and checks the display profile document in memory. The newest Channel element carries
 * the given name and holds one nested Channels element.
 */
package com.sun.portal.desktop.admin.model;

import static org.junit.Assert.assertEquals;

import com.sun.portal.desktop.dp.xml.XMLDPRoot;
import com.sun.portal.netlet.admin.model.NetletModelsTest;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The add-channel model on the war's display profile, for the administrator; nothing is stored.
 */
public class DAAddChannelModelImplTest {

    @Test
    public void addsAContainerThatCanHoldChannels() throws Exception {
        DAAddChannelModelImpl model = new DAAddChannelModelImpl(NetletModelsTest.request(), "psDesktopAdmin", null);
        model.addChannel("Box", "JSPContainerProvider", true);
        NodeList channels = ((XMLDPRoot) model.dpRoot).getDocument().getElementsByTagName("Channel");
        // The test expects the added channel to be the last Channel element in document order.
        Element box = (Element) channels.item(channels.getLength() - 1);
        assertEquals("Box", box.getAttribute("name"));
        assertEquals(1, box.getElementsByTagName("Channels").getLength());
    }
}
