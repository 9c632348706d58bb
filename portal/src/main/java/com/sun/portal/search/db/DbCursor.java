package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

/**
 * Walks the records of a SOIF database as they were when the cursor was made: the key is the
 * RD's URL, the data its SOIF text.
 */
public class DbCursor {

    public static final int DB_NOTFOUND = -30990;

    private Iterator records;

    public DbCursor(SOIFDb db, RDMTransaction t, int flags) throws RDMException {
        records = db.read().values().iterator();
    }

    /** Fills key and data with the next record: 0, or DB_NOTFOUND past the last. */
    public int get(Datum key, Datum data, int op) throws RDMException {
        if (op != RDMDb.DB_NEXT || !records.hasNext()) return DB_NOTFOUND;
        SOIF s = (SOIF) records.next();
        try {
            key.set_data(s.getURL().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RDMException(e);
        }
        data.set_data(s.toByteArray());
        return 0;
    }
}
