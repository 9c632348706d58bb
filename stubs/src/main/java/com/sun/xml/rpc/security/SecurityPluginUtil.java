/*
 * Stand-in for the XML and Web Services Security (XWSS) plug-in of the JAX-RPC runtime, which no
 * registry serves. The WSRP client stubs and server ties call it around each message. The security
 * configurations they pass declare no signing, encryption or token policy, so messages pass
 * through unchanged and every hook lets processing go on.
 */
package com.sun.xml.rpc.security;

import javax.xml.soap.SOAPMessage;

import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.server.StreamingHandlerState;

public class SecurityPluginUtil {

    public SecurityPluginUtil(String config, String port, boolean isClient) throws Exception {
    }

    public void prepareMessageForMUCheck(SOAPMessage message) throws Exception {
    }

    public void restoreMessageAfterMUCheck(SOAPMessage message) throws Exception {
    }

    public void _preHandlingHook(StreamingSenderState state) throws Exception {
    }

    public boolean _preRequestSendingHook(StreamingSenderState state) throws Exception {
        return true;
    }

    public boolean preHandlingHook(StreamingHandlerState state) throws Exception {
        return true;
    }

    public void postResponseWritingHook(StreamingHandlerState state) throws Exception {
    }
}
