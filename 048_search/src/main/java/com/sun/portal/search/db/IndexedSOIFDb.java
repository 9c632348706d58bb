/*
 * Combines the SOIF store inherited from SOIFDb with a separate NovaDb search index. Writes,
 * maintenance and lifecycle calls go to both sides, while searches and counts go to the index
 * alone. Two flag bits select the sides: when 0x20000000 is set the SOIF side is skipped (on store
 * and delete), and when 0x10000000 is set the index is skipped. A "__noreindex__" field keeps a
 * record out of the index for that call. reindex rebuilds the whole index by running a cursor over
 * the stored records.
 */
package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;

import java.util.Set;

public class IndexedSOIFDb extends SOIFDb implements RDMDb {
    /**
     * Index opened, closed, optimized and recovered together with the inherited store.
     */
    NovaDb searchdb = new NovaDb();

    public void store(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        // Tags the record with the token's virtual database before either side stores it.
        insoif = st.appendVirtualDBTag(insoif); 
        if ((flags & 0x20000000) == 0) super.store(st, insoif, view, flags, t);
        if ((flags & 0x10000000) == 0) {
            // A record carrying the marker skips the index, and the marker is removed from the
            // in-memory SOIF after the base store has already run.
            if (!insoif.contains("__noreindex__"))
                searchdb.store(st, insoif, view, flags, t);
            else insoif.remove("__noreindex__");
        }
    }

    public void delete(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        // The base delete takes no view argument.
        if ((flags & 0x20000000) == 0) super.delete(st, insoif, flags, t);
        if ((flags & 0x10000000) == 0) {
            // The top byte is split off as control bits. When 0x1000000 is set, the index entry is
            // rewritten through store with only the low 24 flag bits instead of being deleted.
            int pflags = flags & 0xff000000;
            flags = flags & 0x00ffffff;
            if ((pflags & 0x1000000) != 0) {
                if (!insoif.contains("__noreindex__"))
                    searchdb.store(st, insoif, view, flags, t);
            } else {
                // Otherwise the index entry is deleted with no view and zero flags.
                searchdb.delete(st, insoif, null, 0, t);
            }
        }
    }

    public void update(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        insoif = st.appendVirtualDBTag(insoif); 
        // Unlike store, update always writes the SOIF side, whatever bit 0x20000000 holds.
        super.update(st, insoif, view, flags, t);
        if ((flags & 0x10000000) == 0) {
            if (!insoif.contains("__noreindex__"))
                searchdb.store(st, insoif, view, flags, t);
            else insoif.remove("__noreindex__");
        }
    }

    public static void drop(SToken st, String rootdir, String dbname) throws RDMException {
        // Dropping is handled by PartitionedDb, not by the index instance.
        PartitionedDb.drop(st, rootdir, dbname);
    }

    public void optimize(SToken st) throws RDMException {
        super.optimize(st);
        searchdb.optimize(st);
    }

    public int purge(SToken st, RDMTransaction t) throws RDMException {
        // The index is purged before the base store, and the returned count comes only from the
        // base purge.
        searchdb.purge(st, t);
        return super.purge(st, t);
    }

    public void open(SToken st, String rootdir, String dbname, int rw, int mode) throws RDMException {
        super.open(st, rootdir, dbname, rw, mode);
        searchdb.open(st, rootdir, dbname, rw, mode);
    }

    public void close(SToken st) throws RDMException {
        super.close(st);
        searchdb.close(st);
    }

    public String getName() {
        return "Nova Search";
    }

    public RDMResultSet search(SToken st, String query, int numHits, Set view, String sortOrder, RDMTransaction t) throws RDMException {
        RDMResultSet rs = searchdb.search(st, query, numHits, view, sortOrder, t);
        // Resets the result set's database field to this wrapper instead of the NovaDb.
        rs.database = this;
        return rs;
    }

    public void store(SToken st, SOIFInputStream ss, Set view, int flags, RDMTransaction t) throws RDMException {
        try {
            SOIF s;
            while ((s = ss.readSOIF()) != null) store(st, s, view, flags, t);
        } catch (Exception e) {
            // Any read or store failure, including an RDMException, is wrapped again and ends the
            // loop at that record; records already handled stay handled.
            throw new RDMException(e);
        }
    }

    public void delete(SToken st, SOIFInputStream ss, Set view, int flags, RDMTransaction t) throws RDMException {
        try {
            SOIF s;
            while ((s = ss.readSOIF()) != null) delete(st, s, view, flags, t);
        } catch (Exception e) {
            throw new RDMException(e);
        }
    }

    public int count(SToken st, RDMTransaction t) throws RDMException {
        // The count is taken from the index, not from the SOIF store.
        return searchdb.count(st, t);
    }

    public void recover(SToken st, String dbhome, boolean fatal) throws RDMException {
        super.recover(st, dbhome, fatal);
        searchdb.recover(st, dbhome, fatal);
    }

    // Unique IndexedSOIFDb methods
    public void reindex(SToken st, RDMTransaction t) throws RDMException {
        // The whole index is emptied first and then refilled from the stored records.
        searchdb.purge(st, t);

        int flags = 0;
        DbCursor cursor = new DbCursor(this,t,flags);
        Datum key = new Datum();
        Datum data = new Datum();
        while (cursor.get(key, data, RDMDb.DB_NEXT) == 0) {
            // Keys ending in ".per" are skipped and never indexed.
            if (new String(key.get_data()).endsWith(".per")) continue;
            try {
                SOIF s = new SOIF(data.get_data());
                // Each record is fetched again by its URL, and only records whose virtual database
                // tag the token accepts are indexed.
                SOIF ms = fetch(st, s.getURL(), null, 0, t);
                if (st.validateVirtualDBTag(ms)) searchdb.store(st, ms, null, 0, t);
            } catch (Exception e) {
                throw new RDMException(e);
            }
        }
        // Finishes with an indexBatch call, since every rebuilt record went through
        // searchdb.store.
        searchdb.indexBatch(st);
    }

    public void setIndexBatchSize(SToken st, int n) throws RDMException {
        searchdb.setIndexBatchSize(st, n);
    }
    public void indexBatch(SToken st) throws RDMException {
        searchdb.indexBatch(st);
    }
}
