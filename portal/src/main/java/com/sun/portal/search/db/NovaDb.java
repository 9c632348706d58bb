/*
 * Keeps the index as a SOIFDb file with its own suffix and answers queries by scanning every
 * record. store queues RDs and indexBatch writes the queue under the file lock; delete and purge
 * also drop queued copies. search parses the query into a tree of Nodes, scores each record, sorts
 * the hits and wraps them in a NovaResultSet. Queued RDs are not found by search until their batch
 * is written. store, delete, purge and indexBatch are synchronized on the instance; search is not,
 * and reads whatever the file holds.
 */
package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.nio.channels.FileLock;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The search index of a database: the RDs that are searchable, in &lt;rootdir&gt;/&lt;dbname&gt;.nova.
 * RDs given to store are indexed in batches (of one unless setIndexBatchSize says otherwise);
 * indexBatch indexes the RDs still waiting.
 * <p>
 * Query language ("search"): words (a trailing '*' matches any ending; a quoted or punctuated
 * word matches as text), "*" (every RD), "attribute &lt;op&gt; value" with the operators
 * &lt;contains&gt;, &lt;eq&gt;, &lt;gt&gt;, &lt;ge&gt;, &lt;lt&gt;, &lt;le&gt; (numbers and MM/dd/yyyy
 * dates by value, else text ignoring case), joined by &lt;AND&gt; (also between two terms),
 * &lt;OR&gt; and &lt;NOT&gt;, left to right, with parentheses. A hit's score counts the matched
 * words; hits come by score, or by the attribute of the sort order ("-" first for descending).
 */
public class NovaDb extends SOIFDb {

    /**
     * RDs in arrival order; because records are keyed by URL, a later queued copy of the same URL
     * replaces an earlier one when written.
     */
    private List pending = new ArrayList();
    private int batchSize = 1;

    protected String suffix() {
        return ".nova";
    }

    public synchronized void store(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        pending.add(insoif);
        // For example, with a batch size of 3 the first two stores only queue, and the third
        // writes all three.
        if (pending.size() >= batchSize) indexBatch(st);
    }

    public synchronized void delete(SToken st, SOIF insoif, Set view, int flags, RDMTransaction t) throws RDMException {
        for (Iterator it = pending.iterator(); it.hasNext();) {
            // Queued copies are dropped so that a later indexBatch does not bring the deleted RD
            // back.
            if (((SOIF) it.next()).getURL().equals(insoif.getURL())) it.remove();
        }
        super.delete(st, insoif, flags, t);
    }

    public synchronized int purge(SToken st, RDMTransaction t) throws RDMException {
        // Clearing the queue first keeps queued RDs from reappearing after the purge.
        pending.clear();
        return super.purge(st, t);
    }

    public synchronized void setIndexBatchSize(SToken st, int n) throws RDMException {
        // Zero or negative sizes become 1; lowering the size does not write RDs already queued
        // until the next store.
        batchSize = Math.max(1, n);
    }

    /** Indexes the RDs waiting for their batch. */
    public synchronized void indexBatch(SToken st) throws RDMException {
        if (pending.isEmpty()) return;
        // The lock covers the read, the merge and the write together, so another lock holder
        // cannot write in between and have its records overwritten.
        FileLock lock = lock();
        try {
            Map records = read();
            for (Iterator it = pending.iterator(); it.hasNext();) {
                SOIF s = (SOIF) it.next();
                records.put(s.getURL(), s);
            }
            pending.clear();
            write(records);
        } finally {
            unlock(lock);
        }
    }

    public RDMResultSet search(SToken st, String query, int numHits, Set view, String sortOrder, RDMTransaction t) throws RDMException {
        Map records = read();
        // Parsing comes before the scan, so a malformed query fails before any record is examined.
        Node q = new Parser(query).parse();
        final List hits = new ArrayList();
        for (Iterator it = records.values().iterator(); it.hasNext();) {
            SOIF s = (SOIF) it.next();
            int score = q.score(s);
            // A score of -1 excludes the record, while 0 is still a hit, as with "*" or a leading
            // <not> term.
            if (score >= 0) hits.add(new Object[] {s, new Integer(score)});
        }
        // Without a sort order, hits come by descending score, best first.
        final String key = (sortOrder == null || sortOrder.length() == 0) ? "-score" : sortOrder;
        Collections.sort(hits, new Comparator() {
            public int compare(Object a, Object b) {
                boolean desc = key.startsWith("-");
                String attr = desc ? key.substring(1) : key;
                Object[] x = (Object[]) a, y = (Object[]) b;
                // The attribute "score" compares computed scores; any other attribute compares the
                // first value of each RD through compareValues, so for example "-price" puts the
                // largest price first.
                int c = attr.equalsIgnoreCase("score")
                    ? ((Integer) x[1]).compareTo((Integer) y[1])
                    : compareValues(((SOIF) x[0]).getValue(attr), ((SOIF) y[0]).getValue(attr));
                return desc ? -c : c;
            }
        });
        // The result set gets no database reference; its doc count is the number of records
        // scanned.
        return new NovaResultSet(st, null, query, t, hits, numHits, records.size());
    }

