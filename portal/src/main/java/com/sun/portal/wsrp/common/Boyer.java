package com.sun.portal.wsrp.common;

/**
 * String search by the Boyer-Moore-Horspool rule: the pattern is compared from its end, and on a
 * mismatch it moves on by the distance of the text's character from the pattern's end.
 */
public class Boyer {

    /** The first index at or after start where pattern stands in text; -1 when nowhere. */
    public static int indexOf(String text, String pattern, int start) {
        int m = pattern.length();
        if (m == 0) {
            return start <= text.length() ? start : -1;
        }
        int[] shift = new int[Character.MAX_VALUE + 1];
        java.util.Arrays.fill(shift, m);
        for (int i = 0; i < m - 1; i++) {
            shift[pattern.charAt(i)] = m - 1 - i;
        }
        for (int i = Math.max(start, 0); i <= text.length() - m; i += shift[text.charAt(i + m - 1)]) {
            int j = m - 1;
            while (j >= 0 && text.charAt(i + j) == pattern.charAt(j)) {
                j--;
            }
            if (j < 0) {
                return i;
            }
        }
        return -1;
    }
}
