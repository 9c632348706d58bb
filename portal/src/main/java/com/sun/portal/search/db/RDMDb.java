package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.util.Set;

/**
 * A search database back end. DbManager creates one by the class name of its root-database entry
 * and opens it by name.
 */
public interface RDMDb {

    /** DbCursor.get: move to the next record. */
    public static final int DB_NEXT = 16;

    /** open: read and write. */
    public static final int WRITER = 1;

    public void open(SToken st, String rootdir, String dbname, int rw, int mode) throws RDMException;

    public void close(SToken st) throws RDMException;

    public String getName();

    public void store(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException;

    public void update(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException;

    public void delete(SToken st, SOIF s, Set view, int flags, RDMTransaction t) throws RDMException;

    public SOIF fetch(SToken st, String url, Set view, int flags, RDMTransaction t) throws RDMException;

    /** Runs the query; numHits &lt;= 0 asks for every hit. */
    public RDMResultSet search(SToken st, String query, int numHits, Set view, String sortOrder, RDMTransaction t) throws RDMException;

    public int count(SToken st, RDMTransaction t) throws RDMException;

    public int purge(SToken st, RDMTransaction t) throws RDMException;

    public void optimize(SToken st) throws RDMException;

    public void indexBatch(SToken st) throws RDMException;

    public void recover(SToken st, String dbhome, boolean fatal) throws RDMException;
}
