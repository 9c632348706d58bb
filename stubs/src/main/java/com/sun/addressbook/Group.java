/*
 * Stand-in for the address-book client API: a group of an address book.
 */
package com.sun.addressbook;

public class Group extends Element {

    public Group() {
        super(2);
    }
}
