/*
 * Presents a JDBC database as a read-only search source. open reads the driver, URL, credentials
 * and query pattern from the root database entry and connects. search places the client's text
 * into the pattern with MessageFormat, runs it, and copies the rows into a JDBCResultSet. The
 * write, fetch and maintenance methods throw RDMException. conn must be open before search or
 * close, and each search replaces stmt.
 */
package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Set;

public class JDBCDb implements RDMDb {

    /**
     * One connection per instance, created in open and shared by every search.
     */
    Connection conn = null;
    Statement stmt = null;
    String database;
    String queryPattern;
    public JDBCDb() {
    }

    public void store(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JDBCDb.store(): not implemented");
    }

    public int purge(SToken st, RDMTransaction t) throws RDMException {
        throw new RDMException("JDBCDb.purge(): not implemented");
    }

    public void open(SToken st, String rootdir, String dbname, int rw, int mode) throws RDMException {
        this.database = dbname;
        SOIF dbsoif = DbManager.getRootDbEntry(st, dbname);
        String driver = dbsoif.getValue("driver");
        String dburl = dbsoif.getValue("databaseurl");
        String dbusr = dbsoif.getValue("username");
        String dbpwd = dbsoif.getValue("password");
        queryPattern = dbsoif.getValue("querypattern");
        try {
            // Loading and instantiating the driver class lets it register with DriverManager
            // before the connection is requested.
            Class.forName(driver).newInstance();
            conn = DriverManager.getConnection(dburl, dbusr, dbpwd);
        } catch (Exception e) {
            throw new RDMException("JDBCDb.open(): Failed to open jdbc connection", e);
        }
    }

    public void close(SToken st) throws RDMException {
        try {
            conn.close();
        } catch (Exception e) {
            throw new RDMException("JDBCDb.close(): Error during close()", e);
        }
    }

    public String getName() {
        return "JDBC Search";
    }

    public RDMResultSet search(SToken st, String queryString, int numHits, Set view, String sortOrder, RDMTransaction t) throws RDMException {
        ResultSet srs;
        DatabaseMetaData dmd;

        String query = null;
        // Both branches double each single quote in the client text, so O'Neil goes into a quoted
        // SQL literal in the pattern as O''Neil.
        if (isSQLQuery(queryString)) {
            // The query given by the client appears to be a SQL query; it is still inserted into the query pattern as text.
            query = getSQLQuery(new Object[] { queryString.replaceAll("'", "''") }, this.queryPattern);
        } else {
            // The query given by the client is a simple string and inserted into the query pattern.
            Object[] arguments = { queryString.replaceAll("'", "''") };
            query = getSQLQuery(arguments, this.queryPattern);
        }

        try {
            srs = jdbcSearch(query, numHits, view);
            // The metadata supplies the URL that JDBCResultSet uses to name each row's SOIF.
            dmd = conn.getMetaData();
        } catch (Exception e) {
            throw new RDMException(e);
        }

        JDBCResultSet js = new JDBCResultSet(st, this, query, t);
        try {
            // Every row is read here, before the finally block closes the statement and with it
            // the result set.
            js.setJDBCSearchResult(srs, dmd);
        } finally {
            // The hits are copied out, so the statement and its result set are released here.
            try {
                // An exception thrown here replaces any exception from the copy above.
                srs.getStatement().close();
            } catch (Exception e) {
                throw new RDMException(e);
            }
        }

        return js;
    }

    /**
     * Creates a new Statement on every call and keeps it in the stmt field; any failure is
     * returned as an RDMException.
     */
    ResultSet jdbcSearch(String query, int numHits, Set view) throws Exception {
        ResultSet rs = null;
        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
        } catch (Exception e) {
            throw new RDMException(e);
        }
        return rs;
    }

    /**
     * MessageFormat treats ' as a quoting character, so a pattern that contains one is escaped
     * first. For example, "name = '{0}'" becomes "name = ''{0}''", which formats to "name = 'x'"
     * with {0} still substituted; unescaped, '{0}' would print as the literal text {0}.
     */
    private String getSQLQuery(Object[] arguments, String pattern) {

        boolean singlequote = false;
        if (pattern.indexOf("'") != -1) singlequote = true;
        String query;
        // The single quote character is used for escaping characters
        // by the MessageFormat, thus all single quote characters need to 
        // be replaced.
        if (singlequote) {
            MessageFormat queryFormat = new java.text.MessageFormat(pattern.replaceAll("'", "''"));
            query = queryFormat.format(arguments);
        } else {
            MessageFormat queryFormat = new java.text.MessageFormat(pattern);
            query = queryFormat.format(arguments);
        }
        return query;
    }

    /**
     * Ignores case and returns true only when "select" occurs before the first "from". "Select a
     * from t" is true, "from x select" is false, and text without "from" is false.
     */
    private boolean isSQLQuery(String qString) {
        String qs = qString.toLowerCase();
        if (qs.indexOf("select") != -1 && qs.indexOf("select") < qs.indexOf("from")) return true;
        return false;
    }

    public int count(SToken st, RDMTransaction t) throws RDMException {
        // Returns a fixed count without querying the database.
        return 250000000;
    }

    public void delete(SToken st, SOIF s, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JDBCDb.delete() not implemented");
    }

    public void update(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JDBCDb.update() not implemented");
    }

    public SOIF fetch(SToken st, String url, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JDBCDb.fetch() not implemented");
    }

    public void optimize(SToken st) throws RDMException {
        throw new RDMException("JDBCDb.optimize() not implemented");
    }

    public void indexBatch(SToken st) throws RDMException {
        throw new RDMException("JDBCDb.indexBatch() not implemented");
    }

    public void recover(SToken st, String dbhome, boolean fatal) throws RDMException {
        throw new RDMException("JDBCDb.recover() not implemented");
    }
}
