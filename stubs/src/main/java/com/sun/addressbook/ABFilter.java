/*
 * Stand-in for the address-book client API: what a fetch selects (search term, element type,
 * group) and how it is ordered.
 */
package com.sun.addressbook;

public class ABFilter {

    private ABSearchTerm searchTerm;
    private Group group;
    private int elementType = 1;
    private int sortOrder;
    private String sortBy;

    public ABSearchTerm getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(ABSearchTerm searchTerm) {
        this.searchTerm = searchTerm;
    }

    /** The search term's query, as its store computes it. */
    public Object getSearchFilter() throws ABStoreException {
        return searchTerm == null ? null : searchTerm.compute();
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    /** 1 contacts, 2 groups, 3 both. */
    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    /** 1 ascending, 2 descending, else the store's order. */
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** "fn" (first name), "ln" (last name). */
    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}
