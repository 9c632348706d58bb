package com.sun.portal.search.rdmgr;

import com.sun.portal.search.db.DbManager;
import com.sun.portal.search.db.IndexedSOIFDb;
import com.sun.portal.search.db.RDMDb;
import com.sun.portal.search.db.RDMResultSet;
import com.sun.portal.search.db.SOIFDb;
import com.sun.portal.search.db.SToken;
import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;
import com.sun.portal.search.util.SearchConfig;
import com.sun.portal.search.util.String2Array;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The RD manager (run-cs-cli rdmgr): changes and searches one database of the instance.
 * <pre>
 * rdmgr [-c conf] [-y database | -T] [-i charset] [-m | -d | -G | -O | -Q query [-a attrs]] [-P] [-q] [file]
 * </pre>
 * Without an action the RDs of the SOIF file are stored; -m merges them into the stored ones,
 * -d deletes them, -G reindexes the database, -O optimizes it, -Q prints the URL (and the
 * attributes -a lists, comma-separated) of each hit. -c names search.conf (default
 * config/search.conf), -y the database (default: setting database-name, else "default"), -T the
 * taxonomy database (setting taxonomy-database-name, else "taxonomy"), -i the file's charset
 * (UTF-8). -P changes the RD store only and leaves the index until the next reindex; -q prints
 * nothing but errors. A database the root database lacks is created (an indexed SOIF database).
 * Exit status 1 on error, 2 on bad arguments.
 */
public class RDMgr {

    /** Store/update flag: leave the index alone. */
    static final int NO_INDEX = 0x10000000;

    public static void main(String[] args) {
        String conf = "config/search.conf", db = null, charset = "UTF-8", query = null, attrs = null, file = null;
        char action = 's';
        boolean taxonomy = false, quiet = false;
        int flags = 0;
        try {
            for (int i = 0; i < args.length; i++) {
                String a = args[i];
                if (a.equals("-c")) conf = args[++i];
                else if (a.equals("-y")) db = args[++i];
                else if (a.equals("-T")) taxonomy = true;
                else if (a.equals("-i")) charset = args[++i];
                else if (a.equals("-a")) attrs = args[++i];
                else if (a.equals("-Q")) { action = 'Q'; query = args[++i]; }
                else if (a.equals("-m") || a.equals("-d") || a.equals("-G") || a.equals("-O")) action = a.charAt(1);
                else if (a.equals("-P")) flags |= NO_INDEX;
                else if (a.equals("-q")) quiet = true;
                else if (!a.startsWith("-") && file == null) file = a;
                else throw new IllegalArgumentException("Unknown argument " + a);
            }
            if ("smd".indexOf(action) >= 0 && file == null) throw new IllegalArgumentException("No file");
        } catch (RuntimeException e) {
            System.err.println("rdmgr: " + e.getMessage());
            System.exit(2);
        }
        try {
            SearchConfig.init(conf);
            if (taxonomy) db = value("taxonomy-database-name", "taxonomy");
            else if (db == null) db = value("database-name", "default");
            SToken st = new SToken(null, true, false);
            RDMDb rdb = open(st, db);
            int n = 0;
            if (action == 'G') {
                ((IndexedSOIFDb) rdb).reindex(st, null);
                n = rdb.count(st, null);
            } else if (action == 'O') {
                rdb.optimize(st);
                n = rdb.count(st, null);
            } else if (action == 'Q') {
                Set view = (attrs == null) ? new HashSet() : new HashSet(Arrays.asList(String2Array.string2Array(attrs, ',')));
                RDMResultSet rs = rdb.search(st, query, -1, view, null, null);
                for (int i = 0; i < rs.getResultCount(); i++) {
                    System.out.print(rs.getResult(i, view, null));
                }
                n = rs.getResultCount();
            } else {
                SOIFInputStream in = new SOIFInputStream(file, charset);
                SOIF s;
                while ((s = in.readSOIF()) != null) {
                    if (action == 'm') rdb.update(st, s, null, flags, null);
                    else if (action == 'd') rdb.delete(st, s, null, flags, null);
                    else rdb.store(st, s, null, flags, null);
                    n++;
                }
                in.close();
                rdb.indexBatch(st);
            }
            rdb.close(st);
            if (!quiet) System.out.println("rdmgr: " + db + ": " + n + " RDs");
        } catch (Exception e) {
            System.err.println("rdmgr: " + db + ": " + e);
            System.exit(1);
        }
    }

    private static String value(String name, String dflt) {
        String v = SearchConfig.getValue(name);
        return (v == null) ? dflt : v;
    }

    /** The database, entered in the root database first when it is not there. */
    static RDMDb open(SToken st, String db) throws RDMException {
        try {
            DbManager.getRootDbEntry(st, db);
        } catch (RDMException e) {
            SOIFDb root = new SOIFDb();
            root.open(st, DbManager.getRootDir(), DbManager.ROOT_DB, RDMDb.WRITER, 0);
            try {
                SOIF entry = new SOIF("Database", db);
                entry.insert("class", IndexedSOIFDb.class.getName());
                root.store(st, entry, null, 0, null);
            } finally {
                root.close(st);
            }
        }
        return DbManager.getDb(st, db);
    }
}
