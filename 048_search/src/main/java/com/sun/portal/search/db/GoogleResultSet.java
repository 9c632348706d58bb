/*
 * Wraps one page of a Google SOAP search result as an RDMResultSet and turns each result element
 * into a SOIF DOCUMENT record. setGoogleSearchResult must be called before anything else: it
 * stores the result and works out the figures that the getters return, and getResult reads the
 * element array from it on first use. Highlighting settings are read from SearchConfig into static
 * defaults once per class. Each instance copies those defaults and lays any caller tags over them
 * on its first getResult call. Bold and line-break markup in snippets and titles is then rewritten
 * into the chosen tags or stripped.
 */
package com.sun.portal.search.db;

import com.google.soap.search.GoogleSearchResult;
import com.google.soap.search.GoogleSearchResultElement;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.util.SearchConfig;
import com.sun.portal.search.util.String2Array;

import java.util.HashSet;
import java.util.Set;

public class GoogleResultSet extends RDMResultSet {

    GoogleResultSet(SToken st, RDMDb database, String query, RDMTransaction t) {
        super(st, database, query, t);
    }

    void setGoogleSearchResult(GoogleSearchResult gsr) {
        this.gsr = gsr;
        // Hit positions come straight from the result, and resultCount is the inclusive span
        // between them, so start 11 and end 20 give 10.
        startHit = this.gsr.getStartIndex();
        endHit = this.gsr.getEndIndex();
        hitCount = this.gsr.getEstimatedTotalResultsCount();
        resultCount = endHit - startHit + 1;
        // docCount is set to a fixed constant rather than taken from the result.
        docCount = 2000000000;
    }

    void setView(Set view) {
        this.view = view;
    }

    /**
     * Fields emitted when neither the getResult argument nor setView supplies a view.
     */
    static Set defaultView = new HashSet();
    static {
        defaultView.add("title");
        defaultView.add("description");
        defaultView.add("content-length");
    }

    // GoogleResultSet specific members
    private GoogleSearchResult gsr;
    /**
     * Filled from gsr on the first getResult call and reused by later calls.
     */
    private GoogleSearchResultElement[] hits;

    int startHit;
    int endHit;
    long hitCount;
    long docCount;
    int resultCount;
    Set view;

    public SOIF getResult(int index, Set view, String[] hltags) {
        if (hits == null) {
            hits = gsr.getResultElements();
        }

        // An index beyond the elements in this page yields null rather than an exception.
        if (index >= hits.length) {
            return null;
        }

        GoogleSearchResultElement r = hits[index];
        // Tags must be set up before any conversion below, because convertHighlight and
        // convertFieldHighlight read highlightTags and fldHighlightTags.
        hlinit(hltags);

        SOIF s = new SOIF("DOCUMENT", r.getURL());
        // Order of precedence for the view: the argument, then the value from setView, then
        // defaultView.
        if (view == null) view = this.view;
        if (view == null) view = defaultView;
        if (view.contains("hl-description")) {
            s.insert("hl-description", convertHighlight(r.getSnippet(), true));
        }
        if (view.contains("description")) {
            s.insert("description", convertHighlight(r.getSnippet(), false));
        }
        if (view.contains("hl-title")) {
            s.insert("hl-title", convertFieldHighlight(r.getTitle(), true));
        }
        if (view.contains("title")) {
            s.insert("title", convertFieldHighlight(r.getTitle(), false));
        }
        if (view.contains("hl-url")) {
            s.insert("hl-url", r.getURL());
        }
        if (view.contains("content-length")) {
            s.insert("content-length", r.getCachedSize());
        }
        // Every hit reports the same score string "100".
        if (view.contains("score")) {
            s.insert("score", Integer.toString(100));
        }

        return s;
    }

    public long getHitCount() {
        return hitCount;
    }

    public long getDocCount() {
        return docCount;
    }

    public String toString() {
        return super.toString();
    }

