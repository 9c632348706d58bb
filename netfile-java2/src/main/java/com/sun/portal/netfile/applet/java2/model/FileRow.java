package com.sun.portal.netfile.applet.java2.model;

/**
 * A file of a folder as the file view shows it: name, size in bytes and last change.
 */
public class FileRow {

    private String fileName;
    private Long size;
    private String lastModifiedDate;

    public FileRow(String fileName, Long size, String lastModifiedDate) {
        this.fileName = fileName;
        this.size = size;
        this.lastModifiedDate = lastModifiedDate;
    }

    /** A row from the server's listing line "F<tab>size<tab>date<tab>name". */
    public static FileRow parse(String line) {
        String[] f = line.split("\t", 4);
        return new FileRow(f[3], Long.valueOf(f[1]), f[2]);
    }

    public String getFileName() {
        return fileName;
    }

    public Long getSize() {
        return size;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }
}
