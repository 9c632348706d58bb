package com.sun.portal.desktop.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in the order they were put, and gives its values as a List in
 * that order (a copy: change the map itself to change it).
 */
public class OrderedMap extends LinkedHashMap {

    public Collection values() {
        return new ArrayList(super.values());
    }
}
