package com.sun.portal.container;

/**
 * What went wrong in a container, by key; codes are equal when their keys are.
 */
public class ErrorCode {

    private String key;

    public ErrorCode(String errorCodeKey) {
        key = errorCodeKey;
    }

    public String getErrorCodeKey() {
        return key;
    }

    public boolean equals(Object o) {
        return o instanceof ErrorCode && ((ErrorCode) o).key.equals(key);
    }

    public int hashCode() {
        return key.hashCode();
    }

    public String toString() {
        return key;
    }
}
