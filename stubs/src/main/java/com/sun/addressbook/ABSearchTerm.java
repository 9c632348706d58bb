/*
 * Stand-in for the address-book client API: a search condition, a field and value or terms
 * joined by an operator; a store turns it into its own query by compute().
 */
package com.sun.addressbook;

public abstract class ABSearchTerm {

    public static final int NOT = 0;
    public static final int OR = 1;
    public static final int AND = 2;

    private String name;
    private String value;
    private boolean exact;
    private ABSearchTerm[] terms;
    private int op = -1;

    public ABSearchTerm(String name, String value, boolean exact) {
        this.name = name;
        this.value = value;
        this.exact = exact;
    }

    public ABSearchTerm(ABSearchTerm term, int op) throws ABStoreException {
        this(new ABSearchTerm[] {term}, op);
    }

    public ABSearchTerm(ABSearchTerm[] terms, int op) throws ABStoreException {
        if (terms == null || terms.length == 0 || op < NOT || op > AND) {
            throw new ABStoreException("invalid search term");
        }
        this.terms = terms;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isExact() {
        return exact;
    }

    /** The joined terms; null for a field condition. */
    public ABSearchTerm[] getTerms() {
        return terms;
    }

    /** NOT, OR or AND; -1 for a field condition. */
    public int getOp() {
        return op;
    }

    /** The store's query of this term. */
    public abstract Object compute() throws ABStoreException;
}
