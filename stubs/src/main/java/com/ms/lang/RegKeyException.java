/*
 * Stand-in for the Microsoft JVM's com.ms.lang: the error of a Windows registry call (see RegKey).
 */
package com.ms.lang;

public class RegKeyException extends RuntimeException {

    public RegKeyException(String message) {
        super(message);
    }
}
