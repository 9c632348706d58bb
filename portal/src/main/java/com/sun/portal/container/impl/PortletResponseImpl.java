/*
 * Collects everything a portlet produces in one render or action call in memory, so the container
 * can read it back afterwards instead of the portlet writing to the HTTP response. Render output
 * goes to a PrintWriter over a StringWriter and to a separate byte stream, and getContent joins
 * the two. Action calls only record the redirect, the requested mode and window state, and the
 * render parameters. Mode and state changes are checked against the originating request before
 * they are kept, and URLs, namespace, locale and encoding also come from that request.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.ChannelURLType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.portlet.ActionResponse;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.servlet.http.HttpServletResponse;

/**
 * A portlet's render or action response, kept for the container: the markup written (through the
 * writer or the output stream), the title and content type; or the redirect, the new mode and
 * window state and the render parameters of an action.
 */
public class PortletResponseImpl implements RenderResponse, ActionResponse {

    private PortletRequestImpl request;
    private HttpServletResponse http;
    /**
     * Writer text lands here; bytes from the output stream are kept apart in bytes and are only
     * decoded when getContent is called.
     */
    private StringWriter content = new StringWriter();
    private PrintWriter writer = new PrintWriter(content);
    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private String title;
    private String contentType;
    private String redirectLocation;
    private PortletMode newPortletMode;
    private WindowState newWindowState;
    /**
     * Maps each parameter name to a String array, the shape that setRenderParameters and both
     * setRenderParameter methods keep.
     */
    private Map renderParameters = new HashMap();

    public PortletResponseImpl(PortletRequestImpl request, HttpServletResponse http) {
        this.request = request;
        this.http = http;
    }

    public PortletRequestImpl getRequest() {
        return request;
    }

    public HttpServletResponse getHttpServletResponse() {
        return http;
    }

    /** The markup written, the writer's, then the output stream's. */
    public String getContent() {
        // Flushes first so characters still held by the PrintWriter reach the StringWriter before
        // it is read. The bytes are decoded with the request's encoding, and when the JVM does not
        // support that name the platform default charset is used instead.
        writer.flush();
        try {
            return content.toString() + bytes.toString(getCharacterEncoding());
        } catch (java.io.UnsupportedEncodingException e) {
            return content.toString() + bytes.toString();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getRedirectLocation() {
        return redirectLocation;
    }

    public PortletMode getNewPortletMode() {
        return newPortletMode;
    }

    public WindowState getNewWindowState() {
        return newWindowState;
    }

    public Map getRenderParameters() {
        return renderParameters;
    }

    // PortletResponse

    public void addProperty(String key, String value) {
    }

    public void setProperty(String key, String value) {
    }

    /** The consumer's URLs need no session ID: the URL as it is. */
    public String encodeURL(String path) {
        return path;
    }

    // RenderResponse

    public String getContentType() {
        return contentType;
    }

    public PortletURL createRenderURL() {
        return new PortletURLImpl(request, ChannelURLType.RENDER);
    }

    public PortletURL createActionURL() {
        return new PortletURLImpl(request, ChannelURLType.ACTION);
    }

    public String getNamespace() {
        return request.getNamespace();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentType(String type) {
        contentType = type;
    }

    public String getCharacterEncoding() {
        return request.getCharacterEncoding();
    }

    public PrintWriter getWriter() {
        return writer;
    }

    public Locale getLocale() {
        return request.getLocale();
    }

    public void setBufferSize(int size) {
    }

    public int getBufferSize() {
        return 0;
    }

    public void flushBuffer() {
        writer.flush();
    }

    public void resetBuffer() {
        // Flushing before clearing matters: otherwise characters pending in the PrintWriter would
        // surface in the content after the reset.
        writer.flush();
        content.getBuffer().setLength(0);
        bytes.reset();
    }

    public boolean isCommitted() {
        // Output is only buffered in memory here, so the response never counts as committed.
        return false;
    }

    public void reset() {
        resetBuffer();
    }

    public OutputStream getPortletOutputStream() {
        return bytes;
    }

    // ActionResponse

    public void setWindowState(WindowState state) throws WindowStateException {
        // The request decides what is allowed; on refusal the exception leaves the previously
        // stored state untouched.
        if (!request.isWindowStateAllowed(state)) {
            throw new WindowStateException("window state not allowed", state);
        }
        newWindowState = state;
    }

    public void setPortletMode(PortletMode mode) throws PortletModeException {
        if (!request.isPortletModeAllowed(mode)) {
            throw new PortletModeException("mode not allowed", mode);
        }
        newPortletMode = mode;
    }

    public void sendRedirect(String location) throws IOException {
        // Only records the location; the container reads it through getRedirectLocation.
        redirectLocation = location;
    }

    public void setRenderParameters(Map parameters) {
        // Replaces rather than merges, so earlier setRenderParameter calls are dropped. A plain
        // String value is wrapped, so {"page": "2"} becomes {"page": ["2"]}; arrays are stored as
        // given, and any other value type makes the cast throw ClassCastException.
        renderParameters = new HashMap();
        for (Iterator i = parameters.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            Object v = e.getValue();
            renderParameters.put(e.getKey(), v instanceof String[] ? v : new String[] {(String) v});
        }
    }

    public void setRenderParameter(String key, String value) {
        renderParameters.put(key, new String[] {value});
    }

    public void setRenderParameter(String key, String[] values) {
        renderParameters.put(key, values);
    }
}
