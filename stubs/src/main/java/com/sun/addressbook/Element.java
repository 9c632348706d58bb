/*
 * Stand-in for the address-book client API: an element of an address book, a contact or a
 * group: its unique name (the store's id), its entry id in a fetch result, its common name.
 */
package com.sun.addressbook;

public class Element {

    private int elementType;
    private String un;
    private String entryid;
    private String cn;

    protected Element(int elementType) {
        this.elementType = elementType;
    }

    /** 1 contact, 2 group; as a search example, the type set. */
    public int getElementType() {
        return elementType;
    }

    public void setElementType(int type) {
        elementType = type;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getEntryid() {
        return entryid;
    }

    public void setEntryid(String entryid) {
        this.entryid = entryid;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}
