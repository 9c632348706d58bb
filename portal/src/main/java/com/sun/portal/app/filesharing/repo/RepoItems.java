package com.sun.portal.app.filesharing.repo;

/** What the repositories share: the name filter of getContent. */
class RepoItems {

    /** Whether the name matches the filter: * any text, ? one character; an empty filter all. */
    static boolean matches(String filter, String name) {
        if (filter == null || filter.length() == 0) {
            return true;
        }
        StringBuilder regex = new StringBuilder();
        for (char c : filter.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : java.util.regex.Pattern.quote(String.valueOf(c)));
        }
        return name.matches(regex.toString());
    }
}
