/*
 * Runs directory searches through JNDI. open reads the context factory, provider URL, base DN,
 * bind DN, password and filter pattern from the root database entry into an environment table, and
 * each search builds a fresh InitialDirContext from it. The client's text is escaped and placed
 * into the pattern by MessageFormat to form the filter. The subtree below the base DN is then
 * searched with at most 100 results, and the enumeration is passed to a JNDIResultSet. Write,
 * fetch and maintenance methods throw RDMException, and close does nothing because no context is
 * kept.
 */
package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.util.Hashtable;
import java.util.Set;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

public class JNDIDb implements RDMDb {

    /**
     * Environment shared by every search and filled by open.
     */
    Hashtable env = new Hashtable(11);
    String queryPattern;

    public JNDIDb() {
    }

    public void store(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JNDIDb.store(): not implemented");
    }

    public int purge(SToken st, RDMTransaction t) throws RDMException {
        throw new RDMException("JNDIDb.purge(): not implemented");
    }

    public void open(SToken st, String rootdir, String dbname, int rw, int mode) throws RDMException {
        SOIF dbsoif = DbManager.getRootDbEntry(st, dbname);
        String contextfactory = dbsoif.getValue("contextfactory");
        String providerurl = dbsoif.getValue("providerurl");
        String basedn = dbsoif.getValue("basedn");
        String binddn = dbsoif.getValue("binddn");
        String passwd = dbsoif.getValue("passwd");
        this.queryPattern = dbsoif.getValue("queryPattern");

        // API Specific for JNDI
        env.put(Context.INITIAL_CONTEXT_FACTORY, contextfactory);
        // The base DN is joined to the provider URL with a slash, so the empty name passed to
        // ctx.search in jndiSearch refers to the base DN.
        env.put(Context.PROVIDER_URL, new StringBuffer().append(providerurl).append("/").append(basedn).toString());
        // A null, empty or "anonymous" bind DN (any case) leaves the credentials out of the
        // environment.
        if (binddn != null && !binddn.equals("") && !(binddn.equalsIgnoreCase("anonymous"))) {
            env.put(Context.SECURITY_PRINCIPAL, binddn);
            env.put(Context.SECURITY_CREDENTIALS, passwd);
        }
        return;
    }

    public void close(SToken st) throws RDMException {
    }

    public String getName() {
        return "JNDI Search";
    }

    public RDMResultSet search(SToken st, String queryString, int numHits, Set view, String sortOrder, RDMTransaction t) throws RDMException {
        // Caps the result count, so a request for 500 gets at most 100 entries.
        numHits = Math.min(100, numHits);
        NamingEnumeration jsr;
        DirContext ctx = null;
        String query = null;

        if (queryString.indexOf("=") != -1) {
            // Text with "=" is still a value of the query pattern, not a filter of its own.
            query = getQueryFormat(new Object[] { escapeFilterValue(queryString) }, this.queryPattern);
        } else {
            Object[] arguments = { escapeFilterValue(queryString) };
            query = getQueryFormat(arguments, this.queryPattern);
        }
        try {
            // Each search gets its own context, and that context is closed before the enumeration
            // is handed to the result set.
            ctx = new InitialDirContext(env);
            jsr = jndiSearch(query, numHits, view, ctx);
            ctx.close();
        } catch (Exception e) {
            // On failure the context is closed if one was created. A close error is ignored so
            // that the original exception is the one rethrown.
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException ce) {
                }
            }
            throw new RDMException(e);
        }

        JNDIResultSet js = new JNDIResultSet(st, this, query, t);
        js.setJNDISearchResult(jsr);

        return js;
    }

    NamingEnumeration jndiSearch(String filter, int numHits, Set view, DirContext ctx) throws RDMException {
        SearchControls sc = new SearchControls();
        sc.setCountLimit(numHits);
        sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

        String[] attrs = null;
        // A null view requests all attributes; otherwise only the attribute names in the view are
        // returned.
        if (view != null) {
            attrs = (String[])view.toArray(new String[0]);
            sc.setReturningAttributes(attrs);
        }

        NamingEnumeration ne;
        try {
            ne = ctx.search("", filter, sc);
        } catch (NamingException e) {
            throw new RDMException(e);
        }
        return ne;
    }


    // Escapes the filter's special characters (RFC 4515) but "*", the query language's wildcard.
    private static String escapeFilterValue(String value) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '(' || c == ')' || c == '\0') {
                // For example, '(' is 0x28, and 0x100 | 0x28 gives "128"; dropping the first digit
                // leaves exactly two hex digits, so the output is \28, and NUL becomes \00.
                sb.append('\\').append(Integer.toHexString(0x100 | c).substring(1));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The pattern is applied unchanged, so a single quote in it acts as MessageFormat quoting.
     * With pattern "(cn={0})" and text a(b, the filter is (cn=a\28b).
     */
    private String getQueryFormat(Object[] arguments, String pattern) {

        java.text.MessageFormat queryFormat = new java.text.MessageFormat("");
        queryFormat.applyPattern(pattern);
        return queryFormat.format(arguments);
    }


    public int count(SToken st, RDMTransaction t) throws RDMException {
        // Returns a fixed count without contacting the directory.
        return 250000000;
    }

    public void delete(SToken st, SOIF s, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JNDIDb.delete() not implemented");
    }

    public void update(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JNDIDb.update() not implemented");
    }

    public SOIF fetch(SToken st, String url, Set view, int flags, RDMTransaction t) throws RDMException {
        throw new RDMException("JNDIDb.fetch() not implemented");
    }

    public void optimize(SToken st) throws RDMException {
        throw new RDMException("JNDIDb.optimize() not implemented");
    }

    public void indexBatch(SToken st) throws RDMException {
        throw new RDMException("JNDIDb.indexBatch() not implemented");
    }

    public void recover(SToken st, String dbhome, boolean fatal) throws RDMException {
        throw new RDMException("JNDIDb.recover() not implemented");
    }

}
