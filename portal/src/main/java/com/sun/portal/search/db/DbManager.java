package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.util.SearchConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The search server's databases. The root database ("root", in the directory the setting
 * database-root names) holds one entry a database, its URL the database's name: the attribute
 * "class" names its back end (default IndexedSOIFDb); the others are the back end's settings.
 */
public class DbManager {

    public static final String ROOT_DB = "root";

    private static Map dbs = new HashMap();

    public static String getRootDir() {
        return SearchConfig.getValue("database-root");
    }

    /** The root-database entry of the database. */
    public static SOIF getRootDbEntry(SToken st, String dbname) throws RDMException {
        SOIFDb root = new SOIFDb();
        root.open(st, getRootDir(), ROOT_DB, 0, 0);
        SOIF s = root.fetch(st, dbname, null, 0, null);
        if (s == null) throw new RDMException("No database " + dbname);
        return s;
    }

    /** The database, created by the class its entry names and opened on first use. */
    public static synchronized RDMDb getDb(SToken st, String dbname) throws RDMException {
        RDMDb db = (RDMDb) dbs.get(dbname);
        if (db == null) {
            String cls = getRootDbEntry(st, dbname).getValue("class");
            try {
                db = (RDMDb) Class.forName((cls == null) ? IndexedSOIFDb.class.getName() : cls)
                    .getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RDMException("Cannot create database " + dbname, e);
            }
            db.open(st, getRootDir(), dbname, RDMDb.WRITER, 0);
            dbs.put(dbname, db);
        }
        return db;
    }

    /** The names of the databases, root entries in order. */
    public static String[] getDbNames(SToken st) throws RDMException {
        SOIFDb root = new SOIFDb();
        root.open(st, getRootDir(), ROOT_DB, 0, 0);
        return (String[]) root.read().keySet().toArray(new String[0]);
    }
}
