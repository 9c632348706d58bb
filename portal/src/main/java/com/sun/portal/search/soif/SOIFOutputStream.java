/*
 * Writes each SOIF's bytes, back to back with nothing added between them, through a buffer to a
 * file or stream; close() must be called, as it flushes what the buffer still holds.
 */
package com.sun.portal.search.soif;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes SOIFs in their text form to a file or a stream.
 */
public class SOIFOutputStream {

    private OutputStream out;

    public SOIFOutputStream(String filename) throws IOException {
        this(new FileOutputStream(filename));
    }

    public SOIFOutputStream(OutputStream out) {
        // Closing this buffer also closes the stream the caller passed in.
        this.out = new BufferedOutputStream(out);
    }

    public void write(SOIF s) throws IOException {
        out.write(s.toByteArray());
    }

    public void close() throws IOException {
        out.close();
    }
}
