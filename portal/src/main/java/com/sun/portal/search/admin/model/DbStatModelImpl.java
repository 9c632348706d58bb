/*
 * Computes the database statistics once, in retrieve, and then serves them through a cursor.
 * retrieve fills three parallel lists: name, total RD count and a server-to-count map, in the
 * order DbManager gives the databases. setDatabase selects one index and copies that database's
 * server map into an array, which hasMoreServer, nextServerHref and nextServerRDCounter walk. For
 * each server, nextServerHref must come before nextServerRDCounter, since only the latter
 * advances. Getters called before retrieve find empty lists.
 */
package com.sun.portal.search.admin.model;

import com.iplanet.jato.model.DefaultModel;
import com.sun.portal.search.db.Datum;
import com.sun.portal.search.db.DbCursor;
import com.sun.portal.search.db.DbManager;
import com.sun.portal.search.db.RDMDb;
import com.sun.portal.search.db.SOIFDb;
import com.sun.portal.search.db.SToken;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DbStatModelImpl extends DefaultModel implements DbStatModel {

    private List names = new ArrayList();
    private List counts = new ArrayList();
    /** Per database: server to RD count, in server order. */
    private List servers = new ArrayList();
    /**
     * Index into names, counts and servers of the selected database; next is the position in
     * serverList.
     */
    private int db = 0;
    private Object[] serverList = new Object[0];
    private int next = 0;

    public void retrieve() throws Exception {
        SToken st = new SToken(null, true, false);
        String[] dbs = DbManager.getDbNames(st);
        for (int i = 0; i < dbs.length; i++) {
            RDMDb rdb = DbManager.getDb(st, dbs[i]);
            Map bySrv = new TreeMap();
            // Only SOIFDb back ends are walked record by record; any other back end gets an empty
            // server map but still a total from rdb.count.
            if (rdb instanceof SOIFDb) {
                DbCursor cursor = new DbCursor((SOIFDb) rdb, null, 0);
                Datum key = new Datum(), data = new Datum();
                // The cursor returns nonzero (DB_NOTFOUND) past the last record, which ends the
                // walk.
                while (cursor.get(key, data, RDMDb.DB_NEXT) == 0) {
                    String srv = server(new String(key.get_data(), "UTF-8"));
                    Integer n = (Integer) bySrv.get(srv);
                    bySrv.put(srv, new Integer((n == null) ? 1 : n.intValue() + 1));
                }
            }
            names.add(dbs[i]);
            // The total comes from rdb.count, not from the sum of the per-server counts.
            counts.add(Integer.toString(rdb.count(st, null)));
            servers.add(bySrv);
        }
    }

    private static String server(String url) {
        try {
            URL u = new URL(url);
            return u.getProtocol() + "://" + u.getHost() + ":" + ((u.getPort() < 0) ? u.getDefaultPort() : u.getPort());
        } catch (Exception e) {
            // A key that does not parse as a URL forms a group of its own, with the key as its
            // name.
            return url;
        }
    }

    public int nbDatabases() {
        return names.size();
    }

    public void setDatabase(int i) {
        db = i;
        resetServers();
    }

    public String getDatabaseName() {
        return (String) names.get(db);
    }

    public String getDatabaseRDCounter() {
        return (String) counts.get(db);
    }

    public int nbServers() {
        return ((Map) servers.get(db)).size();
    }

    public void resetServers() {
        // The entries come from a TreeMap, so servers are listed sorted by their string.
        serverList = ((Map) servers.get(db)).entrySet().toArray();
        next = 0;
    }

    public boolean hasMoreServer() {
        return next < serverList.length;
    }

    public String nextServerHref() {
        return (String) ((Map.Entry) serverList[next]).getKey();
    }

    /** The RD count of the server nextServerHref gave, and moves to the next server. */
    public String nextServerRDCounter() {
        return ((Map.Entry) serverList[next++]).getValue().toString();
    }
}
