package com.sun.portal.search.db;

/**
 * A key or a record read through a DbCursor.
 */
public class Datum {

    private byte[] data;

    public Datum() {
    }

    public byte[] get_data() {
        return data;
    }

    public void set_data(byte[] data) {
        this.data = data;
    }
}
