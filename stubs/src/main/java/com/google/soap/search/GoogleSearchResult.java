/* Stand-in for the outside web-search service's client API (retired, never served by a registry): the result of one search. */
package com.google.soap.search;

public class GoogleSearchResult {
    private final int startIndex;
    private final int endIndex;
    private final int estimatedTotalResultsCount;
    private final GoogleSearchResultElement[] resultElements;

    public GoogleSearchResult(int startIndex, int endIndex, int estimatedTotalResultsCount,
            GoogleSearchResultElement[] resultElements) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.estimatedTotalResultsCount = estimatedTotalResultsCount;
        this.resultElements = resultElements;
    }

    /** Number (from 1) of the first hit held. */
    public int getStartIndex() {
        return startIndex;
    }

    /** Number of the last hit held. */
    public int getEndIndex() {
        return endIndex;
    }

    public int getEstimatedTotalResultsCount() {
        return estimatedTotalResultsCount;
    }

    public GoogleSearchResultElement[] getResultElements() {
        return resultElements;
    }
}
