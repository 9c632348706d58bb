package com.sun.portal.sra.admin.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the directories of a listing.
 */
class DirectoryFilter implements FilenameFilter {

    public boolean accept(File dir, String name) {
        return new File(dir, name).isDirectory();
    }
}
