package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;
import com.sun.portal.search.soif.SOIFOutputStream;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The RD store: the RDs of one database, keyed by URL, in the SOIF file
 * &lt;rootdir&gt;/&lt;dbname&gt;.soif. Every call reads the file and every change rewrites it,
 * so the search server and the command-line tools can share a database.
 */
public class SOIFDb {

    /** Held by the thread of this process that holds the lock of a database (see lock). */
    private static final ReentrantLock changing = new ReentrantLock();

    protected File file;
    protected String dbname;

    protected String suffix() {
        return ".soif";
    }

    public void open(SToken st, String rootdir, String dbname, int rw, int mode) throws RDMException {
        this.dbname = dbname;
        file = new File(rootdir, dbname + suffix());
        if (!file.exists() && rw == RDMDb.WRITER) {
            FileLock lock = lock();
            try {
                if (!file.exists()) write(new LinkedHashMap());
            } finally {
                unlock(lock);
            }
        }
    }

    public void close(SToken st) throws RDMException {
    }

    /** Stores the RD in place of the one with its URL. */
    public synchronized void store(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        FileLock lock = lock();
        try {
            Map records = read();
            records.put(insoif.getURL(), insoif);
            write(records);
        } finally {
            unlock(lock);
        }
    }

    /**
     * Takes the lock that the processes sharing this database hold while changing it (read,
     * change, write); the threads of one process take it in turn.
     */
    FileLock lock() throws RDMException {
        changing.lock();
        FileLock lock = null;
        try {
            RandomAccessFile f = new RandomAccessFile(file.getPath() + ".lock", "rw");
            try {
                return lock = f.getChannel().lock();
            } finally {
                if (lock == null) f.close();
            }
        } catch (IOException e) {
            throw new RDMException("Cannot lock " + file, e);
        } finally {
            if (lock == null) changing.unlock();
        }
    }

    void unlock(FileLock lock) throws RDMException {
        try {
            lock.channel().close();
        } catch (IOException e) {
            throw new RDMException("Cannot unlock " + file, e);
        } finally {
            changing.unlock();
        }
    }

    /**
     * Sets the RD's attributes on the stored one with its URL (or stores it): the attributes the
     * stored RD has and insoif lacks are added to insoif, which then holds the whole RD.
     */
    public synchronized void update(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        FileLock lock = lock();
        try {
            Map records = read();
            SOIF old = (SOIF) records.get(insoif.getURL());
            if (old != null) {
                for (Iterator it = old.getAttributes().iterator(); it.hasNext();) {
                    String a = (String) it.next();
                    if (!insoif.contains(a)) {
                        for (int i = 0; i <= old.getAVPair(a).getMaxIndex(); i++) {
                            insoif.insert(old.getAVPair(a).getAttribute(), old.getValue(a, i), i);
                        }
                    }
                }
            }
            records.put(insoif.getURL(), insoif);
            write(records);
        } finally {
            unlock(lock);
        }
    }

    public synchronized void delete(SToken st, SOIF insoif, int flags, RDMTransaction t) throws RDMException {
        FileLock lock = lock();
        try {
            Map records = read();
            if (records.remove(insoif.getURL()) != null) write(records);
        } finally {
            unlock(lock);
        }
    }

    /** The RD with the URL, or null. */
    public SOIF fetch(SToken st, String url, Set view, int flags, RDMTransaction t) throws RDMException {
        return (SOIF) read().get(url);
    }

    /** Rewrites the file, RDs in URL order. */
    public synchronized void optimize(SToken st) throws RDMException {
        FileLock lock = lock();
        try {
            write(new java.util.TreeMap(read()));
        } finally {
            unlock(lock);
        }
    }

    /** Removes every RD; returns how many there were. */
    public synchronized int purge(SToken st, RDMTransaction t) throws RDMException {
        FileLock lock = lock();
        try {
            int n = read().size();
            write(new LinkedHashMap());
            return n;
        } finally {
            unlock(lock);
        }
    }

    /** Checks that the file reads; fatal: a file that does not is emptied. */
    public synchronized void recover(SToken st, String dbhome, boolean fatal) throws RDMException {
        FileLock lock = lock();
        try {
            read();
        } catch (RDMException e) {
            if (!fatal) throw e;
            write(new LinkedHashMap());
        } finally {
            unlock(lock);
        }
    }

    public int count(SToken st, RDMTransaction t) throws RDMException {
        return read().size();
    }

    /** The RDs by URL, in file order. */
    Map read() throws RDMException {
        Map records = new LinkedHashMap();
        if (!file.exists()) return records;
        try {
            SOIFInputStream in = new SOIFInputStream(file.getPath());
            try {
                SOIF s;
                while ((s = in.readSOIF()) != null) records.put(s.getURL(), s);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RDMException("Cannot read " + file, e);
        }
        return records;
    }

    void write(Map records) throws RDMException {
        File tmp = new File(file.getPath() + ".tmp");
        try {
            SOIFOutputStream out = new SOIFOutputStream(tmp.getPath());
            try {
                for (Iterator it = records.values().iterator(); it.hasNext();) {
                    out.write((SOIF) it.next());
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RDMException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) throw new RDMException("Cannot replace " + file);
    }
}
