package com.sun.portal.providers.simplewebservice.rpc;

/**
 * <p>
 * Factory for creation of CallInvoker instances
 */
public class CallInvokerFactory {

    private static final String DOC_BIND_STYLE =  "document";
    private static final String RPC_BIND_STYLE =  "rpc";


    /**
     * <p>
     * Method for creation of a CallInvoker instance depending upon the style.
     */
    public static CallInvoker newInstance(String style) {
        // Only the exact, case-sensitive strings "document" and "rpc" are recognised. Any other
        // style returns null, and a null style throws NullPointerException.
        CallInvoker invoker = null;
        if (style.equals(DOC_BIND_STYLE)) {
            invoker = new DocumentLiteralCallInvoker();
        } else if (style.equals(RPC_BIND_STYLE)) {
            invoker = new RPCCallInvoker();
        }
        return invoker;
    }
}
