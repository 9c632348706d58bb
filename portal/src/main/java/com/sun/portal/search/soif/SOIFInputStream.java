package com.sun.portal.search.soif;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads SOIFs one after the other from a file, bytes or a stream.
 */
public class SOIFInputStream {

    private InputStream in;
    private String charset = "UTF-8";

    public SOIFInputStream(String filename) throws IOException {
        this(new FileInputStream(filename));
    }

    /** Reads a file whose values are in the charset (the value lengths count its bytes). */
    public SOIFInputStream(String filename, String charset) throws IOException {
        this(new FileInputStream(filename));
        this.charset = charset;
    }

    public SOIFInputStream(byte[] data) {
        this(new ByteArrayInputStream(data));
    }

    public SOIFInputStream(InputStream in) {
        this.in = new BufferedInputStream(in);
    }

    /** The next SOIF, or null at the end of the stream. */
    public SOIF readSOIF() throws IOException {
        int c;
        while ((c = in.read()) != '@') {
            if (c == -1) return null;
        }
        String head = readLine();
        int brace = head.indexOf('{');
        if (brace < 0) throw new IOException("Bad SOIF header: " + head);
        SOIF s = new SOIF(head.substring(0, brace).trim(), head.substring(brace + 1).trim());
        while (true) {
            String name = readUntil('{');
            if (name.trim().equals("}")) break;
            name = name.trim();
            int len = Integer.parseInt(readUntil('}').trim());
            if (in.read() != ':') throw new IOException("Bad SOIF attribute: " + name);
            in.read(); // the tab
            byte[] value = new byte[len];
            for (int n = 0; n < len;) {
                int r = in.read(value, n, len - n);
                if (r < 0) throw new IOException("Truncated SOIF value: " + name);
                n += r;
            }
            readLine();
            int index = 0;
            int dash = name.lastIndexOf('-');
            if (dash > 0 && name.substring(dash + 1).matches("[0-9]+")) {
                index = Integer.parseInt(name.substring(dash + 1));
                name = name.substring(0, dash);
            }
            s.insert(name, new String(value, charset), index);
        }
        return s;
    }

    /** Reads up to the character (or the closing brace of a record, which ends it). */
    private String readUntil(char stop) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != stop) {
            if (c == -1) throw new IOException("Truncated SOIF");
            if (c == '\n' && b.toString("UTF-8").trim().equals("}")) break;
            b.write(c);
        }
        return b.toString("UTF-8");
    }

    private String readLine() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != '\n' && c != -1) b.write(c);
        return b.toString("UTF-8");
    }

    public void close() throws IOException {
        in.close();
    }
}
