/*
 * Stand-in for the address-book client API: a contact of an address book.
 */
package com.sun.addressbook;

public class Entry extends Element {

    private String fn;
    private String ln;
    private String em;
    private String bp;
    private String hp;
    private String fp;
    private String mp;
    private String pp;

    public Entry() {
        super(1);
    }

    /** The first name. */
    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    /** The last name. */
    public String getLn() {
        return ln;
    }

    public void setLn(String ln) {
        this.ln = ln;
    }

    /** The e-mail address. */
    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    /** The business phone. */
    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    /** The home phone. */
    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    /** The fax. */
    public String getFp() {
        return fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    /** The mobile phone. */
    public String getMp() {
        return mp;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    /** The pager. */
    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }
}
