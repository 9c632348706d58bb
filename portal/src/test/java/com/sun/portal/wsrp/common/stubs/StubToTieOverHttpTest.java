/*
 * Starts Jetty on a free port with the JAX-RPC servlet, whose runtime descriptor in a temporary
 * web root maps /markup to the markup tie and EchoMarkup. The generated service's port is pointed
 * at that address and getMarkup is sent. The answer EchoMarkup builds travels back through tie and
 * stub, so the checks cover both the request fields the server read and the response fields the
 * client decoded.
 */
package com.sun.portal.wsrp.common.stubs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.xml.rpc.Stub;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

import com.sun.xml.rpc.server.http.JAXRPCServlet;

/**
 * The markup stub sends getMarkup over HTTP on localhost to the markup tie, which the JAX-RPC
 * servlet serves, and reads the tie's answer back.
 */
public class StubToTieOverHttpTest {

    /** The tie's target: answers with the portlet handle and mode it was asked for. */
    public static class EchoMarkup implements WSRP_v1_Markup_PortType {
        public MarkupResponse getMarkup(GetMarkup request) {
            // Echoes handle and mode: handle "weather" with mode "wsrp:view" gives "weather in
            // wsrp:view".
            String markup = request.getPortletContext().getPortletHandle() + " in " + request.getMarkupParams().getMode();
            // The session expires value of 300 must reach the client unchanged.
            return new MarkupResponse(new MarkupContext(null, "text/html", markup, null, null, null, null, null, null),
                new SessionContext("s-1", 300, null), null);
        }
        /**
         * The test never calls these operations; they return empty or null answers.
         */
        public ReturnAny initCookie(InitCookie request) { return new ReturnAny(); }
        public ReturnAny releaseSessions(ReleaseSessions request) { return new ReturnAny(); }
        public BlockingInteractionResponse performBlockingInteraction(PerformBlockingInteraction request) { return null; }
    }

    @Test
    public void getMarkupThroughTheTie() throws Exception {
        File root = Files.createTempDirectory("wsrp").toFile();
        new File(root, "WEB-INF").mkdir();
        // The servlet reads this descriptor from the context's resource base, so it is written
        // before the server starts. The class names come from getName, so they always name the
        // classes compiled here.
        Files.write(new File(root, "WEB-INF/jaxrpc-ri-runtime.xml").toPath(), (
            "<endpoints xmlns='http://java.sun.com/xml/ns/jax-rpc/ri/runtime' version='1.0'>"
            + "<endpoint name='markup' interface='" + WSRP_v1_Markup_PortType.class.getName() + "'"
            + " implementation='" + EchoMarkup.class.getName() + "'"
            + " tie='" + WSRP_v1_Markup_PortType_Tie.class.getName() + "'"
            + " port='{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService' urlpattern='/markup'/>"
            + "</endpoints>").getBytes("UTF-8"));
        // Port 0 picks a free port, which server.getURI reports once the server is running.
        Server server = new Server(0);
        ServletContextHandler context = new ServletContextHandler(server, "/wsrp");
        context.setResourceBase(root.getPath());
        context.addServlet(JAXRPCServlet.class, "/*");
        server.start();
        try {
            // The stub's address comes from the running server; the context /wsrp plus the
            // urlpattern /markup gives /wsrp/markup.
            WSRP_v1_Markup_PortType port = new WSRPService_Impl().getWSRPBaseService();
            ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY,
                "http://localhost:" + server.getURI().getPort() + "/wsrp/markup");
            MarkupParams params = new MarkupParams();
            params.setLocales(new String[] {"en"});
            params.setMimeTypes(new String[] {"text/html"});
            params.setMode("wsrp:view");
            params.setWindowState("wsrp:normal");
            // Only the handle and the mode matter to the echo; the other fields are null.
            MarkupResponse response = port.getMarkup(new GetMarkup(new RegistrationContext("reg-1", null, null),
                new PortletContext("weather", null, null), new RuntimeContext("wsrp:none", null, null, null, null, null),
                new UserContext("jdoe", null, null, null), params));
            assertEquals("weather in wsrp:view", response.getMarkupContext().getMarkupString());
            assertEquals(300, response.getSessionContext().getExpires());
        } finally {
            // Stops the server even when a check fails.
            server.stop();
        }
    }
}
