/*
 * Stand-in for the JSF user-interface component library: a file uploaded with a form (see
 * com.sun.web.ui.component.Upload).
 */
package com.sun.web.ui.model;

import java.io.IOException;
import java.io.InputStream;

public interface UploadedFile {

    /** The file's name on the client. */
    String getOriginalName();

    InputStream getInputStream() throws IOException;

    /** The file's length in bytes. */
    long getSize();
}
