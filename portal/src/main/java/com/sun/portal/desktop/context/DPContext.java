package com.sun.portal.desktop.context;

import javax.servlet.http.HttpServletRequest;

/**
 * Where display-profile documents come from, by name, and when each was changed and last read
 * (milliseconds; -1 when not known).
 */
public interface DPContext {

    public void init(HttpServletRequest req);

    /** The document's XML; null when there is none. */
    public String getDPDocument(String name);

    /** Replaces the document's XML. */
    public void storeDPDocument(String name, String xml) throws java.io.IOException;

    public long getDPDocumentLastModified(String name);

    public long getDPDocumentLastRead(String name);
}
