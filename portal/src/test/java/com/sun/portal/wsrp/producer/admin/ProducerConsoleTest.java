/*
 * Walks the producer console's pages over HTTP as the administrator, keeping only the body of the
 * last response. The submit helper checks the page's title, then posts the given fields prefixed
 * with that page name, along with the jato page session taken from the current body. The response
 * becomes the next page, so each call depends on the page the one before it left. At the end the
 * new producer's registration record is read directly to check its agent.
 */
package com.sun.portal.wsrp.producer.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

import com.sun.portal.test.PortalServer;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.impl.ProducerImpl;
import com.sun.portal.wsrp.producer.registration.RegistrationRecord;

/**
 * The producer's console pages through the module servlet, signed in as the administrator: the
 * new producer wizard makes a producer, whose consumer registrations tab then makes a consumer
 * registration. Each page carries its page session to the next.
 */
public class ProducerConsoleTest {

    /**
     * Both submit and session read this field, so the calls have to follow the console's page
     * order.
     */
    private String page;

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    @Test
    public void createsAProducerAndAConsumerRegistration() throws Exception {
        assertNotNull(PortalServer.signIn("amadmin", "portaladmin"));
        page = PortalServer.get("/wsrpproducer/ListProducers").body;
        submit("ListProducers", "NewButton=New");
        submit("NewProducer1", "Name=console1", "RegistrationRequired=false", "NextButton=Next");
        submit("NewProducerFinal", "FinishButton=Finish");
        // The producer list is a tiled view whose row index is not known in advance. The regex
        // finds the href field name of the row whose value is console1.
        Matcher tile = Pattern.compile("name=\"(ListProducers\\.ProducerTiledView\\[\\d+\\]\\.ProducerHref)\" value=\"console1\"")
            .matcher(page);
        assertTrue(page, tile.find());

        // Posting that href field together with the page session opens the producer's general tab.
        page = PortalServer.post("/wsrpproducer/ListProducers", tile.group(1) + "=console1&" + session()).body;
        submit("GeneralTab", "ConsumerRegistrationsTabHref=x");
        submit("ConsumerRegistrationsTab", "NewButton=New");
        submit("NewConsumerRegistration1", "Name=consumer1", "Status=Enabled", "ConsumerAgent=Agent.1.0",
               "MethodGetSupported=Unsupported", "NextButton=Next");
        submit("NewConsumerRegistrationFinal", "FinishButton=Finish");
        assertTrue(page, page.contains(">consumer1 (Enabled)</option>"));

        // Takes the first record, which is the one registration made through the console above.
        RegistrationRecord record = (RegistrationRecord) new ProducerImpl(null, null,
            ISConnection.getAdminToken(), "console1").getRegistrationManager()
            .getRegistrationRecords().iterator().next();
        assertEquals("Agent.1.0", record.getConsumerAgent());
    }

    /** Posts the fields of the page shown (its name a prefix of each) with its page session. */
    private void submit(String name, String... fields) throws Exception {
        assertTrue(page, page.contains("<title>" + name + "</title>"));
        StringBuilder form = new StringBuilder(session());
        for (String field : fields) {
            // The field is split at its first '=', so the value may itself contain '='; only the
            // value is URL-encoded. For example, "Name=console1" on page NewProducer1 becomes
            // NewProducer1.Name=console1.
            int eq = field.indexOf('=');
            form.append('&').append(name).append('.').append(field, 0, eq).append('=')
                .append(URLEncoder.encode(field.substring(eq + 1), "UTF-8"));
        }
        page = PortalServer.post("/wsrpproducer/" + name, form.toString()).body;
    }

    private String session() throws Exception {
        Matcher m = Pattern.compile("name=\"jato.pageSession\" value=\"([^\"]*)\"").matcher(page);
        // When the page has no page session field this returns an empty string, and the post goes
        // without one.
        return m.find() ? "jato.pageSession=" + URLEncoder.encode(m.group(1), "UTF-8") : "";
    }
}
