/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.util;

/**
 * A string buffer without locking.
 */
public class NonSyncStringBuffer {
    private final StringBuilder buffer;

    public NonSyncStringBuffer(String text) {
        buffer = new StringBuilder(text);
    }

    public NonSyncStringBuffer append(Object value) {
        buffer.append(value);
        return this;
    }

    public NonSyncStringBuffer append(int value) {
        buffer.append(value);
        return this;
    }

    public int length() {
        return buffer.length();
    }

    public String toString() {
        return buffer.toString();
    }
}
