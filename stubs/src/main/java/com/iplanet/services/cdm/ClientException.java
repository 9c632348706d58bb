/*
 * Stand-in for the identity server's client SDK: an unknown client (browser or device) type.
 */
package com.iplanet.services.cdm;

public class ClientException extends Exception {

    public ClientException(String msg) {
        super(msg);
    }
}
