package com.sun.portal.providers.simplewebservice.rpc;

import javax.xml.rpc.Service;

/**
 * The type handlers of an encoding: the literal ones for no encoding style (document-literal),
 * the SOAP-encoded ones otherwise.
 */
class TypeHandlerFactory {

    static SimpleTypeHandler getSimpleTypeHandler(Service service, String encoding) {
        if (encoding == null || encoding.length() == 0) {
            return new DocLiteralSimpleTypeHandler(service, "");
        }
        return new RPCSimpleTypeHandler(service, encoding);
    }

    static ComplexTypeHandler getComplexTypeHandler(Service service, String encoding) {
        if (encoding == null || encoding.length() == 0) {
            return new DocLiteralComplexTypeHandler(service, "");
        }
        return new RPCComplexTypeHandler(service, encoding);
    }
}
