/* Stand-in for the outside web-search service's client API (retired, never served by a registry): one hit. */
package com.google.soap.search;

public class GoogleSearchResultElement {
    private final String url;
    private final String title;
    private final String snippet;
    private final String cachedSize;

    public GoogleSearchResultElement(String url, String title, String snippet, String cachedSize) {
        this.url = url;
        this.title = title;
        this.snippet = snippet;
        this.cachedSize = cachedSize;
    }

    public String getURL() {
        return url;
    }

    /** The title, the words searched for between &lt;b&gt; and &lt;/b&gt;. */
    public String getTitle() {
        return title;
    }

    /** An extract of the page, marked as the title is. */
    public String getSnippet() {
        return snippet;
    }

    /** The size of the service's copy of the page, e.g. "12k". */
    public String getCachedSize() {
        return cachedSize;
    }
}
