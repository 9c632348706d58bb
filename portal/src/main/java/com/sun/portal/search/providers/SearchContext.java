package com.sun.portal.search.providers;

import com.sun.portal.search.providers.taglib.SearchTaglibException;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;
import com.sun.portal.search.soif.SOIFOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The search client: one request to a search server (its URL is the RDM server) and its
 * answer. execute sends an RDMHeader and an RDMQuery SOIF and reads back an RDMHeader with the
 * counts, then the hits, which getResultStream reads.
 * <p>
 * The scope is a query, or a list of criteria: maps of "1" attribute, "2" operator, "3" value.
 * A criterion without attribute joins its value, a query, by its operator (&lt;AND&gt;,
 * &lt;OR&gt;, &lt;NOT&gt;); one with an attribute compares it (contain, greater, less, equal)
 * and is joined by &lt;AND&gt;. A category (unless every category is searched) keeps the hits
 * classified in it.
 */
public class SearchContext {

    private String rdmServer;
    private String rdmType;
    private String queryLanguage;
    private String query;
    private List criteria;
    private String proxyDN;
    private String category;
    private String database;
    private boolean searchAllCategories = true;
    private String sessionID;
    private int viewHits = 10;
    private int firstHit = 1;
    private int page = 0;
    private String viewAttributes;
    private String viewOrder;

    private long hitCount;
    private long docCount;
    private int resultCount;
    private byte[] results;

    public void setRDMServer(String s) { rdmServer = s; }
    public void setRDMType(String s) { rdmType = s; }
    public void setQueryLanguage(String s) { queryLanguage = s; }
    public void setScope(String s) { query = s; criteria = null; }
    public void setScope(List c) { criteria = c; query = null; }
    public void setProxyDN(String s) { proxyDN = s; }
    public void setCategory(String s) { category = s; }
    public void setDatabase(String s) { database = s; }
    public void setSearchAllCategories(boolean b) { searchAllCategories = b; }
    public void setSessionID(String s) { sessionID = s; }
    public void setViewHits(int n) { viewHits = n; }
    public int getViewHits() { return viewHits; }
    public void setFirstHit(int n) { firstHit = n; }
    /** Page n (from 1) of viewHits hits; it wins over the first hit. */
    public void setPage(int n) { page = n; }
    public void setViewAttributes(String s) { viewAttributes = s; }
    public void setViewOrder(String s) { viewOrder = s; }

    /** Hits the query has, in all. */
    public long getHitCount() { return hitCount; }

    /** The query sent: the scope, its criteria and the category. */
    public String getQuery() {
        StringBuffer q = new StringBuffer();
        if (query != null && query.trim().length() > 0) q.append(query.trim());
        for (int i = 0; criteria != null && i < criteria.size(); i++) {
            Map c = (Map) criteria.get(i);
            String attr = (String) c.get("1"), op = (String) c.get("2"), value = (String) c.get("3");
            if (value == null || value.trim().length() == 0) continue;
            boolean join = attr == null || attr.length() == 0;
            if (join && q.length() == 0 && "<NOT>".equalsIgnoreCase(op)) q.append('*');
            if (q.length() > 0) q.append(join ? " " + op + " " : " <AND> ");
            if (join) {
                q.append('(').append(value).append(')');
            } else {
                String cmp = op.equalsIgnoreCase("greater") ? "<gt>" : op.equalsIgnoreCase("less") ? "<lt>"
                    : op.equalsIgnoreCase("equal") ? "<eq>" : "<contains>";
                q.append(attr).append(' ').append(cmp).append(" \"").append(value).append('"');
            }
        }
        if (!searchAllCategories && category != null && category.length() > 0) {
            q.insert(0, q.length() > 0 ? "(" : "").append(q.length() > 0 ? ") <AND> " : "")
                .append("classification <contains> \"").append(category).append('"');
        }
        return (q.length() == 0) ? "*" : q.toString();
    }

    /** Sends the request and reads the answer. */
    public void execute() throws Exception {
        if (rdmServer == null || rdmServer.length() == 0)
            throw new SearchTaglibException(SearchTaglibException.SERVER_NOTDEFINED);
        if (viewHits == 0) throw new SearchTaglibException(SearchTaglibException.INVALID_VIEWHITS);
        if (rdmType == null || rdmType.length() == 0)
            throw new SearchTaglibException(SearchTaglibException.RDMTYPE_NOTDEFINED);
        if (queryLanguage == null || queryLanguage.length() == 0)
            throw new SearchTaglibException(SearchTaglibException.QL_NOTDEFINED);

        SOIF header = new SOIF("RDMHeader", "-");
        header.insert("rdm-type", rdmType);
        header.insert("rdm-query-language", queryLanguage);
        header.insert("rdm-session-id", sessionID);
        header.insert("rdm-proxy-dn", proxyDN);
        SOIF q = new SOIF("RDMQuery", "-");
        q.insert("scope", getQuery());
        q.insert("database", database);
        q.insert("view-attributes", viewAttributes);
        q.insert("view-order", viewOrder);
        q.insert("view-hits", Integer.toString(viewHits));
        q.insert("first-hit", Integer.toString((page > 0 && viewHits > 0) ? (page - 1) * viewHits + 1 : firstHit));

        HttpURLConnection con = (HttpURLConnection) new URL(rdmServer).openConnection();
        con.setDoOutput(true);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/x-soif");
        SOIFOutputStream out = new SOIFOutputStream(con.getOutputStream());
        out.write(header);
        out.write(q);
        out.close();
        InputStream in = (con.getResponseCode() < 400) ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            for (int n; in != null && (n = in.read(buf)) > 0;) body.write(buf, 0, n);
        } finally {
            if (in != null) in.close();
        }

        ByteArrayInputStream answer = new ByteArrayInputStream(body.toByteArray());
        SOIF rh = new SOIFInputStream(answer).readSOIF();
        if (rh == null) throw new Exception("No answer from search server " + rdmServer + " (" + con.getResponseCode() + ")");
        if (rh.getValue("rdm-error") != null) throw new Exception(rh.getValue("rdm-error"));
        hitCount = Long.parseLong(rh.getValue("hit-count"));
        docCount = Long.parseLong(rh.getValue("doc-count"));
        resultCount = Integer.parseInt(rh.getValue("result-count"));
        results = body.toByteArray();
    }

    /** The hits read by execute, as SOIFs. */
    public SOIFInputStream getResultStream() throws Exception {
        SOIFInputStream in = new SOIFInputStream(results);
        in.readSOIF();
        return in;
    }

    /** The text with the characters that mean something in HTML escaped. */
    public static String htmlEncode(String s) {
        if (s == null) return null;
        StringBuffer b = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