    public int getResultCount() {
        return resultCount;
    }
    /**
     * With highlighting on, "<B>...</B>" first becomes a plain "...". Each <B> then becomes tag 2
     * followed by tag 4, each </B> becomes tag 5 followed by tag 3, and <BR> is dropped. With the
     * default tags, "<B>x</B>" comes out as the font-open tag, "<b>x</b>", then "</font>".
     * Otherwise all three tags are stripped. Matching ignores case throughout.
     */
    public String convertHighlight(String s, boolean hl) {
        if (highlightsEnabled && hl) {
            // The ellipsis rule must run first, or its <B> and </B> would be turned into highlight
            // tags.
            String t1 = s.replaceAll("(?i)<B>\\.\\.\\.</B>", "...");
            String t2 = t1.replaceAll("(?i)<B>",  
                    new StringBuffer().append(highlightTags[2]).append(highlightTags[4]).toString());
            String t3 = t2.replaceAll("(?i)</B>", 
                    new StringBuffer().append(highlightTags[5]).append(highlightTags[3]).toString());
            String t4 = t3.replaceAll("(?i)<BR>", "");
            return t4;

        } else {
            String t1 = s.replaceAll("(?i)<B>", "");
            String t2 = t1.replaceAll("(?i)</B>", "");
            String t3 = t2.replaceAll("(?i)<BR>", "");
            return t3;
        }
    }

    /**
     * Works like convertHighlight, but only field tags 4 and 5 are used and <BR> is left in place.
     */
    public String convertFieldHighlight(String s, boolean hl) {
        if (highlightsEnabled && hl) {
            String t1 = s.replaceAll("(?i)<B>\\.\\.\\.</B>", "...");
            String t2 = t1.replaceAll("(?i)<B>",  
                    fldHighlightTags[4]);
            String t3 = t2.replaceAll("(?i)</B>", 
                    fldHighlightTags[5]);
            return t3;

        } else {
            String t1 = s.replaceAll("(?i)<B>", "");
            String t2 = t1.replaceAll("(?i)</B>", "");
            return t2;
        }
    }
    /**
     * Per-instance flag, so tags are copied only on the first getResult call and hltags passed to
     * later calls are ignored.
     */
    boolean hlinited = false;

    private void hlinit(String[] hltags) {
        if (!hlconfigured) {
            // The static settings are loaded under a lock on the class object.
            synchronized (getClass()) {
                configureHighlighting();
                hlconfigured = true;
            }
        }
        if (hlinited) return;

        // Cloning lets per-instance overrides change these arrays without altering the shared
        // static defaults.
        highlightTags = (String[]) defaultHighlightTags.clone();
        fldHighlightTags = (String[]) defaultFldHighlightTags.clone();
        // Six or more caller tags replace the first six text tags, and exactly 12 also replace the
        // field tags; for example, 8 tags override only the text tags.
        if (hltags != null && hltags.length >= 6) 
            System.arraycopy(hltags, 0, highlightTags, 0, 6);
        if (hltags != null && hltags.length == 12)
            System.arraycopy(hltags, 6, fldHighlightTags, 0, 6);
        hlinited = true;
    }       

    /**
     * Reads three SearchConfig keys. A missing key, or a tag list that does not split on commas
     * into exactly six entries, leaves the current default unchanged.
     */
    private static void configureHighlighting() {
        String p;

        p = SearchConfig.getValue("search-highlights");
        // Any value other than "true", with case ignored, turns highlighting off.
        if (p != null) highlightsEnabled = p.equalsIgnoreCase("true");

        // Settings for descriptions & normal text
        p = SearchConfig.getValue("search-highlight-tags");
        if (p != null) {
            String[] tags = String2Array.string2Array(p, ',');
            if (tags != null && tags.length == 6) defaultHighlightTags = tags;
        }
        // Setting for meta data fields like Title, KMS, Category etc.
        p = SearchConfig.getValue("search-highlight-tags-field");
        if (p != null) {
            String[] tags = String2Array.string2Array(p, ',');
            if (tags != null && tags.length == 6) defaultFldHighlightTags = tags;
        }
    }

    static boolean hlconfigured = false;
    static boolean highlightsEnabled = true;
    /**
     * In text tags, slots 2 and 3 wrap a highlight on the outside and slots 4 and 5 on the inside;
     * this class does not read slots 0 and 1.
     */
    static String[] defaultHighlightTags = {
        "... ", " ...", "<font color=bb0033>", "</font>", "<b>", "</b>"
    };
    /**
     * Field tags use only slots 4 and 5, so a field highlight gets no outer wrapper.
     */
    static String[] defaultFldHighlightTags = {
        "", "", "", "", "<b>", "</b>"
    };
    String[] highlightTags;
    String[] fldHighlightTags;

}
