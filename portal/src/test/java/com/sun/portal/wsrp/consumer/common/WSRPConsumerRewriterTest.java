/*
 * Tests the consumer's rewriting of producer markup in two ways. The first test points the
 * consumer's "local" producer entity at the war's own WSDL and refreshes its stored service
 * description. It then sets doesUrlTemplateProcessing to false in the directory entry, signs a
 * user in and renders the RemoteShowTime channel in edit mode. The second test calls
 * WSRPConsumerRewriter directly with a portal URL, a cookie key and a namespace. The user is
 * signed out after each test.
 */
package com.sun.portal.wsrp.consumer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;
import com.sun.portal.test.PortalServer;
import com.sun.portal.wsrp.consumer.BrowserCookies;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;

/**
 * The consumer's rewriter: a portlet the consumer sends no URL templates (its description says it
 * does no template processing) writes wsrp_rewrite tokens, which reach the browser as the
 * channel's desktop URLs; then its rules for names, resource URLs and bad tokens.
 */
public class WSRPConsumerRewriterTest {

    /**
     * This directory attribute holds the entity's service description as XML text.
     */
    private static final String SD = "sunPortalWSRPProducerEntityServiceDescription";

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    @Test
    public void turnsProducerURLsIntoChannelURLs() throws Exception {
        String wsdl = PortalServer.url("/wsrp/wsdl/portal");
        BrowserCookies.onlyForTheBrowser();
        ProducerEntityManager pem = ProducerEntityManagerFactory.getInstance()
            .getProducerEntityManager("o=portal", ProducerEntityManagerFactory.getAdminToken());
        pem.setURL("local", new URL(wsdl));
        pem.updateServiceDescription("local");
        DirectoryEntry local = Directory.getInstance().find("ou=local,ou=WSRPConsumer,o=portal");
        // The edit is a plain string replace on the stored XML, and put makes the edited string
        // the attribute's only value.
        local.put(SD, Collections.singleton(local.getFirst(SD).replace(
            "<doesUrlTemplateProcessing>true<", "<doesUrlTemplateProcessing>false<")));

        assertNotNull(PortalServer.signIn("bob", "bob-secret"));
        String edit = PortalServer.get("/dt?provider=RemoteShowTime&wsrp-mode=wsrp:edit").body;
        // The expected action is the WSDL URL with its path removed, followed by /dt with the
        // provider, urlType blockingAction and mode wsrp:view, where the colon is percent-encoded
        // as %3A.
        assertTrue(edit, edit.contains("action=\"" + wsdl.replace("/wsrp/wsdl/portal", "")
            + "/dt?provider=RemoteShowTime&wsrp-urlType=blockingAction&wsrp-mode=wsrp%3Aview\""));
    }

    @Test
    public void rewritesNamesAndResourceURLsAndRefusesBadTokens() throws Exception {
        WSRPConsumerRewriter rewriter = new WSRPConsumerRewriter("http://p:8080/portal", "k1", "ns_");
        // Trace: the name wsrp_rewrite_f takes the namespace instead of its prefix and becomes
        // ns_f. The resource token becomes the resource proxy URL under the portal URL, carrying
        // the encoded target, wsrp_rewrite=false, the namespace, the encoded portal URL and
        // cookie_key=k1. The &amp; separators inside the token are read as plain &.
        assertEquals("<form name=\"ns_f\"><img src=\"http://p:8080/portal/wsrpconsumer/resourceproxy"
            + "?wsrp_url=http%3A%2F%2Fh%2Fa.gif&wsrp_rewrite=false&namespace=ns_"
            + "&portal_server_url=http%3A%2F%2Fp%3A8080%2Fportal&cookie_key=k1\">",
            rewriter.rewrite("<form name=\"wsrp_rewrite_f\"><img src=\"wsrp_rewrite?wsrp-urlType=resource"
                + "&amp;wsrp-url=http%3A%2F%2Fh%2Fa.gif&amp;wsrp-requiresRewrite=false/wsrp_rewrite\">", null));
        try {
            // The token opens with wsrp_rewrite? but never closes with /wsrp_rewrite, and the
            // message names that missing end.
            rewriter.rewrite("<a href=\"wsrp_rewrite?wsrp-urlType=render\">", null);
            fail("a token without its end");
        } catch (WSRPConsumerRewriterException e) {
            assertTrue(e.getMessage().contains("/wsrp_rewrite"));
        }
        try {
            // With null as the second argument there is no channel URL factory, so a render URL
            // cannot be built.
            rewriter.rewrite("<a href=\"wsrp_rewrite?wsrp-urlType=render/wsrp_rewrite\">", null);
            fail("a render URL without the channel's URL factory");
        } catch (WSRPConsumerRewriterException e) {
            assertTrue(e.getMessage().contains("render/blockingaction"));
        }
    }
}