    /** The hits of a NovaDb search: the RDs with their scores, best first. */
    static class NovaResultSet extends RDMResultSet {
        private List hits;
        private int resultCount;
        private long docCount;

        NovaResultSet(SToken st, RDMDb db, String query, RDMTransaction t, List hits, int numHits, long docCount) {
            super(st, db, query, t);
            this.hits = hits;
            // numHits of zero or less keeps all hits; for example, 10 hits with numHits 3 give 3
            // results while getHitCount still reports 10.
            this.resultCount = (numHits > 0) ? Math.min(numHits, hits.size()) : hits.size();
            this.docCount = docCount;
        }

        public SOIF getResult(int index, Set view, String[] hltags) {
            // Indexes outside the result count give null, not an exception.
            if (index < 0 || index >= resultCount) return null;
            Object[] hit = (Object[]) hits.get(index);
            SOIF s = (SOIF) hit[0];
            // A copy is built so that the view filter and the added score leave the record read
            // from the file unchanged.
            SOIF r = new SOIF(s.getSchemaName(), s.getURL());
            for (Iterator it = s.getAttributes().iterator(); it.hasNext();) {
                String a = (String) it.next();
                if (view != null && !view.contains(a)) continue;
                for (int i = 0; i <= s.getAVPair(a).getMaxIndex(); i++) {
                    r.insert(s.getAVPair(a).getAttribute(), s.getValue(a, i), i);
                }
            }
            // The score is added when there is no view or the view lists "score".
            if (view == null || view.contains("score")) r.insert("score", hit[1].toString());
            return r;
        }

        public long getHitCount() {
            return hits.size();
        }

        public long getDocCount() {
            return docCount;
        }

        public int getResultCount() {
            return resultCount;
        }
    }

    /** Numbers and MM/dd/yyyy dates by value, other text ignoring case; null first. */
    static int compareValues(String a, String b) {
        // A null value sorts before any non-null value, and two nulls are equal.
        if (a == null || b == null) return (a == null) ? ((b == null) ? 0 : -1) : 1;
        try {
            // Both values must parse as numbers; then "10" sorts after "9", which text order would
            // reverse.
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
            // Non-lenient parsing rejects out-of-range months and days, so such values fall
            // through to text comparison.
            f.setLenient(false);
            return f.parse(a).compareTo(f.parse(b));
        } catch (ParseException e) {
        }
        return a.compareToIgnoreCase(b);
    }

    /** A query term: the RD's score, -1 when it does not match. */
    interface Node {
        int score(SOIF s);
    }

    static class Parser {
        private List tokens = new ArrayList();
        private int pos = 0;

        /**
         * Whitespace separates tokens; a parenthesis is a token by itself; '<' up to the next '>'
         * is one operator; a quoted string is one token with its quotes; anything else runs until
         * whitespace, a parenthesis or '<'. For example, title<eq>"New York" gives title, <eq> and
         * "New York".
         */
        Parser(String q) throws RDMException {
            if (q == null) throw new RDMException("No query");
            for (int i = 0; i < q.length();) {
                char c = q.charAt(i);
                int end;
                if (Character.isWhitespace(c)) {
                    i++;
                    continue;
                } else if (c == '(' || c == ')') {
                    end = i + 1;
                } else if (c == '<' && q.indexOf('>', i) > 0) {
                    end = q.indexOf('>', i) + 1;
                } else if (c == '"') {
                    end = q.indexOf('"', i + 1);
                    if (end < 0) throw new RDMException("Unclosed quote in query: " + q);
                    // The quotes stay on the token so that unquote strips them and word sees the
                    // text, spaces included.
                    tokens.add(q.substring(i, end + 1));
                    i = end + 1;
                    continue;
                } else {
                    for (end = i + 1; end < q.length() && !Character.isWhitespace(q.charAt(end))
                            && "()<".indexOf(q.charAt(end)) < 0; end++);
                }
                tokens.add(q.substring(i, end));
                i = end;
            }
        }

        Node parse() throws RDMException {
            Node n = expr();
            // Leftover tokens, such as an extra ")", make the query fail instead of being ignored.
            if (pos < tokens.size()) throw new RDMException("Unexpected " + tokens.get(pos) + " in query");
            return n;
        }

        private String peek() {
            // Lowercasing makes operators match in any case; it also means an attribute name
            // reaches compare lowercased.
            return (pos < tokens.size()) ? ((String) tokens.get(pos)).toLowerCase() : null;
        }

