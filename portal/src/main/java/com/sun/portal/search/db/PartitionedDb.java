package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;

import java.io.File;

/**
 * A database kept in parts, one file each (&lt;name&gt;.soif for the RDs, &lt;name&gt;.nova for
 * the index), in the databases' directory.
 */
public class PartitionedDb {

    /** Removes every part of the database. */
    public static void drop(SToken st, String rootdir, String dbname) throws RDMException {
        File[] files = new File(rootdir).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String n = files[i].getName();
            if (n.startsWith(dbname + ".") && n.indexOf('.', dbname.length() + 1) < 0
                    && !files[i].delete()) {
                throw new RDMException("Cannot delete " + files[i]);
            }
        }
    }
}
