/*
 * Stand-in for the identity server's client SDK: a listener to a service's schema. The
 * callers use no member of it.
 */
package com.iplanet.am.sdk;

public interface AMServiceListener {
}
