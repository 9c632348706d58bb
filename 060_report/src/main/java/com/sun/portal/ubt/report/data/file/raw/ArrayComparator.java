package com.sun.portal.ubt.report.data.file.raw;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator to compare 1-1 comparison in arrays.
 * 
 */
public class ArrayComparator implements Serializable, Comparator {

    /**
     * Compares 1 to 1 in arrays if the object being compared are String arrays, otherwise it
     * returns zero.
     */
    public int compare(Object obj1, Object obj2) {
	// Stays 0 when either argument is not a String[], so such objects always compare as equal.
	int ret = 0;
	if (obj1 instanceof String[] && obj2 instanceof String[]) {
	    // Returns the first non-zero compareTo result, so arrays are ordered element by element;
	    // e.g. {"a","b"} vs {"a","c"} gives "b".compareTo("c") = -1.
	    for (int i = 0; i < ((String[]) obj1).length && i < ((String[]) obj2).length
		    && (ret = ((String[]) obj1)[i].compareTo(((String[]) obj2)[i])) == 0; i++) {
		// stops at the first differing element
	    }
	}
	return ret;
    }
}
