/*
 * Turns a WSDL URL into the JAX-RPC model built by the WSDL modeler, then into a
 * DefinitionDescriptor through DefinitionDescriptorBuilder. getWSDLReader hands out one shared
 * instance, which keeps no state between calls: each call builds its own environment,
 * configuration and message buffer.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.DefinitionDescriptor;
import com.sun.xml.rpc.processor.config.Configuration;
import com.sun.xml.rpc.processor.config.WSDLModelInfo;
import com.sun.xml.rpc.processor.generator.Names;
import com.sun.xml.rpc.processor.model.Model;
import com.sun.xml.rpc.processor.util.ClientProcessorEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

/**
 * Reads a WSDL document with the JAX-RPC WSDL modeler into its model, and from that into a
 * DefinitionDescriptor.
 */
public class WSDLReader {

    private static WSDLReader reader = new WSDLReader();

    public static WSDLReader getWSDLReader() {
        return reader;
    }

    private WSDLReader() {
    }

    /** The JAX-RPC model of the WSDL document at the URL. */
    public Model getWSDLModel(String wsdlURL) throws WSDLException {
        // Collects the modeler's messages so that a failure's WSDLException can carry them after
        // the URL.
        ByteArrayOutputStream messages = new ByteArrayOutputStream();
        try {
            ClientProcessorEnvironment env = new ClientProcessorEnvironment(messages, "", null);
            env.setNames(new Names());
            Configuration config = new Configuration(env);
            WSDLModelInfo info = new WSDLModelInfo();
            // The model info and the configuration are linked both ways before the model is built.
            info.setParent(config);
            info.setName("sws");
            info.setLocation(wsdlURL);
            info.setJavaPackageName("sws");
            config.setModelInfo(info);
            return info.buildModel(new Properties());
        } catch (Exception e) {
            // Any failure, checked or unchecked, becomes an INVALID_WSDL WSDLException with the
            // original exception kept as its cause.
            throw new WSDLException("INVALID_WSDL", wsdlURL + " " + messages.toString().trim(), e);
        }
    }

    public DefinitionDescriptor getWSDLDefinitionDescriptor(String wsdlURL) throws WSDLException {
        return new DefinitionDescriptorBuilder().getDefinitionDescriptor(getWSDLModel(wsdlURL));
    }
}