        private Node expr() throws RDMException {
            Node n = term();
            String op;
            // Operators apply left to right with no precedence: "a <or> b c" is (a <or> b) <and>
            // c. Any token that is not an operator continues as an implicit AND.
            while ((op = peek()) != null && !op.equals(")")) {
                // For an implicit AND, o holds the next word itself, which falls through to the
                // AND rule in score.
                if (op.equals("<and>") || op.equals("<or>") || op.equals("<not>")) pos++;
                final Node a = n, b = term();
                final String o = op;
                n = new Node() {
                    public int score(SOIF s) {
                        int x = a.score(s), y = b.score(s);
                        // OR sums the sides that match; for example, x=2 and y=-1 give 2.
                        if (o.equals("<or>")) return (x < 0 && y < 0) ? -1 : Math.max(x, 0) + Math.max(y, 0);
                        // "a <not> b" keeps a's score only where b does not match.
                        if (o.equals("<not>")) return (y >= 0) ? -1 : x;
                        // AND requires both sides to match and adds their scores.
                        return (x < 0 || y < 0) ? -1 : x + y;
                    }
                };
            }
            return n;
        }

        private Node term() throws RDMException {
            String tok = peek();
            // For example, "a <and>" or "()" ends before a term.
            if (tok == null || tok.equals(")")) throw new RDMException("Query ends too early");
            pos++;
            if (tok.equals("(")) {
                Node n = expr();
                if (!")".equals(peek())) throw new RDMException("Missing ) in query");
                pos++;
                return n;
            }
            if (tok.equals("<not>")) {
                final Node n = term();
                return new Node() {
                    public int score(SOIF s) {
                        // Unary <not>, only at the start of a term, scores 0 where the inner term
                        // fails.
                        return (n.score(s) >= 0) ? -1 : 0;
                    }
                };
            }
            // An operator in term position, such as a leading <or>, is rejected.
            if (tok.startsWith("<")) throw new RDMException("Unexpected " + tok + " in query");
            String op = peek();
            if (op != null && (op.equals("<contains>") || op.equals("<eq>") || op.equals("<gt>")
                    || op.equals("<ge>") || op.equals("<lt>") || op.equals("<le>"))) {
                pos++;
                if (peek() == null) throw new RDMException("No value for " + tok + " " + op);
                return compare(tok, op, unquote((String) tokens.get(pos++)));
            }
            return word(unquote(tok));
        }

        private static String unquote(String t) {
            // For example, "\"New York\"" becomes "new york"; both paths lowercase the text.
            return (t.length() > 1 && t.startsWith("\"")) ? t.substring(1, t.length() - 1).toLowerCase() : t.toLowerCase();
        }

        private static Node compare(final String attr, final String op, final String value) {
            return new Node() {
                public int score(SOIF s) {
                    // The first value that satisfies the operator scores 1; an RD without the
                    // attribute scores -1.
                    for (int i = 0; s.getAVPair(attr) != null && i <= s.getAVPair(attr).getMaxIndex(); i++) {
                        String v = s.getValue(attr, i);
                        if (v == null) continue;
                        int c = compareValues(v, value);
                        // <contains> looks for the lowercased value inside the lowercased text;
                        // the others use compareValues, so "price <gt> 9" matches "10".
                        boolean ok = op.equals("<contains>") ? v.toLowerCase().indexOf(value) >= 0
                            : op.equals("<eq>") ? c == 0 : op.equals("<gt>") ? c > 0
                            : op.equals("<ge>") ? c >= 0 : op.equals("<lt>") ? c < 0 : c <= 0;
                        if (ok) return 1;
                    }
                    return -1;
                }
            };
        }

        private static Node word(final String w) {
            return new Node() {
                public int score(SOIF s) {
                    // "*" matches every RD with score 0.
                    if (w.equals("*")) return 0;
                    // The searched text is the URL plus every value, lowercased and joined by
                    // newlines.
                    StringBuffer text = new StringBuffer(s.getURL().toLowerCase());
                    for (Iterator it = s.getAttributes().iterator(); it.hasNext();) {
                        String a = (String) it.next();
                        for (int i = 0; i <= s.getAVPair(a).getMaxIndex(); i++) {
                            if (s.getValue(a, i) != null) text.append('\n').append(s.getValue(a, i).toLowerCase());
                        }
                    }
                    int n = 0;
                    // A run of letters and digits, optionally ending in '*', matches whole words
                    // (e.g. "york*" matches "yorkshire"); anything else, such as quoted "new
                    // york", counts substring occurrences.
                    if (!w.matches("[\\p{L}\\p{N}]+\\*?")) {
                        // Starting the next search at i + 1 counts overlapping occurrences too.
                        for (int i = text.indexOf(w); i >= 0; i = text.indexOf(w, i + 1)) n++;
                    } else {
                        String[] words = text.toString().split("[^\\p{L}\\p{N}]+");
                        boolean prefix = w.endsWith("*");
                        String stem = prefix ? w.substring(0, w.length() - 1) : w;
                        for (int i = 0; i < words.length; i++) {
                            if (prefix ? words[i].startsWith(stem) : words[i].equals(stem)) n++;
                        }
                    }
                    // No occurrence gives -1, so the RD is not a hit for this word.
                    return (n > 0) ? n : -1;
                }
            };
        }
    }
}
