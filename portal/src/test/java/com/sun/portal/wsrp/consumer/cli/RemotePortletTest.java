package com.sun.portal.wsrp.consumer.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import com.sun.portal.test.PortalServer;
import com.sun.portal.wsrp.consumer.BrowserCookies;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.impl.ProducerImpl;

/**
 * The war's consumer ("local", the RemoteShowTime channel) with the war's producer: wcadmin's
 * updates, run in the server's JVM (the directory stand-in keeps writes in memory), point it at
 * the producer, register and read the service description; the channel then shows the producer's
 * ShowTime portlet, whose edit form performs an action that changes the zone it shows.
 */
public class RemotePortletTest {

    static final String REGISTRATION = "<RegistrationData xmlns=\"urn:oasis:names:tc:wsrp:v1:types\">"
        + "<consumerName>%s</consumerName><consumerAgent>Portal.7.0</consumerAgent>"
        + "<methodGetSupported>false</methodGetSupported></RegistrationData>";

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    @Test
    public void registersReadsTheDescriptionShowsAndActsOnARemotePortlet() throws Exception {
        String wsdl = PortalServer.url("/wsrp/wsdl/portal");
        BrowserCookies.onlyForTheBrowser();
        File reg = File.createTempFile("registration", ".xml");
        Files.write(reg.toPath(), String.format(REGISTRATION, "test-portal").getBytes("UTF-8"));
        ProducerEntityManager pem = ProducerEntityManagerFactory.getInstance()
            .getProducerEntityManager("o=portal", ProducerEntityManagerFactory.getAdminToken());
        PEAUpdate update = new PEAUpdate();
        update.process(pem, "o=portal", "local", "url", wsdl, false);
        update.process(pem, "o=portal", "local", "registration", reg.getPath(), false);
        update.process(pem, "o=portal", "local", "service_description", null, false);
        assertEquals("test-portal", new ProducerImpl(null, null, ISConnection.getAdminToken(), "portal")
            .getRegistrationManager().getRegistrationRecord("portal-consumer").getConsumerName());

        assertNotNull(PortalServer.signIn("bob", "bob-secret"));
        String edit = PortalServer.get("/dt?provider=RemoteShowTime&wsrp-mode=wsrp:edit").body;
        String action = edit.substring(edit.indexOf("action=\"") + 8);
        action = action.substring(action.indexOf("/portal/") + 7, action.indexOf('"')).replace("&amp;", "&");
        assertTrue(action, action.startsWith("/dt?provider=RemoteShowTime&wsrp-urlType=blockingAction"));
        String view = PortalServer.post(action, "TIMEZONE=Asia%2FTokyo").body;
        assertTrue(view, view.contains("Time zone Asia/Tokyo:"));
        // A form whose content type names its charset is a form too, no upload.
        view = PortalServer.post(action, "application/x-www-form-urlencoded; charset=UTF-8",
            "TIMEZONE=Europe%2FParis", null).body;
        assertTrue(view, view.contains("Time zone Europe/Paris:"));
    }
}
