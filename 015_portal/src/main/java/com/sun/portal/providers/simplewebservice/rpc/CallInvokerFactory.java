/*
 * Maps a binding-style string to a call invoker: "document" gives the document-literal invoker,
 * "rpc" the RPC invoker, and any other value gives null.
 */
package com.sun.portal.providers.simplewebservice.rpc;

public class CallInvokerFactory {
    private static final String DOC_BIND_STYLE = "document";
    private static final String RPC_BIND_STYLE = "rpc";

    public static CallInvoker newInstance(String bindingStyle) {
        // The comparison is case-sensitive, and a null style throws NullPointerException because
        // equals is called on it.
        if (bindingStyle.equals(DOC_BIND_STYLE))
            return new DocumentLiteralCallInvoker();
        else if (bindingStyle.equals(RPC_BIND_STYLE))
            return new RPCCallInvoker();
        else
            return null;
    }
}
